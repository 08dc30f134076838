/*
 * A RelativeLayout that inflates the policy screen into itself and forwards taps on its reject and
 * confirm buttons to one OnClickListener. The listener is set through the package-private
 * setOnClickListener. Content can be set as plain text or as HTML turned into styled text with
 * tappable links. The Context must be an Activity, because initialization casts it. onDestroy
 * drops the held references, after which the null-checked setters do nothing.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class UserPolicyLayout extends RelativeLayout {
    private Activity mContext;
    private OnClickListener mListener;
    private Button mPolicyConfirmBtn;
    private TextView mPolicyContentTV;
    private RelativeLayout mPolicyLayout;
    private Button mPolicyRejectBtn;

    public interface OnClickListener {
        void onConfirmBtnClick();

        void onRejectBtnClick();
    }

    public UserPolicyLayout(Context context) {
        super(context);
        initPolicyLayout(context);
    }

    public UserPolicyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPolicyLayout(context);
    }

    private void initPolicyLayout(Context context) {
        this.mContext = (Activity) context;
        // With this as root, the inflated views attach here and the returned root is this view
        // itself, so mPolicyLayout refers to this layout.
        this.mPolicyLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_policy_layout, (RelativeLayout) this);
        this.mPolicyContentTV = (TextView) this.mPolicyLayout.findViewById(R.id.policy_content_tv);
        // Links inside the content stay tappable through LinkMovementMethod, while the text view
        // itself is then set non-clickable.
        this.mPolicyContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        this.mPolicyContentTV.setClickable(false);
        this.mPolicyRejectBtn = (Button) this.mPolicyLayout.findViewById(R.id.msdk_policy_reject_btn);
        this.mPolicyRejectBtn.setOnClickListener(view -> {
            // Taps that arrive before a listener is set, or after onDestroy, do nothing.
            if (UserPolicyLayout.this.mListener != null) {
                LogUtils.debug(UserPolicyHelper.MSDK_POLICY_ACTIVITY_TAG, "PolicyLayout - Reject Button Click");
                UserPolicyLayout.this.mListener.onRejectBtnClick();
            }
        });
        this.mPolicyConfirmBtn = (Button) this.mPolicyLayout.findViewById(R.id.msdk_policy_confirm_btn);
        this.mPolicyConfirmBtn.setOnClickListener(view -> {
            if (UserPolicyLayout.this.mListener != null) {
                LogUtils.debug(UserPolicyHelper.MSDK_POLICY_ACTIVITY_TAG, "PolicyLayout - Confirm Button Click");
                UserPolicyLayout.this.mListener.onConfirmBtnClick();
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns both buttons into
     * no-ops.
     */
    void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setPolicyContent(CharSequence content) {
        if (this.mPolicyContentTV != null) {
            this.mPolicyContentTV.setText(content);
        }
    }

    public void setPolicyContentWithHtml(String content) {
        CharSequence text;
        if (Build.VERSION.SDK_INT >= 24) {
            // The one-argument form covers API levels below 24.
            text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(content);
        }
        setPolicyContent(text);
    }

    /**
     * Because mPolicyLayout is this view, this shows or hides the whole layout.
     */
    public void setLayoutVisibility(int visibility) {
        if (this.mPolicyLayout != null) {
            this.mPolicyLayout.setVisibility(visibility);
        }
    }

    /**
     * Releases the activity, listener and child view references. The view stays attached wherever
     * it is, so call this only once the layout is no longer used.
     */
    public void onDestroy() {
        this.mContext = null;
        this.mListener = null;
        this.mPolicyLayout = null;
        this.mPolicyContentTV = null;
        this.mPolicyRejectBtn = null;
        this.mPolicyConfirmBtn = null;
    }
}
