/*
 * Result codes for a global PK event; success has ordinal 0.
 */
package com.h3d.qqx5.model.video.swig;

public enum GlobalPkEventErrorCode
{
	GPEEC_SUCC,
	GPEEC_ERROR,
	GPEEC_HandInvite,
	GPEEC_InPking
}
