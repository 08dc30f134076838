/*
 * Lets the user change the name of one chat session. On creation it builds a NicknameEditView,
 * gets CozeChatManager, reads the default nick and session key from SingletonUISwitcher extras and
 * registers on EventBus. Entering the fragment shows that nick. requestModifyNick shows a loading
 * lock and sends the new name through queryContact. On a success code it marks the name saved,
 * tags the result as an anonymous-friend or private rename according to the session's parsed id,
 * and posts it. Destruction unregisters from EventBus and clears the session extra.
 */
package app.social.flame;

import android.os.Bundle;
import android.view.View;

import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.CozeChatManager;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.NicknameEditView;
import com.h3d.x51gameapp.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NickNameFragment extends X5BaseFragment implements NickNameContract.NicknameSubmitCallback {
    public NickNameContract.NicknameEditListener view = null;
    public CozeChatManager presenter = null;
    public static final String DEFAULT_NICK_KEY = "DEFAULT_NICK";
    public static final String SOCIAL_MSG_SESSION_KEY = "SOCIAL_MSG_SESSION";
    public String nickName = "";
    public String sessionKey = "";

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        view = new NicknameEditView(this);
        presenter = getModule(CozeChatManager.class);
        // Must run before the fragment is entered, because updateNickView shows nickName. A
        // missing extra sets the field to null rather than keeping the empty string.
        loadSavedNames();
        //订阅
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void init(View view) {

    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        updateNickView();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // Balances the register in onFragmentCreate. Without it EventBus would keep a reference to
        // this fragment and keep delivering theme events to it.
        EventBus.getDefault().unregister(this);
        //清空
        SingletonUISwitcher.getInstance().putExtra(SOCIAL_MSG_SESSION_KEY, null);
    }

    public final void loadSavedNames() {
        nickName = (String) SingletonUISwitcher.getInstance().getExtra(DEFAULT_NICK_KEY);
        sessionKey = (String) SingletonUISwitcher.getInstance().getExtra(SOCIAL_MSG_SESSION_KEY);
    }

    public final void updateNickView() {
        view.showNickName(nickName);
    }

    @Override
    public void requestModifyNick(String targetNick) {
        LockUiManager.getInstance().showLoading();
        LogUtils.d(TAG, "(requestModifyNick) targetNick:" + targetNick);
        // The loading lock shown above is hidden first in every branch of both handlers, so no
        // outcome leaves the UI locked.
        RequestCallback<CozeSetContactStateRes> callback = new RequestCallback<CozeSetContactStateRes>(mContext, true) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes result) {
                LockUiManager.getInstance().hideLoading();
                // The result code is compared against enum ordinals, so these checks depend on the
                // order of the X5AppCozeErrCode constants.
                if (result != null && result.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    view.setNickSaved(true);

                    GlobalPlayerId replyId = null;
                    // replyId stays null when the manager or its db helper is missing, and the
                    // name change is then tagged as a private rename.
                    if (null != presenter && null != presenter.getDbHelper()) {
                        replyId = presenter.getDbHelper().parseUserKey(sessionKey);
                    }
                    // Example: if the session key parses to an id whose status equals
                    // ANONYMOUS_FRIEND_TYPE's value, the result gets X51ACT_AnonymousPrivate and
                    // Set_AnonymousFriend_Name. Any other status, or no parsed id, gets
                    // X51ACT_Private and Set_Name.
                    if (null != replyId && replyId.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                        result.msgType = X51AppCozeType.X51ACT_AnonymousPrivate;
                        result.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_AnonymousFriend_Name;
                    } else {
                        result.msgType = X51AppCozeType.X51ACT_Private;
                        result.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name;
                    }
                    result.session = sessionKey;
                    postNameChangedEvent(result);
                } else if (result != null && result.result == X5AppCozeErrCode.X5ECE_Dirty.ordinal()) {
                    X5ToastUtil.showToast(mContext, "该备注不可用，请换一个试试");
                } else {
                    view.setNickSaved(false);
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode result) {
                // Runs the base failure handling first, then releases the lock and marks the name
                // as not saved.
                super.onRequestFaild(result);
                LockUiManager.getInstance().hideLoading();
                view.setNickSaved(false);
            }
        };
        // Sends the new name for the session key loaded at creation. If that extra was missing,
        // sessionKey is null here.
        presenter.queryContact(sessionKey, targetNick, callback);
    }

    public final void postNameChangedEvent(CozeSetContactStateRes info) {
        LogUtils.d(TAG, "(postNameChangedEvent) resultInfo:" + info.toString());
        // Hands the tagged result, with its session, msgType and opType already set, to the static
        // post helper of the contact-state request event.
        X5CEventX51AppPocketReqCozeSetContactState.postUnDisturbStatusChangedEvent(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent commonEvent) {
        switch (commonEvent.getAction()) {
            case THEME_CHANGED:
                updateTheme();
                break;
            default:
                break;
        }
    }

    public final void updateTheme() {
        view.refreshTheme();
    }
}
