/*
 * A slide-up lottery panel that shows a gift-box reward pool, sends draw requests out through a
 * callback and then shows what was won. Building it with the three-argument (context,
 * isFullScreen, uiName) constructor inflates the layout and leaves the panel hidden below its own
 * bottom edge; showView slides it up and showHideView slides it down. The owner is expected to set
 * the callback, copy data in with setLotteryDatas and call refreshView. A tap on a draw button
 * records the draw count in currentDrawCount and builds a LotteryRequest; the server's answer then
 * arrives through updateLotteryInfo, which fades the pool page out and builds the single-item or
 * grid result page. From there the open button repeats a draw of the same count, and the back text
 * returns to the pool. All pages read from the one lotteryData instance, and the loading dialog
 * opened by every draw tap is closed by onLotteryResult, dismissDialog, resetView or the end of
 * the onRevealed fade.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.bean.video.lottery.LotteryBuyInfo;
import com.h3d.qqx5.bean.video.lottery.LotteryConfig;
import com.h3d.qqx5.bean.video.lottery.LotteryEntry;
import com.h3d.qqx5.bean.video.lottery.LotteryRequest;
import com.h3d.qqx5.bean.video.lottery.LotteryWindowInfo;
import com.h3d.qqx5.bean.video.lottery.VideoRoomLuckyDrawInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.dreamactivity.event.PublicNotice;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.video.lottery.event.LotteryResultEvent;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.dreamdraw.NoticeMarqueeView;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewAnimator;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.h3d.qqx5.utils.DateUtils;
import com.h3d.qqx5.utils.ViewStyleUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * Besides handling its own clicks, the view is the QuestionStateListener of the single result
 * item, so onRevealed can also be triggered from that item.
 */
public class LotteryContainerView extends FrameLayout implements View.OnClickListener, LotteryPrizeItem.QuestionStateListener {

  private static final String TAG = "LotteryContainerView"; // 日志标签

  /**
   * Kept so the view can inflate its layout, read dimensions and build adapters and the marquee.
   */
  private final Context context; // 上下文
  private String uiName; // UI名称
  /**
   * In the code shown this is only written in the constructor and printed in the showView log
   * line.
   */
  private boolean isFullScreen; // 是否全屏

  private LayoutInflater inflater; // 布局加载器
  private FrameLayout rootView; // 根视图
  private FrameLayout bgFrame; // 背景框架
  private View otherArea; // 其他区域
  private RelativeLayout mainLayout; // 主布局
  private RecyclerView mainRecycler; // 主视图RecyclerView
  private LotteryButtonView oneButton; // 拆1个按钮
  private LotteryButtonView tenButton; // 拆10个按钮
  private LotteryButtonView hundredButton; // 拆100个按钮
  private TextView countText; // 拥有拆礼盒次数文本
  private ImageButton buyButton; // 购买按钮
  private TextView backBoxText; // 返回宝箱文本
  private LotteryButtonView openButton; // 结果页开启按钮
  private TextView resultTitleText; // 结果页标题文本
  private RelativeLayout resultLayout; // 结果页布局
  private LotteryPrizeItem resultItem; // 结果页单个奖励项
  private RecyclerView resultRecycler; // 结果页RecyclerView
  private ImageView oneBgImage; // 1个背景图
  private RelativeLayout noticeLayout; // 公告布局
  private TextView activityTimeText; // 活动时间文本
  private TextView lotteryTipsText; // 抽卡提示文本

  /**
   * All three values go to the NoticeMarqueeView constructor; both offsets are 0 dp, which makes
   * them 0 px.
   */
  private final int noticeOffsetX = DensityUtil.dpToPx(0); // 公告X偏移
  private final int noticeOffsetY = DensityUtil.dpToPx(0); // 公告Y偏移
  private final int noticeSpacing = DensityUtil.dpToPx(20); // 公告间距

  private final int HUNDRED = 100;
  private final int FIVE_HUNDRED = 500;
  private final int THOUSAND = 1000;

  /**
   * Final and created eagerly, so it is never null and every page and getCurrentLotteryWindowInfo
   * share this one instance; setLotteryDatas copies into it instead of replacing it.
   */
  private final LotteryWindowInfo lotteryData = new LotteryWindowInfo(); // 抽奖数据

  private NoticeMarqueeView noticeView = null; // 公告滚动视图
  /**
   * Filled only while rootView is null, meaning the layout was never inflated; each new batch is
   * inserted ahead of the older ones.
   */
  private ArrayList<PublicNotice> pendingNotices = new ArrayList<>(); // 暂存通知列表

  /**
   * True only while the slide-up animation runs, so a second showView cannot start another one.
   */
  private boolean isShowing = false; // 是否正在显示
  /**
   * True only while the slide-down animation runs, so repeated hide calls are ignored until
   * onAnimationEnd resets it.
   */
  private boolean isHiding = false; // 是否正在隐藏
  /**
   * Set at the start of showView and cleared at the start of showHideView; getIsViewVisible
   * returns this flag rather than the real visibility.
   */
  private boolean isOpening = false; // 是否正在打开

