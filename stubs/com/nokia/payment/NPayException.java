/*
 * Stand-in for the payment API's exception (not the real billing service).
 */
package com.nokia.payment;

public class NPayException extends Exception {

	public NPayException(String message) {
		super(message);
	}
}
