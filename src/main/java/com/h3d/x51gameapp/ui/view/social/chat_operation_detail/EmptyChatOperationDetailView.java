/*
 * A fragment that implements ChatOperationContract.ChatPresenter with empty bodies, so a caller
 * can hold a presenter object whose calls have no effect. Every callback does nothing.
 * getRelationshipText gives an empty string and getNullView gives null, so the only values a
 * caller gets back are these two fixed results.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import app.social.flame.ChatOperationContract;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;

import java.util.List;

public class EmptyChatOperationDetailView extends X5BaseFragment2 implements ChatOperationContract.ChatPresenter {

    /**
     * A shared instance created when the class loads; since the object keeps no state, one
     * instance serves every caller.
     */
    public static final EmptyChatOperationDetailView INSTANCE = new EmptyChatOperationDetailView();

    @Override
    public void onZhidingModifyComplete(boolean isSpecial, boolean isImmediately) {

    }

    @Override
    public void onUnDistrubModifyComplete(boolean isMuted, boolean hasSameRoom) {

    }

    @Override
    public String getRelationshipText() {
        // Returns an empty string rather than null, so callers can use the result directly;
        // NullChatOperationDetailView returns null here instead.
        return "";
    }

    @Override
    public void refreshUnDistrub(boolean looked) {

    }

    @Override
    public void onJoinBlackListStatusModifyComplete(boolean subscribed, boolean limit) {

    }

    @Override
    public void showCommunityNickname(String account) {

    }

    @Override
    public void postCommunityMuteStatus(String specialResult, boolean hasShielded) {

    }

    @Override
    public void onPersonInfoLoaded(PocketReqPersonInfoRes info) {

    }

    @Override
    public void refreshBlackListStatus() {

    }

    @Override
    public void onReportSubmit(int playerId, String account) {

    }

    @Override
    public void onRemarkModified(String img) {

    }

    @Override
    public void setHeaderClickBlocked(boolean isReset) {

    }

    @Override
    public void onGroupMembersLoaded(List<ContactSingle> flameChatAttributeItems) {

    }

    @Override
    public void setFlameLevel(int result) {

    }

    @Override
    public void onRemoveMsgComplete(boolean isSuccess) {

    }

    @Override
    public void onHeaderListLoaded(List<ContactSingle> operationHeader) {

    }

    @Override
    public void refreshViewByData(X51AppCozeType name, boolean isShielded, boolean first, String name_, boolean second, String tip, String status) {

    }

    @Override
    public void setZhidingState(boolean canDeleteFriend) {

    }

    @Override
    public void setChatTypeWithInfo(X51AppCozeType cozeType, String clickMsg) {

    }

    @Override
    public void setChatType(X51AppCozeType name) {

    }

    @Override
    public void init() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns no host, so a caller has to check for null before using it.
        return null;
    }

    @Override
    public void initViewDrawableValues() {

    }
}
