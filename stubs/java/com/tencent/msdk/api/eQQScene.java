// Stand-in for the older sign-in SDK generation (absent): where a QQ share goes.
package com.tencent.msdk.api;

public enum eQQScene {
    QQScene_Session,
    QQScene_QZone
}
