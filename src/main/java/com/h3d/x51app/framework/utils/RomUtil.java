/*
 * Detects the device's system variant. The smart-bar check uses a brand match or a reflected Build
 * method, and the MIUI check looks for keys in /system/build.prop. BuildProp loads that file into
 * a Properties table and offers lookups over it.
 */
package com.h3d.x51app.framework.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import app.log.Logger2;

public class RomUtil {
    public static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String KEY_MIUI_STORAGE = "ro.miui.internal.storage";
    public static boolean hasSmartBar() {
        // The Meizu brand answers true at once. Otherwise the result is whether Build declares a
        // public hasSmartBar method, since getMethod throws rather than returning null when the
        // method is missing.
        if(isMeizu()){
            return true;
        }
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }


    public static class BuildProp {
        private final Properties properties;
        public BuildProp() throws IOException {
            // The file sits under Environment.getRootDirectory(). A failure to open or read it is
            // caught and printed, leaving the table empty so every lookup misses.
            File file = new File(Environment.getRootDirectory(), "build.prop");
            properties = new Properties();
            try(FileInputStream input = new FileInputStream(file)) {
                properties.load(input);
            }catch(IOException e){
                e.printStackTrace();
            }
        }

        public static BuildProp open() throws IOException {
            return new BuildProp();
        }

        public boolean hasKey(final Object key){
            return properties.containsKey(key);
        }

        public boolean hasValue(final Object value) {
            return properties.containsValue(value);
        }

        public Set<Map.Entry<Object, Object>> getEntries() {
            return properties.entrySet();
        }

        public String getProperty(final String name) {
            return properties.getProperty(name);
        }

        public String getPropertyOrDefault(final String name, final String defValue) {
            return properties.getProperty(name, defValue);
        }

        public boolean isEmpty() {
            return properties.isEmpty();
        }

        public Set<Object> getKeys() {
            return properties.keySet();
        }

        public Enumeration<Object> getKeyEnumeration() {
            return properties.keys();
        }

        public int size() {
            return properties.size();
        }

        public Collection<Object> getValues() {
            return properties.values();
        }
    }
    public static boolean isMiui(){
        boolean flag = false;
        try {
            BuildProp prop = BuildProp.open();
            // Any one of the three MIUI keys being present is enough; an empty table gives false.
            flag = prop.getPropertyOrDefault(KEY_MIUI_VERSION_CODE,null) != null
                    || prop.getPropertyOrDefault(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getPropertyOrDefault(KEY_MIUI_STORAGE,null) != null;
        } catch (IOException e) {

        }
        return flag;
    }

    public static boolean isMeizu(){
        final String brand = DeviceInfo.getBrand();
        Logger2.logInfo("statusBar","brand:" + brand);
        // The comparison ignores case, so "Meizu" and "MEIZU" both match; the brand is logged on
        // every call.
        if("meizu".equalsIgnoreCase(brand)){
            return true;
        }
       return false;
    }
}
