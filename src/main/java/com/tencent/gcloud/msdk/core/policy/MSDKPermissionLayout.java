/*
 * Custom RelativeLayout that inflates a permission-notice layout into itself and finds a text view
 * and a confirm button by resource name. It forwards confirm taps to a single listener set through
 * setOnClickListener. Content arrives as plain text, or as HTML converted to a Spanned, and the
 * visibility setters act on the inflated views. After onDestroy drops every reference, each setter
 * does nothing because of its null check, and taps only log.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MSDKPermissionLayout extends RelativeLayout {

    private RelativeLayout permissionLayout;
    private TextView permissionTextView;
    private Button permissionConfirmBtn;

    public MSDKPermissionLayout(Context context) {
        super(context);
        initPermissionLayout(context);
    }

    public MSDKPermissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPermissionLayout(context);
    }

    private void initPermissionLayout(Context context) {
        int layoutId = MSDKPolicyResourceUtil.getLayoutId(context, "msdk_permission_layout");
        // With a non-null root and attachToRoot true, inflate returns the root, so
        // permissionLayout is this view itself and setLayoutVisibility hides the whole component.
        permissionLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, this);

        int permissionId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_content_tv");
        permissionTextView = findViewById(permissionId);
        // setMovementMethod marks the text view clickable, so setClickable(false) must come after
        // it to leave the view non-clickable; swapping the two lines changes the final state.
        permissionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        permissionTextView.setClickable(false);

        int confirmBtnId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_confirm_btn");
        permissionConfirmBtn = permissionLayout.findViewById(confirmBtnId);
        permissionConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKPolicyLog.d("PermissionLayout - Confirm Button Click");
                // The listener may be unset or cleared by onDestroy; a tap then only logs.
                if (clickListener != null) {
                    clickListener.onConfirmBtnClick();
                }
            }
        });
    }

    public void onDestroy() {
        this.clickListener = null;
        this.permissionLayout = null;
        this.permissionTextView = null;
        this.permissionConfirmBtn = null;
    }

    public void setPermissionContent(CharSequence content) {
        if(this.permissionTextView != null) {
            this.permissionTextView.setText(content);
        }
    }

    public void setPermissionContentWithHtml(String text) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API level 24 or later; the
        // Spanned result goes through the same null-checked setter.
        Spanned sp = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        setPermissionContent(sp);
    }

    public void setLayoutVisibility(int visibility) {
        if (this.permissionLayout != null) {
            this.permissionLayout.setVisibility(visibility);
        }
    }

    public void setConfirmBtnVisible(int visibility) {
        if (this.permissionConfirmBtn != null) {
            this.permissionConfirmBtn.setVisibility(visibility);
        }
    }

    private OnClickListener clickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public interface OnClickListener {
        void onConfirmBtnClick();
    }

}
