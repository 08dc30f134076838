/*
 * Shows the flame screen for one friend. onFragmentCreate builds an OurFlameView and fetches the
 * ChatDetailView and CozeChatManager modules. init then reads the friend id, the family and global
 * flags and the hot value from SingletonUISwitcher extras. It resolves the friend's contact
 * through CozeChatManager and hands it to the view together with the player's own id and nick.
 * init depends on onFragmentCreate having run first, because it uses view and cozeChatManager.
 */
package app.social.flame;

import android.os.Bundle;
import android.view.View;

import app.mvp.FragmentViewHost;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.OurFlameView;

/**
 * 火火界面
 */
public class FlameFriendFragment extends X5BaseFragment implements FlameFriendContract.FlameFriendPresenterView {
    public FlameFriendContract.FlameFriendView view;
    /**
     * Keys of the SingletonUISwitcher extras that init reads.
     */
    public static final String FLAME_FRIEND_ID_KEY = "flame_friend_id";
    public static final String FLAME_IS_FAMILY_FRIEND_KEY = "flame_is_family_friend";
    public static final String FLAME_IS_GLOBAL_FRIEND_KEY = "flame_is_global_friend";
    public static final String FLAME_HOT_VALUE_KEY = "flame_hot_value";


    public GlobalPlayerId friendId;
    public boolean isFamilyFriend;
    public boolean isGlobalFriend;
    public int hotValue;

    public ChatDetailView chatPresenter = null;
    public CozeChatManager cozeChatManager = null;

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        view = new OurFlameView(this);
        chatPresenter = ModuleManager.getInstance().getModule(ChatDetailView.class);
        cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        return view;
    }

    public final ContactSingle getFriend() {
        ContactSingle friend = null;
        // Family friends are looked up by a user key built from the id, and global friends by
        // pstid through getOrCreateSession. If both flags are set, the family lookup wins. The
        // result is null when friendId is null or neither flag is set.
        if (isFamilyFriend && friendId != null) {
            String userKey = cozeChatManager.getDbHelper().generateUserKey(friendId);
            friend = cozeChatManager.getSessionByName(userKey);
        } else if (isGlobalFriend && friendId != null) {
            friend = cozeChatManager.getOrCreateSession(friendId.pstid);
        }
        return friend;
    }

    public final void refreshFriendView() {
        CozeContactsUiRes uiRes = cozeChatManager.getUiState();
        GlobalPlayerId myId = cozeChatManager.getDbHelper().getPlayerID();
        String myNick = cozeChatManager.getDbHelper().getNickName();
        ContactSingle friend = getFriend();
        view.showFlameInfo(uiRes, friend, myId, myNick);
    }

    @Override
    public void init(View view) {
        // Each extra is read only when it is present, so a missing one leaves the field unchanged
        // (null, false or 0 on a new fragment).
        if (SingletonUISwitcher.getInstance().getExtra(FLAME_FRIEND_ID_KEY) != null) {
            friendId = (GlobalPlayerId) SingletonUISwitcher.getInstance().getExtra(FLAME_FRIEND_ID_KEY);
        }

        if (SingletonUISwitcher.getInstance().getExtra(FLAME_IS_FAMILY_FRIEND_KEY) != null) {
            isFamilyFriend = (boolean) SingletonUISwitcher.getInstance().getExtra(FLAME_IS_FAMILY_FRIEND_KEY);
        }

        if (SingletonUISwitcher.getInstance().getExtra(FLAME_IS_GLOBAL_FRIEND_KEY) != null) {
            isGlobalFriend = (boolean) SingletonUISwitcher.getInstance().getExtra(FLAME_IS_GLOBAL_FRIEND_KEY);
        }

        // Runs before the hot value is read, so the friend info is shown even without a hot value
        // extra. setHotValue is called only when that extra was passed.
        refreshFriendView();

        if (SingletonUISwitcher.getInstance().getExtra(FLAME_HOT_VALUE_KEY) != null) {
            hotValue = (int) SingletonUISwitcher.getInstance().getExtra(FLAME_HOT_VALUE_KEY);
            this.view.setHotValue(hotValue);
        }
    }
}
