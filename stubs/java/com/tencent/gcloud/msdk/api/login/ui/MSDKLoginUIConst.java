// Stand-in for the sign-in SDK (absent): the keys of a code sign-in request from the bind screen.
package com.tencent.gcloud.msdk.api.login.ui;

public class MSDKLoginUIConst {
    public static final String MSDK_LOGIN_UI_TYPE = "type";
    public static final String MSDK_LOGIN_UI_VERIFYCODE = "verifyCode";
    public static final String MSDK_LOGIN_UI_ACCOUNT = "account";
    public static final String MSDK_LOGIN_UI_ACCOUNT_TYPE = "accountType";
    public static final String MSDK_LOGIN_UI_LANGUAGE_TYPE = "langType";
    public static final String MSDK_LOGIN_UI_IS_RECEIVE_EMAIL = "isReceiveEmail";
}
