// Stand-in for the sign-in SDK core (absent): a request to open a page.
package com.tencent.gcloud.msdk.api.webview;

public class MSDKWebViewReqInfo {
    public String url;
    public boolean isFullScreen;
    public String extraJson;

    @Override
    public String toString() {
        return "MSDKWebViewReqInfo{" + "url=" + url + ", " + "isFullScreen=" + isFullScreen + ", " + "extraJson=" + extraJson + "}";
    }
}
