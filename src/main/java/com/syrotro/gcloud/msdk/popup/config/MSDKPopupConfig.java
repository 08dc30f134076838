/*
 * Holds one popup's settings parsed from a JSON object, with integer ids mapped onto the nested
 * SceneType, WindowType, ContentType and Frequency enums and any unknown id becoming ERROR. parse
 * and fromJson build an instance through initFromJson and return null when any of the four enums
 * is ERROR. toJson writes the same keys back, so a saved set can be read again. verifyContent
 * checks the content against sig, reading and decrypting the cached file whose name getContentPath
 * derives from the enum ids and sig. compareTo orders popups for display, and clone and copyFrom
 * copy every field, including the verified flag.
 */
package com.syrotro.gcloud.msdk.popup.config;

import android.content.Context;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.utils.MSDKCryptUtils;

import java.io.File;
import java.io.IOException;

import app.popup.FileUtils2;
import app.popup.JsonUtils;
import app.popup.Logger2;
import app.popup.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.popup.Copyable;

/**
 * MSDK 弹窗配置
 */
public class MSDKPopupConfig implements Comparable, Copyable<MSDKPopupConfig> {

    /**
     * In instances returned by parse or fromJson, none of these four fields is ERROR; the no-arg
     * constructor leaves all four null until copyFrom fills them.
     */
    public SceneType sceneType;
    public ContentType contentType;
    public WindowType windowType;
    public Frequency frequency;

    /**
     * Expected MD5 hex of the content, compared case-insensitively in verifyContent; it is also
     * inserted into the cached file name and collected as the key of once-only frequency records.
     */
    public String sig = "";
    public String uri = "";
    /**
     * Larger values sort first in compareTo; publishTime breaks ties with the newer first, and
     * mergeConfigs keeps whichever copy of a scene has the larger publishTime.
     */
    public int priority = 0;
    public long publishTime = 0;
    public String checkUrl = "";
    public String reportUrl = "";
    public String nativeStyle = "";
    public long validTime = 0;
    public long expireTime = 0;

    public int popId;
    /**
     * Acts as the popup's key in PopupConfigSet.configsByKey and when merging remote and local
     * sets; defaults to "" when absent from the JSON.
     */
    public String scene;
    public String validPlatform;

    /**
     * Cleared at the start of each verifyContent call and written from the background refresh
     * thread; volatile makes the latest result visible to other threads calling isVerified.
     */
    public volatile boolean verified = false;

    /**
     * Returns null both for malformed JSON (the constructor logs and rethrows) and when any enum
     * id failed to map; only the four enum ids are required, and other missing fields take
     * defaults.
     */
    public static MSDKPopupConfig parse(String json) {
        MSDKPopupConfig config;
        try {
            config = new MSDKPopupConfig(json);
        } catch (JSONException e) {
            Logger2.error("MSDKPopupConfig.parse err: " + e);
            return null;
        }
        if (config.sceneType == SceneType.ERROR || config.windowType == WindowType.ERROR
                || config.contentType == ContentType.ERROR || config.frequency == Frequency.ERROR) {
            return null;
        }
        return config;
    }

    /**
     * Applies the same rejection rule as parse to an already parsed object;
     * PopupConfigSet.initFromArray calls it for each array entry.
     */
    public static MSDKPopupConfig fromJson(JSONObject json) {
        MSDKPopupConfig config = new MSDKPopupConfig(json);
        if (config.sceneType == SceneType.ERROR || config.windowType == WindowType.ERROR
                || config.contentType == ContentType.ERROR || config.frequency == Frequency.ERROR) {
            return null;
        }
        return config;
    }

