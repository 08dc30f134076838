/*
 * Renders queued barrage messages as views that scroll right-to-left across one or two horizontal
 * tracks (the bottom layout alone, or top and bottom when two-sided flying is enabled). Callers
 * enqueue messages with addBarrage or addNormalBarrage and then call updateRolling repeatedly with
 * an elapsedRealtime-based timestamp. Each tick launches at most one message per free track. A
 * message is drawn from the priority queue before the normal queue, bound to a pooled view by
 * prepareBarrageView, attached to its track's layout, and animated by startFlyScreen. When the
 * animation ends or is cancelled, the view is posted back to the pool.
 */
package com.h3d.qqx5.ui.control;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.BarrageMessage;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.BarrageTheme;
import com.h3d.qqx5.ui.view.AnimImageView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.qqx5.ui.view.voice.VoiceBarrageHost;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.qqx5.utils.LayoutParamsUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.LinkedList;

/**
 * Each track's readiness is tracked in a LineState, and views are reused, so every binding step
 * first resets whatever a previous message may have set on the view.
 */
public class RollText extends RelativeLayout {
    private static final String TAG = "RollText";
    /**
     * Height in dp given to the inflated fly_screen root by initView.
     */
    private static final int ROW_HEIGHT = 100;
    private static final int TEXT_SIZE = 12;
    private VideoRoomModel videoModel;
    private boolean fullScreen;
    /**
     * FIFO queues of pending messages; getRollTextInfo drains priorityQueue completely before it
     * takes anything from normalQueue.
     */
    private LinkedList<BarrageMessage> normalQueue;
    private LinkedList<BarrageMessage> priorityQueue;
    /**
     * Idle barrage views; initPool fills it with ten, getBarrageView takes from the front and
     * builds a new view when it is empty, and recycleView(View) appends returned views at the end.
     */
    private LinkedList<ViewGroup> viewPool;
    private FrameLayout topLayout;
    private FrameLayout bottomLayout;
    /**
     * True while updateRolling should keep launching; enqueueBarrage sets it and updateRolling
     * clears it once there is nothing left to do.
     */
    private boolean isMoving = false;
    /**
     * Reset to 0 whenever rolling restarts; nothing in this class reads it.
     */
    public int currentLine = 0;
    /**
     * Index 0 is the top track and index 1 the bottom track; both start with startTime and endTime
     * 0, so the first update launches immediately.
     */
    private LineState[] lineStates = {new LineState(), new LineState()};
    /**
     * When false, only track 1 is launched and its views go into bottomLayout.
     */
    private boolean twoSideFly;
    private BarrageClickListener clickListener;
    private Context context;
    /**
     * The room variant used for player and anchor cards; the XML constructor leaves it unset.
     */
    private RoomFragment roomFragment;
    private VoiceBarrageHost voiceView;
    /**
     * Whichever host fragment was passed in, used to supply the image owner for portrait loading.
     */
    private BaseFragment fragment;

    /**
     * Inflation constructor: sets up the layouts, queues and pool but attaches no host fragment,
     * and fullScreen stays false.
     */
    public RollText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Builds the view for a room screen; roomFragment also serves as the generic fragment for
     * image loading.
     */
    public RollText(Context context, boolean isFullScreen, RoomFragment roomFragment) {
        super(context);
        this.context = context;
        this.fullScreen = isFullScreen;
        this.roomFragment = roomFragment;
        fragment = roomFragment;
        initView(context);
    }

    /**
     * Builds the view for a voice host; voiceView takes priority over roomFragment in the default
     * click handler.
     */
    public RollText(Context context, boolean isFullScreen, VoiceBarrageHost voiceBarrageHostFragment) {
        super(context);
        this.context = context;
        this.fullScreen = isFullScreen;
        this.voiceView = voiceBarrageHostFragment;
        fragment = voiceBarrageHostFragment;
        initView(context);
    }

    public void setOnBarrageClickListener(BarrageClickListener l) {
        clickListener = l;
    }

    /**
     * Inflates the two-track layout, widens both tracks, looks up the video room model, creates
     * the queues if needed and fills the view pool. The pool must be built after context is
     * stored, because createBarrageView uses that field.
     */
    private void initView(Context context) {
        this.context = context;
        final View view = View.inflate(getContext(), R.layout.fly_screen, this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(ROW_HEIGHT));
        view.setLayoutParams(layoutParams);
        topLayout = (FrameLayout) view.findViewById(R.id.fl_videoScreen_top);
        bottomLayout = (FrameLayout) view.findViewById(R.id.fl_videoScreen_bottom);
        LayoutParams topLayoutParams = (LayoutParams) topLayout.getLayoutParams();
        // Track width is the full screen width plus 32 × 8dp = 256dp; for example 1080px + 768px =
        // 1848px at density 3.
        topLayoutParams.width = DensityUtil.fullScreenWidth + DensityUtil.dpToPx(8) * 32;
        topLayout.setLayoutParams(topLayoutParams);
        LayoutParams bottomeLayoutParams = (LayoutParams) bottomLayout.getLayoutParams();
        bottomeLayoutParams.width = DensityUtil.fullScreenWidth + DensityUtil.dpToPx(8) * 32;
        bottomLayout.setLayoutParams(bottomeLayoutParams);
        // Supplies the barrage theme manager, portrait URLs and the player's own info used during
        // binding.
        videoModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
        // The null checks keep existing queues if this is reached again; on first construction
        // both are always created.
        if (normalQueue == null) {
            normalQueue = new LinkedList<BarrageMessage>();
        }
        if (priorityQueue == null) {
            priorityQueue = new LinkedList<BarrageMessage>();
        }
        initPool();
    }

