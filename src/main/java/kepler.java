import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JPanel;

public class kepler extends Applet implements Runnable {

    static boolean isStandalone = false;
    static boolean painting = false;
    final static Cursor cHair = new Cursor(Cursor.CROSSHAIR_CURSOR);
    final static Cursor cHand = new Cursor(Cursor.HAND_CURSOR);
    final static Cursor cDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    final static Color yellow = new Color(255, 255, 170),
            mauve = new Color(200, 200, 255),
            cEl[] = {new Color(255, 200, 0), new Color(0, 255, 180)},
            bkgCol = new Color(125, 185, 183), bkgColB = bkgCol,
            buttonColor = bkgCol.darker().darker().darker();
    int imageNo;
    MediaTracker tracker;

    public Image loadImage(String name) {
        Image image = null;
        if (isStandalone) {
            image = Toolkit.getDefaultToolkit().getImage(name);
        } else {
            URL documentBase = getDocumentBase();
            try {
                image = getImage(new URL(documentBase, name));
            } catch (MalformedURLException e) {
            }
        }
        tracker.addImage(image, imageNo++);
        return image;
    }

    public Image setImage(int w, int h) {
        Image image = createImage(w, h);
        tracker.addImage(image, imageNo++);
        return image;
    }

    Thread timer;
    final static String courseTitle = "S283 Planetary Science and the Search for Life",
            apName = "Kepler's laws",
            pageTitle[] = {"1 - Draw orbits", "2 - Kepler's laws", "3 - Resonances"};
    WButton runB = new WButton("run"), speedUpB = new WButton("speed up"), 
    slowDownB = new WButton("slow down"), 
    resetB = new WButton("reset");
    double a[] = {2.0, 2.0}, amin[] = {.25, .25}, amax[] = {100, 100}, e[] = {0, 0}, q[] = {a[0] * (1 - e[0]), a[0] * (1 - e[0])}, qmin[] = {.25, .25}, qmax[] = {amax[0] * (1 - e[0]), amax[0] * (1 - e[0])}, emax[] = {.995, .995}, b[] = {a[0] * Math.sqrt(1 - e[0] * e[0]), a[0] * Math.sqrt(1 - e[0] * e[0])}, aq[] = {a[0] - q[0], a[0] - q[0]}, th0[] = {0, 0}, cTh0[] = {1, 1}, sTh0[] = {0, 0};
    int elNo = 0;
    String imageName, units;
    Image image;
    TextField qL[] = new TextField[2], aL[] = new TextField[2], eL[] = new TextField[2], tL[] = new TextField[2], vf = new TextField();
    TextDrawJPanel orangePropsTA = new TextDrawJPanel(), greenPropsTA = new TextDrawJPanel(), velTA[] = {new TextDrawJPanel(), new TextDrawJPanel()};
    String velText[] = new String[2];
    int imY = 20, imY2 = imY * 2, width, height, page = 1, sMax = 20 * 20 - 1;
    WScrollbar qSld = new WScrollbar(Scrollbar.HORIZONTAL, 0, sMax / 20, 0, sMax + sMax / 20){public boolean isFocusTraversable(){return true;}};
    WScrollbar eSld = new WScrollbar(Scrollbar.HORIZONTAL, 0, sMax / 20, 0, sMax + sMax / 20){public boolean isFocusTraversable(){return true;}};
    WScrollbar aSld = new WScrollbar(Scrollbar.HORIZONTAL, 0, sMax / 20, 0, sMax + sMax / 20){public boolean isFocusTraversable(){return true;}};
    WScrollbar tSld = new WScrollbar(Scrollbar.HORIZONTAL, 0, sMax / 20, 0, sMax + sMax / 20){public boolean isFocusTraversable(){return true;}};
    Choice resC = new Choice(), planetC = new Choice();
    CheckboxGroup
    cbg = new CheckboxGroup(),
    cbg2 = new CheckboxGroup(),
    cbg3 = new CheckboxGroup(),
    cbg4 = new CheckboxGroup();
    Checkbox e1Cb = new Checkbox("adjust orange orbit", cbg, true),
    e2Cb = new Checkbox("adjust green orbit", cbg, false),
    animOrbCb[] = new Checkbox[2],
    fixA = new Checkbox("fix", cbg2, true), fixQ = new Checkbox("fix", cbg2, false), fixE = new Checkbox("fix", cbg2, false),
    progrdCb = new Checkbox("prograde", cbg3, true), retrogrdCb = new Checkbox("retrograde", cbg3, false);
    boolean progradeDirection[]
	= {progrdCb.getState(), progrdCb.getState()};
    final static int appW = 790, appH = 560, bW = appW, bH = appH;
    int cbn;
    String scaleString;
    WillFun willFun = new WillFun();
    boolean running = false;
    Font bOn = new Font("SansSerif", Font.BOLD, 13), bOff = new Font("SansSerif", Font.PLAIN, 12), buttonFont = new Font("SansSerif", Font.BOLD, 12);
    JPanel sliders = new JPanel();
    Image icon;

