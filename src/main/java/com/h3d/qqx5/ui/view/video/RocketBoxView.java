/*
 * Shows a floating box in a video room in one of three styles (counting down, ready to grab,
 * already grabbed), plus a count bubble when more than one box is counted. Callers drive it
 * through createRocketBox, createRocketBoxCanGrab, changeLeftTime and the hideRocketBoxBy methods.
 * Each of these records a matching state in VideoModule and then calls changeViewType to redraw.
 * The boxStyle, clickable and currentBoxId fields are shared by those calls, the touch feedback
 * and the click handler. A grab clears clickable and passes currentBoxId to the GrabListener, and
 * setRocketBoxCanClick restores clicks only for that same id.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.animation.FrameAnimationManager;
import com.h3d.qqx5.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.UiThreadHandler;
import com.h3d.qqx5.model.video.VideoModule;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.DisplayUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class RocketBoxView extends RelativeLayout implements View.OnClickListener {
	
	/**
	 * Values stored in boxStyle; changeViewType treats any value other than 0 or 1 the same way as
	 * STYLE_GRABBED.
	 */
	public static final int STYLE_WAITING = 0; //等待中
	public static final int STYLE_GRABBABLE = 1; //可拆取
	public static final int STYLE_GRABBED = 2; //不可抢
	
	private static String TAG = "RocketBoxView";
	
	private LayoutInflater inflater;
	private RelativeLayout rootLayout;
	
	private RelativeLayout containerLayout;
	
	private TextView countText;
	/**
	 * Frame drawable ids for the glow over a grabbable box; the list is built on the first
	 * showGuangxiaoAnimation call and reused after that.
	 */
	public List<Integer> guangxiaoFrames = null; //拆取宝箱光效
	private GrabListener listener;
	
	private ImageView iconView, gifView;
	private TextView stateText;
	private Context context;
	
	private String uiName = ""; //ui名字
	
	/**
	 * -1 means no box; resetDefaultValue restores it, and the delayed countdown task does nothing
	 * while it is -1.
	 */
	private long currentBoxId = -1; // 当前宝箱的 id
	private boolean isFullScreen = false; // 是否全屏
	
	/**
	 * Gates both onClick and the pressed-state dimming; false while waiting and right after a
	 * grab, true in the grabbable and grabbed styles or after setRocketBoxCanClick.
	 */
	private boolean clickable = false; // 是否可点击
	/**
	 * Last count accepted by changeBoxCount (-1 leaves it unchanged); onClick reads it to decide
	 * whether the grabbed style shows its toast.
	 */
	private int boxCount = 0;
	private int boxStyle = 0;
	
	public RocketBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public RocketBoxView(Context context) {
		this(context, null);
	}

	public RocketBoxView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void setRocketBoxOprateListner(GrabListener listener){
		this.listener = listener;
	}
	
	public void setIsFullScreen(boolean isFullScreen){
		this.isFullScreen = isFullScreen;
	}

	/**
	 * Inflating with attachToRoot true returns this view itself, so rootLayout is this box; only
	 * the inner container gets the click listener, so taps outside it do not grab.
	 */
	private void initViews() {
		LogUtils.debug(TAG, "init");
		inflater = LayoutInflater.from(context);
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.rocket_box_layout, this, true);
		
		containerLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_rocket_box_container);
		
		countText = (TextView) rootLayout.findViewById(R.id.tv_rocket_box_count);
		iconView = (ImageView) rootLayout.findViewById(R.id.iv_rocket_box_icon);
		gifView = (ImageView) rootLayout.findViewById(R.id.iv_rocket_box_gif);
		stateText= (TextView) rootLayout.findViewById(R.id.tv_rocket_box_state);
		containerLayout.setOnClickListener(this);
	}
	
    /**
     * Dims the state text to half opacity while a finger is down over a clickable, grabbable box
     * and restores it when the finger moves off, lifts or is cancelled. The event is always passed
     * to super, so the container's click listener still fires.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.debug(TAG, "rl_rocket_box_container dispatchTouchEvent event:"+ev.getAction());
        if(clickable && boxStyle == STYLE_GRABBABLE){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stateText.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are needed because isTouchInView compares them with
                    // getLocationOnScreen, not with view-local positions.
                    int x = (int) ev.getRawX();
                    int y = (int) ev.getRawY();
                    if(isTouchInView(rootLayout, x, y)){
                        stateText.setAlpha(0.5f);
                    }else{
                        stateText.setAlpha(1f);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stateText.setAlpha(1f);
                    break;
                case MotionEvent.ACTION_UP:
                    stateText.setAlpha(1f);
                    break;
                default:
                    stateText.setAlpha(1f);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inclusive bounds test in screen pixels; e.g. a view at (100,200) measuring 80x60 accepts x
     * 100..180 and y 200..260. A null view returns false.
     */
    private boolean isTouchInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }
	
	public void setUIName(String uiName){
		this.uiName = uiName;
	}

	@Override
	public void onClick(View v) {
		LogUtils.debug(TAG, "rl_rocket_box_container onClick mIsClickAble:"+clickable+"---mCurrentBoxStyle:"+boxStyle+"---mCurrentBoxCount:"+boxCount);
		// Alpha is reset first so a press highlight never stays after a click that is then
		// rejected.
		stateText.setAlpha(1f);
		if(clickable == false){
			return;
		}
		
		if(ClickUtil.isFastClick()){
			return;
		}
		if(v.getId() == R.id.rl_rocket_box_container){
			// In the grabbed style a click never grabs; it only shows a toast, and only when
			// boxCount is above 1.
			if(boxStyle == STYLE_GRABBED){
				if(boxCount > 1){
					SystemNotification.showToast(context, "奖励被抢完或过期后，方可开启后续梦幻宝箱。");
				}
			}else{
				grabRocketBox();
			}
		}
	}
	
	public void show(){
		LogUtils.debug(TAG, "show");
		setVisibility(View.VISIBLE);
	}
	
	public void hide(){
		LogUtils.debug(TAG, "hide");
		setVisibility(View.GONE);
	}
	
	/**
	 * Clears state only; the visible text and images stay as they are until the next
	 * changeViewType.
	 */
	public void resetDefaultValue(){
		LogUtils.debug(TAG, "resetDefaultValue");
		currentBoxId = -1;
		clickable = false;
		boxCount = 0;
		boxStyle = STYLE_WAITING;
	}

	/**
	 * A negative restTime leaves the text unchanged. At zero it schedules a check one second later
	 * that switches to grabbable only if the box id captured now is still current and still
	 * waiting, so a box reset, replaced or grabbed in that second is left alone.
	 */
	public void changeLeftTime(long restTime, String strTime){
		LogUtils.debug(TAG, "changeLeftTime restTime:"+restTime+"---strTime:"+strTime);
		if(restTime >= 0){
			stateText.setText(String.valueOf(strTime));
		}
		
		if(restTime == 0){
			stateText.setText(String.valueOf(strTime));
			final long postedBoxId = currentBoxId;
			UiThreadHandler.getInstance().postDelayed(1000,new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug(TAG, "RocketBoxTimeCountDown onTick stop_mCurrentBoxId:"+currentBoxId+"---mCurrentBoxStyle:"+boxStyle);
                    if(currentBoxId != -1 && currentBoxId == postedBoxId && boxStyle == STYLE_WAITING){
                        // -1 keeps the current count bubble.
                        setVideoModuleRocketBoxState(2);
                        changeViewType(STYLE_GRABBABLE, -1);
                    }
                
                }
            });
		}
	}

	/**
	 * 等待状态
	 * @param boxCount	宝箱的数量
	 * @param boxId		宝箱 id
	 */
	public void createRocketBox(int boxCount, long boxId){
		LogUtils.debug(TAG, "createRocketBox boxCount:"+boxCount+"---boxId:"+boxId);
		// The id is stored before the style change so the countdown check and a later grab both
		// target this box.
		currentBoxId = boxId;
		// Throughout this class, module state 1 goes with the waiting style, 2 with grabbable and
		// 3 with grabbed.
		setVideoModuleRocketBoxState(1);
		changeViewType(STYLE_WAITING, boxCount);
	}
	
	public void createRocketBoxCanGrab(int boxCount, long boxId){
		LogUtils.debug(TAG, "createRocketBoxCanGrab boxCount:"+boxCount+"---boxId:"+boxId);
		currentBoxId = boxId;
		setVideoModuleRocketBoxState(2);
		changeViewType(STYLE_GRABBABLE, boxCount);
	}
	
	/**
	 * Each branch sets the colour, icon, glow and clickability for its style; afterwards every
	 * style makes the view visible, updates the count (-1 keeps it) and moves the count bubble.
	 * Grabbed stays clickable only so onClick can show its toast.
	 */
	public void changeViewType(int boxStyle, int boxCount){
		this.boxStyle = boxStyle;
		if(stateText != null){
			stateText.setAlpha(1f);
		}
		LogUtils.debug(TAG, "changViewType boxStyle:"+boxStyle+"---boxCount:"+boxCount);
		if(boxStyle == STYLE_WAITING){
			clickable = false;
			
			if(stateText != null){
				stateText.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_yellow));
			}
			if(iconView != null){
				iconView.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.icon_menghuanbaoxiang));
			}
			if(gifView != null){
				gifView.setVisibility(View.GONE);
			}
		}else if(boxStyle == STYLE_GRABBABLE){
			if(stateText!= null){
				stateText.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_yellow));
			}
			clickable = true;
			if(stateText != null){
				stateText.setText("可领取");
			}
			showGuangxiaoAnimation();
		}else{
			if(stateText!= null){
				stateText.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_already_grab));
			}
			clickable = true;
			if(iconView != null){
				iconView.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.icon_menghuanbaoxiangdisable));
			}
			if(stateText != null){
				stateText.setText("已领取");
			}
			if(gifView != null){
				gifView.setVisibility(View.GONE);
			}
		}
		
		show();
		changeBoxCount(boxCount);
		changeRocketBoxCountPositionByStatus(boxStyle);
	}

	/**
	 * Plays the glow frames on gifView with an interval of 380 and swaps the icon to the open-box
	 * drawable.
	 */
	private void showGuangxiaoAnimation() {
		if(guangxiaoFrames == null){
			guangxiaoFrames = new ArrayList<Integer>();
			guangxiaoFrames.add(R.drawable.guangxiao1);
			guangxiaoFrames.add(R.drawable.guangxiao2);
			guangxiaoFrames.add(R.drawable.guangxiao3);
		}
		if(gifView != null){

			FrameAnimationManager.getInstance().startAnimation(gifView, guangxiaoFrames, 380, false, uiName);
			gifView.setVisibility(View.VISIBLE);
		}
		if(iconView != null){
			iconView.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.icon_menghuanbaoxiangopen));
		}
	}
	
	/**
	 * 改变宝箱数量
	 * @param count
	 */
	public void changeBoxCount(int count){
		if(countText == null){
			LogUtils.error(TAG, "changeBoxCount tv_rocket_box_count为空");
			return;
		}
		
		// -1 changes nothing; any other value up to 1 (including 0 and negatives) hides the
		// bubble. 2..99 show "X<n>", and 100 or more caps at "X99+"; e.g. 150 shows X99+ while
		// boxCount stores 150.
		if(count != -1 && count <= 1){
			if(countText.getVisibility() != View.GONE){
				countText.setVisibility(View.GONE);
			}
			boxCount = count;
		}else if(count > 1){
			if(countText.getVisibility() != View.VISIBLE){
				countText.setVisibility(View.VISIBLE);
			}
			if(count >= 100){
				countText.setText("X99+");
			}else{
				countText.setText("X"+count);
			}
			boxCount = count;
		}
	}
	
	private void grabRocketBox(){
		LogUtils.debug(TAG, "grabRocketBox mCurrentBoxId:"+currentBoxId);
		// Cleared before notifying so further taps are ignored until setRocketBoxCanClick arrives
		// with this box id.
		clickable = false;
		listener.onGrab(currentBoxId);
	}

	/**
	 * boxId 与当前宝箱一致时恢复可点击
	 * @param boxId
	 */
	public void setRocketBoxCanClick(long boxId) {
		LogUtils.debug(TAG, "setRocketBoxCanClick boxId:"+boxId+"---mCurrentBoxId:"+currentBoxId);
		// Replies for a box that is no longer current are dropped.
		if(boxId == currentBoxId){
			clickable = true;
		}
	}

	/**
	 * Fetches VideoModule from ModuleManager on each call.
	 */
	private void setVideoModuleRocketBoxState(int gameState) {
		ModuleManager.getInstance().getModule(VideoModule.class).setRocketBoxState(gameState);
	}

	/**
	 * boxId 与当前宝箱一致时切换为已领取样式
	 * @param boxId
	 */
	public void hideRocketBoxByBoxId(long boxId) {
		LogUtils.debug(TAG, "hideRocketBoxByBoxId boxId:"+boxId+"---mCurrentBoxId:"+currentBoxId);
		if(boxId == currentBoxId){
			setVideoModuleRocketBoxState(3);
			// -1 keeps the current count bubble.
			changeViewType(STYLE_GRABBED, -1);
		}
	}
	
	/**
	 * 切换为已领取样式并更新宝箱数量
	 * @param boxCount
	 */
	public void hideRocketBoxByCount(int boxCount) {
		setVideoModuleRocketBoxState(3);
		changeViewType(STYLE_GRABBED, boxCount);
	}
	
	/**
	 * 横竖屏变化时，调整位置
	 */
	public void changePositionByFullscreenStatus(boolean isFullScreen){
		LogUtils.debug(TAG, "changePositionByFullscreenStatus fullScreenStatus:"+isFullScreen);
		setIsFullScreen(isFullScreen);
		LayoutParams layoutParams = (LayoutParams) getLayoutParams();
		int bottom = DisplayUtil.dip2px(8.0f);
		layoutParams.setMargins(0, DisplayUtil.dip2px(51.0f), 0, bottom);
		setLayoutParams(layoutParams);
	}
	
	/**
	 * 根据不同的状态，改变数量气泡的位置
	 */
	private void changeRocketBoxCountPositionByStatus(int status){
		if(countText == null){
			LogUtils.error(TAG, "changeRocketBoxCountPositionByStatus tv_rocket_box_count为空");
		}
		LogUtils.debug(TAG, "changeRocketBoxCountPositionByStatus boxStyle:"+status);
		LayoutParams layoutParams = (LayoutParams) countText.getLayoutParams();
		// 6dp top margin in the waiting style, 0 in the others.
		layoutParams.topMargin = status == STYLE_WAITING ? DisplayUtil.dip2px(6.00f) : DisplayUtil.dip2px(0);
	}
	
	/**
	 * Called with currentBoxId when the user taps a clickable box that is not in the grabbed
	 * style.
	 */
	public interface GrabListener{
		void onGrab(long boxId);
	}

}
