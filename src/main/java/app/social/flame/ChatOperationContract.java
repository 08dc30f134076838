package app.social.flame;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import java.util.HashMap;
import java.util.List;

public interface ChatOperationContract {

    /**
     * Callbacks the chat logic calls on the view host, which is a FragmentViewHost.
     */
    interface ChatPresenter extends FragmentViewHost {

        void onEmptyState(boolean emptyState);

        void onTypeChanged(X51AppCozeType msgType, String result);

        /**
         * loadMore says whether this is a paged load; enable toggles further loading.
         */
        void onLoadStateChanged(boolean loadMore, boolean enable);

        void onFriendsLoaded(X51AppCozeType uiType);

        void onError(int errCode, String errorInfo);

        void onNameUpdated(String name, boolean isFlameFriend);

        void onPersonInfo(PocketReqPersonInfoRes res);

        void onStateChanged(boolean selectionMode);

        void onTitleChanged(String title);

        void onNameChanged(String name);

        void onCategoryChanged(int category);

        void onReset();

        /**
         * onContactsLoaded replaces the list, while onMoreContacts delivers the next page.
         */
        void onContactsLoaded(List<ContactSingle> items);

        void onMoreContacts(List<ContactSingle> items);

        /**
         * Reports the outcome of an operation of the given type, with its selection flags, success
         * flag, message, initiator and target.
         */
        void onOperationDone(X51AppCozeType type, boolean isSelectAll,
                             boolean isCancelAll, String initiator, boolean result, String message, String target);

        void onCheckChanged(boolean allChecked);

        void onChatCache(boolean mobileCache, boolean privateCache);

        /**
         * first marks the initial refresh; emptyState says whether there is nothing to show.
         */
        void onRefresh(boolean first, boolean emptyState);

        void updateTheme();

        void onLoadExtras(boolean resetTitle);

        String getSessionName();
    }

    /**
     * Operations and state queries on the chat screen, exposed through BasePresenter.
     */
    interface ChatView extends BasePresenter {

        void showEmptyState();

        void showFriendList();

        void showMessageList();

        void hideFriendList();

        void loadMore();

        void setLoadingState(boolean isLoading);

        void setNoticeVisible(boolean isNoticeVisible);

        void setFriendVisible(boolean isFriendVisible);

        void notifyDataChanged();

        void setRefreshing(boolean isRefreshing);

        /**
         * getPlayerId reads the id that setPlayerId stores for this screen.
         */
        void setPlayerId(GlobalPlayerId playerId);

        GlobalPlayerId getPlayerId();

        void hideKeyboard();

        void showError(int errCode, String errorInfo);

        void showTitle(String title);

        void clearSelection();

        /**
         * Extras are exchanged as a HashMap with String keys and arbitrary values.
         */
        void updateExtras(HashMap<String, Object> extras);

        HashMap<String, Object> getExtras();

        boolean isSelectionMode();

        ContactSingle getCurrentContact();

        PocketReqPersonInfoRes getPersonInfo();

        boolean hasUnread();

        void addNotice(GameNoticeBean notice, boolean markAsRead);

        boolean isReported();

        boolean isSendEnabled();
    }
}
