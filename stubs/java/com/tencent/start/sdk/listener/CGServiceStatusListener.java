// Stand-in for the cloud-game SDK's CGServiceStatusListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGServiceStatusListener {
    void onSuccess(boolean serviceAvailable, int serviceRealStatus, long serviceOnlineTime, long serviceOfflineTime,
                   boolean gameAvailable, int gameRealStatus, long gameOnlineTime, long gameOfflineTime, long serverTime);
    void onError(int module, int errorCode, int subCode);
}
