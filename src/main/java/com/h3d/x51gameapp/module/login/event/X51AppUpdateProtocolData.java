/*
 * Serializable holder for update-protocol settings: a version, an open switch, a list of content
 * entries and a title, tagged FieldIndex 1 to 4. It also holds a locally set HTML string outside
 * the indexed fields, and toString leaves that string out.
 */
package com.h3d.x51gameapp.module.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;
import java.util.ArrayList;

public class X51AppUpdateProtocolData implements Serializable {

    @FieldIndex(1)
    public int m_update_protocol_version;
    @FieldIndex(2)
    public boolean m_is_update_protocol_open;
    @FieldIndex(3)
    public ArrayList<X51AppUpdateProtocolContentData> m_update_protocol_contents;
    @FieldIndex(4)
    public String m_update_protocol_title;

    /**
     * Starts as an empty string rather than null, so getUpdateHtmlString returns a non-null value
     * until a caller stores null through the setter.
     */
    private String mUpdateHtmlString = "";

    public String getUpdateHtmlString() {
        return mUpdateHtmlString;
    }

    public void setUpdateHtmlString(String mUpdateHtmlString) {
        this.mUpdateHtmlString = mUpdateHtmlString;
    }

    @Override
    public String toString() {
        return "X51AppUpdateProtocolData{" +
                "m_update_protocol_version=" + m_update_protocol_version +
                ", m_is_update_protocol_open=" + m_is_update_protocol_open +
                ", m_update_protocol_contents=" + m_update_protocol_contents +
                ", m_update_protocol_title='" + m_update_protocol_title + '\'' +
                '}';
    }
}
