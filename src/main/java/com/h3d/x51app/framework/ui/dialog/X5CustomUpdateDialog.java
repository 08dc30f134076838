/*
 * Builds a modal update dialog from an inflated layout that holds a scrollable message, a version
 * line and up to three buttons. The Builder constructor creates the dialog and inflates the view.
 * The setters then fill in text and store click callbacks in Builder fields. show() displays the
 * dialog, picks which buttons are visible, binds the listeners and only then attaches the content
 * view at a fixed width. The middle and cancel buttons share one callback and one dismiss flag, so
 * whichever setter runs last decides both.
 */
package com.h3d.x51app.framework.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.DensityUtil;

import app.backstack.SingletonUISwitcher;
import app.log.Logger2;

/**
 * 自定义统一的dialog
 */
public class X5CustomUpdateDialog extends AlertDialog {

    /**
     * Private so that instances come only from Builder.createDialog, which supplies the framework
     * dialog theme.
     */
    private X5CustomUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private ViewHolder holder;
        private View contentView;
        private X5CustomUpdateDialog dialog;
        /**
         * Window width in pixels, where 0 means not yet computed; applyDialogLayout fills it on
         * first use and reuses it afterwards.
         */
        private int width = 0;

        /**
         * Read when a click happens, by both the cancel and middle buttons, so a change made after
         * show() still takes effect.
         */
        private boolean dismissOnCancel = true;
        private View.OnClickListener cancelListener;
        private View.OnClickListener okListener;
        private boolean dismissOnOk = true;


        private class ViewHolder {
            private X5HtmlTextView message;
            private TextView okButton;
            private TextView cancelButton;
            private TextView middleOkButton;
            private TextView versionText;

        }


        /**
         * The dialog is created before the view is inflated, and both must run before any setter,
         * because the setters write straight into holder.
         */
        public Builder(Context context) {
            createDialog(context);
            initContentView(context);

        }



        public final void applyDialogLayout() {

            // Detaching is needed because Android refuses to add a view that already has a parent,
            // which is the case when show() runs a second time on the same builder.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Example: with a 1080 px screen and dpToPx(4.0f) giving 12, the dialog is 1068 px
            // wide and centered. Cancel and outside touches are turned off, so only the buttons
            // close it.
            if(width == 0){
                width = (DensityUtil.screenWidth - DensityUtil.dpToPx(4.0f));
            }
            lp.width = width;
            dialogWindow.setGravity(Gravity.CENTER);
            dialog.setContentView(contentView, lp);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        public final void updateButtonVisibility(X5CustomDlgType dlgType) {

            // Any other type leaves the visibilities as the layout or an earlier call set them.
            if (dlgType == X5CustomDlgType.CDT_TWO_BTN) {
                holder.okButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.middleOkButton.setVisibility(View.GONE);
            } else if (dlgType == X5CustomDlgType.CDT_ONE_BTN) {
                holder.okButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.middleOkButton.setVisibility(View.VISIBLE);
            }

        }




        /**
         * Returns false when the base activity is missing or finishing, and then nothing is shown.
         * The flag is set before dialog.show(), so if a later step throws, the error is only
         * logged and true is still returned.
         */
        public boolean show(X5CustomDlgType dlgType) {
            boolean flag = false;

            try{

                Activity activity = SingletonUISwitcher.getInstance().getBaseActivity();
                if (activity != null && !activity.isFinishing()) {
                    // A dialog already on screen is dismissed first, but only while its own
                    // activity is alive, so the following show() starts it fresh.
                    if (dialog.getContext() instanceof Activity && !((Activity)dialog.getContext()).isFinishing()){
                        if (dialog.isShowing()){
                            dialog.dismiss();

                        }
                    }
                    flag = true;
                    dialog.show();

                    updateButtonVisibility(dlgType);

                    bindClickListeners(dlgType);

                    // Runs after show(), so setContentView is called once the window exists; the
                    // button setup before it works on views that are already inflated.
                    applyDialogLayout();
                }

            } catch (Exception e){
                Logger2.logError("X5CustomSingleDialog","(X5CustomSingleDialog) mDialog show");
            }

            return flag;

        }

        public String getDefaultTitle() {
            return "";
        }

        public final void createDialog(Context context) {
            dialog = new X5CustomUpdateDialog(context, R.style.x5_frmwk_dialog);

        }

        /**
         * Inflated with a null parent so the view stays detached until applyDialogLayout attaches
         * it. The scrolling movement method lets a long message scroll inside its TextView.
         */
        public final void initContentView(Context context) {
            contentView = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.x5_frmwk_alert_update, null);

            holder = new ViewHolder();
            holder.message = contentView.findViewById(R.id.tv_alert_msg);
            holder.message.setMovementMethod(ScrollingMovementMethod.getInstance());
            holder.okButton = contentView.findViewById(R.id.bt_alert_ok);
            holder.versionText = contentView.findViewById(R.id.tv_versions);
            holder.cancelButton = contentView.findViewById(R.id.bt_alert_cancel);
            holder.middleOkButton = contentView.findViewById(R.id.bt_middle_ok);
            holder.message.setGravity(Gravity.START);
        }

        /**
         * The cancel and middle buttons are always bound, but the OK button only for two-button
         * dialogs. Each handler dismisses the dialog first when its flag allows, then calls the
         * stored callback if one is set.
         */
        public final void bindClickListeners(X5CustomDlgType dlgType) {
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnCancel) {
                        dialog.dismiss();
                    }
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
            holder.middleOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnCancel) {
                        dialog.dismiss();
                    }
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });

            if(dlgType == X5CustomDlgType.CDT_TWO_BTN){
                holder.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dismissOnOk) {
                            dialog.dismiss();
                        }
                        if (okListener != null) {
                            okListener.onClick(v);
                        }
                    }
                });
            }



        }

        // Public methods
        public X5CustomUpdateDialog.Builder setTitle(@NonNull String title) {

            return this;
        }

        public X5CustomUpdateDialog.Builder setMessage(@NonNull String msg) {
            holder.message.setText(msg);
            return this;
        }


        public X5CustomUpdateDialog.Builder setOkButton(boolean dismissOnOk, String title, View.OnClickListener listener) {
            holder.okButton.setText(title);
            this.okListener = listener;
            this.dismissOnOk = dismissOnOk;
            return this;
        }

        public X5CustomUpdateDialog.Builder  setVersions(@NonNull String msg) {
            holder.versionText.setText(msg);
            return this;
        }

        public X5CustomUpdateDialog.Builder setCancelButton(boolean dismissOnCancel, String title, View.OnClickListener listener) {
            holder.cancelButton.setText(title);
            this.cancelListener = listener;
            this.dismissOnCancel = dismissOnCancel;

            return this;
        }

        /**
         * Writes the same cancelListener and dismissOnCancel as setCancelButton, so calling both
         * keeps only the later values for both buttons.
         */
        public X5CustomUpdateDialog.Builder setMiddleOkButton(boolean dismissOnCancel, String title, View.OnClickListener listener) {
            holder.middleOkButton.setText(title);
            this.cancelListener = listener;
            this.dismissOnCancel = dismissOnCancel;

            return this;
        }

        public X5CustomUpdateDialog.Builder setStyle(@NonNull int style) {
            return this;
        }



    }
}
