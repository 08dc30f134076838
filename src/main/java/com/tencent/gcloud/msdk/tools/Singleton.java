/*
 * Keeps one instance per class in a shared concurrent map and creates it by reflection on the
 * first request. Lookups read the map without locking; only creation locks the map and checks it
 * again, so concurrent first calls build a single instance. Remove drops the entry, so the next
 * request constructs a fresh one.
 */
package com.tencent.gcloud.msdk.tools;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Singleton {
    private static final ConcurrentMap<Class, Object> map = new ConcurrentHashMap<Class, Object>();

    public static <T> void Remove(Class<T> clazz) {
        map.remove(clazz);
    }

    /**
     * Needs an accessible no-argument constructor; on InstantiationException or
     * IllegalAccessException the error is logged, null is returned and the next call tries again.
     */
    public static <T> T getSingleton(Class<T> clazz) {
        Object rst = map.get(clazz);
        if (rst == null) {
            try {
                synchronized (map) {
                    rst = map.get(clazz);
                    if (rst == null) {
                        rst = clazz.newInstance();
                        map.put(clazz, rst);
                    }
                }
            } catch(InstantiationException ex) {
                MSDKLog.e(ex.getMessage());
            } catch( IllegalAccessException ex) {
                MSDKLog.e(ex.getMessage());
            }
        }
        return (T)rst;
    }

    /**
     * Uses a constructor taking one String. param only matters on the call that creates the
     * instance, and later calls return the stored one whatever they pass. Reflection failures are
     * logged or printed and give null.
     */
    public static <T> T getSingleton(Class<T> clazz,String param) {
        Object rst = map.get(clazz);
        if (rst == null) {
            try {
                synchronized (map) {
                    rst = map.get(clazz);
                    if (rst == null) {
                        rst = clazz.getDeclaredConstructor(String.class).newInstance(param);
                        map.put(clazz, rst);
                    }
                }
            } catch(InstantiationException ex) {
                MSDKLog.e(ex.getMessage());
            } catch( IllegalAccessException ex) {
                MSDKLog.e(ex.getMessage());
            }
            catch( NoSuchMethodException ex) {
                ex.printStackTrace();
            }
            catch( InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
        return (T)rst;
    }
}
