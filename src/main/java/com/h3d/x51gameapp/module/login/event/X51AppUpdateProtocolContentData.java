/*
 * Plain serializable record for one entry of update-protocol content, with an int title, a text
 * and a URL. Its fields carry FieldIndex positions 1 to 3.
 */
package com.h3d.x51gameapp.module.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class X51AppUpdateProtocolContentData implements Serializable {
    @FieldIndex(1)
    public int m_title;
    @FieldIndex(2)
    public String m_text;
    @FieldIndex(3)
    public String m_url;

    @Override
    public String toString() {
        return "X51AppUpdateProtocolContentData{" +
                "m_title=" + m_title +
                ", m_text='" + m_text + '\'' +
                ", m_url='" + m_url + '\'' +
                '}';
    }
}
