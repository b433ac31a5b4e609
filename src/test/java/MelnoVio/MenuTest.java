/*
 * Exercises MenuCanvas on the running MIDlet: key wrapping through the five items and two ad
 * slots, what OK and taps open, the Help, About and Disclaimer screens with their ways back, and
 * the wrapping of their text.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

	MenuCanvas menu;

	@Before
	public void atMenu() {
		toMenu();
		menu = midlet.MC;
	}

	/** Moves the menu's selection to item n with the down key, as a player would. */
	void select(int n) {
		// Down wraps from 6 to 0, so this loop ends for any n from 0 to 6.
		while (menu.SelectedItem != n) {
			menu.keyPressed(Constants.DOWN_KEY);
		}
	}

	@Test
	public void menuKeysWrapThroughTheItemsAndAdSlotsAndOkOpensTheAdLinks() {
		select(1);
		// From 1, up gives 0. Up again goes below 0 and wraps to 6, and down then goes past 6 and
		// wraps to 0.
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(0, menu.SelectedItem);
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(6, menu.SelectedItem);
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(0, menu.SelectedItem);

		requests.clear();
		// OK on slot 0 opens the top ad's link. Up then reaches 6, whose OK opens the bottom ad's
		// link through the default case.
		menu.keyPressed(Constants.OK_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		waitFor("both ad links opened", () -> requests.size() == 2);
		assertSame(menu, current());
	}

	@Test
	public void startGameFromTheMenuShowsTheGameCanvas() {
		select(1);
		menu.keyPressed(Constants.OK_KEY);
		waitForScreen(midlet.GC);
		assertTrue(GameCanvas.modeselection);
	}

	@Test
	public void helpAboutAndDisclaimerOpenWithKeysAndGoBackWithTheRightSoftKeyAndTheBackImage() {
		int[] screens = { MenuCanvas.HScreen, MenuCanvas.AScreen, MenuCanvas.DScreen };
		for (int i = 0; i < screens.length; i++) {
			select(i + 2);
			menu.keyPressed(Constants.OK_KEY);
			assertEquals(screens[i], menu.Currentscreen);
			menu.keyPressed(Constants.RIGHT_SOFT_KEY);
			assertEquals(MenuCanvas.MScreen, menu.Currentscreen);

			// SelectedItem is kept, so OK reopens the same screen. This time it is left by the
			// back image inside the bottom ad band.
			menu.keyPressed(Constants.OK_KEY);
			menu.pointerPressed(235, 395);
			menu.pointerReleased(235, 395);
			assertEquals(MenuCanvas.MScreen, menu.Currentscreen);
		}
	}

	@Test
	public void aTapOnAnItemOpensIt() {
		// On this 400-high screen, items are 50 high with 8 between them and start at y 59, so
		// item 3's middle is y 200. (200 - 59) / 58 gives 2, which selects item 3, About.
		tapMenuItem(3);
		assertEquals(MenuCanvas.AScreen, menu.Currentscreen);
	}

	@Test
	public void aboutOpensThePrivacyPolicyWithOkOrATapOnItsLink() {
		select(3);
		menu.keyPressed(Constants.OK_KEY);
		requests.clear();
		// This tap lies 5 pixels above the bottom ad band, which starts at y 350.
		menu.pointerPressed(120, 400 - 50 - 5);
		menu.pointerReleased(120, 400 - 50 - 5);
		menu.keyPressed(Constants.OK_KEY);
		waitFor("the privacy policy opened twice", () -> requests.size() == 2);
		assertEquals(Constants.HyperLink, requests.get(0));
		assertEquals(Constants.HyperLink, requests.get(1));
	}

	@Test
	public void helpAndDisclaimerTextIsWrappedToTheScreenWithForcedBreaks() {
		// In MIDP's font constants these values mean monospace, plain and small.
		Font font = Font.getFont(32, 0, 8);
		String[] rows = DisclamerScreen.getTextRows(menu.help.HelpText, font, 240);
		assertTrue(rows[0].startsWith("How to use application"));
		String rowStarts = "";
		for (int i = 0; i < rows.length; i++) {
			rowStarts += "|" + rows[i].substring(0, 2);
			assertFalse(rows[i].indexOf('!') >= 0);
			assertTrue(rows[i], font.stringWidth(rows[i]) <= 240 || rows[i].indexOf(' ') < 0);
		}
		for (int k = 1; k <= 5; k++) {
			// rowStarts begins with the first row, so an index above 0 means each of 1. to 5.
			// starts a later row.
			assertTrue(rowStarts, rowStarts.indexOf("|" + k + ".") > 0);
		}
		String[] notice = DisclamerScreen.getTextRows(menu.disclamer.DisclaimerText, font, 240);
		assertTrue(notice.length > 1);
	}
}
