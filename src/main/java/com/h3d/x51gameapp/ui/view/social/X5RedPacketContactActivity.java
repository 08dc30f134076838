/*
 * Shows the logged-in role's contacts in a vertical list and, when the user opens a contact's menu
 * or long-presses it, sends that contact's ids and nickname to Flutter and closes. onCreate builds
 * the title bar and list, fetches the chat manager module, creates the adapter with this activity
 * as its listener, then requests contacts. The success callback fills the adapter from the
 * manager's contacts grouped by type. As listener, the activity supplies the game id, avatars and
 * the online map, and many other listener callbacks do nothing.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callbacks;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.AvatarImageLoader;
import app.social.chat.CozeChatManager;
import statusbar.FragmentVisibility;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the screen and as the adapter's listener, so the adapter calls back into it for
 * data and for user actions.
 */
public class X5RedPacketContactActivity extends AppCompatActivity implements Callbacks.DoneListener,
        ContactsAdapter.ContactsAdapterListener{

    public X5TitleBar titleBar;
    public RecyclerView contactList;

    /**
     * Null until onCreate runs; getData and clear check for that.
     */
    public ContactListAdapter adapter;
    public CozeChatManager socialManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x5_red_packet_contact_view);
        initStatusBar();

        titleBar = findViewById(R.id.titlaBar);
        contactList = findViewById(R.id.rvContact);
        // Fetched before the adapter and the request, because the listener getters and the
        // contacts callback read it.
        socialManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        
        titleBar.setTitle("查找玩家");
        titleBar.updateLeftBackBtnVisible(true);
        // Backing out finishes without notifying Flutter, so no friend is reported.
        titleBar.setOnBackClickListenerAndShowBtn(()->{
            finish();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contactList.setLayoutManager(layoutManager);
        // The activity is passed twice: as the context and as the listener.
        adapter = new ContactListAdapter(this, this);
        contactList.setAdapter(adapter);

        // Requested last, so the adapter already exists when the callback fills it.
        requestContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDone() {

    }

    @Override
    public ViewGroup onFragmentCreateView(Context context, LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onAddFriendClick() {

    }

    @Override
    public List<SocialContactItem> getData() {
        return adapter != null ? adapter.getData() : null;
    }

    @Override
    public void onSectionToggle(SocialContactItem.SocialContactCategory item) {
        // Only redraws from the adapter's current data; no new request is made.
        adapter.refresh();
    }

    @Override
    public void onContactSelected(ContactSingle contact) {
    }

    @Override
    public int getGameid() {
        // The game id is fixed for every row.
        return X5GameId.X51_GAME_ID.getValue();
    }

    public void clear(){
        if (adapter != null)
            adapter.clear();
    }

    @Override
    public long getLoverId() {
        return socialManager.getLastSyncTime();
    }

    @Override
    public long getGlobalLoverId() {
        return socialManager.getGlobalLoverId();
    }

    @Override
    public int getZoneId() {
        return socialManager.getPendingCount();
    }

    @Override
    public void loadAvatar(ImageView imageView, String iconUrl, int defaultIcon) {
        // Uses a fixed tag and fallback drawable; the last argument is passed as 0.
        AvatarImageLoader.loadAvatar("RedPacket", R.drawable.x5_icon_0, imageView, iconUrl, defaultIcon, 0);
    }

    @Override
    public void onContactMenu(ContactSingle contact) {
        // Opening a contact's menu selects that contact at once.
        returnSelectedFriend(contact);
    }

    @Override
    public void loadRoleAvatar(ImageView avatar, GlobalPlayerId playerId, int gameId, int defaultIcon) {
        // A missing view is ignored; a missing player id shows the scaled default drawable instead
        // of starting a load.
        if (avatar == null) return;
        if (playerId == null) {
            avatar.setImageDrawable(DrawableUtils.loadDrawableScaled("redPacket", R.drawable.x5_icon_0, defaultIcon, 0));
            return;
        }
        AvatarImageLoader.loadAvatars("redPacket", R.drawable.x5_icon_0, defaultIcon, this, new AvatarImageLoader.AvatarRequest(avatar, playerId, gameId));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void onContactLongPress(ContactSingle contact) {
        // Long press selects the contact the same way as the menu.
        returnSelectedFriend(contact);
    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void onCardIdChanged(String cardId) {

    }

    @Override
    public boolean getIsCollectCard() {
        return false;
    }

    @Override
    public String getCardId() {
        return null;
    }

    @Override
    public CozeChatUiInfoRes getChatUIRes() {
        return null;
    }

    @Override
    public void loadCardImage(ImageView imageView, String targetUrl, int defaultIcon) {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isPrivacyLocked() {
        return false;
    }

    @Override
    public HashMap<String, X5X51RoleOnlineModel> getX51OnlineMap() {
        // The contact rows look each friend's last-seen record up in it, as the contacts page does.
        return socialManager.getRoleOnlineMap();
    }

    @Override
    public void onMessageGroupClick(X5MessageGroupView messageGroupView) {

    }

    public final void initStatusBar() {
        // Initialises the status bar helper before switching to full screen.
        FragmentVisibility.init(this);
        FragmentVisibility.setFullScreen(this, true);
    }

    public void requestContacts() {
        LoginPresenter loginModel = ModuleManager.getInstance().getModule(LoginPresenter.class);
        // With no role logged in, no request is sent and the list stays empty.
        if (loginModel.hasRoleLogin()) {
            RequestCallback contactsCallback = new RequestCallback<CozeContactsUiRes>(this) {
                @Override
                public void onRequestSucc(CozeContactsUiRes result) {
                    // Ignores the result object and reads the grouped contacts from the manager,
                    // reaching the fields through the static accessors.
                    X5RedPacketContactActivity.getAdapter(X5RedPacketContactActivity.this)
                            .updateContacts(X5RedPacketContactActivity.getSocialManager(X5RedPacketContactActivity.this).getContactsByType());
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errorCode) {
                    // On failure only the base handling runs; the list keeps whatever it held.
                    super.onRequestFaild(errorCode);
                }
            };
            // Asks for every contact category at once.
            socialManager.loadContactsUi(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.All, contactsCallback);
        }
    }

    // Sends the chosen friend's ids back to Flutter and closes the picker.
    public final void returnSelectedFriend(ContactSingle contact) {
        // A null contact or player id is ignored and the activity stays open.
        if (contact != null && contact.playerId != null) {
            Map<String, Object> map = new HashMap<>();
            // Lookups are tried in order and the first hit decides the ids. Example: if this one
            // returns a session, Flutter gets m_pstid 0 and m_guid set to that session's tguid.
            if (socialManager.getOrCreateSession(contact.playerId.pstid) != null) {
                map.put("m_pstid", 0L);
                map.put("m_guid", socialManager.getOrCreateSession(contact.playerId.pstid).tguid);
            } else if(socialManager.getSessionForUser(contact.playerId.pstid) != null) {
                map.put("m_pstid", contact.playerId.pstid);
                map.put("m_guid", 0L);
                map.put("m_is_glove", true);
                map.put("m_glove_zone_id", contact.playerId.zoneid);
            }else if(socialManager.getSessionByUser(contact.playerId.pstid) != null) {
                // The friend type is compared by its ordinal, so contact.type must hold enum
                // ordinals; a global friend is sent by tguid with pstid 0.
                if (contact.type == X5FriendType.FT_GlobalFrined.ordinal()) {
                    map.put("m_pstid", 0L);
                    map.put("m_guid", contact.tguid);
                } else {
                    map.put("m_pstid", contact.playerId.pstid);
                    map.put("m_guid", 0L);
                }
            } else {
                // With no session found, the contact is sent by pstid with guid 0.
                map.put("m_pstid", contact.playerId.pstid);
                map.put("m_guid", 0L);
            }

            // A null or empty nickname is sent as an empty string, never null.
            map.put("m_nick", TextUtils.isEmpty(contact.nick) ? "" : contact.nick);
            // Flutter receives the map under the method name notifySelectedFriend.
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifySelectedFriend", map);
            // The picker closes only after a selection has been sent.
            finish();
        }
    }

    /**
     * Static accessors used by the anonymous request callback to reach the activity's adapter and
     * manager.
     */
    public static ContactListAdapter getAdapter(X5RedPacketContactActivity mainActivity) {
       return mainActivity.adapter;
    }

    public static CozeChatManager getSocialManager(X5RedPacketContactActivity mainActivity) {
        return mainActivity.socialManager;
    }
}
