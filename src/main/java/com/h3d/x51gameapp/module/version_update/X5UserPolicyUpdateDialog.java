/*
 * Shows a policy update notice with a title and an HTML body in a full-screen dialog that back and
 * outside touches cannot close; the layout's confirm button dismisses it. Callers build it with an
 * activity, may add a dismiss listener, then call showDialog. The wrapper around that listener
 * also frees the layout, after the caller's listener has run.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class X5UserPolicyUpdateDialog extends AlertDialog {

    private View mView;
    private X5UserPolicyUpdateLayout mUpdateLayout;
    /**
     * A strong reference, unlike the weak one in X5UserPolicyDialog; showDialog checks that the
     * activity is not finishing before showing.
     */
    private Activity mContext;

    public X5UserPolicyUpdateDialog(Activity context) {
        super(context, R.style.x5_frmwk_dialog);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.x5_user_policy_update_dialog_layout, null);
        initDialog();
    }

    /**
     * Detaches mView from any earlier parent, then fills the screen with no dimming and blocks
     * cancelling by back or outside touch, so only the confirm button closes the dialog.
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

    private final String TAG = "X5UserPolicyUpdateDialog";

    private void initDialog() {
        initLayout();
    }

    private void initLayout() {
        LogUtils.info(TAG, "initPermissionLayout");
        mUpdateLayout = (X5UserPolicyUpdateLayout) mView.findViewById(R.id.x5_update_layout);
        // Confirm maps straight to dismiss(), which also triggers any listener installed through
        // setDismissListener.
        mUpdateLayout.setOnClickListener(this::dismiss);
    }

    /**
     * Replaces any earlier dismiss listener. The caller's listener runs first and the layout is
     * cleared afterwards; with a null listener the clearing still happens.
     */
    public void setDismissListener(@Nullable OnDismissListener dismissListener) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialogInterface);
                }
                if (mUpdateLayout != null) {// 删除对象引用，防止内存泄漏。
                    mUpdateLayout.clearReferences();
                }
                mUpdateLayout = null;
            }
        });
    }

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

    /**
     * Fills the title and body before showing; a null title gives empty text. Once the wrapper
     * from setDismissListener has run, mUpdateLayout is null, so this call relies on coming before
     * that dismissal. Nothing shows when the activity is null or finishing, and an exception from
     * showing is only logged.
     */
    public void showDialog(@Nullable String title, String content) {
        mUpdateLayout.setPermissionTitle(title);
        mUpdateLayout.setPermissionContentWithHtml(content);
        try {
            if (mContext != null && !mContext.isFinishing()) {
                show();
                addContentToDialog();
            }
        } catch (Exception ex) {
            LogUtils.error(TAG, "mDialog show");
        }
    }

}