    /**
     * RICH_TEXT and HTML need the cached file to exist, decrypt to non-empty text and hash to sig.
     * URL compares sig with the MD5 of uri. PLUGIN and ERROR always yield false. Because the flag
     * is cleared first, a missing or empty file leaves the result false.
     */
    public boolean verifyContent(final Context context) {
        verified = false;
        if (contentType == ContentType.RICH_TEXT || contentType == ContentType.HTML) {
            String filePath = getContentPath(context);
            final File file = new File(filePath);
            if (file.exists()) {
                byte[] encryptContent = FileUtils2.readFile(file);
                if (encryptContent != null && encryptContent.length > 0) {
                    // If the decrypt helper invokes this callback, it re-encrypts the plain bytes
                    // with encryptBytes and overwrites the same file, so the cached copy is
                    // rewritten in that format.
                    String content = MSDKCryptUtils.decryptRawBytes(context, encryptContent, new MSDKCryptUtils.DecryptCallback() {
                        @Override
                        public void onDecrypted(byte[] plain) {
                            String encryptContent = MSDKCryptUtils.encryptBytes(context, plain);
                            byte[] encryptBytes = encryptContent.getBytes();
                            FileUtils2.writeFile(file.getAbsolutePath(), encryptBytes);
                        }
                    });
                    if (!TextUtils.isEmpty(content)) {
                        // Both sides are lower-cased, so an upper-case sig still matches a
                        // lower-case digest.
                        verified = TextUtils.equals(sig.toLowerCase(), Md5Utils.md5(content).toLowerCase());
                    }
                }
            }
        } else if (contentType == ContentType.URL) {
            // Here the signature covers the address string itself, not the page it points to.
            verified = TextUtils.equals(sig.toLowerCase(), Md5Utils.md5(uri).toLowerCase());
        } else if (contentType == ContentType.PLUGIN) {
            // 插件内容不在此校验
        }
        return verified;
    }

    @Override
    public MSDKPopupConfig clone() {
        // Copies field by field through copyFrom, so no JSON round trip is needed.
        MSDKPopupConfig config = new MSDKPopupConfig();
        config.copyFrom(this);
        return config;
    }

    public void copyFrom(MSDKPopupConfig config) {
        popId = config.popId;
        // valueOf(id) maps back to the same constant; the source must have all four enum fields
        // set, as parse and fromJson guarantee.
        sceneType = SceneType.valueOf(config.sceneType.id);
        scene = config.scene;
        validPlatform = config.validPlatform;
        windowType = WindowType.valueOf(config.windowType.id);
        contentType = ContentType.valueOf(config.contentType.id);
        uri = config.uri;
        sig = config.sig;
        frequency = Frequency.valueOf(config.frequency.id);
        priority = config.priority;
        publishTime = config.publishTime;
        validTime = config.validTime;
        checkUrl = config.checkUrl;
        reportUrl = config.reportUrl;
        nativeStyle = config.nativeStyle;
        expireTime = config.expireTime;
        // The verification result travels with the copy, so a remote entry overwritten by a newer
        // local one also takes the local flag.
        verified = config.verified;
    }

    @Override
    public int compareTo(Object that) {
        // Sorts in descending order by subtracting this side from the other. Example:
        // this.priority 1 against 5 gives 4, so this sorts after; at equal priority, another
        // publishTime of 200 against this 100 gives 1, so this again sorts after. With equal
        // times, non-empty scenes compare in reverse string order, and an empty scene on either
        // side counts as equal.
        MSDKPopupConfig configThat = (MSDKPopupConfig) that;
        int priorityResult = configThat.priority - this.priority;
        if (priorityResult != 0) {
            return priorityResult;
        }
        long publishTimeResult = configThat.publishTime - this.publishTime;
        if (publishTimeResult == 0) {
            if (!TextUtils.isEmpty(configThat.scene) && !TextUtils.isEmpty(this.scene)) {
                return configThat.scene.compareTo(this.scene);
            } else {
                return 0;
            }
        } else {
            return (publishTimeResult > 0) ? 1 : -1;
        }
    }

