/*
 * Contract between the relation screen's presenter and its view. The presenter requests a player's
 * current or historical relations and sends invite, member and friend messages. The view applies
 * the theme, loads a target player and shows relations.
 */
package social.ui;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.CounterBean;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;

import java.util.HashMap;

public interface SocialContract {
    interface SocialPresenter extends BasePresenter {
        /**
         * isHistory chooses between the historical and the current relations of the player with
         * targetPid.
         */
        void requestRelations(boolean isHistory, long targetPid);

        void sendEvent(EventInviteMsg invite);

        void submitEvent(EventMemberInfoMsg members);

        void handleEvent(EventFriendInfoMsg send);
    }

    interface SocialView extends FragmentViewHost {
        void updateTheme();

        void loadTarget(GlobalPlayerId target, PocketReqPersonInfoRes targetInfo);

        void showRelations(HashMap<Integer, CounterBean> relations);
    }
}
