/*
 * Defines the abstract app-update operations shared by the assistant SDK interfaces and hands out
 * one process-wide instance through get(), which lazily builds a DefaultTMAssistantSDK the first
 * time it is asked.
 */
package com.tencent.tmselfupdatesdk;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.common.api.IAssistantSDK;
import com.tencent.tmassistantbase.common.api.IAssistantSDKExtension;
import com.tencent.tmassistantbase.common.api.ISelfUpdateSDK;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;

import java.util.ArrayList;

public abstract class TMAssistantSDK
  implements ISelfUpdateSDK, IAssistantSDKExtension, IAssistantSDK
{
  /**
   * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
   * built object.
   */
  public static volatile TMAssistantSDK instance;

  public static TMAssistantSDK get()
  {
    if (instance == null) {
      synchronized (TMAssistantSDK.class)
      {
        // Rechecked under the class lock so that two threads racing past the first check create
        // only one instance.
        if (instance == null) {
          instance = new DefaultTMAssistantSDK();
        }
      }
    }
    return instance;
  }

  public abstract void checkAppUpdate(ArrayList<String> packageNames);

  public abstract TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo info);

  public abstract void pauseAppUpdate(ArrayList<TMAppUpdateInfo> infos);

  public abstract void registerAppUpdateListener(ITMAppUpdateListener listener);

  public abstract void startAppUpdate(ArrayList<TMAppUpdateInfo> infos);

  public abstract void startAppUpdateByPkg(ArrayList<String> packageNames);

  public abstract void switchEnvironment(int type);

  public abstract void switchLog(boolean enable);

  public abstract void unRegisterAppUpdateListener(ITMAppUpdateListener listener);
}
