/*
 * Builds a collapsible heat-value panel that shows progress toward four treasure boxes and reports
 * state changes to a HotBoxOperateListener. The constructor inflates the layout, stores the views
 * in four-slot arrays and loads either normal or promotion drawables from VideoModel.
 * updateGiftPoolProgress takes a GiftPoolInfo snapshot, sets each box icon from its status, uses
 * calcShankBoxIndex and the per-box diff list to pick a box to flash, then maps the height onto a
 * bar split into four equal quarters. showHotBox and hideHotBox animate the width between 35dp and
 * 192dp, guarded by isAnimaing. The listener must be set before show, hide, update or
 * setActivityInfo run, because they call it without a null check.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.GiftPoolInfo;
import com.h3d.qqx5.bean.video.GiftPoolInfo.GiftPoolBox;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.hotbox.activity.HotBoxActivityInfo;
import com.h3d.qqx5.model.video.swig.VideoRoomTreasureBoxStatus;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.IdArrayUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.PreferenceUtil;
import com.h3d.qqx5.utils.ViewAnimator;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热力值面板
 *
 */
public class HotBoxLayout extends LinearLayout implements OnClickListener {

	/**
	 * Tag passed to every LogUtils.debug call in this class.
	 */
	private static String LOG_TAG = "HotBoxLayout";

	/**
	 * 动画时间
	 */
	public static final long ANIM_DURATION = 500;

	/**
	 * 进度条的最大值
	 */
	public static final int PROGRESS_MAX = 300;

	/**
	 * 通知页面的操作监听
	 */
	private HotBoxOperateListener operateListener;

	/**
	 * 热力值按钮
	 */
	private LinearLayout boxButton;
	
	/**
	 * 根布局
	 */
	private LinearLayout rootView;
	
	/**
	 * 进度条
	 */
	private ProgressBar progressBar;

	/**
	 * 当前高度
	 */
	private TextView curHeightText;

	/**
	 * 当前场次
	 */
	private TextView curTimesText;

	/**
	 * 高度总布局
	 */
	private LinearLayout heightLayout;

	/**
	 * 第一个宝箱的所需高度
	 */
	private TextView box1HeightText;

	/**
	 * 第二个宝箱的所需高度
	 */
	private TextView box2HeightText;

	/**
	 * 第三个宝箱的所需高度
	 */
	private TextView box3HeightText;

	/**
	 * 第四个宝箱的所需高度
	 */
	private TextView box4HeightText;

	/**
	 * 热力值活动的布局
	 */
	private LinearLayout activityLayout;

	/**
	 * 热力值活动标题
	 */
	private TextView activityTitleText;

	/**
	 * 热力值活动描述
	 */
	private TextView activityDescText2;

	/**
	 * 第一个宝箱的图片
	 */
	private ImageView boxImage1;

	/**
	 * 第二个宝箱的图片
	 */
	private ImageView boxImage2;

	/**
	 * 第三个宝箱的图片
	 */
	private ImageView boxImage3;

	/**
	 * 第四个宝箱的图片
	 */
	private ImageView boxImage4;

	/**
	 * 第一个宝箱图片 动画
	 */
	private ImageView bigBoxImage1;

	/**
	 * 第二个宝箱图片 动画
	 */
	private ImageView bigBoxImage2;

	/**
	 * 第三个宝箱图片 动画
	 */
	private ImageView bigBoxImage3;

	/**
	 * 第四个宝箱图片 动画
	 */
	private ImageView bigBoxImage4;

	/**
	 * 内部网页的右箭头
	 */
	private ImageView innerWebBackImage;

	/**
	 * 传入的UI层的名称
	 */
	private String uiName = RoomFragment.class.getSimpleName();

	/**
	 * Reports the flag that updateGiftPoolProgress recomputes on each non-empty update: true if at
	 * least one of the first four boxes had status VRTBS_CanOpen. reset clears it.
	 */
	public boolean isCanOpen() {
		return canOpen;
	}

	/**
	 * 设置热力值面板的操作监听
	 * 
	 * @param listener
	 */
	public void setHotBoxOprateListner(HotBoxOperateListener listener) {
		// The listener is stored without a null check, and the show, hide, update and activity
		// methods all call it directly.
		this.operateListener = listener;
	}

	public HotBoxLayout(Context context) {
		// Both shorter constructors delegate here, so initViews runs exactly once for every
		// instance.
		this(context, null);
	}

