/*
 * Holds a result code and two strings, reportOpenId and info, under a fixed CLSID constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class GVoiceReportRes extends BasePacket {
    @FieldIndex(1)
    public int res;
    @FieldIndex(2)
    public String reportOpenId;
    @FieldIndex(3)
    public String info;

    @Override
    public int CLSID() {
        return 0x2175;
    }

    @Override
    public String toString() {
        // Wraps both strings in single quotes, and an unset string shows as 'null'. For example,
        // res 0 with nothing else set gives m_res=0, m_report_open_id='null', m_strInfo='null'.
        return "X5CEventGVoiceReportRes{" +
                "m_res=" + this.res +
                ", m_report_open_id='" + this.reportOpenId + '\'' +
                ", m_strInfo='" + this.info + '\'' +
                '}';
    }
}
