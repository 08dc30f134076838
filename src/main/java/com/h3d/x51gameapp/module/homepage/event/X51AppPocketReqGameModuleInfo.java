/*
 * Request packet with no fields, so its CLSID (56750 in X5HomePageMessageID) is all that
 * identifies it.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;

public class X51AppPocketReqGameModuleInfo extends BasePacket {

    @Override
    public int CLSID() {
        return X5HomePageMessageID.CLSID_CEventX51AppPocketReqGameModuleInfo;
    }
}
