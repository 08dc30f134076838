// Stand-in for the older sign-in SDK generation (absent): tells whether calls go through its native
// (C++) layer, which is not in this program.
package com.tencent.msdk.api.refactor;

public class Router {
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public boolean runCppCode() {
        return false;
    }
}
