/*
 * Chooses whether show() styles and binds one button or two.
 */
package com.h3d.x51app.framework.ui.dialog;

/**弹框按钮数量类型*/
public enum X5CustomDlgType {
    CDT_ONE_BTN,
    CDT_TWO_BTN
}
