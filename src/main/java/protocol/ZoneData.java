/*
 * One zone: its server list, a maintenance flag and a zone id, as found inside
 * ZoneAndRoleInfoRes.m_all_version_server.
 */
package protocol;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class ZoneData{

    @FieldIndex(value = 1)
    public ArrayList<ServerData> m_servers;

    @FieldIndex(value = 2)
    public boolean m_is_maintain;

    @FieldIndex(value = 3)
    public int m_zone_id;

    @Override
    public String toString() {
        // ArrayList.toString calls each ServerData.toString, so the servers print inline. A null
        // list prints as 'null'.
        return "X51SX51AppPocketZoneData{" +
                "m_servers=" + m_servers +
                ", m_is_maintain=" + m_is_maintain +
                ", m_zone_id=" + m_zone_id +
                '}';
    }
}
