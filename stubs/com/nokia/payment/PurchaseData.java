/*
 * Stand-in for the payment API's purchase result (not the real billing service). Status 0 is a
 * paid purchase, 1 a failed one.
 */
package com.nokia.payment;

public class PurchaseData {

	private final String productId;
	private final int status;
	private final String message;

	public PurchaseData(String productId, int status, String message) {
		this.productId = productId;
		this.status = status;
		this.message = message;
	}

	public String getProductId() {
		return productId;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
