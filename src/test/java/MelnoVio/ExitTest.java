/*
 * Follows the Exit item: the exit ad is shown, its click opens the ad link, its Option leaves the
 * MIDlet running, and its exit command ends it.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitShowsTheExitAdWhoseOptionThenExitEndsTheMidlet() {
		startAtMenu();
		MenuCanvas menu = midlet.MC;
		WrapperAd ad = midlet.wrapperAd;
		// Starting from item 1, up gives 0, then wraps to 6, then reaches 5, which is Exit.
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		waitForScreen(ad);
		waitFor("the exit ad's commands", () -> ad.optionExit != null);

		requests.clear();
		ad.commandAction(ad.click, ad);
		waitForRequest("http://ads.example/1000");
		ad.commandAction(ad.optionExit, ad);
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		ad.commandAction(ad.exit, ad);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
