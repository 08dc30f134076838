/*
 * Policy page view: it inflates its children into itself, shows HTML policy text with links, and
 * forwards the reject and confirm buttons to a PolicyClickListener set by the owner.
 * clearReferences drops every view and the listener; after that the setters do nothing and button
 * taps reach no listener.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class X5UserPolicyLayout extends RelativeLayout {
    public interface PolicyClickListener {
        void onConfirmBtnClick();
        void onRejectBtnClick();
    }

    public Activity activity;
    public PolicyClickListener clickListener;

    public RelativeLayout rootLayout;
    public TextView policyContentView;
    public TextView rejectButton;
    public TextView confirmButton;

    public X5UserPolicyLayout(Context context) {
        super(context);
        init(context);
    }

    public X5UserPolicyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void onRejectClick(View view) {
        if (clickListener != null) {
            LogUtils.debug("X5UserPolicyActivity", "PolicyLayout - Reject Button Click");
            clickListener.onRejectBtnClick();
        }
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            LogUtils.debug("X5UserPolicyActivity", "PolicyLayout - Confirm Button Click");
            clickListener.onConfirmBtnClick();
        }
    }

    /**
     * The context is cast to Activity, so this view can only be inflated with an activity context.
     * Inflating with this as root attaches the children and returns this view itself, so
     * rootLayout is this layout.
     */
    public final void init(Context context) {
        activity = (Activity) context;
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.x5_user_policy_layout, this
        );
        policyContentView = (TextView) rootLayout.findViewById(R.id.policy_content_tv);
        policyContentView.setMovementMethod(LinkMovementMethod.getInstance());
        policyContentView.setClickable(false);
        rejectButton = (TextView) rootLayout.findViewById(R.id.msdk_policy_reject_btn);
        rejectButton.setOnClickListener(view -> onRejectClick(view));
        confirmButton = (TextView) rootLayout.findViewById(R.id.msdk_policy_confirm_btn);
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    public void clearReferences() {
        activity = null;
        clickListener = null;
        rootLayout = null;
        policyContentView = null;
        rejectButton = null;
        confirmButton = null;
    }

    public void setLayoutVisibility(int visibility) {
        if (rootLayout != null) {
            rootLayout.setVisibility(visibility);
        }
    }

    /**
     * An overload taking PolicyClickListener, not View's listener; it only stores the callback
     * that the two buttons use.
     */
    public void setOnClickListener(PolicyClickListener listener) {
        clickListener = listener;
    }

    public void setPolicyContent(CharSequence content) {
        if (policyContentView != null) {
            policyContentView.setText(content);
        }
    }

    /**
     * HTML is parsed in compact mode and wrapped in one span covering the whole text, from 0 to
     * its length; links in the result are handled by the LinkMovementMethod set again with the new
     * text.
     */
    public void setPolicyContentWithHtml(String policyContent) {
        CharSequence content = Html.fromHtml(policyContent, Html.FROM_HTML_MODE_COMPACT);
        SpannableString s = new SpannableString(content);
        s.setSpan(new NoUnderlineSpan(), 0, s.length(), 33);
        if (policyContentView != null) {
            policyContentView.setText(s);
            policyContentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
