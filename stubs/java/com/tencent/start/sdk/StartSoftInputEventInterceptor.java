// Stand-in for the cloud-game SDK's soft-keyboard interceptor
// (com.tencent.start.sdk.StartSoftInputEventInterceptor), missing from the tree.
package com.tencent.start.sdk;

import android.view.KeyEvent;

public interface StartSoftInputEventInterceptor {
    boolean onInterceptTextEvent(String text);

    boolean onInterceptKeyEvent(KeyEvent event);
}
