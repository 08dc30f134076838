/*
 * Packet carrying a single int at field index 1, identified by the id CLSID returns; getValue and
 * setValue only read and write that field.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 需要传递int参数的事件定义
 * <p>1. 增加属性字段，并添加注解{@link FieldIndex}
 * 此注解包含一个必填的索引值，统一按顺序从1开始(即：第一个属性加上@FieldIndex(1))，
 * 后面字段依次加1</p>
 * <p>2. 实现抽象方法CLSID()方法，返回需要映射的协议号</p>
 */
public class IntValueMessage extends BasePacket {

    @FieldIndex(1)
    public int value;

    @Override
    public int CLSID() {
        return 0xddb7;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
