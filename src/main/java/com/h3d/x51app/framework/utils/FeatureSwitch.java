package com.h3d.x51app.framework.utils;

import android.content.Context;

/**
 * Whether alert dialogs report their show and dismiss to the callbacks set on
 * X5AlertDialogManager; on unless the saved switch turns it off.
 */
public class FeatureSwitch {

    public static final String DIALOG_LISTENERS_KEY = "x5_feature_dialog_listeners";

    private static final FeatureSwitch instance = new FeatureSwitch();

    public static FeatureSwitch getInstance() {
        return instance;
    }

    public boolean isEnabled(Context context) {
        return context == null || SpUtils.getBooleanOrDefault(context, DIALOG_LISTENERS_KEY, true);
    }
}
