/*
 * Process-wide facade that forwards network operations to a CallCenterApi supplied through
 * setCallCenter. Ins lazily builds the single instance with double-checked locking. setCallCenter
 * must run before setUserProxyAddress, SendEvent or either disconnect method, because each of them
 * dereferences mCallCenter directly. SendEvent logs the packet and turns a send result of 1 into a
 * NetRequestException carrying the network error code.
 */
package com.h3d.qqx5.model.video.nativeWrapper;

import com.h3d.qqx5.framework.callcenter.CallCenterApi;
import com.h3d.qqx5.framework.callcenter.CallCenterEventSink;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.qqx5.framework.network.NetworkListener;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.common.NetRequestException;
import com.h3d.x51gameapp.utils.LogUtils;

public class VideoWrapper implements CallCenterEventSink {
	private static VideoWrapper sVW;
	private CallCenterApi mCallCenter;
	private static final String TAG = "VideoWrapper";
	
	private VideoWrapper(){
	}
	/**
	 * The null test runs once outside the lock to skip locking on later calls, then again inside
	 * it so a thread that waited on the lock reuses the instance the first thread built.
	 */
	public static VideoWrapper Ins(){
		if(null == sVW){
			synchronized (VideoWrapper.class) {
				if(null == sVW){
					sVW = new VideoWrapper();
				}
			}
		}
		return sVW;
	}
	
	public void setCallCenter(CallCenterApi callCenter){
		this.mCallCenter = callCenter;
	}
	
	public void setUserProxyAddress(String ip, int port) {
		mCallCenter.setUserProxyAddress(ip, port);
	}

	/**
	 * 调用中心返回1表示发送失败
	 */

	public void SendEvent(BasePacket message) throws NetRequestException{
		LogUtils.log(TAG, "(SendEvent) : msg:" + message);
		// Any return value other than 1 counts as sent, and the method returns normally.
		if(1==mCallCenter.sendEvent(message)){
			throw new NetRequestException(MobileErrorCode.Mobile_Error_NetWorkErr);
		}
	}
	
	public void disConnection(){
		mCallCenter.disconnect();
	}
	
	/**
	 * 应该仅在登出时隐式切断连接
	 */
	public void disconnectWhenLogout(){
		mCallCenter.disconnectWhenLogout();
	}
	//----------------------------------------------CallCenterEventSink----------------------
	@Override
	public void handleEvent(BasePacket message) {
	}
	public void SetNetCallback(NetworkListener networkListener){

	}

	}
