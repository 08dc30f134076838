/*
 * A FrameLayout that inflates a round progress button, runs a countdown on it, and reports clicks
 * and expiry through ButtonCallback. The base constructor inflates the layout, finds the child
 * views, loads images, sets up the arc and then calls the overridable initStyle. startCountdown
 * creates an X5MatchingButtonCountDownTimer whose listener sends each tick to refreshTime and the
 * end to onDownTimerComplete; subclasses override both to drive updateCountdown. resetTimer,
 * reached from a click, showButton, hide and resetState, cancels that timer and detaches its
 * listener. btnType, totalTime and warningShown are shared state read by updateCountdown.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.sing_matching.media_player.X5MediaPlayerManager;
import com.h3d.x51gameapp.ui.view.sing_matching.loading.X5RoundProgressBar;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

/**
 * 抢唱按钮类型:
 * 1.抢唱按钮 ：XMBE_QIANG
 * <p>
 * <p>
 * 2.停止按钮 ：XMBE_STOP
 */
public class X5MatchingButton extends FrameLayout implements View.OnClickListener {
    public final String logTag = this.getClass().getSimpleName();
    public Context context;

    /**
     * 按钮的总时长
     */
    public final long _TOTAL_DOWN_TIME = 3000l;

    /**
     * 刷新时间的最小单位
     * 1.倒计时倒数几秒前
     */
    public final long _MIN_DOWN_TIME = 1 * 1000l;

    /**
     * 按钮本身
     */
    public ViewGroup contentView;
    public FrameLayout mainButton;

    /**
     * 1.字体背景
     * a.图片 ：x5_img_jindutiaobeijing
     * b.id :iv_bg
     * <p>
     * 2.字体背景内容：（根据按钮类型变化显示）
     * a.图片 ：（抢唱）x5_img_jindutiao_qiangchang_wenzi
     * （停止）：x5_img_jindutiao_jieshu_wenzi
     * b.id :iv_bg_text_content
     * <p>
     * 3.倒计时图片：（根据按钮类型变化显示）
     * a.图片 ：x5_img_jindutiao_jieshu_jswenzi1 ~ x5_img_jindutiao_jieshu_jswenzi3
     * b.id :iv_countdown_text
     * <p>
     * 4.遮罩图片：（根据按钮类型变化显示）
     * a.图片 ：x5_img_jindutiaobeijing_bukeyong
     * b.id :iv_zhezhao
     * <p>
     * 5.按钮进度条：
     * b.id :iv_btn_process
     * <p>
     * 6.按钮标题：
     * b.id :iv_btn_content
     */
    public ImageView bgImage;
    public ImageView textImage;
    public ImageView countdownImage;
    public ImageView maskImage;
    public X5RoundProgressBar progressBar;
    // 按钮内容
    public ImageView contentImage;


    /**
     * 按钮类型，默认是抢唱
     */
    public X5MatchingBtnTypeEnum btnType = X5MatchingBtnTypeEnum.XMBE_QIANG;

    /***
     * 控件 动画 文件路径
     */
    public String resPath = "";

    /**
     * 自定义的倒计时Timer
     */
    public X5MatchingButtonCountDownTimer countDownTimer = null;

    public ButtonCallback callback = null;

    /**
     * 警告音效是否已经播放
     * true:已经播放了
     * false:还未播放
     */
    public boolean warningShown = false;

    /**
     * 抢唱按钮总时长
     */
    public long totalTime = 0;

    public X5MatchingButton(@NonNull Context context) {
        this(context, null);
    }

