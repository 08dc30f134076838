/*
 * Queues gift messages built from karaoke sync events and shows them in two stacked slots, each
 * slot holding one gift at a time. An event is turned into a MenuItem in a posted task and put
 * into either an urgent list or a capped normal list. refreshBoard then fills whichever slot is
 * free, always taking from the urgent list first. Each slot runs its own slide-in, hold and fade,
 * then calls back through hideListener, which frees the slot and refills it from the lists.
 * initViews must run after inflation, so the slots and their tags exist before any gift arrives.
 */
package com.h3d.x51gameapp.ui.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.tencent.qqxwandroid.R;

import app.model.MenuItem;

import java.util.ArrayList;

import app.karaoke.message.GameStartResult;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.KaraokeSyncEvent;
import app.karaoke.message.MatchPlayerRank;
import round.SingRoundListener;

/**
 * 礼物榜单UI，上下两个条目轮流显示礼物消息
 */
public class X5GiftBaseBoard extends RelativeLayout implements SingRoundListener {
    public static final String TAG = "X5GiftBaseBoard";

    /**
     * Caps only the normal list: once it holds 100 entries, adding another drops the oldest, so
     * the size stays at 100. The urgent list has no cap.
     */
    public static final int MAX_QUEUE_SIZE = 100; //普通礼物最大缓存数量

    /**
     * 上下角标
     */
    public final int upIndex = 0;
    /**
     * These match the tags that initViews gives the two slots, so the tag passed back in a slot's
     * callback says which slot finished.
     */
    public final int downIndex = 1;
    public String tag = ""; //界面标志

    public Context context;

    /**
     * Both lists are first-in-first-out: index 0 is shown next, and an entry leaves its list only
     * when it is handed to a slot.
     */
    public ArrayList<MenuItem> priorityGifts  = new ArrayList<>();//加急礼物队列
    public ArrayList<MenuItem> normalGifts = new ArrayList<>();//普通礼物队列
    public X5GiftBaseBoardItem upItem;  //上
    public X5GiftBaseBoardItem downItem;//下 存放子View
    public LayoutInflater inflater;
    public View rootView;

    public FenreLixInterface fenreLixManager; //唱歌匹配管理器

    /**
     * 两个子条目项的动画结束监听
     */
    public X5GiftBaseBoardItem.HideAnimationCompleteListener hideListener = new X5GiftBaseBoardItem.HideAnimationCompleteListener() {
        // Both slots share this one listener and are told apart only by the tag they pass in.
        @Override
        public boolean onHideAnimationComplete(int boardItemTag, boolean handleGiftToggle) {
            return X5GiftBaseBoard.this.onItemHideComplete(boardItemTag, handleGiftToggle);
        }
    };

    /**
     * 显示礼物的动画中，在下View
     */
    public final void showNextDownItem() {
        // A slot is refilled only when it is not occupied, and it stays occupied through its fade
        // until resetState. The head gift is peeked, removed from its list, then shown.
        if (downItem == null || !downItem.isOccupied()) { //为空
            MenuItem extGift = getNextGiftData();
            if (extGift != null) {
                removeGift(extGift);
                downItem.showSingle(extGift);
            }
        }
    }

    /**
     * 显示上下部分
     */
    public final void showNextItems() {
        // The down slot is filled first, so with one gift queued and both slots free, the lower
        // slot gets it.
        showNextDownItem();
        showNextUpItem();
    }

    /**
     * 显示上礼物的Animation,上View
     */
    public final void showNextUpItem() {
        if (upItem == null || !upItem.isOccupied()) {
            MenuItem extGift = getNextGiftData();
            if (extGift != null) {
                removeGift(extGift);
                upItem.showSingle(extGift);
            }
        }
    }

    /**
     * There are two callers. With handleGiftToggle false, the slot's fetch timer fires 200 ms
     * after its slide-in: nothing is freed and only the refresh runs, so the other slot can fill.
     * With true, the hide animation has ended: that slot's flags are reset first so the refresh
     * can reuse it. When both lists are empty, the freed slot stays idle until the next addGift.
     * The method returns false in every case.
     */
    public final boolean onItemHideComplete(int boardItemTag, boolean handleGiftToggle) {
        boolean keepTag = false;

        if (getShowGiftListTotalSize() == 0) { //没有了
            if (handleGiftToggle) {
                if (boardItemTag == upIndex) {
                    upItem.resetState();
                } else {
                    downItem.resetState();
                }
            }
        } else { //有
            if (handleGiftToggle) {
                if (boardItemTag == upIndex) {
                    upItem.resetState();
                } else {
                    downItem.resetState();
                }
            }
            refreshBoard();
        }
        return keepTag;
    }

    /**
     * 检测是否需要刷新榜单列表
     */
    public final void refreshBoard() {
        // Nothing is queued, so both slots keep their current state.
        if (getNextGiftData() == null) {
            return;
        }
        showNextItems();
    }

    /**
     * 找到下一档要显示的礼物消息，返回即将显示的结果
     */
    private MenuItem getNextGiftData() {
        // This only peeks; removal happens in removeGift once a slot accepts the gift.
        if (priorityGifts != null && !priorityGifts.isEmpty()) {
            return priorityGifts.get(0);
        }
        if (normalGifts != null && !normalGifts.isEmpty()) {
            return normalGifts.get(0);
        }
        return null;
    }

