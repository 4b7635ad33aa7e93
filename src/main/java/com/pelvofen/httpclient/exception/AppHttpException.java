package com.pelvofen.httpclient.exception;

/**
 * The request did not get an answer: no network, a socket or I/O failure, or an HTTP status other
 * than 200. code is the HTTP status, or -1 when there was none.
 */
public class AppHttpException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int code;

	public AppHttpException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
