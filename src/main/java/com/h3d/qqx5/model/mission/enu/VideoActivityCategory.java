/*
 * Names the kinds of video activity, including daily, web and mobile ones.
 */
package com.h3d.qqx5.model.mission.enu;

public enum VideoActivityCategory {
    VAC_NormalActivity,
    VAC_DailyActivity,  // 每日活动
    VAC_NormalActivityWeb,   //web
    VAC_DevActivity,
    VAC_MobileActivity;   //移动端
}
