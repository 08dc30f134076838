/*
 * Shows queued announcements in a room banner. Notices join a list through addNotice, the banner
 * fades in, each notice scrolls right to left across the view, and once the list is empty the
 * banner fades out and hides. When the fade-in ends, showNextNotice pops the head of the list,
 * copies its room id, type, URL and background into fields, sets the text and skin, and starts the
 * scroll. When a scroll ends uncancelled, nextNoticeTask is posted after a short delay and calls
 * showNextNotice again. The fields copied from the notice on screen decide what a tap on the text
 * does, and roomType picks between the video and voice models and between fallback skins.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoNoticeModel;
import com.h3d.qqx5.model.video.event.happy_egg.CEventHappyGoldenEggPublishNotice;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.voice.VoiceRoomModel;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.LayoutParamsUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 火箭公告滚动列表
 */
public class RocketPublicNoticeView extends RelativeLayout implements View.OnClickListener {

    /**
     * isCurrentRoom and jumpToNoticeRoom treat any roomType other than ROOM_TYPE_VIDEO as voice,
     * while the fallback skin treats any value other than ROOM_TYPE_VOICE as video.
     */
    public static final String ROOM_TYPE_VIDEO = "videoroom";
    public static final String ROOM_TYPE_VOICE = "voiceroom";
    private static String TAG = "RocketPublicNoticeView";
    private static String ROOM_FRAGMENT_TAG = "RoomFragment";
    /**
     * Length of both the fade-in and the fade-out, in milliseconds.
     */
    private final int fadeDurationMs = 200;
    /**
     * Cap on queued notices; once the list holds this many, addNotice drops each new one.
     */
    private final int maxQueueSize = 1000;
    /**
     * Pause in milliseconds between one notice finishing its scroll and the next one starting.
     */
    private final long frameDelayMs = 200L;
    private boolean fullScreen = false;
    /**
     * Receives golden-egg room jumps and PK guess taps; while null those taps do nothing.
     */
    private RocketPublicNoticeView.RocketNoticeCallback callback;

    private Context context;
    private LayoutInflater inflater;
    private RelativeLayout rootView;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    /**
     * Pending notices, always taken from index 0; official notices are put at the front so they
     * play next.
     */
    private ArrayList<RocketPublicNoticeContent> noticeList = new ArrayList<>();
    /**
     * Visible banner width in pixels, part of the distance a notice scrolls; updateLayoutWidth
     * keeps it in step with full-screen mode.
     */
    private int currentWidth = 0;
    private int currentHeight = 0;
    private ChatItemTextView noticeTextView;
    private ImageView tailIconView;
    private ImageView dreamIconView;
    private RelativeLayout mainLayout;
    /**
     * True from the first addNotice of a cycle until the list runs dry, so later notices only join
     * the list instead of restarting the fade-in.
     */
    private boolean isShowing = false;
    /**
     * Scroll speed in pixels per second; calculateShowDuration resets it for each notice.
     */
    private float scrollSpeed = DensityUtil.dpToPx(120F);
    /**
     * Room of the notice on screen; -1 means none and blocks jumpToNoticeRoom, while jumpToRoom
     * ignores a room id of 0.
     */
    private int roomId = -1;
    /**
     * Recreated for every notice by startScroll and kept so a running scroll can be cancelled
     * before the next one starts.
     */
    ObjectAnimator scrollAnimator = null;
    private String roomType;
    private VideoModel videoRoomModel;
    private VoiceRoomModel voiceRoomModel;

    /**
     * Shared by the fade and scroll listeners: set when a scroll is cancelled so its end does not
     * post the next notice, and cleared whenever one of these animations starts.
     */
    private boolean scrollCancelled = false;
    /**
     * Set when a new fade-in cancels the fade-out, so the fade-out's end does not hide the banner
     * that is coming back.
     */
    private boolean fadeOutCancelled = false;
    /**
     * Taken from the notice's subtype and used directly as a drawable resource id for the
     * video-room fallback background; 0 selects the default.
     */
    private int backgroundResId;
    private int noticeType;
    private int jumpRoomType = CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Video.ordinal();
    private String noticeUrl;
    /**
     * Set for anonymous notices; it slows the scroll and changes the enter source used when the
     * notice is tapped.
     */
    private boolean isHighlighted = false;
    /**
     * Copied from the notice's highPriority flag; when true, a tap on a notice in a video room
     * does not jump.
     */
    private boolean skipJump = false;

