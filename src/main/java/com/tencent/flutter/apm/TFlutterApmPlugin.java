/*
 * Connects the Dart side to a BuglyReporter over the "tflutter_apm" method channel. Attaching to
 * the engine creates the channel, stores the application context and makes a fresh reporter;
 * detaching unhooks the handler and drops the context and the reporter. onMethodCall matches the
 * method name against the constants and forwards the arguments to the reporter. init_with_option
 * registers this plugin as the reporter's config listener, so server config updates come back
 * through onServerConfigUpdated and are passed on to Dart after a delay.
 */
package com.tencent.flutter.apm;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.flutter.apm.launch.FlutterLaunchMonitor;

import java.util.HashMap;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** TflutterApmPlugin */
public class TFlutterApmPlugin implements FlutterPlugin , MethodChannel.MethodCallHandler, bugly.BuglyReporter.ServerConfigListener {

    private static final String TAG = "TFlutterApmPlugin";
    
    private static final String CHANNEL_NAME = "tflutter_apm";

    // flutter method
    private static final String METHOD_GET_DISPLAY_REFRESH_RATE = "get_display_refresh_rate";
    private static final String METHOD_GET_LAST_ENTER_FLUTTER_TIMESTAMP = "get_last_enter_flutter_timestamp";
    private static final String METHOD_INIT_WITH_OPTION = "init_with_option";
    private static final String METHOD_UPDATE_USERID = "update_userid";
    private static final String METHOD_UPDATE_NETTYPE = "update_nettype";
    private static final String METHOD_UPDATE_PAGE = "add_page_action";
    private static final String METHOD_REPORT_EXCEPTION = "report_exception";
    private static final String METHOD_REPORT_DAU = "report_dau";
    private static final String METHOD_REPORT_LAUNCH_METRIC = "report_launch_metric";
    private static final String METHOD_REPORT_LOOPER_METRIC = "report_looper_metric";
    private static final String METHOD_REPORT_JANK_STACK = "report_jank_stack";
    private static final String METHOD_GET_CONFIG_JSON = "get_config_json";

    // flutter callback native
    private static final String DART_METHOD_ON_SERVER_CONFIG_UPDATED = "on_server_config_updated";

    /**
     * Set on attach and kept after detach; the delayed config notice reads it when it runs.
     */
    private MethodChannel mChannel;
    private Context mAppContext;

    /**
     * A new reporter is made on each engine attach, and the field is null after detach.
     */
    private bugly.BuglyReporter buglyReporter;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        mChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        mChannel.setMethodCallHandler(this);
        mAppContext = binding.getApplicationContext();
        buglyReporter = new bugly.BuglyReporter();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        mChannel.setMethodCallHandler(null);
        mAppContext = null;
        buglyReporter = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Log.d(TAG, "onMethodCall: " + call.method);
        String method = call.method;
        // Names are compared in order with equals, and a name that matches no constant gets
        // notImplemented. Only the refresh-rate, timestamp, init and config-JSON branches reply
        // through result; the other branches forward their data without replying.
        if (method.equals(METHOD_GET_DISPLAY_REFRESH_RATE)) {
            WindowManager manager = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
            // getRefreshRate gives frames per second as a float, for example 60.0 on a 60 Hz
            // display.
            result.success(
                    manager.getDefaultDisplay().getRefreshRate()
            );
        } else if (method.equals(METHOD_GET_LAST_ENTER_FLUTTER_TIMESTAMP)) {
            result.success(FlutterLaunchMonitor.getLastEnterTimeStamp());
        } else if (method.equals(METHOD_INIT_WITH_OPTION)) {
            // The Dart map is taken as string keys to string values without a check, and this
            // plugin is passed in as the listener for config updates.
            HashMap<String, String> options = call.arguments();
            buglyReporter.init(mAppContext, options, this);
            result.success(1);
        } else if (method.equals(METHOD_UPDATE_USERID)) {
            // Single fields are read from the argument map by key; a missing key gives null, which
            // is forwarded as is.
            String userId = call.argument("userId");
            buglyReporter.updateUserId(userId);
        } else if (method.equals(METHOD_UPDATE_NETTYPE)) {
            String netType = call.argument("netType");
            buglyReporter.updateNetType(netType);
        } else if (method.equals(METHOD_REPORT_EXCEPTION)) {
            // The report branches pass the whole argument map through unchanged.
            HashMap<String, Object> exception = call.arguments();
            buglyReporter.reportException(exception);
        } else if (method.equals(METHOD_REPORT_DAU)) {
            HashMap<String, Object> data = call.arguments();
            buglyReporter.reportDau(data);
        } else if (method.equals(METHOD_REPORT_LAUNCH_METRIC)) {
            HashMap<String, Object> data = call.arguments();
            buglyReporter.reportLaunchMetric(data);
        } else if (method.equals(METHOD_REPORT_LOOPER_METRIC)) {
            HashMap<String, Object> data = call.arguments();
            buglyReporter.reportLooperMetric(data);
        } else if (method.equals(METHOD_REPORT_JANK_STACK)) {
            HashMap<String, Object> data = call.arguments();
            buglyReporter.reportJankStack(data);
        } else if (method.equals(METHOD_GET_CONFIG_JSON)) {
            String userId = call.argument("userId");
            result.success(buglyReporter.getConfigJson(userId));
        } else if (method.equals(METHOD_UPDATE_PAGE)) {
            String page = call.argument("pageAction");
            buglyReporter.addPageAction(page);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onServerConfigUpdated() {
        Log.d(TAG, "onServerConfigUpdated");
        // After detach the context is null, so no notice is scheduled.
        if(mAppContext != null) {
            // The notice is posted to the main looper, the thread the channel is called from, and
            // runs 3000 ms later.
            Handler handler = new Handler(mAppContext.getMainLooper());
            //延迟3s通知
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // invokeMethod gets a null callback, so any reply from Dart is ignored.
                    mChannel.invokeMethod(DART_METHOD_ON_SERVER_CONFIG_UPDATED, null, null);
                }
            }, 3000);
        }
    }
}
