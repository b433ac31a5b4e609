package MelnoVio;

import static org.junit.Assert.fail;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless emulator, as the phone
 * would, and lets the tests wait on what it shows.
 */
class RunningGame {

	/**
	 * Prefix of the emulator's message for platformRequest. The URL follows it.
	 */
	static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
	/** The links the MIDlet asked the device to open, in order. */
	static final List<String> requests = new Vector<String>();
	static ApplicationMidlet midlet;

	static synchronized ApplicationMidlet start() {
		// Only the first call starts the MIDlet. All test classes then share it and its static
		// state, so each test sets up what it relies on.
		if (midlet == null) {
			Message.addListener((level, title, text, throwable) -> {
				if (text != null && text.startsWith(REQUEST)) {
					requests.add(text.substring(REQUEST.length()));
				}
			});
			// --rms memory keeps record stores only for this JVM. The jad path comes from the
			// "jad" system property.
			Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "--resizableDevice", "240",
					"400", "MelnoVio.ApplicationMidlet", "--propertiesjad", System.getProperty("jad") });
			midlet = ApplicationMidlet.Jigsaw;
		}
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static void waitFor(String what, BooleanSupplier condition) {
		// Polls every 20 ms and fails after 60 seconds.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupted wait fails the test rather than going on.
				throw new RuntimeException(e);
			}
		}
	}

	static void waitForScreen(Displayable screen) {
		waitFor(screen.getClass().getSimpleName() + " shown", () -> current() == screen);
	}

	static void waitForRequest(String url) {
		waitFor("a request to open " + url, () -> requests.contains(url));
	}

	/** Starts the MIDlet and goes past the start-up ad with its Option then Skip, to the menu. */
	static ApplicationMidlet startAtMenu() {
		start();
		WrapperAd ad = midlet.wrapperAd;
		waitFor("the start-up ad", () -> ad.optionSkip != null);
		// Option first. Skip is one of the commands that shows.
		ad.commandAction(ad.optionSkip, ad);
		ad.commandAction(ad.skip, ad);
		waitForScreen(midlet.MC);
		return midlet;
	}

	/** Shows the menu, from wherever the game is, as its back key does. */
	static void toMenu() {
		if (midlet == null) {
			startAtMenu();
		}
		midlet.StartMenuScreen();
		// Set directly, so a test that left Help, About or Disclaimer open does not leave the menu
		// showing it.
		midlet.MC.Currentscreen = MenuCanvas.MScreen;
		waitForScreen(midlet.MC);
	}

	/** Taps the menu's n-th item (1 for Start Game) at its middle. */
	static void tapMenuItem(int n) {
		MenuCanvas mc = midlet.MC;
		// With the first item at 59, items 50 high and gap 8, item 3 is tapped at 59 + 2*58 + 25 =
		// 200.
		int y = mc.StartPosYMenuItem + (n - 1) * (mc.OneMenuHight + mc.MenuGap) + mc.OneMenuHight / 2;
		mc.pointerPressed(120, y);
		mc.pointerReleased(120, y);
	}

	/** From the menu, taps Start Game and waits for the game canvas. */
	static GameCanvas startGame() {
		toMenu();
		tapMenuItem(1);
		waitForScreen(midlet.GC);
		return midlet.GC;
	}

	/** A key as the device sends it: pressed, then released. */
	static void press(GameCanvas gc, int keyCode) {
		gc.keyPressed(keyCode);
		gc.keyReleased(keyCode);
	}

	/** The colour that painter draws at x, y on a 240x400 screen. */
	static int pixel(Consumer<Graphics> painter, int x, int y) {
		Image screen = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		painter.accept(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Alpha is masked off, so colours compare as 0xRRGGBB.
		return rgb[0] & 0xFFFFFF;
	}
}
