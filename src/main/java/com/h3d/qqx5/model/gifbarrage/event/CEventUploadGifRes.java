/*
 * Reply packet for a GIF upload: four numbered fields carry the result code, player id, GIF
 * sequence number and verification code, CLSID returns 62193, and toString formats those fields as
 * text.
 */
package com.h3d.qqx5.model.gifbarrage.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventUploadGifRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public long playerPstid;
    @FieldIndex(3)
    public int gifSeqNumber;
    @FieldIndex(4)
    public long verificationCode;

    @Override
    public int CLSID() {
        return 62193;
    }

    @Override
    public String toString() {
        // Labels use the m_ style names rather than the Java field names.
        return "CEventUploadGifRes{" +
                "m_res=" + result +
                "m_player_pstid=" + playerPstid +
                ", m_gif_seq_number=" + gifSeqNumber +
                ", m_verification_code=" + verificationCode +
                '}';
    }

    /**
     * No explicit values, so ordinals give the codes: GUEC_OK is 0 and GUEC_FAIL_NOT_FOLLOW is 8.
     */
    public enum GifUploadErrorCode {
        GUEC_OK,
        GUEC_FAIL_UNKNOWN,
        GUEC_FAIL_PLAYER_NOT_EXIST,
        GUEC_FAIL_NOT_IN_ROOM,
        GUEC_FAIL_ROOM_NOT_EXIST,
        GUEC_FAIL_VERIFICATION_CODE_ERROR,
        GUEC_FAIL_VERIFICATION_NOT_EXIST,
        GUEC_FAIL_GUARD_LEVEL_NOT_ENOUGH,
        GUEC_FAIL_NOT_FOLLOW
    }
}
