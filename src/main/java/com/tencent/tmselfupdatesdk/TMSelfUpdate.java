/*
 * Forwards every self-update and app-update call to the SelfUpdateController it fetched once in
 * its constructor, and adds no logic of its own. get() creates the single shared facade lazily
 * with double-checked locking, so the controller is looked up on first use rather than at class
 * load. Return codes from the init and start methods are passed back unchanged.
 */
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.common.api.ISelfUpdateSDK;
import com.tencent.tmselfupdatesdk.entry.SelfUpdateController;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;

import java.util.ArrayList;

public class TMSelfUpdate
  implements ISelfUpdateSDK
{
  public static volatile TMSelfUpdate instance;
  /**
   * Holds whatever SelfUpdateController.getInstance() returned at construction; every method below
   * calls through it, so it must be non-null before any call.
   */
  public SelfUpdateController impl = null;

  public TMSelfUpdate()
  {
    this.impl = SelfUpdateController.getInstance();
  }

  public static TMSelfUpdate get()
  {
    if (instance == null) {
      synchronized (TMSelfUpdate.class)
      {
        // The second check inside the lock stops racing first callers from each building a facade.
        if (instance == null) {
          instance = new TMSelfUpdate();
        }
      }
    }
    return instance;
  }

  @Override
  public void cancelYYBDownload()
  {
    this.impl.cancelYYBDownload();
  }

  /**
   * The package list is handed over as is; empty or null lists are left to the controller to
   * handle.
   */
  public void checkAppUpdate(ArrayList<String> packageNames)
  {
    this.impl.checkAppUpdate(packageNames);
  }

  @Override
  public void checkSelfUpdate()
  {
    this.impl.checkSelfUpdate();
  }

  @Override
  public void checkYYBDownloaded()
  {
    this.impl.checkYYBDownloaded();
  }

  @Override
  public int checkYYBInstallState()
  {
    return this.impl.checkYYBInstallState();
  }

  @Override
  public void destroy()
  {
    this.impl.destroy();
  }

  public TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo info)
  {
    return this.impl.getAppUpdateState(info);
  }

  @Override
  public int initSelfUpdate(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    // The integer result comes straight from the controller; this class does not interpret it.
    return this.impl.initSelfUpdate(context, appId, listener, yybListener, bundle);
  }

  @Override
  public int initSelfUpdateDebug(Context context, String appId, ITMSelfUpdateListener listener, YYBDownloadListener yybListener, Bundle bundle)
  {
    return this.impl.initSelfUpdateDebug(context, appId, listener, yybListener, bundle);
  }

  @Override
  public void onActivityResume()
  {
    this.impl.onActivityResume();
  }

  public void pauseAppUpdate(ArrayList<TMAppUpdateInfo> infos)
  {
    this.impl.pauseAppUpdate(infos);
  }

  public void registerAppUpdateListener(ITMAppUpdateListener listener)
  {
    this.impl.registerAppUpdateListener(listener);
  }

  public void startAppUpdate(ArrayList<TMAppUpdateInfo> infos)
  {
    this.impl.startAppUpdate(infos);
  }

  public void startAppUpdateByPkg(ArrayList<String> packageNames)
  {
    this.impl.startAppUpdateByPkg(packageNames);
  }

  @Override
  public void startPreDownloadYYB(boolean enable)
  {
    this.impl.startPreDownloadYYB(enable);
  }

  @Override
  public int startSelfUpdate(boolean enable)
  {
    // Same pass-through for the start call: neither the flag nor the returned code is checked
    // here.
    return this.impl.startSelfUpdate(enable);
  }

  @Override
  public void startYYBInstallIfDownloaded()
  {
    this.impl.startYYBInstallIfDownloaded();
  }

  public void unRegisterAppUpdateListener(ITMAppUpdateListener listener)
  {
    this.impl.unRegisterAppUpdateListener(listener);
  }
}
