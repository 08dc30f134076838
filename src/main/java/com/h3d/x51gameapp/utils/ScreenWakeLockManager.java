/*
 * Keeps the screen on by pairing the current activity window's FLAG_KEEP_SCREEN_ON with a full
 * PowerManager wake lock. Constructing the manager, directly or through the synchronized
 * getInstance, creates the lock and turns both on at once; changeWakeLockState(false) later clears
 * the flag and releases the lock, and true sets both again. The instance keeps the first Context
 * it was given.
 */
package com.h3d.x51gameapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import app.backstack.SingletonUISwitcher;

/**
 * 屏幕保持亮屏管理器
 */
public class ScreenWakeLockManager {
    public String TAG = "X5WakeLockManager";
    public  Context  context;

    public ScreenWakeLockManager(Context context) {
        this.context = context;
        initWakeLock();
    }

    // 单例模式 - volatile保证多线程可见性和禁止指令重排
    public static volatile ScreenWakeLockManager instance = null;
    
    public static synchronized ScreenWakeLockManager getInstance(Context context) {
        // Once the instance exists, the Context passed on later calls is ignored.
        if (instance == null) {
            instance = new ScreenWakeLockManager(context);
        }
        return instance;
    }

    public PowerManager.WakeLock wakeLock;

    public void changeWakeLockState(boolean isOpenPower) {
        if (wakeLock == null) {
            return;
        }
        LogUtils.info(TAG, "ChangeWakeLockState acquire=" + isOpenPower);
        try {
            if (isOpenPower) {
                LogUtils.info(TAG, "WakeLock_acquire:FLAG_KEEP_SCREEN_ON");
                // A null current activity throws here, before acquire, and the catch below only
                // logs it, so the lock stays off.
                SingletonUISwitcher.getInstance().getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                wakeLock.acquire();
            } else {
                LogUtils.info(TAG, "WakeLock_release:FLAG_KEEP_SCREEN_ON");
                SingletonUISwitcher.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // With reference counting off, one release drops the lock however many true calls
                // acquired it before.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
        } catch (RuntimeException e) {
            LogUtils.warn(TAG, "ChangeWakeLockState catch exception " + e.toString());
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    public final void initWakeLock() {
        PowerManager powerMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no PowerManager, wakeLock stays null and changeWakeLockState returns early,
        // skipping the window flag too.
        wakeLock = powerMgr == null ? null : powerMgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "QQx5_Video_lock");
        changeWakeLockState(true);
    }

}
