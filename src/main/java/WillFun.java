import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class WillFun extends Component{

   static final float OPAQUE=1.0f;
   static final RenderingHints aaOn=new RenderingHints(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
   static final RenderingHints aaOff=new RenderingHints(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

   public static final Color[] tranBlack={new Color(0,0,0,240),new Color(0,0,0,160),new Color(0,0,0,80)};

   public static final int itl=2, bld=1, pln=0;
   public static final Cursor cHair=new Cursor(Cursor.CROSSHAIR_CURSOR);
   public static final Cursor cHand=new Cursor(Cursor.HAND_CURSOR);
   public static final Cursor cMove=new Cursor(Cursor.MOVE_CURSOR);
   public static final Cursor cDefault=new Cursor(Cursor.DEFAULT_CURSOR);

   static boolean isStandalone;
   static Applet ap;
   static MediaTracker tracker;
   static int imageNo;

   public static void imageWait() {
      try {
         tracker.waitForAll();
      }
      catch (InterruptedException e){}
   }

   public static Image setImage(int width, int height){
      Image im = ap.createImage(width,height);
      tracker.addImage(im,imageNo++);
      return im;
   }

   public static Image loadImage(String fileName){
      Image im=null;
      if (isStandalone) {
         im=Toolkit.getDefaultToolkit().getImage(fileName);
      }
      else { //is an applet
         URL appletBaseURL = ap.getDocumentBase();
         try {
            im = ap.getImage(new URL(appletBaseURL,fileName));
         }catch (MalformedURLException e){};
      }
      tracker.addImage(im,imageNo++);
      return im;
   }

   public static Image scaleImage(Image image, double factor){
      return image.getScaledInstance((int)(image.getWidth(null)*factor),(int)(image.getHeight(null)*factor),Image.SCALE_SMOOTH);
   }

   public static void delay(int milliSec){
      long tt= System.currentTimeMillis();
      while (System.currentTimeMillis()-tt <= milliSec){};
   }

//--------------------RotateIn3D---------------------------

   public static int[] rotatePointIn3D(int X, int Y, int Z, int XcX, int XcY, int YcY,
                                       double cosA, double sinA, double cosB, double sinB, double D){
      int Xr,Yr,Zr;
      double x,y,z,xpp,ypp,zpp,xp,yp;
      double k =500;
      x=X-XcX;
      y=Y-XcY;
      z=Z;
      xp=x*cosA - y*sinA;
      yp=x*sinA + y*cosA;
      ypp=yp*cosB - z*sinB;
      zpp=yp*sinB + z*cosB;
      xpp=xp;
      Xr = (int)(xpp*(k/(zpp+D))) +XcX;
      Yr = (int)(ypp*(k/(zpp+D))) +YcY;
      Zr = (int) zpp;
      int[] res={Xr,Yr,Zr};
      return(res);
   }


//--------------------Rotate2DLineIn3D---------------------------

   public static void rotate2DLineIn3D(int[] pixels, int w, int h,
                                       int[] X, int[] Y, int Z, int XcX, int XcY, int YcY,
                                       int lineL, double cosA, double sinA, double cosB, double sinB, double D, int L){
      int x3,y3;
      double x,y,z,xp,yp,ypp,scale;
      double k =500;

      for (int i=0; i<lineL; i++) {
         x=X[i]-XcX;
         y=Y[i]-XcY;
         z=Z;
         xp=x*cosA - y*sinA;
         yp=x*sinA + y*cosA;
         ypp=yp*cosB - z*sinB;
         scale=k/(yp*sinB + z*cosB +D);  // perspective factor
         x3 = (int)(xp*scale) +XcX;
         y3 = (int)(ypp*scale) +YcY;
         if (x3>=0&&x3<w&&y3>=0&&y3<h) {  // if this point is on display:
            if (pixels[x3+y3*w] < 220) {
               if (pixels[x3+y3*w] < L) { pixels[x3+y3*w] = L; }
               else {pixels[x3+y3*w] = pixels[x3+y3*w] + 30; }
            }
            else pixels[x3+y3*w] =250;
         }
      }
   }

//--------------------Rainbow---------------------------

   static final ColorModel rgbCM = ColorModel.getRGBdefault();
   public static Frame f;
   public static Graphics fG;
//---------------------Escape Sings---------------------------

   public static final String
           newL=" \b ",      unBold=" \r ", helv=" \u0007 ",
           ital=" \0 ", bold=" \f ",      tRom=" \u0006 ",
           unItal=" \u0001 ",from=" \u000e ",up=" \u0013 ",
           sup=" \u0002 ",   to=" \u000f ",  down=" \u0014 ",
           unSup=" \u0003 ", endTo=" \u0010 ",drawImage=" \u0015 ",
           sub=" \u0004 ",   larger=" \u0011 ", tab=" \u0016 ",
           unSub=" \u0005 ", smaller=" \u0012 ",greek=" \t ",
           back=" \u000b ";

   public static final String
           infinity="\u221E",
           integral="\u222B",
           minus="\u2212";
   public static Image textIm;
   public static int x;
//------------------------------------------------------------


   public void drawPixels(Graphics g, int[] pixels, int width, int height, double scaleFactor){
      Image image;
      MemoryImageSource mis=new MemoryImageSource(width,height,rgbCM,pixels,0,width);
      image=createImage(mis);
      if (scaleFactor==1.0) {
         g.drawImage(image,0,0,null);
      }
      else{
         g.drawImage(scaleImage(image,scaleFactor),0,0,null);
      }

   }

   public static int[] rainbow(int not){
      float decc;
      int[] colr = new int[256];
      for (int x=0; x<256; x++){
         if (not==-1) {
            decc=(float)(x*0.64/(256));}
         else {
            decc=(float)((256-x)*0.64/(256));}
         colr[x] = 0xff000000;
         colr[x] |=Color.HSBtoRGB(decc,(float)1.0,(float)1.0);
      }
      return colr;
   }

//-----------------------Draw Arrow-------------------------


   public static void drawArrow(Graphics g, int X, int Y, int XL, int YL, boolean bold) {
      double indentAlongLineofArrowhead, tt;

      if (XL>-5 && XL<5 && YL>-5 && YL<5) {return;}
      int Xb,Yb,Xe,Ye;
      Xb=(X-(XL>>1));
      Yb=(Y+(YL>>1));
      Xe=(Xb+XL);
      Ye=(Yb-YL);

      g.drawLine(Xb,Yb,Xe,Ye);

      if (bold) { //draw heavy arrows
         g.drawLine(Xb,Yb+1,Xe,Ye+1);
         g.drawLine(Xb+1,Yb,Xe+1,Ye);

         g.drawLine(Xb,Yb-1,Xe,Ye-1);
         g.drawLine(Xb-1,Yb,Xe-1,Ye);
         indentAlongLineofArrowhead = 1 - (6/Math.sqrt(XL*XL + YL*YL));
         tt =.75*(1-indentAlongLineofArrowhead);
      }
      else {
         indentAlongLineofArrowhead = .80;
         tt=.15;
      }

      g.drawLine(Xe,Ye,Xb + (int)(indentAlongLineofArrowhead*(XL - YL*tt)), Yb - (int)(indentAlongLineofArrowhead*(YL + XL*tt)) );
      g.drawLine(Xe,Ye,Xb + (int)(indentAlongLineofArrowhead*(XL + YL*tt)), Yb - (int)(indentAlongLineofArrowhead*(YL - XL*tt)) );


   }

   //-----------------------ThinDarwArrow-------------------------

   public static void drawThinArrow(Graphics g, int Xb, int Yb, int Xe, int Ye) {
      double pp, tt;   int XL, YL;

      XL=(Xe-Xb);
      YL=(Yb-Ye); // sign change to deal with Y variation of +=dn, -=up

      if (XL>-5 && XL<5 && YL>-5 && YL<5) {return;}
      Xe=(Xb+XL);
      Ye=(Yb-YL);

      g.drawLine(Xb,Yb,Xe,Ye);

      pp = 1 - 6/Math.sqrt(XL*XL+YL*YL);
      tt=(1-pp)*.75;

      g.drawLine(Xe,Ye,Xb + (int)(pp*(XL - YL*tt)), Yb - (int)(pp*(YL + XL*tt)) );
      g.drawLine(Xe,Ye,Xb + (int)(pp*(XL + YL*tt)), Yb - (int)(pp*(YL - XL*tt)) );
   }

   //-----------------------Draw Double-Arrow-------------------------

   public static void drawDoubleArrow(Graphics g, int Xb, int Yb, int Xe, int Ye) {
      double tt, pp, ppp;   int XL, YL;

      XL=(Xe-Xb);
      YL=(Yb-Ye); // sign change to deal with Y variation of +=dn, -=up

      if (XL>-5 && XL<5 && YL>-5 && YL<5) {return;}
      Xe=(Xb+XL);
      Ye=(Yb-YL);

      g.drawLine(Xb,Yb,Xe,Ye);

      pp = 1 - 6/Math.sqrt(XL*XL+YL*YL);
      tt=(1-pp)*.75;
      ppp=1-pp;

      g.drawLine(Xe,Ye,Xb + (int)(XL*pp - YL*tt), Yb - (int)(YL*pp + XL*tt) );
      g.drawLine(Xe,Ye,Xb + (int)(XL*pp + YL*tt), Yb - (int)(YL*pp - XL*tt) );

      g.drawLine(Xb,Yb,Xb + (int)(XL*ppp - YL*tt), Yb - (int)(YL*ppp + XL*tt) );
      g.drawLine(Xb,Yb,Xb + (int)(XL*ppp + YL*tt), Yb - (int)(YL*ppp - XL*tt) );

   }

   //-----------------------Draw Panel-------------------------

   public static void drawPanel(Graphics g, int Xlnth, int Yheight){
      Color ccc;
      ccc=g.getColor();
      g.setColor(ccc.brighter().brighter());
      g.fillRect(0,0,Xlnth,Yheight);

      for (int x=0; x<2; x++) {
         Yheight--;
         Xlnth--;
         g.setColor(ccc.darker());
         g.drawLine(x,0,x,Yheight);
         g.drawLine(0,x,Xlnth,x);
         g.setColor(ccc.brighter());
         g.drawLine(x+1,Yheight,Xlnth,Yheight);
         g.drawLine(Xlnth,x+1,Xlnth,Yheight);

      }
   }

   //-----------------------Draw Panel-------------------------

   public static void drawPanel(Graphics g, int Xleft, int Ytop, int Xlnth, int Yheight){
      Color ccc;
      ccc=g.getColor();
      g.setColor(ccc.brighter().brighter());
      g.fillRect(Xleft,Ytop,Xlnth,Yheight);

      int Xright=Xleft+Xlnth, Ybot=Ytop+Yheight;

      for (int x=0; x<2; x++) {
         Ybot--;
         Xright--;

         g.setColor(ccc.darker());
         g.drawLine(Xleft+x,Ytop,Xleft+x,Ybot);
         g.drawLine(Xleft,Ytop+x,Xright,Ytop+x);
         g.setColor(ccc.brighter());
         g.drawLine(Xleft+x+1,Ybot,Xright,Ybot);
         g.drawLine(Xright,Ytop+x+1,Xright,Ybot);

      }
   }

   //-----------------------Draw Shadow Border-------------------------

   public static void drawShadow(Graphics g, int Xleft, int Ytop, int Xlnth, int Yheight){
      Yheight--;
      Xlnth--;
      int tt=1;

      for (int x=0; x<3; x++) {
         if (x==2) {tt=3;} else {tt=x;}
         Xleft++;
         Ytop++;
         g.setColor(tranBlack[x]);
         g.drawLine(Xleft+1,Ytop+Yheight,Xleft+Xlnth-tt,Ytop+Yheight);
         g.drawLine(Xleft+Xlnth,Ytop+Yheight-tt,Xleft+Xlnth,Ytop+1);
      }
   }

   //-----------------------Draw Border-------------------------

   public static void drawBorder(Graphics g, int Xlnth, int Yheight){
      Yheight--;
      Xlnth--;
      g.setColor(Color.white);
      g.drawLine(0,Yheight,0,0);
      g.drawLine(0,0,Xlnth,0);
      g.setColor(Color.darkGray);
      g.drawLine(Xlnth,0,Xlnth,Yheight);
      g.drawLine(Xlnth,Yheight,0,Yheight);
   }

   // --------------------------------------------------------------

   public static void showMessage(String S1, String S2, String S3) {
      f.setVisible(true);
      f.setState(Frame.NORMAL);
      drawPanel(fG, f.getSize().width-20, f.getSize().height-40);
      TF(fG,pln);
      fG.setColor(Color.black);
      fG.drawString(S1,10,20);
      fG.drawString(S2,10,35);
      fG.drawString(S3,10,50);
   }

   // --------------------------------------------------------------

   public static void TF(Graphics g, int style){
      g.setFont(new Font("TimesRoman", style, 12));
   }

   public static void HF(Graphics g, int style){
      g.setFont(new Font("SansSerif", style, 12));
   }   // --------------------------------------------------------------

   public static void TF(Graphics g, int style, int size){
      g.setFont(new Font("TimesRoman", style, size));
   }

   // --------------------------------------------------------------

   public static void HF(Graphics g, int style, int size){
      g.setFont(new Font("Helvetica", style, size));
   }

   // --------------------------------------------------------------

   public static int sWidth(Graphics g, String S){
      return g.getFontMetrics().stringWidth(S);
   }

   // --------------------------------------------------------------

   public static int dString(Graphics g, String S, int X, int Y){
      g.drawString(S,X,Y);
      return X+sWidth(g,S);
   }

   // --------------------------------------------------------------
   public static int dString(Graphics g, String S, int X, int Y, int style){
      Font f1=g.getFont();
      g.setFont(new Font((f1.getName()),style,f1.getSize()));
      g.drawString(S,X,Y);
      g.setFont(new Font((f1.getName()),f1.getStyle(),f1.getSize()));
      return X+sWidth(g,S);
   }
   // --------------------------------------------------------------

   public static int subS(Graphics g, String S, int X, int Y) {
      Y+=4;
      int xx;
      Font f1=g.getFont();
      g.setFont(new Font((f1.getName()),f1.getStyle(),f1.getSize()-2));
      xx=dString(g,S,X,Y);
      g.setFont(new Font((f1.getName()),f1.getStyle(),f1.getSize()));
      Y-=4;
      return xx;
   }
   // --------------------------------------------------------------

   public static int supS(Graphics g, String S, int X, int Y) {
      Y-=4;
      int xx;
      Font f1=g.getFont();
      g.setFont(new Font((f1.getName()),f1.getStyle(),f1.getSize()-2));
      xx=dString(g,S,X,Y);
      g.setFont(new Font((f1.getName()),f1.getStyle(),f1.getSize()));
      Y+=4;
      return xx;
   }
   // --------------------------------------------------------------

   public static int symb(Graphics g, String S, String R, int X, int Y) {
      TF(g,itl);
      int xx=subS(g,R,dString(g,S,X,Y),Y);
      HF(g,pln);
      return xx;
   }
   // --------------------------------------------------------------

   public static String decimalPlaces(double temp, int deci) {
      int pp;

      pp=1;
      for (int x=0; x<deci; x++) { pp *= 10;}

      if (temp>0) {return Double.toString((double)((int)(temp*pp + .5))/pp);}
      else {return Double.toString((double)( (int)(temp*pp - .5)  )/pp);}
   }

   //------------------------Grid-----------------------

   public static double [] getGridLimits(double[] range) {
      return getGridLimits(range[0],range[1],range[2],range[3]);
   }

   public static double [] getGridLimits(double xMin, double xMax, double yMin, double yMax) {
      MAxisScaling vert, hor;
      double top,bot,right,left;

      // vertical axis

      vert=MAxisScaling.getAxisScaling(yMin,yMax,false);
      bot=vert.axisMin;
      top=vert.axisMax;

      // horizontal axis

      hor=MAxisScaling.getAxisScaling(xMin,xMax,false);
      left=hor.axisMin;
      right=hor.axisMax;

      return new double[]{left,right,bot,top};
   }

   public static double[] drawGrid(Graphics g, double[] range, boolean numb, int sigFig, //ranges, flag of numbered, # sig figs
                                   int hLab, int vLab, int stepLnth, int stepHt){          //label range, length and heigth of subdivisions
      return drawGrid(g,range[0],range[1],range[2],range[3],numb,sigFig,hLab,vLab,stepLnth,stepHt);
   }

   public static double[] drawGrid(Graphics g, double xMin, double xMax, double yMin, double yMax,
                                   boolean numb, int sigFig, //ranges, flag of numbered, # sig figs
                                   int hLab, int vLab, int stepLnth, int stepHt){          //label range, length and heigth of subdivisions
      MAxisScaling vert, hor;
      double top,bot,right,left;

      // vertical axis

      vert=MAxisScaling.getAxisScaling(yMin,yMax,false);
      bot=vert.axisMin;
      top=vert.axisMax;

      double tempY=bot;
      Color curColor=g.getColor();

      for (int x=0; x<(int)((top-bot)/vert.ticInterval); x++) {
         tempY=bot+(x+1)*vert.ticInterval;
         int pp=vLab + stepHt - (int)((tempY-bot)*stepHt/(top-bot));
         g.drawLine(hLab,pp,hLab+stepLnth,pp);
         if (numb) { g.setColor(Color.black);
            dSigFigs(g,tempY,sigFig,hLab-48,pp+5);
            g.setColor(curColor);}
      }

      // horizontal axis
      hor=MAxisScaling.getAxisScaling(xMin,xMax,false);
      left=hor.axisMin;
      right=hor.axisMax;

      if ((int)((right-left)/hor.ticInterval) > 5)  hor.ticInterval*=2;
      double tempX=left;
      int tabb=3;
      for (int x=0; x<(int)((right-left)/hor.ticInterval); x++) {
         tempX+=hor.ticInterval;
         int pp= hLab + (int)((tempX-left)*stepLnth/(right-left));
         g.drawLine(pp,vLab,pp,vLab+stepHt);
         if (numb) {
            tabb=3-tabb;
            g.setColor(Color.black);
            dSigFigs(g,tempX,sigFig,pp-20,vLab+stepHt+15+tabb);
            g.setColor(curColor);
         }
      }

      g.drawLine(hLab+stepLnth,vLab,hLab+stepLnth,vLab+stepHt);

      g.setColor(Color.black);
      g.drawLine(hLab,vLab+stepHt,hLab+stepLnth,vLab+stepHt);
      g.drawLine(hLab,vLab,hLab,vLab+stepHt);
      g.setColor(curColor);

      return new double[]{left,right,bot,top};
   }

   //--------------------------------------------------

   public static double[] sigFigs(double temp, int sigFig){
      int pp, expon, DD;
      double tt;

      if (temp > 0) {sigFig--;}

      pp=0; tt=sigFig; DD=(int)Math.pow(10,tt);
      tt=Math.log(Math.abs(temp))*.434294481903252; //log base 10 of temp
      expon=(int)(tt);
      tt=temp/Math.pow(10,expon); //converted temp to have zero exponent.

      if (expon==-1) {
         expon=0; tt/=10;
      }
      else if (expon==2) { tt*=100; expon=0;}
      else if (expon==1 || expon<0) {tt*=10; --expon;}

      if (tt > 0) { tt=(double)((int)(tt*DD + .5))/DD; }
      else    { tt=(double)((int)(tt*DD))/DD; }
      if (Math.abs(tt)==10 && expon!=0) {tt/=10; ++expon;}

      return new double[]{tt,expon};
   }


   //--------------------------------------------------

   public static int dSigFigs(Graphics g, double temp, int sigFig, int X, int Y){
      int expon;
      double tt;
      if (temp==0) return dString(g,"0.0",X+26,Y); //allow for part of scientific notation to left of dSigFigs

      double [] ss = new double[2];

      Font f1=g.getFont();

      ss=sigFigs(temp,sigFig);
      tt=ss[0];
      expon=(int)ss[1];

      if (expon==0) {X+=15;}
      if (tt<0) X-=4;
      X=dString(g,Double.toString(tt),X,Y);
      if (expon!=0) {
         HF(g,pln);
         X++;
         X=dString(g,"x",X,Y);

         g.setFont(f1);
         X++;
         X=dString(g,"10",X,Y);
         X=supS(g,Integer.toString(expon),X,Y);
      }
      return X;
   }


   //--------------------------------------------------

   public static String getWord(String input, int num) {
      String buff;
      int start, end;
      int wc=0;

      if (num<1) return "";
      input += " ";
      start=0;

      for (wc=0; start>=0; wc++) {
         end=input.indexOf(' ',start+1);
         if (end > 0) {
            if (input.charAt(start)==' ') start++;
            buff = input.substring(start,end);
            if (wc+1==num) { return buff; }
         }
         start=end;
      }
      return "";
   }

   //--------------------------------------------------

   public static int getWordCount(String input) {
      int wc=0;
      int  end=1;

      input = " " + input + " ";

      while (end>=0) {
         if (input.charAt(end-1)!=' ')   wc++;
         end=input.indexOf(' ',end+1);
      }
      return wc;
   }

   public static int xOffset=0; //set outside function.
   public static double lineSpacing=1.0;
   public static int tabWidth=30;

   //--------------------------------------------------

   public static int drawPara(Graphics g, String S, int X, int Y, int width){
      int start, end, wc=0, yl, tabStart=0;
      boolean image=false;
      String S1;

      S+=" ";
      start=0;

      Font f1=g.getFont(); //Graphics contains graphics context (data like font, coordinates, clipping, paint mode, XOR mode.)
      String font=f1.getName(); int style=f1.getStyle(), size=f1.getSize();

      x=X+xOffset; yl=Y;
      xOffset=0;
      int rightMargin;
      rightMargin=X+width;
      int deltaY=(int)(g.getFontMetrics().getHeight()*lineSpacing);
      boolean greek=false;

      for (wc=0; start>=0; wc++) { // get word, process word
         end=S.indexOf(' ',start+1);                  //start,end=position of spaces before and after word
         if (end > 0) {
            S1=S.substring(start,end);
            boolean word=true;

            // a single control character between spaces is an escape sequence
            if ((end-start)>1) {
               switch (S1.charAt(1)) {
                  case 0:
                     style|=Font.ITALIC;
                     word=false; break;
                  case 1:
                     style&=(~Font.ITALIC);
                     word=false; break;
                  case 2:
                     size-=2; yl-=4; x-=2;
                     word=false;
                     break; //sup
                  case 3:
                     size+=2; yl+=4; x-=2;
                     word=false; break; //unsup
                  case 4:
                     size-=2; yl+=4; x-=2;
                     word=false;
                     break; //subs
                  case 5:
                     size+=2; yl-=4; x-=2; //unsubs
                     word=false; break;

                  case 6: //tRom
                     font="TimesRoman"; greek=false;
                     word=false;
                     break;
                  case 7: //helv
                     font="SansSerif";  greek=false;
                     word=false;
                     break;
                  case 8: //newline
                     x=(X-g.getFontMetrics().stringWidth(" "));
                     yl+=deltaY;
                     word=false;
                     break;
                  case 9: //str8Gk
                     font="TimesRoman"; greek=true;
                     word=false;
                     break;
                  case 11: //back)
                     x-=6;
                     word=false;
                     break;

                  case 12: style|=Font.BOLD;  //bold
                     word=false;  break;

                  case 13: style&=~Font.BOLD;
                     word=false;   break; //unbold
                  case 14: //from
                     size-=4; yl+=(int)(.7*size); x-=size/3;
                     tabStart=x;
                     word=false;
                     break;
                  case 15: //to
                     yl-=(int)(.7*size)+size; x=tabStart;
                     word=false;
                     break;
                  case 16: //endTo
                     yl+=1*size; size+=2;
                     word=false;
                     break;
                  case 17: //larger
                     size+=2;
                     word=false;
                     break;
                  case 18: //smaller
                     size-=2;
                     word=false;
                     break;

                  case 19: //up
                     yl-=deltaY/2;
                     word=false;
                     break;

                  case 20: //down
                     yl+=deltaY/2;
                     word=false;
                     break;
                  case 21: //drawImage
                     image=true;
                     word=false;
                     break;
                  case 22: //tab
                     x=(x+tabWidth)/tabWidth*tabWidth;
                     word=false;
                     break;

               }
            }
            if (word) {
               if ((style&Font.ITALIC)!=0)  S1+=" ";  //add a space to italics
               int wordlength=(g.getFontMetrics().stringWidth(S1));

               if (x+wordlength>rightMargin) {
                  yl+=deltaY;
                  x=(X);
                  x-=(g.getFontMetrics().stringWidth(" "));
               }
               if (greek) {
                  for (int j=1; j<S1.length(); j++) {
                     String Sy="";
                     Sy=""+(char)(S1.charAt(j) + 0x350);
                     g.drawString(Sy,x,yl);
                     x+=g.getFontMetrics().stringWidth(Sy);
                  }
               }
               else {
                  g.drawString(S1,x,yl); x+=wordlength;
               }
            }

            else {
               if (image && (textIm!=null)){
                  g.drawImage(textIm,x,yl-3*deltaY/4,null);
                  x+=textIm.getWidth(null);
                  image=false;
               }
               g.setFont(new Font(font,style,size));
            }
         }
         start=end; //beginning of next word
      }
      g.setFont(f1);//restore
      return yl;
   }
   //--------------------------------------------------
   public static String stripVowelsSpaces(String S) {
      String temp="";
      char C;
      for (int j=0; j<S.length(); j++) {
         C=S.charAt(j);
         if (C=='a' || C=='e' || C=='i' || C=='o' || C=='u' || C==' ' ||
                 C=='A' || C=='E' || C=='I' || C=='O' || C=='U'){}
         else temp += C;
      }
      return temp;
   }

   //--------------------------------------------------

   public static boolean checkAnswer(String answer, String canonicalResponse) {
      if (answer.length()<1) return false; //an empty answer is always wrong
      String s1, s2;
      int L1, L2;

      s1=stripVowelsSpaces(answer);
      s2=stripVowelsSpaces(canonicalResponse);

      L2=s2.length();
      L1=s1.length();

      if (!(s2.charAt(L2-1)=='*')) { //require same length answer
         if (L1!=L2) return false; //require same length answer
      }
      else {//answer length need only be as long as canonical response
         if (L1<--L2) return false; //answer must be at least as long
         L1=L2;
      }

      //if s1 longer than s2, then only a prefix is compared
      return s1.substring(0,L1).equalsIgnoreCase(s2.substring(0,L2));
   }

   //--------------------------------------------------

   public static double max(double[] d){
      double temp= -1e99;
      for (int i=0; i<d.length; i++)
         if (d[i]>temp) temp=d[i];
      return temp;
   }

   //--------------------------------------------------

   public static double min(double[] d){
      double temp= 1e99;
      for (int i=0; i<d.length; i++)
         if (d[i]<temp) temp=d[i];
      return temp;
   }

   //--------------------------------------------------

   public static double log10(double x, double min){
      if (x==0) return min; //protect min/max/log from 0
      else {
         double temp=Math.log(x)*.434294481903252;
         if (temp < min) return min;
         else return temp;
      }
   }

   //--------------------------------------------------

   public static double log10(double x){
      return Math.log(x)*.434294481903252;
   }

   //--------------------------------------------------
   public double perp(double[]a, double[]b){
      double tt = Math.sqrt(a[0]*a[0]+a[1]*a[1]);
      double tt2= Math.sqrt(b[0]*b[0]+b[1]*b[1]);
      if (tt!=0 && tt2!=0) return (a[0]*b[1]-a[1]*b[0])/tt/tt2;
      else                  return .0;
   }

   //--------------------------------------------------
   public double[] vector(double x, double y){
      return new double[]{x,y};
   }

   //--------------------------------------------------
   public double[][] linInterp(double[] xx, double[] tt, double[] pp, int ind, int N){
      double inc=(pp[ind]-pp[0])/(N-1), t;                      //2D
      int yy=0;
      t=pp[0];
      double[] v1=new double[2]; //vector
      double[][] out=new double[2][N];

      int x=0;
      while (yy<N-1) {
         v1 = vector(xx[x+1]-xx[x],tt[x+1]-tt[x]);

         while (t<pp[x+1] && t>=pp[x]) {
            double frac=(t-pp[x])/(pp[x+1]-pp[x]);
            out[0][yy]= xx[x] +frac*v1[0];
            out[1][yy]= tt[x] +frac*v1[1];
            t+=inc; yy++;
         }
         x++;
      }
      out[0][N-1]=xx[ind];
      out[1][N-1]=tt[ind];
      return out;
   }

   //--------------------------------------------------

   public double[] linInterp(double[] xx, double[] pp, int ind, int N){
      double inc=(pp[ind]-pp[0])/(N-1), t;                      //1D
      int yy=0;
      t=pp[0];
      double v1;
      double[] out=new double[N];

      int x=0;
      while (yy<N-1) {
         v1 = xx[x+1]-xx[x];
         while (t<pp[x+1] && t>=pp[x]) {
            double frac=(t-pp[x])/(pp[x+1]-pp[x]);
            out[yy]= xx[x] +frac*v1;
            t+=inc; yy++;

         }
         x++;
      }
      out[N-1]=xx[ind];
      return out;
   }
   //--------------------------------------------------
   public String readIniFile(String fn, String str){

      int L=str.length();
      String S="";
      try (BufferedReader br = new BufferedReader(new FileReader(fn))) {

         while ((S=br.readLine())!=null) {
            if (S.length()>=L && S.substring(0,L).equalsIgnoreCase(str)) {
               return(S.substring(S.indexOf('=')+1,S.length()));
            }
         }
      }  catch (IOException e) {
         return null;
      }
      return(null);
   }
   //--------------------------------------------------

   public void writeFile(String configFilePath,String[] ss){
      try{

         File ff = new File(configFilePath);
         if (ff.exists()) { ff.delete();}
         BufferedWriter br2 = new BufferedWriter(new FileWriter(configFilePath));
         for (int i=0; i<ss.length; i++) {
            br2.write(ss[i],0,ss[i].length());
            br2.newLine();
         }
         br2.close();
      }
      catch (IOException e){
         System.out.println("couldn't write to "  + configFilePath);
      }
      return;
   }
}
