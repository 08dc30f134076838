package app.netmsg;

/**
 * 消息协议常量集合
 */
public class PacketConstants {

    /**
     * 默认消息的 CLSID
     */
    public static final int DEFAULT_CLSID = 99999;
}
