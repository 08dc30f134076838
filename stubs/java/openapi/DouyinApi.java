// Stand-in for the Douyin open SDK (absent): the app's handle on Douyin.
package openapi;

import android.content.Intent;

import basemodel.BaseReq;
import eventhandler.IDouyinEventHandler;

public interface DouyinApi {
    boolean isAppInstalled();

    boolean isAppSupportShare();

    boolean needsAutoPublish();

    boolean share(BaseReq request);

    boolean handleIntent(Intent intent, IDouyinEventHandler handler);
}