  private VideoRoomLuckyDrawInfo luckyDrawInfo = null; // 抽奖信息
  /**
   * Passed in by the caller of updateLotteryInfo; when true, showResultPage fires onResultShown.
   */
  private boolean isMultiDraw = false; // 是否多抽

  /**
   * Written by the three draw buttons and read again on the result page to label the open button,
   * pick the guaranteed prize and repeat a draw of the same size; 1 is the only count that allows
   * a free or double draw.
   */
  private int currentDrawCount; // 抽奖次数

  private LotteryContainerView.LotteryCallback callback; // 回调接口

  private LotteryGridAdapter lotteryAdapter; // 抽奖网格适配器
  private LotteryGridAdapter resultAdapter; // 结果网格适配器

  public void setLotteryContainerCallback(LotteryContainerView.LotteryCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // Drops a tap that ClickUtil judges too soon after the previous one, so a double tap cannot
    // send two draw requests.
    if (ClickUtil.isFastClick()) {
      return;
    }
    int id = v.getId();
    // The area outside the panel acts as a close target.
    if (id == R.id.v_lottery_containor_other) {
      showHideView();
    } else if (id == R.id.lotteryBtnOne) {
      if (callback != null) {
        AlertDialogUtil.getInstance().showLoadingDialog();
        LotteryRequest result = new LotteryRequest();
        result.setStartTime(lotteryData.config.startTime);
        result.setActivityId(lotteryData.activityId);
        result.setFreeDraw(false);
        result.setDrawCount(1);
        // Only the single draw reads the double-draw checkbox; the ten and hundred draws always
        // send false.
        result.setUseDoubleDraw(oneButton.isDoubleDrawChecked());
        currentDrawCount = 1;
        callback.onDrawRequest(result, 1);
      }
    } else if (id == R.id.lotteryBtnTen) {
      if (callback != null) {
        AlertDialogUtil.getInstance().showLoadingDialog();
        LotteryRequest result = new LotteryRequest();
        result.setStartTime(lotteryData.config.startTime);
        result.setActivityId(lotteryData.activityId);
        result.setFreeDraw(false);
        result.setUseDoubleDraw(false);
        result.setDrawCount(10);
        currentDrawCount = 10;
        callback.onDrawRequest(result, 10);
      }
    } else if (id == R.id.lotteryBtnOneHundred) {
      if (callback != null) {
        AlertDialogUtil.getInstance().showLoadingDialog();
        LotteryRequest result = new LotteryRequest();
        result.setStartTime(lotteryData.config.startTime);
        result.setActivityId(lotteryData.activityId);
        result.setFreeDraw(false);
        result.setUseDoubleDraw(false);
        result.setDrawCount(100);
        currentDrawCount = 100;
        callback.onDrawRequest(result, 100);
      }
    } else if (id == R.id.btn_result_open) {
      if (callback != null) {
        AlertDialogUtil.getInstance().showLoadingDialog();
        LotteryRequest result = new LotteryRequest();
        result.setStartTime(lotteryData.config.startTime);
        result.setActivityId(lotteryData.activityId);
        int serverTime = ServiceLocator.getInstance().get(PlayerModel2.class).getServerTime();
        // A free draw is requested only for a single draw whose interval has run out; for example
        // server time 1000, last free draw 400 and interval 600 give 600 >= 600, so the request is
        // free.
        result.setFreeDraw(currentDrawCount == 1 && serverTime - lotteryData.lastFreeDrawTime >= lotteryData.freeDrawInterval);
        result.setUseDoubleDraw((currentDrawCount != 1) ? false : oneButton.isDoubleDrawChecked());
        result.setDrawCount(currentDrawCount);
        callback.onDrawRequest(result, currentDrawCount);
      }
    } else if (id == R.id.tvBackBox) {
      backToLotteryPool();
    } else if (id == R.id.ibBuy) {
      // The lotteryData null test always passes because the field is final; the real guard is
      // buyInfo.
      if (callback != null && lotteryData != null && lotteryData.buyInfo != null) {
        callback.onBuyBox(lotteryData.buyInfo, lotteryData.activityId);
      }
    } else if (id == R.id.tvLotteryTips) {
      openLotteryTips();
    }
  }

  /**
   * 构造函数
   * @param context 上下文
   */
  public LotteryContainerView(Context context) {
    // Neither this nor the two-argument constructor calls initViews, so a view built this way has
    // no child views and rootView stays null.
    this(context, null);
  }

  /**
   * 构造函数
   * @param context 上下文
   * @param attrs 属性集
   */
  public LotteryContainerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * 构造函数
   * @param context 上下文
   * @param attrs 属性集
   * @param defStyleAttr 默认样式
   */
  public LotteryContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The context is also kept in a field, since the super call alone does not give the other
    // methods a typed reference to it.
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * 构造函数
   * @param context 上下文
   * @param isFullScreen 是否全屏
   * @param uiName UI名称
   */
  public LotteryContainerView(final Context context, boolean isFullScreen, String uiName) {
    this(context);
    // uiName must be set before initViews, because the main layout background and the result item
    // are loaded by this name.
    this.uiName = uiName;
    this.isFullScreen = isFullScreen;
    initViews();
  }

