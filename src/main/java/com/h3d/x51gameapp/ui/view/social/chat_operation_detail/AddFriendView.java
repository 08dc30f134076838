/*
 * Screen for setting up or changing a paired-appellation relation with a target player, or for
 * sending a public friend request to an anonymous friend. loadTarget is the entry point. It finds
 * the target's session through CozeChatManager and sets sameZone and relationState. It then fills
 * the name, avatar and title, loads appellationMap from ChatDetailView and picks
 * currentAppellation. The option view (via presenter.requestRelations and showRelations) and the
 * swap button then edit currentAppellation. The title bar's send action goes to onSend, which
 * passes through confirmation dialogs to one of three event builders handed to the presenter.
 * onCreateView must run before loadTarget, because it fetches the two modules that loadTarget
 * uses.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import io.flutter.plugin.common.MethodChannel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5BaseShadeView;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.CounterBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.enu.X5EAddRelationSource;
import com.h3d.x51gameapp.module.social.enu.X5FFriendClientType;
import com.h3d.x51gameapp.module.social.enu.X5RelationAppellationType;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import app.social.chat.AvatarImageLoader;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import social.ui.SocialContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the title bar, view clicks and both tag-selection callbacks, so
 * every user action comes back into this class and ends up editing currentAppellation or sending
 * an event.
 */
