/*
 * An AlertDialog that shows a protocol update: a title, an HTML body and one confirm button that
 * dismisses it. The content view is inflated in the constructor. showDialog fills in the text and
 * shows the dialog only for a live activity. It then installs the view full-screen, without
 * dimming, and makes it non-cancelable. setDismissListener lets the caller react to dismissal and
 * then releases the inner layout.
 */
package com.tencent.gcloud.msdk.core.policy;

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

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class UserPolicyUpdateDialog extends AlertDialog {
    private final String TAG;
    private Activity mContext;
    private UserPolicyUpdateLayout mUpdateLayout;
    private View mView;

    public UserPolicyUpdateDialog(Activity context) {
        super(context, R.style.dialog);
        this.TAG = "UserPolicyUpdateDialog";
        this.mContext = context;
        // Inflated without a parent; addContentToDialog attaches it to the dialog window later.
        this.mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.user_policy_update_dialog_layout, null);
        initDialog();
    }

    /**
     * Replaces any earlier dismiss listener. The caller's listener runs first, then the layout's
     * references are released and the field is cleared.
     */
    public void setDismissListener(final DialogInterface.OnDismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
                if (UserPolicyUpdateDialog.this.mUpdateLayout != null) {
                    UserPolicyUpdateDialog.this.mUpdateLayout.onDestroy();
                }
                UserPolicyUpdateDialog.this.mUpdateLayout = null;
            }
        });
    }

    private void initDialog() {
        initLayout();
    }

    private void initLayout() {
        LogUtils.info("UserPolicyUpdateDialog", "initPermissionLayout");
        // The cast requires that this id names a UserPolicyUpdateLayout in the inflated view.
        this.mUpdateLayout = (UserPolicyUpdateLayout) this.mView.findViewById(R.id.x5_update_layout);
        this.mUpdateLayout.setOnClickListener(() -> {
            dismiss();
        });
    }

    /**
     * The text is filled in before showing. Showing and attaching are skipped for a null or
     * finishing activity, and a failure in either is only logged.
     */
    public void showDialog(String title, String htmlStr) {
        this.mUpdateLayout.setPermissionTitle(title);
        this.mUpdateLayout.setPermissionContentWithHtml(htmlStr);
        try {
            if (this.mContext != null && !this.mContext.isFinishing()) {
                show();
                addContentToDialog();
            }
        } catch (Exception e) {
            LogUtils.error("UserPolicyUpdateDialog", "mDialog show");
        }
    }

    private void addContentToDialog() {
        // A view can have only one parent, so it is detached from any earlier one before
        // setContentView adds it.
        ViewGroup parent = (ViewGroup) this.mView.getParent();
        if (parent != null) {
            parent.removeView(this.mView);
        }
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // A dimAmount of 0 leaves the background undimmed.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.0f;
        mWindow.setGravity(Gravity.CENTER);
        setContentView(this.mView, lp);
        // With cancel turned off, back presses and outside touches do not close the dialog; only
        // dismiss, such as from the confirm button, does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
