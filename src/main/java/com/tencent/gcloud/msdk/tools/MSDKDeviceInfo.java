/*
 * Gathers device, app and network facts for the rest of the SDK, and caches most of them as
 * strings in one shared concurrent map so that each is read from the system once. Sensitive values
 * (APN, device ID, Android ID, brand, manufacturer, model) first pass the MSDKSensitive master
 * switch. APN, device ID and Android ID must also pass getPermissionCollectSensitive, which weighs
 * a per-item code switch against a denied list from config; a refused value comes back as
 * "disable". Many lookups need MSDKPlatform.getActivity() to return an activity; without one they
 * return a default such as "3G" or "" and cache nothing, so a later call tries again. Screen size
 * and density share one captured DisplayMetrics.
 */
package com.tencent.gcloud.msdk.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MSDKDeviceInfo {
    private static final String NETWORK_2G = "2G";
    private static final String NETWORK_3G = "3G";
    private static final String NETWORK_4G = "4G";
    /**
     * The default mobile case in getNetworkState returns this constant, so a mobile link that is
     * neither 2G, 3G nor LTE reports "5G".
     */
    private static final String NETWORK_MOBILE = "5G";
    private static final String NETWORK_WIFI = "WIFI";
    private static final String NETWORK_NONE = "No Network";
    /**
     * Returned by the sensitive getters when either the master switch or the per-item permission
     * refuses collection.
     */
    private static final String DISABLE = "disable";
    private static final String EMPTY = "";

    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_PACKAGE_NAME = "package_name";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_BRAND = "brand";
    private static final String KEY_MODEL = "model";
    private static final String KEY_SCREEN_RESOLUTION = "screen_resolution";
    private static final String KEY_TOTAL_ROM = "rom_info";
    private static final String KEY_SCREEN_DPI = "screen_dpi";
    private static final String KEY_APN_PROXY = "apn_proxy";
    private static final String KEY_MANUFACTURER = "manufacturer";
    private static final String KEY_XID = "xid";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String MSDK_DENIED_COLLECT_LIST = "MSDK_DENIED_COLLECT_LIST";

    /**
     * getXid caches a stored XID only when it has exactly this many characters; any other length
     * is treated as absent.
     */
    private static final int XID_VALID_LENGTH = 64;

    /**
     * Captured once from the activity's resources and shared by getScreenResolution and
     * getScreenDPI; it is not refreshed later, so a later change in display size or density is not
     * seen.
     */
    private static volatile DisplayMetrics mCurDisplayMetrics;

    /**
     * Process-wide cache keyed by the KEY_ constants. Lazy fills of IMSI, Android ID, brand,
     * manufacturer and model re-check the key inside a lock on this map, so two threads never both
     * compute them; the other getters use a plain check-then-put and may compute twice, with the
     * last put winning.
     */
    private static final ConcurrentMap<String, String> deviceInfoMap = new ConcurrentHashMap<>();

    /**
     * Builds "<imsi>#<network>". The IMSI part is never read from the system: the first call
     * stores an empty string under KEY_IMSI, so on a Wi-Fi device the result is "#WIFI". Android
     * versions above P get "" and no activity gets "3G", both before anything is cached.
     */
    @SuppressLint("MissingPermission")
    public static String getAPN() {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            MSDKLog.d("Sensitive information collection master switch is off!");
            return "disable";
        }

        if (!MSDKDeviceInfo.getPermissionCollectSensitive("Apn")){
            return DISABLE;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            MSDKLog.d("os not support");
            return "";
        }

        Activity activity = MSDKPlatform.getActivity();
        if (activity == null) {
            return MSDKDeviceInfo.NETWORK_3G;
        }
        StringBuilder apnBuilder = new StringBuilder();
        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_IMSI)) {
            apnBuilder.append(MSDKDeviceInfo.deviceInfoMap.get(KEY_IMSI));
        } else {
            try {
                synchronized (deviceInfoMap) {
                    if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_IMSI)) {
                        apnBuilder.append(EMPTY);
                        deviceInfoMap.put(KEY_IMSI, apnBuilder.toString());
                    } else {
                        apnBuilder.append(MSDKDeviceInfo.deviceInfoMap.get(KEY_IMSI));
                    }
                }
            } catch (Exception e) {
                MSDKLog.e(e.getMessage());
            }
        }

        apnBuilder.append("#").append(MSDKDeviceInfo.getNetworkState());
        return apnBuilder.toString();
    }
    /**
     * Ignores its argument and always returns an empty string.
     */
    public static String getXForwardedFor(String value) {
        MSDKLog.d("MSDKDeviceInfo.getXForwardedFor called ");
        return "";
    }
    /**
     * Wi-Fi is checked before mobile, so a device with both connected reports "WIFI". If the
     * IT.checkPermission call for ACCESS_NETWORK_STATE fails the result is "No Network", while a
     * missing activity gives "3G".
     */
    public static String getNetworkState() {
        Activity activity = MSDKPlatform.getActivity();
        if (activity == null){
            return MSDKDeviceInfo.NETWORK_3G;
        }

        if (!IT.checkPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return NETWORK_NONE;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return NETWORK_NONE;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                String subtypeName;
                if (wifiInfo != null) {
                    NetworkInfo.State wifiState = wifiInfo.getState();
                    if (wifiState != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                        return NETWORK_WIFI;
                    }
                }

                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null) {
                    NetworkInfo.State mobileState = mobileInfo.getState();
                    subtypeName = mobileInfo.getSubtypeName();
                    if (mobileState != null && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                        // The generation comes from the active network's subtype, but the
                        // connected test above uses the mobile NetworkInfo's state.
                        switch (activeNetworkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return NETWORK_4G;
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                return NETWORK_3G;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                return NETWORK_2G;
                            default:
                                // Unknown subtype codes are classed by the subtype name instead,
                                // for example a name of "wcdma" in any case gives "3G"; all other
                                // names fall through to "5G".
                                if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    return NETWORK_3G;
                                }

                                return NETWORK_MOBILE;
                        }
                    }
                }
            }

            // Also reached when there is no active network, it is not available, or neither Wi-Fi
            // nor mobile is connected or connecting.
            return NETWORK_NONE;
        }
    }

    public static String getAppVersion() {
        if (deviceInfoMap.containsKey(KEY_APP_VERSION)) {
            return deviceInfoMap.get(KEY_APP_VERSION);
        } else {
            String versionStr = "";
            try {
                Context context = MSDKPlatform.getActivity();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if(packageInfo.versionCode > 0){
                    versionStr = packageInfo.versionName + "." + packageInfo.versionCode;
                }else{
                    versionStr = packageInfo.versionName;
                }
                // A null result is cached as empty, yet this call still returns the null in
                // versionStr; later calls return "".
                deviceInfoMap.put(KEY_APP_VERSION, versionStr == null ? EMPTY : versionStr);
            } catch (Exception e) {
                MSDKLog.e(e.getMessage());
            }
            return versionStr;
        }
    }

    /**
     * After the same two gates and SDK check as getAPN, it returns a cached device ID if one is
     * present, otherwise "" without caching; the context argument is not read.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            MSDKLog.d("Sensitive information collection master switch is off!");
            return "disable";
        }
        if (!MSDKDeviceInfo.getPermissionCollectSensitive("Imei")) {
            return DISABLE;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            MSDKLog.d("os not support");
            return "";
        }
        if (deviceInfoMap.containsKey(KEY_DEVICE_ID)) {
            return deviceInfoMap.get(KEY_DEVICE_ID);
        } else {
            String deviceId = "";
            return deviceId;
        }
    }

    /**
     * Reads the "XID" string from the private SharedPreferences file "tgpa". Only a value of
     * exactly 64 characters is cached, so an empty or short value is read again on every call
     * until a valid one appears.
     */
    public static String getXid() {
        MSDKLog.d("Start getting xid");
        if (deviceInfoMap.containsKey(KEY_XID)) {
            return deviceInfoMap.get(KEY_XID);
        } else {
            String xid = EMPTY;
            try {
                Context context = MSDKPlatform.getActivity();
                SharedPreferences sharedPreferences = context.getSharedPreferences("tgpa", Context.MODE_PRIVATE);
                xid = sharedPreferences.getString("XID", EMPTY);
                if (xid != null && xid.length() == XID_VALID_LENGTH) {
                    deviceInfoMap.put(KEY_XID, xid);
                    MSDKLog.d("Get xid success:" + xid);
                    return xid;
                } else {
                    return EMPTY;
                }
            } catch (Exception e) {
                MSDKLog.e(e.getMessage());
            }
            // Reached when getting the activity or preferences throws, e.g. a null activity.
            return EMPTY;
        }
    }

    /**
     * The first non-null package name is cached, so later calls ignore the context they are given
     * unless it is null, which returns "" first.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }

        if (deviceInfoMap.containsKey(KEY_PACKAGE_NAME)) {
            return deviceInfoMap.get(KEY_PACKAGE_NAME);
        }

        String pkgName = context.getPackageName();
        if (pkgName != null) {
            deviceInfoMap.put(KEY_PACKAGE_NAME, pkgName);
        }
        return context.getPackageName();
    }

    /**
     * Gated like getDeviceId, but not limited by Android version. A null context skips the lookup
     * and nothing is cached, so the final read below finds no entry and "" is returned.
     */
    public static String getAndroidId(Context context) {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            MSDKLog.d("Sensitive information collection master switch is off!");
            return "disable";
        }

        if(!getPermissionCollectSensitive("AndroidID")){
            return DISABLE;
        }

        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_ANDROID_ID)) {
            return MSDKDeviceInfo.deviceInfoMap.get(KEY_ANDROID_ID);
        } else {
            try {
                if(context != null){
                    // The second containsKey inside the lock stops two threads that both missed
                    // the cache from querying Settings twice.
                    synchronized(deviceInfoMap) {
                        if(!deviceInfoMap.containsKey(KEY_ANDROID_ID)) {
                            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                            deviceInfoMap.put(KEY_ANDROID_ID, androidId == null ? "" : androidId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String androidId = MSDKDeviceInfo.deviceInfoMap.get(KEY_ANDROID_ID);
            MSDKLog.d("androidId is : " + androidId);
            return androidId == null?"":androidId;
        }
    }

    /**
     * Gated only by the master switch, not by a per-item permission; a null Build.BRAND is cached
     * as "". The same double-checked fill is used by getManufacturer and getModel.
     */
    public static String getBrand() {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            return DISABLE;
        }

        if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_BRAND)) {
            synchronized(deviceInfoMap) {
                if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_BRAND)) {
                    String brand = Build.BRAND;
                    deviceInfoMap.put(KEY_BRAND, brand == null ? "" : brand);
                }
            }
        }

        return MSDKDeviceInfo.deviceInfoMap.get(KEY_BRAND);
    }

    public static String getManufacturer() {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            return DISABLE;
        }
        if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_MANUFACTURER)) {
            synchronized(deviceInfoMap) {
                if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_MANUFACTURER)) {
                    String brand = Build.MANUFACTURER;
                    deviceInfoMap.put(KEY_MANUFACTURER, brand == null ? "" : brand);
                }
            }
        }

        return MSDKDeviceInfo.deviceInfoMap.get(KEY_MANUFACTURER);
    }

    public static String getModel() {
        if (!MSDKSensitive.getCouldCollectSensitiveInfo()) {
            return DISABLE;
        }
        if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_MODEL)) {
            synchronized(deviceInfoMap) {
                if (!MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_MODEL)) {
                    String brand = Build.MODEL;
                    deviceInfoMap.put(KEY_MODEL, brand == null ? "" : brand);
                }
            }
        }

        return MSDKDeviceInfo.deviceInfoMap.get(KEY_MODEL);
    }

    /**
     * Any package the manager cannot resolve raises NameNotFoundException, which is logged and
     * turns into false; null arguments also give false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            MSDKLog.d("catch NameNotFoundException : " + e.getMessage());
        }

        return packageInfo != null;
    }

    /**
     * Formats width then height in pixels, e.g. "1080*2340". Without an activity or its resources
     * it returns "" and caches nothing.
     */
    public static String getScreenResolution() {
        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_SCREEN_RESOLUTION)) {
            return MSDKDeviceInfo.deviceInfoMap.get(KEY_SCREEN_RESOLUTION);
        } else if (MSDKPlatform.getActivity() != null && MSDKPlatform.getActivity().getResources() != null) {
            Resources resources = MSDKPlatform.getActivity().getResources();
            if (null == mCurDisplayMetrics) {
                mCurDisplayMetrics = resources.getDisplayMetrics();
            }

            String resolution = MSDKDeviceInfo.mCurDisplayMetrics.widthPixels + "*" + MSDKDeviceInfo.mCurDisplayMetrics.heightPixels;
            deviceInfoMap.put(KEY_SCREEN_RESOLUTION, resolution);
            return resolution;
        } else {
            return "";
        }
    }

    /**
     * Without an activity and with no density cached yet it returns 0 and caches nothing.
     */
    public static float getScreenDPI() {
        // A cached value that fails to parse is not returned; the code falls through, recomputes
        // the density and overwrites the entry.
        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_SCREEN_DPI)) {
            try {
                return Float.parseFloat(MSDKDeviceInfo.deviceInfoMap.get(KEY_SCREEN_DPI));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null == mCurDisplayMetrics) {
            if (MSDKPlatform.getActivity() == null) {
                return 0f;
            }
            mCurDisplayMetrics = MSDKPlatform.getActivity().getResources().getDisplayMetrics();
        }

        // The density is stored as its String.valueOf text, e.g. 2.75 becomes "2.75", which the
        // branch above parses back.
        MSDKDeviceInfo.deviceInfoMap.put(KEY_SCREEN_DPI, String.valueOf(mCurDisplayMetrics.density));
        return mCurDisplayMetrics.density;
    }

    /**
     * Not cached; /proc/meminfo is read on each call. Only the first line is used and its second
     * field is taken as kilobytes.
     */
    public static String getRAMInfo() {
        String result = "";
        BufferedReader bufferedReader = null;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String firstLine = bufferedReader.readLine();
            if (firstLine == null) {
                bufferedReader.close();
                return result;
            }
            // For a line "MemTotal:  3809284 kB" the split gives tmp[1] = "3809284", so the result
            // is 3809284 * 1024 = "3900706816". A field above Integer.MAX_VALUE, or a line without
            // a second field, throws, is swallowed, and leaves "".
            String[] tmp = firstLine.split("\\s+");
            // first line is the total memory in kB
            long totalKb = Integer.valueOf(tmp[1]).longValue();
            bufferedReader.close();
            result = String.valueOf(totalKb * 1024L);
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Total size of the data partition as block count times block size, e.g. 15000000 blocks of
     * 4096 bytes give "61440000000"; the product is taken in long so large partitions do not
     * overflow int.
     */
    public static String getROMInfo() {
        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_TOTAL_ROM)) {
            return MSDKDeviceInfo.deviceInfoMap.get(KEY_TOTAL_ROM);
        } else {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blockSize = (long)statFs.getBlockSize();
            String totalRom = String.valueOf((long)statFs.getBlockCount() * blockSize);
            MSDKDeviceInfo.deviceInfoMap.put(KEY_TOTAL_ROM, totalRom);
            return totalRom;
        }
    }

    /**
     * Scans cpu0's time_in_state, whose lines each hold a frequency and a time, and returns the
     * highest frequency with a positive time divided by 1000, e.g. "1804800 523" counts as 1804.
     * Lines without exactly two fields or with zero time are skipped. It returns "-1" if the file
     * cannot be read or no line qualifies.
     */
    public static String getCpuInfo(){
        int cpu = -1;
        RandomAccessFile rf = null;
        try {
            rf =  new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state", "r");
            String line;
            while ( (line=rf.readLine()) != null ){
                if (line.split("\\s+").length != 2) continue;
                String[] values = line.split("\\s+");
                int prTime = Integer.parseInt(values[1]);
                if (prTime <= 0) continue;
                int curCpu = Integer.parseInt(values[0]) / 1000;
                if (curCpu > cpu){
                    cpu = curCpu;
                }
            }
            rf.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rf != null) {
                try {
                    rf.close();
                } catch (Exception ignored) {
                }
            }
        }
        return String.valueOf(cpu);
    }

    /**
     * Reads the "proxy" column of the first row from the preferred-APN content URI. Only a found
     * row is cached, with null stored as ""; no row, a null cursor or an exception all return null
     * and leave the cache empty so the query runs again next time. The cursor is closed in finally
     * on every path.
     */
    public static String getApnProxy(Context context) {
        if (MSDKDeviceInfo.deviceInfoMap.containsKey(KEY_APN_PROXY)) {
            return MSDKDeviceInfo.deviceInfoMap.get(KEY_APN_PROXY);
        } else {
            String result = null;
            Cursor cursor = null;

            String proxy;
            try {
                cursor = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        String columnValue = cursor.getString(cursor.getColumnIndex("proxy"));
                        result = columnValue;
                        MSDKDeviceInfo.deviceInfoMap.put(KEY_APN_PROXY, columnValue == null ? "" : columnValue);
                        proxy = result;
                        return proxy;
                    } else {
                        proxy = null;
                        return proxy;
                    }
                }

                proxy = result;
            } catch (Exception e) {
                MSDKLog.e(e.getMessage());
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return proxy;
        }
    }

    /**
     * Ignores the name and always returns an empty string.
     */
    public static String getChannelExtra(String name) {
        return "";
    }

    /**
     * A code switch of "false" in any case always refuses. The denied list in config is consulted
     * only when the code value passes IT.isEmpty, so a non-empty code value other than "false",
     * such as "true", overrides the config. With no code value and an empty denied list,
     * collection is allowed.
     */
    public static boolean getPermissionCollectSensitive(String name) {
        //Whether collection is switched off in code
        if ("false".equalsIgnoreCase(MSDKSensitive.getCollectSensitiveInfo(name))) {
            MSDKLog.d(name + "collection code switch is off!");
            return false;
        }
        //Whether collection is denied in the config
        if (IT.isEmpty(MSDKSensitive.getCollectSensitiveInfo(name)) && !getPermissionINIConfig(name)){
            MSDKLog.d(name + "collection Config switch is off!");
            return false;
        }

        return true;
    }

    /**
     * Splits the config string on commas, trims each entry and compares without case; with "Imei,
     * AndroidID" the name "androidid" is denied. An empty config splits to a single "" that
     * matches no real name, so the result is true.
     */
    private static boolean getPermissionINIConfig(String permissionName){
        String deniedCollectList = IT.getConfig(MSDK_DENIED_COLLECT_LIST, "");
        String[] myPermissionArray = deniedCollectList.split(",");
        for (String permissionStr : myPermissionArray) {
            if (permissionStr.trim().equalsIgnoreCase(permissionName)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Content URI queried by getApnProxy for the current preferred APN row.
     */
    private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    private static final String APN_PROP_PROXY = "proxy";
}
