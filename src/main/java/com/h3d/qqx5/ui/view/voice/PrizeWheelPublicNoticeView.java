/*
 * Plays a list of announcement notices as a banner that fades in, scrolls each notice's text from
 * right to left across the view, and fades out once the list is empty. addNotice puts the newest
 * notice at the front and, if no round is playing, starts fadeIn. The fade-in's end calls
 * executeNoticeList, which takes the next notice, applies its text and skin and starts the scroll.
 * A scroll that ends without being cancelled posts hideTask, which calls executeNoticeList again.
 * Playback never removes notices, so the list cycles until clearNoticeList empties it. isShowing,
 * noticeIndex and the two cancel flags are shared by these animator callbacks.
 */
package com.h3d.qqx5.ui.view.voice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoNoticeModel.NoticeJumpData;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class PrizeWheelPublicNoticeView extends RelativeLayout
{

    /**
     * Upper bound on stored notices; addNotice drops every new notice once the list holds this
     * many.
     */
    private final int maxNoticeCount = 1000;

    /**
     * Delay in milliseconds between a scroll finishing and hideTask starting the next notice.
     */
    private final long slideDuration = 200;

    private static String logTag = PrizeWheelPublicNoticeView.class
            .getSimpleName();

    private Context context;

    private LayoutInflater inflater;

    private RelativeLayout contentLayout;

    private ChatItemTextView contentText;

    private ImageView tailIcon;

    private RelativeLayout backgroundLayout;

    private static String imageCategory = "prizewheel"; // 图片类型

    private ArrayList<PublicNoticeContent> noticeList;

    private int noticeIndex; // 公告列表里要显示的公告的索引值

    private final int fadeDuration = 200; // 淡入和淡出花费的时间

    private ObjectAnimator fadeInAnimator;

    private ObjectAnimator fadeOutAnimator;

    private int viewWidth; // 公告所在父容器的宽度

    /**
     * True from the addNotice that starts a round until resetNotice; while true, new notices only
     * join the list and do not restart the fade-in.
     */
    private boolean isShowing = false;

    private float speed; // 公告滚动速度

    public PrizeWheelPublicNoticeView(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        noticeList = new ArrayList<PublicNoticeContent>();
        // Scroll speed in pixels per second, 120dp converted to pixels; caculateShowTimes sets it
        // again before each use.
        speed = DensityUtil.dpToPx(120.0F);
        this.context = context;
        initViews();
    }

    public PrizeWheelPublicNoticeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PrizeWheelPublicNoticeView(Context context)
    {
        this(context, null);
    }

    private void initViews()
    {
        inflater = LayoutInflater.from(context);
        contentLayout = (RelativeLayout) inflater.inflate(
                R.layout.room_voice_lottery_public_notice_layout, this, true);
        contentText = (ChatItemTextView) contentLayout
                .findViewById(R.id.tv_public_notice_msg);

        tailIcon = (ImageView) contentLayout
                .findViewById(R.id.iv_rocket_tail_icon);
        backgroundLayout = (RelativeLayout) contentLayout
                .findViewById(R.id.rl_rocket_public_notice_main);

        contentText.setImageSize(DensityUtil.dpToPx(15.0F));
        // 设置该textview现实vip入场图标的时候要特殊处理大小
        contentText.setNeedSpecailSetVipEnterImgBound(true);
        contentText.setContentNeedCenterVertical(true);

        // Width the text scrolls across: screen width minus 128dp, so a 1080px screen at density 3
        // gives 1080 - 384 = 696px.
        viewWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(25 * 4 + 28);

        initAnimators();

    }

    /**
     * Both fades animate this view's alpha linearly over fadeDuration ms. The fade-in's end hands
     * control to executeNoticeList, and the fade-out's end hides the view unless the fade-out was
     * cancelled.
     */
    private void initAnimators()
    {
        fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.setDuration(fadeDuration);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeIn_onAnimationStart");
                isScrollCancelled = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeIn_onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeIn_onAnimationEnd");
                executeNoticeList();
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeIn_onAnimationCancel");
            }
        });

        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.setDuration(fadeDuration);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeOut_onAnimationStart");
                isScrollCancelled = false;
                isCancelFadeOut = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeOut_onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeOut_onAnimationEnd_mIsCancelFadeOut:"
                        + isCancelFadeOut);
                // Android calls onAnimationCancel before onAnimationEnd, so a fade-out cancelled
                // by fadeIn has already set isCancelFadeOut and the view stays visible.
                if (!isCancelFadeOut)
                {
                    hide();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
                LogUtils.debug(logTag, "mFadeOut_onAnimationCancel");
                isCancelFadeOut = true;
            }
        });
    }

    /**
     * Makes the view visible and applies the skin at once, without animation; fadeIn calls this
     * before starting the alpha animation.
     */
    public void show(NoticeJumpData data)
    {
        LogUtils.debug(logTag, "show");
        setVisibility(View.VISIBLE);
        setPublicNoticeSkin(data);
    }

    public void hide()
    {
        LogUtils.debug(logTag, "hide");
        setVisibility(View.GONE);
    }

    /**
     * Playback only cycles through the list, so this is the shown way it empties and lets the next
     * executeNoticeList fade the banner out.
     */
    public void clearNoticeList()
    {
        LogUtils.debug(logTag, "clearNoticeList");
        noticeList.clear();
    }

    public void addNotice(PublicNoticeContent content)
    {
        LogUtils.debug(logTag, "addToNoticeList rocketPublicNoticeContent_mIsShowing:"
                + isShowing);
        // Reset so the notice inserted at index 0 below is the next one played; this also happens
        // when the notice is rejected.
        noticeIndex = 0;
        if (noticeList != null && noticeList.size() >= maxNoticeCount)
        {
            LogUtils.error(
                    logTag,
                    "当前火箭公告列表已达最大值 不在插入队列 mPrizeWheelPublicNoticeList.size:"
                            + noticeList.size());
            return;
        }
        if (noticeList != null)
        {
            // Newest first: with noticeIndex at 0, this notice plays as soon as the current scroll
            // finishes.
            noticeList.add(0, content);
        }
        // During a running round the notice only waits in the list, and a later executeNoticeList
        // picks it up.
        if (!isShowing)
        {
            isShowing = true;
            fadeIn(content.skinData);
        }
    }

    /**
     * A fade-out still running from the previous round is cancelled so its end does not hide the
     * view that is being shown again.
     */
    private void fadeIn(NoticeJumpData data)
    {
        LogUtils.debug(logTag, "fadeIn");
        show(data);
        if (fadeOutAnimator.isRunning())
        {
            fadeOutAnimator.cancel();
        }
        fadeInAnimator.start();
    }

    private void fadeOut()
    {
        fadeOutAnimator.start();
    }

    private float getPublicNoticeItemLength()
    {
        return ViewMeasureUtils.getTextWidth(contentText);
    }

    /**
     * Returns the scroll time in ms as 1000 * (viewWidth + text width) / speed; for example 696px
     * + 384px at 360px/s gives 1000 * 1080 / 360 = 3000ms.
     */
    private long caculateShowTimes()
    {
        speed = DensityUtil.dpToPx(120.0F);
        float showTimes = 1000 * ((long) viewWidth + (long) getPublicNoticeItemLength())
                / speed;
        LogUtils.info(logTag, "caculateShowTimes_showTimes:" + showTimes
                + "---mCurrentViewWidth:" + viewWidth
                + "---getPublicNoticeItemLength():"
                + getPublicNoticeItemLength() + "---mSpeed:" + speed);

        return (long) showTimes;
    }

    ObjectAnimator scrollAnimator = null;

    private boolean isScrollCancelled = false;

    /**
     * Moves contentText's translationX linearly from viewWidth - 600dp to -600dp - text width -
     * 60dp, a distance of viewWidth + text width + 60dp, over caculateShowTimes() ms.
     */
    private void showScrollAnimation()
    {
        float startPositionX = -DensityUtil.dpToPx(600.0F) + viewWidth;
        float endPositionX = -DensityUtil.dpToPx(600.0F) - getPublicNoticeItemLength()
                - DensityUtil.dpToPx(60.0F);
        long duration = caculateShowTimes();
        contentText.setTranslationX(0);
        LogUtils.debug(logTag, "showAnimation_startPositionX:" + startPositionX
                + "---endPositionX:" + endPositionX + caculateShowTimes()
                + "---duration:" + duration);

        // Only one scroll runs at a time; the old one is cancelled, so its listener marks it
        // cancelled and it does not queue hideTask.
        if (scrollAnimator != null && scrollAnimator.isRunning())
        {
            scrollAnimator.cancel();
        }
        scrollAnimator = ObjectAnimator
                .ofFloat(contentText, "translationX", startPositionX,
                        endPositionX);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(duration);
        scrollAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation)
            {
                isScrollCancelled = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {

                // A cancelled scroll also reaches onAnimationEnd; this flag keeps it from queuing
                // the next notice, so only a scroll that runs to its end moves the list on.
                if (!isScrollCancelled)
                {
                    HandlerUtil.getInstance().postDelayed(slideDuration, hideTask);
                } else
                {
                    LogUtils.error(
                            logTag,
                            "showPublicNoticeAnimation 当前火箭公告动画已被取消");
                }

            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                isScrollCancelled = true;
            }
        });
        scrollAnimator.start();
    }

    /**
     * Posted on the handler slideDuration ms after a scroll ends to keep the loop going;
     * resetNotice removes it so a reset round does not restart.
     */
    Runnable hideTask = new Runnable() {
        public void run()
        {
            executeNoticeList();
        };
    };

    /**
     * 开始播放公告列表
     */
    private void executeNoticeList()
    {
        boolean hasItem = hasNoticeItem();
        LogUtils.debug(logTag, "executePublicNoticeList_hasItem:" + hasItem);
        if (hasItem)
        {
            isScrollCancelled = false;
            // Cancels any running scroll before the next notice's scroll is built.
            if (scrollAnimator != null && scrollAnimator.isRunning())
            {
                scrollAnimator.cancel();
            }
            if (contentText.getVisibility() != View.VISIBLE)
            {
                contentText.setVisibility(View.VISIBLE);
            }
            PublicNoticeContent content = popNextNotice();
            LogUtils.debug(logTag,
                    "executePublicNoticeList_prizeWheelPublicNoticeContent:"
                            + content);
            contentText.setText(content.text);
            setPublicNoticeSkin(content.skinData);
            showScrollAnimation();
        } else
        {
            // No notice left: mark the round finished and hide the text, then fade out; the
            // fade-out's end sets the view GONE.
            resetNotice(false);
            fadeOut();
        }
    }

    /**
     * Set by the fade-out's cancel callback and cleared when a fade-out starts; the fade-out's
     * onAnimationEnd reads it to decide whether to hide.
     */
    private boolean isCancelFadeOut = false;

    /**
     * 跟新公告内容皮肤
     * 
     * @param data
     */
    private void setPublicNoticeSkin(NoticeJumpData data)
    {
        int imageRes;
        int imageBack;
        if (data != null)
        {
            contentText.setTextColor((data.getTextColor()));

            // Finds the drawable by name in the app package; a null name or an unknown name gives
            // 0, which leaves the tail icon empty but still VISIBLE.
            imageRes = data.getTailIconName() != null ? getResources().getIdentifier(
                    data.getTailIconName(), "drawable", context.getPackageName()) : 0;
            tailIcon.setImageDrawable(imageRes == 0 ? null : DrawableLoader
                    .loadDrawable(imageCategory, imageRes));
            tailIcon.setVisibility(VISIBLE);

            imageBack = data.getBackgroundName() != null ? getResources().getIdentifier(
                    data.getBackgroundName(), "drawable", context.getPackageName()) : 0;
            backgroundLayout
                    .setBackgroundDrawable(imageBack == 0 ? null : getResources()
                            .getDrawable(imageBack));
        } else
        {
            // Without skin data: white text, no tail icon and the default banner background.
            contentText.setTextColor(Color.parseColor("#ffffff"));
            tailIcon.setVisibility(GONE);
            backgroundLayout.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.bg_gonggaobg1));
        }
    }

    /**
     * 查看全民公告列表是否有未展示的元素
     * 
     * @return 是否存在待展示的公告元素
     */
    private boolean hasNoticeItem()
    {
        return noticeList != null && noticeList.size() > 0;
    }

    /**
     * 当公告列表里面已无元素时重置内容
     * 
     * @param isForceHide
     *            是否强制隐藏公告
     */
    public void resetNotice(boolean isForceHide)
    {
        LogUtils.debug(logTag, "(resetWhenNoMoreItem) distinctHide:" + isForceHide);
        isShowing = false;
        noticeIndex = 0;
        // Drops a pending hideTask so no further notice starts after the reset.
        HandlerUtil.getInstance().removeCallbacks(hideTask);
        contentText.setVisibility(View.GONE);
        if (isForceHide)
        {
            hide();
        }

    }

    /**
     * Returns the notice at noticeIndex without removing it and moves the index on cyclically:
     * with 3 notices and index 2 it returns the third and wraps the index to 0. Returns null for
     * an empty list.
     */
    private PublicNoticeContent popNextNotice()
    {
        PublicNoticeContent prizeWheelPublicNoticeContent = null;
        if (!noticeList.isEmpty())
        {
            prizeWheelPublicNoticeContent = noticeList.get(noticeIndex);
            noticeIndex = ++noticeIndex % noticeList.size();
        }
        LogUtils.debug(logTag, "popItemFromListToDisplay_PrizeWheelPublicNoticeContent:"
                + prizeWheelPublicNoticeContent);
        return prizeWheelPublicNoticeContent;
    }

    /**
     * 恢复当前公告可见状态
     */
    public void restoreVisibility()
    {
        // Only re-shows while a round is active, so a banner hidden after its fade-out stays
        // hidden.
        if (isShowing == true)
        {
            setVisibility(View.VISIBLE);
        }
    }
}
