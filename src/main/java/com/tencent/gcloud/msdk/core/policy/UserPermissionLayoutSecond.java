/*
 * Three-button version of the permission screen. It inflates its layout into itself, shows content
 * text that can hold links, and forwards quit, settings and confirm taps to one listener. The
 * owner sets the listener and fills the content, and can hide any button or disable confirm while
 * a request is pending. It calls onDestroy at the end, after which every setter does nothing
 * because the views it checks are null.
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

public class UserPermissionLayoutSecond extends RelativeLayout {

    private Activity mContext;
    private RelativeLayout mPermissionLayout; // 最顶层layout
    private TextView mPermissionContentTV;
    private Button mPermissionQuitBtn;
    private Button mPermissionSettingBtn;
    private Button mPermissionConfirmBtn;

    private OnClickListener mListener;

    /**
     * Each method matches one button, so an implementation handles all three; none is called while
     * no listener is set.
     */
    public interface OnClickListener {
        void onQuitBtnClick();

        void onSettingBtnClick();

        void onConfirmBtnClick();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public UserPermissionLayoutSecond(Context context) {
        super(context);
        initPermissionLayout(context);
    }

    public UserPermissionLayoutSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPermissionLayout(context);
    }

    private void initPermissionLayout(Context context) {
        // Cast from the constructor argument, so a non-Activity context throws ClassCastException
        // here.
        mContext = (Activity) context;
        // 获取R.layout.user_permission_layout_second布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with this as the root and attachToRoot true returns this, so the visibility
        // setter toggles the whole component.
        mPermissionLayout = (RelativeLayout) inflater.inflate(R.layout.user_permission_layout_second, this);
        mPermissionContentTV = findViewById(R.id.permission_second_content_tv);

        // Makes links in the HTML content tappable; the next line resets the clickability that
        // installing the movement method turned on.
        mPermissionContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        mPermissionContentTV.setClickable(false);

        mPermissionQuitBtn = mPermissionLayout.findViewById(R.id.permission_second_quit_btn);
        // Each handler reads mListener when it is tapped, so replacing or clearing the listener
        // affects the next tap.
        mPermissionQuitBtn.setOnClickListener(view -> {
            LogUtils.debug("MSDKPolicyActivity", "PermissionLayoutSecond - Quit Button Click");
            if (mListener != null) {
                mListener.onQuitBtnClick();
            }
        });

        mPermissionSettingBtn = mPermissionLayout.findViewById(R.id.permission_second_setting_btn);
        // Only forwards the tap; opening the app's settings screen is left to the listener.
        mPermissionSettingBtn.setOnClickListener(v -> {
            LogUtils.debug("MSDKPolicyActivity", "PermissionLayoutSecond - Setting Button Click");
            if (mListener != null) {
                mListener.onSettingBtnClick();
            }
        });

        mPermissionConfirmBtn = mPermissionLayout.findViewById(R.id.permission_second_confirm_btn);
        mPermissionConfirmBtn.setOnClickListener(view -> {
            LogUtils.debug("MSDKPolicyActivity", "PermissionLayoutSecond - Confirm Button Click");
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

    public void setPermissionContent(CharSequence content) {
        if (mPermissionContentTV != null) {
            mPermissionContentTV.setText(content);
        }
    }

    /**
     * Changes the enabled state, not visibility, so a disabled confirm button stays on screen but
     * ignores taps; the dialog disables it while a permission request is pending and enables it
     * again when the result arrives.
     */
    public void enableConfirmButton(boolean flag) {
        if (mPermissionConfirmBtn != null) {
            mPermissionConfirmBtn.setEnabled(flag);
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

    public void setQuitBtnVisible(int visible) {
        if (mPermissionQuitBtn != null) {
            mPermissionQuitBtn.setVisibility(visible);
        }
    }

    public void setSettingBtnVisible(int visible) {
        if (mPermissionSettingBtn != null) {
            mPermissionSettingBtn.setVisibility(visible);
        }
    }

    public void setConfirmBtnVisible(int visible) {
        if (mPermissionConfirmBtn != null) {
            mPermissionConfirmBtn.setVisibility(visible);
        }
    }

    /**
     * Clears every view and the listener, so later setter calls find null and return without
     * effect.
     */
    public void onDestroy() {
        mContext = null;
        mListener = null;
        mPermissionLayout = null;
        mPermissionContentTV = null;
        mPermissionQuitBtn = null;
        mPermissionSettingBtn = null;
        mPermissionConfirmBtn = null;
    }
}
