/*
 * A RelativeLayout that inflates the update screen into itself, with a title, a content text and
 * one confirm button. Taps on the button go to a single OnClickListener. Content can be plain text
 * or HTML turned into styled text with tappable links. The Context must be an Activity, because
 * initialization casts it. onDestroy releases most references, after which the setters whose view
 * was released do nothing.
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

public class UserPolicyUpdateLayout extends RelativeLayout {
    private TextView mContentTV;
    private Activity mContext;
    private RelativeLayout mLayout;
    private OnClickListener mListener;
    private Button mPermissionConfirmBtn;
    private TextView mTitleTV;

    public interface OnClickListener {
        void onConfirmBtnClick();
    }

    public UserPolicyUpdateLayout(Context context) {
        super(context);
        initPermissionLayout(context);
    }

    public UserPolicyUpdateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPermissionLayout(context);
    }

    private void initPermissionLayout(Context context) {
        this.mContext = (Activity) context;
        // With this as root, the inflated views attach here and the returned root is this view, so
        // mLayout refers to this layout.
        this.mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_policy_update_layout, (RelativeLayout) this);
        // Content and title are found on this view and the button through mLayout; both search the
        // same tree.
        this.mContentTV = (TextView) findViewById(R.id.permission_content_tv);
        this.mTitleTV = (TextView) findViewById(R.id.permission_title_tv);
        this.mContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        this.mContentTV.setClickable(false);
        this.mPermissionConfirmBtn = (Button) this.mLayout.findViewById(R.id.permission_confirm_btn);
        // The tap is logged even when no listener is set; the listener call is skipped in that
        // case.
        this.mPermissionConfirmBtn.setOnClickListener(view -> {
            LogUtils.debug(UserPolicyHelper.MSDK_POLICY_ACTIVITY_TAG, "PermissionLayout - Confirm Button Click");
            if (this.mListener != null) {
                this.mListener.onConfirmBtnClick();
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setLayoutVisibility(int visibility) {
        if (this.mLayout != null) {
            this.mLayout.setVisibility(visibility);
        }
    }

    public void setPermissionTitle(CharSequence title) {
        if (this.mTitleTV != null) {
            this.mTitleTV.setText(title);
        }
    }

    public void setPermissionContent(CharSequence content) {
        if (this.mContentTV != null) {
            this.mContentTV.setText(content);
        }
    }

    public void setPermissionContentWithHtml(String content) {
        CharSequence cs;
        if (Build.VERSION.SDK_INT >= 24) {
            // The one-argument form covers API levels below 24.
            cs = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
        } else {
            cs = Html.fromHtml(content);
        }
        setPermissionContent(cs);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setConfirmBtnVisible(int visiable) {
        if (this.mPermissionConfirmBtn != null) {
            this.mPermissionConfirmBtn.setVisibility(visiable);
        }
    }

    /**
     * The title view reference is not cleared, so setPermissionTitle still works after this call.
     */
    public void onDestroy() {
        this.mContext = null;
        this.mListener = null;
        this.mLayout = null;
        this.mContentTV = null;
        this.mPermissionConfirmBtn = null;
    }
}
