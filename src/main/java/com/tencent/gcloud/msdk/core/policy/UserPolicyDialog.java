/*
 * Full-screen, non-cancelable dialog that leads the user through a policy screen, a permission
 * explanation screen and, after a denial, a second permission screen. It reports the outcome
 * through OnPassCallBack. All three screens sit in one inflated view and are switched by
 * visibility. mPermissions holds the permissions still to be granted and shrinks as checks and
 * results find granted ones. Callers build it with an Activity, call showDialog, and must forward
 * that activity's onRequestPermissionsResult here, because the system delivers permission results
 * to the activity.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Arrays;

public class UserPolicyDialog extends AlertDialog {

    private final String TAG = "UserPolicyDialog";

    private Activity mContext;
    private View mView;
    private UserPolicyLayout mPolicyLayout;
    private UserPermissionLayout mPermissionlayout;
    private UserPermissionLayoutSecond mPermissionlayoutSecond;

    private OnPassCallBack mOnPassCallBack;
    /**
     * pass runs when nothing is left to request or everything is granted; noPass runs after a
     * reject, a quit or a failed show.
     */
    public interface OnPassCallBack {
        void pass();
        void noPass();
    }

    // 记录用户权限变化
    public static final int REQUEST_CODE = 10000;
    /**
     * Permissions still to request, filtered to manifest-declared ones; shared by the screens,
     * checks and result handling, which remove granted entries.
     */
    private ArrayList<String> mPermissions;
    /**
     * Set only when requestPermissions gets a non-empty array, so an empty request leaves the
     * previous value.
     */
    private boolean isAllGranted = false;

    public UserPolicyDialog(Activity context, OnPassCallBack callBack) {
        super(context, R.style.dialog);
        mContext = context;
        mOnPassCallBack = callBack;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addContentToDialog attaches it as the dialog content after
        // show.
        mView = inflater.inflate(R.layout.user_policy_dialog_layout, null, false);
        initDialog();
    }

    private void initDialog() {
        // Dismiss is the common exit, so the screens release their references here and the dialog
        // drops its fields too.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.info(TAG, "onDestroy");
                if(mPolicyLayout != null) {
                    mPolicyLayout.onDestroy();
                }
                if(mPermissionlayout != null) {
                    mPermissionlayout.onDestroy();
                }
                if(mPermissionlayoutSecond != null) {
                    mPermissionlayoutSecond.onDestroy();
                }

                mPolicyLayout = null;
                mPermissionlayout = null;
                mPermissionlayoutSecond = null;
            }
        });

        //初始化权限列表
        initPermissionsList();
        // Runs after initPermissionsList because the permission screens and shouldShowPolicyLayout
        // read mPermissions.
        initPolicyLayout();
    }

    private void initPermissionsList() {
        LogUtils.info(TAG, "initPermissionsList");
        String[] permissions = mContext.getResources().getStringArray(R.array.msdk_permission_list_mgc);
        // Copied into an ArrayList because entries are removed later; a list from Arrays.asList
        // alone does not support removal.
        mPermissions = new ArrayList<>(Arrays.asList(permissions));
        LogUtils.debug(TAG, "initPermissionsList with configured permission: " + mPermissions);

        //过滤掉未在manifest中声明的权限
        for (String permission : permissions) {
            // The loop walks the original array, not the list, so removals do not disturb it;
            // configured [A, B] with only B declared leaves [B].
            if(!UserPolicyHelper.hasPermissionInManifest(mContext, permission)) {
                mPermissions.remove(permission);
            }
        }

        LogUtils.debug(TAG, "initPermissionList permissions after filter: " + mPermissions);
    }

    private void initPolicyLayout() {
        LogUtils.info(TAG, "initPolicyLayout");
        mPolicyLayout = (UserPolicyLayout) mView.findViewById(R.id.x5_policy_layout);
        mPolicyLayout.setOnClickListener(new UserPolicyLayout.OnClickListener() {
            @Override
            public void onRejectBtnClick() {
                LogUtils.info(TAG, "initPolicyLayout - user click reject button");
                mPolicyLayout.onDestroy();
                noPass();
            }
            @Override
            public void onConfirmBtnClick() {
                LogUtils.info(TAG, "initPolicyLayout - user click confirm button");
                if(mPolicyLayout != null) {
                    mPolicyLayout.setLayoutVisibility(View.INVISIBLE);
                }
                // shouldShowPolicyLayout may already have set up the permission screen; otherwise
                // it is set up here on the first confirm.
                if(mPermissionlayout != null) {
                    mPermissionlayout.setLayoutVisibility(View.VISIBLE);
                } else {
                    initPermissionLayout();
                    mPermissionlayout.setLayoutVisibility(View.VISIBLE);
                }
            }
        });

        String content = readFromHtml(mContext, "msdk_policy_content_zsxw.html");
        mPolicyLayout.setPolicyContentWithHtml(content);
    }

    private void initPermissionLayout() {
        LogUtils.info(TAG, "initPermissionLayout");
        if(mPolicyLayout != null) {
            mPolicyLayout.setVisibility(View.INVISIBLE);
        }

        // Looked up in mView rather than the dialog window, so this works before show, which
        // shouldShowPolicyLayout needs.
        mPermissionlayout = mView.findViewById(R.id.x5_perimission_layout);
        mPermissionlayout.setVisibility(View.VISIBLE);
        mPermissionlayout.setOnClickListener(() -> {
            // The confirmed flag is saved before requesting, so a later launch with the policy
            // allowed and every permission granted skips the dialog.
            SharedPreferences.Editor editor = mContext.getApplicationContext()
                    .getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE).edit();
            editor.putBoolean("MSDK_PERMISSION_CONFIRMED", true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }

            LogUtils.info(TAG, "initPermissionLayout - user click confirm button");
            requestPermissions(mPermissions.toArray(new String[mPermissions.size()]));
        });

        String content = readFromHtml(mContext, "msdk_permission_content_zsxw.html");
        mPermissionlayout.setPermissionContentWithHtml(content);
    }

    private void initPermissionSecondLayout() {
        LogUtils.info(TAG, "initPermissionSecondLayout");
        // Uses the dialog's own findViewById, which searches the window content, so mView must
        // already be set as content by addContentToDialog.
        mPermissionlayoutSecond = findViewById(R.id.x5_perimission_layout_second);
        mPermissionlayoutSecond.setVisibility(View.VISIBLE);
        mPermissionlayoutSecond.setOnClickListener(new UserPermissionLayoutSecond.OnClickListener() {
            @Override
            public void onQuitBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click quit button");
                mPermissionlayoutSecond.onDestroy();
                noPass();
            }

            @Override
            public void onSettingBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click setting button");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
            }

            @Override
            public void onConfirmBtnClick() {
                LogUtils.info(TAG, "initPermissionSecondLayout - user click confirm button");
                // Stays disabled until onRequestPermissionsResult enables it again, so taps in
                // between are ignored.
                mPermissionlayoutSecond.enableConfirmButton(false);
                // By now mPermissions holds only permissions not yet granted, because results and
                // checks remove granted ones.
                String[] permission = mPermissions.toArray(new String[mPermissions.size()]);
                requestPermissions(permission);
                int resId = MSDKPolicyResourceUtil.getStringId(mContext, "msdk_permission_layout_second_request_permission_msg");
                String permissionMsg = mContext.getResources().getString(resId);
                // requestPermissions has just updated isAllGranted when the array was non-empty;
                // false means a system request was sent, so the toast explains it.
                if (!isAllGranted) {
                    UserPolicyHelper.showToast(mContext, permissionMsg);
                }
            }
        });

        String content = readFromHtml(mContext, "msdk_permission_content_zsxw.html");
        mPermissionlayoutSecond.setPermissionContentWithHtml(content);
    }

    private void requestPermissions(String[] permissions) {
        LogUtils.debug(TAG, "requestPermissions: " + Arrays.toString(permissions));
        // Three outcomes: nothing to request passes at once, everything already granted passes
        // without asking, otherwise the system prompt is requested.
        if(permissions.length == 0) {
            //如果没有需要申请的权限就直接放行
            pass();
        } else if (isAllGranted = checkPermissionAllGranted(permissions)) {
            //如果已经有权限就不去申请权限了
            pass();
        } else {
            // Built from mPermissions after checkPermissionAllGranted removed granted entries, so
            // with [A, B] and A already granted only B is requested.
            String[] permission = mPermissions.toArray(new String[mPermissions.size()]);
            ActivityCompat.requestPermissions(mContext, permission, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.debug(TAG, "onRequestPermissionsResult: " + requestCode + " , " + Arrays.toString(permissions) + " , " + Arrays.toString(grantResults));
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_CODE) {
            //检查用户是否完全同意权限申请
            boolean allGranted = grantResults.length > 0;
            // index pairs each result with permissions[index]; an empty grantResults, as for an
            // interrupted request, leaves allGranted false and counts as a denial.
            int index = 0;
            for(int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                } else {
                    // Granted entries leave mPermissions, so a retry asks only for the rest; [A,
                    // B] with [GRANTED, DENIED] removes A and opens the second screen.
                    mPermissions.remove(permissions[index]);
                }
                index++;
            }

            if(allGranted) {
                LogUtils.debug(TAG, "onRequestPermissionsResult - all permission granted");
                pass();
            } else {
                LogUtils.debug(TAG, "onRequestPermissionsResult - not all permission granted, go to PermissionLayoutSecond");
                if (mPermissionlayoutSecond != null) {
                    mPermissionlayoutSecond.setLayoutVisibility(View.VISIBLE);
                } else {
                    initPermissionSecondLayout();
                    mPermissionlayoutSecond.setLayoutVisibility(View.VISIBLE);
                }
                // Enables again the confirm button that onConfirmBtnClick disabled before
                // requesting.
                mPermissionlayoutSecond.enableConfirmButton(true);
                if (mPermissionlayout != null) {
                    mPermissionlayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Also removes each already-granted permission from mPermissions, so callers that rebuild the
     * array afterwards get only missing ones; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        LogUtils.debug(TAG, "checkPermissionAllGranted: " + Arrays.toString(permissions));
        boolean allGranted = true;
        for (String permission : permissions) {
            // 权限被拒绝执行区域
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            } else {
                // 权限允许执行区域
                mPermissions.remove(permission);
            }
        }

        return allGranted;
    }

    private String readFromHtml(Context context, String fileName) {
        LogUtils.debug(TAG, "readFromHtml with filename: " + fileName);
        byte[] buffer = UserPolicyHelper.readFileFromAssets(context, fileName);
        // Decoded with the platform default charset, which is UTF-8 on Android.
        String htmlTxt = new String(buffer);
        return htmlTxt;
    }

    private void noPass() {
        // Dismissing triggers the onDismiss cleanup of the screens as well as closing the window.
        dismiss();
        if (mOnPassCallBack != null) {
            mOnPassCallBack.noPass();
        }
    }

    private void pass() {
        // Only reports the result; this method does not dismiss the dialog.
        if(mOnPassCallBack != null) {
            mOnPassCallBack.pass();
        }
    }

    public void showDialog(){
        // Opening the screen is decided in shouldShowPolicyLayout. Any exception from show is
        // logged and reported through noPass.
        if (shouldShowPolicyLayout()) {
            try{
                // Skips showing when there is no activity or it is finishing.
                if(mContext != null && !mContext.isFinishing()){
                    show();
                    // Runs after show because AlertDialog installs its own default content when
                    // first shown, which would replace a view set earlier.
                    addContentToDialog();
                }
            } catch (Exception e){
                LogUtils.e(TAG, "(X5CustomSingleDialog) mDialog show: " + e);
                noPass();
            }
        }
    }

    private boolean shouldShowPolicyLayout() {
        LogUtils.info(TAG, "shouldShowPolicyLayout");
        // Policy not yet allowed shows the policy screen. Policy allowed with a permission missing
        // opens on the permission screen. Nothing missing with confirmation saved returns false,
        // so nothing is shown. Nothing missing without confirmation still shows the permission
        // screen.
        boolean policyAllowed = false;
        boolean permissionConfirmed = false;
        SharedPreferences settings = mContext.getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
        policyAllowed = settings.getBoolean("MSDK_POLICY_ALLOWED", false);
        LogUtils.debug(TAG, "policy allowed: " + policyAllowed);
        permissionConfirmed = settings.getBoolean("MSDK_PERMISSION_CONFIRMED", false);

        if (policyAllowed) {
            //检查当前是否已经授权了所有的权限
            String[] permission = mPermissions.toArray(new String[mPermissions.size()]);
            // Calling checkPermissionAllGranted here also trims granted entries from mPermissions
            // before any request is made.
            if (!mPermissions.isEmpty() && !checkPermissionAllGranted(permission)) {
                LogUtils.debug(TAG, "shouldShowPolicyLayout - not all permission granted, go to permission layout");
                initPermissionLayout();
            } else {
                LogUtils.debug(TAG, "shouldShowPolicyLayout - all permission already granted");
                if (permissionConfirmed) {
                    return false;
                } else {
                    initPermissionLayout();
                }
            }
        }

        return true;
    }

    private void addContentToDialog(){
        // A view that still has a parent cannot be added again, so mView is detached first in case
        // an earlier showing left it attached.
        ViewGroup parent = (ViewGroup)mView.getParent();
        if(parent != null){
            parent.removeView(mView);
        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width and height with zero dim make the dialog cover the screen without darkening
        // what lies behind it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.0f;
        window.setGravity(Gravity.CENTER);

        setContentView(mView, layoutParams);

        // The back key and outside taps do not close it; it closes through the noPass paths, which
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
