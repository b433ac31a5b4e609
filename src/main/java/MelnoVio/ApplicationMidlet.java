/*
 * MIDlet entry point that builds each screen object once in its constructor and switches the
 * display between them by ScreenNo: 0 before any screen is shown, 1 for the menu, 2 for the game.
 * When ScreenNo is 0, startApp shows the ad wrapper first. The in-app payment API is set up last,
 * and its failures are only printed.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet  {
	
	static String App_ID="";
	 public static int ScreenNo;
	 public static String store;
	 GameCanvas GC;
	 MenuCanvas MC;
	 LoadingCanvas lc;
	 InAppPurchase inApp;
	 WrapperAd wrapperAd;
	
	
	 public static ApplicationMidlet Jigsaw;
	 boolean game = false;	
	 boolean menu = false;
		public ApplicationMidlet() {
			
			// Constants copies App_ID and store into final fields when it is first initialized, so
			// these must be set before that to be seen there.
			App_ID=getAppProperty("App-ID");
			store=getAppProperty("store");
			
			ScreenNo = 0; 
			Jigsaw = this;
			wrapperAd = new WrapperAd(this);
			
			lc = new LoadingCanvas(this);
			MC = new MenuCanvas(this);
			GC = new GameCanvas(this);
			 
			 inApp = new InAppPurchase(this);
			 try{
				 inApp.initPaymentAPI();
			 }catch (Exception e) {
				 System.out.println("Exception " + e);
			}

		}

		protected void destroyApp(boolean unconditional) {
			
		}

		 void StartResultAnimation() {
			
		}
		 public void iOpenUrl(String URL) {
		        System.out.println("oepn URL" + URL);
		        try 
		        { 
		            platformRequest(URL);
		        } catch (Exception e) {
		        }
		    }
		 
		void midpStop() {
			destroyApp(false);
			notifyDestroyed();
		}

		protected void pauseApp() {

		}

		public void StartMenuScreen() {
			ScreenNo = 1;
			 
			Display.getDisplay(this).setCurrent(MC);
		}

		void StartGameScreen() {
			ScreenNo = 2;
			 
			// SetInitialValue resets the game before it is shown. gameResume skips this so the
			// current game continues.
			GC.SetInitialValue();
			Display.getDisplay(this).setCurrent(GC);
		}

		void gameResume() {
			Display.getDisplay(this).setCurrent(GC);
		}

		private void lunchAdd() {
			
		}

		protected void startMainApp() {
			if (ScreenNo == 1) {
				StartMenuScreen();
			} else if (ScreenNo == 2) {
				gameResume();
			 
			} else {
				Display.getDisplay(this).setCurrent(lc);
			}
		}

		public void constructorMainApp(){
			 
		}
		public void startApp() {

			if (ScreenNo == 0) {
				
				wrapperAd.AdsForm(true);
				Display.getDisplay(this).setCurrent(wrapperAd);
			}else if (ScreenNo == 1) {
				StartMenuScreen();
			} else if (ScreenNo == 2) {
				gameResume();
			 
			} 

		}

		 
	}
