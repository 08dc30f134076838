/*
 * Shows a horizontal, paged list of online players and keeps it in step with a player-list
 * service. Pages are fetched through loadPlayerInfo with an inclusive index range. The callback
 * merges plain players and brief entries into one batch. It then either appends that batch to
 * playerItems (load more) or merges it in place (refresh), and refreshAdapter pushes the list and
 * the server total to the attached PlayerListAdapter. A ScrollStateListener raises onLoadMore when
 * the user scrolls right with the last item visible, and holds a loading flag until refreshAdapter
 * or a failed request clears it.
 */
package com.h3d.qqx5.ui.control.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.bean.video.VideoPlayerItem;
import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.video.event.PlayerBrief;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.playerlist.VideoPlayerClickSource;
import com.h3d.qqx5.model.video.playerlist.data.PlayerListResult;
import com.h3d.qqx5.model.video.playerlist.PlayerListService;
import com.h3d.qqx5.ui.adapter.player.PlayerListAdapter;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;

public class OnlinePlayerRecyclerView extends RecyclerView {
    private static final String TAG = "OnlinePlayerRecyclerView";
    private Context context = null;
    private LinearLayoutManager layoutManager;
    private PlayerListAdapter adapter = null;
    /**
     * Shared backing list handed to the adapter; its size is the start index of the next load-more
     * page, and refresh results overwrite or trim it in place.
     */
    private ArrayList<VideoPlayerItem> playerItems = new ArrayList<>();
    private ScrollStateListener scrollListener;
    private VideoModel videoService;
    private static final int PAGE_SIZE = 20;
    private static final int MAX_COUNT = 100;
    /**
     * Total reported by the last successful response, forwarded to the adapter on every
     * refreshAdapter call; stays 0 until the first result arrives.
     */
    private int totalCount = 0;

    public OnlinePlayerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OnlinePlayerRecyclerView(Context context) {
        this(context,null);
    }

