/*
 * Process-wide mutable settings; appContext stays null until StartBaseActivity.onCreate sets it.
 */
package com.tencent.start.uicomponent

import android.annotation.SuppressLint
import android.content.Context

/**
 * DES: 运行环境
 */
@SuppressLint("StaticFieldLeak")
object StartUiEnv {


    var appContext: Context? = null
    var tag: String = ""
    var logLevel: Int = 0

}
