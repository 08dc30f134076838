/*
 * Presents a game-session summary list and relays app events to it. onFragmentCreate registers the
 * fragment on the default EventBus, reads the session type from the UI switcher's extras and
 * builds a GameMessageSummaryFragment that gets this object as its presenter. onWillDestroy
 * unregisters it. Most subscribers react by calling updateItemStatus(sessionType, true) on that
 * view, while entering or returning to the fragment calls it with false. sessionType is set at
 * creation and re-read on every enter, and it decides whether the two type-gated handlers act.
 */
package social.chat;

import android.os.Bundle;
import android.view.View;

import account.RoleInfo;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.social.chat.CozeChatManager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.CozeConfig;
import com.h3d.x51gameapp.module.social.event.CozeSetting;
import com.h3d.x51gameapp.module.social.event.EventTargetBean;
import com.h3d.x51gameapp.module.social.event.EventTypeBean;
import com.h3d.x51gameapp.module.social.event.PlayerState;
import com.h3d.x51gameapp.module.social.event.ToggleState;
import com.h3d.x51gameapp.ui.view.social.GameMessageSummaryFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameSessionFragment extends X5BaseFragment implements FriendListContract.FriendListPresenter {
    public CozeChatManager gameSession = null;
    public FriendListContract.FriendListView sessionView;
    public static final String GAME_SESSION_KEY = "GAME_SESSION_KEY";
    public static final String GAME_SESSION_TYPE = "GAME_SESSION_TYPE";
    /**
     * Stays false until the first onCurrentFragmentEnter, so returning from another fragment
     * refreshes the view only after the fragment has been entered at least once.
     */
    public boolean sessionActive = false;
    /**
     * Holds the enum's ordinal, not the enum, so the type-gated handlers below compare ordinals;
     * the game-session default is overwritten from the GAME_SESSION_TYPE extra.
     */
    public int sessionType = X5SessionTypeEnum.X5_GAME_SESSION.ordinal();

    @Override
    public void init(View view) {
    }

    /**
     * Pass-through to the view with no null check, so sessionView must already have been built by
     * onFragmentCreate; removeItem below follows the same rule.
     */
    public void updateItem(GameNoticeBean bean, boolean isScrollTop) {
        sessionView.updateItem( bean,  isScrollTop);
    }

    public void removeItem(GameNoticeBean bean) {
        sessionView.removeItem(bean);
    }

    @Override
    public void loadFriendList() {
        getMyActivity().onBackPressToLastFlag();
    }

    /**
     * Delivered on the main thread; any role change refreshes the item status for the current
     * session type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo role) {
        sessionView.updateItemStatus(sessionType,true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateThemeView();
                break;
            default:
                break;
        }
    }
    public void updateThemeView() {
        if (sessionView  != null) {
            sessionView .onSearchClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoginStateEvent(final ToggleState state) {
        // The null guard means a ToggleState posted while sessionView is unset is ignored rather
        // than failing.
        if (sessionView != null) {
            sessionView .setMoreEnabled(state.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anonymousStrangeEvent(CozeSetting state) {
        // Only the game-session type reacts; if sessionType holds any other ordinal, a CozeSetting
        // event leaves the view untouched.
        if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            sessionView.setRefreshing(state.isEnabled());
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        if (sessionActive) {
            sessionView.updateItemStatus(sessionType, false);
        }
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        // Re-read on every enter, so a different GAME_SESSION_TYPE extra set before navigating
        // takes effect without recreating the fragment; the extra must hold an Integer, because
        // casting a missing value to int throws.
        sessionType = (int) SingletonUISwitcher.getInstance().getExtra(GAME_SESSION_TYPE);
        sessionView.updateItemStatus(sessionType, false);
        sessionActive = true;
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // Balanced by the unregister in onWillDestroy; the @Subscribe methods receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        gameSession = ModuleManager.getInstance().getModule(CozeChatManager.class);
        sessionType = (int) SingletonUISwitcher.getInstance().getExtra(GAME_SESSION_TYPE);
        sessionView = new GameMessageSummaryFragment(this, sessionType);
        return sessionView;
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread, unlike the main-thread
     * handlers.
     */
    @Subscribe
    public void onDeleteAnonymousFriend(EventTargetBean event) {
        if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            sessionView.updateItemStatus(sessionType, true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSessionEvent(SocialPostInfo info) {
        // Any SocialPostInfo refreshes the current type, whatever it contains.
        sessionView.updateItemStatus(sessionType, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the item's detail in the view; nothing is sent from here.
     */
    public void sendMessage(GameNoticeBean bean) {
        sessionView.showItemDetail(bean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSetNoDisturbEvent(CozeConfig event) {
        // A null event is ignored; any non-null CozeConfig refreshes the status.
        if (event != null) {
            sessionView.updateItemStatus(sessionType,true);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatMessageTop(PlayerState event) {
        // Refreshes only when the event carries player info.
        if (event != null && event.getPlayerInfo() !=null) {
            sessionView.updateItemStatus(sessionType,true);
        }
    }

    /**
     * Unconditional: every EventTypeBean refreshes, unlike the null-checked handlers above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearMsgEvent(EventTypeBean event) {
        sessionView.updateItemStatus(sessionType,true);
    }
}
