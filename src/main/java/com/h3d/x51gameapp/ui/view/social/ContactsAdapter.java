/*
 * Turns per-category contact lists into the flat row list behind a sectioned contacts
 * RecyclerView, where each entry in items is one adapter position. Setters such as applyContacts,
 * setPinnedContacts, setCards and setOnlineStatusMap change the backing state and then call
 * rebuildItems, which clears items, refills it and calls notifyDataSetChanged. When the listener
 * reports the X51 game id, rows come from the fixed categories registered in sectionMap, each
 * sorted by contactComparator with online contacts before offline ones. For any other game id,
 * rows come from the CozeContactPanel list built by setSections, kept in the order it was given.
 * Category objects carry their expanded flag and counts.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeContactGroup;
import com.h3d.x51gameapp.module.social.event.CozeContactPanel;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GlobalFriendInfoType;
import com.h3d.x51gameapp.module.social.event.X5PurpleStarStatus;
import com.h3d.x51gameapp.utils.LogUtils;

import app.flutter.FlutterChannelHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The listener must be non-null before any rebuild, because rebuildItems calls
 * listener.getGameid() without a null check.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactItemHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public ContactsAdapterListener listener;

    /**
     * Rows in display order, so the index is the adapter position. It is refilled from empty on
     * every rebuildItems.
     */
    public final List<SocialContactItem> items = new ArrayList<>();
    public SocialContactItem.SocialContactPayload header = null;

    public final List<PlayerInfoData> cards = new ArrayList<>();

    public final List<ContactSingle> relationContacts = new ArrayList<>();
    public final List<ContactSingle> globalContacts = new ArrayList<>();
    public final List<ContactSingle> groupContacts = new ArrayList<>();
    public final List<ContactSingle> anonymousContacts = new ArrayList<>();
    public final List<ContactSingle> guildContacts = new ArrayList<>();
    public final List<ContactSingle> gloverContacts = new ArrayList<>();
    public final List<ContactSingle> cardContacts = new ArrayList<>();
    public final Map<String, ContactSingle> blacklistByKey = new LinkedHashMap<>();
    public final List<ContactSingle> pinnedContacts = new ArrayList<>();
    /**
     * Maps each X51 category to its backing collection. BLACKLIST maps to the live values() view
     * of blacklistByKey, so changes to that map show up here without registering it again.
     */
    public final Map<SocialContactItem.SocialContactCategory, Collection<ContactSingle>> sectionMap = new HashMap<>();
    /**
     * Panels used only on the non-X51 path, rebuilt from scratch by each setSections call.
     */
    public final List<CozeContactPanel> sections = new ArrayList<>();
    /**
     * Cleared on every loop pass in setSections, so afterwards it holds only the last group passed
     * in.
     */
    public final List<CozeContactGroup> sectionSources = new ArrayList<>();
    /**
     * Keyed by the player's pstid as a decimal string, matching the lookup in addSection. A
     * contact missing from the map keeps its own onlineState.
     */
    public HashMap<String, X5X51RoleOnlineModel> onlineStatusMap = new HashMap<>();

    /**
     * Orders contacts by these rules, in priority order: nulls first, then a null playerId first,
     * then contacts in the listener's zone first. Purple-star friends come after other contacts,
     * and then purple-star players come after other contacts. Next come the lover by pstid, then
     * the global lover by tguid, then higher amity first, then nick ignoring case with empty nicks
     * last. If any step throws, the exception is logged and the pair counts as equal.
     */
    public final Comparator<ContactSingle> contactComparator = new Comparator<ContactSingle>() {
        @Override
        public int compare(ContactSingle contactSingle, ContactSingle o2) {
            // Two nulls compare equal, and a single null sorts before any non-null contact.
            if(contactSingle == null && o2 == null) {
                return 0;
            }

            if(contactSingle == null) {
                return -1;
            }

            if(o2 == null) {
                return 1;
            }

            try {
                if (contactSingle.playerId == null && o2.playerId == null) {
                    return 0;
                }
                if(contactSingle.playerId == null){
                    return -1;
                }

                if(o2.playerId == null){
                    return 1;
                }

                // Without a listener, the zone, lover and global-lover values stay 0, so contacts
                // whose zoneid, pstid or tguid is 0 match them.
                long m_pstidLover = 0;
                if(listener != null) {
                    m_pstidLover = listener.getLoverId();
                }

                long m_tGuidGlobalLover = 0;
                if(listener != null) {
                    m_tGuidGlobalLover = listener.getGlobalLoverId();
                }

                long m_zoneid = 0;
                if(listener != null) {
                    m_zoneid = listener.getZoneId();
                }

                if(contactSingle.playerId.zoneid == m_zoneid && o2.playerId.zoneid != m_zoneid) {
                    return -1;
                }

                if(contactSingle.playerId.zoneid != m_zoneid && o2.playerId.zoneid == m_zoneid) {
                    return 1;
                }

                // Returning 1 when only the first contact is a purple-star friend places
                // purple-star friends after every other contact.
                if(contactSingle.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                    return 1;
                }

                if(contactSingle.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                    return -1;
                }

                if(contactSingle.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                    return 1;
                }

                if(contactSingle.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                    return -1;
                }

                // A pstid equal to the lover id sorts first. This check runs only after the zone
                // and purple-star rules found no difference.
                if(contactSingle.playerId.pstid == m_pstidLover && o2.playerId.pstid != m_pstidLover) {
                    return -1;
                }

                if(contactSingle.playerId.pstid != m_pstidLover && o2.playerId.pstid == m_pstidLover) {
                    return 1;
                }

                if(contactSingle.tguid == m_tGuidGlobalLover && o2.tguid != m_tGuidGlobalLover) {
                    return -1;
                }

                if(contactSingle.tguid != m_tGuidGlobalLover && o2.tguid == m_tGuidGlobalLover) {
                    return 1;
                }

                // Higher amity first: with amity 10 against 5, 5 > 10 is false, so the result is
                // -1 and the contact with 10 goes first.
                if (contactSingle.amity != o2.amity){
                    LogUtils.d("友好度","m_amity1="+contactSingle.amity+"o2.m_amity="+o2.amity);
                    return o2.amity > contactSingle.amity ? 1:-1;
                }

                // When both nicks are empty, none of these branches returns, and the final return
                // 0 makes the pair equal.
                if (!TextUtils.isEmpty(contactSingle.nick) && !TextUtils.isEmpty(o2.nick)) {//isEmpty 字符串是否为 null 或者为空
                    return contactSingle.nick.compareToIgnoreCase(o2.nick);
                } else if(TextUtils.isEmpty(contactSingle.nick) && !TextUtils.isEmpty(o2.nick)){
                    return 1;
                } else if(!TextUtils.isEmpty(contactSingle.nick) && TextUtils.isEmpty(o2.nick)){
                    return -1;
                }
            }
            catch (Exception ex)
            {
                LogUtils.d("m_nick","m_nick="+contactSingle.nick+"o2.m_nick="+o2.nick+ex);
            }
            return 0;
        }
    };

    public boolean hideExtras = false;

    public ContactsAdapter(Context context, ContactsAdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        sectionMap.put(SocialContactItem.SocialContactCategory.FRIEND, relationContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.GLOBAL, globalContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.ANONYMOUS, anonymousContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.GROUP, groupContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.GUILD, guildContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.GLOVER, gloverContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.CARD, cardContacts);
        sectionMap.put(SocialContactItem.SocialContactCategory.BLACKLIST, blacklistByKey.values());
        sectionMap.put(SocialContactItem.SocialContactCategory.PINNED, pinnedContacts);
    }

    /**
     * Rebuilds the whole row list right away, so the header row appears or disappears at once.
     */
    public final void setHeader(SocialContactItem.SocialContactPayload header) {
        this.header = header;
        rebuildItems();
    }

    /**
     * Appends one section-title row and then, only if the category is expanded, its contact rows.
     * The online/total counts are set even when the section is collapsed.
     */
    public final void addSection(SocialContactItem.SocialContactCategory uiType){
        if(uiType == null){
            return;
        }

        // Counts are zeroed first, so a category with no registered collection ends with 0/0 and
        // shows only its title row.
        uiType.setCounts(0,0);
        SocialContactItem contactSection = new SocialContactItem(uiType);
        items.add(contactSection);

        Collection<ContactSingle> contactSortedCollection = sectionMap.get(uiType);
        if(contactSortedCollection == null){
            return;
        }

        // Sorts a copy, so the backing list keeps its own order.
        List<ContactSingle> cozeContactList = new ArrayList<>(contactSortedCollection);
        Collections.sort(cozeContactList, contactComparator);

        List<ContactSingle> cozeOnlineContactList = new ArrayList<>();
        List<ContactSingle> cozeOfflineContactList = new ArrayList<>();

        for(ContactSingle contact : cozeContactList){
            if(contact == null){
                continue;
            }

            // A role that is neither online in social nor in game is shown as offline
            if(contact.playerId != null){
                X5X51RoleOnlineModel roleInfo = onlineStatusMap.get(""+contact.playerId.pstid);
                if (roleInfo != null){
                    if(roleInfo.social_online_status || roleInfo.game_online_status) {
                    }else {
                        // Changes the state on a copy, so the contact in the backing list keeps
                        // its reported online state.
                        contact = contact.copy();
                        contact.onlineState = X5CozePlayerOnlineState.CPOS_Offline.ordinal();
                    }
                }
            }

            // Only states whose ordinal is above CPOS_Offline count as online, and each group
            // keeps the order from the comparator.
            if(contact.onlineState > X5CozePlayerOnlineState.CPOS_Offline.ordinal()) {
                cozeOnlineContactList.add(contact);
            } else {
                cozeOfflineContactList.add(contact);
            }
        }

        if(uiType.enabled){
            for(ContactSingle contact : cozeOnlineContactList){
                SocialContactItem item = new SocialContactItem(uiType, contact);
                items.add(item);
            }

            for(ContactSingle contact: cozeOfflineContactList){
                SocialContactItem item = new SocialContactItem(uiType, contact);
                items.add(item);
            }
        }

        // For example, 3 online and 2 offline contacts give setCounts(3, 5).
        uiType.setCounts(cozeOnlineContactList.size(), cozeOnlineContactList.size() + cozeOfflineContactList.size());
    }

    /**
     * Resets every category and empties all X51 data lists and the blacklist. The legacy sections
     * and onlineStatusMap are kept.
     */
    public void clear() {
        SocialContactItem.SocialContactCategory.resetAll();

        header = null;
        cards.clear();
        relationContacts.clear();
        globalContacts.clear();
        groupContacts.clear();
        guildContacts.clear();
        gloverContacts.clear();
        cardContacts.clear();
        blacklistByKey.clear();
        anonymousContacts.clear();
        pinnedContacts.clear();
        rebuildItems();
    }

    /**
     * Every call starts from an empty row list, so calling it again only re-renders the current
     * state.
     */
    public final void rebuildItems(){
        if(listener.getGameid() == X5GameId.X51_GAME_ID.getValue())
        {
            items.clear();

            if (header != null) {
                SocialContactItem contactHeader = new SocialContactItem(header);
                items.add(contactHeader);
            }

            // hideExtras hides the player-info title row, but card rows below are still added
            // whenever PLAYER_INFO is expanded.
            if(!hideExtras) {
                SocialContactItem contactSection = new SocialContactItem(SocialContactItem.SocialContactCategory.PLAYER_INFO);
                items.add(contactSection);
            }

            if(SocialContactItem.SocialContactCategory.PLAYER_INFO.enabled){
                for(PlayerInfoData data : cards){
                    if(data == null){
                        continue;
                    }

                    SocialContactItem contact = new SocialContactItem(data);
                    items.add(contact);
                }
            }

            // The order of these calls is the on-screen order of the sections. ANONYMOUS is left
            // out while hideExtras is set.
            addSection(SocialContactItem.SocialContactCategory.FRIEND);
            addSection(SocialContactItem.SocialContactCategory.GLOBAL);

            if(!hideExtras) {
                addSection(SocialContactItem.SocialContactCategory.ANONYMOUS);
            }

            addSection(SocialContactItem.SocialContactCategory.GROUP);
            addSection(SocialContactItem.SocialContactCategory.GUILD);
            addSection(SocialContactItem.SocialContactCategory.GLOVER);
            addSection(SocialContactItem.SocialContactCategory.CARD);

            addSection(SocialContactItem.SocialContactCategory.BLACKLIST);

            addSection(SocialContactItem.SocialContactCategory.PINNED);
        }
        else
        {
            items.clear();

            for(int index = 0; index < sections.size(); index++){
                addLegacySection(sections.get(index));
            }
        }

        // Makes the whole list rebind, because rows may have moved, appeared or gone anywhere.
        notifyDataSetChanged();
    }

    /**
     * Unlike addSection, this keeps the panel's contacts in their given order without sorting or
     * splitting online from offline. It takes its counts from the panel's stored online and total
     * values.
     */
    public final void addLegacySection(CozeContactPanel panel){
        if(panel == null){
            return;
        }

        panel.getUiType().setCounts(0,0);
        panel.setContacts(panel.getContacts());

        SocialContactItem contactSection = new SocialContactItem(panel.getUiType());
        items.add(contactSection);

        List<ContactSingle> cozeContactList = panel.getContacts();
        if(cozeContactList == null){
            return;
        }

        // Iterates a copy of the panel's list.
        List<ContactSingle> contacts = new ArrayList<>(cozeContactList);
        if(panel.getUiType().enabled){
            for(ContactSingle contact : contacts){
                SocialContactItem item = new SocialContactItem(panel.getUiType(), contact);
                items.add(item);
            }
        }

        panel.getUiType().setCounts(panel.getOnlineCount(), panel.getTotalCount());
    }

    public SocialContactItem.SocialContactPayload getHeader() {
        return header;
    }

    /**
     * Sends the given category's character ids to Flutter as {"character_ids": [{"pstid": "<pstid
     * as string>", "zone_id": zoneid}, ...]}. Contacts without a playerId are left out, and an
     * empty category still sends an empty list. Nothing is sent if sectionMap is empty or has no
     * entry for the category.
     */
    public void requestOnlinePrivacy(SocialContactItem.SocialContactCategory cozeDefaultType){
        if(sectionMap.size() > 0) {
            Collection<ContactSingle> contactSortedCollection = sectionMap.get(cozeDefaultType);
            if (contactSortedCollection != null) {
                List<ContactSingle> cozeContactList = new ArrayList<>(contactSortedCollection);

                HashMap<String, Object> map = new HashMap<>();
                List<HashMap<String, Object>> characterIdsList = new ArrayList<>();
                for (ContactSingle contact : cozeContactList) {
                    if(contact.playerId != null){
                        HashMap<String, Object> finalMap = new HashMap<>();
                        finalMap.put("pstid", "" + contact.playerId.pstid);
                        finalMap.put("zone_id", contact.playerId.zoneid);
                        characterIdsList.add(finalMap);
                    }
                }

                map.put("character_ids", characterIdsList);
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("getCharacterOnlinePrivacySettings", map);
            }
        }
    }

    public List<SocialContactItem> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null row maps to view type -1, which is then passed on to ContactItemHolder.create.
     */
    @Override
    public int getItemViewType(int position) {
        SocialContactItem type = items.get(position);
        if(type != null){
            return type.itemType;
        }

        return -1;
    }

    /**
     * Rebuilds blacklistByKey from the Friend, Global and Anonymous lists in the map, treating a
     * missing list as empty. Entries are stored as copies, with anonymous ones flagged anonymous.
     * When two lists share a key, the later loop overwrites the value (anonymous, then friend,
     * then global), but the LinkedHashMap keeps the key where it was first inserted.
     */
    public final void indexBlacklist(Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> map) {
        List<ContactSingle> friendList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Friend);
        List<ContactSingle> globalList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Global);
        List<ContactSingle> anonymousList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Anonymous);
        if(anonymousList == null){
            anonymousList = new ArrayList<>();
        }

        if(friendList == null){
            friendList = new ArrayList<>();
        }

        if(globalList == null){
            globalList = new ArrayList<>();
        }

        blacklistByKey.clear();
        for(ContactSingle contact : anonymousList){
            GlobalPlayerId playerId = contact == null ? null : contact.playerId;
            if (playerId != null && contact.type == X5FriendType.FT_GlobalFrined.ordinal() && contact.globalType == X5GlobalFriendInfoType.GFIT_Anonymous_Blacklist.ordinal()) {
                ContactSingle cloneContact = contact.copy();
                cloneContact.anonymous = true;
                blacklistByKey.put(blacklistKey(playerId), cloneContact);
            }
        }

        for(ContactSingle contact : friendList){
            GlobalPlayerId playerId = contact == null ? null : contact.playerId;
            if (playerId != null && contact.type == X5FriendType.FT_Blacklist.ordinal()) {
                blacklistByKey.put(blacklistKey(playerId), contact.copy());
            }
        }

        for(ContactSingle contact : globalList){
            GlobalPlayerId playerId = contact == null ? null : contact.playerId;
            if (playerId != null && contact.type == X5FriendType.FT_GlobalFrined.ordinal() && contact.globalType == X5GlobalFriendInfoType.GFIT_Blacklist.ordinal()) {
                blacklistByKey.put(blacklistKey(playerId), contact.copy());
            }
        }
    }

    /** The parts are joined with a "|" separator. Account "ab", pstid 12 and zoneid 3 give the key "ab|12|3". */
    private static String blacklistKey(GlobalPlayerId playerId) {
        return String.format(Locale.getDefault(), "%s|%s|%s", playerId.account, playerId.pstid, playerId.zoneid);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactItemHolder holder, int position) {
        // The last row gets both line flags set to true, and every other row gets both set to
        // false.
        SocialContactItem item = items.get(position);
        holder.bind(item, position, context);
        holder.updateLineVisibility(position == getItemCount() - 1, position == getItemCount() - 1);
    }

    @NonNull
    @Override
    public ContactItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ContactItemHolder.create(viewType, inflater, parent, listener);
    }

    /**
     * Same as rebuildItems, for callers outside the adapter.
     */
    public void refresh() {
        rebuildItems();
    }

    /**
     * Replaces the contacts of the panel at this index of sections, which must be in range. It
     * does not rebuild rows, so refresh must follow for the change to show.
     */
    public void updateSectionItems(int position, List<ContactSingle> contacts) {
        sections.get(position).getContacts().clear();
        sections.get(position).setContacts(contacts);
    }

    /**
     * Splits one response map into the per-category lists and then rebuilds the rows once. A null
     * map changes nothing. Null entries are removed in place from the caller's Global, Anonymous,
     * Group, Guild, Glover and Card lists.
     */
    public final void applyContacts(Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> map) {
        if (map == null) {
            return;
        }

        List<ContactSingle> friendList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Friend);
        relationContacts.clear();
        if(friendList != null) {
            for (ContactSingle contact : friendList) {
                // Only FT_Relation entries from the Friend list go into the friend section. Friend
                // blacklist entries reach the blacklist through indexBlacklist instead.
                if (contact == null || contact.type != X5FriendType.FT_Relation.ordinal()) {
                    continue;
                }

                relationContacts.add(contact);
            }
        }

        // Runs before the null removal on the Global and Anonymous lists, which is why
        // indexBlacklist checks for null contacts itself.
        indexBlacklist(map);

        List<ContactSingle> globalList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Global);
        globalContacts.clear();
        if(globalList != null){
            globalList.removeAll(Collections.singleton(null));
            for(ContactSingle contact : globalList){
                // Since && binds tighter than ||, a contact is skipped if it is FT_Blacklist, or
                // if it is a global friend marked GFIT_Blacklist. This matches the entries
                // indexBlacklist puts in the blacklist.
                if(contact.type == X5FriendType.FT_Blacklist.ordinal() || contact.type == X5FriendType.FT_GlobalFrined.ordinal() && contact.globalType == X5GlobalFriendInfoType.GFIT_Blacklist.ordinal()){
                    continue;
                }

                globalContacts.add(contact);
            }
        }

        List<ContactSingle> anonymousList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Anonymous);
        anonymousContacts.clear();
        if(anonymousList != null){
            anonymousList.removeAll(Collections.singleton(null));
            for(ContactSingle contact : anonymousList){
                // Anonymous-blacklist entries are left out here and shown in the blacklist section
                // instead.
                if(contact.type == X5FriendType.FT_GlobalFrined.ordinal() && contact.globalType == X5GlobalFriendInfoType.GFIT_Anonymous_Blacklist.ordinal()) {
                    continue;
                }

                anonymousContacts.add(contact);
            }
        }

        List<ContactSingle> groupList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Group);
        groupContacts.clear();
        if(groupList != null) {
            groupList.removeAll(Collections.singleton(null));
            groupContacts.addAll(groupList);
        }

        List<ContactSingle> guildList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Guild);
        guildContacts.clear();
        if(guildList != null) {
            guildList.removeAll(Collections.singleton(null));
            guildContacts.addAll(guildList);
        }

        List<ContactSingle> gloverList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Glover);
        gloverContacts.clear();
        if(gloverList != null) {
            gloverList.removeAll(Collections.singleton(null));
            gloverContacts.addAll(gloverList);
        }

        List<ContactSingle> cardList = map.get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Card);
        cardContacts.clear();
        if(cardList != null) {
            cardList.removeAll(Collections.singleton(null));
            cardContacts.addAll(cardList);
        }

        rebuildItems();
    }

    /**
     * Does not rebuild, so the new value takes effect on the next rebuildItems.
     */
    public void setHideExtras(boolean hide) {
        this.hideExtras = hide;
    }

    /**
     * Builds one panel per group, each with its own new category object, dropping blacklisted
     * contacts with the same rule as applyContacts. Clearing sectionMap unregisters the X51
     * category lists, so afterwards addSection emits only title rows and requestOnlinePrivacy
     * sends nothing. A null argument leaves everything unchanged.
     */
    public final void setSections(List<CozeContactGroup> panels){
        if(panels == null){
            return;
        }

        sectionMap.clear();
        sections.clear();
        for(CozeContactGroup group : panels){
            sectionSources.clear();
            sectionSources.add(group);
            CozeContactPanel panel = new CozeContactPanel();

            SocialContactItem.SocialContactCategory uiType = new SocialContactItem.SocialContactCategory(group.getUiType(), group.getTitle(), false);

            List<ContactSingle> contactList = group.getContacts();
            List<ContactSingle> visibleContacts = new ArrayList<>();
            if(contactList != null){
                // Removes nulls from the group's own list before filtering it for the panel.
                contactList.removeAll(Collections.singleton(null));

                for(ContactSingle contact : contactList){
                    if(contact.type == X5FriendType.FT_Blacklist.ordinal() || contact.type == X5FriendType.FT_GlobalFrined.ordinal() && contact.globalType == X5GlobalFriendInfoType.GFIT_Blacklist.ordinal()){
                        continue;
                    }

                    visibleContacts.add(contact);
                }
            }

            panel.setUiType(uiType);
            panel.setTitle(group.getTitle());
            // The panel's counts come from the group's count and total, not from the filtered
            // contact list.
            panel.setOnlineCount(group.getCount());
            panel.setTotalCount(group.getTotal());
            panel.setContacts(visibleContacts);
            sections.add(panel);
        }

        rebuildItems();
    }

    /**
     * Removes nulls from the caller's list in place and then copies the remaining entries.
     */
    public void setPinnedContacts(List<ContactSingle> pinned) {
        pinnedContacts.clear();
        if(pinned != null) {
            pinned.removeAll(Collections.singleton(null));
            pinnedContacts.addAll(pinned);
        }
        rebuildItems();
    }

    /**
     * Afterwards cards holds exactly one new PlayerInfoData, so the player-info section shows one
     * card row when expanded.
     */
    public final void setCards(List<PlayerInfoData> cardList){
        cards.clear();

        PlayerInfoData card = new PlayerInfoData();
        cards.add(card);
        rebuildItems();
    }

    /**
     * Stores the caller's map by reference, so its keys must be pstid strings for addSection to
     * find them.
     */
    public void setOnlineStatusMap(HashMap<String, X5X51RoleOnlineModel> onlineStatusMap) {
        this.onlineStatusMap = onlineStatusMap;
        rebuildItems();
    }

    /**
     * The holders use these callbacks for clicks and image loading. The adapter itself calls
     * getGameid to choose the build path, and getZoneId, getLoverId and getGlobalLoverId to sort
     * contacts.
     */
    public interface ContactsAdapterListener{
        void onSectionToggle(SocialContactItem.SocialContactCategory uiType);
        void onEmptyClick();
        void onContactLongPress(ContactSingle contact);
        void onContactSelected(ContactSingle contact);
        void loadRoleAvatar(ImageView imageView, GlobalPlayerId pid, int width, int height);
        void onMessageGroupClick(X5MessageGroupView view);
        void loadAvatar(ImageView imageView, String url, int placeholder);
        void onSearchClick();
        void onAddFriendClick();
        CozeChatUiInfoRes getChatUIRes();
        void onCardIdChanged(String cardId);
        String getCardId();
        boolean getIsCollectCard();
        void loadCardImage(ImageView imageView, String url, int placeholder);
        void onContactMenu(ContactSingle contact);
        void onLoadMore();
        boolean isLoading();
        boolean isPrivacyLocked();
        void onRefreshRequested();
        List<SocialContactItem> getData();
        int getGameid();
        HashMap<String, X5X51RoleOnlineModel> getX51OnlineMap();
        int getZoneId();
        long getLoverId();
        long getGlobalLoverId();
    }
}
