/*
 * Rejects repeated taps by keeping one last-click time and key in static fields shared by all
 * callers. isFastClick and isFastClickOf both go through checkFastClick with the default 1000 ms
 * interval.
 */
package com.h3d.x51gameapp.utils;

import android.util.Log;

public class FastClickChecker {
    public static long clickIntervalMs = 1000; // 默认1秒
    
    public static long lastClickTime;
    public static int lastClickKey = -1;
    
    /**
     * 检查是否过度敏感touch事件
     */
    public static boolean isFastClick(){
        return checkFastClick(-1, clickIntervalMs);
    }
    
    /**
     * 检查指定key是否过度敏感touch事件
     */
    public static boolean isFastClickOf(int key){
        return checkFastClick(key, clickIntervalMs);
    }
    
    /******************** static method **********************************/
    //根据ms精度判断一次点击是否在小于时间间隔内触发多次，是，则为快速点击，返回true
    public static boolean checkFastClick(final int key, final long timeInterval){
        final long time = System.currentTimeMillis();
        final long timeD = lastClickTime;
        
        // A rejected click does not update lastClickTime, so the window counts from the last
        // accepted click: after a click accepted at 1000 ms, taps at 1500 and 1900 are rejected
        // and one at 2100 is accepted. A different key is always accepted and becomes the new key.
        if(lastClickKey == key && timeD > 0L 
                && time - timeD < timeInterval){
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        
        lastClickTime = time;
        lastClickKey = key;
        return false;
    }
}
