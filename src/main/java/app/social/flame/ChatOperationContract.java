/*
 * Pairs two interfaces for a chat-settings screen. ChatPresenter extends FragmentViewHost and
 * receives what the screen shows: mute, blacklist, remark, flame level, theme, and header and
 * group member lists. ChatView extends BasePresenter and carries the user actions, such as
 * deleting history, changing pin or disturb state, reporting and renaming. It also carries the
 * queries for the peer's contact, friendship and profile data. Each change made through ChatView
 * comes back on a matching on...Complete callback with a success flag and the resulting state.
 */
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

    interface ChatPresenter extends FragmentViewHost {

        void refreshUnDistrub(boolean unDistrub);

        void setChatTypeWithInfo(X51AppCozeType type, String info);

        /**
         * Gives the outcome of a change as a success flag together with the hasZhiding state that
         * follows it.
         */
        void onZhidingModifyComplete(boolean success, boolean hasZhiding);

        void setChatType(X51AppCozeType type);

        void onReportSubmit(int reportType, String description);

        void postCommunityMuteStatus(String peerId, boolean mute);

        void onPersonInfoLoaded(PocketReqPersonInfoRes personInfo);

        void setHeaderClickBlocked(boolean can);

        void showCommunityNickname(String nick);

        void onRemarkModified(String nickName);

        void setFlameLevel(int privateHotLevel);

        void refreshBlackListStatus();

        void onHeaderListLoaded(List<ContactSingle> contacts);

        void onGroupMembersLoaded(List<ContactSingle> contacts);

        /**
         * Pushes the whole settings state in one call, so the chat type, mute, blacklist and
         * hasZhiding flags are set together with the remark, gongNengDesc and groupTips text.
         */
        void refreshViewByData(X51AppCozeType iChatType, boolean isUnDistrub, boolean hasJoinBlackList,
                               String remark, boolean hasZhiding, String gongNengDesc, String groupTips);

        void onRemoveMsgComplete(boolean success);

        /**
         * Reports both whether the blacklist change succeeded and whether the peer is now in the
         * blacklist.
         */
        void onJoinBlackListStatusModifyComplete(boolean success, boolean hasInBlackList);

        void onUnDistrubModifyComplete(boolean success, boolean isUnDistrub);

        void updateTheme();

        void setZhidingState(boolean isZhiding);

        String getRelationshipText();
    }

    interface ChatView extends BasePresenter {

        void saveChatState();

        void deleteChatHistory();

        void openUserProfile();

        void showContactCard();

        void addAnonymousFriend();

        void setTopState(boolean isTop);

        void setDisturbState(boolean isDisturb);

        void requestBlacklistChange(boolean hasJoinBlackList);

        void loadFlameData();

        void setPinned(boolean isTop);

        void onHeadClicked(GlobalPlayerId playerId);

        GlobalPlayerId getPlayerInfo();

        void loadChatSettings();

        void reportPlayer(int reportSource, String reason);

        void onSessionNameSet(String nickName);

        void requestGroupContacts();

        void loadXhsConfig(HashMap<String, Object> params);

        /**
         * Returns the extra parameters as a HashMap, the same type loadXhsConfig accepts.
         */
        HashMap<String, Object> getExtraParams();

        boolean isFriend();

        ContactSingle getPlayerContact();

        PocketReqPersonInfoRes getInquiryData();

        boolean isFriendRelation();

        /**
         * The set flag chooses whether the notice's flag is set or cleared for the session.
         */
        void updateSessionFlag(GameNoticeBean noticeBean, boolean set);

        boolean isGlobalFriend();

        boolean isBlockedByPlayer();
    }
}
