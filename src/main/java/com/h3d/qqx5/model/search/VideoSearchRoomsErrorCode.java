/*
 * Outcome codes for a video room search, with success first at ordinal 0.
 */
package com.h3d.qqx5.model.search;

public enum VideoSearchRoomsErrorCode
{
    VSREC_Success,
    VSREC_UicCheckFaild;
}
