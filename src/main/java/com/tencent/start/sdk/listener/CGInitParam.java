/*
 * Immutable SDK initialization settings, filled in by the nested Builder. The environment type,
 * pay channel and client type are required and go through the Builder constructor; every other
 * value starts from a default and can be changed with chained setters. build() then copies each
 * Builder value into the final fields of a new instance, and these fields are readable both
 * directly and through getters.
 */
package com.tencent.start.sdk.listener;

/**
 * @class SDK初始化参数。请直接使用 {@link CGInitParam.Builder} 构造
 */
public class CGInitParam {

    /**
     * In the Builder, the optional String values default to empty strings and supplyId defaults to
     * "start"; a field here is null only if a caller passed null explicitly.
     */
    public final int envType;                    // 环境类型
    public final String appVersion;
    public final String envParams;               // 特殊的环境参数
    public final String supplyId;
    public final String payChannel;              // 渠道信息
    public final String authInfo;                // 鉴权信息。可选
    public final String deviceId;                // 设备ID
    public final int clientType;
    public final int deviceType;
    public final String source;
    /**
     * Stays 0 unless setHttpSolution was called.
     */
    public final int httpSolution;               // HTTP方案

    /**
     * Copies the Builder's values at construction time, so later setter calls on the same Builder
     * do not change this instance.
     */
    public CGInitParam(Builder builder) {
        this.envType = builder.envType;
        this.appVersion = builder.appVersion;
        this.envParams = builder.envParams;
        this.supplyId = builder.supplyId;
        this.payChannel = builder.payChannel;
        this.authInfo = builder.authInfo;
        this.deviceId = builder.deviceId;
        this.clientType = builder.clientType;
        this.deviceType = builder.deviceType;
        this.source = builder.source;
        this.httpSolution = builder.httpSolution;
    }

    public int getEnvType() {
        return envType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getEnvParams() {
        return envParams;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getClientType() {
        return clientType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getSource() {
        return source;
    }

    public int getHttpSolution() {
        return httpSolution;
    }

    @Override
    public String toString() {
        // Joins the field values into one line, wrapping String values in single quotes; a null
        // String prints as null.
        return "CGInitParam{" +
                "envType=" + envType +
                ", appVersion='" + appVersion + '\'' +
                ", envParams='" + envParams + '\'' +
                ", supplyId='" + supplyId + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", authInfo='" + authInfo + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", clientType=" + clientType +
                ", deviceType=" + deviceType +
                ", source='" + source + '\'' +
                '}';
    }

    /**
     * @class SDK初始化参数 Builder类
     *
     * @method build 构造实例
     */
    public static class Builder {
        /**
         * Required values are final and set only by the constructor. The other fields have
         * defaults, so build() works without any setter call: new Builder(1, ch, 2).build() gives
         * supplyId "start", deviceType 0, httpSolution 0 and empty strings elsewhere.
         */
        public final int envType;
        public final String payChannel;
        public final int clientType;

        public String appVersion = "";
        public String envParams = "";
        public String supplyId = "start";
        public String authInfo = "";
        public String deviceId = "";
        public int deviceType = 0;
        public String source = "";
        public int httpSolution = 0;

        public Builder(int envType, String payChannel,
                       int clientType) {
            this.envType = envType;
            this.payChannel = payChannel;
            this.clientType = clientType;
        }

        /**
         * Each setter stores its argument without checking it and returns this, so calls can be
         * chained; calling the same setter twice keeps the last value.
         */
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setEnvParams(String envParams) {
            this.envParams = envParams;
            return this;
        }

        public Builder setSupplyId(String supplyId) {
            this.supplyId = supplyId;
            return this;
        }

        public Builder setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(int deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setHttpSolution(int httpSolution) {
            this.httpSolution = httpSolution;
            return this;
        }

        /**
         * Can be called repeatedly; each call creates a new, independent instance from the
         * Builder's current values.
         */
        public CGInitParam build() {
            return new CGInitParam(this);
        }
    }

}
