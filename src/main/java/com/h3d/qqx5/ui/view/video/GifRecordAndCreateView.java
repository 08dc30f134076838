/*
 * Overlay for recording a short sequence of frames and turning them into a GIF saved to disk. A
 * press on the record button starts a capture loop: mRecordRunnable is posted through HandlerUtil
 * about every SCREENSHOT_INTERVAL_MS, and each pass asks the listener to capture mSpecialLayout.
 * The loop ends on release, on a second press, or at MAX_SHOT_COUNT. A long enough recording
 * switches the view to the creating state, where createGif encodes the listener's frames on
 * mCreateThread and posts progress back to the UI handler. The volatile mCancelCreate flag is the
 * only signal that stops the worker, and mGifCreated with mContinueDialogShowing decides whether
 * the finished GIF is announced at once or after the give-up dialog closes. Every teardown path
 * sets mCancelCreate before recycleGifResource, which joins the worker and only then lets the
 * listener recycle the frames.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.presenter.gif.GifCreateCallback;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.GifEncoder;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class GifRecordAndCreateView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, GifCreateCallback {
	public final static int SCREENSHOT_INTERVAL_MS = 250;
	public final static long FADE_DURATION_MS = 100;
	private final static String TAG = "GifRecordAndCreateView";
	
	private Context mContext;
    private final int GIF_QUALITY = 256;
    private final float DEFAULT_SCALE = 1.5f;
    private final int MAX_RECORD_MS = 10000;  //10s
    private final int MIN_RECORD_MS = 3000;	//3s
    /**
     * 3000 / 250 = 12 frames; stopRecording rejects any recording with fewer frames than this.
     */
    private final int MIN_SHOT_COUNT = MIN_RECORD_MS / SCREENSHOT_INTERVAL_MS;
    /**
     * 10000 / 250 = 40, which is used as the maximum of the record progress bar.
     */
    private final int MAX_PROGRESS = MAX_RECORD_MS / SCREENSHOT_INTERVAL_MS;
    /**
     * 41 frames, because the first frame is captured at once and each of the following 40 after
     * one interval, so the last one lands at about 10 s.
     */
    private final int MAX_SHOT_COUNT = MAX_PROGRESS + 1;
    /**
     * Frames are captured every 250 ms but played back every 166 ms, so a full 41-frame recording
     * plays in about 41 × 166 = 6806 ms.
     */
    public final int GIF_DELAY_MS = 166;
    private final String SHARE_TAG = "share";
    /**
     * 200,000,000 ns = 0.2 s. A release sooner than this after the press does not stop recording,
     * so a quick tap leaves recording running until the next press, while a longer hold stops on
     * release.
     */
    private final long MIN_PRESS_NANOS = 200000000; //200毫秒，也就是0.2秒
	private boolean mIsFullScreen;
	private String mUiName = "";
	
    private LayoutInflater mInflater;
    private ViewGroup mParent;
    private RelativeLayout mRootLayout;
    private RelativeLayout mMainLayout;
    private RelativeLayout mRecordLayout;
    private RelativeLayout mSpecialLayout;
    private ImageView mTipsView;
    private ImageView mRecordButton;
    private ProgressBar mRecordProgress;
    private TextView mCancelButton;
    private View mThreeSecondsTag;
    private View mBottomBg;
    
    private TextView mCreateCancelButton;
    private RelativeLayout mCreateProgressBg;
    private ProgressBar mCreateProgress;
    private ImageView mWaterMark;
    
    private TextView mAnchorNick;
    private TextView mRoomIdText;
    private ImageView mAnchorAvatar;
    
    private View mShade;
    
    private GifRecordListener mListener;
    
    private final int STATUS_RECORDING = 0;
    private final int STATUS_CREATING = 1;
    
    /**
     * Read by updateLayoutForFullScreen, onActivityStop and onForceExitRequested to choose
     * behaviour for the record or the create phase.
     */
    private int mViewStatus = STATUS_RECORDING;
    private boolean mIsRecording = false;
    /**
     * True while the give-up dialog is open; while it is set, the worker's finish callback holds
     * back the preview and continueCreateGif shows it instead.
     */
    private boolean mContinueDialogShowing = false;
    /**
     * Written by the encoding thread after the file is saved, and read on the UI thread when the
     * user picks continue in the dialog.
     */
    private boolean mGifCreated = false;
    /**
     * Volatile because it is set on the UI thread and polled by the encoding thread between
     * frames.
     */
    private volatile boolean mCancelCreate = false;
    
    /**
     * Number of frames captured in the current recording. resetRecording sets it to 0, and
     * stopRecording takes 0 to mean the maximum was already reached and handled.
     */
    private int mShotCount = 0;
    
    private Thread mCreateThread = null;
    
    private long mPressStartNanos = 0;

	/**
	 * mContext and mIsFullScreen are assigned before initView because initView inflates with
	 * mContext and lays out for mIsFullScreen.
	 */
	public GifRecordAndCreateView(Context context, boolean isFullScreem, String uiName) {
		this(context);
		mContext = context;
		mUiName = uiName;
		mIsFullScreen = isFullScreem;
		initView();
	}

	public GifRecordAndCreateView(Context context) {
		this(context, null);
	}
	
	public GifRecordAndCreateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	public GifRecordAndCreateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	public boolean isRecording() {
		return mIsRecording;
	}
	
	public void setGiftRecordListener(GifRecordListener listener) {
		mListener = listener;
	}
	
	/**
     * 录制回调
     */
    public interface GifRecordListener {
        void captureFrame(ViewGroup recordView);
        ArrayList<Bitmap> getFrames();
        void recycleFrames();
        void onRecordReset();
        void onGifCreateStart(String tag);
        void onGifEncodeStart(String tag, int percent);
        void onGifPreviewShow();
        void onRecordViewShown();
        void onRoomDrawRestore();
        void onGiveUp();
    }

	@Override
	public void onClick(View view) {
		// Rapid repeated taps are dropped before any handling.
		if(ClickUtil.isFastClick()){
			return;
		}
		int viewId = view.getId();
	    if (viewId == R.id.iv_gif_record) {
	        // Recording is driven entirely by onTouch; a click on the record button only logs.
	        Log.d(TAG, "onTouch iv_gif_record ---> onClick");
	    } else if (viewId == R.id.tv_gif_record_cancle) {
	        clickCancelRecord();
	    } else if (viewId == R.id.tv_gif_record_create_cancle) {
	        clickCancelCreateGif();
	    } 
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(view.getId() == R.id.iv_gif_record){
			int touchAction = event.getAction();
		    switch (touchAction) {
		    case MotionEvent.ACTION_DOWN:
		        Log.d(TAG, "onTouch iv_gif_record ---> down isRecording");
		        // The button shows the stop icon while pressed; stopRecording puts the record icon
		        // back.
		        mRecordButton.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_lupingtingzhi));
		        mPressStartNanos = System.nanoTime();
		        // A press while already recording acts as the stop, which is how a recording
		        // started by a quick tap is ended.
		        if(mIsRecording){
			        mIsRecording = false;
			        stopRecording();
		        }else{
			        startRecording();
		        }
		        break;
		    case MotionEvent.ACTION_MOVE:
		    	Log.d(TAG, "onTouch iv_gif_record ---> move");
		    	break;
		    case MotionEvent.ACTION_UP:
		        long touchTimeFromDownToUp = System.nanoTime() - mPressStartNanos;

		        Log.d(TAG, "onTouch iv_gif_record ---> up_mTotalShotScreenCount:" + mShotCount + "---touchTimeFromDownToUp:" + touchTimeFromDownToUp);
		        
		        // Only a hold of at least 0.2 s ends recording on release. Example: press, hold
		        // 1.5 s, release, and stopRecording runs with about 7 frames, which is under the
		        // 12-frame minimum.
		        if (touchTimeFromDownToUp >= MIN_PRESS_NANOS &&
		        		mIsRecording) {
		        	mIsRecording = false;
		            stopRecording();
		        }
		        break;
		    case MotionEvent.ACTION_CANCEL:
		        Log.d(TAG, "onTouch iv_gif_record ---> cancle" + "_mTotalShotScreenCount:" + mShotCount);
		        // The capture loop is stopped and the cancel button shown. No frames are discarded
		        // here.
		        resetRecording();
		        mCancelButton.setVisibility(View.VISIBLE);
		        break;
		    }
		}
		// Returning false leaves the event unconsumed so the button's click handling still runs.
		return false;
	}
	
	public void setUIName(String name) {
		mUiName = name;	}
	
	private void initView(){
		LogUtils.debug(TAG, "init");
		mInflater = LayoutInflater.from(mContext);
		// With attachToRoot true, inflate returns this view itself, so mRootLayout is this and the
		// cast to RelativeLayout holds.
		mRootLayout = (RelativeLayout)mInflater.inflate(R.layout.room_gif_record_layout, this, true);
	    mRecordLayout = (RelativeLayout)mRootLayout.findViewById(R.id.rl_gif_record);
	    mAnchorNick = (TextView)mRootLayout.findViewById(R.id.tv_gif_record_anchor_nick);
	    mRoomIdText = (TextView)mRootLayout.findViewById(R.id.tv_gif_record_room_id);
	    mWaterMark = (ImageView)mRootLayout.findViewById(R.id.iv_gif_record_water_make);
	    mAnchorAvatar = (ImageView)mRootLayout.findViewById(R.id.iv_gif_record_anchor_nick_img);
	    mShade = mRootLayout.findViewById(R.id.v_gif_record_shade);
	    mSpecialLayout = (RelativeLayout)mRootLayout.findViewById(R.id.rl_gif_record_special);
	    mMainLayout = (RelativeLayout)mRootLayout.findViewById(R.id.rl_gif_record_main);
	    mTipsView = (ImageView)mRootLayout.findViewById(R.id.tv_gif_record_tips);
	    mRecordButton = (ImageView)mRootLayout.findViewById(R.id.iv_gif_record);
	    mRecordProgress = (ProgressBar)mRootLayout.findViewById(R.id.pb_gif_record);
	    mCancelButton = (TextView)mRootLayout.findViewById(R.id.tv_gif_record_cancle);
	    mThreeSecondsTag = mRootLayout.findViewById(R.id.v_gif_record_three_seconds_tag);
	    mBottomBg = mRootLayout.findViewById(R.id.v_gif_record_bottom_bg);
	    
	    mCreateCancelButton = (TextView)mRootLayout.findViewById(R.id.tv_gif_record_create_cancle);
	    mCreateProgressBg = (RelativeLayout)mRootLayout.findViewById(R.id.ll_gif_record_create_progress_bg);
	    mCreateProgress = (ProgressBar)mRootLayout.findViewById(R.id.pb_gif_record_create);
	    
	    mTipsView.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_tipsshu));
	    mRecordButton.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_luping));
	    mWaterMark.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_shuiyingif));
	    mAnchorAvatar.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_zhubo1));
	    // A click listener on the whole overlay makes it clickable, so touches on empty areas are
	    // handled here and do not reach views beneath it.
	    setOnClickListener(this);
	    mRecordButton.setOnClickListener(this);
	    mRecordButton.setOnTouchListener(this);
	    mCancelButton.setOnClickListener(this);
	    mCreateCancelButton.setOnClickListener(this);
	    updateLayoutForFullScreen(mIsFullScreen);
	    // 40 steps, so each captured frame advances the bar by one.
	    mRecordProgress.setMax(MAX_PROGRESS);
	}
	
	public void removeFromParent(ViewGroup parent){
		parent.removeView(this);
	}
	
	public void addToParent(ViewGroup parent){
		mParent = parent;
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	public void updateLayoutForFullScreen(boolean isFullScreen){
		LogUtils.debug(TAG, "changeGifRecordThreeSecondsTagPositionBtFullScreenStatus_isFullScreen:" + isFullScreen);
		// The bottom background shows only in the recording phase and only when not in full
		// screen; showGifCreateView hides it separately.
		if(mViewStatus == STATUS_RECORDING && !isFullScreen){
			mBottomBg.setVisibility(View.VISIBLE);
		}else{
			mBottomBg.setVisibility(View.GONE);
		}
		LayoutParams params = (LayoutParams)mTipsView.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				int gifButtonWidth = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_button_width);
				int gifButtonHeight = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_button_height);
				int gifTipsWidth = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_tips_horizontal_width);
				int gifTipsHeight = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_tips_horizontal_height);
				params.width = gifTipsWidth;
				params.height = gifTipsHeight;
				int distance = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_distance_tips_to_record_button);
				// Rules set for the other orientation are cleared with 0, because addRule
				// otherwise keeps them and both layouts would apply at once.
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				// The button is centred vertically, so its lower edge sits (screenHeight -
				// buttonHeight) / 2 above the bottom, and the tips are placed below that edge with
				// a gap of distance. Example: 1080, 100, 60, 20 gives 490 - 60 - 20 = 410.
				params.bottomMargin = (int)((DensityUtil.screenHeight - gifButtonHeight) / 2.0 - gifTipsHeight - distance);
				// Subtracting half the width difference centres the tips on the button. Example:
				// button margin 40, tips 200 wide, button 100 wide gives 40 - 50 = -10.
				params.rightMargin = (int)(mContext.getResources().getDimension(R.dimen.room_gif_record_buttom_margin_right) - ((gifTipsWidth - gifButtonWidth) / 2));
				mTipsView.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_tipsheng));
			}else{
				int gifTipsWidth = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_tips_width);
				int gifTipsHeight = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_tips_height);
				params.width = gifTipsWidth;
				params.height = gifTipsHeight;
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.bottomMargin =  (int)mContext.getResources().getDimension(R.dimen.room_gif_record_tips_margin_bottom);
				mTipsView.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_tipsshu));
			}
		}
		params = (LayoutParams)mRecordButton.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				params.rightMargin =  (int)mContext.getResources().getDimension(R.dimen.room_gif_record_buttom_margin_right);
			}else{
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_buttom_margin_bottom);
			}
		}
		params = (LayoutParams)mCancelButton.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_horizontal_margin_bottom);
				params.rightMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_horizontal_margin_right);
			}else{
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_vertical_margin_bottom);
				params.rightMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_vertical_margin_right);
			}
		}
		params = (LayoutParams)mRecordProgress.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_process_horizontal_margin_bottom);
			}else{
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_process_vertical_margin_bottom);
			}
		}
		params = (LayoutParams)mThreeSecondsTag.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				// The 3/10 factor equals MIN_RECORD_MS / MAX_RECORD_MS. It puts the three-second
				// tag at that fraction of the given screen dimension from the left edge.
				params.leftMargin = DensityUtil.screenWidth * 3 / 10;
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_process_horizontal_margin_bottom);
			}else{
				params.leftMargin = DensityUtil.screenHeight * 3 / 10;
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_process_vertical_margin_bottom);
			}
		}
		params = (LayoutParams)mCreateCancelButton.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_horizontal_margin_bottom);
				params.rightMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_horizontal_margin_right);
			}else{
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_vertical_margin_bottom);
				params.rightMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_record_cancle_vertical_margin_right);
			}
		}
		params = (LayoutParams)mCreateProgressBg.getLayoutParams();
		if(params != null){
			if(isFullScreen){
				// The width is the same in both orientations: screenHeight minus 94 dp.
				params.width = (DensityUtil.screenHeight - DensityUtil.dpToPx(94.0F));
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_create_progress_horizontal_margin_bottom);
				params.leftMargin = 0;
				params.rightMargin = 0;
				params.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
			}else{
				params.width = (DensityUtil.screenHeight - DensityUtil.dpToPx(94.0F));
				params.bottomMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_create_progress_vertical_margin_bottom);
				params.leftMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_create_progress_vertical_margin_left);
				params.rightMargin = (int)mContext.getResources().getDimension(R.dimen.room_gif_create_progress_vertical_margin_right);
				params.addRule(CENTER_HORIZONTAL, 0);
			}
		}
	}
	
	public void clickCancelRecord(){
		LogUtils.debug(TAG, "clickCancleButton");
		// Recording is cancelled first so no further capture is posted while the overlay fades out
		// and the frames are recycled.
		cancelRecording();
		fadeOutAndRecycle();
	}
	
	private void refreshRecordProgress(int progress) {
	    LogUtils.debug(TAG, "refreshGifRecordProgress_progress:" + progress);
	    mRecordProgress.setProgress(progress);
	}
	
	private void hideRecordTips() {
	    LogUtils.debug(TAG, "hideRecordTips");
	    mTipsView.setVisibility(View.GONE);
	}
	
	private void startRecording(){
		LogUtils.debug(TAG, "startRecordVideoStreaming");
		mIsRecording = true;
		// The cancel button is hidden during capture and shown again by stopRecording or
		// ACTION_CANCEL.
		mCancelButton.setVisibility(View.GONE);
		if (mListener != null) {
			// The listener is told to reset before the first capture so the new recording starts
			// from an empty set of frames.
			mListener.onRecordReset();
		}
		hideRecordTips();
		// The first frame is captured at once on this thread; later ones come from
		// mRecordRunnable.
		captureNextFrame();
	}
	
	public void stopRecording(){
		mCancelButton.setVisibility(View.VISIBLE);
		mRecordButton.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_luping));
		mIsRecording = false;
		// mShotCount is already 0 when captureNextFrame has reached MAX_SHOT_COUNT and started
		// creation, so a later release or press does nothing more here.
		if(mShotCount == 0){
			Log.i(TAG,"抬起之前已达到最大录制时长并进行逻辑处理,此处无需在进行逻辑处理");
		}else if(mShotCount < MIN_SHOT_COUNT){
			showMinDurationToast();
			refreshRecordProgress(0);
			cancelRecording();
		}else{
			// The pending capture is removed and the count zeroed before creation starts, so no
			// more frames are added while encoding reads them.
			resetRecording();
			//开始编码
			showGifCreateView();
		}
	}
	
	private void captureNextFrame(){
		LogUtils.debug(TAG, "recursionRecordVideoStreaming");
		long screenShotStartTime = System.currentTimeMillis();
		if(mListener != null){
			mListener.captureFrame(mSpecialLayout);
		}
		// The progress equals the frame count. At the 41st frame it goes past the bar's maximum of
		// 40.
		int progress = ++mShotCount;
		refreshRecordProgress(progress);
		int screenShotWastedTime = (int) (System.currentTimeMillis() - screenShotStartTime);
		LogUtils.debug(TAG, "recursionRecordVideoStreaming" + " spend time:" + screenShotWastedTime 
		        + "---MAX_SHOTSCREEN_TIMES:" + MAX_SHOT_COUNT
		        + "---mTotalShotScreenCount:" + mShotCount 
		        + "---screenShotWastedTime:" + screenShotWastedTime);
		if(mShotCount < MAX_SHOT_COUNT){
			// The time spent capturing is taken from the interval so frames start about every 250
			// ms. Example: a 90 ms capture leaves 160 ms; a 300 ms capture gives -50, which
			// becomes a 10 ms floor.
			int interval = SCREENSHOT_INTERVAL_MS - screenShotWastedTime;
			interval = interval <=0 ? 10 : interval;
			HandlerUtil.getInstance().postDelayed(interval, mRecordRunnable);
		}else{
			resetRecording();
			//开始编码
			showGifCreateView();
		}
	}
	
	/**
	 * A single shared instance, so resetRecording can remove the pending capture with
	 * removeCallbacks.
	 */
	Runnable mRecordRunnable = new Runnable() {
		@Override
		public void run() {
			captureNextFrame();
		}
	};
	
	private void cancelRecording() {
		LogUtils.debug(TAG, "cancleRecordVideoStreaming_mTotalShotScreenCount:" + mShotCount);
		mIsRecording = false;
		if (mListener != null) {
			// Tells the listener to discard the frames of the aborted recording; resetRecording by
			// itself leaves them alone.
			mListener.onRecordReset();
		}
		resetRecording();
	}
	
	private void resetRecording() {
		LogUtils.debug(TAG, "resetRecordVideoStreaming_mTotalShotScreenCount:" + mShotCount);
		// Neither progress bar is touched here; callers reset them where they need to.
		mIsRecording = false;
		HandlerUtil.getInstance().removeCallbacks(mRecordRunnable);
		mShotCount = 0;
	}
	
	private void showMinDurationToast() {
	    LogUtils.debug(TAG, "showMinRecordingTimeToast");
	    // MIN_RECORD_MS / 1000 gives 3 in the message.
	    SystemNotification.showToastMessage(mContext, "最少录制" + MIN_RECORD_MS / 1000 + "秒哦~");
	}
	
	public void showRecordView(String anchorName, String roomId){
	    LogUtils.debug(TAG, "showRecordViewAndHideRoomUI");
	    setAnchorInfo(anchorName, roomId);
	    showGifRecordView();
	    if(mListener != null){
	    	mListener.onRecordViewShown();
	    }
	}
	
	private void setAnchorInfo(String anchor, String roomId) {
	    mAnchorNick.setText(anchor);
	    mRoomIdText.setText("房间ID:" + roomId);
	}
	
	public void showGifRecordView(){
		LogUtils.debug(TAG, "showGifRecordView");
		// Any capture loop still pending is stopped before the record controls are shown again.
		resetRecording();
		mViewStatus = STATUS_RECORDING;
		mTipsView.setVisibility(View.VISIBLE);
		mRecordButton.setVisibility(View.VISIBLE);
		mRecordProgress.setVisibility(View.VISIBLE);
		mCancelButton.setVisibility(View.VISIBLE);
		mThreeSecondsTag.setVisibility(View.VISIBLE);
		mCreateCancelButton.setVisibility(View.GONE);
		mCreateProgressBg.setVisibility(View.GONE);
	}
	
	public void setSlideOffset(float slideOffset){
		// The slide offset is a multiplier on 78 dp. Example: 0.5 moves the main layout down by 39
		// dp.
		float offsetY = DensityUtil.dpToPx(78) * slideOffset;
		mMainLayout.setTranslationY(offsetY);
	}

	/**
	 * Only a live thread is interrupted, waited for and cleared, so the frames are not recycled
	 * while it still encodes one. A finished thread stays referenced.
	 */
	private void cancelGifCreateThread(){
	    // The worker never checks its interrupt status and stops only when it sees mCancelCreate
	    // between frames, so callers set that flag first. Otherwise join blocks the UI thread
	    // until encoding and saving complete.
	    if(mCreateThread != null && mCreateThread.isAlive()){
	        LogUtils.debug(TAG, "cancleGifCreateThread mGifCreateThnread isAlive");
	        mCreateThread.interrupt();
	        try {
	            mCreateThread.join();
	        } catch (InterruptedException e) {
	            Thread.currentThread().interrupt();
	        }
	        mCreateThread = null;
	    }
	}

	public void showGifCreateView() {
	    LogUtils.debug(TAG, "showGifRecordCreateView");
	    mViewStatus = STATUS_CREATING;
	    // The flag is cleared before the new worker starts, because every earlier teardown left it
	    // set.
	    mCancelCreate = false;
	    mBottomBg.setVisibility(View.GONE);
	    mCreateCancelButton.setVisibility(View.VISIBLE);
	    mCreateProgressBg.setVisibility(View.VISIBLE);
	    mTipsView.setVisibility(View.GONE);
	    mRecordButton.setVisibility(View.GONE);
	    mRecordProgress.setVisibility(View.GONE);
	    mCancelButton.setVisibility(View.GONE);
	    mThreeSecondsTag.setVisibility(View.GONE);
	    // The current time in milliseconds makes the file name different for each creation, for
	    // example share_<millis>.gif.
	    String tag = SHARE_TAG + "_" + System.currentTimeMillis() + ".gif";
	    createGif(tag, GIF_DELAY_MS);
	}
	
	private void clickCancelCreateGif(){
	    LogUtils.debug(TAG, "clickCancleCreateGifButton");
	    showGiveUpDialog();
	}
	
	private void showGiveUpDialog(){
	    // Set before the dialog appears so that a GIF which finishes meanwhile waits for the
	    // user's choice.
	    mContinueDialogShowing = true;
	    CommonDialog.ConfirmDialogBuilder builder = new CommonDialog.ConfirmDialogBuilder(null, "动图马上就要生成成功了哦~真的要现在放弃嘛？") {
			
			@Override
			public String okName() {
				return "继续";
			}
			
			@Override
			public String getTitle() {
				return null;
			}
			
			@Override
			public String cancelName() {
				return "放弃";
			}
			
			@Override
			public void clickOKButton() {
				continueCreateGif();
			}
			
			@Override
			public void cancelButton() {
				giveUpCreateGif();
			}
		};
		AlertDialogUtil.getInstance().showDialog(builder, AlertDialogUtil.AlertDialogType.CommonQueue);
	}
	
	private void continueCreateGif() {
	    LogUtils.debug(TAG, "continueCreateGif_mGifCreateComplete:" + mGifCreated);
	    mContinueDialogShowing = false;
	    // If the worker finished while the dialog was open, its posted callback skipped the
	    // preview, so it is shown here; if not, that callback will show it later.
	    if (mGifCreated) {
	        notifyGifCreated();
	    }
	}
	
	private void giveUpCreateGif() {
	    LogUtils.debug(TAG, "giveUpCreateGif");
	    mContinueDialogShowing = false;
	    // fadeOutAndRecycle sets mCancelCreate, so the worker stops at its next frame and no
	    // preview follows.
	    fadeOutAndRecycle();
	}
	
	private void refreshCreateProgress(int progress) {
	    LogUtils.debug(TAG, "refreshGifCreateProgress_progress:" + progress);
	    // The callback is posted from the worker and may run at any point, so the bar is checked
	    // before use.
	    if(mCreateProgress != null){
	    	mCreateProgress.setProgress(progress);
	    }
	}
	@Override
	public void createGif(final String fileName, final int delay) {
		mGifCreated = false;
		// mListener and its frame list must be non-null here. The frames are read on the UI thread
		// and the same list is then used by the worker.
		final ArrayList<Bitmap> frames = mListener.getFrames();
		final int size = frames.size();
		// The bar's maximum is the frame count, so the progress i + 1 posted after each frame
		// reaches it at the last frame.
		mCreateProgress.setMax(size);
		mListener.onGifCreateStart(fileName);
		Runnable runnable = new Runnable() {
			public void run() {
				Log.d(TAG, "createGif runable:" + fileName + "---threadId:" + Thread.currentThread().getId());
				// The whole GIF is built in memory and written to disk only after encoding ends
				// without cancellation.
				final ByteArrayOutputStream bos = new ByteArrayOutputStream();
				GifEncoder encoder = new GifEncoder();
				encoder.start(bos);
				encoder.setQuality(GIF_QUALITY);
				encoder.setRepeat(0);
				encoder.setDelay(delay);
				Log.d(TAG, "createGif" + " file_name:" + fileName + "---delay:" + delay);
				if (frames != null && frames.size() != 0) {
					int bitmapSize = frames.size();
					for (int i = 0; i < bitmapSize; ++i) {
						// Cancellation is checked once per frame, so a cancel waits at most for
						// the addFrame already running. Example: a cancel during frame 10 of 41
						// breaks out before frame 11.
						if (mCancelCreate) {
							Log.i(TAG, "createGif mCancleCreateGif 跳出生成gif循环");
							break;
						}
						
						long startSpendTime = System.currentTimeMillis();
						encoder.addFrame(frames.get(i));
						long spendTimes = System.currentTimeMillis() - startSpendTime;
						int j = i + 1;	
						Log.d(TAG, "createGif_2_" + "spendTimes:" + spendTimes + "---i + 1:" + j + "---GIF_QUALITY:" + GIF_QUALITY);
						// A final copy of the index is captured, because the posted runnable runs
						// later on the UI thread.
						final int id = i + 1;
						HandlerUtil.getInstance().post(new Runnable() {
							@Override
							public void run() {
								Log.d(TAG, "createGif uiPost:" + fileName + "---threadId:" + Thread.currentThread().getId() + "---bitmapSize:" + bitmapSize + "---j:" + id);
								refreshCreateProgress(id);
							}
						});
					}

					// finish runs even after a cancel; the flag is checked only afterwards to
					// decide between saving and resetting.
					encoder.finish();
					Log.d(TAG, "createGif mCancleCreateGif:" + mCancelCreate);

					if (!mCancelCreate) {
						String path = Global_const.RUNTIME_TEXT_I;
						File _file = new File(path);
						// The output directory is created if missing; whether mkdirs succeeds is
						// not checked, and a failure shows up as an IOException when the stream is
						// opened.
						if (!_file.exists()) {
							_file.mkdirs();
						}
						String save_path = path + File.separator + fileName;
						Log.d(TAG, "createGif save_path:" + save_path);
						boolean saved = false;
						FileOutputStream fos = null;
						try {
							fos = new FileOutputStream(save_path);
							bos.writeTo(fos);
							bos.flush();
							fos.flush();
							bos.close();
							fos.close();
							saved = true;
						} catch (IOException e) {
							Log.e(TAG, "createGif qq专用 生成异常:" + e.getLocalizedMessage());
						} finally {
							// If writing failed part way, the stream is closed here as well; a
							// second close after a normal close is harmless.
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException ignored) {
								}
							}
						}
						// On failure the partial file is deleted and the bar reset, and the method
						// returns without setting mGifCreated, so no preview is ever shown.
						if (!saved) {
							new File(save_path).delete();
							HandlerUtil.getInstance().post(new Runnable() {
								@Override
								public void run() {
									refreshCreateProgress(0);
								}
							});
							return;
						}

						Log.d(TAG, "createGif save_path:" + save_path);
						Log.d(TAG, "createGif 生成完成");

						// The flag is set before the delayed check so that continueCreateGif sees
						// it if the dialog closes first.
						mGifCreated = true;
						HandlerUtil.getInstance().postDelayed(30, new Runnable() {

							@Override
							public void run() {
								Log.d(TAG, "createGif gif生成完成 判断是否显示gif分享预览_mContinueCreateGifDialogIsShowing:" + mContinueDialogShowing);
								// With the dialog open, nothing is shown here; the user's choice
								// in the dialog decides instead.
								if (!mContinueDialogShowing) {
									notifyGifCreated();
								}
							}
						});
					} else {
						HandlerUtil.getInstance().post(new Runnable() {
							@Override
							public void run() {
								Log.d(TAG, "createGif 已取消,置0");
								refreshCreateProgress(0);
							}
						});
					}
				} else {
					// With no frames, nothing is encoded or posted, and the view stays in the
					// creating state.
					LogUtils.error(TAG, "gif录制的bitmap为空");
				}
			}
		};
	
		mCreateThread = new Thread(runnable);
		// The thread is kept in mCreateThread so the teardown paths can interrupt and join it.
		mCreateThread.start();
		Log.d(TAG, "createGif end");
	}


	private void notifyGifCreated() {
	    Log.d(TAG, "showRoomDrawLayoutAndGiftSharePreview");
	    if (mListener != null) {
	    	// The room drawing is restored before the preview is requested.
	    	mListener.onRoomDrawRestore();
	    	mListener.onGifPreviewShow();
	    }
	}


	
	public void fadeOutAndRecycle(){
	    LogUtils.debug(TAG, "fadeOutAndRecyccleGifRecource");
	    // The flag is set before recycleGifResource joins the worker, so the join waits for at
	    // most one frame rather than the whole encode.
	    mCancelCreate = true;
	    ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
	    anim.setInterpolator(new LinearInterpolator());
	    anim.setDuration(FADE_DURATION_MS);
	    // The 100 ms fade runs on its own while the listener callbacks and recycling below take
	    // place straight away.
	    anim.start();
	    if (mListener != null) {
	    	mListener.onRecordReset();
	    	mListener.onGiveUp();
	    }
	    recycleGifResource();
	}
	
	private void recycleGifResource(){
	    LogUtils.debug(TAG, "recycleGifResource");
	    // The worker is joined before recycleFrames so no bitmap is recycled while addFrame may
	    // still be reading it.
	    cancelGifCreateThread();
	    if (mListener != null) {
	    	mListener.onRecordReset();
	    	mListener.recycleFrames();
	    }
	}
	
	public void onActivityStop(){
		LogUtils.debug(TAG, "dealOnActivityStop_mCurrentViewStatus:" + mViewStatus);
		// Only an active recording is cancelled on stop; a GIF being created keeps encoding.
		if(mViewStatus == STATUS_RECORDING){
			cancelRecording();
			if(mListener != null){
				mListener.onRoomDrawRestore();
			}
	    }
	}
	
	public void forceExitRoom() {
	    LogUtils.debug(TAG, "dealOpenForceExitRoomAlertDialog");
	    // Unlike fadeOutAndRecycle, this does not fade and does not call onGiveUp, and both
	    // progress bars are reset to 0.
	    mCancelCreate = true;
	    resetRecording();
	    recycleGifResource();
	    refreshRecordProgress(0);
	    refreshCreateProgress(0);
	}
    
    public void stopAndRecycle() {
        mCancelCreate = true;
        recycleGifResource();
    }
    
    public void onForceExitRequested() {
        LogUtils.debug(TAG, "dealOpenForceExitRoomAlertDialog_mCurrentViewStatus:" + mViewStatus
                + "---mContinueCreateGifDialogIsShowing:" + mContinueDialogShowing);
        // While recording, the recording is cancelled and the overlay closed. While creating with
        // no dialog open, the give-up dialog is shown. If that dialog is already open, creation is
        // abandoned outright.
        if (mViewStatus == STATUS_RECORDING) {
        	clickCancelRecord();
        } else if (!mContinueDialogShowing) {
        	clickCancelCreateGif();
        } else {
            giveUpCreateGif();
        }
    }
    
    public void setShadeVisible(boolean b){
    	// Shows or hides the shade view for the given flag.
    	if(b){
    		mShade.setVisibility(View.VISIBLE);
    	}else{
    		mShade.setVisibility(View.GONE);
    	}
    }
}
