/*
 * Turns an Enter key press into an ACTION_PERFORMED event with an empty command, dispatched on the
 * source, so its action listeners run as on a click; Enter on a disabled target is ignored.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WButtonEnterKeyListener extends KeyAdapter
{
  private final Component source;
  private final WButton target;

  public void keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && target.isEnabled())
    {
      source.dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
    }
  }

  WButtonEnterKeyListener(Component source, WButton target)
  {
    this.source = source;
    this.target = target;
  }
}
