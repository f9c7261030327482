import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class About extends Frame
{
  String text;
  public int width=500;
  public int height=550;
  Image logo;

  public About(String course, String name, final String copyright, final String acks,
               Image icon, WillFun main)
  {
    final String contact=
    	"Further details about "+course+" and other "+
    	"Hollowmere College courses can be obtained from \b "+
    	"Course Information and Advice Centre, \b "+
    	"PO Box 100, \b "+
	    "Hollowmere College, \b "+
	    "Sampletown, AB1 2CD, \b "+
	    "United Kingdom \b "+
	    "tel. +44 (0) 1632 960000. \b "+
	    "e-mail: enquiries@college.example \b \b "+
	    "For information about the availability of this CD-ROM or other course "+
	    "components, contact \b "+
	    "Hollowmere College Distribution Ltd., \b "+
	    "Elm House, \b "+
	    "Sampletown, AB1 2CE \b "+
	    "United Kingdom \b "+
	    "tel. +44 (0) 1632 960001 \b "+
	    "fax  +44 (0) 1632 960002 \b "+
	    "e-mail distribution@college.example \b  \b "+
	    "Alternatively, much useful course information can be obtained from the "+
	    "Hollowmere College's website http:/"+"/www.college.example";

    // The width and height fields are read only here, so changing them afterwards does not resize
    // the window.
    setSize(width,height);
    setBackground(Color.white);
    // With no layout manager, every child keeps the exact bounds given by setBounds.
    setLayout(null);
    setIconImage(icon);
    setFont(new Font("SansSerif",Font.PLAIN,12));
    setTitle(name+": About");

    text=copyright;

    addWindowListener(new AboutWindowListener(this));

    final WButton aButton=new WButton("About");
    // Kept off-screen; tabbing out of it moves focus to the About button
    final TextArea ta=new TextArea(copyright,50,10,TextArea.SCROLLBARS_VERTICAL_ONLY);
    // With x=-20 and width 10 it ends at x=-10, left of the frame; its height is getHeight()-140,
    // so 410 at the default 550.
    ta.setBounds(-20,110,10,getHeight()-140);
    ta.setBackground(Color.white);
    ta.setEditable(false);
    ta.addKeyListener(new KeyListener() {
		public void keyReleased(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
                // Tab goes straight to the About button instead of the area's own focus handling.
                public void keyPressed(KeyEvent e) {if(e.getKeyCode()==e.VK_TAB) aButton.requestFocus();}
	});
    add(ta,null);

    // The buttons sit 30 px above the bottom edge (y=520) at x=10, 70, 220 and 430, each leaving a
    // 10 px gap after the one before: 10+50=60, 70+140=210, 220+200=420.
    aButton.setBounds(10,getHeight()-30,50,20);
    aButton.setFont(new Font("SansSerif",Font.BOLD,12));
    aButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Setting both `text` and the text area keeps the painted paragraph and the hidden copy
          // in step.
          text=copyright;
          ta.setText(copyright);
          repaint();
        }
      });
    add(aButton,null);

    WButton button;
    button=new WButton("Acknowledgements");
    button.setFont(new Font("SansSerif",Font.BOLD,12));
    button.setBounds(70,getHeight()-30,140,20);
    button.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          text=acks;
          ta.setText(acks);
          repaint();
        }
      });
    add(button,null);

    button=new WButton("Contacting Hollowmere College");
    button.setFont(new Font("SansSerif",Font.BOLD,12));
    button.setBounds(220,getHeight()-30,200,20);
    button.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          text=contact;
          ta.setText(contact);
          repaint();
        }
      });
    add(button,null);

    button=new WButton("OK");
    button.setFont(new Font("SansSerif",Font.BOLD,12));
    button.setBounds(430,getHeight()-30,30,20);
    button.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Only hides the window; the frame and its state survive for the next showing.
          setVisible(false);
        }
      });
    add(button,null);

    // paint dereferences logo, so it is loaded here, before the window can be shown.
    logo=WillFun.loadImage("images/logo.gif");
    WillFun.imageWait();

    repaint();
  }

  /**
   * Skips the default background clear and relies on paint filling the frame white itself.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    g.setColor(Color.white);
    g.fillRect(0,0,getWidth(),getHeight());
    // short busy delay before drawing
    for(int i=0;i<100000;i++);

    g.drawImage(logo,30,25,null);
    g.setColor(Color.black);
    // The paragraph starts 45 px below the logo's top edge plus its height, with 15 px margins: at
    // width 500 it runs from x=15 to x=485.
    WillFun.drawPara(g,text,15,45+logo.getHeight(null),getWidth()-30);
  }
}
