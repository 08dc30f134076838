/*
 * Serializable carrier for review-version configuration: an iOS server address and port, plus
 * per-platform version strings that separate a review build from a release build. The fields are
 * package-private, start as null and have plain getters and setters.
 */
package com.h3d.x51gameapp.module.config;

import java.io.Serializable;

public class ReviewVersion implements Serializable {

    //(ios ip地址)
    String server_ip;
    //(ios 端口号)
    String server_port;
    //(android 版本：例如：2.0：区分审核版本号和正式版本号)
    String android_version;
    //(ios：例如：2.0：区分审核版本号和正式版本号)
    String ios_version;

    public String getAndroid_version() {
        return android_version;
    }

    public String getIos_version() {
        return ios_version;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getServer_port() {
        return server_port;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_port(String server_port) {
        this.server_port = server_port;
    }
}
