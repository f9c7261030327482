/*
 * Paints TextDrawJPanel into a white off-screen image and checks where dark pixels land: two
 * tagged lines, a tab stop and italics that change the drawing. Also checks grid limits widened to
 * round values.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

public class TextDrawTest
{
  // a panel set up as kepler sets up its velocity tables
  static BufferedImage draw(String text,TextDrawJPanel p)
  {
    // Same size as the image, with a tab width of 65, so text after a tab is expected from x 65.
    p.setBounds(490,50,130,205);
    p.setTabWidth(65);
    p.setFont("SansSerif",Font.PLAIN,11);
    p.setText(text);
    BufferedImage im=new BufferedImage(130,205,BufferedImage.TYPE_INT_RGB);
    Graphics g=im.getGraphics();
    g.setColor(java.awt.Color.white);
    g.fillRect(0,0,130,205);
    g.setColor(java.awt.Color.black);
    p.paint(g);
    return im;
  }

  /**
   * True if any pixel in the half-open rectangle has its low byte, the blue channel, under 128,
   * meaning dark on the white background.
   */
  static boolean ink(BufferedImage im,int x0,int x1,int y0,int y1)
  {
    for (int x=x0;x<x1;x++)
      for (int y=y0;y<y1;y++)
        if ((im.getRGB(x,y)&0xff)<128) return true;
    return false;
  }

  @Test
  void panelDrawsTaggedLinesTabsAndItalics()
  {
    TextDrawJPanel p=new TextDrawJPanel();
    BufferedImage im=draw(" Time<tab/>Velocity <br/> (years)<tab/>(km/s)",p);
    assertEquals(" Time\tVelocity \n (years)\t(km/s)",p.ta.getText());
    assertTrue(ink(im,0,40,0,12),"first line above the first baseline");
    assertFalse(ink(im,40,64,0,12),"gap before the tab stop");
    assertTrue(ink(im,65,120,0,12),"text at the tab stop");
    assertTrue(ink(im,0,40,13,26),"second line");
    // No ink below y 30, so only the two tagged lines are drawn.
    assertFalse(ink(im,0,130,30,205));

    BufferedImage plain=draw(" velocity",new TextDrawJPanel());
    BufferedImage ital=draw(" <i>velocity</i>",new TextDrawJPanel());
    // Any single differing pixel in the top 20 rows counts as italic being drawn.
    boolean same=true;
    for (int x=0;x<130;x++)
      for (int y=0;y<20;y++)
        same&=plain.getRGB(x,y)==ital.getRGB(x,y);
    assertFalse(same,"italic drawn differently");
  }

  @Test
  void gridLimitsEncloseRangesOnRoundValues()
  {
    // The result is {xmin, xmax, ymin, ymax}: 0.3–7.2 widens to 0–8, and −1.1–4.6 to −2–6.
    assertArrayEquals(new double[]{0,8,-2,6},WillFun.getGridLimits(0.3,7.2,-1.1,4.6));
  }
}
