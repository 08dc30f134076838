/*
 * Shows an app update's download progress in a modal dialog that back and outside touches cannot
 * close. The Builder is the caller's handle: it holds the title and progress and pushes them into
 * the views only while a dialog exists. Values set before show() are applied when show() builds
 * the dialog, and values set after dismiss2() are kept for the next show().
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.h3d.x51gameapp.databinding.X5UpdateAlertBinding;
import com.tencent.qqxwandroid.R;

/**
 * The update download's progress dialog (x5_update_alert): a title, a progress bar and the
 * percentage done.
 */
public class X5UpdateCustomProgressDialog extends Dialog {
    /**
     * Public so the Builder can write the title, bar and percentage views directly.
     */
    public final X5UpdateAlertBinding binding;

    public X5UpdateCustomProgressDialog(Activity activity) {
        super(activity, R.style.x5_frmwk_dialog);
        binding = X5UpdateAlertBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Keeps the title and progress, so they can be set before and after the dialog shows.
     */
    public static class Builder {
        private final Activity activity;
        /**
         * Null until show() and again after dismiss2(); the setters check it to decide whether to
         * touch any views.
         */
        private X5UpdateCustomProgressDialog dialog;
        private String title = "";
        private int progress;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            // A null title becomes an empty string, so the view never gets null and getTitleText
            // never returns null.
            this.title = title == null ? "" : title;
            if (dialog != null) {
                dialog.binding.tvAlertMsgTitle.setText(this.title);
            }
            return this;
        }

        /** The caller's tag for the dialog; nothing shows it. */
        public Builder setMessage(String message) {
            return this;
        }

        public String getTitleText() {
            return title;
        }

        public void setProgress(int progress) {
            this.progress = progress;
            if (dialog != null) {
                dialog.binding.progressbar.setProgress(progress);
                dialog.binding.tvAlertMsgPrpress.setText(progress + "%");
            }
        }

        public void show() {
            // Nothing is shown for a missing or finishing activity; the title and progress stay
            // stored.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Builds a new dialog on each call. The bar's maximum is 100, so progress reads as a
            // percentage: setProgress(45) fills the bar to 45 of 100 and shows "45%".
            dialog = new X5UpdateCustomProgressDialog(activity);
            dialog.binding.progressbar.setMax(100);
            // Copies the stored values into the new dialog's views.
            setTitle(title);
            setProgress(progress);
            dialog.show();
        }

        public void dismiss2() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so later setters only store values
            // until the next show().
            dialog = null;
        }
    }
}
