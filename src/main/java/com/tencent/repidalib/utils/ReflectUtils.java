/*
 * Finds classes, fields and methods by name through reflection. Class.forName, getDeclaredMethod,
 * getDeclaredMethods, getDeclaredField and getDeclaredFields are not called directly: each is
 * fetched once as a Method in the static initializer and then invoked. getFiledObj, setFiled and
 * invokeMethod build on getFiled and getMethod, and obtainMethodName and obtainFieldName format
 * the lookup arrays. Failures are swallowed, giving null, a given default or an empty string.
 */
package com.tencent.repidalib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    public static final String TAG = "ReflectUtils";

    private static Method sForNameMethod;
    private static Method sGetDeclaredMethod;
    private static Method sGetFieldMethod;
    private static Method sGetDeclaredMethods;
    private static Method sGetFieldsMethod;

    static {
        // Handles are fetched in order, so if one lookup throws, those fetched before it stay set
        // and the rest stay null.
        try {
            sForNameMethod = Class.class.getDeclaredMethod("forName", String.class);
            sGetDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            sGetDeclaredMethods = Class.class.getDeclaredMethod("getDeclaredMethods");
            sGetFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            sGetFieldsMethod = Class.class.getDeclaredMethod("getDeclaredFields");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defaultValue when the field is not found or get throws. A null stored in the field
     * is returned as null, not replaced by the default.
     */
    public static Object getFiledObj(Object object, String className, String filedName, Object defaultValue) {
        Object result = defaultValue;
        try {
            Field field = getFiled(className, filedName);
            if (field != null) {
                result = field.get(object);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * getDeclaredField sees only fields declared by that exact class, not inherited ones.
     * setAccessible lets private fields be read and written.
     */
    public static Field getFiled(String className, String filedName) {
        Field result = null;
        if (canReflection()) {
            try {
                // forName is static, so it is invoked with a null receiver.
                Class<?> clazz = (Class<?>) sForNameMethod.invoke(null, className);
                result = (Field) sGetFieldMethod.invoke(clazz, filedName);
                if (result != null) {
                    result.setAccessible(true);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static void setFiled(Object object, String className, String filedName, Object value) {
        try {
            Field field = getFiled(className, filedName);
            if (field != null) {
                field.set(object, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives null, not an empty array, when reflection is unavailable or the lookup throws.
     */
    public static Method[] getMethods(String className) {
        Method[] result = null;
        if (canReflection()) {
            try {
                Class<?> clazz = (Class<?>) sForNameMethod.invoke(null, className);
                result = (Method[]) sGetDeclaredMethods.invoke(clazz);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static Field[] getFields(String className) {
        Field[] result = null;
        if (canReflection()) {
            try {
                Class<?> clazz = (Class<?>) sForNameMethod.invoke(null, className);
                result = (Field[]) sGetFieldsMethod.invoke(clazz);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The parameter types must match the declared ones exactly. A missing method surfaces as an
     * exception from invoke, which is caught, leaving null.
     */
    public static Method getMethod(String className, String methodName, Class[] args) {
        Method result = null;
        if (canReflection()) {
            try {
                Class<?> clazz = (Class<?>) sForNameMethod.invoke(null, className);
                result = (Method) sGetDeclaredMethod.invoke(clazz, methodName, args);
                result.setAccessible(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Null comes back both on failure and from a void method; object may be null for a static
     * method.
     */
    public static Object invokeMethod(Object object, String className, String methodName, Class[] parameters, Object... args) {
        Object result = null;
        try {
            Method method = getMethod(className, methodName, parameters);
            if (method != null) {
                result = method.invoke(object, args);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks four of the handles but not sGetFieldsMethod; if that one is null, getFields reaches
     * its catch and returns null.
     */
    public static boolean canReflection() {
        return (sForNameMethod != null && sGetDeclaredMethod != null && sGetFieldMethod != null && sGetDeclaredMethods != null);
    }

    /**
     * Each entry is followed by ",\n", so two methods give "a,\nb,\n"; an unknown class gives an
     * empty string.
     */
    public static String obtainMethodName(String className) {
        StringBuffer buffer = new StringBuffer();
        Method[] methods = getMethods(className);
        int length = methods == null ? 0 : methods.length;

        for (int i = 0; i < length; ++i) {
            Method method = methods[i];
            buffer.append(method.toString() + ",\n");
        }
        return buffer.toString();
    }

    public static String obtainFieldName(String className) {
        StringBuffer buffer = new StringBuffer();
        Field[] fields = getFields(className);
        int length = fields == null ? 0 : fields.length;

        for (int i = 0; i < length; ++i) {
            Field field = fields[i];
            buffer.append(field.toString() + ",\n");
        }
        return buffer.toString();
    }



}
