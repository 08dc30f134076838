/*
 * Lists the outcomes of the nickname check made at login: one success and three kinds of failure.
 */
package com.h3d.qqx5.model.video.modifyNick.enu;

public enum CheckNickOnLoginStatus {
    CNOLS_Succ,
    CNOLS_Fail,
    CNOLS_Fail_Unknown,
    CNOLS_Fail_No_Video_Account
}
