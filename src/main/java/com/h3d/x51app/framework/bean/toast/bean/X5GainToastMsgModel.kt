/*
 * One line of a gain toast: the message text plus an optional id, color and hold-position flag.
 */
package com.h3d.x51app.framework.bean.toast.bean

data class X5GainToastMsgModel(var msg_id: String?, var msg: String, var color: String?, var isHoldPosition: Boolean?)
