/*
 * Drives a location request. getLocationInfo checks the coarse location permission. If it is held,
 * it starts LocationService with a listener tagged with the request type; if not, it requests the
 * permission with a code derived from that type. onRequestPermissionResult matches the code back,
 * then retries on grant or shows a tips toast on denial. On success the listener packs
 * coordinates, device identifiers, cell scans and wifi scans into JSON strings for
 * Lbs.locationSucceed. On failure it maps the error to a negative code for Lbs.locationFail.
 */
package com.tencent.msdk.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.permission.PermissionChecker;
import com.tencent.msdk.sdkwrapper.lbs.Lbs;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class LbsRefactor {

    /**
     * Base for permission request codes; the request type is added to it, so type 2 gives 10101002
     * and the result can be matched to its type.
     */
    public static int request_code_base = 10101000;

    public static void onRequestPermissionResult(int requestCode, String extra_str, String[] permissions, int[] grantResults) {
        MLog.i("onRequestPermissionResult:requestCode=" + requestCode + " extra=" + extra_str);
        try {
            // The extra string carries the request type as text; a value that is not a number
            // lands in the catch below and the result is dropped.
            int reqType = Integer.valueOf(extra_str);
            // Results whose code does not match base plus the carried type are ignored.
            if (requestCode == request_code_base + reqType) {
                // grantResults is empty when the permission request was cancelled
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocationInfo(reqType);
                } else {
                    Activity activity = MSDKEnv.getInstance().currentActivity;
                    Toast.makeText(activity, getLbsTips(activity), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NumberFormatException e) {
            MLog.i("onRequestPermissionResult NumberFormatException");
            MLog.e(e);
        }
    }

    public static void getLocationInfo(int reqType) {
        Activity activity = MSDKEnv.getInstance().currentActivity;
        boolean hasPermission = PermissionChecker.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        MLog.i("hasPermission=" + hasPermission);
        if (hasPermission) {
            LocationService.Init(activity);
            LocationService.getInstance().startLocating(new LocationListener(reqType));
        } else {
            // The code and the type string let onRequestPermissionResult recognise this request
            // and rerun getLocationInfo with the same type once the permission is granted.
            PermissionChecker.requestPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION, request_code_base + reqType, reqType + "");
        }
    }

    /**
     * Carries the request type through the asynchronous locating, so both callbacks report to Lbs
     * under the type that started it.
     */
    public static class LocationListener implements LocationService.LocatorListener {

        public int reqType = -1;

        public LocationListener(int reqType) {
            this.reqType = reqType;
        }

        public void onSuccess(int resultCode) {
            MLog.i("Get phone location success, resultCode:" + resultCode);

            double latitude = LocationService.getInstance().getLatitude();
            double longtitude = LocationService.getInstance().getLongitude();

            JSONObject devInfo = new JSONObject();
            TelephonyManager manager = (TelephonyManager) MSDKEnv.getInstance().currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // If reading any identifier throws, the remaining keys are skipped and devInfo is
                // sent partially filled.
                devInfo.put("imei", manager.getDeviceId());
                devInfo.put("imsi", manager.getSubscriberId());
                devInfo.put("phonenum", manager.getLine1Number());
                devInfo.put("qq", 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray cells = new JSONArray();
            Vector<CellIDInfo> cellList = LocationService.getInstance().getCellInfoList();
            // Holding the vector's lock blocks its other synchronized methods while the loop walks
            // it.
            synchronized (cellList) {
                for (CellIDInfo cell : cellList) {
                    LocationInfo.Cell mCell = new LocationInfo.Cell();
                    mCell.setCellid(cell.cellId);
                    mCell.setLac(cell.locationAreaCode);
                    mCell.setMcc(cell.mobileCountryCode);
                    mCell.setMnc(cell.mobileNetworkCode);
                    mCell.setRssi(cell.rssi);

                    cells.put(mCell);
                }
            }

            JSONArray wifis = new JSONArray();
            Vector<com.tencent.msdk.lbs.WifiInfo> wifiList = LocationService.getInstance().getWifiInfoList();
            synchronized (wifiList) {
                for (com.tencent.msdk.lbs.WifiInfo wifi : wifiList) {
                    LocationInfo.Wifi mWifi = new LocationInfo.Wifi();
                    mWifi.setMac(wifi.mac);
                    mWifi.setRssi(wifi.rssi);

                    wifis.put(mWifi);
                }
            }

            // Longitude is passed before latitude; device, cell and wifi data go as JSON text.
            com.tencent.msdk.sdkwrapper.lbs.Lbs.locationSucceed(reqType, longtitude, latitude, devInfo.toString(), cells.toString(), wifis.toString());
        }

        public void onFail(int errorCode) {
            MLog.i("Get phone location success, errorCode:" + errorCode);

            int mErrorCode = 0;
            // Listener codes 0, 1 and 2 become -4, -5 and -6; any other code is reported as 0.
            if (errorCode == 0) {
                mErrorCode = -4;
            } else if (errorCode == 1) {
                mErrorCode = -5;
            } else if (errorCode == 2) {
                mErrorCode = -6;
            }

            com.tencent.msdk.sdkwrapper.lbs.Lbs.locationFail(reqType, mErrorCode);
        }

    }

    /**
     * Looks up the msdk_open_lbs_tips string resource by name in the app's own package. With no
     * context, or with empty resource text, it falls back to the built-in message.
     */
    public static String getLbsTips(Context context) {
        String isLocationEnabled = null;
        if (context != null) {
            Resources resource = context.getResources();
            int resId = resource.getIdentifier("msdk_open_lbs_tips", "string", context.getPackageName());
            isLocationEnabled = resource.getString(resId);
        } else {
            MLog.w("context is null");
        }

        if (TextUtils.isEmpty(isLocationEnabled)) {
            isLocationEnabled = "请在设置中开启位置权限";
        }
        return isLocationEnabled;
    }
}
