/*
 * Turns six categorized contact lists into one flat RecyclerView list of section headers, each
 * followed by its contacts. updateContacts fills the per-category lists from a map keyed by UI
 * type, filtering some entries out, then rebuildItems walks the categories in a fixed order. For
 * each one, addSection appends a header row, then the sorted online contacts, then the offline
 * ones. The category objects carry the enabled flag and the online and total counts, so they are
 * state shared with whatever reads them. The listener supplies the zone and ids the sort ranks
 * first, and it is handed to every created view holder.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GlobalFriendInfoType;
import com.h3d.x51gameapp.module.social.event.X5PurpleStarStatus;
import com.h3d.x51gameapp.utils.LogUtils;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListAdapter extends RecyclerView.Adapter<ContactItemHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Flat display list indexed by adapter position; each entry is either a category header or a
     * contact row, as built by addSection.
     */
    public final List<SocialContactItem> items = new ArrayList<>();
    public final List<ContactSingle> friendSection = new ArrayList<>();
    public final List<ContactSingle> globalSection = new ArrayList<>();
    public final List<ContactSingle> groupSection = new ArrayList<>();
    public final List<ContactSingle> guildSection = new ArrayList<>();
    public final List<ContactSingle> gloverSection = new ArrayList<>();
    public final List<ContactSingle> cardSection = new ArrayList<>();
    /**
     * Lets addSection find a category's contacts from the category alone; a category with no entry
     * here gets only a header row.
     */
    public final Map<SocialContactItem.SocialContactCategory, Collection<ContactSingle>> sectionMap = new HashMap<>();
    public ContactsAdapter.ContactsAdapterListener listener;

    public ContactListAdapter(Context context, ContactsAdapter.ContactsAdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.sectionMap.put(SocialContactItem.SocialContactCategory.FRIEND, this.friendSection);
        this.sectionMap.put(SocialContactItem.SocialContactCategory.GLOBAL, this.globalSection);
        this.sectionMap.put(SocialContactItem.SocialContactCategory.GROUP, this.groupSection);
        this.sectionMap.put(SocialContactItem.SocialContactCategory.GUILD, this.guildSection);
        this.sectionMap.put(SocialContactItem.SocialContactCategory.GLOVER, this.gloverSection);
        this.sectionMap.put(SocialContactItem.SocialContactCategory.CARD, this.cardSection);
    }

    /**
     * Sorts contacts in this order: same zone as the user first; then entries not marked
     * PSS_PurpleStarFriend before those that are, and likewise for PSS_PurpleStarPlayer; then a
     * pstid equal to getLoverId(), then a tguid equal to getGlobalLoverId(); then higher amity;
     * then nick ascending ignoring case, with empty nicks last. Pairs involving a null contact or
     * playerId compare equal.
     */
    public final Comparator<ContactSingle> contactComparator = new Comparator<ContactSingle>() {
        public int compare(ContactSingle o1, ContactSingle o2) {
            if (o1 == null || o2 == null || o1.playerId == null || o2.playerId == null) {
                return 0;
            }
            // With no listener, all three reference values are 0, so contacts whose ids are 0 win
            // those rules.
            long userZoneId = listener != null ? listener.getZoneId() : 0;
            long userPstid = listener != null ? listener.getLoverId() : 0;
            long userGlobalTguid = listener != null ? listener.getGlobalLoverId() : 0;
            if (o1.playerId.zoneid == userZoneId && ! (o2.playerId.zoneid == userZoneId)) {
                return -1;
            }
            if (! (o1.playerId.zoneid == userZoneId) && o2.playerId.zoneid == userZoneId) {
                return 1;
            }
            if (o1.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                return 1;
            }
            if (o1.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                return -1;
            }
            if (o1.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                return 1;
            }
            if (o1.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                return -1;
            }
            if (o1.playerId.pstid == userPstid && !(o2.playerId.pstid == userPstid)) {
                return -1;
            }
            if (!(o1.playerId.pstid == userPstid) && o2.playerId.pstid == userPstid) {
                return 1;
            }
            if (o1.tguid == userGlobalTguid && !(o2.tguid == userGlobalTguid)) {
                return -1;
            }
            if (!(o1.tguid == userGlobalTguid) && o2.tguid == userGlobalTguid) {
                return 1;
            }
            if (o1.amity != o2.amity) {
                LogUtils.d("红包友好度", "m_amity1="+o1.amity+"o2.m_amity="+o2.amity);
                // Higher amity comes first: o1 at 80 against o2 at 30 returns -1, placing o1
                // ahead.
                return o2.amity > o1.amity ? 1 : -1;
            }
            if (!TextUtils.isEmpty(o1.nick) && !TextUtils.isEmpty(o2.nick)) {
                return o1.nick.compareToIgnoreCase(o2.nick);
            }
            if (TextUtils.isEmpty(o1.nick) && !TextUtils.isEmpty(o2.nick)) {
                return 1;
            }
            if (!TextUtils.isEmpty(o1.nick) && TextUtils.isEmpty(o2.nick)) {
                return -1;
            }
            return 0;
        }
    };

    public List<SocialContactItem> getData() {
        return items;
    }

    @NonNull
    @Override
    public ContactItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ContactItemHolder.create(viewType, inflater, parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactItemHolder holder, int position) {
        holder.bind(items.get(position), position, context);
        // The top divider shows on the last row, or where the next row has a different view type.
        // The last-row test runs first, so getItemViewType is never asked for a position past the
        // end. Position 0 gets a top divider only when it is also the last row.
        boolean topDivider = ((position == (getItemCount() - 1))) || (position > 0 && getItemViewType(position) != getItemViewType(position + 1));
        boolean botDivider = (position == (getItemCount() - 1));
        holder.updateLineVisibility(topDivider, botDivider);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        SocialContactItem item = items.get(pos);
        // A null row yields -1, and that value reaches ContactItemHolder.create as the view type.
        return item != null ? item.itemType : -1;
    }

    public void refresh() {
        rebuildItems();
    }

    /**
     * Appends one category's header, and its contacts only if the category is enabled, then stores
     * the online and total counts on the category. The counts are set even for a disabled
     * category. A null category adds nothing.
     */
    public final void addSection(SocialContactItem.SocialContactCategory category) {
        if (category == null) {
            return;
        }

        // Counts are zeroed first, so a category without a source list ends with 0 and 0 rather
        // than the values from the previous build.
        category.setCounts(0, 0);
        items.add(new SocialContactItem(category));

        Collection<ContactSingle> section = sectionMap.get(category);
        if (section == null) {
            return;
        }

        // The sort works on a copy, so the source list keeps its order. Collections.sort is
        // stable, so each half of the split stays in comparator order.
        List<ContactSingle> all = new ArrayList<>(section);
        Collections.sort(all, contactComparator);
        // 将好友列表分为上下线
        List<ContactSingle> online = new ArrayList<>();
        List<ContactSingle> offline = new ArrayList<>();
        for (ContactSingle contact : all) {
            if (contact == null) {
                continue;
            }

            // Any state above CPOS_Offline's ordinal counts as online. For example, 3 online and 5
            // offline give rows for the 3 online and then the 5 offline, and counts of 3 and 8.
            if (contact.onlineState > X5CozePlayerOnlineState.CPOS_Offline.ordinal()) {
                online.add(contact);
            } else {
                offline.add(contact);
            }
        }

        // add the contacts
        if (category.enabled) {
            // Contact rows carry the same category object as their header row.
            for (ContactSingle contact : online) {
                items.add(new SocialContactItem(category, contact, true));
            }
            for (ContactSingle contact : offline) {
                items.add(new SocialContactItem(category, contact, true));
            }
        }

        category.setCounts(online.size(), online.size() + offline.size());
    }

    public final void rebuildItems() {
        // rebuild all
        items.clear();
        // These calls fix the section order on screen; a single notifyDataSetChanged follows once
        // every section is built.
        addSection(SocialContactItem.SocialContactCategory.FRIEND);
        addSection(SocialContactItem.SocialContactCategory.GLOBAL);
        addSection(SocialContactItem.SocialContactCategory.GROUP);
        addSection(SocialContactItem.SocialContactCategory.GUILD);
        addSection(SocialContactItem.SocialContactCategory.GLOVER);
        addSection(SocialContactItem.SocialContactCategory.CARD);
        notifyDataSetChanged();
    }

    /**
     * Empties the six source lists and resets every category through resetAll, but leaves items
     * untouched; the rows change only when rebuildItems runs again.
     */
    public void clear() {
        SocialContactItem.SocialContactCategory.resetAll();
        friendSection.clear();
        globalSection.clear();
        groupSection.clear();
        guildSection.clear();
        gloverSection.clear();
        cardSection.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces each source list from the map entry for its UI type, clearing the list even when
     * the entry is missing, and then rebuilds the rows. A null map changes nothing.
     */
    public final void updateContacts(final Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> x5LocalContactsMap) {
        if (x5LocalContactsMap == null) {
            return;
        }

        List<ContactSingle> contacts = x5LocalContactsMap.get(X5ContactUiType.Friend);
        friendSection.clear();
        if (contacts != null) {
            for (ContactSingle x : contacts) {
                if (x == null) {
                    continue;
                }

                // Only FT_Relation entries count as friends; any other type in the Friend list is
                // skipped.
                if (x.type != X5FriendType.FT_Relation.ordinal()) {
                    continue;
                }
                friendSection.add(x);
            }
        }

        contacts = x5LocalContactsMap.get(X5ContactUiType.Global);
        globalSection.clear();
        if (contacts != null) {
            // removeAll strips nulls from the caller's own list rather than a copy, so the map
            // passed in is changed as well.
            contacts.removeAll(Collections.singleton(null));
        }
        if (contacts != null) {
            for (ContactSingle x : contacts) {
                // Drops an entry whose type is FT_Blacklist, or whose type is FT_GlobalFrined with
                // a globalType of GFIT_Blacklist.
                if (x.type == X5FriendType.FT_Blacklist.ordinal() || (x.type == X5FriendType.FT_GlobalFrined.ordinal() && x.globalType == X5GlobalFriendInfoType.GFIT_Blacklist.ordinal())) {
                    continue;
                }
                globalSection.add(x);
            }
        }

        contacts = x5LocalContactsMap.get(X5ContactUiType.Group);
        groupSection.clear();
        // The remaining four categories take every non-null entry without further filtering.
        if (contacts != null) {
            contacts.removeAll(Collections.singleton(null));
            groupSection.addAll(contacts);
        }

        contacts = x5LocalContactsMap.get(X5ContactUiType.Guild);
        guildSection.clear();
        if (contacts != null) {
            contacts.removeAll(Collections.singleton(null));
            guildSection.addAll(contacts);
        }

        contacts = x5LocalContactsMap.get(X5ContactUiType.Glover);
        gloverSection.clear();
        if (contacts != null) {
            contacts.removeAll(Collections.singleton(null));
            gloverSection.addAll(contacts);
        }

        contacts = x5LocalContactsMap.get(X5ContactUiType.Card);
        cardSection.clear();
        if (contacts != null) {
            contacts.removeAll(Collections.singleton(null));
            cardSection.addAll(contacts);
        }

        rebuildItems();
    }
}
