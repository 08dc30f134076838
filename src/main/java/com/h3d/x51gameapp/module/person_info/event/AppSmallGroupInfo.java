/*
 * Serializable record holding only a squad name string at FieldIndex 1.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppSmallGroupInfo implements Serializable{
    @FieldIndex(1)
    public String m_name;   //小队名字
}
