/*
 * Runs a press-and-hold voice recording control that lives in a WindowManager floating window. A
 * press widens the window to full screen and vibrates. Moving after 200 ms of holding starts the
 * recorder, and each move puts the finger in one of three areas: cancel (left, above the bottom
 * band), speech-to-text (right, above it) or send (the bottom band). Release calls stopAndUpload,
 * which hides the UI, shrinks the window and either deletes the file or passes it to
 * VoiceMessageManager. The upload URL and the transcript come back separately through
 * recordCallback, and handleRecordResult joins them to send a chat message or hand the text to the
 * host callback. Two 2-second tasks end the loading state if results stop coming.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import app.chat2.CozeChatPresenter;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatStateListener;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;
import game.voice.VoiceManager;
import game.voice.VoiceMessageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音消息录制控制器View
 */
public class X5SoundRecordingControllerView extends LinearLayout {
    public String TAG = "X5SoundRecordingControllerView";
    /**
     * Resource tag passed to every DrawableUtils.loadDrawable call; empty until setTMGTAG is
     * called.
     */
    public String tmgTag = "";

    public Context context = null;
    public ViewGroup rootView;

    public ImageView leftImage, rightImage, bottomImage;
    public TextView countdownText;
    public TextView leftText, rightText, bottomText;
    public LinearLayout bottomLayout;

    /**
     * Area boundaries in screen pixels, set once in initView. They hold because the window is
     * moved to 0,0 at full screen size before any move is handled, so view-local touch coordinates
     * equal screen coordinates.
     */
    public float centerX = 0, cancelY = 0;
    public RelativeLayout mainLayout;
    public RelativeLayout controllerLayout;
    public View controllerView;
    public LottieAnimationView volumeAnimation;

    /**
     * Set on ACTION_DOWN and cleared only in stopAndUpload; move and up events are ignored while
     * it is false.
     */
    public boolean isTouching = false; // 用于跟踪手指是否按住屏幕
    public List<Integer> frameIds = new ArrayList<>(); // 存储帧动画资源
    /**
     * Values stored in currentArea; handleRecordResult sends a message only for recordArea and
     * returns text only for textArea.
     */
    public int recordArea = 0; // 标识为录音区域
    public int cancelArea = 1; // 标识为取消区域
    public int textArea = 2; // 标识为转文字区域


    /**
     * Also reset to cancelArea by startRecording. The updateTouchArea call that follows in the
     * same move event then replaces it with the finger's real area.
     */
    public int currentArea = cancelArea;// 默认在取消区域

    public final int MAX_DURATION = 10;  // 最大录制时间
    /**
     * Starts one above MAX_DURATION so the first countdown tick can show 10 if it arrives before
     * startTask sets the value to 10.
     */
    public int countdown = MAX_DURATION + 1;  // 剩余时间
    /**
     * True once the opening scale animation of that image has finished; the close animation is
     * only played when this is true.
     */
    public boolean leftShown = false, rightShown = false;
    /**
     * Handles kept so each delayed task can be removed from HandlerUtil before it is replaced or
     * once it is no longer needed.
     */
    public Runnable sendTimeoutTask = null, startTask = null, sdkTimeoutTask = null;

    public long pressStartTime = 0;   //触摸开始时间
    public long touchMoveTime = 0;    //touchMove时间戳
    /**
     * "&kong&" is the sentinel for "no transcript yet"; handleRecordResult sends only once
     * uploadUrl is non-empty and convertedText differs from it.
     */
    public String uploadUrl = "", convertedText = "&kong&";
    public String audioFilePath = "";

