// Stand-in for the WeChat open SDK (absent): the command types answers carry (BaseResp.getType).
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;

    private ConstantsAPI() {
    }
}