    /**
     * 获取保存的礼物总数
     */
    private int getShowGiftListTotalSize() {
        int extCount = priorityGifts.size();
        int normalCount = normalGifts.size();
        return extCount + normalCount;
    }

    public X5GiftBaseBoard(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout, this, true);
        initViews();
    }

    public X5GiftBaseBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout, this, true);
        initViews();
    }

    public X5GiftBaseBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout, this, true);
        initViews();
    }

    /**
     * 清楚所有礼物
     */
    public void clearGifts() {
        if (priorityGifts != null) {
            priorityGifts.clear();
        }

        if (normalGifts != null) {
            normalGifts.clear();
        }
    }
    /**
     * 显示礼物
     */
    @Override
    public void onSyncEvent(KaraokeSyncEvent event) {
        showGift(event);
    }

    public void showGift(final KaraokeSyncEvent syncEvent) {
        // The lookup and queueing run in a task posted with a 1 ms delay, not inside the event
        // callback itself.
        MainThreadPoster.getInstance().postDelayed(1, new Runnable() {
            @Override
            public void run() {
                // The room data supplies the gift catalogue; the matching config is the one whose
                // itemId equals the event's score.
                GameStartResult result = fenreLixManager.getRoomData();
                ArrayList<ItemConfigInfo> itemConfigInfos = result.matchInfo.gifts;
                if (itemConfigInfos != null && itemConfigInfos.size() > 0) {
                    // The loop never breaks, so if several configs share the id, the last one
                    // wins. With no match, name and icon stay null and the gift is still queued.
                    String itemName = null;
                    String icon = null;
                    //index 从0开始
                    for (int index = 0; index < itemConfigInfos.size(); index++) {
                        //相等
                        if (itemConfigInfos.get(index).itemId == syncEvent.score) {
                            itemName = itemConfigInfos.get(index).name;
                            icon = itemConfigInfos.get(index).icon;
                        }
                    }
                    MatchPlayerRank sender = fenreLixManager.getPlayerOrNull(syncEvent.playerId);
                    MatchPlayerRank receiver = fenreLixManager.getPlayerOrNull(syncEvent.partnerId);
                    // If either player is unknown, the event is dropped and nothing is queued.
                    if (sender == null || receiver == null) {
                        return;
                    }
                    // Fields are reused: name holds the sender nick, description the receiver
                    // nick, title the gift name, icon the icon key, and timestamp the sender's
                    // player id, which the slot uses to look up the avatar. url holds the base
                    // that the slot puts in front of the icon key.
                    MenuItem selGiftData = new MenuItem();
                    //用户名
                    selGiftData.setName(sender.nickname);
                    //被赠送
                    selGiftData.setDescription(receiver.nickname);
                    //礼物
                    selGiftData.setTitle(itemName);
                    selGiftData.setIcon(icon);
                    //发送者的ID
                    selGiftData.setTimestamp(syncEvent.playerId);
                    //图片拼接地址
                    selGiftData.setUrl(result.matchInfo.iconBaseUrl);
                    //设置礼物
                    addGift(false, selGiftData);
                }
            }
        });
    }
    /**
     * 添加送礼的排队队列
     */
    public void addGift(boolean priority, MenuItem gift) {
        // The gift is queued and the board refreshed, so it appears at once if a slot is free, or
        // else when a slot finishes.
        insertGift(gift);
        refreshBoard();
    }

    /**
     * 根据特效类型插入指定的队列————将礼物信息存放在队列中
     */
    public final void insertGift(MenuItem gift) {
        // The list is chosen by gift.isEnabled(). removeGift applies the same test, so the flag
        // must not change while the gift is queued, or removal searches the wrong list.
        if (gift.isEnabled()) {//加急礼物队列
            priorityGifts.add(gift);
        } else {//普通礼物队列
            addNormalGift(gift);
        }
    }

    /**
     * 添加普通礼物队列
     */
    public final void addNormalGift(MenuItem gift) {
        // For example, at size 100 the entry at index 0 is removed, then the new gift is appended
        // at index 99.
        if (normalGifts.size() >= MAX_QUEUE_SIZE) {
            normalGifts.remove(0);
        }
        normalGifts.add(gift);
    }

    public final void initViews(){
        // The slots are looked up in rootView, so this must follow inflation. Tags 0 and 1 equal
        // upIndex and downIndex, which onItemHideComplete compares against.
        fenreLixManager = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        upItem = (X5GiftBaseBoardItem) rootView.findViewById(R.id.gbbi_up);
        downItem = (X5GiftBaseBoardItem) rootView.findViewById(R.id.gbbi_down);
        upItem.setHideAnimationCompleteListener(hideListener);
        downItem.setHideAnimationCompleteListener(hideListener);
        upItem.setItemTag(0);
        downItem.setItemTag(1);
    }

    public final void removeGift(MenuItem gift) {
        // remove(Object) drops the first element equal to gift, which for the head taken in
        // showNext* is that same entry.
        if (gift.isEnabled()) {
            if (priorityGifts != null && priorityGifts.size() > 0) {
                priorityGifts.remove(gift);
            }
        } else {
            if (normalGifts != null && normalGifts.size() > 0) {
                normalGifts.remove(gift);
            }
        }
    }
    /**
     * The tag is passed to both slots as their uiTag, which they hand to the avatar and icon
     * loaders.
     */
    public void setTag(String tag) {
        upItem.setUITag(tag);
        downItem.setUITag(tag);
    }
}
