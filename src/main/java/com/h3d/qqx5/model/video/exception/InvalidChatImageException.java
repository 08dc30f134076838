/*
 * Checked exception that keeps its text only in public msg, so getMessage() stays null.
 */
package com.h3d.qqx5.model.video.exception;

public class InvalidChatImageException extends Exception{

	private static final long serialVersionUID = -1048934588309056847L;

	public InvalidChatImageException(String msg){
		this.msg = msg;
	}
	
	public String msg;
}
