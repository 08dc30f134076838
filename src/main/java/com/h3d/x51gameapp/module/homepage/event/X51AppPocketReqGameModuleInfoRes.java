/*
 * Reply to X51AppPocketReqGameModuleInfo under CLSID 56751, carrying one serialized map of
 * X5AppPocketGameModuleTime entries as field 1.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.HashMap;

public class X51AppPocketReqGameModuleInfoRes extends BasePacket {
    /**
     * The field starts null and no default map is created here, so readers must handle null.
     */
    @FieldIndex(1)
    public HashMap<Integer, X5AppPocketGameModuleTime> timeMap;
    @Override
    public int CLSID() {
        return X5HomePageMessageID.CLSID_CEventX51AppPocketReqGameModuleInfoRes;
    }
}