    /**
     * Example: LAUNCH (1), CAN_SKIP (1), HTML (2) and sig "abc" give
     * <filesDir>/popup/html/MSDKPopup_1_1_2_abc.html. PLUGIN uses the plugin directory and .apk;
     * URL and ERROR give "". Because sig is inserted raw, pathInDir checks the result before it is
     * returned.
     */
    public String getContentPath(Context context) {
        if (contentType == ContentType.RICH_TEXT || contentType == ContentType.HTML) {
            File dir = getHtmlDir(context);
            String filePath = String.format("%s%sMSDKPopup_%d_%d_%d_%s.html",
                    dir.getAbsolutePath(), File.separator, sceneType.id, windowType.id, contentType.id, sig);
            return pathInDir(dir, filePath);
        } else if (contentType == ContentType.PLUGIN) {
            File dir = getPluginDir(context);
            String filePath = String.format("%s%sMSDKPopup_%d_%d_%d_%s.apk",
                    dir.getAbsolutePath(), File.separator, sceneType.id, windowType.id, contentType.id, sig);
            return pathInDir(dir, filePath);
        } else {
            return "";
        }
    }

    /**
     * Resolves both paths canonically and returns filePath only when it lies inside dir, so a sig
     * whose "../" parts resolve above popup/html is rejected. In that case, or on an IOException,
     * it logs and returns "".
     */
    private static String pathInDir(File dir, String filePath) {
        try {
            // The trailing separator keeps a sibling such as popup/htmlx from passing the prefix
            // test.
            String dirPath = dir.getCanonicalPath() + File.separator;
            if (new File(filePath).getCanonicalPath().startsWith(dirPath)) {
                return filePath;
            }
            Logger2.error("MSDKPopupConfig.getContentPath err: path outside of " + dir.getAbsolutePath());
        } catch (IOException e) {
            Logger2.error("MSDKPopupConfig.getContentPath err: " + e);
        }
        return "";
    }

    /**
     * Both directories sit under the app's internal files dir; deleteStaleFiles prunes only this
     * html one.
     */
    public static File getHtmlDir(Context context) {
        return new File(context.getFilesDir(), "popup/html");
    }

    public static File getPluginDir(Context context) {
        return new File(context.getFilesDir(), "popup/plugin");
    }

    /**
     * A missing key takes a default: 0 or "" for plain fields, and the enum's ERROR id for the
     * four enum fields, so a missing enum is reported as ERROR rather than as an exception.
     */
    public final void initFromJson(JSONObject json) {
        popId = JsonUtils.optInt(json, JsonKeys.KEY_POP_ID, 0);
        int sceneTypeId = JsonUtils.optInt(json, JsonKeys.KEY_SCENE_TYPE, SceneType.ERROR.id);
        sceneType = SceneType.valueOf(sceneTypeId);
        scene = JsonUtils.optString(json, JsonKeys.KEY_SCENE, "");
        validPlatform = JsonUtils.optString(json, JsonKeys.KEY_VALID_PLATFORM, "");
        int windowTypeId = JsonUtils.optInt(json, JsonKeys.KEY_POP_TYPE, WindowType.ERROR.id);
        windowType = WindowType.valueOf(windowTypeId);
        int contentTypeId = JsonUtils.optInt(json, JsonKeys.KEY_CONTENT_TYPE, ContentType.ERROR.id);
        contentType = ContentType.valueOf(contentTypeId);
        uri = JsonUtils.optString(json, JsonKeys.KEY_URI, "");
        sig = JsonUtils.optString(json, JsonKeys.KEY_SIG, "");
        int frequencyId = JsonUtils.optInt(json, JsonKeys.KEY_POP_FREQ, Frequency.ERROR.id);
        frequency = Frequency.valueOf(frequencyId);
        priority = JsonUtils.optInt(json, JsonKeys.KEY_PRIORITY, 0);
        publishTime = JsonUtils.optLong(json, JsonKeys.KEY_PUBLISH_TIME, 0L);
        checkUrl = JsonUtils.optString(json, JsonKeys.KEY_CHECK_URL, "");
        reportUrl = JsonUtils.optString(json, JsonKeys.KEY_REPORT_URL, "");
        nativeStyle = JsonUtils.optString(json, JsonKeys.KEY_NATIVE_STYLE, "");
        validTime = JsonUtils.optLong(json, JsonKeys.KEY_VALID_TIME, 0L);
        expireTime = JsonUtils.optLong(json, JsonKeys.KEY_EXPIRE_TIME, 0L);
    }

