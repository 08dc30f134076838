/*
 * An exception that carries a MobileErrorCode; both code-taking constructors throw the new
 * instance themselves.
 */
package com.h3d.qqx5.model.common;

/**
 * 网络请求异常
 */
public class NetRequestException extends Exception {

	private static final long serialVersionUID = 101L;

	public MobileErrorCode mErrorCode = MobileErrorCode.Mobile_Error_Success;

	public NetRequestException() {
		super();
	}

	/**
	 * This never returns normally: it copies the message onto the shared enum constant, then
	 * throws the instance from inside the constructor.
	 */
	public NetRequestException(MobileErrorCode errorCode, String errorMsg) throws NetRequestException {
		super(errorMsg);
		mErrorCode = errorCode;
		mErrorCode.setErrorMsg(errorMsg);
		throw this;
	}

	public NetRequestException(MobileErrorCode errorCode) throws NetRequestException {
		this(errorCode, null);
	}
	
	
	public void setMobileErrorCode(MobileErrorCode code, String msg) {
		mErrorCode = code;
		mErrorCode.setErrorMsg(msg);
	}

}
