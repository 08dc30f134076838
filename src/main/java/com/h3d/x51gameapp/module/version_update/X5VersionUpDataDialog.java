/*
 * A version dialog with a title, an info text and OK/cancel buttons that back presses and outside
 * touches cannot close by default. Every constructor inflates the layout and attaches it through
 * initDialog. Callers then configure the dialog with chained setters, each of which returns the
 * dialog. setmIsBtnShow switches between a single centered OK button and an OK/cancel pair.
 * showDialog shows the dialog only over a live current activity, and dismissDialog closes it only
 * if mIsDismiss allows.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.tencent.qqxwandroid.R;

public class X5VersionUpDataDialog extends AlertDialog {
    TextView tv_version_info;
    TextView tv_version_ok;
    public TextView tv_version_title;
    private View mView;
    private X5VersionUpDataDialog x5VersionUpDataDialog;
    /**
     * Both flags start false and are applied in initDialog, so back presses and outside touches do
     * not close the dialog unless a setter changes that.
     */
    private boolean mCanceledOnTouchOutside = false;
    private boolean mCancelable = false;
    /**
     * Gates dismissDialog only; a direct dismiss() call ignores it.
     */
    private boolean mIsDismiss = true;
    private boolean mIsBtnShow = false;
    private TextView tv_version_cancel;

    public X5VersionUpDataDialog(Context context) {
        super(context, R.style.x5_frmwk_dialog);
        initDialog(context);

    }

    public X5VersionUpDataDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    public X5VersionUpDataDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog(context);
    }

    private void initDialog(Context context) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflate.inflate(R.layout.x5_dialog_version_updata, null);
        tv_version_title = (TextView) mView.findViewById(R.id.tv_version_title);
        tv_version_info = (TextView) mView.findViewById(R.id.tv_version_info);
        tv_version_cancel = (TextView) mView.findViewById(R.id.tv_version_cancel);
        tv_version_ok = (TextView) mView.findViewById(R.id.tv_version_ok);


        // A view can have only one parent, so any existing parent is detached before the view is
        // set as content.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }

        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();

        // Only the width is changed: the window wraps its content width and is centered, and its
        // other attributes are kept.
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.CENTER);
        this.setContentView(mView, mLayoutParams);
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view built in initDialog is set again once the dialog is created.
        this.setContentView(mView);
    }

    public void dismissDialog() {
        if (mIsDismiss)
            this.dismiss();
    }

    public X5VersionUpDataDialog getX5VersionUpDataDialog() {
        return x5VersionUpDataDialog;
    }

    public X5VersionUpDataDialog setCancleButton(String cancleButtonTip, View.OnClickListener cancleButtonClickLsn) {
        tv_version_cancel.setText(cancleButtonTip);
        tv_version_cancel.setOnClickListener(cancleButtonClickLsn);
        return this;
    }

    public X5VersionUpDataDialog setInfo(@NonNull String mInfo) {
        tv_version_info.setText(mInfo);
        return this;
    }

    /**
     * Takes a color value, not a resource id, because it goes straight to setBackgroundColor. For
     * example, 0xffffffff gives an opaque white background.
     */
    public X5VersionUpDataDialog setInfoBg(@NonNull int mInfoBg) {
        tv_version_info.setBackgroundColor(mInfoBg);
        return this;
    }


    public X5VersionUpDataDialog setIsDismiss(boolean mIsDismiss) {
        this.mIsDismiss = mIsDismiss;
        return this;
    }

    public X5VersionUpDataDialog setOkButton(String okButtonTip, View.OnClickListener okButtonClickLsn) {
        tv_version_ok.setText(okButtonTip);
        tv_version_ok.setOnClickListener(okButtonClickLsn);
        return this;
    }


    /**
     * Stores the flag and applies it at once, so it can be changed after construction.
     */
    public X5VersionUpDataDialog setmCanceledOnTouchOutside(boolean mCanceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = mCanceledOnTouchOutside;
        setCanceledOnTouchOutside(this.mCanceledOnTouchOutside);

        return this;
    }

    /**
     * With true, cancel is hidden and OK moves from the end to the center. With false, cancel is
     * shown and OK is aligned to the end. In both cases OK is made visible.
     */
    public X5VersionUpDataDialog setmIsBtnShow(boolean mIsBtnShow) {
        this.mIsBtnShow = mIsBtnShow;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_version_ok.getLayoutParams();
        if (mIsBtnShow) {
            if (tv_version_cancel.getVisibility() == View.VISIBLE) {
                tv_version_cancel.setVisibility(View.GONE);
            }
            // The opposite rule is removed before the new one is added, so the two positions never
            // combine.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            if (tv_version_cancel.getVisibility() == View.GONE) {
                tv_version_cancel.setVisibility(View.VISIBLE);
            }
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        tv_version_ok.setLayoutParams(layoutParams);
        if (tv_version_ok.getVisibility() == View.GONE) {
            tv_version_ok.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Shows only when the current activity is non-null and not finishing. The current activity is
     * treated as a plain Activity.
     */
    public void showDialog() {
        Activity activity = (Activity) SingletonUISwitcher.getInstance().getCurrentActivity();
        if (activity != null) {
            if (activity.isFinishing() == false) {
                this.show();
            }
        }

    }
}
