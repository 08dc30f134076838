/*
 * Lists karaoke match operations: config and question notices, rush-to-answer request, reply and
 * sync, audio upload, speech recognition, judging, gifts, star watching and GVoice info.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

/**
 * EKaraokeOperation
 * 麦序
 */
public enum X5CEventEKaraokeOperation {
    EKO_ConfigNotify,
    EKO_BeginQuestionNotify,
    EKO_RushToAnswerReq,
    EKO_RushToAnswerRsp,
    EKO_RushToAnswerSync,
    EKO_UploadAudioReq,
    EKO_StartSpeechRecongnitionNotify,
    EKO_JudgeResultSync,
    EKO_SendGift,
    EKO_SendGiftRes,
    EKO_SendGiftNotify,
    EKO_WatchStarNotify,
    EKO_SendGVoiceInfo,
    EKO_GVoiceInfoNotify
}