    public X5MatchingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5MatchingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView runs inside the base constructor. As a result, findViews calls an overriding
        // initStyle before any subclass constructor body has run.
        initView();

    }

    public interface ButtonCallback {
        /***
         *
         * 按钮被点击后的回调
         */
        void onMainClick();


        /***
         * 时间激活后，时间到了
         */
        void onTimeUp();


    }

    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    public final void initView() {
        // Inflated with this as parent only to get layout params, then added explicitly by
        // addView.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_match_button_view, this, false);
        addView(contentView);

        findViews();
    }

    /**
     * Configures a 270-degree arc starting at -225 degrees with a fully transparent background
     * (alpha 0x00). Setting progress equal to max fills the arc.
     */
    public final void initProgressBar() {
        //设置起始角度
        progressBar.setStartAngle(-225);
        //设置扇形所占的总角度
        progressBar.setCircleTotalAngle(270);
        //进度条背景颜色
        progressBar.setCricleBgColor(0x00ffffff);
        //进度条前景颜色
        progressBar.setCricleProgressColor(0xffffd461);
        //最大进度
        int max = 3000000;
        // 3000000 is only the initial scale. startCountdown and showButton replace max before the
        // arc is used for timing.
        progressBar.setMax(max);
        progressBar.setProgress(max);
    }


    /**
     * Hook called at the end of findViews and again from the subclass init methods. It is empty
     * here.
     */
    public void initStyle() {


    }


    /**
     * Each image goes through DrawableUtils.loadDrawable with resPath and a fallback drawable id.
     * The text image starts as the QIANG picture, and updateTextImage swaps it according to
     * btnType.
     */
    public final void loadImages() {
        bgImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, R.drawable.x5_img_jindutiaobeijing));
        //默认加载抢唱的按钮样式
        textImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, R.drawable.x5_img_jindutiao_qiangchang_wenzi));
        maskImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, R.drawable.x5_img_jindutiaobeijing_bukeyong));
    }


    /**
     * The views must be found before loadImages, initProgressBar and initStyle, because all three
     * use them. Clicks on fl_btn_main arrive at onClick.
     */
    public final void findViews() {
        mainButton = (FrameLayout) contentView.findViewById(R.id.fl_btn_main);

        bgImage = (ImageView) contentView.findViewById(R.id.iv_bg);
        textImage = (ImageView) contentView.findViewById(R.id.iv_bg_text_content);
        countdownImage = (ImageView) contentView.findViewById(R.id.iv_countdown_text);
        maskImage = (ImageView) contentView.findViewById(R.id.iv_zhezhao);
        progressBar = (X5RoundProgressBar) contentView.findViewById(R.id.iv_btn_process);
        contentImage = (ImageView) contentView.findViewById(R.id.iv_btn_content);

        mainButton.setOnClickListener(this);

        loadImages();
        initProgressBar();
        initStyle();


    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }


    // 主按钮点击事件
    public void onMainClicked() {
        // Stops the countdown and detaches its listener before notifying, so this timer cannot
        // deliver onTimeUp after a click.
        resetTimer();

        if (callback != null) {
            callback.onMainClick();
        }

    }

    /**
     * Unlike resetTimer, this leaves the countdown image and warningShown untouched. reset clears
     * the listener before it cancels.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.reset();
        }
    }


    /**
     * Empties the arc, hides the countdown image, disables the button and shows its mask, then
     * calls onTimeUp. Both subclasses then call updateCountdown(false, 0), which makes the
     * countdown image visible again.
     */
    public void onDownTimerComplete() {
        countdownImage.setVisibility(GONE);

        setProcess(0);

        LogUtils.d(logTag, "(onDownTimerComplete) _TOTAL_DOWN_TIME:" + _TOTAL_DOWN_TIME);

        setClickable(false);

        if (callback != null) {
            callback.onTimeUp();
        }
    }

    private void setProcess(int process) {
        progressBar.setProgress(process);
    }


    public void resetState() {
        resetTimer();
    }


    /**
     * 重置：
     * 1.倒计时
     * 2.倒计时图片
     */
    public void resetTimer() {
        warningShown = false;
        countdownImage.setVisibility(GONE);
        // The timer object is kept after cancel; startCountdown replaces it with a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
        }
    }

    /**
     * 警告音效是否还未播放
     */
    public final boolean isWarningOff() {
        return !warningShown;
    }

    /**
     * 设置主按钮是否可点击
     */
    @Override
    public void setClickable(boolean clickable) {
        // Does not call super.setClickable, so only the inner mainButton's clickability changes,
        // not this layout's.
        mainButton.setClickable(clickable);
        setClickableLayout(clickable);
    }

    public void setClickableLayout(boolean clickAble) {
        LogUtils.d(logTag, "(changeLayoutByClickAble) clickAble:" + clickAble);
        mainButton.setClickable(clickAble);
        // The mask covers the button only while it cannot be clicked.
        maskImage.setVisibility(clickAble ? GONE : VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // 快速点击处理
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.fl_btn_main) {
            onMainClicked();
        }

    }

    public final void playSound(String name) {
        // Plays the named asset once through the shared media player manager, with the looping
        // flag false.
        X5MediaPlayerManager.getInstance(context).startAudioByAsset(name, false);
    }

    public void startCountdown(long totalTime) {
        this.totalTime = totalTime;

        countdownImage.setVisibility(VISIBLE);
        //显示倒计时
        progressBar.setMax((int) totalTime);
        progressBar.setProgress((int) totalTime);
        // 这里开始进行倒计时 10ms进行一次回调
        countDownTimer = new X5MatchingButtonCountDownTimer(totalTime, 10);
        countDownTimer.setListener(timerListener);
        countDownTimer.start();
    }


    /**
     * A single shared listener instance. resetTimer and cancelTimer detach it from the timer, so a
     * cancelled timer forwards nothing.
     */
    public X5MatchingButtonCountDownTimer.TimerListener timerListener = new X5MatchingButtonCountDownTimer.TimerListener() {
        @Override
        public void onTick(long millisUntilFinished, long restTime) {
            refreshTime(millisUntilFinished, restTime);
        }

        @Override
        public void onFinish() {
            onDownTimerComplete();
        }
    };




    /**
     * The base version only moves the arc. Negative values are clamped to 0.
     */
    public void refreshTime(long millisUntilFinished, long restTime) {
        int process = (int) millisUntilFinished;

        LogUtils.d(logTag, "(refreshUIByLeftTime) process:" + process + "_TOTAL_DOWN_TIME:" + _TOTAL_DOWN_TIME + "_restTime:" + restTime);

        setProcess(process < 0 ? 0 : process);
    }


    /**
     * 更新倒计时文字
     *
     * @param isQiangChang 是否为抢唱模式
     * @param restTime     剩余时间
     */
    public void updateCountdown(boolean isQiangChang, long restTime) {
        int img = 0;
        // Elapsed time. For example, totalTime 10000 with restTime 7500 gives usedTime 2500.
        long usedTime = totalTime - restTime;

        X5MatchingBtnTypeEnum type = btnType;

        boolean isQiang = type == X5MatchingBtnTypeEnum.XMBE_QIANG;
        // A QIANG button shows images during the first 3000 ms elapsed: usedTime 500 gives
        // jswenzi3, 1500 gives jswenzi2, and 2500 gives jswenzi1 and sets warningShown. With
        // totalTime of 3000 or less, this branch covers the whole countdown.
        if (isQiang && usedTime <= _TOTAL_DOWN_TIME) {
            countdownImage.setVisibility(VISIBLE);
            // 这里还是和时间挂钩，需要刷新的图片也是挂钩的
            if (usedTime > (_TOTAL_DOWN_TIME - _MIN_DOWN_TIME) && usedTime <= _TOTAL_DOWN_TIME) {
                warningShown = true;
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi1;
            } else if (usedTime > _MIN_DOWN_TIME && usedTime <= _TOTAL_DOWN_TIME - _MIN_DOWN_TIME) {
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi2;
            } else if (usedTime <= _MIN_DOWN_TIME) {
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi3;
            }
            countdownImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, img));
        } else if (restTime > _TOTAL_DOWN_TIME) {
            countdownImage.setVisibility(GONE);
            warningShown = false;
        } else {
            // The sound needs a caller passing isQiangChang true, which only the QIANG refreshTime
            // does, and warningShown false. With 10 ms ticks it plays on the first tick at or
            // below 3000 ms, and the next line's band then sets the flag.
            if (isQiangChang && isWarningOff()) {
                playSound("match/daojishi.mp3");
            }
            countdownImage.setVisibility(VISIBLE);
            // Here the images follow remaining time: restTime 2500 gives jswenzi3, 1500 gives
            // jswenzi2, and 500 gives jswenzi1. This is the same order the elapsed-time branch
            // produces.
            if (restTime > (_TOTAL_DOWN_TIME - _MIN_DOWN_TIME) && restTime <= _TOTAL_DOWN_TIME) {
                warningShown = true;
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi3;
            } else if (restTime > _MIN_DOWN_TIME && restTime <= _TOTAL_DOWN_TIME - _MIN_DOWN_TIME) {
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi2;
            } else if (restTime <= _MIN_DOWN_TIME) {
                img = R.drawable.x5_img_jindutiao_jieshu_jswenzi1;
            }
            countdownImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, img));
        }
    }


    /**
     * Shows the button with a full arc on a 3000 scale, a hidden countdown, clicking disabled and
     * a stopped timer. Subclasses then set clickability themselves.
     */
    public void showButton() {
        setVisibility(VISIBLE);
        countdownImage.setVisibility(GONE);
        // Max and progress are both set to 3000, so the arc shows full.
        progressBar.setMax((int) _TOTAL_DOWN_TIME);
        setProcess((int) _TOTAL_DOWN_TIME);
        setClickable(false);
        resetTimer();
    }

    public void hide() {
        // Hides the button and stops any running countdown so no tick or finish follows.
        this.setVisibility(View.GONE);
        resetTimer();
    }


    /**
     * Use this rather than assigning btnType directly, so that the text image follows the mode.
     */
    public void setBtnType(X5MatchingBtnTypeEnum btnType) {
        this.btnType = btnType;

        updateTextImage();
    }

    public void updateTextImage() {
        // 根据模式判断 显示文字内容
        // 抢唱模式:x5_img_jindutiao_qiangchang_wenzi
        // 停止模式:x5_img_jindutiao_jieshu_wenzi
        if (btnType == X5MatchingBtnTypeEnum.XMBE_QIANG) {
            textImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, R.drawable.x5_img_jindutiao_qiangchang_wenzi));
        } else if (btnType == X5MatchingBtnTypeEnum.XMBE_STOP) {
            textImage.setImageDrawable(DrawableUtils.loadDrawable(resPath, R.drawable.x5_img_jindutiao_jieshu_wenzi));
        }
    }
}
