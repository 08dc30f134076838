/*
 * Checked exception that stores its text in the public msg field, so getMessage() returns null.
 */
package com.h3d.qqx5.model.video.exception;

public class PrivateChatTooFrequentException extends Exception{

	private static final long serialVersionUID = -4254265244179901879L;
	
	public String msg;
	
	public PrivateChatTooFrequentException(String msg){
		this.msg = msg;
	}

}
