/*
 * Exposes the SDK's settings as an implementation of IStartCGSettings by forwarding nearly every
 * call to one CGSettings object fetched when this object is built. The only logic of its own is in
 * setResolution, which turns a height such as 1080 into a fixed width and height pair before
 * storing it. getResolution reads back just the stored height, so callers deal in heights on both
 * sides. The zone list is the one value taken from the native layer through StartNativeManager
 * rather than from the settings object.
 */
package com.tencent.start.sdk;

import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.settings.CGSettings;

public class StartCGSettings implements IStartCGSettings {

    /**
     * Backing settings store; every getter and setter below reads or writes through this
     * reference, so replacing it redirects all of them.
     */
    public CGSettings settings;

    public StartCGSettings() {
        // The store comes from CGSettings.getInstance() rather than being created here.
        settings = CGSettings.getInstance();
    }

    /**
     * 设置分辨率，不支持的值使用默认720p
     * @param resolution 分辨率高度
     */
    @Override
    public void setResolution(int resolution) {
        // Defaults are set before the switch so that the default branch only has to log; an
        // unknown height such as 900 still ends up as 1280x720.
        int width = 1280;
        int height = 720;
        // Each supported height maps to a 16:9 width, for example 1440 gives 2560x1440 and 2160
        // gives 3840x2160.
        switch (resolution) {
            case 576:
                width = 1024;
                height = 576;
                break;
            case 720:
                width = 1280;
                height = 720;
                break;
            case 1080:
                width = 1920;
                height = 1080;
                break;
            case 1440:
                width = 2560;
                height = 1440;
                break;
            case 2160:
                width = 3840;
                height = 2160;
                break;
            default:
                CGLogger.cglogw("Unsupported resolution " + resolution + "p using default 720p");
                break;
        }

        // Width and height are always stored together, so the settings never hold a mixed pair.
        settings.setResolution(width, height);
    }

    /**
     * 设置FPS
     * @param fps 帧率
     */
    @Override
    public void setFps(int fps) {
        settings.setFps(fps);
    }

    /**
     * 设置日志开关
     * @param enable 是否开启日志
     */
    @Override
    public void setLogEnable(boolean enable) {
        settings.setLogEnable(enable);
    }

    /**
     * 设置日志文件开关
     * @param enable 是否开启日志文件
     */
    @Override
    public void setLogFileEnable(boolean enable) {
        settings.setLogFileEnable(enable);
    }

    /**
     * 设置日志级别
     * @param level 日志级别
     */
    @Override
    public void setLogLevel(int level) {
        settings.setLogLevel(level);
    }

    /**
     * Header edits go straight to the settings object; add, remove and clear all act on the same
     * header collection there.
     */
    @Override
    public void addCommonHeader(String key, String value) {
        settings.addCommonHeader(key, value);
    }

    @Override
    public void removeCommonHeader(String key) {
        settings.removeCommonHeader(key);
    }

    @Override
    public void clearCommonHeader() {
        settings.clearCommonHeader();
    }

    /**
     * 设置游戏区域
     * @param channelId 区域ID
     */
    @Override
    public void setZone(String channelId) {
        settings.setZone(channelId);
    }

    /**
     * 获取游戏区域
     * @return 当前游戏区域
     */
    @Override
    public String getZone() {
       return settings.getZone();
    }

    /**
     * 获取游戏区域列表
     * @return 游戏区域列表
     */
    @Override
    public String getZoneList() {
        // Read from the native layer on each call instead of from the settings object that setZone
        // writes to.
        return StartNativeManager.nativeGetZones();
    }

    /**
     * 获取扩展参数
     * @param key 键
     * @param _default_ 默认值
     * @return value
     */
    @Override
    public String getExtra(String key, String _default_) {
        // The key and default are passed unchanged; which value comes back is decided by
        // CGSettings.
        return settings.getExtra(key, _default_);
    }

    /**
     * 设置扩展参数
     * @return boolean
     */
    @Override
    public boolean putExtra(String key, String value, String option) {
        return settings.putExtra(key, value, option);
    }

    /**
     * 获取本地扩展参数
     * @param key 键
     * @param _default_ 默认值
     * @return value
     */
    @Override
    public String getLocalExtra(String key, String _default_) {
        return settings.getLocalExtra(key, _default_);
    }

    /**
     * 设置本地扩展参数
     * @return boolean
     */
    @Override
    public boolean putLocalExtra(String key, String value, String option) {
        // Same contract as putExtra but routed to the local extras in CGSettings; the boolean
        // result is passed through unchanged.
        return settings.putLocalExtra(key, value, option);
    }

    @Override
    public String getErrorCodeDesc(int module, int errorCode) {
        return settings.getErrorCodeDesc(module, errorCode);
    }

    /**
     * Overload keyed by a single sub error code, as opposed to the module plus code form above.
     */
    @Override
    public String getErrorCodeDesc(int subErrorCode) {
        return settings.getErrorCodeDesc(subErrorCode);
    }

    @Override
    public int getResolution() {
        // Returns only the height half of the stored pair, matching the height argument that
        // setResolution takes.
        return settings.getResolutionHeight();
    }

    @Override
    public int getFps() {
        return settings.getFps();
    }

    @Override
    public String getStartSDKHttpUA() {
        return settings.getStartSDKHttpUA();
    }

    @Override
    public String getStartSDKCommonHeaderEncryptText() {
        return settings.getStartSDKCommonHeaderEncryptText();
    }
}
