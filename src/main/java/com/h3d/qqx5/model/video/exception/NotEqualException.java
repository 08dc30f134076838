/*
 * Unchecked exception whose text becomes the RuntimeException message.
 */
package com.h3d.qqx5.model.video.exception;

public class NotEqualException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotEqualException(String msg) {
		super(msg);
	}
}
