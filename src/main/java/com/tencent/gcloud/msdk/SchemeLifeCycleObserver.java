/*
 * Forwards scheme-launch parameters to the plugin callback when the host activity starts, and
 * every other lifecycle hook is empty. onStart takes the URI that SchemeActivity left in
 * SchemeActivity.SCHEME_URI and clears that slot so a later start does not report it again. It
 * then splits the URI's query with parseUrl2Bundle and sends the result through
 * IT.onPluginRetCallback. parseUrl2Bundle is static and is also used by SchemeActivity.
 */
package com.tencent.gcloud.msdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import org.json.JSONObject;

/**
 * 用于处理scheme启动方式的LifeCycle
 *
 */
public class SchemeLifeCycleObserver implements ILifeCycle {

    public static final String PARAMS = "params";

    /**
     * Holds the URI taken on the last onStart; a start with nothing pending sets it back to null.
     */
    public static Uri msavedUri =null;

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        msavedUri = SchemeActivity.SCHEME_URI;
        SchemeActivity.SCHEME_URI = null;
        try {
            if (msavedUri != null) {
                MSDKLog.d("from SchemeActivity");
                MSDKRet codeRet = new MSDKRet(120, 0);
                JSONObject extraObj = new JSONObject();
                JSONObject params = new JSONObject();

                // This reads the encoded query, so values reach the callback still
                // percent-encoded. SchemeActivity decodes each name and value after splitting.
                Bundle sendIntentparams = parseUrl2Bundle(msavedUri.getEncodedQuery());

                for (String key : sendIntentparams.keySet()) {
                    params.put(key, sendIntentparams.get(key));
                }
                // The params object is stored as a string, so extraJson nests serialized JSON, for
                // example {"params":"{\"a\":\"1\"}"}.
                extraObj.put(PARAMS, params.toString());

                codeRet.extraJson = extraObj.toString();
                IT.onPluginRetCallback(102, codeRet, IT.createSequenceId());
            } else {
                MSDKLog.e("SchemeActivity intent no data");
            }
        } catch (Exception e) {
            MSDKLog.e("SchemeActivity catch error: " + e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned activity is not used.
        MSDKPlatform.getActivity();

    }

    /**
     * Returns an empty Bundle for null or empty input and never returns null. Each '&'-separated
     * pair is split at its first '=' only, so "k=a=b" gives k mapped to "a=b", and a pair without
     * '=' maps its name to "". A later duplicate name replaces an earlier one. An empty pair, such
     * as the middle of "a=1&&b=2", stores "" mapped to "".
     */
    public static Bundle parseUrl2Bundle(String url) {
        Bundle mBundle = new Bundle();

        try {
            // read from query
            if (url == null || url.isEmpty()) {
                MSDKLog.e("url has no params");
                return mBundle;
            }

            String[] pairs = url.split("[&]");

            for (String pair : pairs) {
                String[] keyValue = pair.split("[=]", 2);
                if (keyValue.length > 1) {
                    mBundle.putString(keyValue[0], keyValue[1]);
                } else {
                    mBundle.putString(keyValue[0], "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBundle;
    }

}// end of class
