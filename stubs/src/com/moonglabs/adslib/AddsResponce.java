/*
 * Stand-in for the ad library's listener interface (not the real ad service): the game's ad
 * screens implement it and GetAddsData answers them through it.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/** Element 0 is the ad Image, element 1 the link it opens. */
	void adsReceived(Vector adData);

	void adsReceivedError(int errorCode);
}
