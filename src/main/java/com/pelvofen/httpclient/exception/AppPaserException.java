package com.pelvofen.httpclient.exception;

/**
 * An answer that cannot be read as the expected JSON.
 */
public class AppPaserException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppPaserException(String message) {
		super(message);
	}

	public AppPaserException(String message, Throwable cause) {
		super(message, cause);
	}
}
