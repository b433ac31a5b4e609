package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu between the two banner ads. Help, About and Disclaimer are drawn on this canvas and
 * get its keys and taps while Currentscreen names them; they return by setting it to MScreen.
 */
public class MenuCanvas extends Canvas {

	public static Image addImg, addImg1;
	public static String addURL, addURL1;
	public static boolean isTouch = false;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int AdsHeightDisplacement;

	/**
	 * The values Currentscreen takes. Any value other than HScreen, AScreen or DScreen draws the
	 * menu and handles its keys.
	 */
	static final int MScreen = 0, HScreen = 1, AScreen = 2, DScreen = 3;
	int Currentscreen = MScreen;
	HelpScreen help;
	Aboutscreen about;
	DisclamerScreen disclamer;
	Timer RepaintTimer;
	// Set by a press on this canvas; the release of a tap pressed on another screen is ignored.
	boolean isPressed;

	String[] MenuItems = { "Start Game", "Help", "About", "Disclaimer", "Exit" };
	int MaxMenuItem = MenuItems.length;
	int SelectedItem = 1; // 0 for top ad, MaxMenuItem+1 for bottom ad
	Image MenuImage;
	Image MenuImageSelected;
	int OneMenuHight;
	int MenuGap = 8;
	int StartPosYMenuItem;
	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public MenuCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
		// The same rule as GameCanvas: short screens pull the banners in by 15 pixels.
		if (screenH <= 320) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}
		isTouch = hasPointerEvents();
		try {
			MenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2.png"), (int) (0.715625 * screenW), (int) (0.125 * screenH));
			MenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2s.png"), (int) (0.715625 * screenW), (int) (0.125 * screenH));
		} catch (Exception ex) {
		}
		OneMenuHight = MenuImage.getHeight();
		// This centres the block of items vertically. With items 50 high and a gap of 8, the block
		// is 5*50+4*8 = 282, so on a 400-high screen it starts at 200-141 = 59.
		StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
		help = new HelpScreen(this);
		about = new Aboutscreen(this);
		disclamer = new DisclamerScreen(this);
	}

	/**
	 * Help scrolls one step per repaint, so the canvas repaints on a timer while it is shown.
	 */
	protected void showNotify() {
		// Cancels any earlier timer first, so showing the canvas twice never leaves two timers
		// running.
		hideNotify();
		RepaintTimer = new Timer();
		RepaintTimer.schedule(new TimerTask() {
			public void run() {
				// Only Help needs repaints that no key or tap causes.
				if (Currentscreen == HScreen) {
					repaint();
				}
			}
		}, 100, 100);
	}

	protected void hideNotify() {
		if (RepaintTimer != null) {
			RepaintTimer.cancel();
			RepaintTimer = null;
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.drawImage(GameCanvas.menuBg, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
		// Banners first, so the back image of the screens below is drawn over the bottom one.
		if (addImg1 != null) {
			// The top banner's bottom edge is at 50 - AdsHeightDisplacement, so on short screens
			// its top 15 pixels lie above the screen.
			g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
		}
		if (addImg != null) {
			// Likewise, on short screens the bottom banner's last 15 pixels fall below the screen.
			g.drawImage(addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
		}
		if (Currentscreen == HScreen) {
			help.draw(g);
		} else if (Currentscreen == AScreen) {
			about.draw(g);
		} else if (Currentscreen == DScreen) {
			disclamer.draw(g);
		} else {
			drawMenuItem(g);
		}
	}

	void drawMenuItem(Graphics g) {
		int menuYPosition = StartPosYMenuItem;
		g.setFont(MenuFont);
		for (int i = 0; i < MaxMenuItem; i++) {
			// Items are numbered from 1 in SelectedItem, because 0 is the top ad slot.
			g.drawImage(SelectedItem == i + 1 ? MenuImageSelected : MenuImage, screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
			g.setColor(0, 0, 0);
			g.drawString(MenuItems[i], screenW / 2, menuYPosition + OneMenuHight / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
			menuYPosition = menuYPosition + MenuGap + OneMenuHight;
		}
		// A selected ad slot is marked by a bar along its inner edge.
		g.setColor(246, 234, 46);
		if (SelectedItem == 0) {
			g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
		} else if (SelectedItem == MaxMenuItem + 1) {
			g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
		}
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == HScreen) {
			help.keyPressed(keyCode);
		} else if (Currentscreen == AScreen) {
			about.keyPressed(keyCode);
		} else if (Currentscreen == DScreen) {
			disclamer.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case Constants.UP_KEY:
				// Seven positions, 0 to MaxMenuItem+1, in a ring. Up from the top ad goes to the
				// bottom ad.
				SelectedItem--;
				if (SelectedItem < 0) SelectedItem = MaxMenuItem + 1;
				break;
			case Constants.DOWN_KEY:
				SelectedItem++;
				if (SelectedItem > MaxMenuItem + 1) SelectedItem = 0;
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			default:
				break;
			}
		}
		// Repaints after every key, including keys handed to Help, About or Disclaimer.
		repaint();
	}

	/**
	 * Items 1 to 5 open Start Game, Help, About, Disclaimer and Exit; 0 and MaxMenuItem+1 open the
	 * top and bottom ads' links, numbered as Aboutscreen numbers them.
	 */
	void HandelOKKey() {
		switch (SelectedItem) {
		case 0:
			openTopURl();
			break;
		case 1:
			AppMidlet.StartGameScreen();
			break;
		case 2:
			Currentscreen = HScreen;
			break;
		case 3:
			Currentscreen = AScreen;
			break;
		case 4:
			Currentscreen = DScreen;
			break;
		case 5:
			// Exit shows the exit ad rather than ending the MIDlet here.
			AppMidlet.wrapperAd.AdsForm(false);
			Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
			break;
		default:
			// Only MaxMenuItem+1, the bottom ad, can reach this, as keys and taps keep
			// SelectedItem within 0 to MaxMenuItem+1.
			openURl(addURL1);
			break;
		}
	}

	void openTopURl() {
		openURl(addURL);
	}

	void openURl(String URL) {
		try {
			AppMidlet.platformRequest(URL);
		} catch (Exception ee) {
		}
	}

	/**
	 * Selects the item under a tap and tells whether there is one.
	 */
	boolean calculateSelectionitem(int x, int y) {
		// The ad bands are [0, 50-displacement) and [screenH-50+displacement, screenH). They are
		// tested before the items.
		if (y < 50 - AdsHeightDisplacement) {
			SelectedItem = 0;
		} else if (y >= screenH - 50 + AdsHeightDisplacement) {
			SelectedItem = MaxMenuItem + 1;
		} else if (x > (screenW - MenuImage.getWidth()) / 2 && x < (screenW + MenuImage.getWidth()) / 2
				&& y >= StartPosYMenuItem && (y - StartPosYMenuItem) % (OneMenuHight + MenuGap) < OneMenuHight
				&& (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) < MaxMenuItem) {
			SelectedItem = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
		} else {
			return false;
		}
		return true;
	}

	protected void pointerPressed(int x, int y) {
		// Set for every press, including presses handed to Help, About or Disclaimer.
		isPressed = true;
		if (Currentscreen == HScreen) {
			help.pointerPressed(x, y);
		} else if (Currentscreen == AScreen) {
			about.pointerPressed(x, y);
		} else if (Currentscreen == DScreen) {
			disclamer.pointerPressed(x, y);
		} else {
			// A press only highlights. The item is opened on release.
			calculateSelectionitem(x, y);
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		if (!isPressed) return;
		isPressed = false;
		if (Currentscreen == HScreen) {
			help.pointerReleased(x, y);
		} else if (Currentscreen == AScreen) {
			about.pointerReleased(x, y);
		} else if (Currentscreen == DScreen) {
			disclamer.pointerReleased(x, y);
		} else if (calculateSelectionitem(x, y)) {
			HandelOKKey();
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		if (Currentscreen == HScreen) {
			help.pointerDragged(x, y);
		} else if (Currentscreen == AScreen) {
			about.pointerDragged(x, y);
		} else if (Currentscreen == DScreen) {
			disclamer.pointerDragged(x, y);
		}
	}
}
