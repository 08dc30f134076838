/*
 * Runs the first-launch consent flow in a full-screen dialog that cannot be cancelled. The flow
 * has three pages, swapped by visibility: the privacy policy, a permission explanation, and a
 * retry page shown when the system request leaves permissions denied. Two flags in the
 * MSDK_POLICY_PREFERENCES store, policy accepted and permission page confirmed, decide on each
 * showDialog call which page opens or whether nothing is shown. mPermissions is filtered to
 * permissions the manifest declares and shrinks as entries are found granted, so later requests
 * ask only for what is still missing. The host activity must forward its permission results to
 * onRequestPermissionsResult, and the outcome reaches the caller through PassCallback.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.utils.SPSafeCommitUtil;
import com.h3d.x51gameapp.DisplayCutoutHelper;
import com.h3d.x51gameapp.module.common.CommonModuleApi;
import com.h3d.x51gameapp.utils.LogUtils;
import app.log.Logger2;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyHelper;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyResourceUtil;
import com.tencent.qqxwandroid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/*
 * 主要是用于获取隐私协议和权限的确认
 */

public class X5UserPolicyDialog extends AlertDialog {
    /**
     * pass() calls onPass without dismissing the dialog, while onNoPass arrives only after
     * dismiss() has already run.
     */
    public interface PassCallback {
        /**
         * 全部通过
         */
        void onPass();

        /**
         * 必选协议未通过
         */
        void onNoPass();

    }

    /**
     * Inflated once with no parent; addContentToDialog detaches it from any earlier parent before
     * setting it as content, so repeated showDialog calls can reuse it.
     */
    private View mView;
    /**
     * Held weakly so the dialog does not keep a finished activity alive; each read is
     * null-checked, then either falls back to the application context or stops early.
     */
    private WeakReference<Activity> mActivityReference;
    private PassCallback mOnPassCallBack;

    public X5UserPolicyDialog(Activity context, PassCallback onPassCallBack) {
        super(context, R.style.x5_frmwk_dialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On Android 9 and later the window extends into the display cutout on short edges and
        // hides the status and navigation bars, so the dialog covers the whole screen.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);

            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
        mActivityReference = new WeakReference<>(context);
        mOnPassCallBack = onPassCallBack;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.x5_user_policy_dialog_layout, null);
        initDialog();
    }

