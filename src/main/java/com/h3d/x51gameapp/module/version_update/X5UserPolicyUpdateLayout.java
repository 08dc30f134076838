/*
 * Update notice view: it inflates its title, HTML body and confirm button into itself and reports
 * confirm taps to a ConfirmClickListener. Each setter checks its view for null, so it does nothing
 * once clearReferences has dropped that view.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class X5UserPolicyUpdateLayout extends RelativeLayout {


    public Activity activity;
    public ConfirmClickListener clickListener;

    public RelativeLayout rootLayout;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;

    public X5UserPolicyUpdateLayout(Context context) {
        super(context);
        init(context);
    }

    public X5UserPolicyUpdateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface ConfirmClickListener {
        void onConfirmBtnClick();
    }

    private void onConfirmClick(View view) {
        LogUtils.debug("X5UserPolicyActivity", "PermissionLayout - Confirm Button Click");
        if (clickListener != null) {
            clickListener.onConfirmBtnClick();
        }
    }

    /**
     * Requires an activity context because of the cast. Inflating with this as root returns this
     * view, so rootLayout is the layout itself and findViewById on either one finds the same
     * children.
     */
    public final void init(Context context) {
        activity = (Activity) context;
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.x5_user_policy_update_layout, this
        );
        contentView = (TextView) findViewById(R.id.permission_content_tv);
        titleView = (TextView) findViewById(R.id.permission_title_tv);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setClickable(false);
        confirmButton = (TextView) rootLayout.findViewById(R.id.permission_confirm_btn);
        confirmButton.setOnClickListener(view -> onConfirmClick(view));

    }

    /**
     * titleView is not cleared here, so setPermissionTitle keeps working after this call while the
     * content and visibility setters stop.
     */
    public void clearReferences() {
        activity = null;
        clickListener = null;
        rootLayout = null;
        contentView = null;
        confirmButton = null;
    }

    public void setLayoutVisibility(int visibility) {
        if (rootLayout != null) {
            rootLayout.setVisibility(visibility);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the confirm button
     * only.
     */
    public void setConfirmBtnVisible(int visibility) {
        if (confirmButton != null) {
            confirmButton.setVisibility(visibility);
        }
    }

    /**
     * Overloads View's method with a ConfirmClickListener; it only stores the callback for the
     * confirm button.
     */
    public void setOnClickListener(ConfirmClickListener listener) {
        clickListener = listener;
    }

    public void setPermissionContent(CharSequence content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setPermissionTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Parses the HTML in compact mode and shows it without extra spans; links are handled by the
     * LinkMovementMethod set in init.
     */
    public void setPermissionContentWithHtml(String permissionContent) {
        CharSequence content = Html.fromHtml(permissionContent, Html.FROM_HTML_MODE_COMPACT);
        setPermissionContent(content);
    }

}
