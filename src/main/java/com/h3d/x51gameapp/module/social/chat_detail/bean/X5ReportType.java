package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**
 * No explicit codes; the ordinal is the only number, so inserting or reordering constants shifts
 * every later one.
 */
public enum X5ReportType {
    CTRT_Invalid, // ――舉報原因―― undefined
    CTRT_Abuse,	//侮辱
    CTRT_Pornographic, //色情
    CTRT_Advertisement, // 廣告騷擾
    CTRT_NicknameInvalid, //昵稱違規
    CTRT_Political,
    CTRT_Other; // 其他
}
