/*
 * Plain class, not a packet, with an int number at FieldIndex 1 and text at 2.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class EventNoteBean {
    @FieldIndex(value = 2)
    public String text;
    @FieldIndex(value = 1)
    public int number;
}
