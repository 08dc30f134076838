/*
 * Receives either a main-info response event or a cancellation notice.
 */
package account.session;

import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;

public interface MainInfoCallback {

    void onMainInfoEvent(X5CEventX51AppPocketReqMainInfoRes event);

    void onCancel();
}
