package com.h3d.x51gameapp.presenter.log;

/**
 * Time range of logs to upload: today, yesterday, or the last week.
 */
public enum X5LogUploadEnum {

    TODAY,          // 当天日志
    YESTERDAY,      // 昨天日志
    WEEK;           // 最近一周日志
}
