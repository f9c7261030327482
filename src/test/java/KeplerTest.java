/*
 * Exercises the kepler applet through its own controls, running it inside kepler.frame the way
 * main() does. start() launches it at most once and waits for its first paint. The helpers find
 * WButtons by label, call action and item listeners on the event thread, and poll the hidden text
 * areas of TextDrawJPanel for drawn text. All tests share the one static applet, so most pause it
 * and pick a page before asserting, and some put state back afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives kepler as main() joins it: the applet inside kepler.frame, events sent on the event
 * thread.
 */
public class KeplerTest
{
  /**
   * Shared by every test, so the page, chosen planet and orbit arrays carry over from one test to
   * the next.
   */
  static kepler ap;

  @BeforeAll
  static void start() throws Exception
  {
    // main only runs while the static frame is still empty, so a second start in the same JVM
    // reuses the applet already there.
    if (kepler.frame.getComponentCount()==0) kepler.main(new String[0]);
    ap=(kepler)kepler.frame.getComponent(0);
    // Polls up to 100 times at 100 ms, about ten seconds, for ap.first to clear.
    for (int i=0;i<100&&ap.first;i++) Thread.sleep(100);
    assertFalse(ap.first,"applet never painted");
  }

  /**
   * invokeAndWait returns only after r has run on the event dispatch thread, so the asserts that
   * follow see its effects; an exception in r comes back wrapped in InvocationTargetException.
   */
  static void edt(Runnable r) throws Exception
  {
    EventQueue.invokeAndWait(r);
  }

  /**
   * Depth-first over nested containers, returning the first exact label match, or null when none
   * is found.
   */
  static WButton button(Container c,String label)
  {
    for (Component k:c.getComponents())
    {
      if (k instanceof WButton&&((WButton)k).getLabel().equals(label)) return (WButton)k;
      if (k instanceof Container)
      {
        WButton b=button((Container)k,label);
        if (b!=null) return b;
      }
    }
    return null;
  }

