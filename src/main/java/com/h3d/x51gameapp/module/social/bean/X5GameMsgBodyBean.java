/*
 * Holds a message body as three independent strings (raw game content, an attached resource URL
 * and display text), any of which may be null. Nothing here derives one from another.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5GameMsgBodyBean implements Serializable {
    private String raw_msg;//游戏原始消息内容
    private String res_url; //消息附带资源，媒体等
    private String text;//文本消息

    public String getRaw_msg() {
        return raw_msg;
    }

    public String getRes_url() {
        return res_url;
    }

    public String getText() {
        return text;
    }

    public void setRaw_msg(String raw_msg) {
        this.raw_msg = raw_msg;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public void setText(String text) {
        this.text = text;
    }
}
