/*
 * Packet carrying a ban notice: a title and text, two integer times and two URL strings. The
 * framework identifies it by its CLSID value.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class BanNotifyEvent extends BasePacket{

    /**
     * CLSID returns this value; each packet class here uses its own distinct constant.
     */
    private static final int CLS_ID = 0xDD61;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    @FieldIndex(value = 1)
    public String m_title;

    @FieldIndex(value = 2)
    public String m_content;

    @FieldIndex(value = 3)
    public int m_kill_time;

    @FieldIndex(value = 4)
    public int m_end_time;

    @FieldIndex(value = 5)
    public String m_url;

    @FieldIndex(value = 6)
    public String m_url_aqzx;

    @Override
    public String toString() {
        // Null string fields print as 'null' inside the quotes, and the label is fixed text rather
        // than the class name.
        return "X5CEventX51AppPocketBanNotify{" +
                "m_title='" + m_title + '\'' +
                ", m_content='" + m_content + '\'' +
                ", m_kill_time=" + m_kill_time +
                ", m_end_time=" + m_end_time +
                ", m_url='" + m_url + '\'' +
                ", m_url_aqzx='" + m_url_aqzx + '\'' +
                '}';
    }
}
