/*
 * Stand-in for the platform's in-app payment API (not the real billing service): nothing is
 * charged. It is available and answers every purchase unpaid; only a test's own call may make it
 * answer paid or make it unavailable.
 */
package com.nokia.payment;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class NPayManager {

	public static final int STATUS_PAID = 0;
	public static final int STATUS_FAILED = 1;

	/** For tests only: the status every purchase answers with. */
	public static int purchaseStatus = STATUS_FAILED;
	/** For tests only: whether the payment API is installed. */
	public static boolean available = true;

	private NPayListener listener;

	public NPayManager(MIDlet midlet) {
	}

	public void setNPayListener(NPayListener listener) {
		this.listener = listener;
	}

	public boolean isNPayAvailable() {
		return available;
	}

	public void launchNPaySetup() throws ConnectionNotFoundException {
		throw new ConnectionNotFoundException("this stand-in has no payment installer");
	}

	public void getProductData(String[] productIds) throws NPayException {
		checkAvailable();
		ProductData[] dataItems = new ProductData[productIds.length];
		for (int i = 0; i < productIds.length; i++) {
			dataItems[i] = new ProductData(productIds[i]);
		}
		listener.productDataReceived(dataItems);
	}

	public void purchaseProduct(String productId) throws NPayException {
		checkAvailable();
		int status = purchaseStatus;
		listener.purchaseCompleted(new PurchaseData(productId, status,
				status == STATUS_PAID ? "Purchase completed" : "Purchase not paid"));
	}

	private void checkAvailable() throws NPayException {
		if (!available) {
			throw new NPayException("payment API not available");
		}
	}
}