    /**
     * 获取是否已验证
     */
    public boolean isVerified() {
        return verified;
    }

    /**
     * Writes the keys initFromJson reads, with enums stored as ids; verified is not written, so a
     * reloaded config starts unverified. Any exception is logged and gives null, which makes
     * PopupConfigSet.toJsonString return "" for the whole set.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(JsonKeys.KEY_POP_ID, popId);
            obj.put(JsonKeys.KEY_SCENE_TYPE, sceneType.id);
            obj.put(JsonKeys.KEY_SCENE, scene);
            obj.put(JsonKeys.KEY_VALID_PLATFORM, validPlatform);
            obj.put(JsonKeys.KEY_POP_TYPE, windowType.id);
            obj.put(JsonKeys.KEY_CONTENT_TYPE, contentType.id);
            obj.put(JsonKeys.KEY_URI, uri);
            obj.put(JsonKeys.KEY_SIG, sig);
            obj.put(JsonKeys.KEY_POP_FREQ, frequency.id);
            obj.put(JsonKeys.KEY_PRIORITY, priority);
            obj.put(JsonKeys.KEY_PUBLISH_TIME, publishTime);
            obj.put(JsonKeys.KEY_CHECK_URL, checkUrl);
            obj.put(JsonKeys.KEY_REPORT_URL, reportUrl);
            obj.put(JsonKeys.KEY_NATIVE_STYLE, nativeStyle);
            obj.put(JsonKeys.KEY_VALID_TIME, validTime);
            obj.put(JsonKeys.KEY_EXPIRE_TIME, expireTime);
            return obj;
        } catch (Exception e) {
            Logger2.error("MSDKPopupConfig.toJsonString err: " + e.toString());
            return null;
        }
    }

    public MSDKPopupConfig() {
    }

    /**
     * 构造函数
     */
    public MSDKPopupConfig(String jsonString) throws JSONException {
        try {
            JSONObject json = new JSONObject(jsonString);
            initFromJson(json);
        } catch (JSONException e) {
            Logger2.error("MSDKPopupConfig.Constructor err: " + e.toString());
            throw e;
        }
    }

    /**
     * 构造函数
     */
    public MSDKPopupConfig(JSONObject json) {
        initFromJson(json);
    }

    /**
     * MSDK 弹窗配置 json 消息字段
     */
    public interface JsonKeys {
        // 弹窗 ID
        String KEY_POP_ID = "pop_id";

        // 弹窗场景
        String KEY_SCENE_TYPE = "scene_type";

        // 生效场景
        String KEY_SCENE = "scene";

        // 生效平台
        String KEY_VALID_PLATFORM = "valid_platform";

        // 窗口类型，见 WindowType 枚举
        String KEY_POP_TYPE = "pop_type";

        // 内容类型，见 ContentType 枚举
        String KEY_CONTENT_TYPE = "content_type";

        // 弹窗资源地址
        String KEY_URI = "uri";

        // 弹窗资源 md5 签名
        String KEY_SIG = "sig";

        // 弹窗频率，见 Frequency 枚举
        String KEY_POP_FREQ = "pop_freq";

        // 优先级，数字越大优先级越高
        String KEY_PRIORITY = "priority";

        // 发表时间
        String KEY_PUBLISH_TIME = "publish_time";

        // 联网检查地址
        String KEY_CHECK_URL = "check_url";

        // 弹窗事件上报地址
        String KEY_REPORT_URL = "report_url";

        // 原生弹窗样式
        String KEY_NATIVE_STYLE = "native_style";

