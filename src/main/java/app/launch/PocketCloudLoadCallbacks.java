/*
 * Declares a nested callback that receives an int error code together with an
 * X5CEventX51AppPocketCloudLoadInfoRsp response.
 */
package app.launch;

import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;

public interface PocketCloudLoadCallbacks {
    interface LoadInfoCallback {
        void onLoadInfo(int errorCode, X5CEventX51AppPocketCloudLoadInfoRsp response);
    }
}
