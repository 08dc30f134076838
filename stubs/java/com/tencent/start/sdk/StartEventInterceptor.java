// Stand-in for the cloud-game SDK's input interceptor (com.tencent.start.sdk.StartEventInterceptor),
// missing from the tree: the two checks the input handlers make before sending an event.
package com.tencent.start.sdk;

import android.view.InputEvent;

public interface StartEventInterceptor {
    boolean onInterceptEvent(InputEvent event);

    boolean onInterceptEvent(int keyCode, InputEvent event, boolean down);
}
