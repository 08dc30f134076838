/*
 * Carries the reply to setting teenager mode: a mode and an integer errorCode that is compared
 * against ErrorCode.value, from 0 for success up to 8. CLSID returns a fixed value.
 */
package com.h3d.qqx5.model.person_center.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventSetTeenagerModeRes extends BasePacket {
    public static enum ErrorCode {
        PTMEC_Success(0),
        PTMEC_Fail(1),
        PTMEC_DeviceTypeError(2),  // 设备类型错误
        PTMEC_HasSetMode(3),       // 防沉迷模式已经设置过了
        PTMEC_NotSetMode(4),       // 没有设置防沉迷模式
        PTMEC_PasswordError(5),    // 密码错误
        PTMEC_UnderAge(6),         // 未成年人
        PTMEC_OptError(7),         // 操作错误
        PTMEC_PwdErr(8),
        ;
        /**
         * Each value here matches the constant's declaration position.
         */
        public int value;

        ErrorCode(int _value) {
            value = _value;
        }
    }

    @FieldIndex(1)
    public int mode;	     // 模式

    @FieldIndex(2)
    public int errorCode;		// 错误代码

    @Override
    public int CLSID() {
        return 61267;
    }
}
