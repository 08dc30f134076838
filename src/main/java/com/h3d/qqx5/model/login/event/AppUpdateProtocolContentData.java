/*
 * Holds one entry of update-protocol content as indexed fields: an integer title, text and a URL.
 * toString prints all three and quotes the two strings.
 */
package com.h3d.qqx5.model.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppUpdateProtocolContentData implements Serializable {
    @FieldIndex(1)
    public int m_title;

    @FieldIndex(2)
    public String m_text;

    @FieldIndex(3)
    public String m_url;

    @Override
    public String toString() {
        return "AppUpdateProtocolContentData{" +
                "m_title=" + m_title +
                ", m_text='" + m_text + '\'' +
                ", m_url='" + m_url + '\'' +
                '}';
    }
}
