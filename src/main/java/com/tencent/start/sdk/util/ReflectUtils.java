package com.tencent.start.sdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective access to classes, methods and fields by class name. It goes through Class's own
 * forName, getDeclaredMethod, getDeclaredMethods and getDeclaredField, which the static
 * initializer looks up once. isReady reports whether all four lookups succeeded. Each helper
 * prints exceptions and never rethrows them, returning null, or defValue for getField, when it is
 * not ready or when any step fails. findMethod and findField make their result accessible.
 */
public class ReflectUtils {
    public static final String TAG = "ReflectUtils";

    /**
     * These stay null if the static initializer fails, and they are public and non-final; all four
     * must be non-null for isReady to be true.
     */
    public static Method FOR_NAME_METHOD;
    public static Method GET_DECLARED_METHOD_METHOD;
    public static Method GET_DECLARED_METHODS_METHOD;
    public static Method GET_DECLARED_FIELD_METHOD;

    static {
        try {
            FOR_NAME_METHOD = Class.class.getDeclaredMethod("forName", String.class);
            GET_DECLARED_METHOD_METHOD = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            GET_DECLARED_METHODS_METHOD = Class.class.getDeclaredMethod("getDeclaredMethods");
            GET_DECLARED_FIELD_METHOD = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Looks the field up on targetName's class and reads it from object; it returns defValue only
     * when the field is missing or reading it throws.
     */
    @NonNull
    public static Object getField(@NonNull Object object, @NonNull String targetName, @NonNull String fieldName, @NonNull Object defValue) {
        try {
            Field field = findField(targetName, fieldName);
            if (field != null) {
                return field.get(object);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return defValue;
    }

    /**
     * Failures are printed and swallowed, so the caller cannot tell whether the value was set.
     */
    public static void setField(@NonNull Object object, @NonNull String targetName, @NonNull String fieldName, Object fieldValue) {
        try {
            Field field = findField(targetName, fieldName);
            if (field != null) {
                field.set(object, fieldValue);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Nullable
    public static Field findField(@NonNull String targetName, @NonNull String fieldName) {
        Field field = null;

        if (isReady()) {
            try {
                Class<?> targetClass = (Class<?>) FOR_NAME_METHOD.invoke(null, targetName);

                // Only fields declared directly on that class are found, not inherited ones; a
                // missing name throws inside the try, and the method returns null.
                field = (Field) GET_DECLARED_FIELD_METHOD.invoke(targetClass, fieldName);
                field.setAccessible(true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return field;
    }

    /**
     * Returns null when reflection is not ready or the class cannot be loaded; otherwise returns
     * the class's declared methods.
     */
    public static Method[] getDeclaredMethods(String targetName) {
        Method[] methods = null;

        if (isReady()) {
            try {
                Class<?> targetClass = (Class<?>) FOR_NAME_METHOD.invoke(null, targetName);
                methods = (Method[]) GET_DECLARED_METHODS_METHOD.invoke(targetClass);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return methods;
    }

    @Nullable
    public static Method findMethod(@NonNull String targetName, @NonNull String methodName, Class<?>[] parameterTypes) {
        Method method = null;

        if (isReady()) {
            try {
                Class<?> targetClass = (Class<?>) FOR_NAME_METHOD.invoke(null, targetName);

                // Matches the exact parameter types on the named class only; a null parameterTypes
                // array is treated as no parameters.
                method = (Method) GET_DECLARED_METHOD_METHOD.invoke(targetClass, methodName, parameterTypes);
                method.setAccessible(true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return method;
    }

    /**
     * Looks the method up on every call, with no caching. It returns null if the lookup fails, if
     * the call throws, or if the method returns null or is void, so callers cannot tell these
     * cases apart. Primitive results come back boxed.
     */
    public static Object invokeMethod(@NonNull Object object, @NonNull String targetName, @NonNull String methodName, Class<?>[] parameterTypes, Object... args) {
        Object result = null;

        try {
            Method method = findMethod(targetName, methodName, parameterTypes);
            if (method != null) {
                result = method.invoke(object, args);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }

    /**
     * Evaluated from the static fields on each call, so the result changes only if those public
     * fields are reassigned.
     */
    public static boolean isReady() {
        return (FOR_NAME_METHOD != null) && (GET_DECLARED_METHOD_METHOD != null) &&
                (GET_DECLARED_FIELD_METHOD != null) && (GET_DECLARED_METHODS_METHOD != null);
    }

}
