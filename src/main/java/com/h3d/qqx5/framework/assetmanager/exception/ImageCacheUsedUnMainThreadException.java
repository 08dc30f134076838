/*
 * Unchecked exception with an optional message, so callers need no throws clause.
 */
package com.h3d.qqx5.framework.assetmanager.exception;

public class ImageCacheUsedUnMainThreadException extends RuntimeException {
	/**
	 * Leaves the message null.
	 */
	public ImageCacheUsedUnMainThreadException(){
		
	}
	public ImageCacheUsedUnMainThreadException(String string) {
		super(string);
	}
}
