/*
 * Names GVoice operation results, each with an explicit integer code from 0 to 7.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

/**
 * EBLGVoiceCode
 * 枚举EBLGVoiceCode对应
 */
public enum X5EGVoiceCodeEnum {
    EGVC_SUCC(0),//成功
    EGVC_FAIL(1),//未知
    EGVC_LAST_TASK_PROGRESSING(2),//上个语音任务还在进行中
    EGVC_GVOICE_FAIL(3),//GVOICE发生错误
    EGVC_GVOICE_FAIL_RECORDING(4),//GVOICE发生错误
    EGVC_BE_STOP_PLAY_MESSAGE(5),//被禁止发送会话信息了
    EGVC_REPORT_PLAYER_FREQ(6),//上报频繁
    EGVC_REPORT_PLAYER_OPEN(7),

    ;
    /**
     * Codes are set explicitly, so reordering the constants does not change them.
     */
    public int value;

    X5EGVoiceCodeEnum(int value) {
        this.value = value;
    }
}