    /**
     * Runs after show(): sizes the window to fill the screen with no dimming behind it, installs
     * mView as content, and blocks closing by back or outside touch, so only the page buttons end
     * the flow.
     */
    private void addContentToDialog() {
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0;
        window.setGravity(Gravity.CENTER);
        setContentView(mView, lp);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    public final static int REQUEST_CODE = 10000;
    private final String TAG = "X5UserPolicyDialog";
    /**
     * Permissions still to be granted: filled from the resource array by initPermissionsList, then
     * pruned whenever checkPermissionAllGranted or onRequestPermissionsResult finds an entry
     * granted.
     */
    private ArrayList<String> mPermissions;
    /**
     * Result of the last check inside requestPermissions; the retry page reads it right after that
     * call to decide whether to show its toast.
     */
    private boolean isAllGranted = false;

    /**
     * 界面Layout
     */
    private X5UserPolicyLayout mPolicyLayout;
    private X5UserPermissionLayout mPermissionlayout;
    private X5UserPermissionLayoutSecond mPermissionlayoutSecond;

    private void initDialog() {
        // The layouts are nulled on dismissal, which is why showDialog rebuilds the policy layout
        // whenever it finds it null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LogUtils.info(TAG, "onDestroy");
                if (mPolicyLayout != null) {// 删除对象引用，防止内存泄漏。
                    mPolicyLayout.clearReferences();
                }
                if (mPermissionlayout != null) {
                    mPermissionlayout.release();
                }
                if (mPermissionlayoutSecond != null) {
                    mPermissionlayoutSecond.release();
                }
                mPolicyLayout = null;
                mPermissionlayout = null;
                mPermissionlayoutSecond = null;
            }
        });
        // 加载权限表
        initPermissionsList();
        //展示隐私条款
        initPolicyLayout();
    }

    /**
     * Decides whether the dialog should appear and, as a side effect, switches to the permission
     * page when the policy was already accepted. Returns false only when no context is available,
     * or when the policy is accepted, nothing is missing and the permission page was confirmed
     * before. Example: policy accepted, all permissions granted, permission page never confirmed
     * prepares the permission page and returns true; with the policy not accepted, true is
     * returned and the policy page stays.
     */
    private boolean shouldShowPolicyLayout() {
        LogUtils.info(TAG, "shouldShowPolicyLayout");
        Context context = mActivityReference.get();
        if (context == null) {
            context = X5ActivityManager.INSTANCE.getAppContext();
        }
        if (context == null) {
            return false;
        }
        boolean policyAllowed = SPSafeCommitUtil.Companion.getInstance(context, "MSDK_POLICY_PREFERENCES")
                .getBoolean("MSDK_POLICY_ALLOWED", false);
        LogUtils.debug(TAG, "policy allowed: " + policyAllowed);
        boolean permissionConfirmed = SPSafeCommitUtil.Companion.getInstance(context, "MSDK_POLICY_PREFERENCES")
                .getBoolean("MSDK_PERMISSION_CONFIRMED", false);
        if (policyAllowed) {

            // The check below also removes granted entries from mPermissions; this array keeps the
            // full list for that check.
            String[] permissionListArray = mPermissions.toArray(new String[mPermissions.size()]);
            if (mPermissions.isEmpty() || checkPermissionAllGranted(permissionListArray)) {
                // 不需要获取权限或所有权限已获取
                LogUtils.debug(TAG, "shouldShowPolicyLayout - all permission already granted");
                if (permissionConfirmed) { // 权限页已确认过，不再显示
                    return false;
                }
                initPermissionLayout();
            } else { // 显示权限申请页
                LogUtils.debug(TAG, "shouldShowPolicyLayout - not all permission granted, go to permission layout");
                initPermissionLayout();
            }
        }
        return true;
    }

    /**
     * Hides the policy page and shows the permission explanation page. Its confirm button records
     * MSDK_PERMISSION_CONFIRMED before the system request starts, so a later showDialog with
     * nothing missing skips this page.
     */
    private void initPermissionLayout() {
        LogUtils.info(TAG, "initPermissionLayout");
        if (mPolicyLayout != null) {
            mPolicyLayout.setVisibility(View.INVISIBLE);
        }
        mPermissionlayout = (X5UserPermissionLayout) mView.findViewById(R.id.x5_perimission_layout);
        mPermissionlayout.setVisibility(View.VISIBLE);
        Context context = mActivityReference.get();
        if (context == null) {
            context = X5ActivityManager.INSTANCE.getAppContext();
        }
        if (context == null) {
            return;
        }
        final Context listenerContext = context;
        mPermissionlayout.setOnClickListener(() -> {
            SPSafeCommitUtil.Companion.getInstance(listenerContext, "MSDK_POLICY_PREFERENCES")
                    .safePut("MSDK_PERMISSION_CONFIRMED", true);
            LogUtils.info(TAG, "initPermissionLayout - user click confirm button");
            // 开始申请权限
            requestPermissions(mPermissions.toArray(new String[mPermissions.size()]));
        });
        String mPermissionsMsg = readFromHtml(context, "msdk_permission_content_zsxw.html");
        mPermissionlayout.setPermissionContentWithHtml(mPermissionsMsg);
    }

    /**
     * Builds the retry page shown after a denied request. It is looked up through the dialog
     * rather than mView, so it resolves only once showDialog has set mView as the content view.
     * Confirm repeats the request, quit ends the flow through noPass, and settings opens the app's
     * system details page.
     */
    private void initPermissionSecondLayout() {
        LogUtils.info(TAG, "initPermissionSecondLayout");
        mPermissionlayoutSecond = (X5UserPermissionLayoutSecond) findViewById(R.id.x5_perimission_layout_second);
        mPermissionlayoutSecond.setVisibility(View.VISIBLE);

        X5UserPermissionLayoutSecond.OnPermissionListener listener = new X5UserPermissionLayoutSecond.OnPermissionListener() {
            @Override
            public void onConfirmBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click confirm button");
                Context context = mActivityReference.get();
                if (context == null) {
                    context = X5ActivityManager.INSTANCE.getAppContext();
                }
                if (context == null) {
                    return;
                }
                // Stays disabled until onRequestPermissionsResult enables it again, so repeated
                // taps cannot stack permission requests.
                mPermissionlayoutSecond.setConfirmBtnEnabled(false);
                // 重新请求权限
                String[] permissions = mPermissions.toArray(new String[mPermissions.size()]);
                requestPermissions(permissions);

                int viewIdentifier = MSDKPolicyResourceUtil.getStringId(context,
                        "msdk_permission_layout_second_request_permission_msg");
                String toastMessage = context.getResources().getString(viewIdentifier);
                // When the list is non-empty, isAllGranted was just refreshed by the check inside
                // requestPermissions, so the toast appears when that check still found a
                // permission missing and the system prompt was requested.
                if (!isAllGranted) {
                    MSDKPolicyHelper.showToast(context, toastMessage);
                }
            }

            @Override
            public void onQuitBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click quit button");
                // Released before noPass dismisses the dialog; the dismiss listener then releases
                // it once more and clears the field.
                mPermissionlayoutSecond.release();
                noPass();
            }

            @Override
            public void onSettingBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click setting button");
                Context context = mActivityReference.get();
                if (context == null) {
                    context = X5ActivityManager.INSTANCE.getAppContext();
                }
                if (context == null) {
                    return;
                }
                // Opens this package's system settings page so the user can grant denied
                // permissions by hand; nothing here observes the return, and the user taps confirm
                // again to continue.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
        };
        mPermissionlayoutSecond.setOnClickListener(listener);

        Context context = mActivityReference.get();
        if (context == null) {
            context = X5ActivityManager.INSTANCE.getAppContext();
        }
        if (context == null) {
            return;
        }
        String mPermissionsMsg = readFromHtml(context, "msdk_permission_content_zsxw.html");
        mPermissionlayoutSecond.setPermissionContentWithHtml(mPermissionsMsg);
    }

    /**
     * 显示隐私政策展示界面
     */
    private void initPolicyLayout() {
        LogUtils.info(TAG, "initPolicyLayout");
        mPolicyLayout = (X5UserPolicyLayout) mView.findViewById(R.id.x5_policy_layout);

        X5UserPolicyLayout.PolicyClickListener listener = new X5UserPolicyLayout.PolicyClickListener() {
            @Override
            public void onConfirmBtnClick() {
                LogUtils.info(TAG, "initPolicyLayout - user click confirm button");
                Context context = mActivityReference.get();
                // The acceptance is stored only while the activity is alive, but pass() runs
                // either way; without the stored flag the policy page shows again on the next
                // showDialog.
                if (context != null) {
                    SPSafeCommitUtil.Companion.getInstance(context, "MSDK_POLICY_PREFERENCES")
                            .safePut("MSDK_POLICY_ALLOWED", true);
                }
                mPolicyLayout.clearReferences(); // 删除对象引用，防止内存泄漏
                pass();
            }

            @Override
            public void onRejectBtnClick() {
                LogUtils.info(TAG, "initPolicyLayout - user click reject button");
                mPolicyLayout.clearReferences();  // 删除对象引用，防止内存泄漏
                noPass();
            }
        };
        mPolicyLayout.setOnClickListener(listener);

        Context context = mActivityReference.get();
        if (context == null) {
            context = X5ActivityManager.INSTANCE.getAppContext();
        }
        if (context == null) {
            return;
        }
        // The default asset is always read; the night asset replaces it only when the effective
        // theme is DARK.
        final CommonModuleApi commonModuleApi = ModuleManager.getInstance().getModule(CommonModuleApi.class);
        String mPolicyMsg = readFromHtml(context, "msdk_policy_content_zsxw.html");
        X5ThemeType theme = commonModuleApi.getEffectiveThemeType();
        if (theme == X5ThemeType.DARK) {
            mPolicyMsg = readFromHtml(context, "msdk_policy_content_zsxw_night.html");
        }
        mPolicyLayout.setPolicyContentWithHtml(mPolicyMsg);

    }

    /**
     * 将隐私政策展示文本从html里读取
     */
    private String readFromHtml(Context context, String filename) {
        LogUtils.debug(TAG, "readFromHtml with filename: " + filename);
        // The bytes are decoded with the platform default charset, so the text appears correctly
        // only when the asset uses that encoding.
        byte[] msg = MSDKPolicyHelper.readFileFromAssets(context, filename);
        return new String(msg);
    }

    // 拒绝隐私协议
    private void noPass() {
        // Dismissing first runs the dismiss listener, so the layouts are released before the
        // caller reacts to the refusal.
        dismiss();
        if (mOnPassCallBack != null) {
            mOnPassCallBack.onNoPass();
        }
    }

    // 接受隐私协议，隐私协议页逻辑执行完毕，进入下一阶段
    private void pass() {
        // The dialog is not dismissed here; it stays shown when onPass runs.
        if (mOnPassCallBack != null) {
            mOnPassCallBack.onPass();
        }
    }

    /**
     * Loads the configured permission names and removes each one the manifest does not declare.
     * Removal walks the original array, so a name listed twice is removed twice. With no context
     * at all, mPermissions is not assigned.
     */
    private void initPermissionsList() {
        LogUtils.info(TAG, "initPermissionsList");
        Context context = mActivityReference.get();
        if (context == null) {
            context = X5ActivityManager.INSTANCE.getAppContext();
        }
        if (context == null) {
            return;
        }
        String[] permissions = context.getResources().getStringArray(R.array.msdk_permission_list_zsxw);
        mPermissions = new ArrayList<>(Arrays.asList(permissions));
        LogUtils.debug(TAG, "initPermissionsList with configured permission: " + mPermissions);
        for (String permission : permissions) { // 过滤到没有在manifest中声明的权限
            if (!MSDKPolicyHelper.hasPermissionInManifest(context, permission)) {
                mPermissions.remove(permission);
            }
        }
        LogUtils.debug(TAG, "initPermissionList permissions after filter: " + mPermissions);
    }

    /**
     * Goes straight to pass() when the list is empty or every entry is already granted. Otherwise
     * it asks the system for mPermissions, which the preceding check has reduced to the entries
     * still denied, and the answer arrives in onRequestPermissionsResult. With the activity gone
     * it returns without any callback.
     */
    private void requestPermissions(String[] permissions) {
        LogUtils.debug(TAG, "requestPermissions: " + Arrays.toString(permissions));
        if (permissions.length == 0) {
            pass();
        } else {
            isAllGranted = checkPermissionAllGranted(permissions);
            if (isAllGranted) {
                pass();
            } else {
                Activity activity = mActivityReference.get();
                if (activity == null) {
                    return;
                }
                ActivityCompat.requestPermissions(activity,
                        mPermissions.toArray(new String[mPermissions.size()]),
                        REQUEST_CODE);
            }
        }
    }

    /**
     * Must be called from the host activity's own onRequestPermissionsResult. An empty
     * grantResults counts as not granted, and each granted entry leaves mPermissions. Example:
     * [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] removes CAMERA, leaves isAllGranted false, and
     * brings up the retry page with its confirm button enabled, hiding the explanation page.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.debug(TAG, "onRequestPermissionsResult: " + requestCode + " , "
                + Arrays.toString(permissions) + " , "
                + Arrays.toString(grantResults));
        if (requestCode == REQUEST_CODE) {
            // This local shadows the field of the same name, so the field keeps the value from the
            // last requestPermissions check.
            boolean isAllGranted = grantResults.length > 0;
            int index = 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                } else {
                    mPermissions.remove(permissions[index]);
                }
                ++index;
            }
            if (isAllGranted) {
                LogUtils.debug(TAG, "onRequestPermissionsResult - all permission granted");
                // 所有权限都获得授权，进入隐私协议流程结束
                pass();
            } else {
                // 部分权限未获得授权，提示退出或重新设置。
                LogUtils.debug(TAG, "onRequestPermissionsResult - not all permission granted, go to PermissionLayoutSecond");
                // The retry page is built once and reused on later denials.
                if (mPermissionlayoutSecond != null) {
                    mPermissionlayoutSecond.setLayoutVisibility(View.VISIBLE);
                } else {
                    initPermissionSecondLayout();
                    mPermissionlayoutSecond.setLayoutVisibility(View.VISIBLE);
                }
                mPermissionlayoutSecond.setConfirmBtnEnabled(true);
                if (mPermissionlayout != null) {
                    mPermissionlayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns true when every entry passes ContextCompat.checkSelfPermission, and removes each
     * granted entry from mPermissions along the way. An empty array yields true. If the activity
     * is gone, it returns the result gathered so far, which is true when it is gone before the
     * first entry.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        LogUtils.debug(TAG, "checkPermissionAllGranted: " + Arrays.toString(permissions));
        boolean isAllGranted = true;
        for (String permission : permissions) {
            Activity activity = mActivityReference.get();
            if (activity == null) {
                return isAllGranted;
            }
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            } else {
                mPermissions.remove(permission);
            }
        }
        return isAllGranted;
    }

    /**
     * Rebuilds the policy page after a dismissal cleared it, then lets shouldShowPolicyLayout
     * choose the page or cancel showing. Nothing is shown when the activity is gone or finishing,
     * and any exception from showing is logged and swallowed.
     */
    public void showDialog() {
        Activity activity = mActivityReference.get();
        if (mPolicyLayout == null) {
            initPolicyLayout();
        }
        if (!shouldShowPolicyLayout() || activity == null) {
            return;
        }
        try {
            if (!activity.isFinishing()) {
                show();
                addContentToDialog();
            }
        } catch (Exception ex) {
            Logger2.logError(TAG, "(X5CustomSingleDialog) mDialog show");
        }
    }

    /**
     * The window is shown without focus, the immersive full-screen flags are set on its decor
     * view, and only then is focus allowed, so the dialog gains focus with the bars already
     * hidden.
     */
    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
