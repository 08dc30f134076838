/*
 * Keeps the arguments of the last init or initDebug call so that reInit can replay the same setup
 * later, and forwards every other operation to the shared TMAssistantSDK from
 * TMAssistantSDK.get(). The debugMode flag records which of the two init paths ran, and reInit
 * uses it to pick the same path again.
 */
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.os.Bundle;

public class TMSelfUpdateManager
{
  public static volatile TMSelfUpdateManager instance;
  /**
   * Stores context.getApplicationContext(), so reInit passes the application context even when
   * init was first given an Activity.
   */
  public Context appContext;
  public String appId;
  public boolean debugMode = false;
  public ITMSelfUpdateListener listener;
  public Bundle mBundle;
  public YYBDownloadListener yybListener;

  public static TMSelfUpdateManager getInstance()
  {
    if (instance == null) {
      synchronized (TMSelfUpdateManager.class)
      {
        if (instance == null) {
          instance = new TMSelfUpdateManager();
        }
      }
    }
    return instance;
  }

  public void cancelYYBDownload()
  {
    TMAssistantSDK.get().cancelYYBDownload();
  }

  public void checkSelfUpdate()
  {
    TMAssistantSDK.get().checkSelfUpdate();
  }

  public void checkYYBDownloaded()
  {
    TMAssistantSDK.get().checkYYBDownloaded();
  }

  public int checkYYBInstallState()
  {
    return TMAssistantSDK.get().checkYYBInstallState();
  }

  public void destroy()
  {
    TMAssistantSDK.get().destroy();
  }

  public int init(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    // The flag and the saved fields are written before the SDK call, so they are kept even if that
    // call throws.
    this.debugMode = false;
    this.appContext = context.getApplicationContext();
    this.appId = appId;
    this.listener = listener;
    this.yybListener = yybListener;
    this.mBundle = bundle;
    return TMAssistantSDK.get().initSelfUpdate(context, appId, listener, yybListener, bundle);
  }

  public int initDebug(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    this.debugMode = true;
    this.appContext = context.getApplicationContext();
    this.appId = appId;
    this.listener = listener;
    this.yybListener = yybListener;
    this.mBundle = bundle;
    return TMAssistantSDK.get().initSelfUpdateDebug(context, appId, listener, yybListener, bundle);
  }

  public void onActivityResume()
  {
    TMAssistantSDK.get().onActivityResume();
  }

  public void reInit()
  {
    try
    {
      // If reInit is called before any init, appContext is null, so init throws a
      // NullPointerException at getApplicationContext; the catch below prints it and reInit
      // returns without reaching the SDK.
      if (this.debugMode)
      {
        initDebug(this.appContext, this.appId, this.listener, this.yybListener, this.mBundle);
        return;
      }
      init(this.appContext, this.appId, this.listener, this.yybListener, this.mBundle);
      return;
    }
    catch (Throwable e)
    {
      // Any failure during the replay, including one thrown from the SDK, is only printed and is
      // never passed to the caller.
      e.printStackTrace();
    }
  }

  public void startPreDownloadYYB(boolean enable)
  {
    TMAssistantSDK.get().startPreDownloadYYB(enable);
  }

  public int startSelfUpdate(boolean enable)
  {
    return TMAssistantSDK.get().startSelfUpdate(enable);
  }

  public void startYYBInstallIfDownloaded()
  {
    TMAssistantSDK.get().startYYBInstallIfDownloaded();
  }

  public void switchLog(boolean enable)
  {
    TMAssistantSDK.get().switchLog(enable);
  }
}
