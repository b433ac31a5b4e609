/*
 * Drives the start-up ad by hand: opening its link, choosing to skip, then checking that loading
 * fetched both menu banners.
 */
package MelnoVio;

import static MelnoVio.RunningGame.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartupAdTest {

	@Test
	public void startupAdClickOpensItsLinkAndOptionSkipGoesThroughLoadingToTheMenu() {
		ApplicationMidlet midlet = start();
		WrapperAd ad = midlet.wrapperAd;
		waitForScreen(ad);
		// The commands are set after the screen shows, so poll until click exists.
		waitFor("the start-up ad's commands", () -> ad.click != null);

		ad.commandAction(ad.click, ad);
		waitForRequest("http://ads.example/1000");
		ad.commandAction(ad.optionSkip, ad);
		assertNotNull(ad.skip);
		ad.commandAction(ad.skip, ad);
		waitForScreen(midlet.lc);
		waitForScreen(midlet.MC);

		// The loading screen asked for the banners, screen width by 50, with their links.
		assertEquals(240, MenuCanvas.addImg.getWidth());
		assertEquals(50, MenuCanvas.addImg1.getHeight());
		// The stub builds each link from the app id, here 1000.
		assertEquals("http://ads.example/1000", MenuCanvas.addURL);
		assertEquals("http://ads.example/1000", MenuCanvas.addURL1);
	}
}
