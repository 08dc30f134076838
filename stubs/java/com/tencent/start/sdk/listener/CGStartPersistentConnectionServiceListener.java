// Stand-in for the cloud-game SDK's CGStartPersistentConnectionServiceListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartPersistentConnectionServiceListener {
    void onStatus(int statusId, String message);
    void onCommand(int seq, String key, String data);
}