    public OnlinePlayerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // The video model is looked up once here and later used for room info logging and for
        // onRefreshPlayerList.
        this.videoService = ServiceLocator.getInstance().getService(VideoModel.class);
        setupRecyclerView();
    }

    private PlayerListListener listener = null;
    public void setListener(PlayerListListener listener) {
        this.listener = listener;
    }
    public interface PlayerListListener {
        public void onLoadMore();
        public void onScrollFinished();
    }

    private void setupRecyclerView() {
        setHasFixedSize(true);

        scrollListener = new ScrollStateListener();
        // Kept in a field because isScrolling and resetLoadingState read and reset the listener's
        // state.
        setOnScrollListener(scrollListener);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    public boolean isScrolling() {
        // Reflects the last state recorded by ScrollStateListener, so it is false until a scroll
        // has started.
        return (scrollListener.scrollState != RecyclerView.SCROLL_STATE_IDLE);
    }



    private void notifyLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void notifyScrollFinished() {
        if (listener != null) {
            LogUtils.debug(TAG, "(notifyScollFinished) ! ");
            listener.onScrollFinished();
        }
    }

    /**
     * Clears the load-more latch so the next scroll past the end can fire onLoadMore again.
     */
    public void resetLoadingState() {
        scrollListener.resetLoading();
    }

    public int getFirstVisibleItemIndex() {
        if (layoutManager != null)
            return layoutManager.findFirstVisibleItemPosition();
        return 0;
    }
    /**
     * Re-fetches the page around what the user currently sees, so on-screen entries are updated
     * without reloading from index 0.
     */
    public void refreshPlayerList(boolean restore) {
        int first = getFirstVisibleItemIndex();

        refreshPlayerListAt(first, restore);
    }

    public void refreshPlayerListAt(int at, boolean restore) {
        LogUtils.debug(TAG, "(refreshPlayerList) !");
        boolean isLoadMore = false;

        // round the start index down to a multiple of 10
        double intepart = at / 10;
        // Example: at = 37 gives startIndex 30 and toIndex 49; at = 95 gives 90 and 99 after the
        // cap below; at = -1 (no visible item) gives 0 because int division truncates toward zero
        // before the double conversion.
        int startIndex = (int) (intepart *10);
        int toIndex = startIndex + PAGE_SIZE - 1;
        toIndex = Math.min(toIndex, (MAX_COUNT -1));

        LogUtils.debug(TAG, "(refreshPlayerList) : startIndex:" + startIndex + " toIndex:" + toIndex);
        loadPlayerInfo(startIndex, toIndex, isLoadMore);

        // restore only adds the model notification; the page request above is sent either way, and
        // the model is told before the response comes back.
        if (restore) {
            videoService.onRefreshPlayerList();
        }
    }

    public void loadPlayerInfo(int indexFrom, int indexTo, boolean isLoadMore) {
        // refreshAdapter reads the adapter again, so a PlayerListAdapter must be attached before
        // any response arrives.
        adapter = (PlayerListAdapter) getAdapter();

        PlayerListService playerListService = ServiceLocator.getInstance().getService(PlayerListService.class);
        RequestCallback callback = new RequestCallback(context, false){
            @Override
            public void onRequestSucc(Object res) {
                handleResult((PlayerListResult)res);
            }

            @Override
            public void onRequestFaild(MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                // Clears the latch so a failed load-more does not block further load-more
                // triggers.
                resetLoadingState();
            }

            public void handleResult(PlayerListResult resultInfo) {

                LogUtils.debug(TAG, "(loadOnLinePlayerInfo)(onRequestSucc) : isLoadMore:"+isLoadMore + " res.from:"+resultInfo.from
                        +" res.to:"+resultInfo.to + " current:"+playerItems.size());

                RoomInfo roominfo = videoService.getCurrentRoomInfo();
                if (roominfo != null) {
                    LogUtils.debug(TAG,
                            "onNotifyRefreshOnlinePlayerInfo" + "  roomId="+roominfo.getRoomId());
                }


                // Size taken before any change; both branches below compare response indices
                // against it.
                int currentSize = playerItems.size();
                totalCount = resultInfo.total;

                ArrayList<PlayerBrief> bfts = resultInfo.briefs;
                ArrayList<VideoPlayerItem> bfplayies = new ArrayList<VideoPlayerItem>();
                if (bfts != null) {
                    for (int i =0; i < bfts.size(); i++) {
                        VideoPlayerItem item = new VideoPlayerItem();
                        item.briefType = bfts.get(i).type;
                        item.briefId = bfts.get(i).id;
                        item.isBrief = true;
                        bfplayies.add(item);
                    }
                }


                // Example: 18 players plus 2 briefs give 20 items, with the briefs at positions 18
                // and 19 of the batch.
                ArrayList<VideoPlayerItem> finalItems = (resultInfo.players != null)? resultInfo.players : new ArrayList<VideoPlayerItem>();

                // brief entries are appended after the full entries
                finalItems.addAll(bfplayies);

                int newComeSize = finalItems.size();

                if (isLoadMore) {

                    // The batch is appended only when it starts exactly at the end of the current
                    // list; a response for another range is logged and dropped, but refreshAdapter
                    // still runs.
                    if (currentSize == resultInfo.from) {

                        playerItems.addAll(finalItems);
                    } else {

                        LogUtils.warn(TAG, "(loadOnLinePlayerInfo) (onRequestSucc)  resultInfo.m_from != currentSize.."
                                +" from:" + resultInfo.from + " currentSize:"+currentSize);
                    }

                } else {

                    // A short page means the list ends inside the requested range, so everything
                    // from from + newComeSize onward is removed. Example: 60 items held, range
                    // 20..39 returns 15, so indices 59 down to 35 go (25 removed) and currentSize
                    // becomes 35.
                    if ( newComeSize < (resultInfo.to - resultInfo.from + 1)) {
                        LogUtils.debug(TAG, "(onRequestSucc) newComeSize < requestSize 删掉后续区间. newComeSize:" + newComeSize);
                        int removeNum = 0;
                        // Removing from the end backwards keeps the remaining indices valid while
                        // the loop runs.
                        for (int i = currentSize - 1; i >= (resultInfo.from + newComeSize); i--) {
                            playerItems.remove(i);
                            removeNum++;
                        }
                        currentSize -= removeNum;
                    }

                    // Existing entries are updated through copyFrom rather than replaced, so item
                    // objects already in the list keep their identity; positions past the list end
                    // are appended.
                    for (int i=0;  i < newComeSize; i++) {

                        int indexToReplace = resultInfo.from + i;
                        if (indexToReplace < currentSize) {

                            VideoPlayerItem item = playerItems.get(indexToReplace);
                            item.copyFrom(finalItems.get(i));
                        } else {

                            playerItems.add(finalItems.get(i));
                        }
                    }
                }

                refreshAdapter();
            }
        };

        LogUtils.debug(TAG, "loadOnLinePlayerInfo()   indexFrom:" + indexFrom + " indexTo:"+indexTo);
        playerListService.requestPlayerList(indexFrom, indexTo, VideoPlayerClickSource.VPCS_Invalid.swigValue(), callback);

    }

    /**
     * Continues from the current list size. Example: 45 items request 45..64, 90 items request
     * 90..99, and 100 or more returns false without a request.
     */
    public boolean loadMorePlayerList() {
        int current = playerItems.size();
        if (current >= MAX_COUNT)
            return false;

        int to = current + PAGE_SIZE - 1;
        to = Math.min(to, (MAX_COUNT -1));
        LogUtils.debug(TAG, "(loadMorePlayerList) : start:"+current + " to:" + to);
        loadPlayerInfo(current, to, true);
        return true;
    }

    /**
     * Pushes the emptied list, with the last total, to the adapter; this also clears the load-more
     * latch.
     */
    public void clearPlayerList() {
        playerItems.clear();
        refreshAdapter();
    }

    public void refreshAdapter() {
        LogUtils.debug(TAG, "(onNotifyRefreshOnlinePlayerInfo) !");
        adapter = (PlayerListAdapter) getAdapter();
        // The total is set before the list so the adapter has both when notifyDataSetChanged
        // redraws.
        adapter.setTotalCount(totalCount);
        resetLoadingState();
        adapter.setPlayerList(playerItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tracks scroll state and the load-more latch; both fields are read and reset from the outer
     * view through scrollListener.
     */
    class ScrollStateListener  extends  OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged( recyclerView,  newState);

            LogUtils.debug(TAG, "(onScrollStateChanged) : newState:"+ newState);

            // Repeated states are ignored, so onScrollFinished fires once per transition into
            // idle.
            if (scrollState == newState)
                return;

            scrollState = newState;
            if (newState == SCROLL_STATE_IDLE) {
                notifyScrollFinished();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LogUtils.debug(TAG,"(onScrolled) !");
            // While the latch is set, the base onScrolled and the end-of-list check are both
            // skipped.
            if(isLoadingMore) {
                LogUtils.debug(TAG,"(onScrolled) : isLoadingMore return ");
            } else {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                LogUtils.debug(TAG,"(onScrolled) : recyclerView lastVisibleItem:"+lastVisibleItem
                        +" total:"+totalItemCount+ " dx:"+dx);

                // Fires only on rightward motion (dx > 0) with the last item visible; an empty
                // list gives lastVisibleItem -1 and count 0, which also matches when dx > 0.
                if ((lastVisibleItem >= totalItemCount - 1)&&(dx > 0)) {
                    isLoadingMore = true;
                    notifyLoadMore();
                }
            }
        }

        /**
         * Set when onLoadMore is raised and cleared only by resetLoading.
         */
        boolean isLoadingMore = false;
        public void resetLoading() {
            isLoadingMore = false;
        }
        int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    }
}
