/*
 * Reads device identity strings from android.os.Build. Brand, model and the combined "brand-model"
 * name are cached in static fields on first request. It also reports free external storage in
 * whole gigabytes and the display width in pixels.
 */
package com.h3d.x51app.framework.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceInfo2 {


    /**
     * An empty string marks each cached field as not yet read. The fields are public, so a value
     * assigned from outside takes the place of the Build value.
     */
    public static String deviceName = "";
    public static String model = "";
    public static String brand = "";

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = android.os.Build.MODEL;
        }

        return model;
    }


    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }

        return brand;
    }

    public static String getDeviceName()
    {
        if (TextUtils.isEmpty(deviceName))
        {
            deviceName = getBrand() + "-" + getModel();
        }

        return deviceName;
    }


    /**
     * Integer division truncates, so 3.9 GB free reports 3. A null directory reports 0 and any
     * exception returns -1.
     */
    public static long getFreeSpaceGb() {
        try {
            long freeSpace = 0;
            File directory = Environment.getExternalStorageDirectory();
            if (directory != null) {
                freeSpace = directory.getFreeSpace();
            }

            //转成GB
            return freeSpace / (1024 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static String getDisplayVersion() {
        return android.os.Build.DISPLAY;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static String getDeviceBrand() {
        return getBrand();
    }

    public static String getSystemVersion() {
        return getOsVersion();
    }
}
