package com.tencent.start.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.start.sdk.report.CGLogger;

import java.lang.reflect.Method;

/**
 * Decides whether the device's cellular connection is on 5G by examining the telephony
 * ServiceState. is5gAvailable first takes the state from TelephonyManager, falling back to a
 * reflective lookup for the default data subscription. When ReflectUtils is ready, it reads the NR
 * state through reflection; otherwise it scans the state's text form and, on two phone brands, a
 * vendor network-type method. Any exception along the way produces false.
 */
public class FiveGDetector {

    public static final String HW_NETWORK_TYPE_METHOD = "getHwNetworkType";

    public static final String TAG = "Detect5G";

    /**
     * 获取默认数据卡id
     * @return subId or SubscriptionManager.INVALID_SUBSCRIPTION_ID
     */
    public static int getDefaultDataSubId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * 判断当前是否处于5g网络
     * @return true:表示支持5g，false表示不支持5g
     */
    public static boolean is5gAvailable(Context context, TelephonyManager tm) {
        try {
            // Returns false below Android Q or without READ_PHONE_STATE, before touching tm. A
            // null tm throws further down and is caught, which also produces false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return false;
            // getServiceState() can return null. In that case the default data subscription is
            // queried reflectively once before giving up.
            ServiceState serviceState = tm.getServiceState();
            if (serviceState == null) {
                CGLogger.cglogw("Detect5G serviceState == null first");
                serviceState = getServiceState(tm);
                if (serviceState == null) {
                    CGLogger.cglogw("Detect5G serviceState == null twice");
                    return false;
                }
            }
            // The two branches exclude each other: when reflection is ready, only nrState 2 or 3
            // counts, and the text and vendor checks are never tried. If invokeMethod returns
            // null, the (int) cast throws, and the catch returns false.
            if (ReflectUtils.isReady()) {
                int nrState = (int) ReflectUtils.invokeMethod(serviceState, "android.telephony.ServiceState", "getNrState", new Class<?>[]{}, new Object[]{});
                if (nrState == 2 || nrState == 3) {
                    CGLogger.cglogi("Detect5G getNrState: nrState:" + nrState);
                    return true;
                }
            } else {
                if (containsNrState(serviceState.toString())) {
                    CGLogger.cglogi("Detect5G serviceState checkServiceStateStr contain 5g");
                    return true;
                }
                if (isHwNrState(serviceState)) {
                    CGLogger.cglogi("Detect5G serviceState getHwNetworkType contain 5g");
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            CGLogger.cgloge("Detect5G " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns null when there is no default data subscription, or when the reflective call fails,
     * because invokeMethod then yields null.
     */
    public static ServiceState getServiceState(TelephonyManager tm) {
        int subId = getDefaultDataSubId();
        if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            CGLogger.cgloge("Detect5G subId == -1");
            return null;
        }
        return (ServiceState) ReflectUtils.invokeMethod(tm, TelephonyManager.class.getName(), "getServiceStateForSubscriber", new Class<?>[]{int.class}, subId);
    }

    /**
     * Logs each declared method of the named class and returns them joined, each followed by a
     * comma and a newline. This requires getDeclaredMethods to return a non-null array.
     */
    public static String dumpMethods(String className) {
        StringBuffer sb = new StringBuffer();
        for (Method method : ReflectUtils.getDeclaredMethods(className)) {
            CGLogger.cgloge(TAG +  " " + method.toString());
            sb.append(method.toString() + ",\n");
        }
        return sb.toString();
    }

    /**
     * Only on brands whose lowercase name contains huawei or honor, calls the public method named
     * by HW_NETWORK_TYPE_METHOD and compares its result with 20. A missing method or any other
     * failure is swallowed and gives false.
     */
    public static boolean isHwNrState(ServiceState serviceState) {
        String brand = Build.BRAND.toLowerCase();
        if (brand.contains("huawei") || brand.contains("honor")) {
            try {
                Method method = ServiceState.class.getMethod(HW_NETWORK_TYPE_METHOD);
                method.setAccessible(true);
                int hwNetworkType = (int) method.invoke(serviceState);
                if (hwNetworkType == 20) return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Matches the literal substrings nrState=NOT_RESTRICTED or nrState=CONNECTED in the state
     * text; null or empty text gives false.
     */
    public static boolean containsNrState(String serviceStateStr) {
        return !TextUtils.isEmpty(serviceStateStr) && (serviceStateStr.contains("nrState=" + "NOT_RESTRICTED") || serviceStateStr.contains("nrState=" + "CONNECTED"));
    }

}
