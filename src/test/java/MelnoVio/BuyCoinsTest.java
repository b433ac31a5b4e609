/*
 * Drives a coin purchase from the bet screen on the running MIDlet. Each test starts on the buy
 * screen with a saved balance of 500. It sets the static NPayManager flags to pick the payment
 * outcome, then checks the next screen and the balance, both in memory and in the record store.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.nokia.payment.NPayManager;

import ValleTor.gameResources.BetScreen;
import ValleTor.gameResources.ModeSelection;

public class BuyCoinsTest {

	GameCanvas gc;

	/** In a new game, the 1000 stake above the 500 coins of a first run shows Buy; OK opens the buy screen. */
	@Before
	public void onTheBuyScreen() {
		// The balance is saved before the game starts, and the last check below confirms that the
		// bet screen picked up 500.
		toMenu();
		rms_counter.Set("no_of_coins", "500");
		gc = startGame();
		// OK accepts the highlighted mode, and the right keys then raise the stake past the
		// balance.
		press(gc, Constants.OK_KEY);
		press(gc, Constants.RIGHT_KEY);
		press(gc, Constants.RIGHT_KEY);
		press(gc, Constants.RIGHT_KEY);
		assertTrue(BetScreen.showbuy);
		assertFalse(BetScreen.showbet);
		press(gc, Constants.DOWN_KEY);
		press(gc, Constants.OK_KEY);
		assertEquals(GameCanvas.buyScreen, GameCanvas.CurrentScreen);
		assertEquals(500, BetScreen.coinNo_);
	}

	@After
	public void unpaidAndAvailable() {
		// These flags are static and outlive a test, so each test leaves a failed purchase status
		// and an available payment API for the next one.
		NPayManager.purchaseStatus = NPayManager.STATUS_FAILED;
		NPayManager.available = true;
	}

	@Test
	public void anUnpaidPurchaseReturnsToTheMenuWithTheBalanceUnchanged() {
		// With the failed status left by the @After, the purchase on the first item returns to the
		// menu and adds nothing.
		press(gc, Constants.OK_KEY);
		waitForScreen(midlet.MC);
		assertEquals(500, BetScreen.coinNo_);
		assertEquals("500", rms_counter.Get("no_of_coins"));
	}

	@Test
	public void aPaidPurchaseAddsTheCoinsSavesThemAndStartsANewGame() {
		NPayManager.purchaseStatus = NPayManager.STATUS_PAID;
		BuyCoins buy = gc.buyobj;
		// This is the middle of the buy screen's second item, the same sum tapMenuItem uses for
		// the menu. No release is sent, so the purchase is expected to start on the press.
		int y = buy.StartPosYMenuItem + buy.OneMenuHight + buy.MenuGap + buy.OneMenuHight / 2;
		gc.pointerPressed(120, y); // item 2: 500 coins
		// The mode ring, moved right when the mode was chosen, goes back left after the bet screen is reset.
		waitFor("a new game", () -> ModeSelection.modeRingPOS == GameCanvas.manualMode.getWidth() / 3);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertTrue(GameCanvas.modeselection);
		assertTrue(BetScreen.showbet);
		assertFalse(BetScreen.showbuy);
		// The 500 saved before the game plus the 500 bought.
		assertEquals(1000, BetScreen.coinNo_);
		assertEquals("1000", rms_counter.Get("no_of_coins"));
		assertSame(gc, current());
	}

	@Test
	public void withoutThePaymentApiThePlayerIsAskedToInstallIt() {
		NPayManager.available = false;
		// Down moves off the first item. With the API unavailable, an Alert replaces the buy
		// screen and no coins are added.
		press(gc, Constants.DOWN_KEY);
		press(gc, Constants.OK_KEY);
		waitFor("the install question", () -> current() instanceof Alert);
		assertEquals("Missing component", ((Alert) current()).getTitle());
		assertEquals(500, BetScreen.coinNo_);
	}
}
