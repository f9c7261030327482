import java.awt.Component;
import java.awt.Graphics;

/**
 * Draws text tagged with <br/>, <tab/> and <i>...</i>, handing it on to WillFun.drawPara as
 * WillFun's escape codes.
 */
class TextDraw
{
  int tabWidth=WillFun.tabWidth;

  String readable="";

  public void setTabWidth(int w)
  {
    tabWidth=w;
  }

  /**
   * No tags beyond <br/>, <tab/> and <i> are drawn, so there is nothing to switch on.
   */
  public void setExtraTagsEnabled(Component c,boolean b)
  {
  }

  /**
   * Words are wrapped at width; y is the first line's baseline.
   */
  public void drawPara(Graphics g,String text,int x,int y,int width)
  {
    readable=text.replace("<br/>","\n").replace("<tab/>","\t").replace("<i>","").replace("</i>","");
    String s=text.replace("<br/>",WillFun.newL).replace("<tab/>",WillFun.tab)
      .replace("<i>",WillFun.ital).replace("</i>",WillFun.unItal);
    int oldTabWidth=WillFun.tabWidth;
    WillFun.tabWidth=tabWidth;
    WillFun.drawPara(g,s,x,y,width);
    WillFun.tabWidth=oldTabWidth;
  }

  /**
   * The text last drawn, without its tags.
   */
  public String getReadableString()
  {
    return readable;
  }
}
