/*
 * Stand-in for the payment API's listener interface (not the real billing service).
 */
package com.nokia.payment;

public interface NPayListener {

	void productDataReceived(ProductData[] dataItems);

	void purchaseCompleted(PurchaseData purchaseData);
}
