/*
 * Names four dialog interface variants as plain constants without data.
 */
package com.h3d.x51app.framework.ui.dialog;

/**弹框界面类型*/
public enum X5CustomDlgUIType {
    TEENAGER,
    ACCOUNTUNBINDING,
    NOCHARACTER,
    SESSIONEXPIRED
}
