/*
 * Exposes SDK settings held by the native layer as Java calls. Each method forwards to a
 * StartNativeManager call, and values are strings addressed by a table and a key. The int getters
 * parse those strings. Callers reach a shared object through getInstance, which returns the value
 * of the lazily built mInstance.
 */
package com.tencent.start.sdk.settings;

import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.util.LazyValue;

public class CGSettings {

    /**
     * create ignores its params and builds a plain CGSettings. The class has no fields, so every
     * value it returns comes from native code.
     */
    public static LazyValue<CGSettings> mInstance = new LazyValue<CGSettings>() {
        @Override
        public CGSettings create(Object... params) {
            return new CGSettings();
        }
    };

    public static CGSettings getInstance() {
        return mInstance.get();
    }

    public int getResolutionWidth() {
        String v = StartNativeManager.nativeGetSettings("game", "width");
        // Integer.valueOf throws NumberFormatException when the native string is null or not a
        // decimal integer, and no default is applied. The same holds for height and fps.
        return Integer.valueOf(v);
    }

    public int getResolutionHeight() {
        String v = StartNativeManager.nativeGetSettings("game", "height");
        return Integer.valueOf(v);
    }

    /**
     * Width and height are two separate writes to table "game", under the keys the getters read
     * back. The result of each native call is dropped.
     */
    public void setResolution(int width, int height) {
        StartNativeManager.nativeSetSettings("game", "width", String.valueOf(width));
        StartNativeManager.nativeSetSettings("game", "height", String.valueOf(height));
    }

    public int getFps() {
        String v = StartNativeManager.nativeGetSettings("game", "fps");
        return Integer.valueOf(v);
    }

    public void setFps(int fps) {
        StartNativeManager.nativeSetSettings("game", "fps", String.valueOf(fps));
    }

    /**
     * Region lives in table "setting", not "game", under the key "region".
     */
    public String getZone() {
        return StartNativeManager.nativeGetSettings("setting", "region");
    }

    public void setZone(String zone) {
        StartNativeManager.nativeSetSettings("setting", "region", zone);
    }

    public void setLogEnable(boolean bEnable) {
        StartNativeManager.nativeSetLogEnable(bEnable);
    }

    public void setLogFileEnable(boolean bEnable) {
        StartNativeManager.nativeSetLogFileEnable(bEnable);
    }

    public void setLogLevel(int level) {
        StartNativeManager.nativeSetLogLevel(level);
    }

    /**
     * putExtra and getExtra accept any table and key, so they reach the "game" and "setting"
     * entries above as well. The boolean is whatever the native call returns.
     */
    public boolean putExtra(String table, String key, String value) {
        return StartNativeManager.nativeSetSettings(table, key, value);
    }

    public String getExtra(String table, String key) {
        return StartNativeManager.nativeGetSettings(table, key);
    }

    /**
     * The Local variants use separate native calls, nativeSetLocalSettings and
     * nativeGetLocalSettings.
     */
    public boolean putLocalExtra(String table, String key, String value) {
        return StartNativeManager.nativeSetLocalSettings(table, key, value);
    }

    public String getLocalExtra(String table, String key) {
        return StartNativeManager.nativeGetLocalSettings(table, key);
    }

    public String getGameCloudData(String dirPath, String fileName, String setting) {
        return StartNativeManager.nativeGetGameCloudSetting(dirPath, fileName, setting);
    }

    public String getErrorCodeDesc(int errCode) {
        return StartNativeManager.nativeGetErrorCodeDesc(errCode);
    }

    /**
     * This overload also passes a component id to the native lookup.
     */
    public String getErrorCodeDesc(int componentId, int errCode) {
        return StartNativeManager.nativeGetErrorCodeDesc(componentId, errCode);
    }

    public String getStartSDKHttpUA() {
        return StartNativeManager.nativeGetStartSDKHttpUA();
    }

    public String getStartSDKCommonHeaderEncryptText() {
        return StartNativeManager.nativeGetStartSDKCommonHeaderEncryptText();

    }

    /**
     * Common headers are added, removed by key, or cleared in native code, and nothing is kept on
     * the Java side.
     */
    public void addCommonHeader(String key, String value) {
        StartNativeManager.nativeAddStartCommonHeader(key, value);

    }

    public void removeCommonHeader(String key) {
        StartNativeManager.nativeRemoveStartCommonHeader(key);

    }

    public void clearCommonHeader() {
        StartNativeManager.nativeClearStartCommonHeader();

    }
}
