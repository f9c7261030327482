/*
 * Transparent Swing panel that draws its text through a TextDraw, wrapped to the panel's width, in
 * the font given to setFont. Each paint also copies the TextDraw's readable string into a tiny
 * JTextArea child.
 */
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JTextArea;

class TextDrawJPanel extends JPanel
{
  String text="";

  Font tFont;

  public TextDraw td=new TextDraw();

  int style;
  int size;

  /**
   * Call before painting: tFont starts null and size starts at 0.
   */
  public void setFont(String name,int style,int size)
  {
    this.style=style;
    this.size=size;
    tFont=new Font(name,style,size);
  }

  int w;

  JTextArea ta=new JTextArea();

  public TextDrawJPanel(String text)
  {
    super();
    setOpaque(false);
    setText(text);
    setLayout(null);
    ta.setBounds(0,0,2,10);
    add(ta,null);
  }

  public TextDrawJPanel()
  {
    super();
    setOpaque(false);
    setLayout(null);
    ta.setBounds(0,0,2,10);
    add(ta,null);
  }

  public void setText(String s)
  {
    text=s;
  }

  public void setWidth(int w)
  {
    this.w=w;
  }

  public void setTabWidth(int w)
  {
    td.setTabWidth(w);
  }

  public void setExtraTagsEnabled(boolean b)
  {
    td.setExtraTagsEnabled(this,b);
  }

  public TextDraw getTextDraw()
  {
    return td;
  }

  public void extraTags()
  {    
  }
  
  /**
   * Also records the new width in w.
   */
  public void setBounds(int x,int y,int w,int h)
  {
    super.setBounds(x,y,w,h);
    setWidth(w);
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    g.setFont(tFont);
    
      // Passing size as y puts the first line's baseline one font size below the top edge.
      td.drawPara(g,text,0,size,getWidth());
      ta.setText(td.getReadableString());
  }
}
