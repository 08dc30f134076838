package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a session response into channel sessions (X5ChannelSessionBean) and group sessions, which
 * reuse X52MobileContentBean. It also carries a membership status and a message string.
 */
public class X52MobileSessionGroupDataBean implements Serializable {
    private List<X5ChannelSessionBean> channel_sessions;//频道会话列表
    private List<X52MobileContentBean> groups;
    /**
     * Package-private, so classes in this package can read or write it directly without the
     * setters. As an int it starts at 0, the "not joined" value in its comment.
     */
    int groups_status; //0代表未加入任何趣圈 1 代表加入了趣圈
    private String message;//返回的msg信息

    public List<X5ChannelSessionBean> getChannel_sessions() {
        return channel_sessions;
    }

    public List<X52MobileContentBean> getGroups() {
        return groups;
    }

    public int getGroups_status() {
        return groups_status;
    }

    public String getMessage() {
        return message;
    }

    public void setChannel_sessions(List<X5ChannelSessionBean> channel_sessions) {
        this.channel_sessions = channel_sessions;
    }

    public void setGroups(List<X52MobileContentBean> groups) {
        this.groups = groups;
    }

    public void setGroups_status(int groups_status) {
        this.groups_status = groups_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
