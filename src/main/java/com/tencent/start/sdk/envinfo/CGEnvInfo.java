/*
 * Holds the SDK's client environment in one shared instance. init stores the caller's settings and
 * parses the auth JSON. After that, getters answer from those fields or probe the device on
 * demand. Device type, device id and network type are detected lazily and kept in fields that
 * other methods read, so getSubNetType is only current after getNetType has run, and the vibration
 * throttling depends on deviceType having been set. getPlatformInformation combines auth
 * overrides, Build values and readings from /proc and /sys into one JSON string, and
 * processVibration turns two motor strengths into a short one-shot vibration.
 */
package com.tencent.start.sdk.envinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.qimei.sdk.Qimei;
import com.tencent.start.sdk.util.LazyValue;
import com.tencent.start.sdk.util.NetworkTypeUtils;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.utils.BuglyUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CGEnvInfo {

    /**
     * Integer codes for clientType. TV is the field default, so isTVDevice reports true until init
     * passes another value.
     */
    public class ClientType {

        public static final int DEFAULT = 0;
        public static final int MOBILE = 1;
        public static final int PAD = 2;
        public static final int PC = 3;
        public static final int TV = 4;
    }

    /**
     * Build flavour codes. UNKNOWN stays until init runs, and only DEBUG makes isDebugEnv true.
     */
    public class EnvType {
        public static final int UNKNOWN = -1;

        public static final int DEBUG = 0;
        public static final int RELEASE = 1;
    }

    public Context context;
    /**
     * 0 means not yet detected, and getDeviceType probes whenever it still reads 0.
     * collectDeviceType sets 6 for TV mode, 1 for desk mode, 4 for extra-large screens, 3 for
     * telephony-capable devices and 0 otherwise.
     */
    public int deviceType = 0;
    public int clientType = ClientType.TV;
    /**
     * Written only by collectNetworkType, which getNetType calls on every read.
     */
    public int netType = 0;
    public int envType = EnvType.UNKNOWN;
    public String payChannel = "default";
    public String authInfo = null;
    /**
     * An empty value or "unknown" makes getDeviceId try to fetch an id on each call.
     */
    public String deviceId = "unknown";
    /**
     * Null means the auth JSON gave no value, and getPlatformInformation then falls back to the
     * matching Build field.
     */
    public String brandFromAuth = null, modelFromAuth = null, boardFromAuth = null, sysVersionFromAuth = null;
    public String macFromAuth = "unknown";
    public String ipFromAuth = "unknown";
    public String extraIdFromAuth = "unknown";
    public String supplyId = "start";
    public String appVersion = "unknown";
    public String source = "";

    public boolean vibrateEnable = true;
    /**
     * Raw cellular type from NetworkTypeUtils, or 0 for non-cellular links. It is refreshed only
     * through getNetType.
     */
    public int subNetType = 0;
    /**
     * Supplies the shared instance returned by getInstance. create ignores its arguments and
     * builds a CGEnvInfo whose fields keep their defaults until init is called.
     */
    public static LazyValue<CGEnvInfo> mInstance = new LazyValue<CGEnvInfo>() {
        @Override
        public CGEnvInfo create(Object... args) {
            return new CGEnvInfo();
        }
    };

    public CGEnvInfo() {
    }

    public static CGEnvInfo getInstance() {
        return mInstance.get();
    }

    /**
     * Copies every argument over the defaults, then parses authInfo, so authInfo must be non-null.
     * An empty string leaves the auth-derived fields at their defaults.
     */
    public void init(Context context, int envType, String supplyId, String payChannel,
                     String authInfo, String deviceId, int deviceType, String source, int clientType,
                     String appVersion) {
        this.envType = envType;
        this.context = context;
        this.payChannel = payChannel;
        this.authInfo = authInfo;
        this.deviceId = deviceId;
        this.source = source;
        this.supplyId = supplyId;
        this.deviceType = deviceType;
        this.clientType = clientType;
        this.appVersion = appVersion;

        getEnvInfoFromAuthInfo(authInfo);
    }

    public void enableVibration(boolean enable) {
        vibrateEnable = enable;
    }

    public int getEnvType() {
        return envType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Falls back to the fixed path "/cache" when the shared instance has no context, for example
     * before init.
     */
    public String getTempDirectory() {
        if (CGEnvInfo.getInstance().getContext() == null) {
            return "/cache";
        }
        return getContext().getCacheDir().getPath();
    }

    public int getClientType() {
        return this.clientType;
    }

    /**
     * Same fallback as getTempDirectory, returning "/files" when there is no context.
     */
    public String getPersistentDirectory() {
        if (CGEnvInfo.getInstance().getContext() == null) {
            return "/files";
        }
        return getContext().getFilesDir().getPath();
    }

    public int getSIMCardNum() {
        return NetworkTypeUtils.getSimCardCount(context);
    }

    public boolean isMobileDataUserEnable() {
        return NetworkTypeUtils.isDataEnabled(context);
    }

    /**
     * Re-detects the network on each call, which also refreshes subNetType.
     */
    public int getNetType() {
        collectNetworkType(context);
        return netType;
    }

    /**
     * Returns the utility's frequency value multiplied by 1000.
     */
    public long getNetWifiFrequency() {
        long frequency = NetworkTypeUtils.getWifiFrequency(context);
        return frequency * 1000L;
    }

    public String getHttpUserAgent() {

        // Without a context there is nothing to ask WebSettings, so an empty string is returned.
        if (null == context) {
            return "";
        }

        String userAgent = null;
        try {
            // If WebSettings throws, the JVM "http.agent" property is used instead.
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reads seven keys in order, and getString throws on the first missing one. Keys read before
     * it keep their new values and the rest stay unchanged: without "ip", brand, model, board and
     * mac are set while ip, xid and sysversion keep their previous values. The error is reported,
     * not rethrown.
     */
    private void getEnvInfoFromAuthInfo(String authInfo) {
        if (authInfo.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(authInfo);
            brandFromAuth = json.getString("brand");
            modelFromAuth = json.getString("model");
            boardFromAuth = json.getString("solution");
            macFromAuth = json.getString("mac");
            ipFromAuth = json.getString("ip");
            extraIdFromAuth = json.getString("xid");
            sysVersionFromAuth = json.getString("sysversion");
        } catch (JSONException e) {
            BuglyUtils.postCatchedException(e);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Fills the id lazily from the Qimei service. If that yields nothing, the stored value is
     * returned as is and the lookup repeats on the next call.
     */
    public String getDeviceId() {
        if (isStringEmpty(deviceId) || deviceId.equals("unknown")) {
            collectDeviceId(context);
        }
        return deviceId;
    }

    public int getDeviceType() {
        // When detection again ends at 0, the probe runs again on the next call.
        if (deviceType == 0) {
            collectDeviceType(context);
        }
        return deviceType;
    }

    public int getSubNetType() {
        return subNetType;
    }

    private void collectDeviceType(Context context) {
        try {
            UiModeManager modeMgr = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (modeMgr == null) {
                deviceType = 0;
            } else {
                int modeType = modeMgr.getCurrentModeType();
                // The checks run in order, so TV and desk modes win over screen size, and screen
                // size wins over telephony.
                if (modeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    deviceType = 6;
                } else if (modeType == Configuration.UI_MODE_TYPE_DESK) {
                    deviceType = 1;
                } else if ((context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    deviceType = 4;
                } else {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if ((tm != null) && (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)) {
                        deviceType = 3;
                    } else {
                        deviceType = 0;
                    }
                }
            }
            CGLogger.cglogi("current device type is " + deviceType);
        } catch (Exception e) {
            // Any failure during detection classes the device as 3, the same code a phone gets.
            deviceType = 3;
            CGLogger.cglogi("collectDeviceType is error, error is " + e.getMessage());
        }
    }

    private void collectNetworkType(Context context) {
        // If the utility throws, the switch runs on 0.
        int networkType = 0;
        try {
            networkType = NetworkTypeUtils.getNetworkType(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Maps NetworkTypeUtils constants to netType: WiFi 3, unknown 0, any cellular generation
        // 1, Ethernet 2 and anything else 4. Only cellular keeps the raw value in subNetType.
        switch (networkType) {
            case NetworkTypeUtils.NET_WIFI:
                netType = 3;
                subNetType = 0;
                break;
            case NetworkTypeUtils.NET_UNKNOWN:
                netType = 0;
                subNetType = 0;
                break;
            case NetworkTypeUtils.NET_2G:
            case NetworkTypeUtils.NET_3G:
            case NetworkTypeUtils.NET_4G:
            case NetworkTypeUtils.NET_CELL_OTHER:
            case NetworkTypeUtils.NET_RESERVED_7:
            case NetworkTypeUtils.NET_5G:
            case NetworkTypeUtils.NET_5G_NSA:
                netType = 1;
                subNetType = networkType;
                break;
            case NetworkTypeUtils.NET_ETHERNET:
                netType = 2;
                subNetType = 0;
                break;
            default:
                netType = 4;
                subNetType = 0;
                break;
        }
        CGLogger.cglogi("current net type is " + netType + ",subNetType is " + subNetType);
    }

    private void collectDeviceId(Context context) {
        String devId = null;
        // Asks the Beacon SDK for the Qimei of a fixed app key and uses its getQimei36 value.
        Qimei qimei = BeaconReport.getInstance().getQimei("00000EAN413RVZID");
        if (qimei != null) {
            devId = qimei.getQimei36();
        }
        // Leaves deviceId untouched when no id came back.
        if (isStringEmpty(devId)) {
            return;
        }
        deviceId = devId;
        CGLogger.cglogi("collectDeviceId devId=" + devId);
    }

    private boolean isStringEmpty(String s) {
        return s == null || s.isEmpty();
    }


    /**
     * Returns {height, width} in pixels, height first. The reflective getRealSize call reports the
     * full display size. If it fails or yields 0, the resource DisplayMetrics are used instead. A
     * portrait display 1080 wide and 2340 high yields {2340, 1080}.
     */
    private int[] getScreenResolution() {
        int[] ret = {0, 0};
        int physicalWidth = 0, physicalHeight = 0;


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        try {
            Point point = new Point();
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealSize", Point.class);
            method.invoke(display, point);
            physicalWidth = point.x;
            physicalHeight = point.y;
        } catch (Exception e) {
            BuglyUtils.postCatchedException(e);
        }

        if (physicalWidth == 0 || physicalHeight == 0) {
            physicalWidth = context.getResources().getDisplayMetrics().widthPixels;
            physicalHeight = context.getResources().getDisplayMetrics().heightPixels;
        }

        ret[0] = physicalHeight;
        ret[1] = physicalWidth;
        return ret;
    }


    /**
     * Reads the first two lines of /proc/cpuinfo. Slot 0 gets every whitespace-separated token of
     * line one from the third on, each followed by a space, and slot 1 gets the third token of
     * line two. An IOException leaves both slots as empty strings. Only slot 0 is used by
     * getPlatformInformation.
     */
    private String[] getCpuInfo() {
        String path = "/proc/cpuinfo";
        String line;
        String[] fields;
        String[] cpuInfo = {"", ""};
        try {
            FileReader fr = new FileReader(path);
            BufferedReader reader = new BufferedReader(fr, 8192);
            line = reader.readLine();
            fields = line.split("\\s+");
            for (int i = 2; i < fields.length; i++) {
                cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
            }
            line = reader.readLine();
            fields = line.split("\\s+");
            cpuInfo[1] += fields[2];
            reader.close();
        } catch (IOException e) {
        }
        return cpuInfo;
    }

    /**
     * Reads cpuinfo_max_freq for cores 0..cpuNum-1 and returns the largest value, in the kernel's
     * kHz unit. Cores whose file is missing or unparsable are reported and skipped, and 0 is
     * returned when none can be read.
     */
    public static int getMaxCpuFreq(int cpuNum) {
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;
        for (int i = 0; i < cpuNum; i++) {
            try {
                fr = new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                br = new BufferedReader(fr);
                String line = br.readLine();
                int maxFreq = 0;
                if (line != null) {
                    maxFreq = Integer.parseInt(line.trim());
                }
                if (maxFreq > result) {
                    result = maxFreq;
                }
            } catch (Exception e) {
                BuglyUtils.postCatchedException(e);
            } finally {
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException e) {
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * Parses the first line of /proc/meminfo and converts its kB figure to bytes: "MemTotal:
     * 3825000 kB" yields 3825000 * 1024 = 3916800000. The 1024L factor makes the product a long.
     * Returns 0 for an empty file and -1 when the file cannot be read.
     */
    private long getTotalMemory() {
        long result = -1;
        String path = "/proc/meminfo";
        String line;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader reader = new BufferedReader(
                    fileReader, 8192);
            line = reader.readLine();
            if (line != null) {
                String[] fields = line.split("\\s+");
                result = Integer.parseInt(fields[1]) * 1024L;
            } else {
                result = 0;
            }
            reader.close();
        } catch (IOException e) {
            result = -1;
        }
        return result;
    }

    /**
     * Builds the platform-information JSON. Auth-derived brand, model, system version and board
     * take precedence over Build values when present, while android_os always reports the real
     * Build release. A context is required because the resolution and dpi lookups use it. On a
     * JSON error the error is reported and the object built so far is returned.
     */
    public String getPlatformInformation() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("brand", brandFromAuth != null ? brandFromAuth : Build.BRAND);
            jobj.put("model", modelFromAuth != null ? modelFromAuth : Build.MODEL);
            jobj.put("manufacturer", Build.MANUFACTURER);
            jobj.put("version", sysVersionFromAuth != null ? sysVersionFromAuth : Build.VERSION.RELEASE);
            jobj.put("board", boardFromAuth != null ? boardFromAuth : Build.BOARD);
            jobj.put("hardware", Build.HARDWARE);
            jobj.put("android_os", Build.VERSION.RELEASE);
            int[] resolution = getScreenResolution();
            jobj.put("resolution", resolution[0] + "x" + resolution[1]);
            jobj.put("dpi", context.getResources().getDisplayMetrics().densityDpi);
            jobj.put("cpu", getCpuInfo()[0]);
            int cpuNum = Runtime.getRuntime().availableProcessors();
            jobj.put("cpu_cores", cpuNum);
            jobj.put("cpu_max_freq", getMaxCpuFreq(cpuNum));
            jobj.put("gpu", "unknown");  //GPU型号
            jobj.put("mem", getTotalMemory());     //RAM内存大小（字节）
            jobj.put("source", source);
            jobj.put("mac", macFromAuth);   //MAC地址
            jobj.put("ip", ipFromAuth);     //IP地址
            jobj.put("extraId", extraIdFromAuth);
            jobj.put("supplyId", supplyId);
            jobj.put("appVersion", appVersion);
        } catch (JSONException e) {
            BuglyUtils.postCatchedException(e);
        }
        return jobj.toString();
    }

    public boolean isDebugEnv() {
        return envType == EnvType.DEBUG;
    }

    /**
     * True when detection found TV mode or the caller declared a TV client. With the default
     * clientType this holds until init sets another value.
     */
    public boolean isTVDevice() {
        return deviceType == 6 || clientType == ClientType.TV;
    }

    /**
     * Time of the last accepted vibration, used only for throttling on device types 3 and 6.
     */
    public long last = 0;

    /**
     * l and r are two motor strengths whose sum drives a 200 ms vibration. On device types 3 and
     * 6, requests within 1000 ms of the last accepted one are dropped. The timestamp is taken
     * before the context and volume checks, so a request that ends up silent still starts a new
     * window.
     */
    public void processVibration(int userIdx, short l, short r) {
        if (!vibrateEnable) {
            return;
        }
        if (this.deviceType == 3 || this.deviceType == 6) {
            long now = System.currentTimeMillis();
            if (now - last < 1000) return;
            last = now;
        }
        CGLogger.cglogd("processVibration index=" + userIdx + " l=" + l + " r=" + r);
        if (context == null) {
            return;
        }
        int volume = l + r;
        if (volume <= 0) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Scales the sum onto 0..255. With l = r = 32767, 65534 * 255 / 65534 gives 255.
            int amplitude = (int) (volume * 255 / 65534.0f);
            // Small sums truncate to 0: l = r = 100 gives 200 * 255 / 65534 ≈ 0.78, which becomes
            // 0 and is raised to 1, the lowest amplitude createOneShot accepts.
            if (amplitude == 0) {
                amplitude = 1;
            }
            amplitude = amplitude <= 255 ? amplitude : 255;
            vibrator.vibrate(VibrationEffect.createOneShot(200, amplitude));
        } else {
            // Before Android O there is no amplitude control, so every accepted request vibrates
            // for 200 ms at the device's fixed strength.
            vibrator.vibrate(200);
        }
    }
}
