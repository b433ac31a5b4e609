/*
 * Checks that a start-up ad error still lets the game pass through loading to a menu with a
 * banner.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartupAdFailsTest {

	@Test
	public void startupAdThatFailsGoesOnByItselfThroughLoadingToTheMenu() {
		ApplicationMidlet midlet = start();
		midlet.wrapperAd.adsReceivedError(1);
		waitForScreen(midlet.lc);
		waitForScreen(midlet.MC);
		assertNotNull(MenuCanvas.addImg);
	}
}
