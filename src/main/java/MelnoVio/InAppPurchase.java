/*
 * Drives an in-app payment manager that sells coin packs. initPaymentAPI has to run first. It
 * creates the purchase store and manager, registers this object as listener, fills the shared
 * product ids and requests product data. It then restores stored purchases, and only after that is
 * initialization marked complete. purchaseStart runs a purchase on a background thread, and the
 * result comes back through purchaseCompleted, which holds it until initialization has finished. A
 * successful purchase is mapped by BuyCoins.getCoinsSelected to a pack number, getCoins adds that
 * pack's coins to BetScreen.coinNo_, and the MIDlet switches to the game screen.
 */
package MelnoVio;

import ValleTor.gameResources.BetScreen;

import com.nokia.payment.NPayException;
import com.nokia.payment.NPayListener;
import com.nokia.payment.NPayManager;
import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

public class InAppPurchase extends Canvas implements ItemCommandListener, NPayListener, CommandListener {
		private static final int numProducts = 3;

		private StringItem[] stringItem = new StringItem[numProducts];
		/**
		 * Static, so every instance shares it. commandAction reads it in the same index order as
		 * payCmd.
		 */
		final static String[] productIds = new String[numProducts];
		private Command[] payCmd = new Command[numProducts];
		private PurchaseStore purchaseStore = null;
		NPayManager paymentManager;

		private Command backCmd;
		private PurchaseData pendingPurchase = null;
		private boolean initCompleted = false;
		private Alert alert;
		private Display display;
		private boolean renderRequested = false;
		private ApplicationMidlet  midlet; 
	    public InAppPurchase(  ApplicationMidlet  midlet) {
	    
		this.setCommandListener(this);	
		this.midlet=midlet;
	}
	   /**
	    * Requires initPaymentAPI to have run, since paymentManager is only assigned there. The
	    * only work done is the availability check, which shows the install prompt.
	    */
	   public void initTest() {
	    	 System.out.println("IN APP PURCHASE INIT()");
	    	
	   
	 	        // Check if payment manager is available on this device
	    	   if (!paymentManager.isNPayAvailable()) {
			            askForMidletInstallation();
			            return;
			        }
	          
	    }
	    public void initPaymentAPI() throws NPayException {
	        // Init purchase store
	    	  
	        purchaseStore = new PurchaseStore("NIAPExampleMIDlet");
	        paymentManager  = new NPayManager(midlet);
	        paymentManager.setNPayListener(this);

	        // Check if payment manager is available on this device
	        if (!paymentManager.isNPayAvailable()) {
	            askForMidletInstallation();
	            return;
	        }

	        // Set ids of available products
	        setProductIds();

	        // Get product data from payment server
	        try {
	            // If this request throws, the exception is printed and restoration is skipped.
	            // initCompleted then stays false, so any later purchase is only held as pending.
	            paymentManager.getProductData(productIds);

	            // Restore purchases from record store, then handle any
	            // purchase that arrived before initialization finished.
	            purchaseStore.restorePurchasesFromRecordStore(new Runnable() {
	                public void run() {
	                    initCompleted = true;
	                    if (pendingPurchase != null) {
	                        handlePurchase(pendingPurchase);
	                    }
	                }
	            });

	        } catch (NPayException e) {
	            e.printStackTrace();
	        }
	    }

	   
	    /**
	     * The alert has no timeout and waits for a choice: Install launches the payment setup, and
	     * Exit ends the MIDlet.
	     */
	    private void askForMidletInstallation() {
	        alert = new Alert("Missing component",
	                "You need to install Nokia In App Payment support to use this application!",
	                null, AlertType.CONFIRMATION);

	        final Command cmdInstallEnabler = new Command("Install", Command.OK, 1);
	        final Command cmdExit = new Command("Exit", Command.CANCEL, 2);

	        alert.addCommand(cmdInstallEnabler);
	        alert.addCommand(cmdExit);
	        alert.setTimeout(Alert.FOREVER);
	        alert.setCommandListener(new CommandListener() {
	            public void commandAction(Command c, Displayable d) {
	                if (c == cmdInstallEnabler) {
	                    try {
	                        paymentManager.launchNPaySetup();
	                    } catch (IllegalStateException e) {
	                        e.printStackTrace();
	                    } catch (ConnectionNotFoundException e) {
	                        e.printStackTrace();
	                    }

	                }
	                if (c == cmdExit) {
	                    
	                   midlet.notifyDestroyed();
	                    
	                }
	            }
	        });

	        display = Display.getDisplay(midlet);
	        display.setCurrent(alert);
	    }

	 
	    private void setProductIds() {
	  
	        // Ids are written only while the first or second slot is empty, so repeated calls keep
	        // the existing values.
	        if (productIds[0] == null || productIds[1] == null) {
	           productIds[0] = "1232143"; 
	           productIds[1] = "1232144";  
	           productIds[2] = "1232145";   
	        }
	    }

