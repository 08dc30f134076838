/*
 * Creates NetConnection instances behind the Connection interface and registers packet classes
 * with PacketFactory by class id; registerMessage and registerPacket both go through
 * registerMessageId.
 */
package com.h3d.x51app.framework.network;

import android.content.Context;

import app.log.Logger2;

public class NetUtil {
    public static Connection createConnection(Callback callback, Context context) {
        return new NetConnection(callback, context);
    }

    public static void registerMessageId(int clsid,
                                         Class<? extends BasePacket> cls) {
        PacketFactory.registerClass(clsid, cls);
    }

    public static void registerMessage(int clsid, Class<? extends BasePacket> cls) {
        registerMessageId(clsid, cls);
    }

    public static void registerPacket(int clsid, Class<? extends BasePacket> cls) {
        registerMessageId(clsid, cls);
    }

    public static void registerByClsid(Class<? extends BasePacket> cls) {

        try {
            // A throwaway instance is built only to read its CLSID, so the class needs an
            // accessible no-argument constructor; if instantiation fails, the error is logged and
            // the class is not registered.
            BasePacket msg = (BasePacket) cls.newInstance();
            PacketFactory.registerClass(msg.CLSID(), cls);
        } catch (InstantiationException e) {

            Logger2.logError("X5NetUtil", "can't register message" + cls);
            e.printStackTrace();
        } catch (IllegalAccessException e) {

            Logger2.logError("X5NetUtil", "can't register message" + cls);
            e.printStackTrace();
        }
    }
}
