/*
 * Wraps a vendor GameWatchManager through reflection. The wrapper looks up the singleton once,
 * when the class initialises, and forwards execute(apiName, args) calls to it. If the class is
 * absent or any reflective step throws, execute returns null instead of failing.
 */
package com.tencent.repidalib.system;

import java.lang.reflect.Method;

/**
 * 这里对VIVO提供的 GameWatchManager 进行了一层简单的封装，所有方法都是调用它提供的
 * public Object[] execute(String apiName, Object... objs);
 */
class GameWatchDelegate {
    private static GameWatchDelegate sGameWatchDelegate = new GameWatchDelegate();
    private Class<?> mGwClass;
    private Method mExecute;
    private Object mGameWatchManager;

    private GameWatchDelegate() {
        try {
            mGwClass = Class.forName("com.vivo.gamewatch.common.GameWatchManager");
            Method method = mGwClass.getMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver. Any failure leaves
            // mGameWatchManager null.
            mGameWatchManager = method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static GameWatchDelegate getInstance() {
        return sGameWatchDelegate;
    }

    public Object[] execute(String apiName, Object... objs) {
        if (mGameWatchManager == null || mGwClass == null) {
            return null;
        }
        try {
            if (mExecute == null) {
                // Looked up on first use and cached. objs is passed as a single Object[] argument,
                // matching the varargs signature.
                mExecute = mGwClass.getMethod("execute", String.class, Object[].class);
            }
            Object[] result = (Object[]) mExecute.invoke(mGameWatchManager, apiName, objs);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
