/*
 * AWT scrollbar that passes keyboard focus to the next component when a plain Tab is pressed.
 */
import java.awt.Scrollbar;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class WScrollbar extends Scrollbar
{
  public WScrollbar(int newOrientation,
                    int newValue, int newVisibleSize, int newMin, int newMax)
  {
    super(newOrientation, newValue, newVisibleSize, newMin, newMax);
    addKeyListener(new KeyListener()
    {
      public void keyReleased(KeyEvent e) {}
      public void keyTyped(KeyEvent e) {}

      public void keyPressed(KeyEvent e)
      {
        // Shift+Tab and other modified Tabs have nonzero modifiers, so they pass through
        // unchanged.
        if(e.getKeyCode() == KeyEvent.VK_TAB && e.getModifiers() == 0)
        {
          e.consume(); // eat the tab key
          transferFocus();
        }
      }
    });
  }
}
