/*
 * Pairs two roles for the personal info page. PersonInfoView, despite its name, extends
 * BasePresenter and holds the data work: loading, updating, refreshing and clearing data, plus
 * state queries such as self, following, admin, blocked and loaded. PersonInfoPresenter extends
 * FragmentViewHost and receives what to display: tabs, user and person info, follow state, head
 * icons, logo and refreshes.
 */
package profile;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;

import java.util.HashMap;

public interface PersonInfoContract {
    interface PersonInfoView extends BasePresenter {
        public GlobalPlayerId getPlayerId();

        public void setFollowing(boolean isFollowing);

        public void setCounts(int attyunNum, int supportNum);
        public void loadData();

        public void updateData(final HashMap<String , Object> hashMap);

        public void refreshData();

        public boolean isSelf();

        public boolean isFollowing();

        public boolean isAdmin();

        public boolean isBlocked();

        public boolean isDataLoaded();

        public boolean isPageVisible();
        public void clearData();
    }

    interface PersonInfoPresenter extends FragmentViewHost {
        public void selectTab(int tabIndex);

        public void showUserInfo(GlobalPlayerId userInfo, int type);

        public void updateFollowState(boolean isFollowing);

        public void showPersonInfo(PocketReqPersonInfoRes res, boolean isAdmin);

        public void refreshPersonInfo(PocketReqPersonInfoRes res, boolean isAdmin);


        public void showHeadIcons(X5CEventX51AppPocketRequestHeadIconRes badgeDatas);

        public void setLogo(String logo);

        /**
         * The two flags let the caller refresh the title and the user info independently of each
         * other.
         */
        public void refresh(final boolean refreshTitle,final boolean refreshUserInfo);
    }
}
