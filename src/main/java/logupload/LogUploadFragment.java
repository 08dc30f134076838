/*
 * Drives the log-upload page as both its presenter and the upload callback. onFragmentCreate
 * builds a LogUploadPage, or restarts the app from the splash screen when the fragment is being
 * restored. uploadLog asks the Flutter side, through the uploadFlutterLog channel call, for a
 * comma-separated domain list. fetchLogsForRange then turns the chosen period into a start and end
 * in seconds and passes both to AppLog.uploadLogs, with this fragment as the callback. Progress,
 * errors and completion come back through the callback methods, which post to the UI thread and
 * forward to the ContentView returned by getCurrentView. onResume separately asks Flutter for the
 * current server key and shows it.
 */
package logupload;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.patch.DeviceChecker;
import com.h3d.qqx5.utils.apkpatch.PatchUpdateVerifyActivity;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.AppUtils;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.presenter.log.X5LogUploadEnum;
import com.h3d.x51gameapp.utils.AppLog;
import com.h3d.x51gameapp.utils.LogUtils;

import app.logupload.LogUploadPage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LogUploadFragment extends X5BaseFragment implements LogUploadContract.Presenter, AppLog.UploadCallback {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;
    /**
     * Extra key read from SingletonUISwitcher in onFragmentCreate. A missing value leaves the
     * switch-server option hidden, and a non-Boolean value fails the cast.
     */
    public static final String KEY_SHOW_SWITCH_SERVER = "isShowSwitchServer";

    @Override
    public void init(View contentView) {

    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // A non-null savedInstanceState means the fragment is being recreated. That path starts
        // X5SplashActivity in a cleared new task and returns no view instead of rebuilding the
        // page.
        if (savedInstanceState == null) {
            Log.e("zoule", "zheli11 " + mContext);
            boolean isShowSwitchServer = false;
            if (SingletonUISwitcher.getInstance() != null) {
                Object isShow = SingletonUISwitcher.getInstance().getExtra(KEY_SHOW_SWITCH_SERVER);
                if (isShow != null) {
                    isShowSwitchServer = (boolean) isShow;
                }
            }
            return new LogUploadPage(this, isShowSwitchServer);
        } else {
            Log.e("zoule", "zheli " + mContext);
            Intent intent = new Intent(mContext, X5SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return null;
        }
    }

    @Override
    public void openPatchUpdate() {
        Intent intent = new Intent(mContext, PatchUpdateVerifyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onProgressUpdate(int page) {
        // Each callback returns early when the fragment has no activity. Otherwise it posts the
        // view update through runOnUiThread, so the view is touched only on the UI thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The page number is not forwarded; any progress report just shows the loading state.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((LogUploadContract.ContentView) getCurrentView()).showLoading();
            }
        });
    }

    @Override
    public void onSwitchProgress(int page, int total) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((LogUploadContract.ContentView) getCurrentView()).showProgress(page, total);
            }
        });
    }

    @Override
    public void showErrorView() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((LogUploadContract.ContentView) getCurrentView()).showError();
            }
        });
    }

    @Override
    public void uploadLog(X5LogUploadEnum type) {
        long endTime = System.currentTimeMillis();
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(new Date());
        nowTime.set(Calendar.HOUR, 0);
        nowTime.set(Calendar.MINUTE, 0);
        nowTime.set(Calendar.SECOND, 0);
        nowTime.set(Calendar.MILLISECOND, 0);
        long startTime = nowTime.getTime().getTime();
        int day = 0;
        // The day count sent to Flutter is 1 for YESTERDAY, 7 for WEEK, and 0 for TODAY or any
        // other type. It is passed as a string, such as "7".
        if (X5LogUploadEnum.YESTERDAY == type) {
            day = 1;
        } else if (X5LogUploadEnum.WEEK == type) {
            day = 7;
        }
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("platform", "android");
        arguments.put("appVersion", AppUtils.getVersionName(mContext));
        arguments.put("QQ", loginView.getLastLoginTime());
        arguments.put("UUID", "");
        arguments.put("day", day + "");
        FlutterChannelHandler.getInstance().
                callFlutter("uploadFlutterLog", arguments, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        List<String> domains = new ArrayList<>();
                        // A null or blank result still leads to an upload, with an empty domain
                        // list. Otherwise the text is split on commas, so "x,y" gives two entries.
                        if (result != null && !TextUtils.isEmpty(result.toString())) {
                            String domain = result.toString();
                            LogUtils.log("uplog",  " result=="+domain);
                            String[] stringTemp = domain.split(",");
                            for (String item : stringTemp) {
                                domains.add(item);
                            }

                        }
                        fetchLogsForRange(type, domains);

                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        LogUtils.log("uplog", "errorCode=="+errorCode+"errorMessage=="+errorMessage);
                        // Error handling depends on storage permission. Without permission and
                        // with no request pending, a toast asks for it. With permission, the error
                        // view shows. Without permission while a request is pending, nothing is
                        // shown.
                        if (!DeviceChecker.hasStoragePermission(mContext) && !PermissionManager.getInstance().isRequesting()) {
                            X5ToastUtil.showToastMessage(mContext, "没有开启存储权限，请您允许掌上炫舞向您获取存储权限");
                        } else if (DeviceChecker.hasStoragePermission(mContext)) {
                            showErrorView();
                        }
                    }

                    @Override
                    public void notImplemented() {
                        // No upload starts when Flutter has no handler for the call.
                        LogUtils.log("uplog", "errorCode== notImplemented");
                    }
                });

    }

    /**
     * Builds a local-time window for type and uploads it; types other than TODAY, YESTERDAY and
     * WEEK upload nothing.
     */
    public final void fetchLogsForRange(X5LogUploadEnum type, List<String> domains) {
        Calendar nowTime = Calendar.getInstance();
        //今天
        if (X5LogUploadEnum.TODAY == type) {

            // The window runs from today at 00:00:00.000 to today at 23:59:59.999. Dividing by
            // 1000 truncates to whole seconds, so the end becomes 23:59:59.
            nowTime.set(Calendar.HOUR_OF_DAY, 0);
            nowTime.set(Calendar.MINUTE, 0);
            nowTime.set(Calendar.SECOND, 0);
            nowTime.set(Calendar.MILLISECOND, 0);

            long startServer = nowTime.getTimeInMillis();

            nowTime.set(Calendar.HOUR_OF_DAY, 23);
            nowTime.set(Calendar.MINUTE, 59);
            nowTime.set(Calendar.SECOND, 59);
            nowTime.set(Calendar.MILLISECOND, 999);
            long endServer = nowTime.getTimeInMillis();
            AppLog.uploadLogs("flutter", domains, "android", startServer / 1000, endServer / 1000, this);
            //昨天
        } else if (X5LogUploadEnum.YESTERDAY == type) {
            // Steps back one calendar day before taking the same midnight-to-23:59:59.999 window,
            // so the window covers all of yesterday.
            nowTime.add(Calendar.DAY_OF_MONTH, -1);
            nowTime.set(Calendar.HOUR_OF_DAY, 0);
            nowTime.set(Calendar.MINUTE, 0);
            nowTime.set(Calendar.SECOND, 0);
            nowTime.set(Calendar.MILLISECOND, 0);

            long startServer = nowTime.getTimeInMillis();

            nowTime.set(Calendar.HOUR_OF_DAY, 23);
            nowTime.set(Calendar.MINUTE, 59);
            nowTime.set(Calendar.SECOND, 59);
            nowTime.set(Calendar.MILLISECOND, 999);

            long endServer = nowTime.getTimeInMillis();
            AppLog.uploadLogs("flutter", domains, "android", startServer / 1000, endServer / 1000, this);
            //一周内
        } else if (X5LogUploadEnum.WEEK == type) {
            // Start goes back six days, so with today included the window covers seven calendar
            // days; for example, a Sunday call starts at midnight on the previous Monday.
            nowTime.add(Calendar.DAY_OF_YEAR, -6);
            nowTime.set(Calendar.HOUR_OF_DAY, 0);
            nowTime.set(Calendar.MINUTE, 0);
            nowTime.set(Calendar.SECOND, 0);
            nowTime.set(Calendar.MILLISECOND, 0);

            long startServer = nowTime.getTimeInMillis();

            // A fresh Calendar is needed for the end because nowTime now sits six days back. This
            // one marks today at 23:59:59.999.
            Calendar nowTimea = Calendar.getInstance();
            nowTimea.set(Calendar.HOUR_OF_DAY, 23);
            nowTimea.set(Calendar.MINUTE, 59);
            nowTimea.set(Calendar.SECOND, 59);
            nowTimea.set(Calendar.MILLISECOND, 999);
            long endServer = nowTimea.getTimeInMillis();
            AppLog.uploadLogs("flutter", domains, "android", startServer / 1000, endServer / 1000, this);

        }
    }

    @Override
    public void release() {

    }

    @Override
    public void goBack() {
        // Posts the back navigation to the UI thread, and does nothing once the fragment has lost
        // its activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                getMyActivity().onBackPressToLastFlag();
            }
        });
    }

    @Override
    public void onComplete() {
        // Tells the page the upload finished, on the UI thread, unless the fragment has no
        // activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((LogUploadContract.ContentView) getCurrentView()).onUploadComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the server label refreshes whenever the page comes back to the
        // front. Errors and a missing Flutter handler are ignored.
        FlutterChannelHandler.getInstance().callFlutter("getServerUrl", null, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                if (result != null) {
                    // The result must be a HashMap. Its currentKey entry is cast to String and
                    // shown, and a null result leaves the label unchanged.
                    HashMap<Object, Object> response = (HashMap<Object, Object>) result;
                    String currentServer = (String) response.get("currentKey");
                    ((LogUploadContract.ContentView) getCurrentView()).showServerUrl(currentServer);
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

            }

            @Override
            public void notImplemented() {

            }


        });
    }

}
