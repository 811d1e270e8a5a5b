package com.lanmetia.moneytreetv.exception;

/**
 * Thrown for a reply whose result code is not MTResultCode.SUCCESS; keeps that code.
 */
public class MTException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int mResultCode;

	public MTException(int resultCode) {
		// The code is also in the message, so a logged exception shows it without a call to
		// getResultCode().
		super("resultID=" + resultCode);
		mResultCode = resultCode;
	}

	public int getResultCode() {
		return mResultCode;
	}
}
