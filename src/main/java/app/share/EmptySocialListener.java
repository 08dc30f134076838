/*
 * A chat view whose callbacks all do nothing, so any messages, page loads, send, fetch and submit
 * results, info loads, error codes and lifecycle calls delivered to it are dropped. Its single
 * static instance lets a caller supply a ChatContractView without any screen reacting.
 */
package app.share;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import app.chat.mvp.ChatContract;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public class EmptySocialListener extends X5BaseFragment2 implements ChatContract.ChatContractView {
    /**
     * Created once when the class loads; because it is final, the reference cannot be replaced.
     */
    public static final EmptySocialListener instance=new EmptySocialListener();

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onPageLoaded(boolean success, X51AppCozeType opType, boolean incremental, long sign, String errorMsg, long myGuid, int myHeadTime, int remainMessage, List<X5SocialMsgInfo> newChatList) {

    }

    @Override
    public void onSendResult(boolean success, X51AppCozeType opType, String errorMessage, int code, int reason) {

    }

    @Override
    public void onFetchResult(boolean success, X51AppCozeType cozeType, String cozeId, long start_offset, int len, List<X5SocialMsgInfo> x5SocialMsgInfoList) {

    }

    @Override
    public void onInfoLoaded(int onlineStatus, String uid, String sex, String nick, String avatarUrl, int aiIdent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns null rather than an object, so any caller asking this view for its null view
        // must handle null.
        return null;
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void onSubmitted(boolean success, X51AppCozeType cozeType, List<X5SocialMsgInfo> x5SocialMsgInfoList, boolean bValid) {

    }

    @Override
    public void init() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCurrentFragmentBackFromOtherAnimEnd() {

    }

    @Override
    public void onMessagesAppended(boolean success, List<X5SocialMsgInfo> x5SocialMsgInfoList) {

    }

    @Override
    public void showErrorCode(int errorCode) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void setHistory(ArrayList<X5SocialMsgInfo> chatList) {

    }
}
