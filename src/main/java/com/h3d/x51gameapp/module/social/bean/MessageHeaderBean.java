/*
 * Plain header record of seven public fields, each marked with a FieldIndex from 1 through 7 in
 * declaration order; it has no methods.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class MessageHeaderBean {
    @FieldIndex(1)
    public int code;

    @FieldIndex(2)
    public int version;

    @FieldIndex(3)
    public String payload;

    @FieldIndex(4)
    public int sequence;

    @FieldIndex(5)
    public int flags;

    @FieldIndex(6)
    public int length;

    @FieldIndex(7)
    public int checksum;

}
