/*
 * Outcome of an accumulated sign-in claim; ordinals run 0 to 2.
 */
package com.h3d.qqx5.model.signin.event;

public enum SigninAccumulateResStatus
{
    SARS_Succ,            //成功
    SARS_Fail,            //失败
    SARS_Done,            //已领取
}
