/*
 * Client network error kinds, each carrying a numeric value and a message slot.
 */
package com.h3d.qqx5.model.common;

public enum MobileErrorCode {

	Mobile_Error_Success(0),
	Mobile_Error_NoNetWork(1),
	Mobile_Error_Timeout(2),
	Mobile_Error_NetWorkErr(3);

	public static final int NET_ERROR = 0;
	public static final int SERVER_ERROR = 1;
	public static final int TIME_OUT = 2;
	
	public String errorMsg;
	public int value;
	
	private MobileErrorCode (int value) {
		this.value = value;
	}
	
	/**
	 * The message is stored on the shared enum constant, so every holder of that constant sees it
	 * until it is overwritten.
	 */
	public void setErrorMsg(String msg) {
		this.errorMsg = msg;
	}
}