    /**
     * Pre-builds ten barrage views so early launches do not have to inflate.
     */
    private void initPool() {
        viewPool = new LinkedList<ViewGroup>();
        for (int i = 0; i < 10; i++) {
            ViewGroup view = createBarrageView();
            viewPool.add(view);
        }
    }

    private ViewGroup createBarrageView() {
        ChatItemTextView textView = new ChatItemTextView(context);
        textView.setId(R.id.tv_chat_item_barrage_text);
        // belongUIName is read at creation time, so views built by initPool in the constructor
        // receive whatever the field holds before setBelongUIName is called.
        textView.setBelongUIName(belongUIName);
        textView.setSingleLine();
        textView.setTextSize(TEXT_SIZE);// 12
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setImageSize(DensityUtil.dpToPx(14));
        textView.setIncludeFontPadding(false);// 取消上下边距
        textView.setNeedSpecailSetRollText(true);// 飞屏特殊设置上下边距
        textView.setBackgroundResource(R.drawable.barrage_text_bg);
        textView.setPadding(DensityUtil.dpToPx(21), 0, DensityUtil.dpToPx(5), 0);
        textView.setTextColor(Color.WHITE);
        // The text starts at 180×18dp; resetTailsAndText later replaces the width for each
        // message.
        LayoutParams tvLayoutParams = new LayoutParams(
                DensityUtil.dpToPx(180), DensityUtil.dpToPx(18));
        textView.setHeight(DensityUtil.dpToPx(18));
        textView.setTag("ChatItemTextView");
        tvLayoutParams.leftMargin = DensityUtil.dpToPx(25);
        tvLayoutParams.rightMargin = DensityUtil.dpToPx(10);
       tvLayoutParams.addRule(ALIGN_BOTTOM,R.id.rl_player_header_container);
        textView.setLayoutParams(tvLayoutParams);
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.barrage_view, null);
        ImageView avatartIcon = new ImageView(context);
        // Avatar icon is 42×45.2dp, aligned to the text's right and bottom edges and pushed out by
        // negative margins of 11dp right and 4dp bottom.
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dpToPx(42), DensityUtil.dpToPx((float)45.2));
        layoutParams.rightMargin = DensityUtil.dpToPx(-11);
        layoutParams.bottomMargin = DensityUtil.dpToPx(-4);
        layoutParams.addRule(ALIGN_RIGHT, textView.getId());
        layoutParams.addRule(ALIGN_BOTTOM, textView.getId());
        avatartIcon.setLayoutParams(layoutParams);
        // Both calls insert at index 0, so the text ends at index 0 and the avatar at index 1. The
        // text is therefore drawn first, the avatar over it, and the inflated header children over
        // both.
        view.addView(avatartIcon, 0);
        view.addView(textView, 0);
        final BarrageViewTag viewHolderTag = new BarrageViewTag();
        viewHolderTag.textView = textView;
        viewHolderTag.nickText = (TextView) view.findViewById(R.id.tv_player_nick);
        viewHolderTag.portraitView = (CommonAnchorPortraitView) view.findViewById(R.id.common_head_view);
        viewHolderTag.headerContainer = (RelativeLayout) view.findViewById(R.id.rl_player_header_container);
        viewHolderTag.submarineLight = (ImageView) view.findViewById(R.id.iv_submarine_tail_light);
        viewHolderTag.pkLight = (ImageView) view.findViewById(R.id.iv_pk_tail_light);
        viewHolderTag.confessionLight = (ImageView) view.findViewById(R.id.iv_confession_tail_light);
        viewHolderTag.christmasLight = (ImageView) view.findViewById(R.id.iv_christmas_tail_light);
        viewHolderTag.newConfessionLight = (ImageView) view.findViewById(R.id.iv_new_confession_tail_light);
        viewHolderTag.commonTailLayout = (FrameLayout) view.findViewById(R.id.fl_common_tail);
        viewHolderTag.commonTailLight = (AnimImageView) view.findViewById(R.id.iv_common_tail_light);
        viewHolderTag.tailLightText = (TextView) view.findViewById(R.id.txt_tail_light);
        viewHolderTag.headerBg = view.findViewById(R.id.view_header_bg);
        viewHolderTag.headDecoration = (ImageView) view.findViewById(R.id.iv_head_decoration);
        viewHolderTag.avatarIcon = avatartIcon;
        // The TailLightView is created in code and placed inside the header container; bindContent
        // configures it for each message.
        TailLightView tailLightView = new TailLightView(context);
        viewHolderTag.headerContainer.addView(tailLightView);
        viewHolderTag.tailLightView = tailLightView;
        // Every binding method reads this holder back through getTag; the separate
        // R.id.tag_roll_text tag is keyed and does not replace it.
        view.setTag(viewHolderTag);
        viewHolderTag.portraitView.setPortraitSize(DensityUtil.dpToPx(32), DensityUtil.dpToPx(32));
        return view;
    }

    /**
     * Public entry point; the priority flag picks the queue.
     */
    public void addBarrage(boolean isHighPriority, BarrageMessage barrageMessage) {
        enqueueBarrage(isHighPriority, barrageMessage);
    }

    public void addNormalBarrage(BarrageMessage barrageMessage) {
        enqueueBarrage(false, barrageMessage);
    }

    /**
     * Appends to the chosen queue and, if rolling had stopped, restarts it so that the next
     * updateRolling call launches.
     */
    private void enqueueBarrage(boolean isHighPriority, BarrageMessage barrageMessage) {
        if (isHighPriority) {
            priorityQueue.addLast(barrageMessage);
        } else {
            normalQueue.addLast(barrageMessage);
        }
        // Only a transition from stopped to moving resets currentLine; enqueuing while already
        // moving leaves the state as it is.
        if (isMoving == false) {
            isMoving = true;
            currentLine = 0;
        }
    }

    /**
     * Per-tick driver. The time argument must use the same clock as SystemClock.elapsedRealtime,
     * because startTime is recorded with it. Track 1 is always considered; track 0 only when
     * twoSideFly is set.
     */
    public void updateRolling(long time) {
        if (!isMoving) {
            LogUtils.debug(TAG, "update isMove" + isMoving);
            return;
        }
        // Milliseconds since the last launch on each track; with the initial startTime of 0 these
        // equal time itself.
        long duration0 = time - lineStates[0].startTime;
        long duration1 = time - lineStates[1].startTime;
        // 对两条轨道分别进行处理
        if ((priorityQueue.size() < 1 && normalQueue.size() < 1) || (duration0 <= 0 && duration1 <= 0)) {
            // Reached when both queues are empty, or when neither track's last launch is in the
            // past. Rolling stops until the next enqueue.
            isMoving = false;
            return;
        }
        // Track 1 is tried first, so with two tracks and a single pending message the bottom track
        // gets it.
        tryLaunchLine1(duration1);
        if (twoSideFly) {
            tryLaunchLine0(duration0);
        }
    }

    /**
     * A track is free once the time since its last launch exceeds endTime, the delay
     * startFlyScreen computed for the previous view's tail to clear the start edge.
     */
    private void tryLaunchLine1(long duration) {
        if (duration > (lineStates[1].endTime)) {
            launchOnLine(1);
        }
    }

    private void tryLaunchLine0(long duration) {
        if (duration > (lineStates[0].endTime)) {
            launchOnLine(0);
        }
    }

    /**
     * Rechecks the queues, because a launch on the other track in the same tick may have used up
     * the last message.
     */
    private void launchOnLine(int line) {
        if (normalQueue.size() > 0 || priorityQueue.size() > 0) {
            // The view is bound first, attached to the track layout second and animated third.
            // startFlyScreen measures and reads sizes that depend on the earlier steps.
            View viewHolder = prepareBarrageView();
            recycleView(viewHolder, line);
            startFlyScreen((ViewGroup) viewHolder, line);
        }
    }

    /**
     * Takes the next message and binds it to a pooled view. The order of the four binding steps
     * matters: resetTailsAndText hides all optional parts and sets the text width, and later steps
     * only switch parts back on or add width.
     */
    private ViewGroup prepareBarrageView() {
        final BarrageMessage barrageMessage = getRollTextInfo();
        // 设置飞屏优先级
        if (barrageMessage.useSpecialTheme) {
            // A message flagged for the special theme is forced to theme 7; applyStyle treats 7 as
            // keeping the type's background while still using the theme's text colour.
            barrageMessage.themeId = 7;
        }
        // 取一个复用的view
        ViewGroup barrageView = getBarrageView();
        // Runs before anything else so no tail, icon or decoration from a previous message stays
        // visible.
        resetTailsAndText(barrageView, barrageMessage);
        bindClickListeners(barrageView, barrageMessage);
        applyStyle(barrageView, barrageMessage);
        bindContent(barrageView, barrageMessage);
        // The type is stored under its own key so setBuDaoWangVisibility can find these views
        // among a track's children.
        barrageView.setTag(R.id.tag_roll_text, barrageMessage.rollTextType);
        return barrageView;
    }

    /**
     * Hides every optional tail and decoration, sets the raw content and chooses the text width.
     */
    private void resetTailsAndText(ViewGroup barrageView, BarrageMessage barrageMessage) {
        final BarrageViewTag viewHolderTag = (BarrageViewTag) barrageView.getTag();
        viewHolderTag.submarineLight.setVisibility(View.GONE);
        viewHolderTag.pkLight.setVisibility(View.GONE);
        viewHolderTag.confessionLight.setVisibility(View.GONE);
        viewHolderTag.christmasLight.setVisibility(View.GONE);
        viewHolderTag.newConfessionLight.setVisibility(View.GONE);
        viewHolderTag.commonTailLayout.setVisibility(View.GONE);
        viewHolderTag.commonTailLight.setVisibility(View.GONE);
        viewHolderTag.tailLightText.setVisibility(View.GONE);
        viewHolderTag.avatarIcon.setVisibility(View.GONE);
        viewHolderTag.headerBg.setVisibility(View.GONE);
        viewHolderTag.headDecoration.setVisibility(View.GONE);
        viewHolderTag.textView.setText(barrageMessage.content);
        LayoutParams params = (LayoutParams) viewHolderTag.textView.getLayoutParams();
        // Short or narrow text gets a fixed width instead of wrap_content. For example, content
        // "hello" (5 chars) from a sender with a 9-byte name has fewer bytes than the name, so it
        // gets 7 × 16dp = 112dp, or 121dp with a valid theme. Byte counts use the platform default
        // charset.
        if (viewHolderTag.textView.getText().length() < 5 || viewHolderTag.textView.getText().toString().getBytes().length < barrageMessage.senderName.getBytes().length) {
            params.width = (7 * DensityUtil.dpToPx(16));// 防止字体宽度不确定导致换行的判断，不够就固定最大宽度
            // The extra 9dp is added only when themeId is non-zero and the theme manager knows
            // that id.
            if (!(barrageMessage.themeId == 0 || videoModel.getBarrageThemeManager().getTheme(barrageMessage.themeId) == null)) {
                params.width += (DensityUtil.dpToPx(9));
            }
        } else {
            // Otherwise the text sizes to its content, and measureWidth later reads that natural
            // width.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        viewHolderTag.textView.setLayoutParams(params);
    }

    /**
     * Returns a pooled view, or a new one when the pool is empty, detached from any parent so it
     * can be added to a track.
     */
    private ViewGroup getBarrageView() {
        ViewGroup view = null;
        try {
            // removeFirst throws on an empty list, and the catch turns that into building a new
            // view.
            view = viewPool.removeFirst();
        } catch (Exception e) {
            LogUtils.debug(TAG, "弹幕池没有空闲的了，自己创建了一个");
            view = createBarrageView();
        }
        // A view still attached to a layout would make the later addView throw, so it is removed
        // from its current parent first.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /**
     * Strict priority: normal messages wait while any priority message is queued. Calling this
     * with both queues empty throws from removeFirst, which is why launchOnLine checks first.
     */
    private BarrageMessage getRollTextInfo() {
        if (priorityQueue.size() > 0) {
            return priorityQueue.removeFirst();
        }
        return normalQueue.removeFirst();
    }

    /**
     * Detaches every flying view from both tracks; the views are not returned to the pool here.
     */
    public void clearBarrage() {
        LogUtils.debug(TAG, "clearBarrage: !!!_belowFlyScreenLayout:" + bottomLayout
                .getChildCount() + "---aboveFlyScreenLayout:" + topLayout.getChildCount());
        bottomLayout.removeAllViews();
        topLayout.removeAllViews();
    }

    /**
     * Drops all pending messages; views already flying are not affected.
     */
    public void clearQueues() {
        if (normalQueue != null) {
            normalQueue.clear();
        }
        if (priorityQueue != null) {
            priorityQueue.clear();
        }
    }

    /**
     * Stops rolling and clears both the queues and the views on screen.
     */
    public void reset() {
        isMoving = false;
        clearQueues();
        clearBarrage();
    }

    /**
     * Adds a freshly bound view to the layout for its track. Without two-sided flying every view
     * goes to bottomLayout, whatever the line number.
     */
    private void recycleView(View v, int chooseLine) {
        if (twoSideFly) {
            if (chooseLine == 0) {
                LogUtils.debug(TAG, "竖屏放进0号轨道");
                topLayout.addView(v);
            } else {
                bottomLayout.addView(v);
                LogUtils.debug(TAG, "竖屏放进1号轨道");
            }
            LogUtils.debug(TAG, "addFlyScreen == is_two_side_fly:  chooseLine: " + chooseLine);
        } else {
            LogUtils.debug(TAG, "横屏 放进0号轨道");
            bottomLayout.addView(v);
        }
    }

    /**
     * Rebinds click handling for a reused view according to the message type; all child listeners
     * are cleared first so no handler from a previous message survives.
     */
    private void bindClickListeners(ViewGroup barrageView, final BarrageMessage barrageMessage) {
        final BarrageViewTag viewHolderTag = (BarrageViewTag) barrageView.getTag();
        TextView nickTv = viewHolderTag.nickText;
        ChatItemTextView chatItemTextView = viewHolderTag.textView;
        // Setting a listener, even null, makes an Android view clickable, so setClickable(false)
        // has to follow. With the children not clickable, taps fall through to barrageView.
        viewHolderTag.headerContainer.setOnClickListener(null);
        viewHolderTag.headerContainer.setClickable(false);
        nickTv.setOnClickListener(null);
        nickTv.setClickable(false);
        chatItemTextView.setOnClickListener(null);
        chatItemTextView.setClickable(false);
        // GifBarrage splits taps across the header, nick and text; anchor level and grade messages
        // open the anchor card; all other types open a player card from the whole view.
        switch (barrageMessage.rollTextType) {
            case GifBarrage:
                // 给gif弹幕添加事件
                barrageView.setOnClickListener(null);
                // For gif barrages the whole view is made inert, and the header reports a beacon
                // event before opening the player card.
                viewHolderTag.headerContainer.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.debug(TAG, "(onClick) viewHolderTag.rl_player_header_container");
                        BeaconReporter.report("oss_gif_share_barrage", ServiceLocator.getInstance()
                                .getService(VideoModel.class).getBeaconParams("click_barrage"), true);
                        roomFragment.showPlayerCardGiftBarrage(barrageMessage.senderId, 11);
                    }
                });
                nickTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.debug(TAG, "(onClick) viewHolderTag.tv_player_nick");
                        // Rapid repeat taps are ignored, so the listener is not called twice for
                        // one gesture.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        // The second argument is filled from barrageMessage.isSelf.
                        clickListener.onBarrageClick(barrageMessage.senderId, barrageMessage.isSelf,
                                barrageMessage.fromType);
                    }
                });
                chatItemTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.debug(TAG, "(onClick) viewHolderTag.chatItemTextView");
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        clickListener.onBarrageClick(barrageMessage.senderId, barrageMessage.isSelf,
                                barrageMessage.fromType);
                    }
                });
                break;
            case AnchorLevel:
            case AnchorGrade:
                // Anchor-type messages always go to roomFragment.
                barrageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.debug(TAG, "(onClick) viewHolderTag.barrageView");
                        LogUtils.debug(TAG, "用户的ID" + barrageMessage.senderId);
                        roomFragment.showAnchorCard(barrageMessage.senderId, "ROOM_FRAGMENT_CHAT_AREA");
                    }
                });
                break;
            default:
                // Uses the voice host when one was supplied and otherwise the room fragment, both
                // with the same value 11.
                barrageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.debug(TAG, "(onClick) viewHolderTag.barrageView");
                        LogUtils.debug(TAG, "用户的ID" + barrageMessage.senderId);
                        if (voiceView != null) {
                            voiceView.showPlayerCard(barrageMessage.senderId, 11);
                        } else {
                            roomFragment.showPlayerCardGiftBarrage(barrageMessage.senderId, 11);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Measures the text's natural width with unbounded specs and, when LayoutParamsUtils reports a
     * size mismatch, sets the whole barrage view to that width plus 96dp (80dp for the header plus
     * 16dp). Only the text width is returned.
     */
    private int measureWidth(ViewGroup v, ChatItemTextView chatItemTextView) {
        chatItemTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int textlength = chatItemTextView.getMeasuredWidth();
        // 实际宽度与测量的文本宽度不符时，手动设置布局宽度
        if (LayoutParamsUtils.needResize(v, DensityUtil.dpToPx(80) + textlength + DensityUtil.dpToPx(16), v.getHeight())) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dpToPx(80) + textlength + DensityUtil.dpToPx(16), LayoutParams.WRAP_CONTENT);
            LogUtils.debug(TAG, "测量的弹幕文本宽度:" + params.width);
            v.setLayoutParams(params);
        }
        // startFlyScreen adds its own 80dp to this value.
        return textlength;
    }


    /**
     * Fills in text, portrait, nickname, tail lights and theme decorations. There are three paths:
     * the player's own message, an anonymous BuDaoWang or GodOfFortune message from someone else,
     * and every other message.
     */
    private void bindContent(ViewGroup barrageView, BarrageMessage barrageMessage) {
        final BarrageViewTag viewHolderTag = (BarrageViewTag) barrageView.getTag();
        TextView nickTv = viewHolderTag.nickText;
        CommonAnchorPortraitView portraitView = viewHolderTag.portraitView;
        // Replaces the content set by resetTailsAndText when a known theme applies.
        setContentText(viewHolderTag.textView, barrageMessage);
        // Own messages: portrait from the sender id, nickname from the player's own info, and the
        // tail light view with its first flag false.
        if (barrageMessage.isSelf) {
            if (barrageMessage.hasPortrait) {
                // The 64-bit sender id is split into high and low parts to build the portrait URL.
                String imageURL = videoModel.getPortraitUrl(TimeUtil.getHighPart(barrageMessage.senderId),
                        TimeUtil.getLowPart(barrageMessage.senderId));
                portraitView.loadPortrait(TAG, fragment.getImageOwner(), imageURL,
                        false);
            } else {
                portraitView.setDefaultPortrait(TAG, R.drawable.icon_morentouxiang);
            }
            nickTv.setText(videoModel.getSelfInfo().nickName);
            // All tail setters share commonTailLayout and each one sets its visibility, so the
            // last call, setCommonTail, decides whether that layout ends up shown.
            setTailLight(ImageLoader.getSubmarineTailRes(barrageMessage.submarineTail),
                    viewHolderTag.commonTailLayout, viewHolderTag.submarineLight);
            setTailLight(ImageLoader.getPkTailRes(barrageMessage.pkTail), viewHolderTag.commonTailLayout,
                    viewHolderTag.pkLight);
            setTailLight(ImageLoader.getTailRes(barrageMessage.confessionTail), viewHolderTag.commonTailLayout,
                    viewHolderTag.confessionLight);
            setTailLight(ImageLoader.getTailRes(barrageMessage.christmasTail), viewHolderTag.commonTailLayout,
                    viewHolderTag.christmasLight);
            setTailLight(ImageLoader.getTailRes(barrageMessage.newConfessionTail), viewHolderTag.commonTailLayout,
                    viewHolderTag.newConfessionLight);
            setCommonTail(viewHolderTag.commonTailLayout, viewHolderTag.commonTailLight,
                    barrageMessage.tailText, viewHolderTag.tailLightText, barrageMessage.tailShowType,
                    barrageMessage.tailStar, true);
            viewHolderTag.tailLightView.setup(false, barrageMessage.tailLightLevel,
                    barrageMessage.tailLightType, false,
                    false,true);
        } else {
            LogUtils.debug(TAG, "createBarrageView:  msg: " + barrageMessage.content
                    + " isHas_portrait: " + barrageMessage.hasPortrait + " getSenderID: "
                    + barrageMessage.senderId);
            // 匿名的补刀王或抢财神弹幕，非自己发送时显示为神秘土豪
            if ((barrageMessage.rollTextType == RollTextType.BuDaoWang || barrageMessage.rollTextType == RollTextType.GodOfFortune) && videoModel.getSelfInfo().playerId != barrageMessage.senderId && barrageMessage.isAnonymous) {
                // Anonymous BuDaoWang and GodOfFortune messages from other players show a fixed
                // nickname and icon.
                nickTv.setText(getResources().getString(R.string.shenmituhao));
                // 匿名头像
                portraitView.setDefaultPortrait(TAG, R.drawable.icon_shenmituhao);
                // This turns off the click listener installed by bindClickListeners, so the card
                // does not open for an anonymous sender.
                barrageView.setClickable(false);
                // Level and type 0 with the flag false configure the tail light view without the
                // sender's own tail-light data.
                viewHolderTag.tailLightView.setup(false, 0, 0, false, false,true);
                setTailLight(ImageLoader.getSubmarineTailRes(barrageMessage.submarineTail),
                        viewHolderTag.commonTailLayout, viewHolderTag.submarineLight);
                setTailLight(ImageLoader.getPkTailRes(barrageMessage.pkTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.pkLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.confessionTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.confessionLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.christmasTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.christmasLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.newConfessionTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.newConfessionLight);
                setCommonTail(viewHolderTag.commonTailLayout, viewHolderTag.commonTailLight,
                        barrageMessage.tailText, viewHolderTag.tailLightText, barrageMessage.tailShowType,
                        barrageMessage.tailStar, true);
            } else {
                if (barrageMessage.hasPortrait) {
                    // Anchor-level and anchor-grade messages use the anchor portrait lookup by
                    // full id; other senders use the high/low split.
                    if (barrageMessage.rollTextType == RollTextType.AnchorLevel || barrageMessage.rollTextType == RollTextType.AnchorGrade) {
                        String imageURL = videoModel.getAnchorPortraitUrl(barrageMessage.senderId);
                        portraitView.loadPortrait(TAG, fragment.getImageOwner(), imageURL,
                                false);
                    } else {
                        String imageURL = videoModel.getPortraitUrl(TimeUtil.getHighPart(barrageMessage.senderId),
                                TimeUtil.getLowPart(barrageMessage.senderId));
                        portraitView.loadPortrait(TAG, fragment.getImageOwner(), imageURL,
                                false);
                    }
                } else {
                    portraitView.setDefaultPortrait(TAG, R.drawable.icon_morentouxiang);
                    nickTv.setText(getResources().getString(R.string.shenmituhao));
                }
                // The nickname shown is always the sender's name on this path, set after the
                // portrait branch.
                nickTv.setText(barrageMessage.senderName);

                setTailLight(ImageLoader.getSubmarineTailRes(barrageMessage.submarineTail),
                        viewHolderTag.commonTailLayout, viewHolderTag.submarineLight);
                setTailLight(ImageLoader.getPkTailRes(barrageMessage.pkTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.pkLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.confessionTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.confessionLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.christmasTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.christmasLight);
                setTailLight(ImageLoader.getTailRes(barrageMessage.newConfessionTail), viewHolderTag.commonTailLayout,
                        viewHolderTag.newConfessionLight);
                setCommonTail(viewHolderTag.commonTailLayout, viewHolderTag.commonTailLight,
                        barrageMessage.tailText, viewHolderTag.tailLightText, barrageMessage.tailShowType,
                        barrageMessage.tailStar, true);
                // Unlike the own-message path, the enabled flag comes from the message.
                viewHolderTag.tailLightView.setup(
                        barrageMessage.tailLightEnabled, barrageMessage.tailLightLevel,
                        barrageMessage.tailLightType, false,
                        false,true);
                //添加非系统消息点击效果
                barrageView.setClickable(true);
            }
        }
        // Theme decorations appear only when themeId is non-zero and the theme is known;
        // resetTailsAndText hid them, so unthemed messages keep them hidden.
        if ((barrageMessage.themeId != 0) && videoModel.getBarrageThemeManager().getTheme(barrageMessage.themeId) != null) {
            viewHolderTag.headerBg.setVisibility(View.VISIBLE);
            viewHolderTag.headDecoration.setVisibility(View.VISIBLE);
            viewHolderTag.avatarIcon.setVisibility(View.VISIBLE);
            // With a nickname longer than 4 chars and text of at most 9 chars, the text is widened
            // by 16dp on top of the width chosen earlier.
            if (nickTv.getText().length() > 4
                    && viewHolderTag.textView.getText().length() <= 9) {
                LayoutParams params = (LayoutParams) viewHolderTag.textView
                        .getLayoutParams();
                params.width += DensityUtil.dpToPx(16);
                viewHolderTag.textView.setLayoutParams(params);
            }
        }
    }

    /**
     * Image-only variant: the empty string together with the null text view means no label is ever
     * shown.
     */
    private void setTailLight(int imageId, FrameLayout fl_common_tail,
                              ImageView imageView) {
        setTailLight(imageId, fl_common_tail, imageView, "", null);
    }

    private void setTailLight(int imageId, FrameLayout fl_common_tail,
                              ImageView imageView, String txtStr, TextView textView) {
        // An imageId of 0 means the message has no such tail; the image and the shared container
        // are both hidden.
        if (imageId != 0) {
            fl_common_tail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(imageId);
            // The label is shown only for non-empty text with a target view. Otherwise a label
            // made visible by an earlier message keeps its state.
            if (!txtStr.equals("") && textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(txtStr);
            }
        } else {
            fl_common_tail.setVisibility(View.GONE);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
        }
    }

    private void setTailDrawable(Drawable drawable, FrameLayout fl_common_tail,
                                 ImageView imageView, String txtStr, TextView textView) {
        if (drawable != null) {
            fl_common_tail.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackground(drawable);
            if (!txtStr.equals("") && textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(txtStr);
            }
        } else {
            fl_common_tail.setVisibility(View.GONE);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the common tail when ImageLoader.showCommonTail accepts the show type and star for a
     * rolling view, and hides the container, image and label when it does not.
     */
    private void setCommonTail(FrameLayout fl_common_tail, AnimImageView commonTailLight,
                               String objName, TextView tailLightText, int showType, int star, boolean isRoll) {
        // Visibility is set before the call so the image view is visible while ImageLoader
        // configures it.
        fl_common_tail.setVisibility(View.VISIBLE);
        commonTailLight.setVisibility(View.VISIBLE);
        if (ImageLoader.showCommonTail(commonTailLight, showType, star, isRoll)) {
            if (!objName.equals("") && tailLightText != null) {
                tailLightText.setVisibility(View.VISIBLE);
                tailLightText.setText(objName);
            }
        } else {
            // Because this always runs last in bindContent, a rejected common tail hides the
            // shared container even if an earlier tail had shown it.
            fl_common_tail.setVisibility(View.GONE);
            if (tailLightText != null) {
                tailLightText.setVisibility(View.GONE);
            }
            commonTailLight.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text shown for a message according to its theme.
     */
    private void setContentText(ChatItemTextView textView,
                                BarrageMessage barrageMessage) {
        // Theme 0 means no theme, and the raw content is shown.
        if (barrageMessage.themeId == 0) {
            textView.setText(barrageMessage.content);
        } else {
            // If the theme id is unknown, nothing is set here and the raw content from
            // resetTailsAndText remains.
            if (videoModel.getBarrageThemeManager().getTheme(barrageMessage.themeId) != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(barrageMessage.content);
                // For a known theme the content is followed by nine copies of a fixed marker
                // string, which ChatItemTextView receives as part of the text.
                for (int i = 0; i < 9; i++) {
                    builder.append("r1e2n3b4p5l6a7s8p9c0e");
                }
                textView.setText(builder.toString());
            }
        }
    }

    /**
     * Applies type and theme styling to the text view and the header decorations. It first
     * restores the default background, white text and no shadow, because a reused view may still
     * carry another type's styling.
     */
    private void applyStyle(ViewGroup barrageView, BarrageMessage barrageMessage) {
        int themeHeadDecorationId;
        int themeAvatarIconId;
        final BarrageViewTag viewHolderTag = (BarrageViewTag) barrageView.getTag();
        ChatItemTextView chatItemTextView = viewHolderTag.textView;
        chatItemTextView.setBackgroundResource(R.drawable.barrage_text_bg);
        chatItemTextView.setTextColor(Color.WHITE);
        chatItemTextView.setShadowLayer(0, 0, 0, 0);
        // Types not listed keep the defaults just restored.
        switch (barrageMessage.rollTextType) {
            case GifBarrage:
                chatItemTextView.setImageSize(DensityUtil.dpToPx(13));
                chatItemTextView.setNeedSpecailSetVipEnterImgBound(true);
                chatItemTextView.setPadding(DensityUtil.dpToPx(21),0,DensityUtil.dpToPx(8),DensityUtil.dpToPx(0));
                chatItemTextView.setContentNeedCenterVertical(true);
                break;
            case AnchorLevel:
            case AnchorGrade:
                chatItemTextView.setTextColor(getResources().getColor(R.color.anchor_uplevel_color));
                chatItemTextView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.main_live_list_anthor_name));
                break;
            case GodOfFortune:
                chatItemTextView.setBackgroundResource(R.drawable.barrage_text_qiangcaisheng_bg);
                break;
            case BuDaoWang:
                // 补刀王背景
                chatItemTextView.setBackgroundResource(R.drawable.barrage_text_budaowang_bg);
                break;
            case PlayerGuard:
                chatItemTextView.setTextColor(getResources().getColor(R.color.player_anchor_color));
                chatItemTextView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.main_live_list_anthor_name));
                break;
            case PlayerGuardVoice:
                chatItemTextView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.main_live_list_anthor_name));
                break;
        }
        // A known theme overrides the type's text colour; themes other than 7 also replace the
        // background with a tinted theme background.
        if ((barrageMessage.themeId != 0)) {
            BarrageTheme barrageTheme = videoModel.getBarrageThemeManager().getTheme(barrageMessage.themeId);
            if (barrageTheme != null) {
                chatItemTextView.setTextColor(barrageTheme.getTextColor());
                if (barrageMessage.themeId != 7) {
                    // 勇闯巅峰弹幕分优先级，不变背景
                    chatItemTextView.setBackgroundResource(R.drawable.barrage_text_theme_bg);
                    // mutate() gives this view its own drawable state, so the stroke and fill
                    // colours do not spill onto other views using the same resource.
                    GradientDrawable background = (GradientDrawable) chatItemTextView
                            .getBackground().mutate();
                    background.setStroke(DensityUtil.dpToPx(1), barrageTheme.getStrokeColor());
                    background.setColor(barrageTheme.getBgColor());
                }
                // Drawable names from the theme are resolved in this package; a missing name or an
                // unknown resource gives 0, which clears the image.
                themeHeadDecorationId = barrageTheme.getHeadDecorationName() != null ? getResources()
                        .getIdentifier(barrageTheme.getHeadDecorationName(), "drawable", context.getPackageName())
                        : 0;
                themeAvatarIconId = barrageTheme.getAvatarIconName() != null ? getResources()
                        .getIdentifier(barrageTheme.getAvatarIconName(), "drawable", context.getPackageName())
                        : 0;
                viewHolderTag.headDecoration
                        .setImageDrawable(themeHeadDecorationId == 0 ? null : DrawableUtils.loadDrawable(
                                belongUIName, themeHeadDecorationId));
                viewHolderTag.avatarIcon
                        .setImageDrawable(themeAvatarIconId == 0 ? null : DrawableUtils.loadDrawable(
                                belongUIName, themeAvatarIconId));
                // The header background is tinted with the theme's head colour, through the same
                // mutate step as above.
                viewHolderTag.headerBg.setBackgroundResource(R.drawable.bg_theme_barrage_head);
                GradientDrawable headBg = (GradientDrawable) viewHolderTag.headerBg.getBackground().mutate();
                headBg.setColor(barrageTheme.getHeadBgColor());
            }
        }
    }

    /**
     * Animates the bound view across the screen at a constant 100dp per second and records when
     * the track can take its next view.
     */
    private void startFlyScreen(final ViewGroup barrageView, final int chooseLine) {
        final ChatItemTextView chatItemTextView = ((BarrageViewTag) barrageView.getTag()).textView;
        // 测量文本宽度
        float textlength = measureWidth(barrageView, chatItemTextView);
        LogUtils.debug(TAG, "startFlyScreen==:  textlength: " + textlength + " view: "
                + chatItemTextView.getText().toString().length());
        float viewWidth = 0;
        // fullScreen picks which screen width the animation starts from.
        if (fullScreen) {
            viewWidth = DensityUtil.fullScreenWidth;
        } else {
            viewWidth = DensityUtil.normalScreenWidth;
        }
        // Total travel distance is the screen width plus the barrage width (text + 80dp), so the
        // view enters fully from the right and leaves fully on the left.
        final float screenWidth = viewWidth + textlength + DensityUtil.dpToPx(80);
        // Example at density 3: screen 1080px, text 360px gives 1080 + 360 + 240 = 1680px; dp(100)
        // = 300px, so duration = 1680 / 300 × 1000 = 5600ms.
        long duration = (long) (screenWidth / DensityUtil.dpToPx(100) * 1000);
        LogUtils.debug(TAG, chooseLine + "号轨道文字长度为" + lineStates[chooseLine].textLength
                + "开始飞屏时间" + lineStates[chooseLine].startTime);
        // Moves from translationX = screen width to minus the barrage width, linearly, so the
        // speed stays constant.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(barrageView, "translationX", viewWidth,
                        -(textlength + DensityUtil.dpToPx(80)));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        // End and cancel both hand the view back through recycleView(View).
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                recycleView(barrageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                recycleView(barrageView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
        // The track state is stored after start, and startTime uses the same clock that
        // updateRolling callers must use.
        lineStates[chooseLine].textLength = textlength + DensityUtil.dpToPx(80);
        lineStates[chooseLine].startTime = SystemClock.elapsedRealtime();
        // The time for the view to travel its own width. With the numbers above: 600 / (1080 +
        // 600) × 5600 = 2000ms, after which the tail has cleared the right edge and tryLaunchLine
        // can launch the next view.
        lineStates[chooseLine].endTime = (long) (lineStates[chooseLine].textLength / (viewWidth + lineStates[chooseLine].textLength) * duration);
    }

    /**
     * Returns a finished view to the pool. The work is posted through HandlerUtil instead of being
     * done inside the animator callback.
     */
    public void recycleView(final View view) {
        HandlerUtil.getInstance().post(new Runnable() {

            @Override
            public void run() {
                // Clears the view-level listener; child listeners are reset the next time the view
                // is bound.
                view.setOnClickListener(null);
                // The view is removed from both tracks, since it belongs to only one and
                // removeView ignores a view that is not a child.
                topLayout.removeView(view);
                bottomLayout.removeView(view);
                viewPool.addLast((ViewGroup) view);
            }
        });
    }

    /**
     * Launch timing for one track; endTime is a delay in ms after startTime, not an absolute time.
     */
    private class LineState {
        /**
         * Barrage width in px including the 80dp header.
         */
        public double textLength = 0;
        public long startTime = 0;
        public long endTime = 0;

        public LineState() {
        }
    }

    /**
     * Barrage kinds; bindClickListeners, applyStyle and bindContent switch on these, and
     * setBuDaoWangVisibility picks out BuDaoWang and GodOfFortune.
     */
    public enum RollTextType {
        Normal, TakeSeat, WeekStar, WeekStarChampion, RocketGift, UnlockSkin, CharmRanking, Barrage, BuDaoWang, GifBarrage, AnchorLevel, AnchorGrade,
        PlayerGuard,PlayerGuardVoice,ConfessionFeedback,GodOfFortune
    }

    /**
     * Callback for taps on a gif barrage's nickname or text.
     */
    public interface BarrageClickListener {
        public void onBarrageClick(long userId, boolean isGift, int fromType);
    }

    /**
     * Holds the sub-views of one barrage view, so binding does not repeat findViewById each time
     * the view is reused.
     */
    class BarrageViewTag {
        public ChatItemTextView textView;
        public TextView nickText;
        public CommonAnchorPortraitView portraitView;
        public ImageView submarineLight;
        public ImageView pkLight;
        public TailLightView tailLightView;
        public ImageView confessionLight;
        public ImageView christmasLight;
        public ImageView newConfessionLight;
        public FrameLayout commonTailLayout;
        public AnimImageView commonTailLight;
        public TextView tailLightText;
        public View headerBg;
        public ImageView headDecoration;
        public ImageView avatarIcon;
        public RelativeLayout headerContainer;
    }

	/**
	 * Passed to ChatItemTextView when views are built and to DrawableUtils when theme images are
	 * loaded.
	 */
	private String belongUIName;

	public void setBelongUIName(String belongUIName) {
		this.belongUIName = belongUIName;
	}

    /**
	 * @return the is_two_side_fly
	 */
	public boolean isTwoSideFly() {
		return twoSideFly;
	}

	/**
	 * @param twoSideFly
	 *            the is_two_side_fly to set
	 */
	public void setIs_two_side_fly(boolean twoSideFly) {
		LogUtils.debug(TAG, "setIs_two_side_fly:  " + twoSideFly);
		// Takes effect from the next updateRolling call; views already flying stay in their
		// layout.
		this.twoSideFly = twoSideFly;
	}

    /**
     * Read only when a view is launched, to choose the animation start position and speed.
     */
    public void setIsFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    public void hideBuDaoWang() {
        setBuDaoWangVisibility(View.GONE);
    }

    public void showBuDaoWang() {

        setBuDaoWangVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides BuDaoWang and GodOfFortune barrages already on screen in both tracks. It
     * finds them through the R.id.tag_roll_text type tag set in prepareBarrageView.
     */
    public void setBuDaoWangVisibility(int visibility) {

        // The null checks cover calls made before the layouts exist.
        if ((topLayout != null && topLayout.getChildCount() > 0)) {
            for (int i = 0; i < topLayout.getChildCount(); i++) {
                final View childView = topLayout.getChildAt(i);
                // Views that are not barrage views have no tag under this key, so they give null
                // and are left unchanged.
                RollTextType rollType = (RollTextType) childView.getTag(R.id.tag_roll_text);
                if (rollType == RollTextType.BuDaoWang || rollType == RollTextType.GodOfFortune) {
                    childView.setVisibility(visibility);
                    LogUtils.debug(TAG, "hideBuDaoWangBeforeCutScreen 修改上方布局中补刀王弹幕可见性_visibility:"
                            + visibility);
                }
            }
        }
        if ((bottomLayout != null && bottomLayout.getChildCount() > 0)) {
            for (int i = 0; i < bottomLayout.getChildCount(); i++) {
                final View childView = bottomLayout.getChildAt(i);
                RollTextType rollType = (RollTextType) childView.getTag(R.id.tag_roll_text);
                if (rollType == RollTextType.BuDaoWang || rollType == RollTextType.GodOfFortune) {
                    childView.setVisibility(visibility);
                    LogUtils.debug(TAG, "hideBuDaoWangBeforeCutScreen 修改下方布局中补刀王弹幕可见性_visibility:"
                            + visibility);
                }
            }
        }
    }
}
