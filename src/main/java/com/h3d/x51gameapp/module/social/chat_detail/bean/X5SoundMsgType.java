package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**
 * Stored by ordinal in mSoundState, so keep this order.
 */
public enum  X5SoundMsgType {
    TATE_WEIDU0,//未读
    STATE_YIDU,//已读
    STATE_ZHUAN;//播放中
}