  /**
   * 初始化视图
   */
  private void initViews() {
    inflater = LayoutInflater.from(context);
    // With attachToRoot true, inflate returns the root passed in, so rootView is this view itself
    // and every findViewById below searches its children.
    rootView = (FrameLayout) inflater.inflate(R.layout.room_lottery_container_layout, this, true);
    bgFrame = rootView.findViewById(R.id.flBg);
    otherArea = rootView.findViewById(R.id.v_lottery_containor_other);
    mainLayout = rootView.findViewById(R.id.rl_lottery_main);
    mainRecycler = rootView.findViewById(R.id.rv_lottery_main);
    oneButton = (LotteryButtonView) rootView.findViewById(R.id.lotteryBtnOne);
    tenButton = (LotteryButtonView) rootView.findViewById(R.id.lotteryBtnTen);
    hundredButton = (LotteryButtonView) rootView.findViewById(R.id.lotteryBtnOneHundred);
    countText = rootView.findViewById(R.id.tvCurHasCounts);
    buyButton = (ImageButton) rootView.findViewById(R.id.ibBuy);
    backBoxText = rootView.findViewById(R.id.tvBackBox);
    openButton = rootView.findViewById(R.id.btn_result_open);
    resultTitleText = rootView.findViewById(R.id.tv_lottery_result_title);
    resultLayout = rootView.findViewById(R.id.rl_lottery_result);
    mainLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(this.uiName, R.drawable.bg_zpdiban));
    resultItem = rootView.findViewById(R.id.lotteryItemResult);
    resultRecycler = rootView.findViewById(R.id.rv_lottery_result);
    oneBgImage = (ImageView) rootView.findViewById(R.id.ivOneBg);

    noticeLayout = rootView.findViewById(R.id.rl_notice_main);

    activityTimeText = rootView.findViewById(R.id.tvActivityTime);
    lotteryTipsText = rootView.findViewById(R.id.tvLotteryTips);
    // mainLayout gets the listener too, but its id matches no branch in onClick, so a tap on the
    // panel is consumed there and does nothing.
    otherArea.setOnClickListener(this);
    oneButton.setOnClickListener(this);
    tenButton.setOnClickListener(this);
    hundredButton.setOnClickListener(this);
    buyButton.setOnClickListener(this);
    mainLayout.setOnClickListener(this);
    backBoxText.setOnClickListener(this);
    openButton.setOnClickListener(this);
    lotteryTipsText.setOnClickListener(this);

    initButtons();
    initLotteryGrid();
    initResultView();
    initNoticeView();

