/*
 * AWT button that also fires its action when Enter is pressed.
 */
import java.awt.Button;

public class WButton extends Button
{
  public WButton() { this(""); }

  public WButton(String s)
  {
    super(s);
    addKeyListener(new WButtonEnterKeyListener(this, this));
  }
}
