/*
 * Passes host activity lifecycle events to the EmbedWebViewManager singleton. Destroy, resume,
 * pause, stop and activity results are forwarded, with their request code, result code and data
 * unchanged, and every other callback is left empty. Each forward fetches the singleton again
 * through getInstance, and the observer itself keeps no state.
 */
package com.tencent.gcloud.msdk;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.embedwebview.EmbedWebViewManager;
import com.tencent.gcloud.msdk.tools.MSDKLog;

public class EmbedWebviewLifeCycleObserver implements ILifeCycle {
    @Override
    public void onDestroy() {
        MSDKLog.d("EmbedWebviewLifeCycleObserver onDestroy");
        EmbedWebViewManager.getInstance().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }


    @Override
    public void onResume() {
        MSDKLog.d("EmbedWebviewLifeCycleObserver onResume");
        EmbedWebViewManager.getInstance().onResume();
    }

    @Override
    public void onPause() {
        // Unlike the other forwards, pause writes no log line first.
        EmbedWebViewManager.getInstance().onPause();
    }

    @Override
    public void onStop() {
        MSDKLog.d("EmbedWebviewLifeCycleObserver onStop");
        EmbedWebViewManager.getInstance().onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MSDKLog.d("EmbedWebviewLifeCycleObserver onActivityResult");
        EmbedWebViewManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