        // 有效期
        String KEY_VALID_TIME = "valid_time";

        // 过期时间
        String KEY_EXPIRE_TIME = "expire_time";
    }

    /**
     * 场景类型
     */
    public enum SceneType {
        /**
         * 发生错误
         */
        ERROR(-1),
        /**
         * 默认
         */
        DEFAULT(0),
        /**
         * 启动完成
         */
        LAUNCH(1),
        /**
         * 平台登录前
         */
        BEFORE_PLATFORM_LOGIN(2),
        /**
         * 平台登录后
         */
        AFTER_PLATFROM_LOGIN(3),
        /**
         * 登录回调前
         */
        BEFORE_LOGIN_CALLBACK(4),
        /**
         * 自动登录回调前
         */
        BEFORE_AUTO_LOGIN_CALLBACK(5);

        /**
         * The integer used in the JSON and in cached file names.
         */
        public int id;

        SceneType(int id) {
            this.id = id;
        }

        /**
         * Scans the constants in order. An unmatched id such as 7 is logged and mapped to ERROR,
         * and no exception is raised.
         */
        public static SceneType valueOf(int id) throws IllegalArgumentException {
            for (SceneType scene : SceneType.values()) {
                if (scene.id == id) {
                    return scene;
                }
            }
            String s = String.format("SceneType.valueOf err: %d cannot match SceneType", id);
            Logger2.error(s);
            return ERROR;
        }
    }

    /**
     * 窗口类型
     */
    public enum WindowType {
        /**
         * 发生错误
         */
        ERROR(-1),
        /**
         * 可跳过
         */
        CAN_SKIP(1),
        /**
         * 不可跳过
         */
        NO_SKIP(2);

        public int id;

        WindowType(int id) {
            this.id = id;
        }

        /**
         * Unlike SceneType, this enum has no id 0, so a pop_type of 0 becomes ERROR and the config
         * is rejected.
         */
        public static WindowType valueOf(int id) throws IllegalArgumentException {
            for (WindowType e : WindowType.values()) {
                if (e.id == id) {
                    return e;
                }
            }
            String s = String.format("WindowType.valueOf err: %d cannot match WindowType", id);
            Logger2.error(s);
            return ERROR;
        }
    }

    /**
     * 内容类型
     */
    public enum ContentType {
        /**
         * 发生错误
         */
        ERROR(-1),
        /**
         * 富文本
         */
        RICH_TEXT(1),
        /**
         * HTML
         */
        HTML(2),
        /**
         * URL
         */
        URL(3),
        /**
         * 插件
         */
        PLUGIN(4);

        public int id;

        ContentType(int id) {
            this.id = id;
        }

        /**
         * Only ids 1 to 4 select real content types; the choice decides both the verification rule
         * and where the content file is stored.
         */
        public static ContentType valueOf(int id) throws IllegalArgumentException {
            for (ContentType e : ContentType.values()) {
                if (e.id == id) {
                    return e;
                }
            }
            String s = String.format("ContentType.valueOf err: %d cannot match ContentType", id);
            Logger2.error(s);
            return ERROR;
        }
    }

    /**
     * 弹窗频率
     */
    public enum Frequency {
        /**
         * 发生错误
         */
        ERROR(-1),
        /**
         * 仅一次
         */
        ONCE(1),
        /**
         * 总是
         */
        ALWAYS(2),
        /**
         * 有条件次数
         */
        CONDITION(3);
        public int id;

        Frequency(int id) {
            this.id = id;
        }

        /**
         * ONCE configs feed the once-only record cleanup in PopupConfigLoader; no other value is
         * used in this class.
         */
        public static Frequency valueOf(int id) throws IllegalArgumentException {
            for (Frequency e : Frequency.values()) {
                if (e.id == id) {
                    return e;
                }
            }
            String s = String.format("Frequency.valueOf err: %d cannot match Frequency", id);
            Logger2.error(s);
            return ERROR;
        }
    }
}
