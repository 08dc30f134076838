/*
 * Response packet bundling a result code, RoleData roles, a test address, ZoneData zones, grey
 * settings, a forum address and update data. The zones nest further: each ZoneData in
 * m_all_version_server holds its own list of ServerData entries. isSucceed looks only at m_result.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolData;

import java.util.ArrayList;

public class ZoneAndRoleInfoRes extends BasePacket{

    private static final int CLS_ID = 0xDD22;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    /**
     * Same exact-match test as GameProxyRes.isSucceed; no other field is inspected.
     */
    public boolean isSucceed(){
        return m_result == X5AppPocketEventResult.XAPER_SUCCEED.value;
    }

    @FieldIndex(value = 1)
    public int m_result;

    /**
     * Declared without an initializer, so this list and the other reference fields stay null until
     * assigned, and toString then prints 'null' for them.
     */
    @FieldIndex(value = 2)
    public ArrayList<RoleData> m_roles;

    @FieldIndex(value = 3)
    public String m_test_ip;

    @FieldIndex(value = 4)
    public int m_test_port;

    @FieldIndex(value = 5)
    public ArrayList<ZoneData> m_all_version_server;

    @FieldIndex(value = 6)
    public boolean m_is_grey;

    /**
     * A list of boxed Integer values, so elements may be null and compare by value only through
     * equals.
     */
    @FieldIndex(value = 7)
    public ArrayList<Integer> m_grey_area;

    @FieldIndex(value = 8)
    public long m_qq;

    @FieldIndex(value = 9)
    public String m_forum_ip;

    @FieldIndex(value = 10)
    public int m_forum_port;


    @FieldIndex(value = 11)
    public X51AppUpdateProtocolData m_update_protocol_data;

    @Override
    public String toString() {
        return "X5CEventX51AppPocketReqZoneAndRoleInfoRes{" +
                "m_result=" + m_result +
                ", m_roles=" + m_roles +
                ", m_test_ip='" + m_test_ip + '\'' +
                ", m_test_port=" + m_test_port +
                ", all_version_server=" + m_all_version_server +
                ", m_is_grey=" + m_is_grey +
                ", m_grey_area=" + m_grey_area +
                ", m_qq=" + m_qq +
                ", m_forum_ip='" + m_forum_ip + '\'' +
                ", m_forum_port=" + m_forum_port +
                ", m_update_protocol_data=" + m_update_protocol_data +
                '}';
    }
}
