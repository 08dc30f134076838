/*
 * One server address (IP string and port) listed in ZoneData.m_servers. Its toString labels the
 * port as plain 'port'.
 */
package protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class ServerData{

    @FieldIndex(value = 1)
    public String m_ip;

    @FieldIndex(value = 2)
    public int m_port;

    @Override
    public String toString() {
        return "X51AppPocketServerData{" +
                "m_ip='" + m_ip + '\'' +
                ", port=" + m_port +
                '}';
    }
}