	   /**
	    * A product not seen before gets a new store entry that is declared to the store; a known
	    * one just has its data refreshed. Every entry then gets the same fixed label.
	    */
	   public void productDataReceived(ProductData[] dataItems) {
	        for (int i = 0; i < dataItems.length; i++) {
	            ProductData productData = dataItems[i];

	            PurchaseStore.ProductEntry pe = purchaseStore
	                    .getProductEntry(productData.getProductId());
	            if (pe == null) {
	                pe = PurchaseStore.ProductEntry.fromProductData(productData);
	                purchaseStore.declProduct(pe);
	            } else {
	                pe.data = productData;
	            }
	            // Set label for buy command
	            pe.productName = "Buy: " ;
	        }
	    }

	 
	    public void purchaseCompleted(PurchaseData purchaseData) {
	        // Only the latest purchase that arrives before initialization is kept; an earlier
	        // pending one is overwritten.
	        if (!initCompleted) {
	            // Store purchase data until all initialization is
	            // completed.
	            pendingPurchase = purchaseData;
	        } else {
	            handlePurchase(purchaseData);
	        }
	    }

	  
	    private void handlePurchase(PurchaseData purchaseData) {

	        // status 0 and 2 are handled as completed purchases, 1 as failure
	        if (purchaseData.getStatus() != 0
	                && purchaseData.getStatus() != 2) {
	            // Status 1 sends the user back to the menu; any other status outside 0 and 2 is
	            // ignored.
	            if (purchaseData.getStatus() == 1) {
	                Alert al = new Alert("Purchase failed", purchaseData.getMessage(), null, null);
	                al.setTimeout(Alert.FOREVER);
	                midlet.StartMenuScreen();
	            }
	           
	        } else {

	            String productId = purchaseData.getProductId();

	            // Get available credits for selected product
	            int creditsint = purchaseStore.getCredits(productId);
	            // The stored credit count for this product is read and written back unchanged.
	            purchaseStore.setCredits(productId, creditsint, null);
         	  
          	  
          	// getCoins acts only on pack numbers 1, 2 and 3.
          	int selectedMenu=BuyCoins.getCoinsSelected(productId);
          	
          
          	    
	            getCoins(selectedMenu);
	            midlet.StartGameScreen();
	            
	        }
	    }
	   
	    /**
	     * Pack 1 adds 250 coins, pack 2 adds 500 and pack 3 adds 1000, each followed by
	     * midlet.GC.betobject.setcoins(); any other value changes nothing. Buying pack 2 with 100
	     * coins leaves BetScreen.coinNo_ at 600.
	     */
	    public void getCoins(int Selectedmenu)
	    {
	    	switch(Selectedmenu)
	    	{
	    	case 1:
	    		BetScreen.coinNo_+=250;
	    		midlet.GC.betobject.setcoins();
	    		break;
	    	
	    	case 2:
	    		BetScreen.coinNo_+=500;
	    		midlet.GC.betobject.setcoins();
	    		break;
	    	case 3:
	    		BetScreen.coinNo_+=1000;
	    		midlet.GC.betobject.setcoins();
	    		break;
	    		default:
	    			break;
	    	}
	    	
	    	
	    	
	    }
	   
	    /**
	     * Maps a pay command to the product id at the same index.
	     */
	    public void commandAction(Command aCommand, Item aItem) {
	        for (int i = 0; i < payCmd.length; i++) {
	            if (aCommand == payCmd[i]) {
	                makePurchase(productIds[i]);
	            }
	        }
	    }
	    public void purchaseStart(String productId_) {
	                 makePurchase(productId_);
	              }

	   public void commandAction(Command aCommand, Displayable aDisplayable) {
	        }
	   

	 
	    /**
	     * productId is final so the anonymous thread can read it. Exceptions from purchaseProduct
	     * are only printed; the purchase result arrives through the purchaseCompleted callback.
	     */
	    private void makePurchase(final String productId) {
	        // Start the purchase on a separate thread
	    	 new Thread()
	         {
	             public void run()
	             {
	    		try {
	    			paymentManager.purchaseProduct(productId);
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    		}

	             }
	         }.start();
	    }

	   
	   protected void paint(Graphics g) {

	    }
	   
	}
