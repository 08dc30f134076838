/*
 * Three-button variant of the permission notice: it inflates its layout into itself and finds a
 * text view plus quit, setting and confirm buttons by resource name. Each button's tap goes to the
 * matching method of one OnClickListener. Callers fill the text as plain text or HTML, toggle each
 * button's visibility, and can disable the confirm button. onDestroy clears the listener and every
 * view reference; afterwards each setter skips its work through a null check, and taps only log.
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

public class MSDKPermissionLayoutSecond extends RelativeLayout {

    private RelativeLayout permissionLayout;
    private TextView permissionTextView;
    private Button permissionQuitBtn;
    private Button permissionSettingBtn;
    private Button permissionConfirmBtn;

    public MSDKPermissionLayoutSecond(Context context) {
        super(context);
        initPermissionLayout(context);
    }

    public MSDKPermissionLayoutSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPermissionLayout(context);
    }

    private void initPermissionLayout(Context context) {

        int layoutId = MSDKPolicyResourceUtil.getLayoutId(context, "msdk_permission_layout_second");
        // With attachToRoot true, inflate returns this view, so permissionLayout and this are the
        // same object and their findViewById calls search the same inflated children.
        permissionLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, this);

        int permissionId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_second_content_tv");
        permissionTextView = findViewById(permissionId);
        permissionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Must follow setMovementMethod, which marks the view clickable; reversing the two lines
        // would leave the text view clickable.
        permissionTextView.setClickable(false);

        int quitBtnId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_second_quit_btn");
        // All three buttons are wired the same way: log the tap, then call the listener method of
        // the same role if a listener is set.
        permissionQuitBtn = permissionLayout.findViewById(quitBtnId);
        permissionQuitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKPolicyLog.d("PermissionLayoutSecond - Quit Button Click");
                if (clickListener != null) {
                    clickListener.onQuitBtnClick();
                }
            }
        });

        int settingBtnId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_second_setting_btn");
        permissionSettingBtn = permissionLayout.findViewById(settingBtnId);
        permissionSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKPolicyLog.d("PermissionLayoutSecond - Setting Button Click");
                if (clickListener != null) {
                    clickListener.onSettingBtnClick();
                }
            }
        });

        int confirmBtnId = MSDKPolicyResourceUtil.getId(context,"msdk_permission_second_confirm_btn");
        permissionConfirmBtn = permissionLayout.findViewById(confirmBtnId);
        permissionConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKPolicyLog.d("PermissionLayoutSecond - Confirm Button Click");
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
        this.permissionQuitBtn = null;
        this.permissionSettingBtn = null;
        this.permissionConfirmBtn = null;
    }

    public void setPermissionContent(CharSequence content) {
        if(this.permissionTextView != null) {
            this.permissionTextView.setText(content);
        }
    }

    public void setPermissionContentWithHtml(String text) {
        Spanned sp = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        // Markup is converted first, so tags in text appear as formatting rather than literal
        // characters; the result goes through the same null-checked setter.
        setPermissionContent(sp);
    }

    public void setLayoutVisibility(int visibility) {
        if (this.permissionLayout != null) {
            this.permissionLayout.setVisibility(visibility);
        }
    }

    public void setQuitBtnVisible(int visibility) {
        if (this.permissionQuitBtn != null) {
            this.permissionQuitBtn.setVisibility(visibility);
        }
    }

    public void setSettingBtnVisible(int visibility) {
        if (this.permissionSettingBtn != null) {
            this.permissionSettingBtn.setVisibility(visibility);
        }
    }

    public void setConfirmBtnVisible(int visibility) {
        if (this.permissionConfirmBtn != null) {
            this.permissionConfirmBtn.setVisibility(visibility);
        }
    }

    /**
     * Unlike the visibility setters, this keeps the confirm button shown but controls whether taps
     * reach its listener; a disabled button delivers no clicks.
     */
    public void enableConfirmButton(boolean enable) {
        if (this.permissionConfirmBtn != null) {
            this.permissionConfirmBtn.setEnabled(enable);
        }
    }

    private OnClickListener clickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    /**
     * Implementers receive one callback per button and must implement all three; none is called
     * after onDestroy clears the listener.
     */
    public interface OnClickListener {
        void onQuitBtnClick();
        void onSettingBtnClick();
        void onConfirmBtnClick();
    }

}
