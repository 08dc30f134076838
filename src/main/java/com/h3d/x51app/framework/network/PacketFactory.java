/*
 * Maps packet class IDs to packet classes and builds instances by reflection. registerBuiltins
 * runs once during static initialisation through initValue, so its two entries exist before any
 * create call; registerClass adds more.
 */
package com.h3d.x51app.framework.network;

import com.h3d.x51app.framework.network.callcenter.event.BaseWrapEvent;
import com.h3d.x51app.framework.network.callcenter.event.RawDataEvent;

import java.util.HashMap;

public class PacketFactory {
    /**
     * Declared before initValue, so the map already exists when registerBuiltins runs; static
     * fields initialise in textual order.
     */
    public static HashMap<Integer, Class<? extends BasePacket>> registry = new HashMap<>();
    public static int initValue = registerBuiltins();

    public static BasePacket create(int clsId) {
        Class<? extends BasePacket> clz = registry.get(clsId);
        // An unknown ID and a failed instantiation both yield null, so callers cannot tell them
        // apart.
        if (clz == null) {
            return null;
        }

        try {
            return clz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int registerBuiltins() {
        PacketFactory.registerClass(56606, BaseWrapEvent.class);
        PacketFactory.registerClass(31000, RawDataEvent.class);

        return 0;
    }


    public static void registerClass(int clsId, Class<? extends BasePacket> clz) {
        // A repeated ID replaces the earlier class.
        registry.put(clsId, clz);
    }
}
