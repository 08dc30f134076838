/*
 * Builds and runs a paged panel of "more" buttons that slides over a video room view. At
 * construction it fills allItems, the full sorted list of MoreItemData entries for normal mode;
 * buildVoiceItems replaces it with the voice-room set. Each build copies allItems into
 * displayItems, the list that is shown, searched and edited. bindAdapter hands displayItems to a
 * fresh MorePanelPagerAdapter, whose clicks come back through pagerCallback and are sent to
 * OnItemClickListener or OnVoiceItemClickListener according to isVoiceMode. showPanel and
 * hidePanel animate translationY of the inflated root and keep isOpen and visibility in step, and
 * item changes rebind the adapter only while isOpen is true.
 */
package com.h3d.qqx5.ui.view.video.player;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.h3d.qqx5.X5MobileApplication;
import com.h3d.qqx5.bean.MoreItemData;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.common.CommonKeys;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.MoreButtonType;
import com.h3d.qqx5.ui.adapter.morepanel.MorePanelPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.treasure.TreasurePavilionHelper;
import com.h3d.qqx5.utils.AppContextHolder;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.PreferenceUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MoreButtonBoardLayout extends LinearLayout implements
        MoreButtonItem.OnRedPointListener {
    /**
     * Log tag used by every LogUtils call in this class.
     */
    public static final String TAG = "MoreMoreButtonBoardLayout";

    private VideoModel videoModel;
    /**
     * Last normal-mode mute state; an MBT_Mute click sends its inverse, and setMuteFlag keeps it
     * in step.
     */
    private boolean isMuted = false;
    /**
     * Last voice-mode mute state; an MBT_voiceSoundOff click sends its inverse.
     */
    private boolean isVoiceMuted = false;
    /**
     * Set only by buildVoiceItems and never cleared, so after that call every click goes to
     * voiceItemClickListener.
     */
    private boolean isVoiceMode = false;
    private boolean isFullScreen = false;
    private OnItemClickListener itemClickListener;
    private OnVoiceItemClickListener voiceItemClickListener;
    private MoreButtonItem.OnRedPointListener redPointListener;
    /**
     * Master list of every item the current mode can show; setMoreButtonItemVisible can only
     * restore types found here.
     */
    private ArrayList<MoreItemData> allItems = new ArrayList<>();
    /**
     * Items currently shown; findItem, hasItem and the adapter all read this list, not allItems.
     */
    private ArrayList<MoreItemData> displayItems = new ArrayList<>();
    /**
     * Last page the pager reported, reapplied after each rebind so the panel reopens on the same
     * page.
     */
    private int currentPage = 0;
    /**
     * True from the start of the show animation until the panel is hidden; it decides whether
     * refreshIfOpen rebinds.
     */
    private boolean isOpen;
    /**
     * Inflated content whose translationY the show and hide animations drive.
     */
    private View rootContainer;
    private X5HViewPager viewPager;
    private LinearLayout dotsContainer;
    private MorePanelPagerAdapter pagerAdapter;
    private View closeView;
    private X5MobileApplication application;

    /**
     * Passed into each new MorePanelPagerAdapter in bindAdapter, so it should be set before the
     * panel is first shown.
     */
    public void setApplication(X5MobileApplication app) {
        this.application = app;
    }

    /**
     * Read by showPanel to choose the pager height and passed to each new adapter in bindAdapter.
     */
    public void setFullScreen(boolean isFull) {
        this.isFullScreen = isFull;
    }

    public MoreButtonBoardLayout(Context context) {
        this(context, null);
    }

    public MoreButtonBoardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreButtonBoardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from every constructor, so the normal-mode items already exist before any public method
     * is called.
     */
    private void initView(Context context) {
        videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        // Inflated with a null parent and added as the only child, so all sliding is done on this
        // one view.
        rootContainer = View.inflate(context, R.layout.morebuttonboard_layout, null);
        viewPager = (X5HViewPager) rootContainer.findViewById(R.id.vp_morebutton);
        dotsContainer = (LinearLayout) rootContainer.findViewById(R.id.ll_dian);

        closeView = rootContainer.findViewById(R.id.v_close);
        addView(rootContainer);
        // Fills allItems with the normal-mode set; buildVoiceItems can later replace it.
        buildItems();
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // ClickUtil.isFastClick drops rapid repeat taps so one close gesture starts only
                // one hide animation.
                if (ClickUtil.isFastClick())
                    return;
                hidePanel();
            }
        });
        // Starts hidden; the view becomes visible only when onPanelShown runs at the start of the
        // show animation.
        setVisibility(View.GONE);

    }

    /**
     * Switches the panel to voice mode by replacing allItems with a new list, unlike buildItems,
     * which appends to the existing one. The order of the adds does not matter because sortItems
     * then orders the list by type value. The changed lists reach the screen only through the next
     * bindAdapter.
     */
    public void buildVoiceItems() {
        isVoiceMode = true;
        allItems = new ArrayList<>();
        MoreItemData itemMask=null;

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_DREAM_DRAW.swigValue());
        itemMask.setName(AppContextHolder.context.getString(R.string.room_dream_draw_title));
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_10PROFIT.swigValue());
        // The MBT_10PROFIT label is chosen when the list is built, so a change in
        // TreasurePavilionHelper.isEnabled shows only after a rebuild.
        if(TreasurePavilionHelper.isEnabled(AppContextHolder.context)){
            itemMask.setName(AppContextHolder.context.getString(R.string.treasure_pavilion_title));
        }else {
            itemMask.setName("十倍收益");
        }
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_HONGBAO.swigValue());
        itemMask.setName("红包");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_voiceSoundOff.swigValue());
        itemMask.setName("开启静音");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_BECKONING.swigValue());
        itemMask.setName("心动信息");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_PrivateChat.swigValue());
        itemMask.setName("私信");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_ENTER_ROOM_TIPS.swigValue());
        itemMask.setName("进房消息");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_VoiceShare.swigValue());
        itemMask.setName("分享");
        allItems.add(itemMask);

        sortItems(allItems);
        // ArrayList.clone is shallow, so displayItems and allItems hold the same MoreItemData
        // objects, and a flag set through one list shows in the other.
        this.displayItems = (ArrayList<MoreItemData>) allItems.clone();
    }

    /**
     * Builds the normal-mode set into allItems. It is called once, from initView, and it appends,
     * so a second call would add every type again.
     */
    private void buildItems() {
        MoreItemData itemMask=null;

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_DREAM_DRAW.swigValue());
        itemMask.setName(AppContextHolder.context.getString(R.string.room_dream_draw_title));
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_10PROFIT.swigValue());
        if(TreasurePavilionHelper.isEnabled(AppContextHolder.context)){
            itemMask.setName(AppContextHolder.context.getString(R.string.treasure_pavilion_title));
        }else {
            itemMask.setName("十倍收益");
        }
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_HONGBAO.swigValue());
        itemMask.setName("红包");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_WorldCup.swigValue());
        itemMask.setName("竞猜");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_GIF_SHARE.swigValue());
        itemMask.setName("GIF录制");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_SignReward.swigValue());
        itemMask.setName("签到领奖");
        allItems.add(itemMask);

        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_Sign.swigValue());
        itemMask.setName("打卡");
        // MBT_Sign is the only item here that keeps the panel open when clicked, because
        // pagerCallback hides the panel only when isHidePanelOnClick is true.
        itemMask.setHidePanelOnClick(false);
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_Share.swigValue());
        itemMask.setName("分享");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_PicShare.swigValue());
        itemMask.setName("截屏分享");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_Mute.swigValue());
        itemMask.setName("静音");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_RotateScreen.swigValue());
        itemMask.setName("转屏");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_AnchorTask.swigValue());
        itemMask.setName("主播任务");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_Microphone_Sequence.swigValue());
        itemMask.setName("主播麦序");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_PrivateChat.swigValue());
        itemMask.setName("私信");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_FamousHall.swigValue());
        itemMask.setName("名人堂");
        allItems.add(itemMask);
        itemMask = new MoreItemData();
        itemMask.setType(MoreButtonType.MBT_ENTER_ROOM_TIPS.swigValue());
        itemMask.setName("进房消息");
        allItems.add(itemMask);
        sortItems(allItems);
        this.displayItems = (ArrayList<MoreItemData>) allItems.clone();

    }

    /**
     * Creates a new adapter on every call instead of reusing the old one, so each show or rebind
     * starts from the current displayItems and flags. The dots row is set INVISIBLE, not GONE, for
     * a single page, which keeps its space in the layout. The adapter is also registered as the
     * page-change listener, and page changes reach currentPage through pagerCallback.
     */
    public void bindAdapter() {
        pagerAdapter = new MorePanelPagerAdapter(application,isFullScreen, dotsContainer);
        pagerAdapter.setData(displayItems,isVoiceMode);
        pagerAdapter.setCallback(pagerCallback);
        if (pagerAdapter.isMultiPage()) {
            dotsContainer.setVisibility(View.VISIBLE);
        } else {
            dotsContainer.setVisibility(View.INVISIBLE);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);
    }

    /**
     * Returns the live list, so callers that change it change what the panel shows without any
     * sorting or refresh.
     */
    public ArrayList<MoreItemData> getMoreItemClassListDataSourceList() {
        return displayItems;
    }

    public void setMoreItemClassListDataSourceList(
            ArrayList<MoreItemData> mLstDataSourceList) {
        // Copies the argument before clearing, so passing displayItems itself (for example the
        // getter's result) does not empty it before addAll. No sort or refresh follows.
        ArrayList<MoreItemData> items = new ArrayList<>(mLstDataSourceList);
        displayItems.clear();
        displayItems.addAll(items);
    }

    public void refreshAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }

    /**
     * Sorts in place by ascending type value. Collections.sort is stable, so items with equal
     * types keep their insertion order.
     */
    private void sortItems(ArrayList<MoreItemData> items) {
        Collections.sort(items, new Comparator<MoreItemData>() {
            @Override
            public int compare(MoreItemData lhs, MoreItemData rhs) {
                return Integer.valueOf(lhs.getType()).compareTo(rhs.getType());
            }
        });
    }



    /**
     * Sends a voice-mode click to voiceItemClickListener, which must be set before any click.
     * Types with no branch are only logged.
     */
    private void onVoiceItemClicked(int moreButtonType) {
        if (moreButtonType == MoreButtonType.MBT_DREAM_DRAW.swigValue()) {
            // Stores the visited flag before clearing the dot, so a later updateRedPoint on
            // MBT_DREAM_DRAW reads it and keeps the dot hidden.
            PreferenceUtil.putBoolean(AppContextHolder.context, CommonKeys.KEY_DREAM_DRAW_VISITED,true);
            setChildRedPointGone(MoreButtonType.MBT_DREAM_DRAW.swigValue());
            this.voiceItemClickListener.onDreamDrawVoiceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_10PROFIT.swigValue()) {
            this.voiceItemClickListener.onTenProfitVoiceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_HONGBAO.swigValue()) {
            this.voiceItemClickListener.onHongbaoVoiceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_BECKONING.swigValue()) {
            this.voiceItemClickListener.onBeckoningClicked();
        } else if (moreButtonType == MoreButtonType.MBT_PrivateChat.swigValue()) {
            this.voiceItemClickListener.onPrivateChatVoiceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_ENTER_ROOM_TIPS.swigValue()) {
            this.voiceItemClickListener.onEnterRoomTipsVoiceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_VoiceShare.swigValue()) {
            this.voiceItemClickListener.onVoiceShareClicked();
        }else if (moreButtonType == MoreButtonType.MBT_voiceSoundOff.swigValue()) {
            // Toggles from the stored state. For example, with isVoiceMuted false, the toast
            // reports mute on, the flag becomes true, and the listener receives true.
            boolean isMute = !isVoiceMuted;
            setVoiceMuteAndNotify(isMute);
            this.voiceItemClickListener.onVoiceMuteChanged(isMute);
        } else {
            LogUtils.debug(TAG,
                    "onItemVoiceCallBack itemId none " + moreButtonType);
        }
    }

    /**
     * Sends a normal-mode click to itemClickListener, which must be set first. This is the same
     * dispatch as onVoiceItemClicked over the larger normal-mode set of types.
     */
    private void onItemClicked(int moreButtonType) {
        if (moreButtonType == MoreButtonType.MBT_DREAM_DRAW.swigValue()) {
            PreferenceUtil.putBoolean(AppContextHolder.context, CommonKeys.KEY_DREAM_DRAW_VISITED,true);
            setChildRedPointGone(MoreButtonType.MBT_DREAM_DRAW.swigValue());
            this.itemClickListener.onDreamDrawClicked();
        } else if (moreButtonType == MoreButtonType.MBT_10PROFIT.swigValue()) {
            this.itemClickListener.onTenProfitClicked();
        } else if (moreButtonType == MoreButtonType.MBT_HONGBAO.swigValue()) {
            this.itemClickListener.onHongbaoClicked();
        } else if (moreButtonType == MoreButtonType.MBT_WorldCup.swigValue()) {
            this.itemClickListener.onWorldCupClicked();
        } else if (moreButtonType == MoreButtonType.MBT_GIF_SHARE.swigValue()) {
            this.itemClickListener.onGifShareClicked();
        } else if (moreButtonType == MoreButtonType.MBT_Share.swigValue()) {
            this.itemClickListener.onShareClicked();
        } else if (moreButtonType == MoreButtonType.MBT_PicShare.swigValue()) {
            this.itemClickListener.onPicShareClicked();
        } else if (moreButtonType == MoreButtonType.MBT_Mute.swigValue()) {
            // Same toggle as voice mode but on isMuted, which setMuteFlag can also set from
            // outside so the next click inverts the real state.
            boolean isMute = !isMuted;
            setMuteAndNotify(isMute);
            this.itemClickListener.onMuteChanged(isMute);
        } else if (moreButtonType == MoreButtonType.MBT_RotateScreen.swigValue()) {
            this.itemClickListener.onRotateScreenClicked();
        } else if (moreButtonType == MoreButtonType.MBT_FamousHall.swigValue()) {
            this.itemClickListener.onFamousHallClicked();
        } else if (moreButtonType == MoreButtonType.MBT_AnchorTask.swigValue()) {
            this.itemClickListener.onAnchorTaskClicked();
        } else if (moreButtonType == MoreButtonType.MBT_Microphone_Sequence.swigValue()) {
            this.itemClickListener.onMicrophoneSequenceClicked();
        } else if (moreButtonType == MoreButtonType.MBT_PrivateChat.swigValue()) {
            this.itemClickListener.onPrivateChatClicked();
        } else if (moreButtonType == MoreButtonType.MBT_Sign.swigValue()) {
            this.itemClickListener.onSignClicked();
        } else if (moreButtonType == MoreButtonType.MBT_SignReward.swigValue()) {
            this.itemClickListener.onSignRewardClicked();
        } else if (moreButtonType == MoreButtonType.MBT_ENTER_ROOM_TIPS.swigValue()) {
            this.itemClickListener.onEnterRoomTipsClicked();
        } else {
            LogUtils.debug(TAG,
                    "MorePanelPageAdapterCallBack itemId none ");
        }

    }

    /**
     * Receives page and item events from the adapter that bindAdapter creates on each bind.
     */
    MorePanelPagerAdapter.MorePanelPagerCallback pagerCallback = new MorePanelPagerAdapter.MorePanelPagerCallback() {

        @Override
        public void onPagerPageSelected(int position) {
            currentPage = position;
        }

        @Override
        public void onPagerItemClicked(int moreButtonType) {
            // findItem searches only displayItems, so a click on a type removed with
            // setMoreButtonItemGone is ignored here.
            if (findItem(moreButtonType) == null) {
                return;
            }
            if (!findItem(moreButtonType).isClickable()) {
                LogUtils.debug(TAG,
                        "MorePanelPageAdapterCallBack clickable false itemId:"
                                + moreButtonType);
                return;
            }
            // Hides through onPanelHidden directly, with no slide animation, before dispatch, so
            // listeners already see isOpen as false.
            if (findItem(moreButtonType).isHidePanelOnClick()) {
                onPanelHidden();
            }
            if (isVoiceMode) {
                onVoiceItemClicked(moreButtonType);
            } else {
                onItemClicked(moreButtonType);
            }
        }
    };

    /**
     * Chooses the pager height first: 78dp for a half panel or in full screen, otherwise 163dp. It
     * then slides the root from below the screen to 0 over 360 ms. The animation is started before
     * bindAdapter, so onPanelShown (visible, isOpen true) runs from its start callback while the
     * pager is filled with current data and returned to currentPage.
     */
    public void showPanel(boolean isHalf) {

        if (isHalf) {
            LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
            lp.height = DensityUtil.dpToPx(78);
            viewPager.setLayoutParams(lp);

        } else {
            if (isFullScreen) {
                LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
                lp.height = DensityUtil.dpToPx(78);
                viewPager.setLayoutParams(lp);

            } else {
                LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
                lp.height = DensityUtil.dpToPx(163);
                viewPager.setLayoutParams(lp);
            }

        }

        // slide the panel up from below its resting position
        ValueAnimator animation = ValueAnimator.ofInt(
                DensityUtil.screenHeight + viewPager.getHeight(), 0);
        animation.setDuration(360);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootContainer != null) {
                    rootContainer.setTranslationY((Integer) animation
                            .getAnimatedValue());
                } else {
                    LogUtils.error(TAG,
                            "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        animation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                onPanelShown();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animation.start();
        bindAdapter();
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * Reopens the panel in the non-half layout, so its height follows isFullScreen.
     */
    public void restorePanel() {
        showPanel(false);
    }

    /**
     * Reverse of the show slide, from 0 down to below the screen. isOpen stays true and the view
     * stays visible until onAnimationEnd, so refreshIfOpen calls during the slide still rebind.
     */
    public void hidePanel() {

        ValueAnimator animation = ValueAnimator.ofInt(0,
                DensityUtil.screenHeight + viewPager.getHeight());
        animation.setDuration(360);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootContainer != null) {
                    rootContainer.setTranslationY((Integer) animation
                            .getAnimatedValue());
                } else {

                    LogUtils.error(TAG,
                            "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        animation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onPanelHidden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animation.start();
    }

    /**
     * Linear scan of displayItems only; it returns false for types that exist only in allItems.
     */
    public boolean hasItem(int moreButtonType) {
        boolean result = false;
        for (int i = 0; i < displayItems.size(); i++) {
            MoreItemData item = displayItems.get(i);
            if (moreButtonType == item.getType()) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Rebuilds the adapter rather than calling refresh, so added, removed or re-flagged items
     * appear, then restores the last page. While closed it does nothing, and the next showPanel
     * binds fresh data.
     */
    public void refreshIfOpen() {
        if (isOpen) {
            bindAdapter();
            viewPager.setCurrentItem(currentPage);
        }

    }

    /**
     * Restores only types found in allItems, and the hasItem check stops a second copy. Re-sorting
     * keeps displayItems in type order after the append, for example showing MBT_Share again puts
     * it back between its neighbours.
     */
    public void setMoreButtonItemVisible(int moreButtonType) {
        for (int i = 0; i < allItems.size(); i++) {
            MoreItemData item = allItems.get(i);
            if (moreButtonType == item.getType() && !hasItem(moreButtonType)) {
                displayItems.add(item);

            }
        }
        sortItems(displayItems);
        refreshIfOpen();

    }

    public void setMoreButtonItemGone(int moreButtonType) {
        for (int i = 0; i < displayItems.size(); i++) {
            MoreItemData item = displayItems.get(i);
            if (moreButtonType == item.getType()) {
                // The decrement after the removal makes the loop check the element that moved into
                // index i, so adjacent duplicates are all removed.
                displayItems.remove(i);
                i--;

            }
        }
        refreshIfOpen();
    }

    /**
     * Sets the flag, tells the outer listener, and pushes the list through updateData without
     * rebinding. Types that are not displayed are ignored.
     */
    public void setChildRedPointShow(int moreButtonType) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {
            item.setShowRedPoint(true);
            onRedPointShow();
            updateAdapterData();
        }
    }

    public void setChildRedPointGone(int moreButtonType) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {
            item.setShowRedPoint(false);
            onRedPointHide();
            updateAdapterData();
        }
    }

    /**
     * Only MBT_DREAM_DRAW gets a recomputed dot, from the stored visited flag. Other displayed
     * types just push the current data to the adapter.
     */
    public void updateRedPoint(int moreButtonType) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {

            if (moreButtonType == MoreButtonType.MBT_DREAM_DRAW.swigValue()) {
                boolean need = !PreferenceUtil.getBoolean(AppContextHolder.context, CommonKeys.KEY_DREAM_DRAW_VISITED);
                item.setShowRedPoint(need);
                if(need){
                    onRedPointShow();
                }else {
                    onRedPointHide();
                }
            }
            updateAdapterData();
        }
    }

    public void updateAdapterData() {
        if (pagerAdapter != null) {
            pagerAdapter.updateData(displayItems);
        }
    }

    public MoreItemData findItem(int moreButtonType) {
        MoreItemData result = null;
        for (int i = 0; i < displayItems.size(); i++) {
            MoreItemData item = displayItems.get(i);
            if (moreButtonType == item.getType()) {
                result = item;
                break;

            }

        }
        if (result == null) {
            LogUtils.debug(TAG,
                    "getMoreItemObj moreButtonType noneType :" + moreButtonType);
        }
        return result;
    }

    public void setItemEnabled(int moreButtonType, boolean enabled) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {
            item.setEnabled(enabled);
            refreshIfOpen();
        }

    }

    /**
     * Writes one shared checked value to videoModel whatever the type, then flags the item and
     * rebinds if open.
     */
    public void setItemState(int moreButtonType, boolean isChecked) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {
            videoModel.setMoreButtonChecked(isChecked);
            item.setChecked(isChecked);
            refreshIfOpen();
        }

    }

    public boolean isItemChecked(int moreButtonType) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {

            return item.isChecked();
        }
        return false;

    }

    /**
     * Changes only the flag, with no refresh, so it shows at the next bind or updateData.
     */
    public void setItemHidden(int moreButtonType, boolean isHidden) {
        MoreItemData item = findItem(moreButtonType);
        if (item != null) {
            item.setHidden(isHidden);
        }
    }

    /**
     * Clears the flags only; it neither notifies redPointListener nor updates the adapter.
     */
    public void clearRedPoints() {

        for (int i = 0; i < displayItems.size(); i++) {
            MoreItemData item = displayItems.get(i);
            if (item != null) {
                item.setShowRedPoint(false);
            }
        }

    }

    /**
     * Stops at the first displayed item whose hasRedPoint is true.
     */
    public boolean hasChildRedPoint() {
        boolean result = false;
        for (int i = 0; i < displayItems.size(); i++) {
            MoreItemData item = displayItems.get(i);
            if (item.hasRedPoint()) {
                LogUtils.debug(TAG, "子条目有小红点" + item);
                result = true;
                break;
            }
        }
        return result;

    }

    //设置更多面板是否已经打开
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Sets the flag without changing visibility, unlike onPanelShown and onPanelHidden.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Called from the start of the show animation, so the panel becomes visible while it is still
     * below the screen.
     */
    public void onPanelShown() {
        isOpen = true;
        setVisibility(View.VISIBLE);
    }

    /**
     * Called at the end of hidePanel and directly by pagerCallback for items that hide the panel
     * on click.
     */
    public void onPanelHidden() {
        isOpen = false;
        setVisibility(View.GONE);
    }

    //监听回调
    public void setOnVoiceItemClickListener(OnVoiceItemClickListener listener) {
        this.voiceItemClickListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Normal-mode callbacks, chosen by onItemClicked from the clicked item's type.
     */
    public interface OnItemClickListener {
        void onDreamDrawClicked();

        void onHongbaoClicked();

        void onGifShareClicked();

        void onWorldCupClicked();

        void onShareClicked();

        void onPicShareClicked();

        void onMuteChanged(boolean isMute);

        void onRotateScreenClicked();

        void onAnchorTaskClicked();

        void onMicrophoneSequenceClicked();

         void onSignClicked();

        void onSignRewardClicked();

        void onPrivateChatClicked();

        void onFamousHallClicked();

        void onEnterRoomTipsClicked();

        void onTenProfitClicked();

        void onPanelClosed();

    }

    /**
     * Voice-mode callbacks, chosen by onVoiceItemClicked once buildVoiceItems has set isVoiceMode.
     */
    public interface OnVoiceItemClickListener {
        void onDreamDrawVoiceClicked();

        void onHongbaoVoiceClicked();

        void onVoiceShareClicked();

        void onVoiceMuteChanged(boolean isMute);

        void onBeckoningClicked();

        void onPrivateChatVoiceClicked();

        void onEnterRoomTipsVoiceClicked();

        void onTenProfitVoiceClicked();
    }

    /**
     * Forwards dot changes to the outer listener; with none set, the change is dropped.
     */
    @Override
    public void onRedPointShow() {
        if (this.redPointListener != null) {
            this.redPointListener.onRedPointShow();
        }
    }

    @Override
    public void onRedPointHide() {
        if (this.redPointListener != null) {
            this.redPointListener.onRedPointHide();
        }
    }

    public void setOnRedPointListener(MoreButtonItem.OnRedPointListener listener) {
        this.redPointListener = listener;
    }

//    静音模式切換
    public void setMuteFlag(boolean isMute) {
        LogUtils.debug(TAG, "(changeMuteItemByMuteStatus) isMute:" + isMute);
        isMuted = isMute;
        MoreItemData moreItemClass = findItem(MoreButtonType.MBT_Mute.swigValue());
        if (moreItemClass != null) {
            moreItemClass.setMuted(isMute);

        } else {
            LogUtils.error(TAG, "(changeMuteItemByMuteStatus) moreItemClass is null");
        }
    }

    /**
     * Shows the toast first, then stores the state through setMuteFlag.
     */
    public void setMuteAndNotify(boolean isMute) {
        LogUtils.debug(TAG, "(changeMuteStatus) isMute:" + isMute);
        if (isMute) {
            SystemNotification.show(AppContextHolder.context, "静音模式已开启");
        } else {
            SystemNotification.show(AppContextHolder.context, "静音模式已解除");
        }
        setMuteFlag(isMute);
    }

    public void setVoiceMuteAndNotify(boolean isMute) {
        LogUtils.debug(TAG, "(changeMuteStatus) isMute:" + isMute);
        if (isMute) {
            SystemNotification.show(AppContextHolder.context, "静音模式已开启");
        } else {
            SystemNotification.show(AppContextHolder.context, "静音模式已解除");
        }
        setVoiceMuteFlag(isMute);
    }
    /**
     * Voice-mode version of setMuteFlag; it sets isVoiceMuted, which the next MBT_voiceSoundOff
     * click inverts.
     */
    public void setVoiceMuteFlag(boolean isMute) {
        LogUtils.debug(TAG, "(changeMuteItemByMuteStatus) isMute:" + isMute);
        this.isVoiceMuted = isMute;
        MoreItemData moreItemClass = findItem(MoreButtonType.MBT_voiceSoundOff.ordinal());
        if (moreItemClass != null) {
            moreItemClass.setMuted(isMute);

        } else {
            LogUtils.error(TAG, "(changeMuteItemByMuteStatus) moreItemClass is null");
        }
    }

}
