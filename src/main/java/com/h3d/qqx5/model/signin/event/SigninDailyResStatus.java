/*
 * Outcome of a daily sign-in claim; ordinals run 0 to 2.
 */
package com.h3d.qqx5.model.signin.event;

public enum SigninDailyResStatus
{
    SDRS_Succ,            //成功
    SDRS_Fail,            //失败
    SDRS_Done,            //已领取
};
