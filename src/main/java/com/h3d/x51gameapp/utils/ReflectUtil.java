/*
 * Creates an object from a class name or a Class through its no-argument constructor, giving null
 * when the class is missing or cannot be instantiated.
 */
package com.h3d.x51gameapp.utils;

public class ReflectUtil {
    public static final String TAG = "ReflectUtil";

    public static Object createInstanceByClassName(String className) {
        Class aClass = null;
        Object object = null;
        try {
            // Class.forName also initializes the class, running its static initializers.
            aClass = Class.forName(className);
            object = createInstance(aClass);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "(creaInstanceByClassName) " + " e:" + e.getMessage());
            e.printStackTrace();
        }
        return object;
    }

    public static Object createInstance(Class aClass) {
        try {
            // Needs an accessible no-argument constructor; access and instantiation failures are
            // printed and give null.
            return aClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

}
