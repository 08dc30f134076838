/*
 * Receives each action and its data string from MSDKWebLayout.
 */
package com.syrotro.gcloud.msdk.popup.webview;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback;

public interface WebLayoutCallback {
    void onAction(IMSDKPopupWindowCallback.Action action, String data);
}
