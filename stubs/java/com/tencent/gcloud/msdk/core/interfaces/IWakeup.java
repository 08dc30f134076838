// Stand-in for the sign-in SDK core (absent): a plugin told of the intent that started the app.
package com.tencent.gcloud.msdk.core.interfaces;

import android.content.Intent;

public interface IWakeup {
    void notifyReceiveIntent(Intent intent);
}
