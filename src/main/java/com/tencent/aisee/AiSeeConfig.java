/*
 * Holds one configuration object: identity values (user, app, version, platform), a public key and
 * service id, display options, permission flags, an attachment path and a map of custom string
 * properties. The nested Builder collects these values, starting from defaults, through chained
 * setters, and build() hands all of them to the constructor in one call. After construction only
 * appId, userId and the debug flag have setters, though every public field can still be assigned
 * directly. The properties map is passed by reference, so a config and the builder that made it
 * share one map.
 */
package com.tencent.aisee;

import java.util.HashMap;
import java.util.Map;

public class AiSeeConfig {

    /**
     * Not passed through the constructor or the builder, so every built config starts with false
     * until setDebugMode is called.
     */
    public boolean isDebugMode = false; // 是否调试模式


    public String userId; // 用户id
    public String appId; // App Id
    public String appVersion; // 应用版本号
    public int platformId; // 联登平台标识

    public String publicKey; // 公钥
    public int serviceId; // 投诉建议serviceId
    public int mode; // 显示模式
    public String widget; // 是否开启快捷入口，有效值：on off
    public String bulletin; // 公告开关，有效值：on off
    public String locale; // 显示语言
    public boolean canInvokeShake = false; // 是否允许摇一摇。
    public boolean canScreenshot = false; // 是否允许截屏
    public boolean autoUploadAttach = false; // 是否自动上传附件

    public String attachFilePath; // 附件文件路径
    /**
     * Final fixes only the reference; the map's contents can still change, and when built by a
     * Builder it is the same map that builder keeps adding to.
     */
    public final Map<String, String> properties; // 自定义信息


    /**
     * Assigns each argument as given with no checks, so null strings and a null map are accepted.
     */
    public AiSeeConfig(String userId, String appId, String appVersion, int platformId, String publicKey, int serviceId,
        int mode, String widget, String bulletin, String locale, boolean canInvokeShake, boolean canScreenshot,
        boolean autoUploadAttach, String attachFilePath, Map<String, String> properties) {
        this.userId = userId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.platformId = platformId;

        this.publicKey = publicKey;
        this.serviceId = serviceId;

        this.mode = mode;
        this.widget = widget;
        this.bulletin = bulletin;
        this.locale = locale;
        this.canInvokeShake = canInvokeShake;
        this.canScreenshot = canScreenshot;
        this.autoUploadAttach = autoUploadAttach;

        this.attachFilePath = attachFilePath;
        this.properties = properties;
    }



    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAttachFilePath() {
        return attachFilePath;
    }

    public String getBulletin() {
        return bulletin;
    }

    public String getLocale() {
        return locale;
    }

    public int getMode() {
        return mode;
    }

    public int getPlatformId() {
        return platformId;
    }

    /**
     * Returns the live map, so callers can change this config's properties through it.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWidget() {
        return widget;
    }

    public boolean isAutoUploadAttach() {
        return autoUploadAttach;
    }

    public boolean isCanInvokeShake() {
        return canInvokeShake;
    }

    public boolean isCanScreenshot() {
        return canScreenshot;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public String userId; // 用户id
        public String appId; // App Id
        public String appVersion; // 应用版本号
        /**
         * Builder defaults are platform and service ids 0, mode 1, widget and bulletin "off",
         * locale "zh-hans" and all three flags false; string fields without a default stay null
         * unless set.
         */
        public int platformId = 0; // 联登平台标识

        public String publicKey; // 公钥
        public int serviceId = 0; // 投诉建议serviceId
        public int mode = 1; // 显示模式
        public String widget = "off"; // 是否开启快捷入口，有效值：on off，默认为off
        public String bulletin = "off";
        public String locale = "zh-hans";
        public boolean canInvokeShake = false; // 是否允许摇一摇。
        public boolean canScreenshot = false; // 是否允许截屏，默认为false
        public boolean autoUploadAttach = false; // 是否自动上传附件

        public String attachFilePath; // 附件文件路径
        /**
         * Created once per builder, and build() passes this same instance, so an addProperty call
         * after build also changes the properties of every config this builder already built.
         */
        public final Map<String, String> properties = new HashMap<>();


        /**
         * Maps true to mode 1 and false to mode 0; mode(int) writes the same field, so the last
         * call wins. For example, onlyFeedback(false).mode(2) leaves mode at 2.
         */
        public Builder onlyFeedback(boolean isOnlyFeedback) {
            if (isOnlyFeedback) {
                mode = 1;
            } else {
                mode = 0;
            }

            return this;
        }

        /**
         * Turns the boolean into the "on" or "off" string form that the bulletin field holds.
         */
        private Builder bulletinToggle(boolean bulletin) {
            if (bulletin) {
                this.bulletin = "on";
            } else {
                this.bulletin = "off";
            }

            return this;
        }

        /**
         * Same conversion as bulletinToggle, applied to the widget field.
         */
        private Builder widgetToggle(boolean widget) {
            if (widget) {
                this.widget = "on";
            } else {
                this.widget = "off";
            }

            return this;
        }

        private Builder canScreenshot(boolean canScreenshot) {
            this.canScreenshot = canScreenshot;
            return this;
        }

        private Builder autoUploadAttach(boolean autoUploadAttach) {
            this.autoUploadAttach = autoUploadAttach;
            return this;
        }

        private Builder attachFilePath(String attachFilePath) {
            this.attachFilePath = attachFilePath;
            return this;
        }


        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }


        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder platformId(int platformId) {
            this.platformId = platformId;
            return this;
        }

        public Builder publicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder serviceId(int serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder canInvokeShake(boolean canInvokeShake) {
            this.canInvokeShake = canInvokeShake;
            return this;
        }

        /**
         * A repeated key replaces the earlier value, as HashMap does; null keys and values are
         * stored as well.
         */
        public Builder addProperty (String key, String value) {
            this.properties.put(key, value);
            return this;
        }

        /**
         * Reads the builder's values at call time, so the builder can be reused and each build
         * gives a new config with the strings and flags as they are then, but all share one
         * properties map.
         */
        public AiSeeConfig build() {
            return new AiSeeConfig(userId, appId, appVersion, platformId, publicKey, serviceId,
                    mode, widget, bulletin, locale, canInvokeShake, canScreenshot, autoUploadAttach,
                    attachFilePath, properties);
        }
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * The only way to turn debug mode on, since neither the constructor nor the builder sets it.
     */
    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
