/*
 * Custom RelativeLayout that inflates the one-button permission screen into itself. It fills a
 * title and a content text that can hold links, and reports the confirm tap through a one-method
 * listener. The owner builds it with an Activity context, sets the listener and texts, and
 * switches visibility through the setters. After onDestroy, the setters that check their view for
 * null do nothing.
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

public class UserPermissionLayout extends RelativeLayout {
    private Activity mContext;
    private RelativeLayout mPermissionLayout; // 最顶层layout
    private TextView mPermissionContentTV;
    private TextView mPermissionTitleTV;
    private Button mPermissionConfirmBtn;

    // 记录点击事件
    private OnClickListener mListener;

    public interface OnClickListener {
        void onConfirmBtnClick();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public UserPermissionLayout(Context context) {
        super(context);
        initPermissionLayout(context);
    }

    public UserPermissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPermissionLayout(context);
    }

    private void initPermissionLayout(Context context) {
        // Cast from the constructor argument, so inflating this view from a non-Activity context
        // throws ClassCastException.
        mContext = (Activity) context;
        // 获取R.layout.user_permission_layout布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root and attachToRoot true, inflate returns the root itself, so
        // mPermissionLayout is this view and setLayoutVisibility shows or hides the whole
        // component.
        mPermissionLayout = (RelativeLayout) inflater.inflate(R.layout.user_permission_layout, this);
        mPermissionContentTV = findViewById(R.id.permission_content_tv);
        mPermissionTitleTV = findViewById(R.id.permission_title_tv);

        // Lets links in the HTML content respond to taps; installing a movement method turns
        // clickability on, and the next line turns it back off.
        mPermissionContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        mPermissionContentTV.setClickable(false);

        mPermissionConfirmBtn = mPermissionLayout.findViewById(R.id.permission_confirm_btn);
        // The listener is read at click time, so it may be set before or after construction; with
        // no listener the tap is only logged.
        mPermissionConfirmBtn.setOnClickListener(view -> {
            LogUtils.debug("MSDKPolicyActivity", "PermissionLayout - Confirm Button Click");
            if (mListener != null) {
                mListener.onConfirmBtnClick();
            }
        });
    }

    public void setLayoutVisibility(int visibility) {
        if (mPermissionLayout != null) {
            mPermissionLayout.setVisibility(visibility);
        }
    }

    public void setPermissionTitle(CharSequence title) {
        if (mPermissionTitleTV != null) {
            mPermissionTitleTV.setText(title);
        }
    }

    public void setPermissionContent(CharSequence content) {
        if (mPermissionContentTV != null) {
            mPermissionContentTV.setText(content);
        }
    }

    public void setPermissionContentWithHtml(String html) {
        final CharSequence content;
        // From API 24, compact mode puts one newline between block elements such as two
        // paragraphs, where the legacy form puts two.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            content = Html.fromHtml(html);
        }
        setPermissionContent(content);
    }

    public void setConfirmBtnVisible(int visible) {
        if (mPermissionConfirmBtn != null) {
            mPermissionConfirmBtn.setVisibility(visible);
        }
    }

    /**
     * Drops the activity, listener and view references so this object no longer holds them.
     */
    public void onDestroy() {
        mContext = null;
        mListener = null;
        mPermissionLayout = null;
        mPermissionContentTV = null;
        mPermissionConfirmBtn = null;
    }
}
