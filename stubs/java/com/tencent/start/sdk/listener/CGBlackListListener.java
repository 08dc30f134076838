// Stand-in for the cloud-game SDK's CGBlackListListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGBlackListListener {
    void onSuccess(int codec, int result, String message);
}
