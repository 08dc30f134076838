/*
 * A plain Dialog that adds isVisible(), which reads the decor view's visibility. Every constructor
 * and the save and restore overrides simply call Dialog.
 */
package com.tencent.gcloud.msdk.api.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class MSDKBindUIDialog extends Dialog {
    public MSDKBindUIDialog(Context context) {
        super(context);
    }

    public MSDKBindUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MSDKBindUIDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public Bundle onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public boolean isVisible() {
        // Returns false when the dialog has no window yet. Otherwise it is true only while the
        // decor view is VISIBLE, so INVISIBLE and GONE both count as hidden.
        return getWindow() != null && getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }
}
