/*
 * Per-module entry holding an id and an open flag, both serialized.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketGameModuleTime {

    @FieldIndex(1)
    public int m_id;

    @FieldIndex(2)
    public int m_open_flag;
}
