/*
 * Looks up Class's reflection methods once at class load, then uses them to find and call a named
 * method on a named class. Any failure is printed and swallowed, so callers see only a null
 * result.
 */
package com.tencent.repidalib.util;

import java.lang.reflect.Method;

public class ReflectHelper {

    public static Method methodForName;

    public static Method methodGetDeclaredMethod;

    public static Method methodGetDeclaredMethods;

    public static Method methodGetDeclaredField;

    static {
        try {
            methodForName = Class.class.getDeclaredMethod("forName", new Class<?>[]{
                    String.class
            });
            methodGetDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class<?>[]{
                    String.class, Class[].class
            });
            methodGetDeclaredMethods = Class.class.getDeclaredMethod("getDeclaredMethods", (Class[]) null);
            methodGetDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", new Class<?>[]{
                    String.class
            });
            Class.class.getDeclaredMethod("getDeclaredFields", (Class[]) null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * True only when all four lookups in the static block succeeded; a throw there leaves that
     * field and every later one null.
     */
    public static boolean isReflectionAvailable() {
        return methodForName != null
                && methodGetDeclaredMethod != null && methodGetDeclaredField != null && methodGetDeclaredMethods != null;
    }

    /**
     * Returns the called method's value, or null when reflection is unavailable, lookup fails, the
     * call throws, or the method is void; receiver may be null for static methods.
     */
    public static Object invokeMethod(Object receiver, String className, String methodName, Class[] argTypeArray, Object... args) {
        Object result = null;
        try {
            Method method = null;
            if (ReflectHelper.isReflectionAvailable()) {
                try {
                    // forName is static, so its handle is invoked with a null receiver.
                    Class<?> cls = (Class<?>) methodForName.invoke(null, className);
                    method = (Method) methodGetDeclaredMethod.invoke(cls, methodName, argTypeArray);
                    // Allows private and otherwise inaccessible methods to be invoked.
                    method.setAccessible(true);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            if (method != null) {
                result = method.invoke(receiver, args);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }
}