    // The panel starts pushed down by its own height and GONE; showView later animates
    // translationY back to 0.
    int bgMainHeight = DensityUtil.dpToPx(context.getResources().getDimension(R.dimen.lottery_gift_main_height));
    bgFrame.setTranslationY(bgMainHeight);
    setVisibility(View.GONE);
  }

  /**
   * 初始化公告视图
   */
  private void initNoticeView() {
    // The null check lets showNotices call this on every batch without building a second marquee.
    if (noticeView == null) {
      noticeView = new NoticeMarqueeView(context, "LotteryView", noticeLayout, noticeOffsetX, noticeOffsetY, noticeSpacing);
      noticeView.setVisibility(View.GONE);
      noticeView.setDrawNoticeCallBack(new NoticeMarqueeView.NoticeTextProvider() {
        @Override
        public String getNoticeText(PublicNotice notice) {
          // Builds the marquee line as colored sender content, then the word for sent, then
          // colored "name x count 个"; content "A" with reward "B" and count 3 gives colored "A",
          // then 送出, then colored "Bx3个", with angle brackets encoded before coloring.
          String sendText = notice.content;
          String sendTextEnhance = ViewMeasureUtils.colorize(Color.parseColor("#fff479"), ChatItemTextView.encodeAngleBrackets(sendText));
          String sendGiftText = notice.reward.getName() + "x" + notice.reward.count + "个";
          sendGiftText = sendTextEnhance + "送出" + ViewMeasureUtils.colorize(Color.parseColor("#7febff"), ChatItemTextView.encodeAngleBrackets(sendGiftText));
          return sendGiftText;
        }
      });
    }
  }

  /**
   * 初始化按钮
   */
  private void initButtons() {
    oneButton.setBtnName("拆1个");
    tenButton.setBtnName("拆10个");
    hundredButton.setBtnName("拆100个");
  }

  /**
   * 初始化抽奖网格
   */
  private void initLotteryGrid() {
    // The pool grid uses four columns, while the result grid in initResultView uses five.
    GridLayoutManager mgr1 = new GridLayoutManager(context, 4);
    mainRecycler.setLayoutManager(mgr1);
    lotteryAdapter = new LotteryGridAdapter(context);
    mainRecycler.setAdapter(lotteryAdapter);
  }

  /**
   * 初始化结果视图
   */
  private void initResultView() {
    resultItem.setViewTypeStyle(2);
    resultItem.setUiName(this.uiName);
    resultItem.setIsMultiItem(false);
    // Registering this view lets the single result item call onRevealed, which is the only code
    // that fades in the result title and buttons on the single-draw path.
    resultItem.setOnQuestionStateListener(this);
    ViewStyleUtils.applyDefaultStyle(resultItem);
    resultItem.setVisibility(View.VISIBLE);
    GridLayoutManager mgr2 = new GridLayoutManager(context, 5);
    resultRecycler.setLayoutManager(mgr2);
    resultAdapter = new LotteryGridAdapter(context);
    resultRecycler.setAdapter(resultAdapter);
  }

  /**
   * 获取视图可见性
   * @return 是否可见
   */
  public boolean getIsViewVisible() {
    // This reports the requested state rather than the real visibility: it turns true as soon as
    // showView starts and false as soon as showHideView starts, even while an animation is still
    // running.
    return isOpening;
  }

  /**
   * 显示视图
   */
  public void showView() {
    LogUtils.d(TAG, "showLotteryGiftPooView_mIsFullScreen:" + isFullScreen + "---mIsOpening:" + isOpening + "---mIsShowing:" + isShowing);
    // isOpening is set before the isShowing check, so a call that arrives during a slide-up still
    // marks the panel as open but does not start a second animation.
    if (isOpening) {
      return;
    }
    isOpening = true;
    if (isShowing) {
      return;
    }
    setVisibility(View.VISIBLE);
    isShowing = true;
    // The slide runs from the panel height up to 0, matching the offset set in initViews and
    // resetView, and each update writes the animated value to translationY.
    int upHeight = 0;
    int bgMainHegiht = DensityUtil.dpToPx(context.getResources().getDimension(R.dimen.lottery_gift_main_height));
    ViewAnimator.animate(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The callback is called here without a null check, so it must be set before showView is
        // used.
        callback.onShown();
        isShowing = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    }, new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {

        float curValue = Float.parseFloat(animation.getAnimatedValue().toString());
        bgFrame.setTranslationY(curValue);
        Log.d(TAG, "fadeOutRoomDrawLayout_animatorUpdateListener cuurent value is " + curValue);
      }
    }, bgMainHegiht, upHeight, 100);

  }

  /**
   * 隐藏视图
   */
  public void showHideView() {
    LogUtils.d(TAG, "hideView");
    // Cleared before the isHiding check, so the panel reads as closed even when this call is
    // ignored because a hide is already running.
    isOpening = false;
    if (isHiding) {
      return;
    }
    isHiding = true;
    int upHeight = 0;
    int hightHeight = DensityUtil.dpToPx(context.getResources().getDimension(R.dimen.lottery_gift_main_height));
    // Mirrors showView: a 100 ms linear move from 0 down to the panel height, after which the view
    // becomes GONE and the owner is told through onHidden.
    ObjectAnimator animator = ObjectAnimator.ofFloat(bgFrame, "translationY", upHeight, hightHeight);
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(100);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        setVisibility(GONE);
        callback.onHidden();
        isHiding = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animator.start();
  }

  /**
   * 从父容器中移除
   * @param parent 父容器
   */
  public void removeFromParent(ViewGroup parent) {
    parent.removeView(this);
  }

  /**
   * 添加到父容器
   * @param parent 父容器
   * @param index 索引
   */
  public void addToParent(ViewGroup parent, int index) {
    // The panel always fills its new parent in both directions so that the outside-area view can
    // cover the whole screen.
    parent.addView(this, index, new ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
    ));
  }

  /**
   * 刷新抽奖数据
   */
  private void refreshLotteryData() {
    if (this.lotteryData == null || this.lotteryData.config == null) {
      return;
    }
    // The config times are in seconds; multiplying by the long 1000L keeps the product from
    // overflowing int, which a plain 1000 would do for any value above about 2.1 million seconds.
    String startTimeS = DateUtils.formatMillis("yyyy年MM月dd日HH:mm", lotteryData.config.startTime * 1000L);
    String endTimeS = DateUtils.formatMillis("yyyy年MM月dd日HH:mm", lotteryData.config.endTime * 1000L);
    activityTimeText.setText("活动时间:" + startTimeS + "-" + endTimeS);
    ArrayList<RewardItem> rewards = this.lotteryData.getRewardItems();
    // A null reward list stops the refresh only after the time text is written, so the dates can
    // update while the grid keeps its old items.
    if (rewards == null) return;
    lotteryAdapter.bind(rewards, this.lotteryData.config, 0, false);
  }

  /**
   * 设置免费抽奖按钮
   * @param btn 按钮
   */
  public void setupFreeDraw(LotteryButtonView btn) {
    if (this.lotteryData == null || this.lotteryData.config == null) {
      return;
    }
    // The free draw is ready once server time minus the last free draw time reaches the interval;
    // otherwise the button shows a countdown of what is left.
    int currentTime = ServiceLocator.getInstance().get(PlayerModel2.class).getServerTime();
    int distinctTime = currentTime - this.lotteryData.lastFreeDrawTime;
    LogUtils.d(TAG, "distinctTime " + distinctTime + " internalTime " + this.lotteryData.freeDrawInterval);
    if (distinctTime >= this.lotteryData.freeDrawInterval) {
      // Any countdown still running from an earlier refresh is stopped so it cannot switch the
      // button back while it is shown as free.
      btn.stopLotteryCountDownTimer();
      btn.setIsFreeLottery(true);
      btn.setLotteryTypeStyle(1);
    } else {
      btn.setIsFreeLottery(false);
      btn.setLotteryTypeStyle(1);
      // Math.min caps the countdown at one full interval; with interval 600 and a difference of
      // 200 the timer gets 400, and with a difference of -50, a last free time ahead of the server
      // clock, 650 is capped to 600.
      setButtonCountdown(btn, Math.min(this.lotteryData.freeDrawInterval - distinctTime, this.lotteryData.freeDrawInterval));
    }
  }

  /**
   * 设置按钮倒计时
   * @param btn 按钮
   * @param countDown 倒计时
   */
  private void setButtonCountdown(LotteryButtonView btn, int countDown) {
    if (btn != null) {
      btn.startLotteryCountDownTimer(countDown);
    }
  }

  /**
   * 关闭对话框
   */
  public void dismissDialog() {
    AlertDialogUtil.getInstance().dismissLoadingDialog();
  }

  /**
   * 刷新拥有次数文本
   */
  private void refreshCountText() {
    // The null test always passes because lotteryData is final, so a missing count simply shows
    // the field's current value.
    int count = lotteryData != null ? lotteryData.boxCount : 0;
    countText.setText("当前拥有拆礼盒次数：" + count + "次");
  }

  /**
   * 设置必抽奖品
   */
  private void setMustDrawnPrizes() {
    if (this.lotteryData == null || this.lotteryData.config == null) {
      return;
    }
    LotteryConfig cfg = this.lotteryData.config;
    ArrayList<RewardItem> rewards = this.lotteryData.getRewardItems();
    if (rewards == null || rewards.isEmpty()) {
      return;
    }
    // tenDrawIndex and hundredDrawIndex from the config index straight into the reward list, so
    // both must be valid positions; only an empty or null list is guarded.
    RewardItem item10 = rewards.get(cfg.tenDrawIndex);
    tenButton.setMustDrawnPrizeName(item10.getName());
    // A custom icon takes priority over the reward's default icon, the same rule used for the open
    // button in setResultButtonPrize.
    if (item10.isCustomIcon()) {
      tenButton.setMustDrawnPrizeIcon(item10.getCustomIcon());
    } else {
      tenButton.setMustDrawnPrizeIcon(item10.getDefaultIcon());
    }
    RewardItem item100 = rewards.get(cfg.hundredDrawIndex);
    hundredButton.setMustDrawnPrizeName(item100.getName());
    if (item100.isCustomIcon()) {
      hundredButton.setMustDrawnPrizeIcon(item100.getCustomIcon());
    } else {
      hundredButton.setMustDrawnPrizeIcon(item100.getDefaultIcon());
    }
  }

  /**
   * 设置结果按钮奖品
   */
  private void setResultButtonPrize() {
    if (this.lotteryData == null || this.lotteryData.config == null) {
      return;
    }
    LotteryConfig cfg = this.lotteryData.config;
    ArrayList<RewardItem> rewards = this.lotteryData.getRewardItems();
    if (rewards == null || rewards.isEmpty()) {
      return;
    }
    openButton.setLotteryTypeStyle(2);
    RewardItem rewardItem = null;
    // Only counts 10 and 100 have a guaranteed prize; for any other count the button keeps
    // whatever prize name and icon it showed before.
    if (currentDrawCount == 10) {
      rewardItem = rewards.get(cfg.tenDrawIndex);
    } else if (currentDrawCount == 100) {
      rewardItem = rewards.get(cfg.hundredDrawIndex);
    }
    if (rewardItem != null) {
      openButton.setMustDrawnPrizeName(rewardItem.getName());
      if (rewardItem.isCustomIcon()) {
        openButton.setMustDrawnPrizeIcon(rewardItem.getCustomIcon());
      } else {
        openButton.setMustDrawnPrizeIcon(rewardItem.getDefaultIcon());
      }
    }
  }

  /**
   * 刷新视图
   */
  public void refreshView() {
    // Everything here reads lotteryData, so this should run after setLotteryDatas has copied fresh
    // data in.
    refreshLotteryData();
    setupFreeDraw(oneButton);
    setMustDrawnPrizes();
    refreshCountText();

    ArrayList<PublicNotice> noticesNew = buildNoticeList();
    // Cached notices are flushed only when there is a non-empty new list, and they are sent ahead
    // of the new ones.
    if (noticesNew != null && noticesNew.size() > 0) {
      flushCachedNotices();
      showNotices(noticesNew);
    }
  }

  /**
   * 构建通知列表
   * @return 通知列表
   */
  private ArrayList<PublicNotice> buildNoticeList() {
    if (this.lotteryData == null || this.lotteryData.entries == null) {
      return null;
    }
    ArrayList<LotteryEntry> entries = this.lotteryData.entries;
    ArrayList<PublicNotice> noticesNew = new ArrayList<>();
    for (LotteryEntry entry : entries) {
      // Null entries are skipped, so the result can be shorter than the entry list, or empty.
      if (entry == null) continue;
      PublicNotice notice = new PublicNotice();
      notice.content = entry.content;
      notice.reward = entry.reward;
      noticesNew.add(notice);
    }

    return noticesNew;
  }

  /**
   * 显示通知事件
   * @param event 事件
   */
  public void showNoticeEvent(LotteryResultEvent event) {
    // Handles one notice pushed by a live draw result; an event without an entry is ignored.
    if (event == null || event.entry == null) {
      return;
    }
    ArrayList<PublicNotice> noticesNew = new ArrayList<>();
    PublicNotice notice = new PublicNotice();
    notice.content = event.entry.content;
    notice.reward = event.entry.reward;
    noticesNew.add(notice);
    showNotices(noticesNew);
  }

  /**
   * 显示通知列表
   * @param notices 通知列表
   */
  public void showNotices(ArrayList<PublicNotice> notices) {
    // A null rootView means the layout was never inflated, so notices are held in pendingNotices
    // instead of being shown.
    if (rootView == null) {
      cacheNotices(notices);
    } else {
      initNoticeView();
      // An empty list changes nothing, so the marquee only turns visible once there is at least
      // one notice.
      if (noticeView != null && notices.size() > 0) {
        noticeView.setVisibility(View.VISIBLE);
        noticeView.addNotices(notices);
      }
    }
  }

  /**
   * 缓存通知列表
   * @param notices 通知列表
   */
  private void cacheNotices(ArrayList<PublicNotice> notices) {
    LogUtils.d(TAG, "(cacheLuckeyPublicNoticeList) contents:" + notices.size());
    // Inserting at index 0 puts the newest batch ahead of notices cached earlier.
    pendingNotices.addAll(0, notices);
  }

  /**
   * 刷新缓存通知
   */
  private void flushCachedNotices() {
    LogUtils.i(TAG, "(addCacheLuckeyPublicNoticeList) ");
    if (pendingNotices != null && pendingNotices.size() > 0) {
      showNotices(pendingNotices);
      pendingNotices.clear();
    }
  }

  /**
   * 设置抽奖数据
   * @param data 抽奖数据
   */
  public void setLotteryDatas(LotteryWindowInfo data) {
    // This only copies the data; nothing on screen changes until refreshView or another refresh
    // runs.
    this.lotteryData.copyFrom(data);
  }

  /**
   * 更新抽奖ID列表
   * @param ids ID列表
   */
  public void updateLotteryIds(ArrayList<Integer> ids) {
    // Only the dates and the pool grid are refreshed here; the buttons and count text keep their
    // earlier state.
    this.lotteryData.setLotteryIds(ids);
    refreshLotteryData();
  }

  /**
   * 获取当前抽奖窗口信息
   * @return 抽奖数据
   */
  public LotteryWindowInfo getCurrentLotteryWindowInfo() {
    return this.lotteryData;
  }

  /**
   * 更新抽奖信息
   * @param drawInfo 抽奖信息
   * @param isMultiDraw 是否多抽
   * @param isTryAgain 是否再试一次
   */
  public void updateLotteryInfo(VideoRoomLuckyDrawInfo drawInfo, boolean isMultiDraw, boolean isTryAgain) {
    this.luckyDrawInfo = drawInfo;
    this.isMultiDraw = isMultiDraw;
    // isMulti comes from the number of items won, not from the isMultiDraw argument; a single item
    // shows the one-prize background image and any other count hides it.
    boolean isMulti = drawInfo.items.size() != 1;
    oneBgImage.setVisibility(isMulti ? GONE : VISIBLE);
    changeToResult(drawInfo, isMulti, isTryAgain);
    // These fields are written after changeToResult; on the try-again path the result page, and
    // its free-draw check, is built before this line runs, while on the first path it is built
    // after the 500 ms fade.
    lotteryData.lastFreeDrawTime = drawInfo.lastFreeDrawTime;
    lotteryData.boxCount = drawInfo.drawCount;
  }

  /**
   * 抽奖结果回调
   * @param ok 是否成功
   * @param hasBox 是否有宝箱
   * @param boxQty 宝箱数量
   */
  public void onLotteryResult(boolean ok, boolean hasBox, int boxQty) {
    // The count is stored and shown only when hasBox is true; the loading dialog is closed in
    // every case.
    if (hasBox) {
      this.lotteryData.boxCount = boxQty;
      setCountText(boxQty);
    }
    AlertDialogUtil.getInstance().dismissLoadingDialog();
  }

  /**
   * 显示抽奖结果
   * @param drawInfo 抽奖信息
   */
  public void showLotteryResult(VideoRoomLuckyDrawInfo drawInfo) {
    LogUtils.d(TAG, "(refreshLotteryResult) res:" + drawInfo);
    ArrayList<RewardItem> items = drawInfo.items;
    // An empty result logs and returns, leaving the single result item as it was.
    if (items == null || items.size() == 0) {
      LogUtils.e(TAG, "refreshLotteryResult 奖池数据异常");
      return;
    }
    RewardItem item = items.get(0);
    // The week-star badge follows the config's isDrawable test for the item's type id and stays
    // hidden when there is no config.
    resultItem.setVisibilityOfWeekStar(canDraw(item.getTypeId()));
    resultItem.setVisibilityOfRare(item.isRare());
    resultItem.setVisibilityOfLianMeng(item.isLianMeng());
    resultItem.setVisibilityOfFree(item.isFree());
    resultItem.setPrizeImage(item);

    String countText = "";
    if (item.getCountText() != null) {
      // Strips every non-digit run from the count text, so "x12" becomes "12" and a text with no
      // digits becomes empty.
      countText = item.getCountText().replaceAll("\\D+", "");
    }
    resultItem.setPrizeCount(countText);
    resultItem.setPrizeName(item.getName());
  }

  /**
   * 切换到结果视图
   * @param drawInfo 抽奖信息
   * @param isMulti 是否多抽
   * @param isAgain 是否再试一次
   */
  private void changeToResult(VideoRoomLuckyDrawInfo drawInfo, boolean isMulti, boolean isAgain) {
    LogUtils.d(TAG, "changeLotteryToResult_isMulti:" + isMulti + "---isTryAgain:" + isAgain);
    PropertyValuesHolder valueField = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
    // On a repeat draw the result page is already showing, so the fade-out is skipped and the page
    // is rebuilt at once.
    if (isAgain) {
      showResultPage(drawInfo, isMulti, isAgain, true);
      return;
    }

    // mainLayout ends this fade at alpha 0 and is not hidden; backToLotteryPool fades it back from
    // 0 to 1.
    mainLayout.setVisibility(View.VISIBLE);
    ObjectAnimator mainAnimator = ObjectAnimator.ofPropertyValuesHolder(mainLayout, valueField);
    resultLayout.setVisibility(GONE);
    mainAnimator.setDuration(500);
    mainAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The frame is shrunk to 299 dp for the result page; backToLotteryPool and resetView put
        // it back to 395 dp.
        setMainHeight(DensityUtil.dpToPx(299));
        showResultPage(drawInfo, isMulti, isAgain, true);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    mainAnimator.start();
  }

  /**
   * 显示结果页面
   * @param drawInfo 抽奖信息
   * @param isMulti 是否多抽
   * @param isAgain 是否再试一次
   * @param isAnimate 传给结果适配器的标记
   */
  private void showResultPage(VideoRoomLuckyDrawInfo drawInfo, boolean isMulti, boolean isAgain, boolean isAnimate) {

    // A repeat draw first shows whichever result view matches the new count, before the branches
    // below set the final visibility.
    if (isAgain) {
      if (isMulti) {
        //多抽
        resultRecycler.setVisibility(View.VISIBLE);
      } else {
        //单抽
        resultItem.setVisibility(View.VISIBLE);
      }
    }
    resultLayout.setVisibility(View.VISIBLE);
    // The label repeats the last draw size, for example "拆10个" after a ten-draw.
    openButton.setBtnName("拆" + currentDrawCount + "个");
    if (currentDrawCount == 1) {
      setupFreeDraw(openButton);
    } else {
      setResultButtonPrize();
    }
    if (isMulti) {
      //多抽
      resultRecycler.setVisibility(View.VISIBLE);
      resultItem.setVisibility(View.GONE);
      // Old child views are removed before the adapter is rebound so cells from the previous
      // result do not stay on screen.
      resultRecycler.removeAllViews();
      resultAdapter.bind(drawInfo.items, lotteryData.config, 1, isAnimate);
      // The title and both buttons start fully transparent and are faded in 600 ms later by
      // showResultAnimation, which calls onRevealed with true.
      resultTitleText.setAlpha(0.0f);
      backBoxText.setAlpha(0.0f);
      openButton.setAlpha(0.0f);
      postDelayed(() -> showResultAnimation(isMulti), 600);
    } else {
      //单抽
      resultRecycler.setVisibility(View.GONE);
      resultTitleText.setAlpha(0.0f);
      backBoxText.setAlpha(0.0f);
      openButton.setAlpha(0.0f);
      // This path leaves the title and buttons at alpha 0 and reads the luckyDrawInfo field, which
      // updateLotteryInfo set to the same object just before; the fade-in comes from onRevealed,
      // the listener registered on the result item.
      resultItem.startShineEffect();
      showLotteryResult(luckyDrawInfo);
      resultLayout.setVisibility(View.VISIBLE);
      resultLayout.setAlpha(1.0f);
      resultItem.setVisibility(View.VISIBLE);
    }
    // The callback is called without a null check, so it must be set before any result is shown.
    if (isMultiDraw) {
      callback.onResultShown();
    }
  }

  /**
   * 显示结果动画
   * @param revealAll 是否全部显示
   */
  private void showResultAnimation(final boolean revealAll) {
    // Multi draws pass true, which fades in only the title and buttons without touching the result
    // item's gift name.
    onRevealed(revealAll);
  }

  /**
   * 返回抽奖池
   */
  private void backToLotteryPool() {
    LogUtils.d(TAG, "backToLotteryPoolView");
    // Undoes changeToResult: restores the 395 dp height, shows the pool again and fades its alpha
    // from 0 to 1 over 500 ms, and refreshes the count with the value updateLotteryInfo stored.
    setMainHeight(DensityUtil.dpToPx(395));
    mainLayout.setVisibility(View.VISIBLE);
    resultLayout.setVisibility(View.GONE);
    refreshCountText();
    ViewAnimator.animate(null, new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float curValue = Float.parseFloat(animation.getAnimatedValue().toString());
        mainLayout.setAlpha(curValue);
        Log.d(TAG, "fadeOutRoomDrawLayout_animatorUpdateListener cuurent value is " + curValue);
      }
    }, 0, 1, 500);
  }

  /**
   * 判断是否可以抽奖
   * @param typeId 类型ID
   * @return 是否可以
   */
  private boolean canDraw(int typeId) {
    // Returns false whenever the config is missing, so the week-star badge stays hidden.
    return this.lotteryData != null && this.lotteryData.config != null && this.lotteryData.config.isDrawable(typeId);
  }

  /**
   * 淡入结果页标题和按钮
   */
  @Override
  public void onRevealed(boolean animated) {
    // The loading dialog opened by the draw tap is dismissed only when this one-second fade ends,
    // so it stays up while the result controls appear.
    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        AlertDialogUtil.getInstance().dismissLoadingDialog();
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    };

    // Both branches fade the title and the two buttons from 0 to 1 over 1000 ms; only the false
    // branch also fades the single result item's gift name.
    if (animated) {
      ViewAnimator.animate(listener, new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float curValue = Float.parseFloat(animation.getAnimatedValue().toString());
          resultTitleText.setAlpha(curValue);
          openButton.setAlpha(curValue);
          backBoxText.setAlpha(curValue);
          Log.d(TAG, "fadeOutRoomDrawLayout_animatorUpdateListener cuurent value is " + curValue);
        }
      }, 0, 1, 1000);
    } else {
      ViewAnimator.animate(listener, new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float curValue = Float.parseFloat(animation.getAnimatedValue().toString());
          resultTitleText.setAlpha(curValue);
          openButton.setAlpha(curValue);
          backBoxText.setAlpha(curValue);
          if (resultItem != null) {
            resultItem.setAlphaToGiftName(curValue);
          }
          Log.d(TAG, "fadeOutRoomDrawLayout_animatorUpdateListener cuurent value is " + curValue);
        }
      }, 0, 1, 1000);
    }
  }

  /**
   * 设置主布局高度
   * @param height 高度
   */
  private void setMainHeight(int height) {
    // A fresh set of params replaces the frame's old ones on every call: full width, the given
    // height and aligned to the parent's bottom so the panel grows upward.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );
    params.height = height;
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bgFrame.setLayoutParams(params);
  }

  /**
   * 重置视图
   */
  public void resetView() {
    // Clearing all three flags lets the next showView and showHideView run even if an earlier
    // animation never reached its end.
    isOpening = false;
    isShowing = false;
    isHiding = false;

    dismissDialog();
    // Puts the layout back in its pool-page state with full alpha, undoing what changeToResult and
    // the result page leave behind.
    setMainHeight(DensityUtil.dpToPx(395));
    mainLayout.setVisibility(View.VISIBLE);
    resultLayout.setVisibility(View.GONE);
    resultRecycler.setVisibility(View.GONE);

    mainLayout.setAlpha(1.0f);
    resultLayout.setAlpha(1.0f);
    resultRecycler.setAlpha(1.0f);

    int bgMainHegiht = DensityUtil.dpToPx(context.getResources().getDimension(R.dimen.lottery_gift_main_height));
    // Moves the frame back below its edge, where showView expects it to start.
    bgFrame.setTranslationY(bgMainHegiht);
    setVisibility(GONE);
  }

  /**
   * 设置拆礼盒次数文本
   * @param count 次数
   */
  public void setCountText(int count) {
    // Changes only the text; onLotteryResult also stores the count in lotteryData so that later
    // refreshes agree with it.
    countText.setText("当前拥有拆礼盒次数：" + count + "次");
  }

  /**
   * 打开抽卡提示
   */
  private void openLotteryTips() {
    // Nothing is opened when there is no config or its rule URL is empty.
    if (lotteryData != null && lotteryData.config != null && !TextUtils.isEmpty(lotteryData.config.ruleUrl)) {
      BrowserLauncher.open(lotteryData.config.ruleUrl, 1);
    }
  }

  /**
   * Implemented by the panel's owner: onShown and onHidden fire at the end of the slide
   * animations, onDrawRequest for every draw and repeat tap, onBuyBox for the buy button and
   * onResultShown when a result page is built with isMultiDraw set.
   */
  public interface LotteryCallback {
    void onHidden();
    void onDrawRequest(LotteryRequest request, int count);
    void onBoxCountChanged(int count);
    void onShown();
    void onBuyBox(LotteryBuyInfo info, int activityId);

    void onResultShown();
  }
}
