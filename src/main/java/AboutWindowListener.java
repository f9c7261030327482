/*
 * Hides the given About window when the user closes it, keeping it reusable.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AboutWindowListener extends WindowAdapter
{
  private final About about;

  AboutWindowListener(About about)
  {
    this.about=about;
  }

  public void windowClosing(WindowEvent e) {about.setVisible(false);}
}