	public HotBoxLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HotBoxLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// context must be assigned before initViews, which inflates the layout with it. Field
		// initializers, including the boxImages and bigBoxImages arrays, have already run after
		// super returns, so initViews can fill those arrays.
		this.context = context;
		initViews();
	}

	/**
	 * UI的名字
	 * 
	 * @param uiName
	 */
	public void setUIName(String uiName) {
		// Only the field is updated. The drawables were already loaded in the constructor under
		// the default RoomFragment name, so calling this later does not reload anything shown
		// here.
		LogUtils.debug(LOG_TAG," setUIName_mUiName:" + uiName);
		this.uiName = uiName;
	}

	/**
	 * 初始化 View
	 */
	private void initViews() {
		LogUtils.debug(LOG_TAG," init_mUiName:" + uiName);
		// The inflated root is fixed at 192dp wide. The show and hide animations resize this outer
		// layout between 35dp and 192dp, so at 35dp only the left part of the root is visible.
		rootView = (LinearLayout) View.inflate(context, R.layout.room_hotbox_layout, null);
		LayoutParams params = new LayoutParams(DensityUtil.dpToPx(192), LinearLayout.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(params);
		this.addView(rootView);
		
		boxButton = (LinearLayout) rootView.findViewById(R.id.ll_box);
		boxButton.setOnClickListener(this);

		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_hot);
		curHeightText = (TextView) rootView.findViewById(R.id.tv_cur_height);
		curTimesText = (TextView) rootView.findViewById(R.id.tv_cur_times);

		heightLayout = (LinearLayout) rootView.findViewById(R.id.ll_height);
		box1HeightText = (TextView) rootView.findViewById(R.id.tv_box1_height);
		box2HeightText = (TextView) rootView.findViewById(R.id.tv_box2_height);
		box3HeightText = (TextView) rootView.findViewById(R.id.tv_box3_height);
		box4HeightText = (TextView) rootView.findViewById(R.id.tv_box4_height);

		activityLayout = (LinearLayout) rootView.findViewById(R.id.ll_activity);
		activityTitleText = (TextView) rootView.findViewById(R.id.tv_activity_title);
		activityDescText2 = (TextView) rootView.findViewById(R.id.tv_activity_desc);

		boxImage1 = (ImageView) rootView.findViewById(R.id.iv_box1);
		boxImage2 = (ImageView) rootView.findViewById(R.id.iv_box2);
		boxImage3 = (ImageView) rootView.findViewById(R.id.iv_box3);
		boxImage4 = (ImageView) rootView.findViewById(R.id.iv_box4);
		innerWebBackImage = (ImageView) rootView.findViewById(R.id.iv_inner_web_back);

		bigBoxImage1 = (ImageView) rootView.findViewById(R.id.iv_box_big1);
		bigBoxImage2 = (ImageView) rootView.findViewById(R.id.iv_box_big2);
		bigBoxImage3 = (ImageView) rootView.findViewById(R.id.iv_box_big3);
		bigBoxImage4 = (ImageView) rootView.findViewById(R.id.iv_box_big4);

		// All open and active box icons start hidden. Box statuses only set them visible in
		// updateGiftPoolProgress.
		boxImage1.setVisibility(View.INVISIBLE);
		boxImage2.setVisibility(View.INVISIBLE);
		boxImage3.setVisibility(View.INVISIBLE);
		boxImage4.setVisibility(View.INVISIBLE);

		bigBoxImage1.setVisibility(View.INVISIBLE);
		bigBoxImage2.setVisibility(View.INVISIBLE);
		bigBoxImage3.setVisibility(View.INVISIBLE);
		bigBoxImage4.setVisibility(View.INVISIBLE);

		// The icons are copied into arrays so that updateGiftPoolProgress can address box i by
		// index rather than through one switch per box.
		boxImages[0] = boxImage1;
		boxImages[1] = boxImage2;
		boxImages[2] = boxImage3;
		boxImages[3] = boxImage4;

		bigBoxImages[0] = bigBoxImage1;
		bigBoxImages[1] = bigBoxImage2;
		bigBoxImages[2] = bigBoxImage3;
		bigBoxImages[3] = bigBoxImage4;
		
		// Keys are the loop-aware box indices returned by calcShankBoxIndex, so a box in a later
		// round of the pool gets its own entry.
		tippedBoxes = new HashMap<Integer, Boolean>();

		
		initDrawables();

	}

	/**
	 * 设置Drawables
	 */
	private void initDrawables() {
		// The default drawables are loaded first and wrapped in horizontal left-gravity
		// ClipDrawables, so the bar's level clips them from the left. This gives every clip field
		// a value even when the promotion branch below is skipped.
		VideoModel videoModel = ServiceLocator.getInstance().getModel(VideoModel.class);

		Drawable progressDrawable = DrawableUtils.loadDrawable(uiName, R.drawable.bg_redujindu);
		Drawable progressShankDrawable1 = DrawableUtils.loadDrawable(uiName, R.drawable.bg_redubaoxiangshan1);
		Drawable progressShankDrawable2 = DrawableUtils.loadDrawable(uiName, R.drawable.bg_redubaoxiangshan2);
		Drawable progressShankDrawable3 = DrawableUtils.loadDrawable(uiName, R.drawable.bg_redubaoxiangshan3);
		Drawable progressShankDrawable4 = DrawableUtils.loadDrawable(uiName, R.drawable.bg_redubaoxiangshan4);

		progressClip = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		shankClip1 = new ClipDrawable(progressShankDrawable1, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		shankClip2 = new ClipDrawable(progressShankDrawable2, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		shankClip3 = new ClipDrawable(progressShankDrawable3, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		shankClip4 = new ClipDrawable(progressShankDrawable4, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		// 设置宝箱促销活动资源
		if (videoModel.getHotBoxResource().isEnabled()) {
			Drawable progress = videoModel.getHotBoxResource()
					.getProgressDrawable();
			Drawable progressShank1 = videoModel.getHotBoxResource().getShankDrawable1();
			Drawable progressShank2 = videoModel.getHotBoxResource().getShankDrawable2();
			Drawable progressShank3 = videoModel.getHotBoxResource().getShankDrawable3();
			Drawable progressShank4 = videoModel.getHotBoxResource().getShankDrawable4();

			if (progress != null) {
				progressClip = new ClipDrawable(progress, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			}
			if (progressShank1 != null) {
				shankClip1 = new ClipDrawable(progressShank1, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			}
			if (progressShank2 != null) {
				shankClip2 = new ClipDrawable(progressShank2, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			}
			if (progressShank3 != null) {
				shankClip3 = new ClipDrawable(progressShank3, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
			}
			if (progressShank4 != null) {
				shankClip4 = new ClipDrawable(progressShank4, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);

			}

			boxImage1.setBackgroundDrawable(videoModel.getHotBoxResource().getOpenedBoxDrawable());
			boxImage2.setBackgroundDrawable(videoModel.getHotBoxResource().getOpenedBoxDrawable());
			boxImage3.setBackgroundDrawable(videoModel.getHotBoxResource().getOpenedBoxDrawable());
			boxImage4.setBackgroundDrawable(videoModel.getHotBoxResource().getOpenedBoxDrawable());

			progressBar.setBackgroundDrawable(videoModel.getHotBoxResource().getProgressBackground());
			// The progress drawable is applied in both branches after the clips are final, so the
			// bar starts on the non-flashing image.
			IdArrayUtils.setProgressDrawable(progressBar, progressClip);
			bigBoxImage1.setBackgroundDrawable(videoModel.getHotBoxResource().getBigBoxDrawable());
			bigBoxImage2.setBackgroundDrawable(videoModel.getHotBoxResource().getBigBoxDrawable());
			bigBoxImage3.setBackgroundDrawable(videoModel.getHotBoxResource().getBigBoxDrawable());
			bigBoxImage4.setBackgroundDrawable(videoModel.getHotBoxResource().getBigBoxDrawable());
		} else {
			// Without a promotion, all four open icons share one resource id and all four big
			// icons share another, each loaded separately through DrawableUtils under the current
			// uiName.
			boxImage1.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangkaiqi));
			boxImage2.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangkaiqi));
			boxImage3.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangkaiqi));
			boxImage4.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangkaiqi));

			progressBar.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.bg_wuredu));
			IdArrayUtils.setProgressDrawable(progressBar, progressClip);
			bigBoxImage1.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangjihuo));
			bigBoxImage2.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangjihuo));
			bigBoxImage3.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangjihuo));
			bigBoxImage4.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
					R.drawable.icon_baoxiangjihuo));
		}

		// The arrow image uses the same drawable in both cases, so it is set after the branch.
		innerWebBackImage.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName,
				R.drawable.icon_tongyongyoujiantou));

	}

	@Override
	public void onClick(View v) {
		// Rapid repeat clicks are dropped before any animation logic runs.
		if (ClickUtil.isFastClick()) {
			return;
		}

		// Only the box button registers this listener, so a click on it collapses the panel.
		if (v.getId() == R.id.ll_box) {
			hideHotBox();
		}

	}

	/**
	 * 显示热价值面板与面板的动画，在动画开始执行前更新显示前需要更新的数据
	 */
	public void showHotBox() {
		LogUtils.debug(LOG_TAG, " isHaveConcertTickets: showHotBox==");
		// isShowing is set before the isAnimaing guard, so a call that arrives during another
		// animation still marks the panel as showing even though nothing else happens.
		isShowing = true;

		if (isAnimaing)
			return;
		isAnimaing = true;
		LogUtils.debug(LOG_TAG,"hot_box_showHotBox");
		// The button is made clickable so that tapping it while expanded reaches onClick and
		// collapses the panel.
		boxButton.setClickable(true);
		// The work is posted to the button's message queue, so the listener callbacks, the
		// visibility change and the animation run on a later UI loop pass rather than inside the
		// caller.
		boxButton.post(new Runnable() {

			@Override
			public void run() {
				operateListener.onShowStart();
				// The activity flag is first cleared with false, and the current activity id is
				// saved to preferences. A later setActivityInfo with the same id will then compare
				// equal and report no reset.
				operateListener.onActivityChange(false);	// 重置关
				saveActivityId();

				operateListener.onShown();
				// The view is made visible just before the width animation starts at 35dp, so it
				// grows from its collapsed width.
				HotBoxLayout.this.setVisibility(View.VISIBLE);

				AnimatorListener animatorListener = new AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// onShowStart fires a second time here, at the end of the expand
						// animation. isAnimaing is cleared on both end and cancel, so a later show
						// or hide can start again.
						operateListener.onShowStart();
						isAnimaing = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						isAnimaing = false;
					}
				};
				// The width goes from 35dp to 192dp over ANIM_DURATION milliseconds. The final 0
				// is passed through to ViewAnimator as is.
				ViewAnimator.animateWidth(HotBoxLayout.this, animatorListener, DensityUtil.dpToPx(35), DensityUtil.dpToPx(192), ANIM_DURATION, 0);
			}
		});
	}

	/**
	 * 隐藏热力值面板动画
	 */
	public void hideHotBox() {
		LogUtils.debug(LOG_TAG, "hideHotBox");

		isShowing = true;
		if (isAnimaing)
			return;

		isAnimaing = true;
		// onHideStart is sent only if the panel is currently visible, so hiding an already hidden
		// panel does not report a hide start.
		if (getVisibility() == View.VISIBLE) {
			operateListener.onHideStart();
		}

		ViewAnimator.animateWidth(this, new AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// isShowing is cleared only once the collapse animation ends, together with
				// onHideEnd, the INVISIBLE state and the release of the animation guard.
				isShowing = false;
				operateListener.onHideEnd();
				HotBoxLayout.this.setVisibility(View.INVISIBLE);
				isAnimaing = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		}, DensityUtil.dpToPx(192), DensityUtil.dpToPx(35), ANIM_DURATION, 0);
	}

	/**
	 * 强制隐藏不需要动画效果，直接隐藏
	 */
	public void forceHide() {
		// Only the flag and the visibility change. No listener callback fires, and isAnimaing and
		// the width are left as they are.
		isShowing = false;
		HotBoxLayout.this.setVisibility(View.INVISIBLE);
	}

	/**
	 * 计算当前热力值需要闪动的宝箱index
	 * 
	 * @param info
	 * @param mBoxDiffList
	 * @return
	 */
	private int calcShankBoxIndex(GiftPoolInfo info, ArrayList<Integer> mBoxDiffList) {
		// Returns the index of the box whose remaining height is within its configured notice
		// range. The index is offset by four for each completed round of the pool, so the same box
		// in different rounds gets a distinct key.
		List<GiftPoolBox> boxList = info.getBoxList();
		int currHeight = info.getCurrHeight();

		// At least four boxes and a non-empty diff list are required, since the fourth box's
		// requirement is used as the round length. Otherwise -1 means no box to flash.
		if (boxList == null || boxList.size() == 0 || mBoxDiffList == null || boxList.size() < 4 || mBoxDiffList.size() == 0) {
			return -1;
		}

		int requreHeight = boxList.get(3).getRequireHeight();
		// The height is reduced to its position within the current round, and loop counts the
		// completed rounds. For example, requirements 100, 200, 300, 400 with height 1190 give an
		// in-round height of 390 and loop 2.
		currHeight = currHeight % requreHeight;
		int loop = info.getCurrHeight() / boxList.get(3).getRequireHeight();
		LogUtils.debug(LOG_TAG, "whiceBoxToDiff---currHeight:" + currHeight + "---info.getCurrHeight():" + info.getCurrHeight() + "---requreHeight:" + boxList.get(3).getRequireHeight() + "---loop:" + loop);

		// The whole box list is scanned, and mBoxDiffList.get(i) is read for each box reached, so
		// the diff list needs an entry for every box scanned.
		for (int i = 0; i < boxList.size(); i++) {

			int DiffHeight = boxList.get(i).getRequireHeight() - currHeight;
			LogUtils.debug(LOG_TAG, "开启宝箱：" + i + "需要进度" + boxList.get(i).getRequireHeight() + "当前进度：" + currHeight + "差额：" + DiffHeight + "配置的差额" + mBoxDiffList.get(i));

			// Continuing the example with a diff of 20 for every box: box 3 has 400 - 390 = 10,
			// which is positive and at most 20, so the method returns 3 + 2 * 4 = 11. A box
			// already reached (diff of zero or less) is never chosen.
			if (DiffHeight <= mBoxDiffList.get(i) && DiffHeight > 0) {
				return i + loop * 4;
			}
		}

		return -1;
	}

	/**
	 * 设置活动的文字开关
	 * 
	 * @param isOpen
	 * @param activityInfo
	 */
	public void setActivityInfo(boolean isOpen, HotBoxActivityInfo activityInfo) {
		// The flag that isActivityVisible returns.
		isActivityVisible = isOpen;

		if (isOpen) {
			activityLayout.setVisibility(View.VISIBLE);
			activityTitleText.setText(activityInfo.title);
			activityDescText2.setText(activityInfo.desc);

			// The stored id is compared as a string with the new id. A different or first-seen
			// activity reports onActivityChange(true). activityId is only kept in memory here and
			// is written to preferences on the next showHotBox or when the activity is turned off.
			String spId = PreferenceUtil.getString(context, "hotbox_activity_id");
			boolean isReset = !spId.equals(activityInfo.id+"");
			operateListener.onActivityChange(isReset);
			activityId = activityInfo.id;
		} else {
			// Turning the activity off hides its text, reports no reset and saves any id already
			// received, so the same activity coming back later is not treated as new.
			activityLayout.setVisibility(View.GONE);
			operateListener.onActivityChange(false);
			saveActivityId();
		}
	}

	private void saveActivityId() {
		// -1 is the initial value, meaning no activity id has been received, so nothing is written
		// until setActivityInfo has supplied one.
		if (activityId != -1) {
			PreferenceUtil.putString(context, "hotbox_activity_id", activityId+"");
		}
	}

	/**
	 * 当前活动是否显示
	 * 
	 * @return
	 */
	public boolean isActivityVisible() {
		return isActivityVisible;
	}

	/**
	 * 更新热力值进度条
	 * 
	 * @param info
	 */
	public void updateGiftPoolProgress(GiftPoolInfo info) {
		LogUtils.debug(LOG_TAG,"updateGiftPoolProgress_info:"+info);
		// A null snapshot leaves the whole panel unchanged.
		if (info == null) {
			return;
		}

		// The bar's maximum is the snapshot's max height, and all the quarter calculations below
		// scale against this same value.
		progressBar.setMax(info.getMaxHeight());
		curHeightText.setText(info.getCurrHeight() + "");
		curTimesText.setText(String.format(context.getString(R.string.room_hot_box_cur_activity_times), info.getActivityTimes()));

		// Without box data the raw height is shown against the max and the box icons and height
		// labels are hidden. Flashing and the listener are not touched in this case.
		if (info.getBoxList() == null || info.getBoxList().size() <= 0) {
			progressBar.setProgress(info.getCurrHeight());
			bigBoxImage1.setVisibility(View.INVISIBLE);
			bigBoxImage2.setVisibility(View.INVISIBLE);
			bigBoxImage3.setVisibility(View.INVISIBLE);
			bigBoxImage4.setVisibility(View.INVISIBLE);
			heightLayout.setVisibility(View.GONE);

			return;
		} else {
			heightLayout.setVisibility(View.VISIBLE);
		}

		int maxProgress = info.getMaxHeight();
		// canOpen and canOpenMaxBoxId are recomputed from scratch for every snapshot.
		// canOpenMaxBoxId ends as the highest index among the first four boxes whose status is
		// CanOpen or Opened, because later boxes overwrite it.
		canOpen = false;
		int canOpenMaxBoxId = -1;

		for (int i = 0; i < 4 && i < info.getBoxList().size(); i++) {

			GiftPoolBox box = info.getBoxList().get(i);

			VideoRoomTreasureBoxStatus status;
			// A status that cannot be read is treated as not openable, so the box stays hidden
			// instead of breaking the update.
			try {
				status = box.getStatus();
			} catch (Exception e) {
				status = VideoRoomTreasureBoxStatus.VRTBS_CannotOpen;
			}

			// Labels exist only for four boxes, and the loop never goes past index 3, so extra
			// boxes in the list get no label or icon.
			switch (i)
			{
				case 0:
					box1HeightText.setText(box.getRequireHeight() + "");
					break;
				case 1:
					box2HeightText.setText(box.getRequireHeight() + "");
					break;
				case 2:
					box3HeightText.setText(box.getRequireHeight() + "");
					break;
				case 3:
					box4HeightText.setText(box.getRequireHeight() + "");
					break;
				default:
					break;
			}

			// Each status shows at most one of the two icons: the big icon for openable, the small
			// icon for opened, and neither for not openable.
			switch (status) {
			case VRTBS_CannotOpen:
				boxImages[i].setVisibility(View.INVISIBLE);
				bigBoxImages[i].setVisibility(View.INVISIBLE);
				break;

			case VRTBS_CanOpen:
				// 可以开启，展示大的宝箱图片
				canOpen = true;
				canOpenMaxBoxId = i;
				boxImages[i].setVisibility(View.INVISIBLE);
				bigBoxImages[i].setVisibility(View.VISIBLE);
				break;

			case VRTBS_Opened:
				canOpenMaxBoxId = i;
				boxImages[i].setVisibility(View.VISIBLE);
				bigBoxImages[i].setVisibility(View.INVISIBLE);
				break;

			default:
				break;
			}
		}
		// 计算当前需要闪动的宝箱
		int whiceBoxToDiff = calcShankBoxIndex(info, mBoxDiffList);
		LogUtils.debug(LOG_TAG, "updateGiftPoolProgress_can_open_max_box_id:" + canOpenMaxBoxId + "---whiceBoxToDiff:" + whiceBoxToDiff + "---info.getCurrHeight():" + info.getCurrHeight()
				+ "---mLastCurrHeight:" + mLastCurrHeight + "---isCurrentBoxHasShowShankEffect:" + isBoxTipped(whiceBoxToDiff));
		// Flashing is considered only when a box is within its notice range and the fourth box is
		// not yet reached. Otherwise all tip state is cleared and the arrow and tip are switched
		// off.
		if (whiceBoxToDiff != -1 && canOpenMaxBoxId <= 2) {
			// A height lower than the last snapshot means the pool was reset, so earlier tipped
			// keys are dropped and boxes can be tipped again.
			if (info.getCurrHeight() < mLastCurrHeight) {
				// 如果当前进度小于上次进度，重置此项点赞状态
				clearTippedCache();
			}

			// Each loop-aware index triggers the tip, arrow and flash only once until the cache is
			// cleared. onTipChange(true) is only sent while the panel is collapsed.
			if (!isBoxTipped(whiceBoxToDiff)) {
				// 回调出去，用于提示warning
				if (!isShowing()) {
					operateListener.onTipChange(true);
				}
				// 此进度下的段宝箱未点过赞，则开始抖动，且状态设置为抖动
				tippedBoxes.put(whiceBoxToDiff,true);

				// 内部网页右箭头
				operateListener.onOpenChange(true);

				startShank(whiceBoxToDiff);
			}
		} else {
			clearTippedCache();
			operateListener.onTipChange(false);
			// 内部网页右箭头
			operateListener.onOpenChange(false);

			stopShank();
		}

		// Stored after the comparison above, so the next snapshot is compared against this one.
		mLastCurrHeight = info.getCurrHeight();

		// The last box's requirement is reported as the target once the final box is reached.
		int maxHeight = info.getBoxList().get(info.getBoxList().size() - 1).getRequireHeight();

		// The bar is split into quarters, and each branch places the height inside the quarter
		// after the highest reached box. When the fourth box or the last listed box is reached,
		// the bar is full.
		if (canOpenMaxBoxId >= 3 || canOpenMaxBoxId >= info.getBoxList().size() - 1) {
			// 超过4个或超过奖池中箱子的个数时进度设置为最大
			progressBar.setProgress(info.getMaxHeight());
			operateListener.onProgressUpdate(mLastCurrHeight, maxHeight, info.getMaxHeight());
		} else if (canOpenMaxBoxId == -1) {
			// No box reached yet: the bar fills the first quarter in proportion to the first
			// requirement. For example, with height 50, first box 100 and max 300: 0.5 * 1/4 * 300
			// = 37 after truncation.
			int targetHeight = info.getBoxList().get(0).getRequireHeight();
			float precentTime = (float) ((float) info.getCurrHeight() / targetHeight);
			precentTime = precentTime * 1 / 4f;
			int progressMax = (int) (precentTime * maxProgress);
			progressBar.setProgress(progressMax);
			operateListener.onProgressUpdate(mLastCurrHeight, targetHeight, maxProgress);
		} else if (canOpenMaxBoxId == 0) {
			// Box 0 reached: the progress between box 0 and box 1 fills the second quarter. For
			// example, with requirements 100 and 200, height 150 and max 300: (0.125 + 0.25) * 300
			// = 112.
			int diff = info.getCurrHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			int target = info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			float percent = (float) (diff / (float) target);
			percent = percent * 1 / 4;
			int progressMax = (int) ((percent + 1 / 4f) * maxProgress);
			progressBar.setProgress(progressMax);
			operateListener.onProgressUpdate(mLastCurrHeight, info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight(), maxProgress);
		} else if (canOpenMaxBoxId == 1) {
			// Box 1 reached: the same interpolation in the third quarter. For example, with
			// requirements 200 and 300, height 250 and max 300: (0.125 + 0.5) * 300 = 187.
			int diff = info.getCurrHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			int target = info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			float percent = (float) (diff / (float) target);
			percent = percent * 1 / 4;
			int progressMax = (int) ((percent + 1 / 2f) * maxProgress);
			progressBar.setProgress(progressMax);
			operateListener.onProgressUpdate(mLastCurrHeight, info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight(), maxProgress);
		} else if (canOpenMaxBoxId == 2) {
			// Box 2 reached: the fourth quarter runs from box 2's requirement to box 3's, offset
			// by 3/4 of the max.
			int diff = info.getCurrHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			int target = info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight() - info.getBoxList().get(canOpenMaxBoxId).getRequireHeight();
			float percent = (float) (diff / (float) target);
			percent = percent * 1 / 4;
			int progressMax = (int) ((percent + 3 / 4f) * maxProgress);
			progressBar.setProgress(progressMax);
			operateListener.onProgressUpdate(mLastCurrHeight, info.getBoxList().get(canOpenMaxBoxId + 1).getRequireHeight(), maxProgress);
		} else {
			// Only reachable when a branch above does not match. The bar is then set to full and
			// the last box's requirement is reported as the target.
			progressBar.setProgress(maxProgress);
			operateListener.onProgressUpdate(mLastCurrHeight, maxHeight, maxProgress);
		}
	}

	private boolean isBoxTipped(int whiceBoxToDiff) {
		// A key that was never stored counts as not tipped, so the unboxing of null is avoided.
		Boolean isTiped = tippedBoxes.get(whiceBoxToDiff);
		LogUtils.debug(LOG_TAG, "iscurrentBoxHasTiped_isTiped:" + isTiped + "---whiceBoxToDiff:" + whiceBoxToDiff);

		if (isTiped == null) {
			return false;
		}

		return isTiped;
	}

	/**
	 * 重置热力值状态
	 */
	public void reset() {
		// Every icon is hidden, the bar goes back to 0 and flashing stops. mLastCurrHeight is
		// kept, and resetLastHeight clears it separately.
		boxImage1.setVisibility(View.INVISIBLE);
		boxImage2.setVisibility(View.INVISIBLE);
		boxImage3.setVisibility(View.INVISIBLE);
		boxImage4.setVisibility(View.INVISIBLE);

		bigBoxImage1.setVisibility(View.INVISIBLE);
		bigBoxImage2.setVisibility(View.INVISIBLE);
		bigBoxImage3.setVisibility(View.INVISIBLE);
		bigBoxImage4.setVisibility(View.INVISIBLE);

		progressBar.setProgress(0);

		stopShank();
		canOpen = false;
		clearTippedCache();

	}

	/**
	 * 当前的显示状态
	 * 
	 * @return
	 */
	public boolean isShowing() {
		return isShowing;
	}

	/**
	 * 通知外层监听事件
	 * 
	 */
	public interface HotBoxOperateListener {
		/**
		 * 显示的时候调用
		 */
		void onShowStart();

		/**
		 * 隐藏的时候调用
		 */
		void onHideStart();

		/**
		 * 抖动/停止抖动箭头的开关
		 * 
		 * @param tip
		 */
		void onTipChange(boolean tip);

		/**
		 * 开始展开时调用
		 */
		void onShown();

		/**
		 * 活动切换状态变化
		 * 
		 * @param isReset
		 *            是否有切换动作
		 */
		void onActivityChange(boolean isReset);

		/**
		 * 进度条刷新
		 * 
		 * @param lastHeight
		 *            当前高度
		 * @param targetHeight
		 *            目标高度
		 * @param progress
		 *            进度条的最大值
		 */
		void onProgressUpdate(int lastHeight, int targetHeight, int progress);

		/**
		 * 关闭的时候调用
		 */
		void onHideEnd();

		/**
		 * 开关某个宝箱的点赞状态
		 * 
		 * @param open
		 *            开或关
		 */
		void onOpenChange(boolean open);

		/**
		 * 可以开启宝箱的状态变化
		 * 
		 * @param canOpen
		 *            是否可以开启
		 */
		void onCanOpenChange(boolean canOpen);
	}

	/**
	 * 开始闪动
	 * 
	 * @param boxIndex
	 *            闪动的宝箱Index
	 */
	private void startShank(int boxIndex) {
		// The loop-aware index is reduced to a box slot from 0 to 3 to choose a flash drawable.
		// For example, index 11 gives slot 3, which is shankClip4.
		mCurrentShankBoxNum = boxIndex % 4;
		LogUtils.debug(LOG_TAG, "startShankProgress 到了差额的宝箱---" + boxIndex + "---mIsShowing:" + isShowing + "---mCurrentShankBoxNum:" + mCurrentShankBoxNum);

		// Only the flag is set. The actual flashing happens in calls to shankProgress, which does
		// not check this flag itself.
		isShank = true;
	}

	/**
	 * 停止抖动
	 */
	public void stopShank() {
		isShank = false;
		// The counter is reset so that the next shankProgress call, on an even count, starts from
		// the normal drawable, and the normal clip is restored at once.
		shankCount = 0;
		IdArrayUtils.setProgressDrawable(progressBar, progressClip);
	}

	/**
	 * 当前的抖动状态
	 * 
	 * @return
	 */
	public boolean isShanking() {
		return isShank;
	}

	/**
	 * 闪动次数，偶数次显示普通进度图片，奇数次显示闪动图片
	 */
	private int shankCount = 0;

	/**
	 * 热力值面板是否处于显示中
	 */
	private boolean isShowing = false;

	/**
	 * 热力值面板的动画是否正在执行
	 */
	private boolean isAnimaing = false;

	/**
	 * 宝箱是否满足开启条件
	 */
	private boolean canOpen = false;

	/**
	 * 是否正在抖动
	 */
	private boolean isShank = false;

	/**
	 * 上次请求到的当前进度
	 */
	private int mLastCurrHeight = 0;

	/**
	 * 进度条未变化时的进度圖片
	 */
	private ClipDrawable progressClip;

	/**
	 * 第一个宝箱的闪动图片
	 */
	private ClipDrawable shankClip1;

	/**
	 * 第二个宝箱的闪动图片
	 */
	private ClipDrawable shankClip2;

	/**
	 * 第三个宝箱的闪动图片
	 */
	private ClipDrawable shankClip3;

	/**
	 * 第四个宝箱的闪动图片
	 */
	private ClipDrawable shankClip4;

	/**
	 * Kept for inflation, preferences and string formatting, since the constructor stores the
	 * passed context here.
	 */
	private Context context;

	/**
	 * 热力值的宝箱总数 默认四个
	 */
	private final int boxCount = 4;

	/**
	 * 宝箱图片
	 */
	private ImageView[] boxImages = new ImageView[boxCount];

	/**
	 * 宝箱活动激活后的大的宝箱图片
	 */
	private ImageView[] bigBoxImages = new ImageView[boxCount];

	/**
	 * 当前进度条抖动的宝箱Index 0-3
	 */
	private int mCurrentShankBoxNum = 0;

	/**
	 * 每个宝箱的差额通知配置
	 */
	private ArrayList<Integer> mBoxDiffList;

	/**
	 * 活动是否正在显示的状态
	 */
	private boolean isActivityVisible = false;

	/**
	 * 临时存储宝箱的点赞状态
	 */
	private HashMap<Integer, Boolean> tippedBoxes;
	/**
	 * 当前活动ID
	 */
	private int activityId = -1;

	/**
	 * 宝箱差额通知
	 * 
	 * @param boxDiffList
	 */
	public void setBoxNotifierDiffInfo(ArrayList<Integer> boxDiffList) {
		// The list is kept by reference and read by index in calcShankBoxIndex. While it is null
		// or empty, no box is ever chosen to flash.
		this.mBoxDiffList = boxDiffList;
	}

	/**
	 * 切换一次进度条的闪动图片
	 */
	public void shankProgress() {
		// Even counts show the normal clip and odd counts show the flash clip of the current slot,
		// so repeated calls alternate between the two.
		if (shankCount % 2 == 0) {
			IdArrayUtils.setProgressDrawable(progressBar, progressClip);
		} else {
			LogUtils.debug(LOG_TAG, "shankProgress_mCurrentShankBoxNum:" + mCurrentShankBoxNum);
			if (mCurrentShankBoxNum == 0) {
				IdArrayUtils.setProgressDrawable(progressBar, shankClip1);
			} else if (mCurrentShankBoxNum == 1) {
				IdArrayUtils.setProgressDrawable(progressBar, shankClip2);
			} else if (mCurrentShankBoxNum == 2) {
				IdArrayUtils.setProgressDrawable(progressBar, shankClip3);
			} else if (mCurrentShankBoxNum == 3) {
				IdArrayUtils.setProgressDrawable(progressBar, shankClip4);
			}
		}
		shankCount++;
	}

	/**
	 * 清空点赞宝箱的状态
	 */
	public void clearTippedCache() {
		LogUtils.debug(LOG_TAG, "clearBudaoWangClickCache");
		// The null check covers calls made before initViews has created the map.
		if (tippedBoxes != null) {
			tippedBoxes.clear();
		}
	}

	/**
	 * 重置上次的进度
	 */
	public void resetLastHeight() {
		// With 0 as the last height, the next snapshot is never lower, so the tipped cache is not
		// cleared on that comparison.
		mLastCurrHeight = 0;
	}
}
