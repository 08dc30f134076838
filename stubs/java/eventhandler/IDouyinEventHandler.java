// Stand-in for the Douyin open SDK (absent): receives what Douyin sends the app.
package eventhandler;

import android.content.Intent;

import basemodel.BaseReq;
import basemodel.BaseResp;

public interface IDouyinEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onIntent(Intent intent);
}
