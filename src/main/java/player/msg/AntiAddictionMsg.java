package player.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * The game's anti-addiction notice: a tip, a forced offline (with its logout flag) or a page to
 * open (real-name check). type is an X5AppAntiAdtType ordinal.
 */
public class AntiAddictionMsg extends BasePacket {
    @FieldIndex(1)
    public int type;

    @FieldIndex(2)
    public String title;

    @FieldIndex(3)
    public String content;

    @FieldIndex(4)
    public int logoutFlag;

    @FieldIndex(5)
    public String url;

    @Override
    public int CLSID() {
        return 55406;
    }
}
