/*
 * Shows a chat message list inside a pull-to-refresh layout, using a reversed vertical
 * RecyclerView that places item 0 at the bottom. init must run first: it inflates the content, and
 * initViews then finds the refresh layout and list, attaches a tap detector, enables pull-down and
 * builds the MsgListAdapter. Methods that touch recyclerView, refreshLayout or layoutManager
 * before that point throw. Item events from the adapter arrive in msgEventListener and are
 * forwarded to the optional MsgListCallback, as are scroll, layout and refresh events. cozeType
 * decides which pulls are allowed, where a pull-down refresh is routed and which long presses are
 * passed on.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.strangerhint.SocialMsgViewHolder;
import chat.MsgListAdapter;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.List;

public class X5SocialModuleMsgListView extends FrameLayout {

    public Context context;
    public X5PullToRefreshLayout refreshLayout;
    public X5PullToRefreshRecycleView recyclerView;
    public ViewGroup contentLayout;
    public LinearLayoutManager layoutManager = null;
    public MsgListCallback callback = null;
    /**
     * Set by updateScrollState while scrolling and cleared when an empty list replaces the
     * contents. It is reported to the callback when scrolling goes idle.
     */
    public boolean atBottom;
    /**
     * Set true by the first global layout after setupAdapter, and no code here resets it. Until
     * then, scrolling does not update maxVisiblePosition.
     */
    public boolean layoutReady = false;
    public MsgListAdapter msgAdapter;
    public List<X5SocialMsgInfo> msgList = null;
    /**
     * Running maximum of the last visible adapter position. Nothing here lowers it, so it records
     * the furthest position ever shown.
     */
    public int maxVisiblePosition = 0;
    public ViewGroup parentGroup;
    public X51AppCozeType cozeType;
    public String belongUIName = "";
    public final String tag = "X5SocialModuleMsgListView";

    public X5SocialModuleMsgListView(Context context) {
        this(context, null);
    }

    public X5SocialModuleMsgListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialModuleMsgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void setBelongUIName(String belongUIName) {
        this.belongUIName = belongUIName;
    }

    public interface MsgListCallback {
        void onLoadHistory();

        void onMsgItemClicked(X5SocialMsgInfo msgInfo);

        void onResendMsg(X5SocialMsgInfo msgInfo);

        void onLinkClicked(String user, String token, String clickedContent);

        void onAvatarClick(List<X5SocialMsgInfo> msgInfoList, int position);

        void onScrollStart();

        void onScrollIdle(boolean atBottom);

        void onScrolled();

        void onBlankAreaTap();

        void onLayoutReady();

        void onRefreshRequest(boolean isPullDown);

        void onPullDownChanged(boolean isPulling);

        void onMsgLongPress(float x, float y, int position, List<X5SocialMsgInfo> msgInfoList, int itemPosition);
    }

    public void notifyAdapterIndex(int index) {
        if (msgAdapter != null) {
            msgAdapter.refreshProgress(index);
        }
    }

    public void updateMsgList(List<X5SocialMsgInfo> list, boolean canPullDown) {
        applyMsgList(list, canPullDown);
    }

    /**
     * Hall types turn pull-down off and remove the refresh listener entirely. Private community
     * chat allows pull-down but not pull-up. Any other type only turns pull-down on and leaves
     * pull-up as it was.
     */
    public void applyCozeType(X51AppCozeType cozeType) {
        this.cozeType = cozeType;
        if (cozeType == X51AppCozeType.X51ACT_GameHall ||
                cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            recyclerView.setCanPullDown(false);
            refreshLayout.setOnRefreshListener(null);
        } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            recyclerView.setCanPullDown(true);
            recyclerView.setCanPullUp(false);
        } else {
            recyclerView.setCanPullDown(true);
        }
    }

    /**
     * canPullDown is not used here. The list reference is shared with the adapter, and
     * notifyDataSetChanged redraws every row.
     */
    public final void applyMsgList(List<X5SocialMsgInfo> list, boolean canPullDown) {
        msgList = list;
        msgAdapter.setMessages(list);
        if (msgAdapter != null) {
            msgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Position 0 is the bottom item under the reversed layout, so this places it flush at offset
     * 0.
     */
    public void replaceMsgListAndScrollTop(List<X5SocialMsgInfo> list) {
        applyMsgList(list, false);
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        llm.scrollToPositionWithOffset(0, 0);
    }

    public void replaceMsgListAndFinishRefresh(List<X5SocialMsgInfo> list) {
        // An empty list clears atBottom before the new contents are applied. refreshFinish(0) then
        // ends any pull-to-refresh in progress.
        if (list.size() == 0) {
            atBottom = false;
        }
        applyMsgList(list, false);

        stopRefresh();
    }

    /**
     * Compares the index with the number of attached child views, not with the item count.
     * Example: with 10 children, index 12 does a plain scroll to position 11, while index 4 is
     * aligned at offset 0.
     */
    public void scrollToPositionSafe(int index) {
        if (index >= recyclerView.getChildCount()) {
            recyclerView.scrollToPosition(index - 1);
        } else {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            llm.scrollToPositionWithOffset(index, 0);
        }
    }

    public void setPullEnabled(boolean pullDown, boolean pullUp) {
        recyclerView.setCanPullDown(pullDown);
        recyclerView.setCanPullUp(pullUp);
    }

    /**
     * Swaps in a layout manager that refuses vertical scrolling but keeps the reversed stacking
     * from useLayoutManager. setupAdapter installs a fresh manager, so this call only lasts if
     * made after it.
     */
    public void disableVerticalScroll() {
        useLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Disable vertical scrolling
                return false;
            }
        });
    }

    /**
     * Example: once positions up to 7 have been visible, targets 0 to 7 count as reached and 8
     * does not.
     */
    public boolean isPositionReached(long targetPosition) {
        return maxVisiblePosition >= targetPosition;
    }

    /**
     * Inclusive range check against the visible window, where an empty layout also counts as
     * visible. Example: first 3 and last 8 make target 5 visible and target 9 not.
     */
    public boolean isTargetVisible(long targetPosition) {
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        boolean result = false;
        if ((targetPosition >= firstVisiblePosition && targetPosition <= lastVisiblePosition)
                || layoutManager.getChildCount() == 0) {
            result = true;
        }
        LogUtils.d("X5SocialModuleMsgListView", "(targetPositionIsVisible) targetPosition:" + targetPosition
                + "_firstVisiblePosition:" + firstVisiblePosition
                + "_lastVisiblePosition:" + lastVisiblePosition
                + "_flag:" + result);
        return result;
    }

    public final void updateMaxVisibleItem() {
        maxVisiblePosition = Math.max(maxVisiblePosition, layoutManager.findLastVisibleItemPosition());
    }


    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutReady) {
                updateMaxVisibleItem();
            }
            // RecyclerView also reports onScrolled with dy 0 after layout, so the dy check limits
            // the callback's onScrolled to real vertical movement.
            if (callback != null && dy != 0) {
                callback.onScrolled();
            }

            updateScrollState(dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // onScrollStart fires on every state change, including the change to idle, so an idle
            // transition produces both callbacks in that order.
            if (callback != null) {
                callback.onScrollStart();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && callback != null) {
                callback.onScrollIdle(atBottom);
            }
        }
    };

    public X5PullToRefreshLayout.OnRefreshListener refreshListener
            = new X5PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(X5PullToRefreshLayout pullToRefreshLayout) {
            LogUtils.d(tag, "(mOnRefreshListener)(onRefresh) ");
            // Private community chat reports the pull as a pull-down state change, and the two
            // private types ask for a refresh. Every other type asks the callback to load history.
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (callback != null) {
                    callback.onPullDownChanged(true);
                }
            } else if (cozeType == X51AppCozeType.X52ACT_Private ||
                    cozeType == X51AppCozeType.X5MOBILE_Private) {
                if (callback != null) {
                    callback.onRefreshRequest(true);
                }
            } else {
                notifyLoadHistory();
            }
        }


        @Override
        public void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout) {
        }
    };

    public List<X5SocialMsgInfo> getmMsgLists() {
        return this.msgList;
    }

    /**
     * Adds this view filling the parent and keeps the parent so that detachFromParent can remove
     * it later.
     */
    public void attachToParent(ViewGroup parent) {
        LogUtils.d(tag, "(attachToParent) ");
        this.parentGroup = parent;
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(this, lp);
    }

    /**
     * Uses the view at adapter position 0, which the reversed layout keeps at the bottom edge.
     * atBottom becomes true when that view's bottom sits at least 50 px past the list's height, or
     * when the first visible position is above 0. Example: height 1000 and bottom 1060 give 60, so
     * true. If position 0 is not laid out, only an upward scroll (dy below 0) changes atBottom,
     * setting it true.
     */
    public final void updateScrollState(int dy) {
        int lastPosition = layoutManager.findFirstVisibleItemPosition();
        int recyclerViewHeight = recyclerView.getHeight();

        View item = layoutManager.findViewByPosition(0);
        if (item != null) {
            atBottom = (item.getBottom() - recyclerViewHeight >= 50) ||
                    (lastPosition > 0);
        } else {
            if (dy < 0) {
                atBottom = true;
            }
        }
    }

    /**
     * Also nulls the field, so later calls to refreshScrollListeners, including those from the
     * layout listener, add nothing back.
     */
    public void clearScrollListener() {
        recyclerView.clearOnScrollListeners();
        scrollListener = null;
    }

    /**
     * Keeps the current adapter, which was built with the earlier cozeType, and ends any running
     * refresh.
     */
    public void setTypeAndMsgList(X51AppCozeType cozeType, List<X5SocialMsgInfo> list) {
        this.cozeType = cozeType;
        applyMsgList(list, false);
        stopRefresh();
    }

    /**
     * Rebuilds the adapter with the new cozeType before applying the list. When scrolled is false,
     * it jumps to position 0.
     */
    public void setTypeAndMsgListScrolled(X51AppCozeType cozeType, List<X5SocialMsgInfo> list, boolean scrolled) {
        this.cozeType = cozeType;
        setupAdapter();
        applyMsgList(list, scrolled);

        if(!scrolled){
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            llm.scrollToPositionWithOffset(0, 0);
        }
    }

    public int pendingPosition = -1;

    public final void detachFromParent() {
        LogUtils.d(tag, "(detachFromParent) ");
        // Removes the view only while it is still a child of the parent, so repeated calls, or a
        // call before attachToParent, do nothing.
        if (parentGroup != null && parentGroup.indexOfChild(this) != -1) {
            parentGroup.removeView(this);
        }
    }


    /**
     * contentLayout is inflated without attaching and then added, and it must be set before
     * initViews, which looks up its children. init stores cozeType but does not apply its pull
     * rules; initViews applies the defaults from setupRefresh.
     */
    public void init(String belongUIName, X51AppCozeType cozeType) {
        this.cozeType = cozeType;
        setBelongUIName(belongUIName);
        contentLayout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.x5_social_module_msg_list_layout, this, false);
        addView(contentLayout);
        initViews();

    }


    public final void initEmpty() {


    }

    /** Lays the list out vertically with position 0 at the bottom. */
    private void useLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Replaces the layout manager and the adapter together, giving the adapter the current
     * cozeType and belongUIName as its keyword. msgEventListener is a field initialized at
     * construction, so it is ready before init runs.
     */
    public final void setupAdapter() {
        useLayoutManager(new LinearLayoutManager(context));

        msgAdapter = null;
        msgAdapter = new MsgListAdapter(context, recyclerView, msgEventListener, cozeType);
        msgAdapter.setKeyword(belongUIName);
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(msgAdapter);

        refreshScrollListeners();
        addLayoutListener();
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * This fires on every layout pass, not once. Each setupAdapter call replaces the previous
     * listener, so only one stays registered.
     */
    public final void addLayoutListener() {
        if (layoutListener != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Each layout pass re-registers the scroll listener and tells the callback
                        // that layout is done, so onLayoutReady repeats on every pass.
                        layoutReady = true;
                        if (callback != null) {
                            callback.onLayoutReady();
                        }

                        refreshScrollListeners();
                    }
                };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * Removing before adding keeps the listener registered exactly once however often this runs.
     * After clearScrollListener the field is null, and both steps are skipped.
     */
    public final void refreshScrollListeners() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }


    public final void notifyLoadHistory() {
        if (callback != null) {
            callback.onLoadHistory();
        }
    }

    public void setCallback(MsgListCallback callback) {
        this.callback = callback;
    }


    /**
     * Sets left, top and right padding to 0 along with the new bottom padding.
     */
    public void setListBottomPadding(int paddingBottom) {
        recyclerView.setPadding(0, 0, 0, paddingBottom);
    }

    public SocialMsgViewHolder.MsgItemListener msgEventListener = new SocialMsgViewHolder.MsgItemListener() {

        // A retry on an item is forwarded as onAvatarClick, with the whole list and the item
        // position.
        @Override
        public void onItemRetry(int position) {
            if (callback != null) {
                callback.onAvatarClick(msgList, position);
            }
        }

        @Override
        public void onItemLongPress(int position, X5SocialMsgInfo info) {

            LogUtils.d("X5SocialModuleMsgListView", "消息重发回调 mCallback 是否不为null" + (callback != null) + "," + "position = " + position);

            // Looks at the entry one before position in msgList. If it is a stranger-limit or
            // common hint message, its local database id is stored on info before onResendMsg.
            // Example: position 3 checks msgList index 2, and position 0 checks nothing.
            if (callback != null) {
                if (msgList != null && position - 1 >= 0 && position - 1 < msgList.size()) {
                    X5SocialMsgInfo msg = msgList.get(position - 1);
                    if (MessageTags.isStrangerLimitMessage(msg.msgContent) || MessageTags.isCommonHintMessage(msg.msgContent)) {
                        info.x51FailTipsMsgLocalDbMsgId = msg.localDbMsgId;
                    }
                }
                callback.onResendMsg(info);
            }
        }

        @Override
        public void onCustomAction(String action1, String action2, String action3) {
            if (callback != null) {
                callback.onLinkClicked(action1, action2, action3);
            }
        }

        @Override
        public void onAvatarClick(X5SocialMsgInfo msgInfo) {
            if (callback != null) {
                callback.onMsgItemClicked(msgInfo);
            }
        }

        @Override
        public void onItemDrag(float x, float y, int position, int index) {
            // In private community chat, a long press is passed on only when the content equals
            // the fixed greeting or starts with one of the listed prefixes. In other modes, only
            // the one fixed placeholder content is blocked. An index outside the list skips these
            // checks, and the event is passed on.
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (msgList != null && index < msgList.size()) {
                    X5SocialMsgInfo info = msgList.get(index);
                    String msgContent = info.msgContent;
                    if (!"你好呀，派派在呢~".equals(msgContent) &&
                            !msgContent.startsWith("#2当前版本暂不支持该功能$$") &&
                            !msgContent.startsWith("#1当前版本暂不支持该功能$$") &&
                            !msgContent.startsWith("000") && !msgContent.startsWith("00l")) {
                        return;
                    }
                }
            } else {
                if (msgList != null && index < msgList.size()) {
                    X5SocialMsgInfo info = msgList.get(index);
                    String msgContent = info.msgContent;
                    if ("[ik不支持类型，请在游戏内查看kibgt]".equals(msgContent)) {
                        return;
                    }
                }
            }

            if (callback != null) {
                callback.onMsgLongPress(x, y, position, msgList, index);
            }
        }
    };


    public final void setupRefresh() {
        recyclerView.setCanPullDown(true);
        recyclerView.setCanPullUp(false);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    public final void initViews() {
        refreshLayout = contentLayout.findViewById(R.id.xptrl_refresh);
        recyclerView = contentLayout.findViewById(R.id.xsmmlv_list);

        // Only a single tap up is acted on, and it is reported as a blank-area tap. All handlers
        // return false, so the touch listener returns false and the RecyclerView still handles
        // scrolling.
        GestureDetector.OnGestureListener listener = new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (callback != null) {
                    callback.onBlankAreaTap();
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        };
        GestureDetector gestureDetector = new GestureDetector(context, listener);
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        // Pull-down is enabled with the refresh listener before the adapter is built, and
        // applyCozeType can narrow these settings later.
        setupRefresh();
        setupAdapter();
    }


    public final void stopRefresh() {
        refreshLayout.refreshFinish(0);
    }

    /**
     * After this, pulls trigger nothing, and every path that forwards to the callback finds it
     * null and does nothing.
     */
    public void releaseRefresh() {
        refreshLayout.setOnRefreshListener(null);
        callback = null;
    }

    public void notifyDataChanged() {
        if (msgAdapter != null)
            msgAdapter.notifyDataSetChanged();
    }

}
