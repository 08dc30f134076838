/*
 * Reports fixed SDK identity values and forwards each self-update call to the object returned by
 * TMAssistantSDKImpl.get(). Unlike the manager in the parent package, init and initDebug save no
 * arguments here, so there is nothing to replay.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;

public class TMSelfUpdateManagerImpl
{
  /**
   * Not volatile; getInstance is synchronized as a whole, so every read and write of this field
   * made through it happens under the class lock.
   */
  public static TMSelfUpdateManagerImpl instance;

  public static int getSDKBuildNo()
  {
    try
    {
      // The literal always parses, so this returns 67; the 1000 fallback applies only if the
      // string were something other than a decimal integer.
      return Integer.parseInt("67");
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      return 1000;
    }
  }

  public static String getSDKName()
  {
    return "selfUpdate";
  }

  public static int getSDKVersionCode()
  {
    return 3040;
  }

  public static String getSDKVersionName()
  {
    return "3.0.4";
  }

  public static synchronized TMSelfUpdateManagerImpl getInstance()
  {
    // Only the first caller creates the instance, because the method holds the class lock.
    if (instance == null)
      instance = new TMSelfUpdateManagerImpl();
    return instance;
  }

  public void cancelYYBDownload()
  {
    TMAssistantSDKImpl.get().cancelYYBDownload();
  }

  public void checkSelfUpdate()
  {
    TMAssistantSDKImpl.get().checkSelfUpdate();
  }

  public void checkYYBDownloaded()
  {
    TMAssistantSDKImpl.get().checkYYBDownloaded();
  }

  public int checkYYBInstallState()
  {
    return TMAssistantSDKImpl.get().checkYYBInstallState();
  }

  public void destroy()
  {
    TMAssistantSDKImpl.get().destroy();
  }

  public int init(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    // The result code passes through unchanged.
    return TMAssistantSDKImpl.get().initSelfUpdate(context, appId, listener, yybListener, bundle);
  }

  public int initDebug(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    return TMAssistantSDKImpl.get().initSelfUpdateDebug(context, appId, listener, yybListener, bundle);
  }

  public void onActivityResume()
  {
    TMAssistantSDKImpl.get().onActivityResume();
  }

  public void startPreDownloadYYB(boolean enable)
  {
    TMAssistantSDKImpl.get().startPreDownloadYYB(enable);
  }

  public int startSelfUpdate(boolean enable)
  {
    return TMAssistantSDKImpl.get().startSelfUpdate(enable);
  }

  public void startYYBInstallIfDownloaded()
  {
    TMAssistantSDKImpl.get().startYYBInstallIfDownloaded();
  }

  public void switchLog(boolean enable)
  {
    TMAssistantSDKImpl.get().switchLog(enable);
  }
}
