/*
 * Stand-in for the hotfix SDK's developer screen (com.tencent.rfix.lib.dev.AbsRFixDevActivity),
 * the base of com.h3d.x51gameapp.ui.X5RFixLocalVerifyActivity. The SDK's local patch checks are
 * not rebuilt: this is a plain activity, so the app's screen opens and shows an empty window.
 */
package com.tencent.rfix.lib.dev;

import android.app.Activity;

public abstract class AbsRFixDevActivity extends Activity {
}
