/*
 * Runs whole races on the running MIDlet and checks the money. The stake leaves the balance when
 * the bet is placed, a win pays back twice the stake, and each balance is saved. The tests also
 * cover auto and manual running, the full-screen ad and result page after a race, pausing while
 * the canvas is hidden, and ignoring input at another size. Screens are told apart by their flags
 * and by the colour pixel reads at a chosen point.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import ValleTor.gameResources.Background_2;
import ValleTor.gameResources.BetScreen;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.Enemy2;
import ValleTor.gameResources.FullScreenAd;
import ValleTor.gameResources.Player;

public class RaceTest {

	/**
	 * These are the colours expected at the sampled points, in the 0xRRGGBB form that pixel
	 * returns.
	 */
	static final int PAUSE = 0x505050, RESULT_PAGE = 0xF0E6C8, ORIENTATION_MESSAGE = 0x191919;

	GameCanvas gc;

	@Before
	public void inGame() {
		gc = startGame();
	}

	/** Chooses the mode, then the first stake (100) with down then OK, and waits for the start. */
	int betOnTheFirstStake(boolean manual) {
		// Right moves the mode choice to manual before OK takes it, and the caller checks gameMode
		// 1.
		if (manual) {
			press(gc, Constants.RIGHT_KEY);
		}
		press(gc, Constants.OK_KEY);
		int coins = BetScreen.coinNo_;
		// Down then OK places the bet at the stake shown and takes it from the balance at once.
		press(gc, Constants.DOWN_KEY);
		press(gc, Constants.OK_KEY);
		assertEquals(coins - 100, BetScreen.coinNo_);
		waitFor("the race to begin", () -> GameCanvas.beginGame);
		return coins - 100;
	}

	/** Waits for the race to end; the full-screen ad loaded meanwhile then shows. */
	void waitForTheEnd() {
		waitFor("the race to end", () -> GameCanvas.CurrentScreen != GameCanvas.GScreen);
		assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
	}

	/** The result page shows the outcome and the coins; the balance matches it and is saved. */
	void assertResult(int coinsAfterBet, int stake) {
		assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
		// A win adds twice the stake to the balance left after the bet. For example, 400 after a
		// 100 stake becomes 600, while a loss leaves 400.
		int coins = coinsAfterBet + (Concept.gameWin ? 2 * stake : 0);
		assertEquals(coins, BetScreen.coinNo_);
		assertEquals("" + coins, rms_counter.Get("no_of_coins"));
		assertEquals(RESULT_PAGE, pixel(gc::paint, 40, 100));
		press(gc, Constants.RIGHT_SOFT_KEY);
		waitForScreen(midlet.MC);
	}

	@Test
	public void autoRaceTakesTheStakeRunsByItselfAndShowsTheResult() throws Exception {
		gc.pointerPressed(30, 170); // the auto button, where the left bet arrow lies on the bet screen
		gc.pointerReleased(30, 170);
		assertFalse(GameCanvas.modeselection);
		assertEquals(0, GameCanvas.gameMode);
		int coins = BetScreen.coinNo_;
		// Right, left, right moves the stake up, down and up again, ending at 200, as the check
		// below shows.
		press(gc, Constants.RIGHT_KEY);
		press(gc, Constants.LEFT_KEY);
		press(gc, Constants.RIGHT_KEY);
		press(gc, Constants.DOWN_KEY);
		press(gc, Constants.OK_KEY);
		assertEquals(coins - 200, BetScreen.coinNo_);
		assertEquals("" + (coins - 200), rms_counter.Get("no_of_coins"));
		assertTrue(GameCanvas.boolready);

		waitFor("the race to begin", () -> GameCanvas.beginGame);
		gc.pointerPressed(120, 300); // where Bet was
		gc.pointerReleased(120, 300);
		// The tap where Bet was during the race takes no second stake.
		assertEquals(coins - 200, BetScreen.coinNo_);
		// The finish lane's x falls below the 240-pixel screen width as it comes on screen.
		waitFor("the finish lane to come in", () -> Concept.posfLx < 240);
		waitForTheEnd();
		gc.pointerPressed(10, 10); // the full-screen ad's close icon
		Image banner = MenuCanvas.addImg;
		MenuCanvas.addImg = null; // as while the banner ad is still on its way
		try {
			// Even with no banner to draw, the result page still paints, and a tap in its middle
			// keeps it.
			assertEquals(RESULT_PAGE, pixel(gc::paint, 40, 100));
			gc.pointerPressed(120, 200);
			assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
		} finally {
			// The banner is restored even when a check fails, since later tests share this static
			// field.
			MenuCanvas.addImg = banner;
		}
		requests.clear();
		gc.pointerPressed(235, 395); // the back image, inside the menu's bottom ad band
		waitForScreen(midlet.MC);
		midlet.MC.pointerReleased(235, 395); // the same tap's release reaches the screen now shown
		Thread.sleep(1000); // the emulator reports a request from a thread of its own
		// The release fell in the bottom ad band, but MenuCanvas acts on a release only after a
		// press of its own, so no link is opened.
		assertEquals("[]", requests.toString());
		assertResult(coins - 200, 200);
	}

	@Test
	public void manualRaceRunsWhileOkOrTheRunButtonIsHeld() throws Exception {
		int coins = betOnTheFirstStake(true);
		assertEquals(1, GameCanvas.gameMode);

		// Holding OK sets accBg to 2 and the player moves on. Releasing it sets accBg to 0, and
		// the player falls back within 300 ms.
		gc.keyPressed(Constants.OK_KEY);
		assertEquals(2, Background_2.accBg);
		int before = Player.posX;
		Thread.sleep(1000);
		int held = Player.posX;
		assertTrue(held > before);
		gc.keyReleased(Constants.OK_KEY);
		assertEquals(0, Background_2.accBg);
		Thread.sleep(300);
		assertTrue(Player.posX < held);

		// The run button sits 5 pixels above the bottom ad band at y 350.
		int runX = 235, runY = 400 - 50 - 5;
		gc.pointerPressed(runX, runY);
		assertEquals(2, Background_2.accBg);
		gc.pointerReleased(runX, runY);
		assertEquals(0, Background_2.accBg);

		waitForTheEnd();
		press(gc, Constants.DOWN_KEY); // to the close icon
		press(gc, Constants.OK_KEY);
		assertResult(coins, 100);
	}

	@Test
	public void fullScreenAdAfterARaceOpensItsLinkAndLeadsToTheResultPage() {
		// The ad must finish loading before the race so that one is shown after it.
		waitFor("a full-screen ad", () -> FullScreenAd.addImg != null);
		int coins = betOnTheFirstStake(false);
		waitForTheEnd();
		requests.clear();
		// OK on the ad opens its link and clears its image, then the result page follows.
		press(gc, Constants.OK_KEY);
		waitForRequest("http://ads.example/1000");
		assertNull(FullScreenAd.addImg);
		assertResult(coins, 100);
	}

	@Test
	public void theBetIsWonOnlyAheadOfEveryHorseAndPaysTwiceTheStakeOnce() {
		Image screen = Image.createImage(240, 400);
		// betdone holds the race timers, so only these draws move the race on.
		GameCanvas.betdone = true;
		GameCanvas.beginGame = true;
		GameCanvas.finalbetoF_ = 100;
		BetScreen.coinNo_ = 300;
		Concept.counterTimeforGame = 0;
		// The player at 100 ties hrs4x, which is no win. Once every horse is at 99, the player is
		// ahead.
		Player.posX = 100;
		Enemy2.hrs1x = Enemy2.hrs2x = Enemy2.hrs3x = 99;
		Enemy2.hrs4x = 100;
		gc.con.draw(screen.getGraphics());
		assertFalse(Concept.gameWin);
		assertEquals(300, BetScreen.coinNo_);

		Enemy2.hrs4x = 99;
		gc.con.draw(screen.getGraphics());
		// Two draws after the win pay only once: 300 + 2 * 100 = 500, not 700.
		gc.con.draw(screen.getGraphics());
		assertTrue(Concept.gameWin);
		assertEquals(500, BetScreen.coinNo_);
		assertEquals("500", rms_counter.Get("no_of_coins"));
		// These flags are static, so they are put back for the tests that follow.
		GameCanvas.beginGame = false;
		GameCanvas.betdone = false;
	}

	@Test
	public void coinBalanceAndBestScoreAreSavedAndReadBack() {
		// An empty record reads back as "", as on a first run, so the bet screen starts at 500 and
		// saves it.
		rms_counter.Set("no_of_coins", "");
		new BetScreen();
		assertEquals(500, BetScreen.coinNo_); // a first run
		assertEquals("500", rms_counter.Get("no_of_coins"));
		rms_counter.Set("no_of_coins", "1234");
		new BetScreen();
		assertEquals(1234, BetScreen.coinNo_);

		// The best score is kept as a double's text: 7.0 is read back, and gameOver writes 8.0.
		rms_counter.Set("MAXscore", "7.0");
		startGame();
		assertEquals(7.0, GameCanvas.MAXscore, 0);
		GameCanvas.score = 8;
		gc.gameOver();
		assertEquals("8.0", rms_counter.Get("MAXscore"));
	}

	@Test
	public void hiddenGameCanvasPausesTheRaceAndOkOrATapGoesOnAndAResumedMidletReturns() throws Exception {
		betOnTheFirstStake(false);
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		// Showing another screen over the race, as a call would, hides the canvas and pauses the
		// race.
		Display.getDisplay(midlet).setCurrent(new Form("A call"));
		waitFor("the race to pause", () -> !GameCanvas.beginGame);
		// Pausing and resuming the MIDlet brings back the game canvas still paused, with the pause
		// colour drawn in its middle.
		access.pauseApp();
		access.startApp();
		waitForScreen(gc);
		assertFalse(GameCanvas.beginGame);
		assertEquals(PAUSE, pixel(gc::paint, 120, 200));
		press(gc, Constants.OK_KEY);
		assertTrue(GameCanvas.beginGame);

		// After hideNotify is called directly, a tap in the middle leaves the race running.
		gc.hideNotify();
		gc.pointerPressed(120, 200);
		assertTrue(GameCanvas.beginGame);

		press(gc, Constants.RIGHT_SOFT_KEY); // leaves the race
		waitForScreen(midlet.MC);
		// With the menu shown instead, resuming returns to the menu.
		Display.getDisplay(midlet).setCurrent(new Form("A call"));
		access.pauseApp();
		access.startApp();
		waitForScreen(midlet.MC);
	}

	@Test
	public void aCanvasOfAnotherSizeShowsTheOrientationMessageAndTakesNoInput() {
		// At 400 by 240, the right key does not choose manual and the back image does not leave.
		// Only the orientation message is drawn.
		gc.sizeChanged(400, 240);
		press(gc, Constants.RIGHT_KEY);
		gc.pointerPressed(235, 395);
		assertEquals(0, GameCanvas.gameMode);
		assertSame(gc, current());
		assertEquals(ORIENTATION_MESSAGE, pixel(gc::paint, 5, 5));

		// Back at 240 by 400, the same inputs take effect.
		gc.sizeChanged(240, 400);
		press(gc, Constants.RIGHT_KEY);
		assertEquals(1, GameCanvas.gameMode);
		gc.pointerPressed(235, 395); // the back image leaves for the menu
		waitForScreen(midlet.MC);
	}
}
