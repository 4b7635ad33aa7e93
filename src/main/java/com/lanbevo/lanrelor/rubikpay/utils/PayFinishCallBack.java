/*
 * Receives a payment outcome as an int status code.
 */
package com.lanbevo.lanrelor.rubikpay.utils;

public interface PayFinishCallBack {
	/**
	 * Callers in this code pass 0, 1 or -1.
	 */
	public void loadFinish(int status);
}