public class AddFriendView extends X5BaseFragment2
        implements SocialContract.SocialView,
        View.OnClickListener,
        X5TitleBar.OnAddFriendsListener,
        RelationTagSelectListAdapter.OnTagSelectedListener,
        RelationTagSelectMainView.OnMainTagSelectedListener, X5TitleBar.OnBackClickListener {
    /**
     * Root view inflated in onCreateView; the option view is also added to it and removed from it.
     */
    public ViewGroup container;
    /**
     * Set to null in onViewWillDestroy, so the send paths must not run after the view is
     * destroyed.
     */
    public SocialContract.SocialPresenter presenter = null;
    public PocketReqPersonInfoRes targetInfo = null;
    public CozeChatManager socialManager = null;
    public ChatDetailView appellationProvider = null;
    public GlobalPlayerId targetPlayer = null;
    @InjectedField
    private ImageView img_avatar;
    @InjectedField
    private TextView txt_nick;
    @InjectedField
    private LinearLayout ll_two_level_parent;
    @InjectedField
    private View x5_add_friend_view_middle_gray;
    @InjectedField
    private X5TextView txt_tag_title_name;
    @InjectedField
    private X5TextView x5_appellation_show_content;
    @InjectedField
    private View v_splite_bottom;

    public int stateCreate = 0;
    public int stateChange = 1;
    /**
     * Chosen in loadTarget: stateChange only when a non-anonymous target already has a session
     * that is a relation or a friend; otherwise stateCreate. It picks the dialog wording and the
     * online/isInvited flags of the outgoing events.
     */
    public int relationState = stateCreate;//0-没关系，1-有关系
    /**
     * True when the target's zoneid equals the local zone id; selects the appellation set and the
     * same-zone or cross-zone event.
     */
    public boolean sameZone = false;

    /**
     * Keyed by appellation id. It is replaced in loadTarget by the provider's map for the current
     * zone, and the special id may be removed from it there.
     */
    public HashMap<Integer, AppellationBean> appellationMap = new HashMap<>();
    /**
     * Working selection. Swaps and text updates edit this object directly, so it is always set
     * from a copy and never from a bean still held in appellationMap.
     */
    public AppellationBean currentAppellation = null;

    public RelationTagSelectMainView optionView = null;
    /**
     * Latest counts passed to showRelations; they are forwarded to the option view on each call.
     */
    public HashMap<Integer, CounterBean> tagMap = new HashMap<>();

    @OptionalField
    private TextView img_jiaohuan;
    @InjectedField
    private TextView txt_own_tag;
    @InjectedField
    private TextView txt_other_tag;

    /**
     * Id preselected when a relation is being created.
     */
    public int defaultAppellationId = 0;
    /**
     * Id removed from appellationMap in create state, and in change state when the id comparison
     * in loadTarget fails.
     */
    public int specialAppellationId = 1;
    @OptionalField
    private RelativeLayout rl_option_tag;

    /**
     * Text the other side will call the user; it is rewritten by every tag update and swap.
     */
    public String selfAppellation = "";
    @InjectedField
    private RelativeLayout rl_container_two_parent;
    @InjectedField
    private X5TitleBar x5t_title;

    /**
     * Session found for the target's key, or null for a new contact. In change state loadTarget
     * reads its relation fields, which is safe because stateChange is only set when a session
     * exists.
     */
    public ContactSingle existingFriend = null;

    public AddFriendView(SocialContract.SocialPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void init() {

    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // Inflated without attaching, because the host adds the returned view itself.
        this.container = (ViewGroup) inflater.inflate(R.layout.x5_add_friend_view, container, false);

        x5t_title = (X5TitleBar) this.container.findViewById(R.id.x5t_title);
        // The title bar's add action calls onSend and its back button calls onBackclick.
        x5t_title.setonAddFirendListener(this);
        x5t_title.setOnBackClickListenerAndShowBtn(this);

        // Fetched here and not in the constructor; loadTarget and every event builder read these
        // fields.
        socialManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        appellationProvider = ModuleManager.getInstance().getModule(ChatDetailView.class);

        return this.container;
    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {
            // Passes description first and title second, so the two tag lines and the type
            // ordinals trade places.
            case R.id.img_jiaohuan://交换称谓
                if (currentAppellation != null) {
                    swapAppellationTags(currentAppellation.description, currentAppellation.title);
                }
                break;

            case R.id.rl_option_tag: {
                // Without any appellations there is nothing to offer, so no relation request is
                // made.
                if (appellationMap == null || appellationMap.size() <= 0) {
                    LogUtils.log(TAG, "点击选择称谓关系没有Return了");
                    return;
                }
                if (targetPlayer != null) {
                    LogUtils.log(TAG, "点击选择称谓关系执行");

                    // Only requests the tag data; the option view itself is built in
                    // showRelations.
                    presenter.requestRelations(sameZone, targetPlayer.pstid);
                } else {
                    LogUtils.log(TAG, "mTargetX5GlobalPlayerID==null");
                }

            }
            break;
        }
    }

    /**
     * Confirmation for an anonymous target. Its text warns that acceptance ends anonymity on both
     * sides and moves the existing private chat to the real identities.
     */
    public final void showPublicRequestDialog() {
        X5MsgTransmit.AlertMessage msg = new X5MsgTransmit.AlertMessage(
                "<font color=\"#000000\">是否确认向对方发送公开好友申请？</font>"
                        + "<br>"
                        + "<font color=\"#939393\">" + "若对方同意，则你们双方将取消匿名状态，以游戏内实际身份进行显示，既有的私聊记录将会显示到实际身份的私聊中" + "</font>") {

            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public void clickOKButton() {
                super.clickOKButton();
                // A selected appellation needs the second, badge-related confirmation before
                // anything is sent; otherwise the request goes out directly.
                if (currentAppellation.selected) {
                    showRelationDialog();
                } else {
                    if (targetPlayer.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                        sendAddFriendRequest();
                    }
                }
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        };
        X5AlertDialogManager.getInstance().
                createDialogView(msg);
    }

    /**
     * Badge confirmation: in change state it warns that a further change may be impossible, and in
     * create state it warns that one special appellation badge will be consumed.
     */
    public final void showRelationDialog() {
        String str = "";
        if (relationState == stateChange) {
            str = "更改后，若无更多特殊称谓徽章则无法再修改，是否确认修改？";
        } else {
            str = "若成功建立关系，则会消耗一个特殊称谓徽章，是否确定？";
        }
        X5MsgTransmit.AlertMessage msg = new X5MsgTransmit.AlertMessage(
                str) {

            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public void clickOKButton() {
                super.clickOKButton();
                // Anonymous targets get a friend request carrying the appellation; other targets
                // get a relation event.
                if (targetPlayer.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                    sendAddFriendRequest();
                } else {
                    createRelation();
                }
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        };
        X5AlertDialogManager.getInstance().
                createDialogView(msg);
    }

    /**
     * Same-zone targets get a member-info event through submitEvent, and cross-zone targets get an
     * invite through sendEvent.
     */
    public final void createRelation() {
        if (sameZone) {
            createSameZoneRelation();
        } else {
            createCrossZoneRelation();
        }
    }

    @Override
    public void onViewWillDestroy() {
        // Only the add listener is cleared; anything that reaches a send path after this would use
        // a null presenter.
        presenter = null;
        x5t_title.setonAddFirendListener(null);
    }

    /**
     * Returns a blank bean with empty strings for an unknown id, so callers can call equals on its
     * description without a null check. A bean found in the map is returned as is, so callers wrap
     * it in AppellationBean.copy before editing it.
     */
    public final AppellationBean getAppellation(int key) {
        if (appellationMap.get(key) == null) {
            AppellationBean bean = new AppellationBean();
            bean.name = "";
            bean.title = "";
            bean.description = "";
            return bean;
        } else {
            return appellationMap.get(key);
        }
    }

    @Override
    public void onSend() {
        // Nothing is sent until loadTarget has set a selection. The order matters: anonymity is
        // checked first, then whether a badge confirmation is needed.
        if (currentAppellation == null) {
            return;
        }
        if (targetPlayer.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            showPublicRequestDialog();
            return;
        }
        if (currentAppellation.selected) {
            showRelationDialog();
        } else {
            createRelation();
        }
    }

    /**
     * Hides the option view and removes it at once. The later onHideEnd call finds optionView
     * already null and does nothing.
     */
    public final void closeOptionView() {
        if (optionView != null) {
            optionView.hideView();
            removeOptionView();
        }
    }
    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public void loadTarget(GlobalPlayerId targetPlayer, PocketReqPersonInfoRes info) {
        this.targetInfo = info;//带有发送者信息
        this.targetPlayer = targetPlayer;
        // Anonymous and normal targets are stored under keys built by different methods, so the
        // same player can have two separate sessions.
        String key = targetPlayer.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue() ?
                socialManager.getDbHelper().generateAnonymousUserKey(this.targetPlayer) : socialManager.getDbHelper().generateUserKey(this.targetPlayer);

        existingFriend = socialManager.getSessionByName(key);

        boolean isNewFriend = existingFriend == null;
        sameZone = this.targetPlayer.zoneid == socialManager.getDbHelper().getZoneID();

        String title = "";
        if (this.targetPlayer.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            title = "建立家族关系";
            relationState = stateCreate;

            // For a new anonymous contact, the nick and the gender icon come from the session map
            // entry for the same key. Each is set only when that entry exists.
            if (isNewFriend) {
                Map<String, ContactSingle> map = socialManager.getSessionMap();
                if (map != null) {
                    ContactSingle item = map.get(key);
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.getDisplayName())) {
                            // Stores the display name without the prefix; sendAddFriendRequest
                            // sends it as extra.
                            this.txt_nick.setText("[匿名]" + item.getDisplayName());
                            anonymousNick = item.getDisplayName();
                        }
                    }
                    if (item != null) {
                        // Any sex value other than male gets the female anonymous icon.
                        if (item.sex == X5PlayerSex.SEX_Male.value) {
                            this.img_avatar.setImageResource(R.drawable.x5_icon_anonymous_nan);
                        } else {
                            this.img_avatar.setImageResource(R.drawable.x5_icon_anonymous_nv);
                        }
                    }
                }
            } else {
                if (existingFriend != null) {
                    if (!TextUtils.isEmpty(existingFriend.getDisplayName())) {
                        this.txt_nick.setText("[匿名]" + existingFriend.getDisplayName());
                        anonymousNick = existingFriend.getDisplayName();
                    }
                    if (existingFriend.sex == X5PlayerSex.SEX_Male.value) {
                        this.img_avatar.setImageResource(R.drawable.x5_icon_anonymous_nan);
                    } else {
                        this.img_avatar.setImageResource(R.drawable.x5_icon_anonymous_nv);
                    }
                }
            }
        } else {
            // A relation already exists when the stored session has type FT_Relation or when its
            // pstid is a current friend. Only then does the screen switch to change wording and
            // stateChange.
            boolean relationExist = false;
            ContactSingle contact = socialManager.getSessionByName(key);
            if (contact != null) {
                relationExist = socialManager.isFriend(contact.playerId.pstid);
                if (contact.type == X5FriendType.FT_Relation.ordinal() ||
                        relationExist) {
                    relationExist = true;
                } else {
                    relationExist = false;
                }
            }
            if (isNewFriend || !relationExist) {
                if (sameZone) {
                    title = "建立家族关系";
                } else {
                    title = "建立跨服好友关系";
                }
                relationState = stateCreate;
            } else {
                if (sameZone) {
                    title = "更改家族关系";
                } else {
                    title = "更改跨服好友关系";
                }
                relationState = stateChange;
            }

            // A remark set by the user takes priority over the nick from the person-info response.
            if (!TextUtils.isEmpty(targetPlayer.remark)) {
                this.txt_nick.setText(targetPlayer.remark);
            } else {
                if (this.targetInfo != null && !TextUtils.isEmpty(this.targetInfo.nick)) {
                    this.txt_nick.setText(this.targetInfo.nick);
                }
            }
        }
        this.x5t_title.setTitle(title);

        // Each zone mode has its own appellation set, so this map must be reloaded whenever the
        // target changes.
        appellationMap = appellationProvider.getAppellationMap(sameZone);

        if (relationState == stateCreate) {
            // In create state the special appellation is never offered; the boxed key is unboxed,
            // so the comparison is by value.
            Iterator<Integer> iterator = appellationMap.keySet().iterator();
            while (iterator.hasNext()) {
                //同时特殊称谓ID没有了
                Integer next = iterator.next();
                if (next == specialAppellationId) {
                    iterator.remove();
                }
            }
            // Falls back to a blank bean when id 0 is absent, so the tag lines then show empty
            // names.
            currentAppellation = AppellationBean.copy(getAppellation(defaultAppellationId));
        } else {
            // In change state the stored relation name is what the other side calls the user, and
            // the bean is looked up by the stored relation id.
            this.selfAppellation = existingFriend.relationName;

            AppellationBean relation = AppellationBean.copy(getAppellation(existingFriend.relationId));

            //必须为对方叫我的，否则就换过来显示
            if (!relation.description.equals(selfAppellation) ||
                    existingFriend.appellationType != X5RelationAppellationType.FRAT_Second.ordinal()) {
                String relationName = relation.description;
                String selfAppellation = this.selfAppellation;
                relation.title = relationName;
                relation.description = selfAppellation;
                relation.firstTypeOrdinal = X5RelationAppellationType.FRAT_Second.ordinal();
                relation.secondTypeOrdinal = X5RelationAppellationType.FRAT_First.ordinal();
            }

            currentAppellation = AppellationBean.copy(relation);

            //ID 不一致时移除特殊称谓
            long accountID = socialManager.getLastSyncTime();
            long localID = existingFriend.playerId.pstid;
            if (!sameZone) {
                accountID = socialManager.getGlobalLoverId();
                localID = existingFriend.tguid;
            }
            if (accountID != localID) {
                Iterator<Integer> iterator = appellationMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    if (next == specialAppellationId) {
                        iterator.remove();
                    }
                }
            }
        }

        if (this.currentAppellation != null) {
            // Also writes title and description back into currentAppellation, so the shown text
            // and the data sent later stay the same.
            updateAppellationTexts(this.currentAppellation.name, this.currentAppellation.title, this.currentAppellation.description);
        }

        // Anonymous targets keep the local gender icon set above; only real identities load a
        // portrait.
        if (targetPlayer != null && targetPlayer.status != X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            loadTargetAvatar(targetPlayer);
        }

        // Reloading a target discards any open option view, because it holds the old map and
        // selection.
        closeOptionView();
    }

    public final void removeOptionView() {
        // Removes only a view that is still attached to this container. Clearing the field makes
        // showRelations build a fresh view next time.
        if (container != null && optionView != null && optionView.getParent() == container) {
            container.removeView(optionView);
            optionView = null;
        }
    }

    @Override
    public void onMainTagSelected(AppellationBean item) {
        // A main-tag choice replaces the selection, refreshes both tag lines and closes the
        // picker.
        this.currentAppellation = AppellationBean.copy(item);

        if (this.currentAppellation != null) {
            updateAppellationTexts(this.currentAppellation.name, this.currentAppellation.title, this.currentAppellation.description);
            closeOptionView();
        }
    }

    @Override
    public void showRelations(HashMap<Integer, CounterBean> tags) {
        this.tagMap = tags;

        // Built once per opening, with shadeCallback attached so that the end of its hide
        // animation removes it; this class takes both selection callbacks.
        if (optionView == null) {
            int insertIndex = rl_option_tag.indexOfChild(this.container) - 1;
            optionView = new RelationTagSelectMainView(mContext, container, insertIndex, shadeCallback);
            optionView.setSelectMainCallback(this);
            optionView.setCallback(this);
        }

        // Refreshed on every response with the current map, selection and counts, even when the
        // view already existed.
        optionView.updateData(appellationMap, currentAppellation, tags);
    }

    @Override
    public void onTagSelected(AppellationBean item) {
        // Only stores the choice; the texts are refreshed when a main tag is chosen.
        this.currentAppellation = AppellationBean.copy(item);
    }

    /**
     * Uses the normal key only. With no session and with targetInfo loaded, it builds a contact
     * from targetInfo; otherwise it returns the stored session, which is null when neither exists.
     */
    public ContactSingle findOrCreateFriend(GlobalPlayerId targetId) {
        String key = socialManager.getDbHelper().generateUserKey(targetId);
        boolean isNewFriend = socialManager.getSessionByName(key) == null;

        if (isNewFriend && targetInfo != null) {
            return ContactSingle.fromGroup(targetId, targetInfo);
        }
        return socialManager.getSessionByName(key);
    }
    /**
     * Set only in the anonymous branch of loadTarget; empty for other targets.
     */
    public String anonymousNick = "";

    @Override
    public FragmentViewHost getNullView() {
        return NullOperationDetailView.INSTANCE;
    }

    /**
     * Only the hide-end event does anything, by removing the finished option view.
     */
    public X5BaseShadeView.ShadeViewListener shadeCallback = new X5BaseShadeView.ShadeViewListener() {
        @Override
        public void onShowStart() {

        }

        @Override
        public void onHideStart() {

        }

        @Override
        public void onShowEnd() {

        }

        @Override
        public void onHideEnd() {
            removeOptionView();
        }
    };

    /**
     * 从列表中获取第一个非null的值，如果没有找到非null，返回null
     *
     * @param <K> 键的类型
     * @param <V> 值的类型
     * @param map 包含键值对的列表
     * @return 第一个非null的值，如果没有找到非null，返回null
     */
    public static <K, V> V firstNonNull(Map<K, V> map) {
        // Follows the map's iteration order. Example: entries {a=null, b=5} give 5, and an empty
        // or all-null map gives null.
        V result = null;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            result = entry.getValue();
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * first is what the other side calls the user, and second is what the user calls them. The
     * type ordinals are exchanged too, which the event builders use to detect the orientation.
     */
    public final void swapAppellationTags(String first, String second) {
        selfAppellation = first;
        txt_own_tag.setText("对方将称呼你为 : " + first);
        txt_other_tag.setText("你将称呼对方为 : " + second);

        currentAppellation.title = first;
        currentAppellation.description = second;
        int firstType = currentAppellation.firstTypeOrdinal;
        currentAppellation.firstTypeOrdinal = currentAppellation.secondTypeOrdinal;
        currentAppellation.secondTypeOrdinal = firstType;
    }

    public final void loadTargetAvatar(final GlobalPlayerId target) {
        // A stored nonzero portrait value is used directly, and the remote lookup runs only when
        // there is none.
        ContactSingle item = findOrCreateFriend(target);
        if (item != null) {
            if (item.portraitInfo != 0) {
                setAvatar(item.playerId, img_avatar, item.portraitInfo, DensityUtil.dpToPx(47));
                return;
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> variableMap = new HashMap<>();
        // One entry per character: pstid as a string, plus zone id and account, inside a request
        // tagged with the game id.
        variableMap.put("pstid", "" + target.pstid);
        variableMap.put("zone_id", target.zoneid);
        variableMap.put("qq", target.account);
        items.add(variableMap);
        final HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("game_id", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
        postMap.put("character_ids", items);
        FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", postMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable final Object result) {
                LogUtils.log(TAG, "result");
                if (result != null) {
                    // The data map is re-serialised through Gson to turn the loosely typed channel
                    // result into the list model, and only the first character is used.
                    Map map2 = (Map) result;
                    Gson gson = new Gson();
                    HashMap<String, Object> map3 = (HashMap) map2.get("data");
                    if (map3 != null && true == !map3.isEmpty()) {
                        X5GameCharacterIdsListModel characterIdsListModel = gson.fromJson(gson.toJson(map3), X5GameCharacterIdsListModel.class);
                        if (characterIdsListModel != null && characterIdsListModel.getCharacter_infos().size() > 0) {
                            X5GameCharacterIdsModel model = characterIdsListModel.getCharacter_infos().get(0);
                            if (model.getBase() != null && !TextUtils.isEmpty(model.getBase().getHead_img())) {
                                setAvatar(target, img_avatar, Long.parseLong(model.getBase().getHead_img()), DensityUtil.dpToPx(47));
                                // The fetched nickname fills the name only when nothing has been
                                // set yet, so a remark or a known nick is kept.
                                if (txt_nick != null && TextUtils.isEmpty(txt_nick.getText()) && !TextUtils.isEmpty(model.getBase().getNickname())) {
                                    txt_nick.setText(model.getBase().getNickname());
                                }

                            } else {
                                // Every unusable answer, error or unimplemented channel shows the
                                // default portrait through portrait value 0. A null success result
                                // leaves the image unchanged.
                                setAvatar(target, img_avatar, 0, DensityUtil.dpToPx(47));

                            }
                        } else {

                            setAvatar(target, img_avatar, 0, DensityUtil.dpToPx(47));
                        }
                    } else {

                        setAvatar(target, img_avatar, 0, DensityUtil.dpToPx(47));
                    }
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.log("aaa", "result");
                setAvatar(target, img_avatar, 0, DensityUtil.dpToPx(47));
            }

            @Override
            public void notImplemented() {
                setAvatar(target, img_avatar, 0, DensityUtil.dpToPx(47));
            }
        });

    }

    /**
     * A null view does nothing, and a null player gets the scaled default icon. Otherwise the
     * loader receives the same default as its fallback drawable.
     */
    public void setAvatar(final GlobalPlayerId player, ImageView imageView, long portraitInfo, int width) {
        if (null == imageView) {
            return;
        }
        if (null == player) {
            imageView.setImageDrawable(DrawableUtils.loadDrawableScaled(TAG, R.drawable.x5_icon_0, width, 0));
            return;
        }
        AvatarImageLoader.AvatarRequest request = new AvatarImageLoader.AvatarRequest(imageView, player, portraitInfo);
        AvatarImageLoader.loadAvatars("X5AddFriendView", R.drawable.x5_icon_0, width, mContext, request);

    }

    @Override
    public void updateTheme() {
        // Rereads every themed colour from resources, so it can be called again after a theme
        // switch to repaint the screen.
        rl_container_two_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_container_bg));
        ll_two_level_parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
        txt_nick.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
        x5_add_friend_view_middle_gray.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_container_bg));
        txt_tag_title_name.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
        x5_appellation_show_content.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text));
        v_splite_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_line));
        txt_own_tag.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
        txt_other_tag.setTextColor(ContextCompat.getColor(mContext, R.color.x5_text_sub));
    }

    /**
     * own is shown as what the other side calls the user, and other as what the user calls them.
     * Both are written back into currentAppellation, which must not be null.
     */
    public final void updateAppellationTexts(String name, String own, String other) {
        selfAppellation = own;
        this.txt_tag_title_name.setText(name);
        this.txt_own_tag.setText("对方将称呼你为 : " + own);
        this.txt_other_tag.setText("你将称呼对方为 : " + other);
        this.currentAppellation.title = own;
        this.currentAppellation.description = other;
    }

    public final void sendAddFriendRequest() {
        EventFriendInfoMsg friendMsg = new EventFriendInfoMsg();
        friendMsg.matchId = socialManager.getDbHelper().getTGUid();
        // The request tag for this target must parse as a long, because it is used as the send
        // time.
        friendMsg.sendTime = Long.parseLong(socialManager.getRequestTag(targetPlayer));
        friendMsg.sender = socialManager.getDbHelper().getPlayerID();
        friendMsg.receiver = targetPlayer;
        friendMsg.content = socialManager.getDbHelper().getNickName();
        friendMsg.extra = (TextUtils.isEmpty(anonymousNick) ? "" : anonymousNick);
        // The appellation id is carried in score. Without a selection, id 0 and empty strings are
        // used throughout.
        friendMsg.score = currentAppellation == null ? 0 : currentAppellation.id;
        AppellationBean appellationBean = getAppellation(currentAppellation == null ? 0 : currentAppellation.id);
        // Detects a swapped selection. Example: stored title A, description B, ordinals f and s.
        // After a swap the selection has title B and first ordinal s. Both match the stored bean,
        // so rank is FRAT_Second; an unswapped selection gets FRAT_First.
        if ((appellationBean.description.equals(currentAppellation == null ? "" : currentAppellation.title)) &&
                appellationBean.secondTypeOrdinal == (currentAppellation == null ? 0 : currentAppellation.firstTypeOrdinal)) {
            friendMsg.rank = X5RelationAppellationType.FRAT_Second.ordinal();
        } else {
            friendMsg.rank = X5RelationAppellationType.FRAT_First.ordinal();
        }

        presenter.handleEvent(friendMsg);
    }



    /**
     * Reuses the member-info event's fields: level carries the appellation id and score the
     * appellation type.
     */
    public final void createSameZoneRelation() {
        EventMemberInfoMsg memberInfo = new EventMemberInfoMsg();
        memberInfo.memberId = targetPlayer.pstid;
        memberInfo.name = targetPlayer.remark;
        memberInfo.level = currentAppellation.id;
        AppellationBean appellationBean = getAppellation(memberInfo.level);
        // Unlike the other two builders, this compares description with description and second
        // ordinal with second ordinal. So an unswapped selection gives FRAT_Second, and a swapped
        // one gives FRAT_First unless its two texts are equal.
        if (appellationBean.description.equals(currentAppellation.description) &&
                appellationBean.secondTypeOrdinal == currentAppellation.secondTypeOrdinal) {
            memberInfo.score = X5RelationAppellationType.FRAT_Second.ordinal();
        } else {
            memberInfo.score = X5RelationAppellationType.FRAT_First.ordinal();
        }
        // The online field marks a change (true) versus a new relation (false).
        if (relationState == stateCreate) {
            memberInfo.online = false;
        } else {
            memberInfo.online = true;
        }
        memberInfo.lastTime = 0;
        //来源
        memberInfo.rank = X5EAddRelationSource.EARS_X5App_Normal.ordinal();
        //客户端类型
        memberInfo.count = X5FFriendClientType.FFCT_X5App.ordinal();

        presenter.submitEvent(memberInfo);
    }

    public final void createCrossZoneRelation() {
        EventInviteMsg invite = new EventInviteMsg();
        invite.matchId = socialManager.getDbHelper().getTGUid();
        // The target's guid travels in sendTime and its nick in extra, with 0 and an empty string
        // when no person info has been loaded.
        invite.sendTime = targetInfo == null ? 0 : targetInfo.guid;
        invite.sender = socialManager.getDbHelper().getPlayerID();
        invite.receiver = targetPlayer;
        invite.content = socialManager.getDbHelper().getNickName();
        invite.extra = targetInfo == null ? "" : targetInfo.nick;
        invite.count = currentAppellation == null ? 0 : currentAppellation.id;
        AppellationBean appellationBean = getAppellation(currentAppellation == null ? 0 : currentAppellation.id);
        // Same orientation test as in sendAddFriendRequest: a swapped selection yields
        // FRAT_Second.
        if ((appellationBean.description.equals(currentAppellation == null ? "" : currentAppellation.title)) &&
                appellationBean.secondTypeOrdinal == (currentAppellation == null ? 0 : currentAppellation.firstTypeOrdinal)) {
            invite.type = X5RelationAppellationType.FRAT_Second.ordinal();
        } else {
            invite.type = X5RelationAppellationType.FRAT_First.ordinal();
        }

        // isInvited carries whether an existing relation is being changed.
        if (relationState == stateCreate) {
            invite.isInvited = false;
        } else {
            invite.isInvited = true;
        }
        presenter.sendEvent(invite);
    }

}