    public WindowManager.LayoutParams layoutParams = null;
    public WindowManager windowManager = null;
    public int bottomVirtualHeight = 0;  // 底部虚拟导航栏高度
    /**
     * Registered with the chat detail module in initView and removed in onDetachedFromWindow; only
     * onComplete does any work.
     */
    public ChatStateListener playerListener = new ChatStateListener() {
        @Override
        public void onLoaded() {

        }

        @Override
        public void onComplete() {
            // Each tick lowers the count by one. Example: startTask sets 10, the following ticks
            // show 9, 8 … 1, and the tenth tick reaches 0 and stops the recording.
            countdown--;
            if (countdown <= 0) {
                stopAndUpload(); //停止并上传录音文件;
                // After the automatic stop the chat detail input is disabled again.
                // hideRecordingView, called inside stopAndUpload, already does this too.
                ModuleManager.getInstance().getModule(ChatDetailView.class).setInputEnabled(false);
            } else {
                // Values above MAX_DURATION, for example 11 before startTask has run, are not
                // shown.
                if (countdown > 0 && countdown <= MAX_DURATION) {
                    countdownText.setVisibility(View.VISIBLE);
                    countdownText.setText(countdown + "''后将停止录音");
                }
            }
        }

        @Override
        public void onDataChanged() {

        }

        @Override
        public void onClear() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * All three constructors inflate the same layout, so the view works both from code and from
     * XML.
     */
    public X5SoundRecordingControllerView(Context context) {
        super(context);
        initView(context);
    }

    public X5SoundRecordingControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public X5SoundRecordingControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * mainlayout 的expand标志位
     * true:表示是扩张后的状态--填充屏幕
     * false:表示默认状态--动态移位
     */
    private void setmWindowManagerFlag(boolean expand) {
        // Does nothing until the view is attached to a parent, not even the callback. Without
        // layoutParams only the host callback is told about the change.
        if (getParent() == null) {
            return;
        }
        if (mVoiceControllerCallBack != null) {
            mVoiceControllerCallBack.onWindowExpandChanged(expand);
        }

        if (layoutParams != null) {
            if (expand) {
                // 设置为全屏大小
                layoutParams.width = DensityUtil.screenWidth;
                layoutParams.height = DensityUtil.screenHeight;
                layoutParams.x = 0;  // 移动到屏幕左上角
                layoutParams.y = 0;
            } else {
                // Collapsed bar, worked for a 1080 px wide, 2340 px tall screen at 3 px per dp:
                // width 1080−360=720, height 135, x 120, y 2340−15−108−bottomVirtualHeight.
                layoutParams.width = DensityUtil.screenWidth - DensityUtil.dpToPx(120.0f);
                layoutParams.height = DensityUtil.dpToPx(45.0f);
                layoutParams.x = DensityUtil.dpToPx(40.0f);
                layoutParams.y = DensityUtil.screenHeight - DensityUtil.dpToPx(5.0f) - DensityUtil.dpToPx(36.0f) - bottomVirtualHeight;
            }
            // windowManager must be non-null whenever layoutParams is; setWindowParams always sets
            // both together.
            windowManager.updateViewLayout(this, layoutParams);
        }
    }


    /**
     * Clearing isStartTimeOutListener here lets a pending sendTimeoutTask run without showing its
     * failure toast.
     */
    public void hideRecordingView() {
        // 隐藏UI
        controllerView.setVisibility(View.GONE);
        controllerLayout.setVisibility(View.GONE);
        isStartTimeOutListener = false;
        ModuleManager.getInstance().getModule(ChatDetailView.class).setInputEnabled(false);
        // 恢复WindowManager.LayoutParams
        setmWindowManagerFlag(false);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout to this LinearLayout, so rootView
        // is this view.
        rootView = (ViewGroup) View.inflate(context, R.layout.x5_sound_recording_controller_view, this);

        // 查找子控件
        leftImage = rootView.findViewById(R.id.img_co_left);
        rightImage = rootView.findViewById(R.id.img_co_right);
        volumeAnimation = rootView.findViewById(R.id.img_co_yinliang);
        bottomImage = rootView.findViewById(R.id.img_co_bottom);
        countdownText = rootView.findViewById(R.id.txt_counttime);
        controllerLayout = rootView.findViewById(R.id.rl_controller);
        controllerView = rootView.findViewById(R.id.v_controller);
        leftText = rootView.findViewById(R.id.txt_co_left);
        rightText = rootView.findViewById(R.id.txt_co_right);
        bottomText = rootView.findViewById(R.id.txt_co_bottom);
        bottomLayout = rootView.findViewById(R.id.ln_co_bottom);
        mainLayout = rootView.findViewById(R.id.rl_main);

        // 动态获取屏幕大小
        centerX = DensityUtil.screenWidth / 2;
        // The bottom 120 dp of the screen form the send area; everything above is split at centerX
        // into cancel and text.
        cancelY = DensityUtil.screenHeight - DensityUtil.dpToPx(120.0f);

        // 初始化ui展示界面---展示和隐藏需要每次更新隐藏和显示
        controllerLayout.setVisibility(View.GONE);
        // Both recording panels start hidden. startRecording shows them, and the visibility of
        // controllerLayout later tells the code whether a recording is running.
        controllerView.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);

        // 添加帧图像资源
        frameIds.add(R.drawable.x5_yuyingif01);
        frameIds.add(R.drawable.x5_yuyingif02);
        frameIds.add(R.drawable.x5_yuyingif03);
        frameIds.add(R.drawable.x5_yuyingif04);

        // The listener's onComplete ticks drive the recording countdown. It is removed when the
        // view leaves its window, as the chat page then discards it.
        ModuleManager.getInstance().getModule(ChatDetailView.class).addListener(playerListener);

        // 获取震动服务
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The three branches check only strict inequalities. A point exactly on centerX above the
     * band, or exactly on cancelY, changes neither the UI nor currentArea.
     */
    public void updateTouchArea(float x, float y) {
        // 判断左侧区域
        if (x < centerX && y < cancelY) {
            // 左侧取消区域
            if (leftImage.getAnimation() == null) {
                // Runs only while no animation is attached, so repeated move events do not restart
                // an opening animation that is already running.
                if (!leftShown) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            leftShown = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    leftImage.setAnimation(animation);
                }
                // Collapses the right image if it had opened. Its close listener detaches the
                // animation once it ends, so getAnimation returns null again.
                if (rightShown) {
                    rightShown = false;
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation_close);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rightImage.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    rightImage.setAnimation(animation);
                }
            }
            // Every branch sets the same two backgrounds; the branches differ only in animations,
            // currentArea and which hint text is shown.
            leftImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinquxiaopressdown));
            rightImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinzhpressdown));
            currentArea = cancelArea;
            bottomText.setVisibility(View.GONE);
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            LogUtils.debug("VoiceMessageDeBug", "取消区域");
        } else if (x > centerX && y < cancelY) {
            // 右侧转文字区域
            if (leftShown) {
                // Cleared before the close animation starts, so later moves in this area do not
                // play it again.
                leftShown = false;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation_close);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        leftImage.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                leftImage.setAnimation(animation);
            }
            // Same guard as the left side: an opening animation is started only when none is
            // attached and the image is not already open.
            if (rightImage.getAnimation() == null) {
                if (!rightShown) {
                    // 需要动画形式的出现
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rightShown = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    rightImage.setAnimation(animation);
                }
            }
            leftImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinquxiaopressdown));
            rightImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinzhpressdown));
            // From here a release asks for a transcript, and handleRecordResult passes it to
            // onTextConverted instead of sending a message.
            currentArea = textArea;
            bottomText.setVisibility(View.GONE);
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            LogUtils.debug("VoiceMessageDeBug", "转文字区域");
        } else if (y > cancelY) {
            // 底部录音区域
            if (leftShown) {
                // Entering the bottom band collapses whichever side image is open.
                leftShown = false;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation_close);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        leftImage.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                leftImage.setAnimation(animation);
            }
            if (rightShown) {
                rightShown = false;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_view_scale_animation_close);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rightImage.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                rightImage.setAnimation(animation);
            }
            leftImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinquxiaopressdown));
            rightImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinzhpressdown));
            // A release here sends the voice message once both the upload URL and the transcript
            // have arrived.
            currentArea = recordArea;
            bottomText.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            LogUtils.debug("VoiceMessageDeBug", "录音区域");
        }
    }

    public Vibrator vibrator = null;

    /**
     * Unregistering here stops countdown ticks from reaching a view that has left its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ModuleManager.getInstance().getModule(ChatDetailView.class).removeListener(playerListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Local coordinates; they match screen coordinates only while the window is expanded.
        float x = event.getX();
        float y = event.getY();
        try {
            switch (event.getAction()) {
                // A press by itself does not record. It only expands the window and vibrates;
                // recording needs a move after 200 ms.
                case MotionEvent.ACTION_DOWN:
                    // 手指按下时，记录位置或做一些初始化
                    pressStartTime = System.currentTimeMillis();
                    isTouching = true;

                    // Expanding first makes the whole screen able to take the following move
                    // events, and puts the view at 0,0 for the area checks.
                    setmWindowManagerFlag(true);

                    // 设置手机震动
                    vibrator.vibrate(100);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isTouching) {
                        // 手指移动时处理逻辑
                        touchMoveTime = System.currentTimeMillis();
                        // Example: press at t=0, a move at t=150 only updates the area, a move at
                        // t=230 starts recording. A press and release with no move after 200 ms
                        // records nothing.
                        if (touchMoveTime - pressStartTime >= 200) {
                            // The visibility test stops later moves from starting a second
                            // recording.
                            if (controllerLayout.getVisibility() == View.GONE) {
                                // 按住大于200ms，显示录音 UI
                                startRecording();
                            }
                        }
                        updateTouchArea(x, y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release with no recording running still reaches stopAndUpload, which
                    // shrinks the window and resets the flags.
                    if (isTouching) {
                        // 手指抬起时，执行相应的操作
                        stopAndUpload();
                    }
                    break;
            }
            // After ACTION_UP this is already false, because stopAndUpload cleared it.
            return isTouching;
        } catch (Exception e) {
            // Any exception in the handlers ends the gesture for this view without stopping or
            // uploading anything.
            return false;
        }
    }

    // 设置浮窗参数
    public void setWindowParams(WindowManager.LayoutParams layoutParams, WindowManager windowManager) {
        // Must be called before the first touch for the window to resize. Without it
        // setmWindowManagerFlag only notifies the host callback.
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
    }

    // 开始录音
    public void startRecording() {
        // 显示录音UI
        leftShown = false;
        // Resets the side-image state so the first updateTouchArea call opens the animation for
        // the area the finger is in.
        rightShown = false;
        rightImage.clearAnimation();
        leftImage.clearAnimation();
        controllerView.setVisibility(View.VISIBLE);
        controllerLayout.setVisibility(View.VISIBLE);
        // Matches the MAX_DURATION value of 10 that startTask sets.
        countdownText.setText("10''后将停止录音");
        countdownText.setVisibility(View.VISIBLE);

        leftImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinquxiaopressdown));
        rightImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_yuyinzhpressdown));
        bottomImage.setBackground(DrawableUtils.loadDrawable(tmgTag, R.drawable.x5_xiaoxi_btn_fsyuyin));

        // 开始语音
        //声音文件
        CozeChatPresenter module1 = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        // The session key is used as the file name part only for private chats; the group chat
        // types use fixed names.
        String cozeId = module1.getSessionKey();

        // 根据X51AppCozeType 参数设置对象类型
        X51AppCozeType cozeType = module1.getCozeType();

        // 私聊使用cozeId，游戏大厅、公会、小团体使用固定名称
        String tempUid = cozeType != X51AppCozeType.X51ACT_Private
                ? cozeType == X51AppCozeType.X51ACT_GameHall ? "dating"
                : cozeType == X51AppCozeType.X51ACT_Guild ? "wutuan"
                : cozeType == X51AppCozeType.X51ACT_SmallGroup ? "xiaotuanti" : ""
                : cozeId;

        // The file path joins that name with the server clock in seconds, giving each recording
        // its own file. It is kept in audioFilePath for stopAndUpload and handleRecordResult.
        audioFilePath = VoiceMessageManager.buildDataFilePath( tempUid ,ServerClock.getInstance().getServerTimeSeconds());
        VoiceMessageManager.getInstance(context).startSoundRecording(audioFilePath);

        // Removes the task from any earlier recording before a new one is posted.
        HandlerUtil.getInstance().removeTask(startTask);
        startTask = new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after recording starts. It sets the countdown to 10 and enables the
                // chat detail input; stopAndUpload removes it if the finger lifts sooner.
                countdown = MAX_DURATION;
                ModuleManager.getInstance().getModule(ChatDetailView.class).setInputEnabled(true);
            }
        };

        HandlerUtil.getInstance().postDelayed(500, startTask);
        // Set after the task is posted but before it runs, so ticks in the first 500 ms count down
        // from 11.
        countdown = MAX_DURATION + 1;  // 初始化倒计时
        // Results from the previous message are cleared so handleRecordResult cannot join a stale
        // URL or transcript with the new recording.
        uploadUrl = "";
        convertedText = "&kong&";
        // A send timeout still pending from the previous message is removed so it cannot fire
        // during the new recording.
        HandlerUtil.getInstance().removeTask(sendTimeoutTask);
        currentArea = cancelArea;
        // Any voice message that is playing is stopped before recording.
        VoiceMessageManager.getInstance(context).stopPlayback();
    }

    /**
     * Reached through recordCallback.onFailed. It removes the text callback and the SDK timeout so
     * no later result or timeout toast follows this failure toast.
     */
    public void handleSendFailure() {
        LogUtils.debug("VoiceMessageDeBug", "发送失败，请重新尝试！soundRecoredingFail");
        VoiceMessageManager.getInstance(context).setTextCallback(null);
        HandlerUtil.getInstance().removeTask(sdkTimeoutTask);
        isSDKTimeOutListtener = false;
        X5ToastUtil.showToast(context, "发送失败，请重新尝试！");
        hideRecordingView();
        LockUiManager.getInstance().hideLoading();
    }

    /**
     * Called once per partial result: onUploaded passes only the URL and onTextResult passes only
     * the text. A message is sent only after both have been stored.
     */
    public void handleRecordResult(boolean isUpload, String uploadURL, boolean isText, String textData) {
        // Any result, even a partial one, shows the SDK responded, so the SDK timeout is removed.
        HandlerUtil.getInstance().removeTask(sdkTimeoutTask);
        isSDKTimeOutListtener = false;
        if (isUpload) {
            LogUtils.debug("VoiceMessageDeBug", "上传成功：" + uploadURL);
            uploadUrl = uploadURL;
        }
        if (isText) {
            LogUtils.debug("VoiceMessageDeBug", "转文字成功" + textData);
            convertedText = textData;
        }

        // The first partial result arms one 2-second wait for the second; later results do not
        // re-arm it while the flag is set.
        if (!isStartTimeOutListener) {
            sendTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared when both results arrive or when the view hides, so the
                    // task only reports a failure if the second result never came.
                    if (isStartTimeOutListener) {
                        LogUtils.debug("VoiceMessageDeBug", "发送失败，请重新尝试！isStartTimeOutListener");
                        VoiceMessageManager.getInstance(context).setTextCallback(null);
                        X5ToastUtil.showToast(context, "发送失败，请重新尝试！");
                        hideRecordingView();
                        LockUiManager.getInstance().hideLoading();
                    }
                }
            };
            HandlerUtil.getInstance().postDelayed(2000, sendTimeoutTask);  // 2秒延时
            isStartTimeOutListener = true;
        }
        // 发送消息
        if (!uploadUrl.equals("") && !convertedText.equals("&kong&")) {
            //释放掉转文字回调
            VoiceMessageManager.getInstance(context).setTextCallback(null);
            // Disarms the send timeout, since both results are in.
            isStartTimeOutListener = false;
            HandlerUtil.getInstance().removeTask(sendTimeoutTask);

            //声音文件
            File audioFile = new File(audioFilePath);
            // The duration is read from the saved file. A value of zero or less counts as too
            // short and nothing is sent.
            long lengInt = VoiceMessageManager.getInstance(context).getRecordDuration(audioFile);
            CozeChatPresenter module1 = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
            // 根据X51AppCozeType 参数设置对象类型
            X51AppCozeType X51AppCozeType = module1.getCozeType();
            String cozeId = module1.getSessionKey();
            // 添加数据到该模块；取消区域啥也不用做
            if (currentArea == recordArea) {
                // currentArea still holds the area where the finger was lifted; nothing between
                // release and this point changes it.
                if (lengInt <= 0) {
                    LogUtils.debug("VoiceMessageDeBug", "说话时间太短");
                    X5ToastUtil.showToast(context, "说话时间太短！");
                } else {
                    //发送消息
                    int lengIntCount = (int) lengInt;
                    // The duration is passed as a decimal string along with the uploaded URL and
                    // the transcript.
                    ModuleManager.getInstance().getModule(CozeChatManager.class).sendCozeMessage(X51AppCozeType, cozeId, uploadUrl, lengIntCount + "", convertedText, null);
                    LogUtils.debug("VoiceMessageDeBug", "发送消息 lengIntCount:" + lengIntCount);
                }
            } else if (currentArea == textArea) { // 转文字
                if (mVoiceControllerCallBack != null) {
                    mVoiceControllerCallBack.onTextConverted(convertedText);
                }
            }
            // Loading ends here only when a message was sent or text was handed on; with a single
            // partial result it stays up until the second one or a timeout.
            LockUiManager.getInstance().hideLoading();
        } else {
            LogUtils.debug("VoiceMessageDeBug", "空消息");
        }
    }

    /**
     * True while a sendTimeoutTask is waiting for the second partial result.
     */
    public boolean isStartTimeOutListener = false;

    /**
     * True while sdkTimeoutTask is waiting for the first result after startStreamSpeech.
     */
    public boolean isSDKTimeOutListtener = false;

    /**
     * Called on finger release and by the countdown. It works whether or not recording has
     * started.
     */
    public void stopAndUpload() {
        leftShown = false;
        rightShown = false;
        rightImage.clearAnimation();
        leftImage.clearAnimation();

        isTouching = false;  // 重置触摸标志
        // Removes the pending countdown reset so a release within 500 ms leaves the input
        // disabled.
        HandlerUtil.getInstance().removeTask(startTask);
        // Must be read before hideRecordingView, which hides controllerLayout and would make this
        // always false.
        boolean recording = controllerLayout.getVisibility() == View.VISIBLE;
        // 隐藏录音UI
        hideRecordingView();

        //提交和转文字
        if (recording && (currentArea == recordArea || currentArea == textArea)) {
            // 在此进行语音内容的上传
            LogUtils.debug("VoiceMessageDeBug", "上传语音消息！"); //参数是音频文件

            // The same callback object gets the upload URL, the text result or onFailed, all of
            // which lead to handleRecordResult or handleSendFailure.
            VoiceMessageManager.getInstance(context).startStreamSpeech(audioFilePath, recordCallback);
            // The loading overlay stays until a full result, a failure or one of the two timeouts
            // hides it.
            LockUiManager.getInstance().showLoading();
            // 开启一个2秒延时的任务，判断是否结束， 这里是为了防止SDK崩溃，导致没有回调！
            if (!isSDKTimeOutListtener) {
                // If no result arrives within 2 s, this shows the failure toast and hides the
                // loading. Unlike the send timeout, it does not hide the recording view.
                sdkTimeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        if (isSDKTimeOutListtener) {
                            LogUtils.debug("VoiceMessageDeBug", "发送失败，请重新尝试！isSDKTimeOutListtener");
                            X5ToastUtil.showToast(context, "发送失败，请重新尝试！");
                            LockUiManager.getInstance().hideLoading();
                            isSDKTimeOutListtener = false;
                        }
                    }
                };
                HandlerUtil.getInstance().postDelayed(2000, sdkTimeoutTask);  // 2秒延时
                // Set after posting so a second stop while the first is still waiting does not
                // post another task.
                isSDKTimeOutListtener = true;
            }
        } else if (recording) {
            // Released in the cancel area: the recorder stops and its file is dropped.
            VoiceManager.getInstance().stopRecording();
            // The file is only deleted after a recording was running, so audioFilePath belongs to
            // this gesture.
            new File(audioFilePath).delete();
        }
    }

    /**
     * Routes the speech results to the handlers above. Each successful callback passes only one of
     * the two values.
     */
    public VoiceMessageManager.SpeechCallback recordCallback = new VoiceMessageManager.SpeechCallback() {
        @Override
        public void onUploaded(String url) {
            handleRecordResult(true, url, false, "");
        }

        @Override
        public void onTextResult(String text) {
            handleRecordResult(false, "", true, text);
        }

        @Override
        public void onFailed() {
            // 错误
            handleSendFailure();
        }
    };

    /**
     * Optional host hooks; when null, converted text is dropped and window size changes are not
     * reported.
     */
    public VoiceControllerCallBack mVoiceControllerCallBack = null;

    /**
     * onWindowExpandChanged is called before the window is resized, on each expand and collapse
     * while the view is attached.
     */
    public interface VoiceControllerCallBack {
        // 转文字回调
        void onTextConverted(String text);

        // 浮窗Layout Params更新回调
        void onWindowExpandChanged(boolean bExpand);
    }

    public void setVoiceControllerViewCallBack(VoiceControllerCallBack callBack) {
        mVoiceControllerCallBack = callBack;
    }


    /**
     * Lifts the collapsed bar above the navigation bar; it is read on each collapse, so it must be
     * set before the first release.
     */
    public void setBottomVirtualViewHeight(int height) {
        bottomVirtualHeight = height;
    }

    // 设置加载资源用的TAG
    public void setTMGTAG(String tmgTag) {
        // Changes the drawables for the next loadDrawable calls only; backgrounds already set stay
        // as they are.
        this.tmgTag = tmgTag;
    }
}
