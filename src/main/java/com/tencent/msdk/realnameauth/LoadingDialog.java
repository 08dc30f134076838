/*
 * Wraps a ProgressDialog that is created on the first show() and reused afterwards; hide() cancels
 * it but keeps the instance, so isShowing() and later show() calls act on the same dialog.
 */
package com.tencent.msdk.realnameauth;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialog {
	public Activity activity; // activity
	public ProgressDialog loadingDialog = null; // loading dialog
	public String msg; // display message

	public LoadingDialog(Activity activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	public void hide() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	public boolean isShowing() {
		if (loadingDialog != null) {
			return loadingDialog.isShowing();
		}
		return false;
	}

	public void show() {
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(activity, null, msg);
		} else {
			loadingDialog.show();
		}
	}
}
