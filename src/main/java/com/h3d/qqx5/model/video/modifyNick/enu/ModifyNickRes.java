/*
 * Enumerates the results of a nickname change: success, the reasons it can be refused, and an
 * unknown fallback.
 */
package com.h3d.qqx5.model.video.modifyNick.enu;

public enum ModifyNickRes {
    MNR_Success,
    MNR_NullNickname,
    MNR_InvalidNickname,
    MNR_RepeatNickname,
    MNR_NotPureVideoRole,
    MNR_NoRole,
    MNR_PlayerNameNotSet,
    MNR_NickDirty,
    MNR_UicForbid,
	MNR_UNKNOWN,
}
