/*
 * Shows a full-screen advert image with a close icon and turns a key press or a tap into opening
 * or dismissing it. A background thread asks GetAddsData for an ad every 10 seconds while either
 * image slot is empty. The adsReceived callback fills a spare slot first and then promotes it to
 * the slot that is shown. Opening and cancelling both switch GameCanvas to RScreen, clear the
 * shown image and call gc.gameOver(). LoadImages should run before drawing or touch handling,
 * because those use the screen size and close icons that it sets.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {
	GameCanvas gc;
	GetAddsData getAds;
	/**
	 * addImg is the ad on show; addImg1 holds a spare from a later fetch, with its URL in addURL1.
	 */
	public static Image addImg = null;
	public static Image addImg1 = null;
	public static Image close,close1;
	String addURL1 = "", addURL = "";
	ApplicationMidlet aMidlet;
	/**
	 * SelectedMenu 1 means OK opens the ad; 2 means OK dismisses it.
	 */
	int SelectedMenu = 1, MaxMenuItem = 2;
	int ScreenW, ScreenH;
	boolean screen_size = true;
	public static int GScreen=1,RScreen=2,FSAScreen=3;
	
	public static int CurrentScreen=FSAScreen;
	
	public FullScreenAd(ApplicationMidlet midlet, GameCanvas GC) {
		gc = GC;
		aMidlet = midlet;
		getAdd();
		
	}

	public void getAdd() {
		// The loop polls forever, and any exception is swallowed, so a failed fetch simply waits
		// for the next 10-second round.
		Thread t = new Thread(new Runnable() {

			public void run() {
				while (true) {
					try {
						getAd();
						Thread.sleep(10 * 1000);
					} catch (Exception ee) {
					}
				}
			}
		});
		t.start();
	}

	public void getAd() {
		// A fetch is started only while a slot is empty, so polling does nothing until the shown
		// ad is cleared.
		if (addImg == null || addImg1 == null) {
		getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW,
				ScreenH, this, Constants.AppStore,"false");

		getAds.getAdsBannerInThread();
		}
	}

	/**
	 * Stores the screen size used for centring and for the tap hit box, and loads both close icons
	 * scaled to 25x25.
	 */
	public void LoadImages(int w, int h) {
		ScreenH = h;
		ScreenW = w;
		try {

			close=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"),25,25);
			close1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"),25,25);

		} catch (Exception ee) {
			System.out.println("Full Screen Ad Image Load Error "+ee);
		}
	}

	public void DrawFullScreenAd(Graphics g) {
		try {
			// The close icon's bottom-left corner sits at y = (ScreenH - adH + closeH)/2. With
			// ScreenH 320, ad height 200 and icon height 25, that is y = 72, and the ad's top edge
			// is at 60. A null addImg lands in the catch block.
			g.drawImage(addImg, ScreenW / 2, ScreenH / 2,Graphics.VCENTER|Graphics.HCENTER);
			
			
			if (SelectedMenu == 1){
				g.drawImage(close1, 0, (ScreenH-addImg.getHeight()+close.getHeight())/2,Graphics.BOTTOM|Graphics.LEFT);
				}
			else{
				g.drawImage(close, 0, (ScreenH-addImg.getHeight()+close.getHeight())/2,Graphics.BOTTOM|Graphics.LEFT);
			
			}

		} catch (Exception e) {
			System.out.println("Exception in drawing full screen ads  - -  "
					+ e);
		}
	}

	public void keyPressed(int keyCode) {

		// Keys go to the ad menu only while GameCanvas shows FSAScreen; otherwise they are
		// forwarded to the game canvas.
		if (screen_size) {
			if (GameCanvas.CurrentScreen == GameCanvas.FSAScreen) 
				keyPresssedMenu(keyCode);
			else gc.keyPressed(keyCode);

		}
	}
	public void keyPresssedMenu(int keyCode) {
		

		
		switch (keyCode) {
	
		// With two items, up and down both toggle.
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		}

		
		
	}

	public void HandleUp() {
		if (SelectedMenu == 1)
			SelectedMenu = 2;
		else
			SelectedMenu= 1;
	}

	public void HandleDown() {
		if (SelectedMenu == 1)
			SelectedMenu = 2;
		else
			SelectedMenu= 1;
	}

	public void HandelOKKey() {
	if (SelectedMenu == 1){
		OpenAd();
	}
			else{
				CancelAd();
			}
	}

	public void pointerReleased(int x, int y) {
		// The hit box matches the drawn icon: with the numbers above, y runs from 47 to 72 and x
		// lies between 0 and close1's width. A tap anywhere else opens the ad.
		if((x < close1.getWidth()) && (x > 0) && ( y > (ScreenH-addImg.getHeight()-close.getHeight())/2 ) && (y < (ScreenH-addImg.getHeight()+close.getHeight())/2))
		{
			CancelAd();
			
		}
			else{
				OpenAd();
			}
	
	}


	public synchronized void OpenAd() {
		try {
			
			// If platformRequest throws, the screen switch, gameOver and clearing are all skipped,
			// and the ad stays up.
			aMidlet.platformRequest(addURL);
			GameCanvas.CurrentScreen=GameCanvas.RScreen;
			gc.gameOver();
			addImg=null;
		} catch (ConnectionNotFoundException ex) {
			System.out.println("Exception OpenAd "+ex);

		}
	}

	public synchronized void CancelAd() {
		GameCanvas.CurrentScreen=GameCanvas.RScreen;
		addImg=null;
		gc.gameOver();
	}

	public synchronized void adsReceived(Vector vector) {

		
		// With both slots empty, one response fills addImg1 and is then moved straight to addImg,
		// leaving addImg1 free for the next fetch as a spare.
		if(addImg1==null ){
			addImg1 = (Image) vector.elementAt(0);
			addURL1 = (String) vector.elementAt(1);
		}
		if(addImg1 != null && addImg == null){
			addImg=addImg1;
				addURL=addURL1;
				addImg1 = null;
				addURL1 = "";
		}

	}

	public void adsReceivedError(int i) {

	}

}
