package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import app.social.flame.ChatOperationContract;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;

import java.util.List;

/**
 * Shared presenter that does nothing. Every callback is a no-op. It differs from
 * NullChatOperationDetailView only in getCurrentValue.
 */
public class EmptyChatOperationDetailView extends X5BaseFragment2 implements ChatOperationContract.ChatPresenter {

    public static final EmptyChatOperationDetailView INSTANCE = new EmptyChatOperationDetailView();

    @Override
    public void onSpecialChanged(boolean isSpecial, boolean isImmediately) {

    }

    @Override
    public void onMuteStateChanged(boolean isMuted, boolean hasSameRoom) {

    }

    @Override
    public String getCurrentValue() {
        // Returns "" where NullChatOperationDetailView returns null. Callers that use the value
        // without a null check need this variant.
        return "";
    }

    @Override
    public void onLookedChanged(boolean looked) {

    }

    @Override
    public void onSubscribeChanged(boolean subscribed, boolean limit) {

    }

    @Override
    public void showAccount(String account) {

    }

    @Override
    public void onSpecialResult(String specialResult, boolean hasShielded) {

    }

    @Override
    public void showPersonInfo(PocketReqPersonInfoRes info) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showPlayer(int playerId, String account) {

    }

    @Override
    public void showImage(String img) {

    }

    @Override
    public void onReset(boolean isReset) {

    }

    @Override
    public void showFlameAttributes(List<ContactSingle> flameChatAttributeItems) {

    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onRequestFinished(boolean isSuccess) {

    }

    @Override
    public void showOperationHeader(List<ContactSingle> operationHeader) {

    }

    @Override
    public void updateChatSettings(X51AppCozeType name, boolean isShielded, boolean first, String name_, boolean second, String tip, String status) {

    }

    @Override
    public void setCanDeleteFriend(boolean canDeleteFriend) {

    }

    @Override
    public void onMessageClick(X51AppCozeType cozeType, String clickMsg) {

    }

    @Override
    public void onCozeTypeChanged(X51AppCozeType name) {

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
        // Returns null, so callers must handle a missing host.
        return null;
    }

    @Override
    public void initViewDrawableValues() {

    }
}