  static void press(Container c,String label) throws Exception
  {
    WButton b=button(c,label);
    assertNotNull(b,label);
    // Listeners are called directly instead of through a posted event, so they run even if the
    // button is hidden or disabled.
    edt(() -> {
      for (ActionListener l:b.getActionListeners())
        l.actionPerformed(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,label));
    });
  }

  /**
   * Choice.select fires no ItemEvent by itself, so each item listener is called by hand with a
   * SELECTED event.
   */
  static void choose(Choice c,int i) throws Exception
  {
    edt(() -> {
      c.select(i);
      for (ItemListener l:c.getItemListeners())
        l.itemStateChanged(new ItemEvent(c,ItemEvent.ITEM_STATE_CHANGED,c.getItem(i),ItemEvent.SELECTED));
    });
  }

  static void pause() throws Exception
  {
    // Only pressed while running, since the button labelled "pause" is only found then; the 250 ms
    // wait then runs whether or not it was pressed.
    if (ap.running) press(ap,"pause");
    Thread.sleep(250);
  }

  static Frame frame(String title)
  {
    // getFrames also lists hidden frames; the first exact title match wins.
    for (Frame f:Frame.getFrames()) if (f.getTitle().equals(title)) return f;
    return null;
  }

  // the panel's hidden text area takes the drawn text on each paint
  static String shown(TextDrawJPanel p,String part) throws Exception
  {
    // Repaints and polls up to 50 times at 100 ms, then returns the text even if part never
    // showed, so a failing assert prints what was drawn.
    for (int i=0;i<50&&!p.ta.getText().contains(part);i++)
    {
      ap.repaint();
      Thread.sleep(100);
    }
    return p.ta.getText();
  }

  @Test
  void pageButtonsSwitchControls() throws Exception
  {
    pause();
    press(ap,"2 - Kepler's laws");
    // The frame title is the fixed prefix, " - ", then the pressed button's label.
    assertEquals("Kepler's laws - 2 - Kepler's laws",kepler.frame.getTitle());
    assertEquals(2,ap.page);
    assertTrue(ap.runB.isVisible());
    assertFalse(ap.sliders.isVisible());
    press(ap,"3 - Resonances");
    assertEquals(3,ap.page);
    assertTrue(ap.resC.isVisible());
    assertEquals(1,ap.elNo);
    press(ap,"1 - Draw orbits");
    assertEquals(1,ap.page);
    assertTrue(ap.sliders.isVisible());
    assertFalse(ap.runB.isVisible());
    assertEquals(0,ap.elNo);
  }

  @Test
  void planetChoiceSetsOrbitAndProperties() throws Exception
  {
    pause();
    press(ap,"1 - Draw orbits");
    choose(ap.planetC,5);
    // planetC index 5 gives planetChosen 4 and Jupiter's a and e; q = a(1−e) = 5.203 × 0.952 ≈
    // 4.953 and the period is a^1.5 years.
    assertEquals(5.203,ap.a[0]);
    assertEquals(0.048,ap.e[0]);
    assertEquals(5.203*(1-0.048),ap.q[0],1e-12);
    assertEquals(Math.pow(5.203,1.5),ap.period[0],1e-12);
    assertEquals(4,ap.planetChosen[0]);
    String s=shown(ap.orangePropsTA,"(Jupiter)");
    assertTrue(s.startsWith(" Properties of orange \n orbit (Jupiter):"),s);
    assertTrue(s.contains("\n\t = 5.2"),s);
  }

  @Test
  void runAdvancesOrbitByKeplersEquation() throws Exception
  {
    pause();
    press(ap,"1 - Draw orbits");
    choose(ap.planetC,1);
    press(ap,"2 - Kepler's laws");
    press(ap,"reset");
    press(ap,"run");
    assertEquals("pause",ap.runB.getLabel());
    String s=shown(ap.velTA[0],"(km/s)0.0\t");
    assertTrue(s.startsWith(" Time\tVelocity \n (years)\t(km/s)0.0\t"),s);
    press(ap,"speed up");
    assertEquals(1,ap.miss);
    assertTrue(ap.slowDownB.isEnabled());
    press(ap,"slow down");
    assertEquals(0,ap.miss);
    assertFalse(ap.slowDownB.isEnabled());
    pause();
    assertFalse(ap.running);
    assertTrue(ap.t>0);
    // Reset zeroes time and mean anomaly and restores the velocity table to its tagged header.
    press(ap,"reset");
    assertEquals(0,ap.t);
    assertEquals(0,ap.m[0]);
    assertEquals(" Time<tab/>Velocity <br/> (years)<tab/>(km/s)",ap.velText[0]);

    edt(() -> ap.newPos());
    // From reset, one newPos step sets m[0] to dm[0]. Kepler's equation E = M + e·sin E is solved
    // here by 50 fixed-point steps from E = M, and the radius is a(1 − e·cos E), with a = 0.387
    // for planetC index 1.
    double m=ap.dm[0], e=ap.e[0], E=m;
    for (int i=0;i<50;i++) E=m+e*Math.sin(E);
    assertEquals(m,ap.m[0]);
    assertEquals(0.387*(1-e*Math.cos(E)),Math.hypot(ap.px[0],ap.py[0]),1e-4);
  }

  @Test
  void retrogradeChoiceShowsInProperties() throws Exception
  {
    pause();
    press(ap,"1 - Draw orbits");
    Checkbox r=ap.retrogrdCb;
    // The retrograde checkbox must lie inside the sliders panel, or it would be clipped.
    assertTrue(r.getY()+r.getHeight()<=ap.sliders.getHeight());
    edt(() -> {
      r.setState(true);
      for (ItemListener l:r.getItemListeners())
        l.itemStateChanged(new ItemEvent(r,ItemEvent.ITEM_STATE_CHANGED,r,ItemEvent.SELECTED));
    });
    assertFalse(ap.progradeDirection[0]);
    String s=shown(ap.orangePropsTA,"retrograde orbit");
    assertTrue(s.endsWith("retrograde orbit"),s);
    // Puts prograde back directly, without listeners, so later tests start from a prograde orange
    // orbit.
    edt(() -> { ap.progrdCb.setState(true); ap.progradeDirection[0]=true; });
  }

  @Test
  void resonanceChoiceSetsGreenOrbit() throws Exception
  {
    pause();
    press(ap,"3 - Resonances");
    assertEquals(6,ap.resC.getItemCount());
    assertEquals("periods of green : orange orbits = 2 : 1",ap.resC.getItem(1));
    choose(ap.resC,1);
    // A 2 : 1 period ratio needs a ratio of 2^(2/3) ≈ 1.587, truncated to two decimals. With a[0]
    // = 1 that gives 1.58 and a period of 1.58^1.5 ≈ 1.986, hence the 0.05 tolerance on the ratio.
    double a1=(int)(ap.a[0]*Math.pow(2,2/3.)*100)/100.;
    assertEquals(a1,ap.a[1],1e-12);
    assertEquals(Math.pow(a1,1.5),ap.period[1],1e-12);
    assertEquals(2,ap.period[1]/ap.period[0],0.05);
    // Back to page 1 so later tests see elNo 0.
    press(ap,"1 - Draw orbits");
  }

  @Test
  void zoomRescalesPlot() throws Exception
  {
    pause();
    double x=ap.xScl;
    press(ap,"zoom in");
    // Zoom in multiplies both scales by 1.25 and zoom out divides by it, so the pair returns to
    // the start.
    assertEquals(x*1.25,ap.xScl,1e-9);
    assertEquals(x*1.25,ap.yScl,1e-9);
    press(ap,"zoom out");
    assertEquals(x,ap.xScl,1e-9);
  }

  @Test
  void helpAndAboutOpenTheirWindows() throws Exception
  {
    press(ap,"help");
    Frame help=frame("Kepler's laws - help");
    assertTrue(help.isVisible());
    edt(() -> help.setVisible(false));

    press(ap,"about");
    About about=(About)frame("Kepler's laws: About");
    assertTrue(about.isVisible());
    // Each About button swaps the shown text, and OK hides the window.
    press(about,"Contacting Hollowmere College");
    assertTrue(about.text.contains("Course Information and Advice Centre"));
    press(about,"Acknowledgements");
    assertEquals("",about.text);
    press(about,"About");
    assertTrue(about.text.contains("Version 1"));
    press(about,"OK");
    assertFalse(about.isVisible());
  }

  @Test
  void fixedValueSetsSliderLimits() throws Exception
  {
    pause();
    edt(() -> {
      ap.a[1]=2; ap.q[1]=1; ap.e[1]=0.5; ap.qmin[1]=0.1;
      ap.fixA(1);
    });
    // With a fixed at 2: qmax = a = 2 and emax = 1 − qmin/a = 1 − 0.1/2 = 0.95.
    assertEquals(2,ap.qmax[1]);
    assertEquals(1-0.1/2,ap.emax[1],1e-12);
    assertFalse(ap.aSld.isEnabled());

    // With q = 1 and amax = 100, emax = 1 − q/amax = 0.99. With q = 0.1, emax is capped at 0.995,
    // amax = q/(1 − emax) = 0.1/0.005 = 20, and amin is 0.25.
    edt(() -> { ap.amax[1]=100; ap.fixQ(1); });
    assertEquals(1,ap.amin[1]);
    assertEquals(0.99,ap.emax[1],1e-12);
    assertEquals(100,ap.amax[1],1e-9);
    edt(() -> { ap.q[1]=0.1; ap.fixQ(1); });
    assertEquals(0.25,ap.amin[1]);
    assertEquals(0.995,ap.emax[1]);
    assertEquals(20,ap.amax[1],1e-9);
    assertFalse(ap.qSld.isEnabled());

    // With e = 0.5: amin = qmin/(1 − e) = 0.4 and qmax = amax(1 − e) = 50. When qmin/(1 − e) = 0.1
    // falls below 0.25, amin becomes 0.25 and qmin is raised to 0.25 × 0.5 = 0.125.
    edt(() -> { ap.qmin[1]=0.2; ap.fixE(1); });
    assertEquals(100,ap.amax[1]);
    assertEquals(0.4,ap.amin[1],1e-12);
    assertEquals(50,ap.qmax[1],1e-12);
    assertEquals(0.2,ap.qmin[1],1e-12);
    edt(() -> { ap.qmin[1]=0.05; ap.fixE(1); });
    assertEquals(0.25,ap.amin[1]);
    assertEquals(0.125,ap.qmin[1],1e-12);
    assertFalse(ap.eSld.isEnabled());
  }

  @Test
  void longerPeriodGetsSmallerStep() throws Exception
  {
    pause();
    edt(() -> {
      ap.a[0]=1; ap.a[1]=4;
      ap.setPeriod(0); ap.setPeriod(1);
    });
    // The shorter-period orbit steps 0.03 per frame and the other 0.03 × shorter/longer period.
    // Periods 1 and 8 give 0.03/8; after a[0] = 9 (period 27), orbit 1 gets 0.03 and orbit 0 gets
    // 0.03 × 8/27.
    assertEquals(8,ap.period[1],1e-12);
    assertEquals(0.03,ap.dm[0]);
    assertEquals(0.03/8,ap.dm[1],1e-12);
    edt(() -> { ap.a[0]=9; ap.setPeriod(0); });
    assertEquals(0.03,ap.dm[1]);
    assertEquals(0.03*8/27,ap.dm[0],1e-12);
  }
}
