/*
 * Packet giving host, path, token, port, a secure flag and a version number. It defines no
 * toString of its own.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ServerAddressEvent extends BasePacket{

    private static final int CLS_ID = 0xDD21;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    @FieldIndex(value = 1)
    public String m_host;

    @FieldIndex(value = 2)
    public String m_path;

    @FieldIndex(value = 3)
    public String m_token;

    @FieldIndex(value = 4)
    public int m_port;

    @FieldIndex(value = 5)
    public boolean m_secure;

    @FieldIndex(value = 6)
    public int m_version;

}
