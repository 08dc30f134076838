/*
 * Stores hotfix state in a private SharedPreferences file named by SP_NAME: the version and MD5 of
 * the current so, the target so's version, MD5, name and rollback flag, and two int switches for
 * release-build enablement and crash-after-load. One process-wide instance is created lazily by
 * getInstance, and its constructor fetches the application Context from HFTool and opens the
 * preferences once. When that Context is null, sharedPreferences stays null for the life of the
 * instance, every getter returns its default and every setter does nothing. For that reason
 * getInstance should first run once HFTool can supply the application.
 */
package com.tencent.msdk.sohotfix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.msdk.sohotfix.model.TargetSoInfo;
import com.tencent.msdk.tools.Logger;

public class HFConfig {
    public static String TAG = "HFConfig";

    /**
     * volatile lets the unlocked read in getInstance see a fully constructed instance without
     * taking the lock on every call.
     */
    public static volatile HFConfig hfConfigInstance;
    public SharedPreferences sharedPreferences;
    public Context mContext;
    
    
    public static final String SP_NAME = "hotfix";
    //当前so的版本
    public static final String CURRENT_SO_VERSION = "current_so_version";
    //当前so的md5
    public static final String CURRENT_SO_MD5 = "current_so_md5";
    public static final String MSDK_VERSION = "msdk_version";
    
    public static final String HF_ENABLE_IN_RELEASE = "hf_enable_in_release";
    
    public static final String HF_SO_CRASH_AFTER_LOAD = "hf_so_crash_after_load";

    // 目标so的版本号
    public static final String TARGET_SO_VERSION = "target_so_version";
    // 目标so的md5
    public static final String TARGET_SO_MD5 = "target_so_md5";
    // 目标so的文件名
    public static final String TARGET_SO_NAME = "target_so_name";
    //回退标志
    public static final String ROLL_BACK = "rollback";

    public HFConfig() {
        mContext = HFTool.getApplication();
        if (null != mContext) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            sharedPreferences = mContext.getSharedPreferences(SP_NAME, 0);
        }
    }

    public static HFConfig getInstance() {
        if (null == hfConfigInstance) {
            synchronized (HFConfig.class) {
                // The outer check avoids locking once the instance exists; this inner check, under
                // the lock, stops two threads that both saw null from building two instances.
                if (null == hfConfigInstance) {
                    hfConfigInstance = new HFConfig();
                }
            }
        }
        return hfConfigInstance;
    }

    /**
     * @param key 配置项
     * @param defaultValue 默认值
     **/
    public int getSPConfigInt(String key, int defaultValue) {
        int retValue = defaultValue;
        
        // A null preferences object or an empty key returns defaultValue without reading.
        if ((null != sharedPreferences) && !TextUtils.isEmpty(key)) {
            retValue = sharedPreferences.getInt(key, defaultValue);
        }

        return retValue;
    }

    /**
     * @param key 配置项
     * @param value 配置值
     **/
    public void setSPConfigInt(String key, int value) {
        
        if ((null != sharedPreferences) && !TextUtils.isEmpty(key)) {
        	SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            // commit writes synchronously and blocks the calling thread until the file is written.
            editor.commit();
        }
    }
    
    /**
     * @param key 配置项
     * @param defaultValue 默认值
     **/
    public String getSPConfigString(String key, String defaultValue) {
        
        if ((null != sharedPreferences) && !TextUtils.isEmpty(key)) {
        	return sharedPreferences.getString(key, defaultValue);
        }
        
        return defaultValue;
    }

    /**
     * @param key 配置项
     * @param value 配置值
     **/
    public void setSPConfigString(String key, String value) {
        
        if ((null != sharedPreferences) && !TextUtils.isEmpty(key)) {
        	SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
        
    }
    
    /**
     * Unlike the single-key setters, this does not check keys and writes all three values in one
     * commit, so version, MD5 and MSDK version change together.
     */
    public void updateSPCurrentInfo(int version, String md5, String msdkVersion) {
        Logger.d(TAG, "<updateSPCurrentInfo>version:" + version + "md5:" + md5);
        if (null != sharedPreferences) {
        	SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CURRENT_SO_VERSION, version);
            editor.putString(CURRENT_SO_MD5, md5);
            editor.putString(MSDK_VERSION, msdkVersion);
            editor.commit();
        }
    }
    
    public void updateSPTargetInfo(TargetSoInfo targetSoInfo) {
        // The target's version, MD5, name and rollback flag go into one commit, so
        // getTargetInfoFromSP later reads them back as a matching set.
        if (null != sharedPreferences && null != targetSoInfo) {
        	SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TARGET_SO_VERSION, targetSoInfo.getSoVersion());
            editor.putString(TARGET_SO_MD5, targetSoInfo.getSoMD5());
            editor.putString(TARGET_SO_NAME, targetSoInfo.getSoName());
            editor.putInt(ROLL_BACK, targetSoInfo.getRollback());
            editor.commit();
        }
    }
    
    // 从SharedPreferences读取TargetInfo
    public TargetSoInfo getTargetInfoFromSP() {
        // Absent keys read back as version -1, rollback -1 and null name and MD5; with no
        // preferences the new object is returned without any setter called.
        TargetSoInfo info = new TargetSoInfo();
        if (null != sharedPreferences) {
            int soVersion = sharedPreferences.getInt(TARGET_SO_VERSION, -1);
            int rollback = sharedPreferences.getInt(ROLL_BACK, -1);
            String soname = sharedPreferences.getString(TARGET_SO_NAME, null);
            String soMD5 = sharedPreferences.getString(TARGET_SO_MD5, null);
            
            info.setSoVersion(soVersion);
            info.setSoName(soname);
            info.setSoMD5(soMD5);
            info.setRollback(rollback);
        }
        return info;
    }
    
    /**
     * 判断当前客户端是否允许正式版本使用热更新,默认取值为1(允许). 1-允许  0-不允许
     */
    public int getIsHotfixEnableInRelease() {
        // A missing key or missing preferences both yield 1, so hotfix stays allowed until 0 is
        // stored.
        return getSPConfigInt(HFConfig.HF_ENABLE_IN_RELEASE, 1);
    }
    
    /**
     * 设置客户端是否允许正式版本使用热更新。 1-允许  0-不允许
     * 
     * @param enable
     */
    public void setIsHotfixEnableInRelease(int enable) {
        setSPConfigInt(HFConfig.HF_ENABLE_IN_RELEASE, enable);
    }
    
    public int getIsSoCrashAfterLoad() {
        // Defaults to 0, meaning no crash, when never set or when preferences are unavailable.
        return getSPConfigInt(HFConfig.HF_SO_CRASH_AFTER_LOAD, 0);
    }
    
    /**
     * 设置so加载后是否发生crash。 1-crash  0-not crash
     * 
     * @param isSoCrashAfterLoad
     */
    public void setIsSoCrashAfterLoad(int isSoCrashAfterLoad) {
        setSPConfigInt(HFConfig.HF_SO_CRASH_AFTER_LOAD, isSoCrashAfterLoad);
    }
}
