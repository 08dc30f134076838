/*
 * Connects a web page in a WebView with native code in both directions. An incoming JSON message
 * names a handler in its "MsdkMethod" field, and parseMessage finds the static method of that name
 * in this class and calls it with the "ParamKey" and "Callback" values. The handlers reply or act
 * through the WebViewX singleton. Outgoing calls go through sendToJs, which loads a javascript:
 * URL that calls a named page function with one escaped string. parseMessage and sendToJs do
 * nothing useful until mWebview is set, and the lifecycle hooks tell the page when the app goes to
 * the background or foreground.
 */
package com.tencent.msdk.webviewx.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.realnameauth.tool.PluginUtil;
import com.tencent.msdk.sdkwrapper.realname.RealNameWrapper;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * JS和Native的交互接口
 */
public class JsBridge {
    public final static String JS_FUNCNAME = "msdkNativeCallback";
    public final static String JS_METHOD = "MsdkMethod";
    public final static String JS_PARAMKEY = "ParamKey";
    public final static String JS_CALLBACK = "Callback";
    public final static String JS_METHOD_CLOSE = "WebviewClosing";

    public WebView mWebview;
    public Activity mActivity;

    public JsBridge(WebView webview) {
        this.mWebview = webview;
    }

    /**
     * Returns true only when msg parses as a JSON object whose MsdkMethod string is non-empty. A
     * missing key throws and is caught, so {"ParamKey":"x"} gives false, and so does
     * {"MsdkMethod":""}.
     */
    public boolean canResolved(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        boolean resolved = false;
        try {
            resolved = !TextUtils.isEmpty(new JSONObject(msg).getString(JS_METHOD));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resolved;
    }

    // 解析message
    public String parseMessage(String message) {
        if (mWebview == null) {
            Log.w("WebViewX", "Webview is null");
            return "";
        }

        Log.d("WebViewX", "JsonMessage:" + message);
        String result = "";
        try {
            JSONObject obj = new JSONObject(message);
            String methodName = obj.getString(JS_METHOD);
            // Missing ParamKey or Callback fields become empty strings, so a handler is still
            // called with a method name alone.
            String function = obj.optString(JS_PARAMKEY, "");
            String funcCallback = obj.optString(JS_CALLBACK, "");

            // 调用方法
            Method method = JsBridge.class.getDeclaredMethod(methodName, String.class, String.class);
            Object invoke = method.invoke(JsBridge.class, function, funcCallback);
            if (null != invoke) {
                result = invoke.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 调用JS方法
     */
    public void sendToJs(String params) {
        sendToJs(JS_FUNCNAME, params);
    }

    public void sendToJs(String funcName, String params) {
        Log.d("WebViewX", "sendToJs:funcName=" + funcName + " params=" + params);
        // The string is built before the null check, so it is only logged or loaded afterwards.
        // Example: funcName f with params it's gives javascript:f('it\'s').
        String javascript = String.format("javascript:%s('%s')", funcName, escapeJsString(params));

        if (mWebview != null && !TextUtils.isEmpty(funcName)) {
            Log.d("WebViewX", javascript);
            mWebview.loadUrl(javascript);
        } else {
            Log.d("WebViewX", "Webview is null or funcName is null");
        }
    }

    /**
     * Escapes the value so it stays inside the single-quoted JS literal built by sendToJs. U+2028
     * and U+2029 would end a JS string literal as line terminators. % becomes \x25 so the URL
     * carries no percent sign that could be read as an escape.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        // The extra 16 chars of capacity leave room for escapes before the builder grows.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '%': sb.append("\\x25"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 内部交互接口，等同于js的prompt委托
     */
    public String onJsPrompt(String jsonParams) {
        try {
            Log.d("WebViewX", "JsonParams:" + jsonParams);
            String result = "";
            Log.d("WebViewX", "result:" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * js交互的方法列表
     */
    public static void GetNetworkType(String function, String callback) {
        // Sends the network type to the page's callback as a decimal string.
        int networkType = NetWorkUtil.getNetworkType(WebViewX.getInstance().getContext());
        WebViewX.getInstance().sendToWebJs(callback, "" + networkType);
    }

    public static void CloseWebview(String function, String callback) {
        // Replies before closing so the page receives the callback while it still exists.
        WebViewX.getInstance().sendToWebJs(callback, "");
        WebViewX.getInstance().closeWeb();
    }

    public static void OpenUrlInSystemBrowser(String function, String callback) {
        PluginUtil.logDebug("OpenUrlInSystemBrowser " + function);
        try {
            JSONObject mParam = new JSONObject(function);
            String url = mParam.optString("url");
            Uri uri = android.net.Uri.parse(url);

            // URI_INTENT_SCHEME lets intent: URLs be parsed as well as plain links. Clearing the
            // component and selector below removes any explicit target, so the intent resolves
            // only through action and the BROWSABLE category.
            Intent i = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            // setSelector exists from API level 15, hence the guard.
            if (Build.VERSION.SDK_INT >= 15) {
                i.setSelector(null);
            }

            WebViewX.getInstance().mActivity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void OpenUrlInMSDKBrowser(String function, String callback) {
        PluginUtil.logDebug("OpenUrlInMSDKBrowser " + function);
        try {
            JSONObject mParam = new JSONObject(function);
            String url = mParam.optString("url");
            WGPlatform.WGOpenUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ReportRealNameData(String function, String callback) {
        PluginUtil.logDebug("ReportRealNameData " + function);
        try {
            JSONObject mParam = new JSONObject(function);
            // A missing or non-numeric "operate" value becomes 0.
            int operate = mParam.optInt("operate");
            RealNameWrapper.reportData(operate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void OnWebRealNameAuthNotify(String function, String callback) {
        PluginUtil.logDebug("OnWebRealNameAuthNotify " + function);
        // Stores the raw ParamKey JSON text unparsed as the close message.
        WebViewX.getInstance().setCloseMsg(function);
    }

    // Lifecycle method
    public void onStop() {
        // Calls the page function OnEnterBackground with an empty string, loading
        // javascript:OnEnterBackground('').
        sendToJs("OnEnterBackground", "");
    }

    public void onResume() {
        sendToJs("OnEnterForeground", "");
    }
}