    // period ratios offered in the resonance list: row 0 orange, row 1 green
    int ress[][] = {{1, 2, 1, 2, 3}, {2, 3, 3, 5, 4}};

    int planetChosen[] = {-1, -1};

    // rows: semi-major axis, perihelion distance (filled in init), eccentricity, longitude of perihelion (degrees)
    double planetData[][] = {{0.387, 0.723, 1.0, 1.524, 5.203, 9.539, 19.191, 30.061, 39.529},
	{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0},
	{0.206, 0.007, 0.017, 0.093, 0.048, 0.056, 0.046, 0.01, 0.248},
	{77.5, 131.5, 102.9, 336.0, 14.8, 92.4, 171.0, 45.0, 224.1}};

    String planetName[] = {"Mercury", "Venus", "Earth", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune", "Pluto"};

    public void fixSliders() {
	if (fixA.getState()) fixA(elNo);
	if (fixQ.getState()) fixQ(elNo);
	if (fixE.getState()) fixE(elNo);
	progrdCb.setState(progradeDirection[elNo]);
	retrogrdCb.setState(!progradeDirection[elNo]);
    }
    
    public void init() {
	setFont(bOff);
	timer = new Thread(this);
	timer.start();
	setBackground(new Color(0xd5, 0xe6, 0xe3));
	addMouseMotionListener(new MML(this));
	addMouseListener(new ML(this));
	setLayout(null);
	willFun.ap = this; willFun.isStandalone = isStandalone; 
	WillFun.tracker = new MediaTracker(this); WillFun.imageNo = imageNo;
	icon = willFun.loadImage("images/icon.gif"); willFun.imageWait();
	frame.setIconImage(icon);
	width = getBounds().width; height = getBounds().height;
	int x1 = 110, sliderOff = 50, fixX = x1, y1 = 4, dy = 17, bY = 480;
	// resonance choice
	resC.setBounds(490, 500, 270, 20); resC.add("Change resonance of green orbit:");
	for (cbn = 0; cbn < ress[0].length; cbn++) resC.add("periods of green : orange orbits = " + ress[1][cbn] + " : " + ress[0][cbn]);
	resC.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		planetChosen[elNo] = -1;
		if (running) runB.dispatchEvent(new ActionEvent(runB, ActionEvent.ACTION_PERFORMED, ""));
		int resn = resC.getSelectedIndex() - 1;
		if (resn < 0) return;
		a[1] = (int)(a[0] * Math.pow((double)ress[1][resn] / ress[0][resn], 0.66666667) * 100) / 100.; q[1] = a[1] * (1 - e[1]); setPeriod(1);
		writeLabel(1); reset(); changeEll(1, ' ');
	    }
	});
	add(resC, null);
	About aboutFrame =
	    new About ("", // image
		       apName,
		       " \f " + apName + " \r "
		       + " \b " + " \b "
		       + "Version 1 \b " + " \b "
		       + "Copyright © 2003 Sample Learning Trust. \b " + " \b "
		       + "All rights reserved",
		       "",
			icon, new WillFun());
	WButton pageB[] = new WButton[3];
	for (cbn = 0; cbn < pageB.length; cbn++) {
	    pageB[cbn] = new WButton(pageTitle[cbn]);
	    pageB[cbn].setBounds(10 + cbn * 130, 5, 128, dy + 3);
	    pageB[cbn].setFont(cbn == 0? bOn: bOff); pageB[cbn].setForeground(buttonColor);
	    pageB[cbn].setBackground(bkgColB);
	    pageB[cbn].addActionListener(new ActionListener() { 
		final int tn = cbn;
		public void actionPerformed(ActionEvent evt) {
		    for (int k = 0; k < pageB.length; k++) { pageB[k].setFont(k == tn? bOn: bOff); }
		    frame.setTitle(apName + " - " + pageTitle[tn]); page = tn + 1; reset(); setControls(page);
		    if (page == 3) { elNo = 1; resC.select(0); } else { elNo = e1Cb.getState()? 0: 1; }
		}});
	    add(pageB[cbn], null);
	}
	// help and about, top right
        final Frame helpFrame = new Frame();
	helpFrame.addWindowListener (new WindowAdapter() {
	    public void windowClosing (WindowEvent e) {
		helpFrame.setVisible (false); } });
	helpFrame.setSize(400, 400);
	helpFrame.setTitle(apName + " - help");
	helpFrame.setIconImage(icon);
	final WButton helpB = new WButton("help");
	helpB.setBounds (640, 5, 60, 20);
	helpB.setFont (buttonFont);
	helpB.setForeground (buttonColor);
	helpB.setBackground (bkgColB);
	helpB.addActionListener(new ActionListener() {
	    public void actionPerformed (ActionEvent event) {
		helpFrame.setVisible (true); } });
	add (helpB, null);
	WButton aboutB = new WButton("about");
	aboutB.setBounds (710, 5, 60, 20);
	aboutB.setFont (buttonFont);
	aboutB.setForeground (buttonColor);
	aboutB.setBackground (bkgColB);
	aboutB.addActionListener(new ActionListener() {
	    public void actionPerformed (ActionEvent event) {
		aboutFrame.setVisible (true); for (int i = 0; i < 1000; i++); aboutFrame.repaint(); } });
	add (aboutB, null);
	// e1Cb, e2Cb, animOrbCb
	e1Cb.setBounds(490, 30, 130, 15);
	e1Cb.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		elNo = e1Cb.getState()? 0: 1;
		animOrbCb[0].setState(true);
		animOrbCb[elNo].setEnabled(false);
		animOrbCb[1 - elNo].setEnabled(true);
		sliders.setLocation(490, orangePropsTA.getY());
                fixSliders();
		planetC.select(0);
		changeEll(elNo, ' ');
	    }
	});
	add(e1Cb, null);
	e2Cb.setBounds(490, 270, 130, 15);
	e2Cb.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		elNo = e1Cb.getState()? 0: 1;
		animOrbCb[1].setState(true);
		animOrbCb[elNo].setEnabled(false);
		animOrbCb[1 - elNo].setEnabled(true);
		sliders.setLocation(490, greenPropsTA.getY());
                fixSliders();
		planetC.select(0);
		changeEll(elNo, ' ');
	    }
	});
	add(e2Cb, null);
	for (cbn = 0; cbn < 2; cbn++) {
	    animOrbCb[cbn] = new Checkbox("show " + (cbn == 0? "orange": "green")
		+ " orbit");
	    animOrbCb[cbn].setBounds(630, 30 + cbn * 240, 130, 15);
	    animOrbCb[cbn].setState(true);
	    animOrbCb[cbn].addItemListener(new ItemListener() {
		int j = cbn;
		public void itemStateChanged(ItemEvent evt) {
		    // at least one orbit stays shown
		    if (!animOrbCb[j].getState() && !animOrbCb[1 - j].getState())
			animOrbCb[1 - j].setState(true);
		    if (page > 1) { if (running) { running = false; runB.dispatchEvent(new ActionEvent(runB, ActionEvent.ACTION_PERFORMED, "")); } reset(); }
		    repaint();
		}
	    });
	    add(animOrbCb[cbn], null);
	}
	animOrbCb[1].setState(false);
	// sliders JPanel, etc.
	sliders.setOpaque(false);
	sliders.setBackground(getBackground());
	sliders.setLayout(null);
	sliders.setBounds(490, 50, 100 + sliderOff, 175);
	add(sliders, null);
	// planetC
	for (int j = 0; j < planetData[0].length; j++) planetData[1][j] = planetData[0][j] * (1 - planetData[2][j]); // q
	planetC.setBounds(0, y1 - 4, x1 - 20 + sliderOff, 20);
	planetC.add("Planet orbit:");
	for (cbn = 0; cbn < planetData[0].length; cbn++) planetC.add(planetName[cbn]);
	planetC.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		int i = planetC.getSelectedIndex() - 1;
		if (i < 0) return;
		a[elNo] = planetData[0][i]; q[elNo] = planetData[1][i]; e[elNo] = planetData[2][i]; 
		setPeriod(elNo);
		th0[elNo]  = - planetData[3][i] / 180 * 3.1415927; cTh0[elNo] = Math.cos(th0[elNo]); sTh0[elNo] = Math.sin(th0[elNo]);
		planetChosen[elNo] = i;
		fixSliders(); changeEll(elNo, ' ');
	    }
	});
	sliders.add(planetC, null);
	// aSld
	y1 += dy * 2;
	aSld.setBounds(0, y1, x1 - 5, dy - 4);
	aSld.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (painting) return;
		planetChosen[elNo] = -1;
		planetC.select(0);
		a[elNo] = amin[elNo] + aSld.getValue() * (amax[elNo] - amin[elNo]) / sMax;
		if (fixE.getState()) q[elNo] = a[elNo] * (1 - e[elNo]);
		else e[elNo] = 1 - q[elNo] / a[elNo];
		setPeriod(elNo);
		changeEll(elNo, 'a');
	    }
	});
	sliders.add(aSld, null);
	// fixA
	fixA.setBounds(fixX, y1, 35, dy - 2);
	fixA.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent evt) {
		    fixA(elNo);
		}
	    });
	sliders.add(fixA, null);
	// qSld
	y1 += dy * 2;
	qSld.setBounds(0, y1, x1 - 5, dy - 4);
	qSld.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (painting) return;
		planetChosen[elNo] = -1;
		planetC.select(0);
		q[elNo] = qmin[elNo] + qSld.getValue() * (qmax[elNo] - qmin[elNo]) / sMax;
		if (fixA.getState()) e[elNo] = 1 - q[elNo] / a[elNo];
		else a[elNo] = q[elNo] / (1 - e[elNo]);
		setPeriod(elNo);
		changeEll(elNo, 'q');
	    }
	});
	sliders.add(qSld, null);
	// fixQ
	fixQ.setBounds(fixX, y1, 35, dy - 2);
	fixQ.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent evt) {
		    fixQ(elNo);
		}
	    });
	sliders.add(fixQ, null);
	// eSld
	y1 += dy * 2;
	eSld.setBounds(0, y1, x1 - 5, dy - 4);
	eSld.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (painting) return;
		planetChosen[elNo] = -1;
		planetC.select(0);
		e[elNo] = emax[elNo] * eSld.getValue() / sMax;
		if (fixA.getState()) q[elNo] = a[elNo] * (1 - e[elNo]);
		else { a[elNo] = q[elNo] / (1 - e[elNo]); setPeriod(elNo); }
		changeEll(elNo, 'e');
	    }
	});
	sliders.add(eSld, null);
	// fixE
	fixE.setBounds(fixX, y1, 35, dy - 2);
	fixE.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent evt) {
		    fixE(elNo);
		}
	    });
	sliders.add(fixE, null);
	// tSld
	y1 += dy;
	tSld.setBounds(0, y1, x1 + 30, dy - 4);
	tSld.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent evt) {
		if (painting) return;
		planetChosen[elNo] = -1;
		planetC.select(0);
		// longitude grows clockwise on screen, hence the minus sign
		th0[elNo] = -tSld.getValue() * pi2 / sMax; cTh0[elNo] = Math.cos(th0[elNo]); sTh0[elNo] = Math.sin(th0[elNo]);
                repaint();
	    }
	});
	sliders.add(tSld, null);
	y1 += dy + 2;
	// progrdCb
	progrdCb.setBounds(0, y1, 100, dy - 2);
	progrdCb.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent evt) {
		    progradeDirection[elNo] = progrdCb.getState();
		    repaint();
		}
	    });
	sliders.add(progrdCb, null);
	// retrogrdCb
	retrogrdCb.setBounds(0, y1 + dy - 2, 100, dy - 2);
	retrogrdCb.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent evt) {
		    progradeDirection[elNo] = !retrogrdCb.getState();
		    repaint();
		}
	    });
	sliders.add(retrogrdCb, null);
	// texts - orange
	orangePropsTA.setBounds(635, 50, 140, 190);
	orangePropsTA.setFont("SansSerif", Font.PLAIN, 11);
	add(orangePropsTA, null);
	velTA[0].setBounds(490, 50, 130, 205); velTA[0].setTabWidth(65);
	velTA[0].setFont("SansSerif", Font.PLAIN, 11);
	add(velTA[0], null);
	// texts - green
	greenPropsTA.setBounds(635, 290, 140, 190);
	greenPropsTA.setFont("SansSerif", Font.PLAIN, 11);
	add(greenPropsTA, null);
	velTA[1].setBounds(490, 290, 130, 205); velTA[1].setTabWidth(65);
	velTA[1].setFont("SansSerif", Font.PLAIN, 11);
	add(velTA[1], null);
	x1 = 25; y1 = bY;
	// runB
	runB.setBounds(x1, y1, 50, dy + 3);
	runB.setForeground(buttonColor);
	runB.setBackground(bkgColB);
	runB.setFont(buttonFont);
	runB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		vfD = 0.22362;
		if (running) {
		    runB.setLabel("run");
		    running = false;
		} else {
		    runB.setLabel("pause");
		    running = true;
		}
	    }
	});
	add(runB, null);
	x1 += 50 + 5;
	// resetB
	resetB.setBounds(x1, y1, 50, dy + 3);
	resetB.setForeground(buttonColor);
	resetB.setBackground(bkgColB);
	resetB.setFont(buttonFont);
	resetB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		reset();
                repaint();
	    }
	});
	add(resetB, null);
	x1 += 50 + 5;
	// zoom in/out
	WButton zoomInB = new WButton("zoom in"), zoomOutB = new WButton("zoom out");
	zoomInB.setBounds(x1, y1, 70, dy + 3);
	zoomInB.setForeground(buttonColor);
	zoomInB.setBackground(bkgColB);
	zoomInB.setFont(buttonFont);
	zoomInB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		xScl *= 1.25; yScl *= 1.25; drawBkg(); reset();
		if (running) runB.dispatchEvent(new ActionEvent(runB, ActionEvent.ACTION_PERFORMED, ""));
                repaint();
	    }
	});
	add(zoomInB, null);
	x1 += 70 + 5;
	zoomOutB.setBounds(x1, y1, 70, dy + 3);
	zoomOutB.setForeground(buttonColor);
	zoomOutB.setBackground(bkgColB);
	zoomOutB.setFont(buttonFont);
	zoomOutB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		xScl *= 0.8; yScl *= 0.8; drawBkg(); reset();
		if (running) runB.dispatchEvent(new ActionEvent(runB, ActionEvent.ACTION_PERFORMED, ""));
                repaint();
	    }
	});
	add(zoomOutB, null);
	x1 += 70 + 15;
	// speedUpB
	speedUpB.setBounds(x1, y1, 70, dy + 3);
	speedUpB.setForeground(buttonColor);
	speedUpB.setBackground(bkgColB);
	speedUpB.setFont(buttonFont);
	speedUpB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		miss++;
		slowDownB.setEnabled(true);
	    }
	});
	add(speedUpB, null);
	x1 += 70 + 5;
	// slowDownB
	slowDownB.setEnabled(false);
	slowDownB.setBounds(x1, y1, 70, dy + 3);
	slowDownB.setForeground(buttonColor);
	slowDownB.setBackground(bkgColB);
	slowDownB.setFont(buttonFont);
	slowDownB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		miss--;
                if (miss == 0) slowDownB.setEnabled(false);
	    }
	});
	add(slowDownB, null);
	fixA(0); fixA(1);
    }

    public void fixA(int n) {
	aSld.setEnabled(false);
	qSld.setEnabled(true);
	eSld.setEnabled(true);
	qmax[n] = a[n]; // q can have any value up to a
	emax[n] = 1 - qmin[n] / a[n];
	changeEll(n, ' ');
    }

    public void fixQ(int n) {
	aSld.setEnabled(true);
	qSld.setEnabled(false);
	eSld.setEnabled(true);
	amin[n] = q[n] > 0.25? q[n]: 0.25;
	emax[n] = 1 - q[n] / amax[n];
	if (emax[n] > 0.995) emax[n] = 0.995;
	amax[n] = q[n] / (1 - emax[n]);
	changeEll(n, ' ');
    }

    public void fixE(int n) {
	aSld.setEnabled(true);
	qSld.setEnabled(true);
	eSld.setEnabled(false);
	amax[n] = 100; // a can have any value
	amin[n] = qmin[n] / (1 - e[n]);
	if (amin[n] < 0.25) amin[n] = 0.25;
	qmax[n] = amax[n] * (1 - e[n]);
	qmin[n] = amin[n] * (1 - e[n]);
        changeEll(n, ' ');
    }

    // moves every slider except the one being dragged (s) to the orbit's values
    public void changeEll(int n, char s) {
        if (s != 'e') eSld.setValue((int)( e[n] / emax[n] * sMax));
        if (s != 'a') aSld.setValue((int)((a[n] - amin[n]) / (amax[n] - amin[n]) * sMax));
        if (s != 'q') qSld.setValue((int)((q[n] - qmin[n]) / (qmax[n] - qmin[n]) * sMax));
        if (s != 't')
        tSld.setValue((int)(-th0[n] / pi2 * sMax));
        repaint();
    }

    public void setControls(int n) {
        if (running) runB.dispatchEvent(new ActionEvent(runB, ActionEvent.ACTION_PERFORMED, ""));
	boolean b = n == 1;
	sliders.setVisible(b);
	e1Cb.setVisible(b);
	e2Cb.setVisible(b);
        if (n == 1) {
	    if (e1Cb.getState()) animOrbCb[0].setState(true);
	    if (e2Cb.getState()) animOrbCb[1].setState(true);
        }
	animOrbCb[0].setEnabled(n > 1 || !e1Cb.getState());
	animOrbCb[1].setEnabled(n > 1 || !e2Cb.getState());
        planetC.setVisible(b);
        b = n > 1;
	runB.setVisible(b);
	resetB.setVisible(b);
 	velTA[0].setVisible(b);
 	velTA[1].setVisible(b);
	speedUpB.setVisible(b);
        slowDownB.setVisible(b);
        // resC
        resC.setVisible(n == 3);
        drawBkg();
    }

    double vFac = 1;

    // the orbit with the longer period gets the smaller mean-anomaly step
    public void setPeriod(int n) {
        period[n] = Math.pow(a[n], 3. / 2);
	p10[0] = 0; p10[1] = 0;
        if (period[n] > period[1 - n]) { dm[1 - n] = 0.03; dm[n] = dm[1 - n] * period[1 - n] / period[n]; vFac = 996.9320676 / period[1 - n]; }
        else { dm[n] = 0.03; dm[1 - n] = dm[n] * period[n] / period[1 - n]; vFac = 996.9320676 / period[n]; }
    }

    public boolean vel10[] = new boolean[2];

    public int nSector[] = new int[2];

    public void reset() {
        drawBkg();

	for (int i = 0; i < 2; i++) {
            velText[i] = " Time<tab/>Velocity <br/> (years)<tab/>(km/s)"; velTA[i].setText(velText[i]);
	    opx[i] = q[i] * cTh0[i]; opy[i] = q[i] * sTh0[i];
	    px[i] = opx[i]; py[i] = opy[i]; m[i] = 0;
	    p10[i] = 0;
	    vel10[i] = true; nSector[i] = 0;
	    energy = vy * vy - 1 / q[i];
	    vxAtYisB = Math.sqrt(energy + Math.pow(aq[elNo] * aq[elNo] + b[elNo] * b[elNo], -0.5));
	}
        t = 0;
    }

    int area = 6, section;

    double vfD = 0.01, t = 0, px[] = new double[2], py[] = new double[2], vx, vy, vy0, vy1, energy, vxAtYisB,
    period[] = {Math.pow(a[0], 3. / 2), Math.pow(a[1], 3. / 2)};
    boolean first = true;

    double xScl = 40, yScl = 40;

    double p10[] = {0, 0};

    final static int graphx = 10, graphy = 35, graphw = 470, graphh = 470, x0 = 235, y0 = 235;

    Image bufIm, graph, graphBak, bakIm, sun, planet;

    Graphics bufImG, appG, graphG, graphBakG;

    Graphics2D bufImG2, graphG2, graphBakG2;

    public Image scaleImage(Image im, double s) {
	return im.getScaledInstance((int)(im.getWidth(null) * s), (int)(im.getHeight(null) * s), Image.SCALE_SMOOTH);
    }

    public void paint(Graphics g) {
	painting = true;
        if (first) {
	    bufIm = willFun.setImage(bW, bH);
	    graph = willFun.setImage(graphw, graphh);
	    graphBak = willFun.setImage(graphw, graphh);
	    sun = willFun.loadImage("images/sun.gif"); planet = willFun.loadImage("images/planet.gif");
	    willFun.imageWait();
	    bufImG = bufIm.getGraphics();
	    graphG = graph.getGraphics(); graphG2 = (Graphics2D)graphG; graphG2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	    graphG2.setFont(new Font("SansSerif", Font.ITALIC, 13));
	    graphBakG = graphBak.getGraphics(); graphBakG2 = (Graphics2D)graphBakG; graphBakG2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            appG = getGraphics();
            writeLabel(1);
            first = false;
	    setControls(1);
            setPeriod(0);
            setPeriod(1);
        }
	graphG.drawImage(graphBak, 0, 0, null);
        graphG.setColor(Color.yellow);
        graphG.fillRect(x0 - 2, y0 - 2, 4, 4);
	int sxp, syp, i;
        switch (page) {
        case 1:
	    writeLabel(e1Cb.getState()? 0: 1);
	    if (animOrbCb[0].getState()) drawEll(0);
	    if (animOrbCb[1].getState()) drawEll(1);
	    int ox = (int)(cTh0[elNo] * xScl * q[elNo] + sTh0[elNo] * 4),
	    oy = (int)(cTh0[elNo] * 4 - sTh0[elNo] * yScl * q[elNo]);
	    int hx = (int)(-cTh0[elNo] * xScl * aq[elNo]), hy = (int)(sTh0[elNo] * yScl * aq[elNo]);
	    graphG2.setColor(cEl[elNo]);
	    // cross at the centre of the ellipse
	    graphG2.drawLine(x0 + hx + 3, y0 - hy + 3, x0 + hx - 3, y0 - hy - 3);
	    graphG2.drawLine(x0 + hx + 3, y0 - hy - 3, x0 + hx - 3, y0 - hy + 3);
	    int ex = (int)(hx + sTh0[elNo] * 4), ey = (int)(hy + cTh0[elNo] * 4); // offset
 	    graphG2.setRenderingHints(WillFun.aaOn);
	    willFun.drawDoubleArrow(graphG2, x0 + ox, y0 - oy, x0 + ex, y0 - ey);
	    graphG2.setRenderingHints(WillFun.aaOff);	    
	    graphG2.drawString("", x0 + (ox + ex) / 2 + (int)(2 * 4 * sTh0[elNo]), y0 - (oy + ey) / 2 - (int)(2 * 4 * cTh0[elNo]) + 3);
	    int gx = (int)(sTh0[elNo] * -4), gy = (int)(cTh0[elNo] * -4);
	    int fx = (int)(sTh0[elNo] * -4 + cTh0[elNo] * xScl * q[elNo]), fy = (int)(cTh0[elNo] * -4 - sTh0[elNo] * yScl * q[elNo]);
 	    graphG2.setRenderingHints(WillFun.aaOn);
	    willFun.drawDoubleArrow(graphG2, x0 + gx, y0 - gy, x0 + fx, y0 - fy);
	    graphG2.setRenderingHints(WillFun.aaOff);
	    graphG2.drawString("", x0 + (gx + fx) / 2 - (int)(2 * 4 * sTh0[elNo]) - 3, y0 - (gy + fy) / 2 + (int)(2 * 4 * cTh0[elNo]) + 3);
            break;
        case 2:
        case 3:
            for (i = 0; i < 2; i++) {
		if (!animOrbCb[i].getState()) continue;
		sxp = (int)(xScl * opx[i]) + x0; syp = (int)(yScl * opy[i]) + y0;
		drawEll(i);
		graphG.setColor(Color.green);
		graphG.fillRect(sxp - 2, syp - 2, 4, 4);
		graphG.setColor(cEl[i]);
 		graphG2.setRenderingHints(WillFun.aaOn);
		vx = px[i] - opx[i]; vy = py[i] - opy[i]; v[i] = Math.sqrt(vx * vx + vy * vy);
		willFun.drawThinArrow(graphG, sxp, syp, sxp + (int)(vx * 50 * xScl), syp + (int)(vy * 50 * yScl - 1 / 2.));
		graphG2.setRenderingHints(WillFun.aaOff);
	    }
            break;
        case 0:
            break;
        }
	bufImG.drawImage(graph, graphx, graphy, null);
	appG.drawImage(bufIm, 0, 0, null);
	super.paint(appG); // lightweight children: text panels and sliders
        painting = false;
    }

    public void writeLabel(int i) {
        String s = "";
        q[i] = a[i] * (1 - e[i]);
	b[i] = a[i] * Math.sqrt(1 - e[i] * e[i]);
	double per = (int)(period[i] * 10) / 10.;
        s = " Properties of " + (i == 0? "orange": "green")
	    + " <br/> orbit" + ((planetChosen[elNo] > -1)? (" (" + planetName[planetChosen[elNo]] + ")"): "") + ":"
	 + " <br/> <i>a</i> (semi-major axis)<br/><tab/> = " + Double.toString((int)(a[i] * 100) / 100.) + ""
	 + " <br/> <i>q</i> (perihelion distance)<br/><tab/> = " + Double.toString((int)(q[i] * 100) / 100.) + ""
	 + " <br/> <i>e</i> (eccentricity) = " + Double.toString((int)(e[i] * 1000) / 1000.)
	 + " <br/> <i>L</i> (longitude of <i>q</i>) = " + Integer.toString((int)(-th0[i] / 3.141593 * 180)) + '°' + ""
	 + "" + Double.toString((int)((2 * a[i] - q[i]) * 100)/100.)
	 + ""
	 + " <br/> period = " + Double.toString(per) + " year" + (per != 1? "" : "") + ""
	 + (progradeDirection[i]? "prograde": "retrograde") + " orbit";
	if (i == 0) orangePropsTA.setText(s);
	else greenPropsTA.setText(s);
    }

    public void drawBkg() {
        graphBakG.setColor(Color.black);
        graphBakG.fillRect(0, 0, graphw, graphh);
	graphBakG.setColor(Color.darkGray);
        graphBakG.drawLine(x0, 0, x0, graphh); // y-axis
	graphBakG.drawLine(0, y0, graphw, y0); // x-axis
    }

    double opx[] = {0, 0}, opy[] = {0, 0}, v[] = {0, 0};

    int sx = 227, sy = 227;

    final static int nps = 100;

    public void update(Graphics g) {
	paint(g);
    }

    int xEl[][] = new int[2][nps], yEl[][] = new int[2][nps];

    public void drawEll(int no) {
 	graphG2.setRenderingHints(WillFun.aaOn);
        graphG2.setColor(cEl[no]);
        double th, r, th2;
	aq[no] = a[no] - q[no];
 	int ox = (int)(xScl * (aq[no]) * (1 - cTh0[no])),
	oy = -(int)(yScl * (aq[no]) * sTh0[no]);
	for (int j = 0; j < nps; j++) {
            th = j * 6.283 / nps;
	    th2 = th - Math.sin(2 * th) / 2;
	    r = Math.pow(Math.pow(Math.cos(th2)/a[no], 2) + Math.pow(Math.sin(th2)/b[no], 2), -0.5);
	    th2 += th0[no];
 	    xEl[no][j] = x0 + ox + (int)(xScl * (r * Math.cos(th2) - (aq[no])));
            yEl[no][j] = y0 + oy + (int)(yScl * r * Math.sin(th2));
        }
        graphG2.drawPolygon(xEl[no], yEl[no], nps);
 	graphG2.setRenderingHints(WillFun.aaOff);
    }

    double distance = 0,
    ovy = 1;

    boolean negx2 = false;

    final static int nSteps = 100, stepF = 20;

    final static double pi = 3.14159265, pi2 = pi * 2, pi4 = pi2 * 2, sectorStep = 0.62731853;

    int miss = 0; // only for speed up/slow down

    public void run() {
        int i, j;
	while (timer != null) {
            if (running) {
                t += miss + 1;
                for (j = 0; j < miss; j++) newPos();
                for (i = 0; i < 2; i++) { opx[i] = px[i]; opy[i] = py[i]; }
		newPos();
                repaint();
            }
            try { Thread.sleep(100); } catch (Exception e) {}
        }
    }

    double m[] = {0, 0}, dm[] = {2 * pi / period[0], 2 * pi / period[1]};
    int velS = 0, vel0[] = {0, 0};

    public void newPos() {
        int k;
	double d, dr, nu, r;
	boolean showVel = false;
	for (int i = 0; i < 2; i++) {
	    if (m[i] >= p10[i] && animOrbCb[i].getState())
 	    {
 		showVel = true;
                nSector[i]++;
                if (nSector[i] < 11) {
 		    graphBakG.setColor(cEl[i]);
 		    graphBakG2.setRenderingHints(WillFun.aaOn);
		    graphBakG.drawLine(x0, y0, (int)(xScl * px[i]) + x0, (int)(yScl * py[i]) + y0);
 		    graphBakG2.setRenderingHints(WillFun.aaOff);
                }
		opx[i] = px[i]; opy[i] = py[i];
	    }
            m[i] += dm[i];
            for (;m[i] > pi2; m[i] -= pi2);
	    // solve Kepler's equation E - e sin E = M by bisection
	    d = pi; dr = pi / 2;
	     for (k = 0; k < 18; k++) {
                 if (d - e[i] * Math.sin(d) > m[i]) d -= dr; else d += dr;
                 dr /= 2;
	     }
            nu = 2 * Math.atan(Math.sqrt((1 + e[i]) / (1 - e[i])) * Math.tan(d / 2));
            if (progradeDirection[i]) nu = -nu;
            r = a[i] * (1 - e[i] * e[i]) / (1 + e[i] * Math.cos(nu));
            px[i] = r * Math.cos(nu + th0[i]); py[i] = r * Math.sin(nu + th0[i]);
            if (showVel && nSector[i] < 12) {
                showVel = false;
		if (nSector[i] == 11) velS = vel0[i];
		else velS = (int)(vFac * Math.sqrt(Math.pow(opx[i] - px[i], 2) + Math.pow(opy[i] - py[i], 2)) * 10 + 0.5);
		if (nSector[i] == 1) vel0[i] = velS;
 		velText[i] = velText[i]
 		    + "" + Double.toString((int)((p10[i] / pi2 * period[i]) * 100 + 0.5) / 100.) + "<tab/>" + Double.toString(velS / 10.);
                velTA[i].setText(velText[i]);
                p10[i] += sectorStep;
                if (nSector[i] == 10) p10[i] -= 0.005;
            }
	}
    }

    public void start() {}

    public void stop() {}

    public void destroy() { timer = null; }

    public static final Frame frame = new Frame();

    public static void main(String[] args) {
        kepler applet = new kepler();
        isStandalone = true;
	frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
	frame.setTitle(apName); frame.add(applet, BorderLayout.CENTER);
        applet.init();
        applet.start();
        frame.setSize(appW, appH);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation((screenSize.width - frame.getSize().width) / 2, (screenSize.height - frame.getSize().height) / 2);
        frame.setVisible(true);
    }

    public String getAppletInfo() {
        return "Applet Information";
    }

    public String[][] getParameterInfo() {
        return null;
    }

    static
        class ML extends MouseAdapter {
	private final kepler adaptee;
	ML(kepler adaptee) { this.adaptee = adaptee; }
	public void mousePressed(MouseEvent e) {
        }
	public void mouseReleased(MouseEvent e) {
	}
    }

    static class MML extends MouseMotionAdapter {
	private final kepler adaptee;
	MML(kepler adaptee) { this.adaptee = adaptee; }
	public void mouseMoved(MouseEvent e) {
        }
        public void mouseDragged(MouseEvent e) {
	}
    }
}
