/*
 * Server packet with class id 55402 telling a logged-in client it was kicked; content, param and
 * kind are read by field index, and kind 7 with param 12 marks account cancellation.
 */
package player.kick;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class KickNotice extends BasePacket
{
    @FieldIndex(1)
    public String content;

    @FieldIndex(2)
    public int param = 0;

    @FieldIndex(3)
    public int kind = 0;

    /// 销号原因参数
    public static final int PARAM_CANCEL_ACCOUNT = 12;
    public static final int PARAM_EXTRA = 11;

    /// 销号
    public static final int KIND_CANCEL_ACCOUNT = 7;

    @Override
    public int CLSID() {
        return 55402;
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
