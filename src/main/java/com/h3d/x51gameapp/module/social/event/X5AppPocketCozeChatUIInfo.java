/*
 * Holds the UI state of one chat session: session id and name, member ids, title, image URLs,
 * remark, and the muted, pinned and do-not-disturb flags. It also keeps a list of chat items keyed
 * by id. ChatItem carries an id, a flag and text, and CozeTargetStamp pairs a player id with its
 * creation time in seconds. addOrUpdateChatItem merges a single item into the list, creating the
 * list when it is still null.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

import java.util.ArrayList;

public class X5AppPocketCozeChatUIInfo
{
    @FieldIndex(1)
    public ArrayList<ChatItem>   chatItems;
    @FieldIndex(2)
    public ServerInfo            ownerType;
    @FieldIndex(3)
    public String                sessionId;
    @FieldIndex(4)
    public String                sessionName;
    @FieldIndex(5)
    public ArrayList<Integer>    memberIds;
    @FieldIndex(6)
    public boolean               muted;
    @FieldIndex(7)
    public String                title;
    @FieldIndex(8)
    public String                avatarUrl;
    @FieldIndex(9)
    public String                iconUrl;
    @FieldIndex(10)
    public boolean               pinned;
    @FieldIndex(11)
    public boolean               doNotDisturb;
    @FieldIndex(12)
    public String                remark;

    public enum ModuleType
    {
        MT_Guild, // 军团
        MT_Group, // 小组
        ;
    }
    public static class ChatItem
    {
        public ChatItem()
        {

        }

        public ChatItem(int id, boolean flag, String text)
        {
            this.id   = id;
            this.flag = flag;
            this.text = text;
        }
        @FieldIndex(1)
        public int                      id;
        @FieldIndex(2)
        public boolean                  flag;
        @FieldIndex(3)
        public String                   text;
    }

    public static class CozeTargetStamp
    {
        public CozeTargetStamp()
        {}
        public CozeTargetStamp(GlobalPlayerId id)
        {
            this.target = id;
            // Whole seconds since the Unix epoch, cast to int; for example, 1700000000123 ms
            // becomes 1700000000.
            this.timestamp = (int)(System.currentTimeMillis()/1000);
        }
        @FieldIndex(1)
        public GlobalPlayerId target;
        @FieldIndex(2)
        public int            timestamp;
    }
    /**
     * A null argument is ignored. Every stored item with the same id has the new flag and text
     * copied into it, and the passed object itself is not stored. Only when no id matches is the
     * passed object appended, so later changes to it then show in the list.
     */
    public void addOrUpdateChatItem(ChatItem chatItem)
    {
        if (chatItem == null)
        {
            return;
        }

        if (chatItems == null)
        {
            chatItems = new ArrayList<ChatItem>();
        }
        
        boolean dup = false;
        for (ChatItem item : chatItems)
        {
            // Skips null entries so they neither match nor throw on the id read.
            if (item == null)
            {
                continue;
            }
        	
            // There is no break after a match, so if the list already holds several items with
            // this id, all of them are updated.
            if (item.id == chatItem.id)
            {
                item.flag = chatItem.flag;
                item.text = chatItem.text;
                dup = true;
            }
        }
        if (dup == false)
        {
            chatItems.add(chatItem);
        }
    }
}