    public RocketPublicNoticeView(Context context) {
        this(context, null);
    }

    public RocketPublicNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketPublicNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Each constructor overload ends here, so every instance is inflated and has its animators
        // before use.
        initView();
    }

    public void setCallback(RocketPublicNoticeView.RocketNoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickUtil reports as coming too soon after the last one.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int tag = v.getId();
        // initView registers only the notice text for clicks, so other ids are ignored.
        if (tag == R.id.tv_public_notice_msg) {
            handleNoticeClick();
        }
    }

    public void setIsFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    private void initView() {
        videoRoomModel = ServiceLocator.getInstance().getService(VideoModel.class);
        voiceRoomModel = ServiceLocator.getInstance().getService(VoiceRoomModel.class);
        inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, and the lookups below search
        // the inflated children through it.
        rootView = (RelativeLayout) inflater.inflate(R.layout.room_rocket_public_notice_layout, this, true);
        noticeTextView = (ChatItemTextView) rootView.findViewById(R.id.tv_public_notice_msg);
        tailIconView = (ImageView) rootView.findViewById(R.id.iv_rocket_tail_icon);
        dreamIconView = (ImageView) rootView.findViewById(R.id.iv_rocket_dream_icon);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_rocket_public_notice_main);
        noticeTextView.setImageSize(DensityUtil.dpToPx(15F));
        noticeTextView.setNeedSpecailSetVipEnterImgBound(true);
        noticeTextView.setContentNeedCenterVertical(true);
        // Starting width is the screen width less 128 dp, the same value updateLayoutWidth gives
        // outside full screen.
        currentWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(128F);
        currentHeight = (int) (context.getResources().getDimension(R.dimen.room_rocket_public_notice_height));
        noticeTextView.setOnClickListener(this);
        initAnimators();
    }

    private void initAnimators() {
        // Both fades animate the alpha of this whole view, while the scroll moves only the text
        // view.
        fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.setDuration(fadeDurationMs);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.d(TAG, "mFadeIn_onAnimationStart");
                scrollCancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.d(TAG, "mFadeIn_onAnimationEnd");
                // The first notice is popped only once the banner is fully visible.
                showNextNotice();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtils.d(TAG, "mFadeIn_onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtils.d(TAG, "mFadeIn_onAnimationRepeat");
            }
        });


        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.setDuration(fadeDurationMs);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.d(TAG, "mFadeOut_onAnimationStart");
                scrollCancelled = false;
                // Cleared at each start so a cancel from an earlier fade-out does not block this
                // one's hide.
                fadeOutCancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.d(TAG, "mFadeOut_onAnimationEnd_mIsCancelFadeOut:" + fadeOutCancelled);

                // Android calls onAnimationEnd after onAnimationCancel, so a fade-out interrupted
                // by fadeInNotice reaches here with the flag set and leaves the view visible.
                if (!fadeOutCancelled) {
                    hide();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtils.d(TAG, "mFadeOut_onAnimationCancel");
                fadeOutCancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtils.d(TAG, "mFadeOut_onAnimationRepeat");
            }
        });
    }


    public void showNotice(VideoNoticeModel.NoticeJumpData noticiJumpData) {
        LogUtils.d(TAG, "show");
        // With null jumpData, setPublicNoticeSkin applies the fallback skin chosen by roomType and
        // backgroundResId.
        setVisibility(View.VISIBLE);
        setPublicNoticeSkin(noticiJumpData);
    }

    public void hide() {
        LogUtils.d(TAG, "hide");
        setVisibility(View.GONE);
    }

    public void restoreIfShowing() {
        if (isShowing) {
            // Passing null reapplies the fallback skin rather than the skin of the notice on
            // screen.
            showNotice(null);
        }
    }

    public void clearNoticeList() {
        LogUtils.d(TAG, "clearNoticeList");
        noticeList.clear();
    }

    public void addNotice(RocketPublicNoticeContent noticeContent) {
        LogUtils.d(TAG, "addToNoticeList rocketPublicNoticeContent_mIsShowing:" + isShowing);

        // With 1000 notices queued, a new one is logged and dropped, official ones included.
        if (noticeList != null && noticeList.size() >= maxQueueSize) {
            LogUtils.e(TAG, "当前火箭公告列表已达最大值 不在插入队列 mPublicNoticeList.size:" + noticeList.size());
            return;
        }
        // Official notices go to the front: with [A, B] queued, an official C gives [C, A, B], and
        // several officials end up newest first.
        if (noticeContent.getPublicNoticeType() == RocketPublicNoticeContent.PublicNoticeType.PNT_Official.ordinal()) {
            noticeList.add(0, noticeContent);
        } else {
            noticeList.add(noticeContent);
        }

        // Only the first notice of a cycle starts a fade-in; its jumpData sets the skin during the
        // fade, and the fade's end pops the list head.
        if (!isShowing) {
            isShowing = true;

            fadeInNotice(noticeContent.jumpData);
        }
    }


    private void handleNoticeClick() {
        LogUtils.d(TAG, "clickPuclicNoticeText");
        // Branches on the type of the notice now scrolling; showNextNotice copied noticeType,
        // roomId, jumpRoomType and noticeUrl from it.
        if (noticeType == RocketPublicNoticeContent.PublicNoticeType.PNT_Happy_Egg_Crit_Time.ordinal()
                || noticeType == RocketPublicNoticeContent.PublicNoticeType.PNT_Happy_Egg_Produce_Gold_Hummer.ordinal()) {
            // Golden-egg notices hand the jump to the owner through the callback.
            dispatchRoomJump(jumpRoomType, roomId);
        } else if (noticeType == RocketPublicNoticeContent.PublicNoticeType.PRT_PK_GUESS.ordinal()) {//pk竞猜

            dispatchPkGuessClick();
        } else if (noticeType == RocketPublicNoticeContent.PublicNoticeType.PRI_PK_GIFT_SUPER.ordinal()) {
            // Enters as a video room and skips the jump when isCurrentRoom reports that room.
            jumpIfNotCurrent(roomId, EnterRoomSource.ERS_GoldenEggNotice.ordinal());
        } else if (noticeType == RocketPublicNoticeContent.PublicNoticeType.PRT_HongBao.ordinal()
                || noticeType == RocketPublicNoticeContent.PublicNoticeType.PRT_PK_RANK_GAME.ordinal()) {
            // Rank-game notices enter with the normal source, red-packet notices with the
            // golden-egg notice source.
            int source = noticeType == RocketPublicNoticeContent.PublicNoticeType.PRT_PK_RANK_GAME.ordinal() ?
                    EnterRoomSource.ERS_Normal.ordinal() : EnterRoomSource.ERS_GoldenEggNotice.ordinal();

            jumpToRoom(jumpRoomType, roomId, source);
        } else {
            if (noticeType == RocketPublicNoticeContent.PublicNoticeType.PNT_Official.ordinal()) {
                // Official notices open their extra text as a URL when present; otherwise they
                // jump like other notices but with the official source.
                if (!TextUtils.isEmpty(noticeUrl)) {
                    openUrl(noticeUrl);
                } else {
                    jumpToNoticeRoom(true);
                }
            } else {
                jumpToNoticeRoom(false);
            }
        }

    }

    private void openUrl(String jumpUrl) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(jumpUrl));
        intent.setAction(Intent.ACTION_VIEW);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void jumpToRoom(int jumpRoomType, int jumpRoomId, int jumpSource) {
        // A room id of 0 is ignored, so no jump is made.
        if (jumpRoomId == 0) {
            return;
        }

        // Voice jumps go ahead even when that voice room is current; only video jumps check
        // isCurrentRoom first.
        if (jumpRoomType == CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Voice.ordinal()) {
            jumpToVoiceRoom(jumpRoomId, jumpSource);
        } else {

            if (isCurrentRoom(jumpRoomId)) {
                LogUtils.i(TAG, "(jumToRoom) 就在当前房间,无需跳转 roomId:" + jumpRoomId);
                return;
            }

            jumpToVideoRoom(jumpRoomId, jumpSource);
        }
    }

    private boolean isCurrentRoom(int jumpRoomId) {
        // The host roomType picks the model, not the target's type, so any roomType other than
        // video reads the voice model.
        int currentRoomId = ROOM_TYPE_VIDEO.equals(roomType) ? videoRoomModel.getCurrentRoomId() : voiceRoomModel.getCurrentRoomId();
        return currentRoomId == jumpRoomId;
    }

    private void jumpToVoiceRoom(int jumpRoomId, int jumpSource) {
        // This local shadows the field, so the parameter always says voice whatever the notice
        // carried.
        int jumpRoomType = CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Voice.ordinal();
        EnterRoomParam param = new EnterRoomParam();
        param.setJumpRoomType(jumpRoomType);
        param.setRoomId(jumpRoomId);
        param.setEnterSource(jumpSource);
        RoomEnterHelper.enterVoiceRoom(param);
    }

    private void jumpToVideoRoom(int jumpRoomId, int jumpSource) {
        // As in jumpToVoiceRoom, the local type always says video.
        int jumpRoomType = CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Video.ordinal();
        EnterRoomParam param = new EnterRoomParam();
        param.setJumpRoomType(jumpRoomType);
        param.setRoomId(jumpRoomId);
        param.setEnterSource(jumpSource);

        RoomEnterHelper.enterVideoRoom(param);
    }

    private void jumpToNoticeRoom(boolean isSystemNotice) {
        if (ROOM_TYPE_VIDEO.equals(roomType)) {
            int currentRoomID = videoRoomModel.getCurrentRoomId();
            // Needs a target room, a room other than the current one, and a notice that is not
            // high priority; skipJump is checked only in this video branch.
            if (roomId != -1 && currentRoomID != roomId && !skipJump) {
                // Official notices use the official source; other notices use the PK match source
                // when highlighted and the rocket gift source otherwise.
                int source = !isSystemNotice ? (isHighlighted ? EnterRoomSource.ERS_VideoPk2017MatchRecult.swigValue()
                        : EnterRoomSource.ERS_RocketGift.swigValue()) : EnterRoomSource.ERS_OfficicalNotice.swigValue();
                EnterRoomParam param = new EnterRoomParam();
                param.setRoomId(roomId);
                param.setEnterSource(source);
                RoomEnterHelper.enterVideoRoom(param);
            }
        } else {
            // Voice rooms use the official source for system notices and the normal source
            // otherwise, with no skipJump check.
            int source = isSystemNotice ? EnterRoomSource.ERS_OfficicalNotice.swigValue() : EnterRoomSource.ERS_Normal.swigValue();
            int curRoomId = voiceRoomModel.getCurrentRoomId();
            if (roomId != -1 && curRoomId != roomId) {
                EnterRoomParam param = new EnterRoomParam();
                param.setRoomId(roomId);
                param.setEnterSource(source);
                RoomEnterHelper.enterVoiceRoom(param);
            }
        }
    }


    /**
     * Call when the host toggles full screen, so the banner width follows at once.
     */
    public void changeFullScreen(boolean isFullScreen) {
        LogUtils.d(TAG, "clickPuclicNoticeText_isFullScreen:" + isFullScreen);
        setIsFullScreen(isFullScreen);
        updateLayoutWidth();
    }

    private void updateLayoutWidth() {
        // Example: on a 1080 px screen where 128 dp is 384 px, the width becomes 696 px.
        currentWidth = fullScreen ? DensityUtil.fullScreenWidth - DensityUtil.dpToPx(128F)
                : DensityUtil.screenWidth - DensityUtil.dpToPx(128F);
        // The width is written only when LayoutParamsUtils.needResize reports a change; the cast
        // below assumes the parent is a RelativeLayout.
        boolean needSetLayoutParams = LayoutParamsUtils.needResize((View) this, currentWidth, currentHeight);

        LogUtils.d(TAG, "ShareChannelView_changeLayout needSetLayoutParams:" + needSetLayoutParams
                + "---mCurrentViewWidth:" + currentWidth + "---mCurrentViewHeight:" + currentHeight);

        if (needSetLayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.width = currentWidth;
            setLayoutParams(layoutParams);
        }
    }


    private void fadeInNotice(VideoNoticeModel.NoticeJumpData noticiJumpData) {
        LogUtils.d(TAG, "fadeIn");
        showNotice(noticiJumpData);
        // Cancelling a running fade-out sets fadeOutCancelled, so its end will not hide the banner
        // this fade-in is showing.
        if (fadeOutAnimator.isRunning()) {
            fadeOutAnimator.cancel();
        }
        fadeInAnimator.start();
    }

    private void fadeOut() {
        fadeOutAnimator.start();
    }


    private float getPublicNoticeItemLength() {
        return ViewMeasureUtils.getTextWidth(noticeTextView);
    }

    private long calculateShowDuration() {
        // Highlighted notices scroll at 40 dp per second instead of 120, so they stay on screen
        // three times as long.
        if (isHighlighted) {
            scrollSpeed = DensityUtil.dpToPx(40F);
        } else {
            scrollSpeed = DensityUtil.dpToPx(120F);
        }


        // Time to cross the banner width plus the text width. Example: a 696 px banner, 600 px of
        // text and 360 px per second give 1296 * 1000 / 360 = 3600 ms.
        float showTimes = ((long) currentWidth + (long) getPublicNoticeItemLength()) * 1000L / scrollSpeed;
        LogUtils.i(TAG, "caculateShowTimes_showTimes:" + showTimes
                + "---mCurrentViewWidth:" + currentWidth
                + "---getPublicNoticeItemLength():" + getPublicNoticeItemLength()
                + "---mSpeed:" + scrollSpeed);

        return (long) showTimes;
    }

    private void startScroll() {
        // Outside full screen the text sits 600 dp from the left and the start offset subtracts
        // 600 dp, so in both modes the text's left edge starts at currentWidth, the right edge of
        // the banner.
        int initStartX = -DensityUtil.dpToPx(600F);
        float startPositionX = initStartX + currentWidth;

        if (fullScreen) {
            startPositionX = currentWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noticeTextView.getLayoutParams();
            params.leftMargin = 0;
            noticeTextView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noticeTextView.getLayoutParams();
            params.leftMargin = DensityUtil.dpToPx(600F);
            noticeTextView.setLayoutParams(params);
        }

        int initEndX = -DensityUtil.dpToPx(600F);
        // The end leaves the whole text past the left edge plus a 60 dp gap; outside full screen
        // the 600 dp margin cancels the -600 dp, so the final left edge is at minus (text width +
        // 60 dp).
        float endPositionX = initEndX - getPublicNoticeItemLength() - DensityUtil.dpToPx(60F);
        long duration = calculateShowDuration();
        // Clears the previous notice's offset before the new animator takes over.
        noticeTextView.setTranslationX(0);

        LogUtils.d(TAG, "showAnimation_startPositionX:" + startPositionX
                + "---endPositionX:" + endPositionX
                + calculateShowDuration()
                + "---duration:" + duration);

        // Cancelling calls the old listener, which sets scrollCancelled, so the old scroll's end
        // posts nothing.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        scrollAnimator = ObjectAnimator.ofFloat(noticeTextView, "translationX", startPositionX, endPositionX);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(duration);
        scrollAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                scrollCancelled = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!scrollCancelled) {
                    // The next notice starts frameDelayMs later through the handler;
                    // resetWhenNoMoreItem removes this task if the cycle ends first.
                    HandlerUtil.getInstance().postDelayed(frameDelayMs, nextNoticeTask);
                } else {
                    LogUtils.e(TAG, "showPublicNoticeAnimation " + "当前火箭公告动画已被取消");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                scrollCancelled = true;
            }
        });
        scrollAnimator.start();
    }

    /**
     * A single shared runnable, so removeCallbacks in resetWhenNoMoreItem can find and drop a
     * pending post.
     */
    Runnable nextNoticeTask = new Runnable() {
        @Override
        public void run() {
            showNextNotice();
        }
    };

    private void showNextNotice() {
        // Runs when the fade-in ends and after each scroll; an empty list ends the cycle.
        boolean hasItem = hasPendingNotice();
        LogUtils.d(TAG, "executePublicNoticeList_hasItem:" + hasItem);

        if (hasItem) {
            scrollCancelled = false;
            if (scrollAnimator != null && scrollAnimator.isRunning()) {
                scrollAnimator.cancel();
            }

            // resetWhenNoMoreItem hides the text at the end of a cycle, so it is shown again here.
            if (noticeTextView.getVisibility() != View.VISIBLE) {
                noticeTextView.setVisibility(View.VISIBLE);
            }
            RocketPublicNoticeContent rocketPublicNoticeContent = popNextNotice();
            LogUtils.d(TAG, "executePublicNoticeList_rocketPublicNoticeContent:" + rocketPublicNoticeContent);

            // These fields describe the notice now on screen; handleNoticeClick and
            // setPublicNoticeSkin read them later.
            roomId = rocketPublicNoticeContent.rocketGiftRoomId;
            noticeType = rocketPublicNoticeContent.getPublicNoticeType();
            jumpRoomType = rocketPublicNoticeContent.getJumpRoomType();
            noticeUrl = rocketPublicNoticeContent.getExtraText();
            backgroundResId = rocketPublicNoticeContent.getSubType();

            // Anonymous notices get the PK image tag in front of their text, plus the highlighted
            // speed and enter source.
            if (rocketPublicNoticeContent.anonymous) {
                isHighlighted = true;
                String pkTag = videoRoomModel.getImageTag(R.drawable.bg_pkgonggao);
                String contentText = pkTag + rocketPublicNoticeContent.text;
                noticeTextView.setText(contentText);
            } else {
                isHighlighted = false;
                noticeTextView.setText(rocketPublicNoticeContent.text);
            }

            skipJump = rocketPublicNoticeContent.highPriority;

            // The skin is applied after backgroundResId is updated, so a null jumpData falls back
            // to this notice's subtype background.
            setPublicNoticeSkin(rocketPublicNoticeContent.jumpData);

            startScroll();
        } else {
            // isShowing is cleared before the fade-out, so a notice added during it starts a new
            // fade-in, which cancels the fade-out.
            resetWhenNoMoreItem(false);
            fadeOut();
        }
    }

    private void setPublicNoticeSkin(VideoNoticeModel.NoticeJumpData jumpData) {
        if (jumpData != null) {
            // Dream notices show the dream icon; dream and IDIP notices keep the current text
            // color, while every other type takes its color from jumpData.
            if (jumpData.getNoticeType() == RocketPublicNoticeContent.PublicNoticeType.PRT_DREAM.ordinal()) {
                dreamIconView.setVisibility(View.VISIBLE);
            } else if (jumpData.getNoticeType() == RocketPublicNoticeContent.PublicNoticeType.PRT_IDIP.ordinal()) {

                dreamIconView.setVisibility(View.GONE);
            } else {
                dreamIconView.setVisibility(View.GONE);
                noticeTextView.setTextColor(jumpData.getTextColor());
            }
            // Icon and background are looked up by drawable name in this package; a null name or a
            // name with no match gives id 0, which clears the image.
            int tailIconResId = jumpData.getTailIconName() != null
                    ? getResources().getIdentifier(jumpData.getTailIconName(), "drawable", context.getPackageName()) : 0;

            tailIconView.setImageDrawable(tailIconResId == 0 ? null
                    : DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, tailIconResId));
            tailIconView.setVisibility(View.VISIBLE);
            int bgResId = jumpData.getBackgroundName() != null
                    ? getResources().getIdentifier(jumpData.getBackgroundName(), "drawable", context.getPackageName()) : 0;
            mainLayout.setBackgroundDrawable(bgResId == 0 ? null : getResources().getDrawable(bgResId));
        } else {
            dreamIconView.setVisibility(View.GONE);
            // Without jumpData the text turns white and the tail icon hides; voice rooms get a
            // fixed background.
            if (ROOM_TYPE_VOICE.equals(roomType)) {
                noticeTextView.setTextColor(Color.parseColor("#ffffff"));
                tailIconView.setVisibility(View.GONE);
                mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_yyfjgonggao));
            } else {
                noticeTextView.setTextColor(Color.parseColor("#ffffff"));
                tailIconView.setVisibility(View.GONE);

                // Video rooms use the last notice's subtype as the background when it is non-zero,
                // otherwise the default one.
                if (backgroundResId != 0) {
                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(backgroundResId));
                } else {
                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_paomadeng));
                }
            }
        }
    }

    private boolean hasPendingNotice() {
        return (noticeList != null) && (noticeList.size() > 0);
    }

    /**
     * Ends a cycle, so the next addNotice fades in again; pass true to hide the banner at once
     * instead of waiting for a fade-out.
     */
    public void resetWhenNoMoreItem(boolean needHide) {
        LogUtils.d(TAG, "(resetWhenNoMoreItem) distinctHide:" + needHide);

        isShowing = false;
        // Resetting to -1 makes a tap on the leftover banner do nothing in jumpToNoticeRoom.
        roomId = -1;
        // Drops a next-notice post still pending from the last scroll.
        HandlerUtil.getInstance().removeCallbacks(nextNoticeTask);
        noticeTextView.setVisibility(View.GONE);
        if (needHide) {
            hide();
        }
    }

    private RocketPublicNoticeContent popNextNotice() {
        RocketPublicNoticeContent itemToDisplay = null;
        // Returns null on an empty list; showNextNotice calls this only after hasPendingNotice
        // returns true.
        if (!noticeList.isEmpty()) {
            itemToDisplay = noticeList.remove(0);
        }
        LogUtils.d(TAG, "popItemFromListToDisplay_rocketPublicNoticeContent:" + itemToDisplay);
        return itemToDisplay;
    }

    public void showIfShowing() {
        // Unlike restoreIfShowing, this only restores visibility and leaves the current skin as it
        // is.
        if (isShowing) {
            setVisibility(View.VISIBLE);
        }
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * 开心金蛋公告的房间跳转,交给回调处理
     */
    private void dispatchRoomJump(int jumpRoomType, int jumpRoomId) {
        // Without a callback the tap is ignored.
        if (callback != null) {
            callback.onRoomJump(jumpRoomType, jumpRoomId);
        }
    }

    /**
     * pk竞猜跳转
     */
    public void dispatchPkGuessClick() {
        if (callback != null) {
            callback.onNoticeDetail(this);
        }
    }

    /**
     * 非当前房间跳转
     */
    public void jumpIfNotCurrent(int jumpRoomId, int jumpSource) {
        // The current-room check follows the host roomType, but the jump always enters a video
        // room.
        if (!this.isCurrentRoom(jumpRoomId)) {
            this.jumpToVideoRoom(jumpRoomId, jumpSource);
        }
    }

    /**
     * The owner implements this to handle golden-egg room jumps, given their jump type and room
     * id, and PK guess taps, given this view.
     */
    public interface RocketNoticeCallback {
        void onRoomJump(int jumpRoomType, int jumpRoomId);

        void onNoticeDetail(View v);
    }

}
