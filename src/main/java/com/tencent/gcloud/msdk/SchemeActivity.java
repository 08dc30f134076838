/*
 * Receives a deep-link Intent, rejects it unless its URI scheme begins with SCHEME, copies the
 * query into extras and relaunches the game's entry activity. The URI is also parked in
 * SCHEME_URI, which SchemeLifeCycleObserver.onStart reads and clears to report the parameters, so
 * it is set only when a launch Intent is actually started. Every path, failures included, ends in
 * finish().
 */
package com.tencent.gcloud.msdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.tools.MetaDataUtils;

/**
 * 系统的一个中转Activity可用于scheme启动引擎运行
 */
public class SchemeActivity extends Activity {

    /**
     * Matched as a prefix, so any scheme that begins with these characters passes the check in
     * onCreate.
     */
    public static final String SCHEME = "tencentmsdk";// 传递过来的InComeUrl的scheme头，用于判断是否是从scheme启动的

    /**
     * Hand-off slot, written here just before startActivity and set back to null by
     * SchemeLifeCycleObserver.onStart once consumed.
     */
    public static Uri SCHEME_URI;// 静态变量，用于保存Url

    public static final String FROM_MSDK_SCHEME_ACTIVITY = "fromShemeActivity";// 更新标记来自于schemeactivity

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MSDKLog.e("SchemeActivity is onStart");
        Intent intent = getIntent(); // 获取已经激活该应用的Intent
        if (intent == null) {// 判断是否存在唤醒应用的Intent
            MSDKLog.e("form scheme intent is null");
            finish();
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        String scheme = uri.getScheme(); // 协议头
        MSDKLog.d("Uri from scheme is : " + scheme);

        if (IT.isEmpty(scheme) || !scheme.startsWith(SCHEME)) {
            MSDKLog.e("scheme fail for Uri : " + scheme + ", SCHEME : " + SCHEME);
            finish();
            return;
        }

        try {
            Bundle data = parseQuery2Bundle(uri);
            // Put after the parsed query, so a query parameter with this same name is overwritten
            // with "true".
            data.putString(FROM_MSDK_SCHEME_ACTIVITY, "true");
            MSDKLog.d(data.toString());
            String clsName = MetaDataUtils.readFromAppLN(this, "MSDK_GAME_ACTIVITY_CLASS_NAME", "");
            Intent startIntent = null;

            if (IT.isNonEmpty(clsName)) {// 如果游戏有配置自己的startActivity
                MSDKLog.d("Use game's startActivity : " + clsName);
                startIntent = new Intent();
                startIntent.setClassName(this, clsName);
            } else {// 使用系统默认的startActivity
                PackageManager packageManager = this.getPackageManager();
                String packageName = getPackageName();
                MSDKLog.d("Use packageName : " + packageName);
                // Can be null when the package has no launcher entry; then nothing is started and
                // SCHEME_URI stays unset.
                startIntent = packageManager.getLaunchIntentForPackage(packageName);
            }
            if (startIntent != null) {
                startIntent.putExtras(data);
                SCHEME_URI = uri;// 保存Uri,传给后续的LifeCycle使用
                MSDKLog.d("SCHEME_URI is : " + SCHEME_URI.toString());
                startActivity(startIntent);
            }
            finish();
        } catch (Exception e) {
            finish();
            MSDKLog.e("SchemeActivity get startActivity catch error: " + e.getMessage());
        }
    }

    /**
     * Splitting the raw query on '&' and '=' before decoding keeps escaped separators inside names
     * and values: "a%20b=c%26d&x" yields "a b" mapped to "c&d" and "x" mapped to "". A repeated
     * name keeps its last value.
     */
    private static Bundle parseQuery2Bundle(Uri uri) {
        // Split while still encoded, then decode each name and value; Uri.decode keeps '+'.
        Bundle encoded = SchemeLifeCycleObserver.parseUrl2Bundle(uri.getEncodedQuery());
        Bundle data = new Bundle();
        for (String name : encoded.keySet()) {
            data.putString(Uri.decode(name), Uri.decode(encoded.getString(name)));
        }
        return data;
    }

}// end of class
