/*
 * Stand-in for the ad library's request (not the real ad service): no ad server is asked. On its
 * own thread it answers with a blank banner of the size asked and a link, or with an error when
 * the size asked is not positive.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

	public static final int ERROR_SIZE = 1;

	private final String appId;
	private final int width;
	private final int height;
	private final AddsResponce listener;

	public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
			String store, String onWrapper) {
		this.appId = appId;
		this.width = width;
		this.height = height;
		this.listener = listener;
	}

	public void getAdsBannerInThread() {
		new Thread() {
			public void run() {
				if (width <= 0 || height <= 0) {
					listener.adsReceivedError(ERROR_SIZE);
					return;
				}
				Vector adData = new Vector();
				adData.addElement(Image.createImage(width, height));
				adData.addElement("http://ads.example/" + appId);
				listener.adsReceived(adData);
			}
		}.start();
	}
}
