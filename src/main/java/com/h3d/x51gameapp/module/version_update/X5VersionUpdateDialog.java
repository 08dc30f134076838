/*
 * Builds and shows an update dialog from a layout with an optional title, subtitle, HTML content
 * and one or two buttons; back presses and outside touches cannot close it. Builder creates the
 * dialog and inflates the view in its constructor. Its setters fill the views and store listeners
 * and dismiss flags. show(dlgType) checks the current activity and, if it is one of three known
 * types and not finishing, runs showInActivity. That shows the dialog, styles and binds the
 * buttons for the given type, and then sets the content view, width and gravity. Failures while
 * showing are logged, and the dialog is returned either way.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.dialog.X5CustomDlgType;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.tencent.qqxwandroid.R;

public class X5VersionUpdateDialog extends AlertDialog {

    private Context mContext;

    /**
     * Private, so dialogs are only made by Builder.createDialog.
     */
    private X5VersionUpdateDialog(Context context, int style) {
        super(context, style);
        mContext = context;
    }

    public static class Builder {
        /**
         * 内容的宽度,单位px，为0时使用screenWidth - 4dp
         */
        public int contentWidth = 0;

        public Context context;
        public View contentView;
        public X5VersionUpdateDialog dialog;
        public View.OnClickListener cancelListener;
        public View.OnClickListener okListener;
        public ViewHolder viewHolder;
        /**
         * When true, the matching button dismisses the dialog before calling its listener; set
         * through the isDim argument of the button setters.
         */
        public boolean dismissOnCancel = true;
        public boolean dismissOnOk = true;

        /**
         * The dialog and views exist as soon as the builder does, so setters can write into
         * viewHolder at once; nothing is shown until show is called.
         */
        public Builder(Context context) {
            this.context = context;

            createDialog(this.context);

            createContentView(this.context);
        }

        /**
         * Static accessors used by the anonymous click listeners. They read the builder's fields
         * at click time, so values set after show still apply.
         */
        public static boolean getDismissOnCancel(X5VersionUpdateDialog.Builder builder) {
            return builder.dismissOnCancel;
        }

        public static X5VersionUpdateDialog getDialog(X5VersionUpdateDialog.Builder builder) {
            return builder.dialog;
        }

        public static View.OnClickListener getCancelListener(X5VersionUpdateDialog.Builder builder) {
            return builder.cancelListener;
        }

        public static boolean getDismissOnOk(X5VersionUpdateDialog.Builder builder) {
            return builder.dismissOnOk;
        }

        public static View.OnClickListener getOkListener(X5VersionUpdateDialog.Builder builder) {
            return builder.okListener;
        }

        /**
         * The listener is only stored here; bindButtonListeners attaches it to the button during
         * show.
         */
        public X5VersionUpdateDialog.Builder setCancelButton(boolean isDim,String cancelButtonTip, View.OnClickListener cancelButtonClickLsn) {
            viewHolder.cancelButton.setText(cancelButtonTip);
            this.cancelListener = cancelButtonClickLsn;
            this.dismissOnCancel = isDim;
            return this;
        }

        /**
         * Html.fromHtml renders markup such as <br> as formatted text instead of showing the tags.
         */
        public X5VersionUpdateDialog.Builder setContent(@NonNull String contentText) {
            viewHolder.contentTextView.setVisibility(View.VISIBLE);
            viewHolder.contentTextView.setText(Html.fromHtml(contentText));
            return this;
        }

        public X5VersionUpdateDialog.Builder setOkButton(boolean isDim,String okButtonTip, View.OnClickListener okButtonClickLsn) {
            viewHolder.okButton.setText(okButtonTip);
            this.okListener = okButtonClickLsn;
            this.dismissOnOk = isDim;
            return this;
        }

        public X5VersionUpdateDialog.Builder setSubTitle(@NonNull String subTitle) {
            viewHolder.subTitleView.setVisibility(View.VISIBLE);
            viewHolder.subTitleView.setText(subTitle);
            return this;
        }

        public X5VersionUpdateDialog.Builder setTitle(@NonNull String title) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(title);
            return this;
        }

        public String getDefaultTag() {
            return "";
        }

        /**
         * Title and subtitle start hidden and appear only when their setters run. The content text
         * starts aligned to the start edge and scrolls through ScrollingMovementMethod.
         */
        public final void createContentView(Context context) {
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflate.inflate(R.layout.x5_version_update_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.scrollView = (ScrollView) contentView.findViewById(R.id.sv_alert_msg);
            viewHolder.titleView = (TextView) contentView.findViewById(R.id.tv_alert_msg_title);
            viewHolder.subTitleView = (TextView) contentView.findViewById(R.id.tv_alert_msg_sub_title);
            viewHolder.contentTextView = (TextView) contentView.findViewById(R.id.tv_alert_msg);
            viewHolder.contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            viewHolder.okButton = (Button) contentView.findViewById(R.id.bt_alert_ok);
            viewHolder.cancelButton = (Button) contentView.findViewById(R.id.bt_alert_cancel);
            viewHolder.contentTextView.setGravity(Gravity.START);
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.subTitleView.setVisibility(View.GONE);
            viewHolder.scrollView.setVisibility(View.VISIBLE);
        }

        public final void createDialog(Context context) {
            dialog = new X5VersionUpdateDialog(context, R.style.x5_frmwk_dialog);
        }

        /**
         * The dialog is shown before styling, binding and layout, so the content view and window
         * size are set on an already showing window. A null activity shows nothing.
         */
        public final void showInActivity(X5CustomDlgType dlgType, IX5BaseActivity baseActivity) {
            if (baseActivity != null) {
                dialog.show();
                //设置按钮样式
                applyButtonStyle(dlgType);
                // 设置按钮点击监听
                bindButtonListeners(dlgType);

                //设置弹框尺寸和位置
                applyDialogLayout();
            }
        }

        /**
         * 展示弹框
         */
        public X5VersionUpdateDialog show(X5CustomDlgType dlgType) {
            // Only these three activity types are accepted. Any other current activity, or none,
            // leaves the dialog unshown, though it is still returned.
            try {
                IX5BaseActivity baseActivity = SingletonUISwitcher.getInstance().getCurrentActivity();
                if (baseActivity instanceof X5FlutterActivity) {
                    if (((X5FlutterActivity) baseActivity).isFinishing() == false) {
                        showInActivity(dlgType, baseActivity);
                    }
                } else if (baseActivity instanceof X5BaseActivity) {
                    if (((X5BaseActivity) baseActivity).isFinishing() == false) {
                        showInActivity(dlgType, baseActivity);
                    }
                } else if (baseActivity instanceof X5NativeActivity) {
                    if (((X5NativeActivity) baseActivity).isFinishing() == false) {
                        showInActivity(dlgType, baseActivity);
                    }
                }
            } catch (Exception e) {
                // Any exception while showing is swallowed after logging, so callers get the
                // dialog back whether or not it appeared.
                Logger2.logError("X5CustomSingleDialog", "(X5CustomSingleDialog) mDialog show");
            }
            return dialog;
        }

        /**
         * 设置按钮在不同样式下的显示隐藏
         */
        public final void applyButtonStyle(X5CustomDlgType customDlgType) {
            // CDT_TWO_BTN shows both buttons with fully opaque text colors (alpha 0xff): cancel
            // gets the left background, and OK gets the right background with white text. Any type
            // other than the two handled here changes no button.
            if (customDlgType == X5CustomDlgType.CDT_TWO_BTN) {
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_version_update_left_btn));
                viewHolder.cancelButton.setTextColor(0xff6e82de);

                viewHolder.okButton.setVisibility(View.VISIBLE);
                viewHolder.okButton.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_version_update_right_btn));
                viewHolder.okButton.setTextColor(0xffffffff);

            } else if (customDlgType == X5CustomDlgType.CDT_ONE_BTN) {
                // With one button only cancel remains, styled like the OK button. It is centered
                // only when its parent is a FrameLayout with layout params.
                viewHolder.okButton.setVisibility(View.GONE);
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_version_update_right_btn));
                viewHolder.cancelButton.setTextColor(0xffffffff);

                if (viewHolder.cancelButton.getParent() instanceof FrameLayout
                        && viewHolder.cancelButton.getLayoutParams() != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.cancelButton.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    viewHolder.cancelButton.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * 处理按钮相关的功能
         */
        public final void bindButtonListeners(X5CustomDlgType customDlgType) {
            // Cancel is bound for every type, since it is the only button in CDT_ONE_BTN. OK gets
            // a listener only in CDT_TWO_BTN.
            viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dismiss happens before the caller's listener runs, so the listener is
                    // called after the dialog has been asked to close.
                    if (getDismissOnCancel(X5VersionUpdateDialog.Builder.this)) {
                        getDialog(X5VersionUpdateDialog.Builder.this).dismiss();
                    }
                    if (getCancelListener(X5VersionUpdateDialog.Builder.this) != null) {
                        getCancelListener(X5VersionUpdateDialog.Builder.this).onClick(view);
                    }
                }
            });

            if (customDlgType == X5CustomDlgType.CDT_TWO_BTN) {
                viewHolder.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getDismissOnOk(X5VersionUpdateDialog.Builder.this)) {
                            getDialog(X5VersionUpdateDialog.Builder.this).dismiss();
                        }
                        if (getOkListener(X5VersionUpdateDialog.Builder.this) != null) {
                            getOkListener(X5VersionUpdateDialog.Builder.this).onClick(view);
                        }
                    }
                });
            }
        }

        /**
         * Non-static inner class holding the views found in createContentView.
         */
        public class ViewHolder {
            public ScrollView scrollView;
            public TextView titleView;
            public TextView subTitleView;
            public TextView contentTextView;
            public Button okButton;
            public Button cancelButton;
        }

        /**
         * 设置所有弹框布局相关配置
         */
        public final void applyDialogLayout() {
            // A view can have only one parent, so the content view is detached from any parent
            // before setContentView adds it.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            ///设置dialog宽度
            if (contentWidth == 0) {
                // Zero means the screen width less 4dp. For example, if the screen is 1080px wide
                // and dpToPx(4.0F) returns 12, the dialog is 1068px wide. The result is written
                // back to contentWidth, so later layouts reuse it.
                contentWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(4.0F);
            }
            layoutParams.width = contentWidth;
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(contentView, layoutParams);

            // Back presses and outside touches cannot close it, so only a button whose dismiss
            // flag is set, or code calling dismiss, can.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
