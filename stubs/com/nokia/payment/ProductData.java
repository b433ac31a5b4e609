/*
 * Stand-in for the payment API's product data (not the real billing service).
 */
package com.nokia.payment;

public class ProductData {

	private final String productId;

	public ProductData(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
