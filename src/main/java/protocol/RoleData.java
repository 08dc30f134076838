/*
 * One role entry (zone, nickname, sex code, level) nested in ZoneAndRoleInfoRes.m_roles. It is not
 * a BasePacket, so it has no CLSID of its own.
 */
package protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class RoleData{

    @FieldIndex(value = 1)
    public int m_zone;

    @FieldIndex(value = 2)
    public String m_nick;

    @FieldIndex(value = 3)
    public int m_sex;

    @FieldIndex(value = 4)
    public int m_level;

    @Override
    public String toString() {
        return "X51AppPocketRoleData{" +
                "m_zone=" + m_zone +
                ", m_nick='" + m_nick + '\'' +
                ", m_sex=" + m_sex +
                ", m_level=" + m_level +
                '}';
    }
}
