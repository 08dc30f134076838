package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;

/**
 * 不包含任何参数的事件类型
 * <p>1. 事件继承BasePacket</p>
 * <p>2. 在{@link BasePacket#CLSID()}方法中返回事件ID</p>
 */
public class SimpleEventMessage extends BasePacket {

    /**
     * This class has no fields, so the protocol id alone identifies the event.
     */
    @Override
    public int CLSID() {
        return 56758;
    }

}
