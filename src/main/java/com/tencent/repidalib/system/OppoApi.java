/*
 * Wraps a vendor network service that is reached only through reflection. Each query or command
 * first checks apiSupport(), then gets the service object from the static getInstance(Context). It
 * sends a Bundle whose "function" key names the operation to request(Bundle) and reads an integer
 * "result" (0 meaning success), plus any payload, from the reply. When the device is unsupported,
 * the service object is null or a call throws, these methods return -1, false, "" or a WifiQoeInfo
 * carrying a failure result. requestPermission asks a system content provider for authorization
 * and blocks briefly on a latch that the static Messenger's handler releases when the answer
 * arrives; once an answer has arrived, later calls only return the stored outcome.
 */
package com.tencent.repidalib.system;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.SystemClock;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.utils.ReflectUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OppoApi {
    private static final String TAG = "OlkApi";
    private static final String MODULE_OLK_MANAGER = "com.oplus.network.OlkManager";
    private static final String METHOD_GET_INSTANCE = "getInstance";
    private static final String METHOD_REQUEST = "request";

    /**
     * Result code the permission callback reports on success; any other code leaves sPermitSucc
     * false.
     */
    private static final int CODE_SUCC = 1001;
    /**
     * Volatile because it is written by the handler on the main looper and read by whichever
     * thread called requestPermission.
     */
    private static volatile boolean sPermitSucc = false;

    /**
     * Single-count latch released by the first callback. Once it reaches zero, requestPermission
     * stops sending requests. A call whose wait times out leaves the count at 1, so a later call
     * sends the request again.
     */
    private static CountDownLatch sDetectLatch = new CountDownLatch(1);
    // 收到请求结果的回调
    private static Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // A message without "result_code" reads as 0, which is not CODE_SUCC, but it still
                // releases the latch below.
                Bundle resultData = message.getData();
                int resCode = resultData.getInt("result_code");
                if (resCode == CODE_SUCC) {
                    sPermitSucc = true;
                }
                RepidaLog.i(TAG, "check OPPOPermission:" + resCode);
                // Counted down after sPermitSucc is written, so a waiter released by the latch
                // sees the final value.
                sDetectLatch.countDown();
            } catch (Throwable e) {
            }
        }
    });

    /**
     * 申请权限，并阻塞等待结果。不支持重复调用
     * 返回是否获得权限。
     */
    public static boolean requestPermission(Context context) {
        // Count 0 means a callback has already arrived; the stored outcome is returned without
        // asking again.
        if (sDetectLatch.getCount() == 0) {
            RepidaLog.e(TAG, "Not support call requestPermit twice!!");
            return sPermitSucc;
        }
        // 通知OCS发起授权请求
        Uri mUri = Uri.parse("content://com.oplus.ocs.out.OpenCapabilityThirdProvider/oplus");
        Bundle bundle = new Bundle();
        // Bundle.putBinder exists only from API 18. Below that the request carries no callback, so
        // the wait below always runs to its timeout.
        if (Build.VERSION.SDK_INT >= 18) {
            bundle.putBinder("callback", messenger.getBinder());
        }
        try {
            // A failing provider call is printed and ignored; control still falls through to the
            // wait, which then times out.
            context.getContentResolver().call(mUri, "auth", "OLK_CLIENT", bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Waits at most 50 ms. On timeout or interrupt the method returns sPermitSucc as it
        // stands, which is false unless the callback has already run.
        try {
            // 等待返回结果
            sDetectLatch.await(50, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return sPermitSucc;
    }

    // 是否支持API, false:不支持
    public static boolean apiSupport() {
        // Three gates in order: the upper-cased Build.MANUFACTURER must contain the expected
        // vendor token, the SDK must be at least Build.VERSION_CODES.S (API 31), and ReflectUtils
        // must report that reflection works.
        if (!Build.MANUFACTURER.toUpperCase().contains("OPPO")) {
            return false;
        }
        // 必须大于等于S系统
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        // 检查是否可以反射
        boolean canInvoke = ReflectUtils.canReflection();
        if (!canInvoke) {
            return false;
        }
        // Nothing is cached, so every public method repeats all three checks on each call.
        return true;
    }

    // 获取 ORoustBoost 状态, -1:失败
    public static int getORoustBoostState(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int ret = -1;
        try {
            // The service object is fetched again on every call; a null instance returns -1 before
            // any request is built.
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return ret;
            }
            Bundle bundle = new Bundle();
            bundle.putString("function", "getORoustBoostState");
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // "state" is read only when "result" is 0; a missing key in either place yields -1. A
            // null reply throws NullPointerException, which the catch turns into a return of -1.
            int result = reply.getInt("result", -1);
            if (result == 0) {
                ret = reply.getInt("state", -1);
            }
            RepidaLog.i(TAG, "getORoustBoostState: result:" + result + " state:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 获取 ULL 状态, -1:失败
    public static int getULLState(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int ret = -1;
        try {
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return ret;
            }
            Bundle bundle = new Bundle();
            // Same request and reply shape as getORoustBoostState, differing only in the function
            // name; any non-zero result leaves -1.
            bundle.putString("function", "getULLState");
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            int result = reply.getInt("result", -1);
            if (result == 0) {
                ret = reply.getInt("state", -1);
            }
            RepidaLog.i(TAG, "getULLState: result:" + result + " state:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 发起请求
     * 0 success
     * -1 失败
     */
    public static int requestDualSta(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int ret = -1;
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return ret;
            }
            // The service's raw "result" is returned, so codes other than 0 and -1 pass through
            // unchanged to the caller.
            Bundle bundle = new Bundle();
            bundle.putString("function", "requestDualSta");
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            ret = reply.getInt("result", -1);
            RepidaLog.i(TAG, "requestDualSta: result:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 退出双链路
     * 0 success
     * -1 失败
     */
    public static int releaseDualSta(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int ret = -1;
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return ret;
            }
            Bundle bundle = new Bundle();
            // Mirrors requestDualSta with "releaseDualSta" as the function; the raw result is
            // returned as is.
            bundle.putString("function", "releaseDualSta");
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            ret = reply.getInt("result", -1);
            RepidaLog.i(TAG, "releaseDualSta: result:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 是否已经关联了双链路
     * true 已关联
     * false 未关联或不支持
     */
    public static boolean getDualStaEnable(Context context) {
        if (!apiSupport()) {
            return false;
        }
        boolean ret = false;
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("function", "getDualStaEnable");
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            int result = reply.getInt("result", -1);
            // The flag comes from the "getReadyForDualSta" key and is read only when result is 0,
            // so a failed query returns false, the same as "not linked".
            if (result == 0) {
                ret = reply.getBoolean("getReadyForDualSta", false);
            }
            RepidaLog.i(TAG, "getDualStaEnable: result:" + result + " dualEnable:" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 上报QOS信息
     * -1 失败或不支持
     */
    public static int enableQosMonitor(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int result = -1;
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return -1;
            }
            Bundle bundle = new Bundle();
            // The service receives the exact string "enableQoEMonitor", which is spelled
            // differently from this method's name.
            bundle.putString("function", "enableQoEMonitor");
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            result = reply.getInt("result", -1);
            RepidaLog.i(TAG, "enableQosMonitor: result:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭QOS信息上报
     * -1 失败或不支持
     */
    public static int disableQosMonitor(Context context) {
        if (!apiSupport()) {
            return -1;
        }
        int result = -1;
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return -1;
            }
            Bundle bundle = new Bundle();
            // Counterpart of enableQosMonitor, sending "disableQoEMonitor" and returning the raw
            // result.
            bundle.putString("function", "disableQoEMonitor");
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            result = reply.getInt("result", -1);
            RepidaLog.i(TAG, "disableQosMonitor: result:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取WIFI信息
     * result -1 失败或不支持
     */
    public static WifiQoeInfo getL2Param(Context context, boolean master) {
        WifiQoeInfo wifiQoeInfo = new WifiQoeInfo();
        // mIFace is set before the support check, so every returned object names the requested
        // link (0 master, 1 slave), even on failure.
        if (master) {
            wifiQoeInfo.mIFace = 0;
        } else {
            wifiQoeInfo.mIFace = 1;
        }
        if (!apiSupport()) {
            wifiQoeInfo.result = -1;
            return wifiQoeInfo;
        }
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                wifiQoeInfo.result = -1;
                return wifiQoeInfo;
            }
            Bundle bundle = new Bundle();
            // The "netid" sent uses the same 0/1 mapping as mIFace.
            bundle.putString("function", "getL2Param");
            // netId
            if (master) {
                // 主链路
                bundle.putInt("netid", 0);
            } else {
                // 副链路
                bundle.putInt("netid", 1);
            }
            // 发起请求
            Bundle reply = (Bundle) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER,
                    METHOD_REQUEST, new Class[]{Bundle.class}, bundle);
            // 获取返回结果
            int result = reply.getInt("result", -1);
            // Success needs result 0 and a non-null "params" Parcelable. mTimestamp is then the
            // local elapsedRealtime at read time, not a time supplied by the service. A non-zero
            // result is copied verbatim. If result is 0 but "params" is null, or a call throws,
            // result keeps the value a new WifiQoeInfo starts with.
            if (result == 0) {
                Parcelable parcelable = reply.getParcelable("params");
                // 解析wifi l2参数
                if (parcelable != null) {
                    wifiQoeInfo.result = 0; // success
                    wifiQoeInfo.mTimestamp = SystemClock.elapsedRealtime();
                    // Fills wifiQoeInfo in place; the returned reference is not used.
                    getOlkL2Param(parcelable, wifiQoeInfo);
                }
            } else {
                wifiQoeInfo.result = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiQoeInfo;
    }


    /**
     * android.os.Parcelable
     */
    private static WifiQoeInfo getOlkL2Param(Object obj, WifiQoeInfo qoeInfo) {
        Integer result = -1;
        // Each field is read by name from the parcelable as an instance of this class. The first
        // read casts straight to int, so a null or non-Integer value throws. The exception reaches
        // getL2Param's catch with result already set to 0 and only the earlier fields written.
        String className = "com.oplus.network.OlkL2Param";
        // 网络ID
        qoeInfo.mNetworkId = (int) ReflectUtils
                .getFiledObj(obj, className, "mNetworkid", result);
        // 速率调整方案
        qoeInfo.mMcs = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mMCS", result);
        // 带宽占比
        qoeInfo.mBandwidthRatio = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mBandwidth_ratio", result);
        // 链路开关时间
        qoeInfo.mRadioOnMs = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mRadioOnMs", result);
        // 信号强度
        qoeInfo.mRssi = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mRssi", result);
        // 发包重传率
        qoeInfo.mTxRetryRate = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mTx_retry_rate", result);
        // 发包丢包率
        qoeInfo.mTxLostRate = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mTx_lost_rate", result);
        // l3 score
        qoeInfo.mOplusL3Score = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mOPLUS_L3_SCORE", result);
        // 连接设备数
        qoeInfo.mDeviceNum = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mDevice_number", result);
        // 频率带宽
        qoeInfo.mBandwidth = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mBw", result);
        // 温度
        qoeInfo.mTemperature = (Integer) ReflectUtils.getFiledObj(obj, className,
                "mTemperature", result);
        return qoeInfo;
    }

    /**
     * 获取OLK版本
     */
    public static String getOppoVersion(Context context) {
        if (!apiSupport()) {
            return "";
        }
        String version = "";
        try {
            // 获取服务
            Object instance = ReflectUtils.invokeMethod(null, MODULE_OLK_MANAGER,
                    METHOD_GET_INSTANCE, new Class[]{Context.class}, context);
            if (instance == null) {
                return version;
            }
            // getVersion is called with no arguments and its result is cast to String, so a null
            // return gives null rather than "".
            version = (String) ReflectUtils.invokeMethod(instance, MODULE_OLK_MANAGER, "getVersion", new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
