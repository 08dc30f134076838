/*
 * Fragment that shows another player's relations and forwards social actions. init registers on
 * EventBus and reads the target player id and person info left in SingletonUISwitcher.
 * onFragmentCreate builds the AddFriendView and subscribes to the ChatDetailView module as a
 * ChatStateListener. The view is loaded with the target after the enter animation and again on
 * each onDataChanged. Invite, member and friend messages from the view go straight to the module,
 * and onWillDestroy undoes both registrations and clears the two extras.
 */
package social.ui;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapEvent;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapRes;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.AddFriendView;
import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.request.RequestCallback;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatStateListener;
import app.social.chat.CozeChatManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FamilyRelationFragment extends X5BaseFragment implements SocialContract.SocialPresenter, ChatStateListener {

    // 1.获取View
    public SocialContract.SocialView presenter = null;

    //追加Socila数据处理
    public ChatDetailView relationService = null;

    //intent加载key
    public static String KEY_ADD_FRAGMENT = "X5_ADD_FRAGMENT";
    public static String KEY_TARGET_INFO = "X5_ADD_TARGET_INFO";
    public static String KEY_FAMILY_INFO = "X5_ADD_FAMILY_RELATIONSHIPS_INFO";
    /**
     * Set only when an extra exists under KEY_ADD_FRAGMENT; while it is null, neither the enter
     * animation nor onDataChanged loads the view.
     */
    public GlobalPlayerId targetInfo = null;
    /**
     * May stay null; it is passed to loadTarget as it is.
     */
    public PocketReqPersonInfoRes extraInfo = null;

    @Override
    public void init(View view) {
        // Registered here in init and unregistered in onWillDestroy; theme events arrive on the
        // main thread.
        EventBus.getDefault().register(this);
        Object target = SingletonUISwitcher.getInstance().getExtra(KEY_ADD_FRAGMENT);
        Object extra = SingletonUISwitcher.getInstance().getExtra(KEY_TARGET_INFO);
        if (target != null) {
            targetInfo = (GlobalPlayerId) target;
        }
        if (extra != null) {
            extraInfo = (PocketReqPersonInfoRes) extra;
        }
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public void onClear() {
        getMyActivity().onBackPressToLastFlag();
        ModuleManager.getInstance().getModule(CozeChatManager.class).resetCache();
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        // 接收信息,触发刷新
        if (targetInfo != null) {
            presenter.loadTarget(targetInfo, extraInfo);
        }
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        presenter = new AddFriendView(this);
        relationService = ModuleManager.getInstance().getModule(ChatDetailView.class);
        // The listener is removed in onWillDestroy, so the module stops calling onDataChanged once
        // the fragment is destroyed.
        relationService.addListener(this);
        return presenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
        relationService.removeListener(this);
        presenter.onDestroy();
        // Clearing the two keys read in init stops a later instance from picking up this target.
        SingletonUISwitcher.getInstance().putExtra(KEY_ADD_FRAGMENT, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_TARGET_INFO, null);
    }

    /**
     * Loaded, error and complete notifications from the module are ignored; only onDataChanged
     * triggers a reload.
     */
    @Override
    public void onLoaded() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 更新主题
     */
    public final void updateTheme() {
        presenter.updateTheme();
    }

    @Override
    public void submitEvent(EventMemberInfoMsg msg) {
        relationService.sendMemberInfo(msg);
    }

    @Override
    public void handleEvent(EventFriendInfoMsg msg) {
        relationService.sendFriendInfo(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED: {//主题改变
                updateTheme();
            }
            break;
        }
    }

    @Override
    public void sendEvent(EventInviteMsg msg) {
        relationService.sendGlobalInvite(msg);
    }

    @Override
    public void onDataChanged() {
        if (targetInfo != null)
            presenter.loadTarget(targetInfo, extraInfo);
    }

    @Override
    public void requestRelations(boolean isHistory, long pid) {
        // isHistory picks the module call. History replies carry the map in serverInfos and member
        // replies carry it in playerBeans; both feed showRelations, and failure handling is not
        // overridden here.
        if (isHistory){
            RequestCallback<PlayerBeanMapRes> callback = new RequestCallback<PlayerBeanMapRes>(mContext) {
                @Override
                public void onRequestSucc(PlayerBeanMapRes playerBeanMapRes) {
                    presenter.showRelations(playerBeanMapRes.serverInfos);
                }
            };
            relationService.loadHistory(pid, callback);
        }else{
            RequestCallback<PlayerBeanMapEvent> callback = new RequestCallback<PlayerBeanMapEvent>(mContext) {
                @Override
                public void onRequestSucc(PlayerBeanMapEvent res) {
                    presenter.showRelations(res.playerBeans);
                }
            };
            relationService.loadMembers(pid,callback);
        }
    }
}
