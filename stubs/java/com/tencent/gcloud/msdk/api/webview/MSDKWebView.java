// Stand-in for the sign-in SDK core (absent): opens a page. The core's own web view is not
// rebuilt; the page goes to the device's browser.
package com.tencent.gcloud.msdk.api.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.tools.MSDKLog;

public class MSDKWebView {
    public static void openUrl(String url, int screenType, boolean isFullScreen, boolean useURLEncode, String extraJson, boolean isBrowser) {
        Activity activity = MSDKPlatform.getActivityCur();
        if (activity == null || url == null || url.isEmpty()) {
            MSDKLog.e("openUrl needs an activity and an url");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Percent-encodes what an URL may not hold as is (spaces, non-ASCII), keeping its separators. */
    public static String getEncodeUrl(String url) {
        return url == null ? null : Uri.encode(url, ":/?&=#%@+,;~!*'()[]$");
    }
}
