/*
 * Contract for the flame-friend screen. The fragment implements the empty
 * FlameFriendPresenterView, and its view implements FlameFriendView, which shows a hot value and
 * the flame info.
 */
package app.social.flame;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;

public interface FlameFriendContract {

    interface FlameFriendPresenterView extends BasePresenter {
    }

    interface FlameFriendView extends FragmentViewHost {
        void setHotValue(int friendlyValue);
        /**
         * FlameFriendFragment passes the UI state, the friend's contact (null if none was found)
         * and the current player's own id and nick name.
         */
        void showFlameInfo(CozeContactsUiRes uiState, ContactSingle friend, GlobalPlayerId PlayerID, String nickName);
    }
}
