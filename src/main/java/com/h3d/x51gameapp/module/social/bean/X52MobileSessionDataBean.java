/*
 * Wraps a response: a prompt message string plus a list of X52MobileContentBean sessions. Either
 * field is null until its setter runs.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;
import java.util.List;

public class X52MobileSessionDataBean implements Serializable {

    private String message;//提示内容  中文
    private List<X52MobileContentBean> sessions;//会话列表

    public String getMessage() {
        return message;
    }

    public List<X52MobileContentBean> getSessions() {
        return sessions;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessions(List<X52MobileContentBean> sessions) {
        this.sessions = sessions;
    }
}
