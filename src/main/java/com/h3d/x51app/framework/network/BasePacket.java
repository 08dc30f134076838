/*
 * Base class for packets. Subclasses report their class ID through CLSID. specifySerialId takes
 * the next serial number from RequestManager and marks it set, which isSerialIdSpecified then
 * reports. isSucess accepts only XAPER_SUCCEED's value, and needLogin defaults to false.
 */
package com.h3d.x51app.framework.network;

import app.request.RequestManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;

//继承它
public abstract class BasePacket  {
	public int serialID;
    private boolean isSerialIdSpecified = false;
	public X5ServerType serverType = X5ServerType.ST_Invalid;

	//返回包的类ID
	public abstract int CLSID();
	
	public boolean isSucess(int rd)
	{
		return rd==X5AppPocketEventResult.XAPER_SUCCEED.value;
	}

	public boolean needLogin() {
		return false;	
	}
	public byte[] byteData;

	public int flutterClsId;
	public boolean isFlutter;

	public boolean isSerialIdSpecified() {
		return this.isSerialIdSpecified;
	}

	public void specifySerialId() {
        this.serialID = RequestManager.getInstance().nextSerialId();
        this.isSerialIdSpecified = true;
    }

}
