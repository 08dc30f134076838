/*
 * Shows one seat of a voice room as a RelativeLayout that swaps in one of four child layouts
 * (normal, love, love-other, spy) and drives its avatar, name, contribution, badges and
 * animations. Each inflate method removes the previous child, inflates the new layout and looks up
 * the views only that layout has. findViews then looks up the shared views, cancels the old
 * speaking animators and attaches the child, after which the seat is reset, click listeners are
 * bound and seatType is recorded. seatType, voicePkMode and the stored VoicePlayerInfo are shared
 * state that setIconKuang and startSpeakAnim read to choose drawables. Taps go out through
 * CallBack for the three non-spy layouts and through SpyCallBack for the spy layout, and the
 * spy-only setters need inflateSpySeat to have run first.
 */
package com.h3d.qqx5.ui.view.voice;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.FrameAnimLoader;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All three constructors end in inflateNormalSeat, so a new instance starts with the normal seat
 * layout attached. Callers switch layouts by calling another inflate method.
 */
public class VoiceSeatView extends RelativeLayout {
	/**
	 * Passed as the owner key to DrawableUtils, ImageLoader and FrameAnimLoader on every load, and
	 * used as the log tag.
	 */
	private String tag = VoiceSeatView.class.getSimpleName();
	private Context context = null;
	private View seatView = null; //座位view
	/**
	 * Holds one of the SEAT_TYPE_* values. It is set at the end of each inflate method, and
	 * setIconKuang and resetSeatState compare it with the raw numbers 0 to 3.
	 */
	private int seatType = 0; // 0--normal, 1--love, 2--love others, 3--spy
	/**
	 * When true, setIconKuang replaces the per-type frame with the empty/occupied pair, and
	 * startSpeakAnim uses the male drawable for every player.
	 */
	private boolean voicePkMode = false;
	
	//view type
	private static final int SEAT_TYPE_NORMAL = 0;
	private static final int SEAT_TYPE_LOVE = 1;
	private static final int SEAT_TYPE_LOVE_OTHER = 2;
	private static final int SEAT_TYPE_SPY = 3;
	
	//选择动画帧ids
	private List<Integer> speakFrames = new ArrayList<Integer>();

	//座位控件
	private Button selectButton = null; //选择按钮
	/**
	 * Set to this view by findViews and passed as the view argument of onSeatClickWithView when
	 * the select button is tapped.
	 */
	private VoiceSeatView selfView = null; //自己的view

	// 对应座位的组号
	public static int SEAT_NUM_1=1,SEAT_NUM_2=2,SEAT_NUM_3=3,SEAT_NUM_4=4,SEAT_NUM_5=5,SEAT_NUM_6=6,SEAT_NUM_0=0,SEAT_NUM_7=7;
	// 所在视图座位号
	private int seatNum = SEAT_NUM_1;

	//论剑模式
	private boolean pkIconShown = false;

	//动画参数
	public static int ANIM_DURATION = 2000;
	/**
	 * Frame spacing passed to FrameAnimLoader when startSelectAnim plays speakFrames. It is public
	 * and non-final, so a change affects every seat started afterwards.
	 */
	public static int ANIM_FRAME_INTERVAL = 40;
	public static int MAX_LEVEL = 100;

	//论剑序号动画
	private Animator pointAnimator = null;
	/**
	 * Created lazily by showGuestPointAnim. Like pointAnimator, inflateNormalSeat cancels and
	 * drops it, so the next show builds one bound to the newly inflated layout.
	 */
	private Animator guestPointAnimator = null;
		
	/**
	 * The player shown in this seat. It starts as a fresh object, is replaced by updateSeatInfo
	 * and resetSeatState, and becomes null through clearVoiceSeatInfo; the speaking, frame and spy
	 * click code check for that null.
	 */
	private VoicePlayerInfo voiceSeatInfo = new VoicePlayerInfo();

	/**
	 * Provides the image manager for avatar loads in updateSeatInfo and addVoterItem. While it is
	 * null, those methods load no remote avatar.
	 */
	private BaseFragment fragment;
	/**
	 * Listener for the non-spy layouts: an avatar tap reports onSeatClick, and a select-button tap
	 * reports onSeatClickWithView with this view.
	 */
	public interface CallBack{
		//座位点击回调接口

		public void onSeatClick(VoicePlayerInfo voiceSeatInfo);
		public void onSeatClickWithView(VoicePlayerInfo voiceSeatInfo,VoiceSeatView voiceSeatView);
	}
	/**
	 * Read at tap time, so setting it after inflation still takes effect; while it is null, taps
	 * are ignored.
	 */
	private CallBack callBack = null;
	
	// 大冒险模式
	public interface SpyCallBack {
		/**
		 * Reported when the spy layout's avatar is tapped.
		 */
		public void onSeatClick(VoicePlayerInfo voiceSeatInfo);
		/**
		 * Reported when the spy layout's vote image is tapped.
		 */
		public void onVoteClick(VoicePlayerInfo voiceSeatInfo);
	}

	/**
	 * Must be set before updateSeatInfo or showSpyVoters for remote avatars to load. loadAvatar
	 * takes its fragment as an argument instead.
	 */
	public void setBaseFragment(BaseFragment fragment){
		this.fragment = fragment;
	}

	//说话动画
	private Animator speakAnimator = null;
	/**
	 * Both speaking animators are created together in startSpeakAnim and cancelled together, so
	 * they are both null or both set. findViews cancels and clears them because they are bound to
	 * the image views of the layout being replaced.
	 */
	private Animator speakAnimator2 = null;

	public VoiceSeatView(Context context) {
		super(context);
		this.init(context);
	}
	public VoiceSeatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}
	public VoiceSeatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}
	
	/**
	 * Stores the context before the first inflation, because inflateNormalSeat and the name-based
	 * resource lookups need it.
	 */
	private void init(Context context){
		this.context = context;
		this.inflateNormalSeat();
	}
	
	/**
	 * Binds the non-spy taps to the avatar and select button of the current layout. It is rerun
	 * after each non-spy inflate because the old listeners stay on the discarded views.
	 */
	private void initClickListeners(){
		//选择按钮点击
		this.selectButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Both listeners read callBack and voiceSeatInfo only when tapped, so later
				// setVoiceSeatCallBack or updateSeatInfo calls take effect without rebinding.
				if (VoiceSeatView.this.callBack != null) {
					//回调点击接口
					VoiceSeatView.this.callBack.onSeatClickWithView(voiceSeatInfo,selfView);
				}
			}
		});
		
		//头像点击
		this.avatarImage.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (VoiceSeatView.this.callBack != null) {
					//回调点击接口
					VoiceSeatView.this.callBack.onSeatClick(voiceSeatInfo);
				}
			}			
		});
	}
	
	//座位控件
	private ImageView avatarImage; //头像
	/**
	 * PK seat number shown beside numberLeftImage. Its visibility follows numberLeftImage only
	 * while pkIconShown is true.
	 */
	private ImageView pkNumberImage;
	private ImageView numberLeftImage;
	private TextView nameText; //名字
	private TextView countText; //贡献值
	private ImageView mvpImage;//MVP标签
	private ImageView crownImage;//皇冠
	private LinearLayout contributionLayout;//贡献值布局
	private ImageView iconFrame;//默认图像框
	private ImageView pkIconFrame;//默认图像框
	private ImageView speakAnimImage; //说话动画
	private ImageView speakAnimImage2; //说话动画
	
	//大冒险控件
	private ImageView offlineImage; //离线
	private ImageView grayOfflineImage; //离线置灰
	private ImageView grayBadgeImage; //身份牌置灰
	private ImageView speakerImage; //传音
	
	//大冒险控件
	private ImageView voteImage; //投票
	private ImageView voteIcon; //投票图标
	private ImageView identityImage; //身份标签
	private RelativeLayout voterTargetLayout; //投票区
	private RelativeLayout voterNumLayout; //投票区
	
	// 投票列表
	private LinearLayout voterListLayout;
	
	private ImageView numberImage; //玩家序号
	private ImageView spyGiftIcon; //大冒险守护
		
	//查找公共控件并加入布局
	private void findViews() {
		// Looks up the views shared by all four layouts. The caller looks up the layout-specific
		// views before this runs.
		this.avatarImage = (ImageView) this.seatView.findViewById(R.id.img_icon);
		this.pkNumberImage = (ImageView) this.seatView.findViewById(R.id.iv_pk_xuhao);
		this.numberLeftImage = (ImageView) this.seatView.findViewById(R.id.img_xuhao_left);
		this.nameText = (TextView) this.seatView.findViewById(R.id.txt_name);
		this.countText = (TextView) this.seatView.findViewById(R.id.txt_count);
		this.mvpImage = (ImageView) this.seatView.findViewById(R.id.img_mvp);
		this.crownImage = (ImageView) this.seatView.findViewById(R.id.img_huangguan);
		this.contributionLayout = (LinearLayout) this.seatView.findViewById(R.id.ln_gongxianzhi_ui);
		this.iconFrame = (ImageView) this.seatView.findViewById(R.id.img_icon_kuang);
		this.pkIconFrame = (ImageView) this.seatView.findViewById(R.id.img_icon_kuang_pk);
		this.speakAnimImage = (ImageView) this.seatView.findViewById(R.id.img_speak_anim);
		this.speakAnimImage2 = (ImageView) this.seatView.findViewById(R.id.img_speak_anim1);
		// Cancels the speaking animators built for the previous layout's images and nulls them, so
		// startSpeakAnim recreates them for the new images. speakAnimator2 is taken to be non-null
		// whenever speakAnimator is.
		if(this.speakAnimator != null){
			this.speakAnimator.cancel();
			this.speakAnimator2.cancel();
			this.speakAnimator = null;
			this.speakAnimator2 = null;
		}
		
		// Attaches the new child only after the caller has removed the old one, so the seat holds
		// one inflated layout at a time.
		this.addView(this.seatView);
		this.selfView = this;
	}
	
	//初始化选择动画帧
	private void initSpeakFrames(){
		this.loadSpeakFrames();
	}
	
	//设置座位号
	public void setSeatNum(int seatNum) {
		// Only stores the number. The number images change on the next inflateNormalSeat, which
		// calls refreshSeatNumUI.
		this.seatNum = seatNum;
	}
	 public int getSeatNum() {
		 return seatNum;
	 }
	//显示论剑序号动画
	public void showPointAnim(int uid,AnimIdUtil.AnimationCallback animCallback){
		// Cancels and hides any running animation first, so a repeated call restarts it from the
		// beginning.
		this.hidePointAnim();
		
		// Picks the background at index uid-1 and falls back to index 0 when out of range. For
		// example, uid 3 uses SONGLI_IMAGES[2], while uid 1 (index 0 fails the >= 1 test) and uid
		// 0 both use SONGLI_IMAGES[0].
		if(uid-1 >= 1 && uid-1<Global_const.SONGLI_IMAGES.length){
			this.pointAnimLayout.setBackgroundResource(Global_const.SONGLI_IMAGES[uid-1]);
		} else {
			this.pointAnimLayout.setBackgroundResource(Global_const.SONGLI_IMAGES[0]);
		}
		// The animator is built once per layout, so only the call that creates it hands
		// animCallback to AnimIdUtil; later calls reuse that animator and pass their callback
		// nowhere.
		if(this.pointAnimator == null){
			this.pointAnimator = AnimIdUtil.createPointAnim(this.pointAnimLayout,animCallback);
		}
		if(!this.pointAnimator.isRunning()){
			this.pointAnimator.start();
		}
		this.pointAnimLayout.setVisibility(View.VISIBLE);
	}
	//隐藏论剑序号动画
	public void hidePointAnim(){
		// A null animator is skipped and the layout is hidden either way. pointAnimLayout is
		// looked up only by inflateNormalSeat.
		if(this.pointAnimator!=null&&this.pointAnimator.isRunning()){
			this.pointAnimator.cancel();
		}
		this.pointAnimLayout.setVisibility(View.GONE);
	}
	//显示论剑客串动画
	public void showGuestPointAnim(AnimIdUtil.AnimationCallback animCallback){
		// Same cancel-restart-show sequence as showPointAnim, without choosing a background. The
		// callback likewise reaches AnimIdUtil only when the animator is first created.
		this.hideGuestPointAnim();
		
		if(this.guestPointAnimator == null){
			this.guestPointAnimator = AnimIdUtil.createGuestPointAnim(this.guestPointAnimLayout,animCallback);
		}
		if(!this.guestPointAnimator.isRunning()){
			this.guestPointAnimator.start();
		}
		this.guestPointAnimLayout.setVisibility(View.VISIBLE);
	}
	//隐藏论剑客串动画
	public void hideGuestPointAnim(){
		if(this.guestPointAnimator!=null&&this.guestPointAnimator.isRunning()){
			this.guestPointAnimator.cancel();
		}
		this.guestPointAnimLayout.setVisibility(View.GONE);
	}
	
	// 播放论剑序号动画所需控件
	private LinearLayout pointAnimLayout;
	/**
	 * Both point layouts are looked up only in inflateNormalSeat, so the point animation methods
	 * need that layout to have been inflated at least once.
	 */
	private LinearLayout guestPointAnimLayout;
	//刷新论剑序号
	private void refreshSeatNumUI() {
		// Maps seatNum 1 to 6 onto the matching pair of number drawables. 0 and 7 leave both
		// images as the layout defines them. Any other value, such as 9, falls back to the seat 1
		// images and logs the bad number.
		if(seatNum == SEAT_NUM_1){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi1));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma01));
		}else if(seatNum == SEAT_NUM_2){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi2));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma02));
		}else if(seatNum == SEAT_NUM_3){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi3));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma03));
		}else if(seatNum == SEAT_NUM_4){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi4));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma04));
		}else if(seatNum == SEAT_NUM_5){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi5));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma05));
		}else if(seatNum == SEAT_NUM_6){
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi6));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma06));
		}else if(seatNum == SEAT_NUM_0 || seatNum == SEAT_NUM_7){
			
		}else{
			this.numberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zuoyishuzi1));
			this.pkNumberImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_haoma01));
			LogUtils.e(tag, "refreshSeatNumUI mViewNum error:"+seatNum);
		}
	}
	
	
	public void setVoicePKActivity(boolean bActivity) {
		this.voicePkMode = bActivity;
		
		// Refreshes the frame at once only for an occupied seat (player id not 0). An empty seat
		// picks up the mode the next time setIconKuang runs through updateSeatInfo.
		if(this.voiceSeatInfo != null && this.voiceSeatInfo.getPlayerId() != 0){
			this.setIconKuang(this.voiceSeatInfo.isMale());
		}
	}
	
	//开始填充xml
	private void finishInflateStart() {
		this.initSpeakFrames();
	}
 
	
	//普通座位xml
	public void inflateNormalSeat() {	
		// Reloads the frame list, then swaps layouts. The steps below keep their order because
		// findViews attaches the child, resetSeatState needs the looked-up views, and
		// refreshSeatNumUI needs numberImage and pkNumberImage.
		this.finishInflateStart();
		if(this.seatView != null){
			this.removeView(this.seatView);
		}
		this.seatView = View.inflate(context, R.layout.voice_seat_layout, null);
		// selectButton, selectAnimView and the point layouts are looked up only here, and
		// numberImage only here and in inflateSpySeat, so these lookups come before the shared
		// ones.
		this.selectButton = (Button) this.seatView.findViewById(R.id.btn_xuanze);
		this.numberImage = (ImageView) this.seatView.findViewById(R.id.img_xuhao);
		this.selectAnimView = (IconIsPlayingView) this.seatView.findViewById(R.id.iv_xuanze_anim);
		this.pointAnimLayout = (LinearLayout)this.seatView.findViewById(R.id.ln_point_anim);
		this.guestPointAnimLayout = (LinearLayout)this.seatView.findViewById(R.id.ln_guest_point_anim);
		// The point animators target the previous layout's containers, so they are dropped and
		// rebuilt on the next show.
		if(this.pointAnimator != null){
			this.pointAnimator.cancel();
			this.pointAnimator = null;
		}
		if(this.guestPointAnimator != null){
			this.guestPointAnimator.cancel();
			this.guestPointAnimator = null;
		}
		findViews();
		//初始化部分值
		this.resetSeatState();
		//初始化点击监听
		this.initClickListeners();
		//刷新论剑序号
		this.refreshSeatNumUI();
		
		// From here on, setIconKuang chooses the plain male or female frames.
		this.seatType = SEAT_TYPE_NORMAL;
	}
	
	//爱情座位xml
	public void inflateLoveSeat() {
		// Unlike inflateNormalSeat, this does not look up selectButton, numberImage or the point
		// layouts, and does not refresh the seat numbers. This layout uses setIconKuang's type 1
		// frames.
		this.finishInflateStart();
		if(this.seatView != null){
			this.removeView(this.seatView);
		}
		this.seatView = View.inflate(context, R.layout.voice_love_seat_layout, null);
		
		this.findViews();
		
		this.resetSeatState();
		this.initClickListeners();
		
		this.seatType = SEAT_TYPE_LOVE;
	}
	
	//爱情其他座位xml
	public void inflateLoveOtherSeat() {
		this.finishInflateStart();
		if(this.seatView != null){
			this.removeView(this.seatView);
		}
		// Same sequence as inflateLoveSeat, ending with the type 2 frames.
		this.seatView = View.inflate(context, R.layout.voice_love_other_seat_layout, null);
		
		this.findViews();
		
		this.resetSeatState();
		this.initClickListeners();
		
		this.seatType = SEAT_TYPE_LOVE_OTHER;
	}
	
	
	public void inflateSpySeat() {
		this.finishInflateStart();
		if(this.seatView != null){
			this.removeView(this.seatView);
		}
		
		this.seatView = View.inflate(context, R.layout.voice_spy_seat_layout, null);
		
		// Looks up the spy-only views used by the voting, offline, identity and gift methods. They
		// stay null until this method has run once.
		this.numberImage = (ImageView) this.seatView.findViewById(R.id.img_xuhao);
		
		this.offlineImage = (ImageView) this.seatView.findViewById(R.id.img_offline);
		this.voteImage = (ImageView) this.seatView.findViewById(R.id.img_toupiao);
		this.voteIcon = (ImageView) this.seatView.findViewById(R.id.iv_toupiao_img);
		this.identityImage = (ImageView) this.seatView.findViewById(R.id.img_identity);
		this.grayBadgeImage = (ImageView) this.seatView.findViewById(R.id.img_wodi_gray);
		this.grayOfflineImage = (ImageView) this.seatView.findViewById(R.id.img_wodi_gray_offline);
		this.speakerImage = (ImageView) this.seatView.findViewById(R.id.iv_seaker_ing);
		this.voterTargetLayout = (RelativeLayout) this.seatView.findViewById(R.id.rl_voter_target);
		this.voterNumLayout = (RelativeLayout) this.seatView.findViewById(R.id.rl_voter_num);
		this.voterListLayout = (LinearLayout) this.seatView.findViewById(R.id.ll_player);
		
		this.spyGiftIcon = (ImageView) this.seatView.findViewById(R.id.spy_gift_icon);
		
		this.findViews();
		
		// Uses resetSpySeat and bindSpyClickListeners instead of the normal reset and listeners,
		// so the stored player info is kept and taps go to SpyCallBack instead of CallBack.
		this.resetSpySeat();
		this.bindSpyClickListeners();
		
		this.seatType = SEAT_TYPE_SPY;	
	}

	//加载动画帧id
	private void loadSpeakFrames(){
		// Builds a new list of the 25 frame ids, in play order, on each inflate; startSelectAnim
		// plays them.
		speakFrames = new ArrayList<Integer>();
		speakFrames.add(R.drawable.img_xuanzetexiao0001);
		speakFrames.add(R.drawable.img_xuanzetexiao0002);
		speakFrames.add(R.drawable.img_xuanzetexiao0003);
		speakFrames.add(R.drawable.img_xuanzetexiao0004);
		speakFrames.add(R.drawable.img_xuanzetexiao0005);
		speakFrames.add(R.drawable.img_xuanzetexiao0006);
		speakFrames.add(R.drawable.img_xuanzetexiao0007);
		speakFrames.add(R.drawable.img_xuanzetexiao0008);
		speakFrames.add(R.drawable.img_xuanzetexiao0009);
		speakFrames.add(R.drawable.img_xuanzetexiao0010);
		speakFrames.add(R.drawable.img_xuanzetexiao0011);
		speakFrames.add(R.drawable.img_xuanzetexiao0012);
		speakFrames.add(R.drawable.img_xuanzetexiao0013);
		speakFrames.add(R.drawable.img_xuanzetexiao0014);
		speakFrames.add(R.drawable.img_xuanzetexiao0015);
		speakFrames.add(R.drawable.img_xuanzetexiao0016);
		speakFrames.add(R.drawable.img_xuanzetexiao0017);
		speakFrames.add(R.drawable.img_xuanzetexiao0018);
		speakFrames.add(R.drawable.img_xuanzetexiao0019);
		speakFrames.add(R.drawable.img_xuanzetexiao0020);
		speakFrames.add(R.drawable.img_xuanzetexiao0021);
		speakFrames.add(R.drawable.img_xuanzetexiao0022);
		speakFrames.add(R.drawable.img_xuanzetexiao0023);
		speakFrames.add(R.drawable.img_xuanzetexiao0024);
		speakFrames.add(R.drawable.img_xuanzetexiao0025);
	}
	//普通选择动画源控件
	private IconIsPlayingView selectAnimView;
	//开始选择动画
	public void startSelectAnim(){
		if(selectAnimView == null){
			return;
		}
		selectAnimView.setVisibility(View.VISIBLE);
		// Plays the speakFrames list on selectAnimView, spacing frames by ANIM_FRAME_INTERVAL.
		FrameAnimLoader.getInstance().startFrameAnimation(selectAnimView, speakFrames, ANIM_FRAME_INTERVAL, false, tag);
	}
	//取消选择动画
	public void hideSelectAnim() {
		// Only hides the view; it does not tell FrameAnimLoader to stop.
		if(selectAnimView == null){
			return;
		}
		selectAnimView.setVisibility(View.GONE);
	}
	//获取座位voiceSeatInfo
	public VoicePlayerInfo getVoiceSeatInfo() {
		return this.voiceSeatInfo;
	}
	//更新玩家信息
	public void updateSeatInfo(VoicePlayerInfo voiceSeatInfo) {
		// A player id of 0 is how this class marks an empty seat, so such info is ignored and the
		// seat keeps what it showed. Clearing a seat goes through resetSeatState instead.
		if(voiceSeatInfo.getPlayerId() == 0){
			return;
		}
		// The caller's object is stored by reference and later handed to click callbacks and
		// getVoiceSeatInfo. It must be stored before setIconKuang runs, because setIconKuang reads
		// it in PK mode.
		this.voiceSeatInfo = voiceSeatInfo;
		
		//展示名字
		this.nameText.setText(voiceSeatInfo.getNickName());
		
		//加载头像
		if(voiceSeatInfo.hasAvatar()){
			// If the player has an avatar but no fragment is set, nothing is loaded, and the image
			// keeps whatever it showed before.
			if(this.fragment!=null){
				ImageLoader.loadImage(tag,this.fragment.getImageManager(), voiceSeatInfo.getAvatarUrl(),
						this.avatarImage, false);	
			}
		}else{
			this.avatarImage.setBackgroundResource(R.drawable.icon_morentouxiang);
		}
		
		this.setIconKuang(voiceSeatInfo.isMale());
	}
	
	//显示号码
	public void showHaomaNumber(int i){
		// Builds a drawable name from the zero-based index: i = 0 gives img_haomapai01, and i = 2
		// gives img_haomapai03. getIdentifier returns 0 when no drawable has that name, and a
		// background resource of 0 clears the image.
		String index = "img_haomapai0"+(i+1);
		this.numberLeftImage.setBackgroundResource(this.context.getResources().getIdentifier(index,"drawable",this.context.getPackageName()));
	}
	//显示序号标记
	public void setXuHaoVisiable(boolean status){
		// numberLeftImage always follows status, but pkNumberImage follows it only while the PK
		// frame is shown through setPKIconKuangShow.
		this.numberLeftImage.setVisibility(status?View.VISIBLE:View.GONE);
		if(this.pkIconShown){
			this.pkNumberImage.setVisibility(status?View.VISIBLE:View.GONE);
		}
	}
	
	/**
	 * 论剑序号
	 */
	//显示论剑图标
	public void setPKIconKuangShow(boolean isRed) {
		// Records that the PK frame is shown, so setXuHaoVisiable also drives pkNumberImage. isRed
		// picks img_hongtouxk1; otherwise the frame is img_fangjiantouxiangnan, the one
		// setIconKuang uses for an occupied male normal seat.
		this.pkIconShown = true;
		this.pkIconFrame.setVisibility(View.VISIBLE);
		if(isRed){
			this.pkIconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_hongtouxk1));
		}else{
			this.pkIconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan));
		}
	}
	//隐藏论剑图标
	public void hidePKIconKuang(){
		// Hides both PK views and stops setXuHaoVisiable from showing pkNumberImage again.
		this.pkIconShown = false;
		this.pkIconFrame.setVisibility(View.GONE);
		this.pkNumberImage.setVisibility(View.GONE);
	}
	//显示论剑序号
	public void showPkNumber(){
		// The PK number is shown only next to a visible left number; otherwise the call does
		// nothing.
		if(this.numberLeftImage.getVisibility() == View.VISIBLE)
		{
			this.pkNumberImage.setVisibility(View.VISIBLE);
		}
	}
	
	//设置默认图标
	private void setIconKuang(boolean isBoy){
		// 按座位类型设置头像框: 0--普通 1--爱情 2--爱情其他 3--大冒险
		if (this.seatType == 0) {
			// A normal seat hides its number once a frame is set for a player. The PK branch below
			// can show the number again for an empty seat.
			this.numberImage.setVisibility(View.GONE);
			if(isBoy){
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan));	
			}else{
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnv));
			}
		} else if (this.seatType == 1) {
			if(isBoy){
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_gongbutouxiangdanan));
			}else{
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_gongbutouxiangdanv));
			}
		} else if (this.seatType == 2) {
			if(isBoy){
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_gongbutouxiangxiaonan));
			}else{
				this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_gongbutouxiangxiaonv));
			}
		} else if(this.seatType == 3) {
			// Spy seats use one frame for both genders.
			this.numberImage.setVisibility(View.GONE);
			this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan3));
		} else {
			LogUtils.e(tag, "setIconKuang type error:" + this.seatType);
		}
		
		//如果论剑模式
		if(this.voicePkMode){
			// PK mode replaces the type frame regardless of gender. An empty or cleared seat gets
			// the empty frame and shows its number; an occupied seat gets the occupied frame and
			// hides its number.
			boolean isEmptySeat = this.voiceSeatInfo == null||this.voiceSeatInfo.getPlayerId() == 0;
			this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, isEmptySeat?R.drawable.img_fangjiantouxiangnan2:R.drawable.img_fangjiantouxiangnan));
			this.numberImage.setVisibility(isEmptySeat?View.VISIBLE:View.GONE);
		}
	}
	
	//重置座位状态
	public void resetSeatState() {
		// For the normal type, a missing selectButton ends the reset here, before any shared view
		// is touched; otherwise the seat number is shown again.
		if(this.seatType == 0){
			if(this.selectButton == null){
				return;
			}
			this.selectButton.setVisibility(View.GONE);
			this.numberImage.setVisibility(View.VISIBLE);
		}
		
		// This null check guards the shared views, which findViews looks up together with
		// nameText.
		if(this.nameText == null){
			return;
		}
		// Returns the seat to its empty look: empty frame, hidden contribution (0 takes the hide
		// branch), no MVP or crown, blank name.
		this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan2));
		this.updateContribution(0);
		this.hideMvpAndCrown();
		this.nameText.setText("");
		
		// A fresh info object replaces the old one, so later taps and getVoiceSeatInfo no longer
		// report the previous player.
		this.voiceSeatInfo = new VoicePlayerInfo();
		
		//暂停说话动画
		this.stopSpeakAnim();
		//取消选择按钮
		this.hideSelectButton();
		//取消选择动画
		this.hideSelectAnim();
	}
	
	/**
	 * show select button
	 */
	public void showSelectButton(){
		if(this.selectButton == null){
			return;
		}
		this.selectButton.setVisibility(View.VISIBLE);
	}
	
	public void hideSelectButton(){
		if(this.selectButton == null){
			return;
		}
		this.selectButton.setVisibility(View.GONE);
	}
	
	//更新贡献值
	public void updateContribution(long count) {
		// Returns without changes when either view is missing from the current layout.
		if(this.countText == null || this.contributionLayout == null){
			return;
		}
		
		// Only a positive count shows the area with the formatted text. A count of 0 or less hides
		// the area and leaves the old text in place.
		if (count > 0) {
			this.contributionLayout.setVisibility(View.VISIBLE);
			this.countText.setText(NumberFormatUtil.formatCount(count));
		} else {
			this.contributionLayout.setVisibility(View.GONE);
		}
	}
	//隐藏MvpAndCrown
	public void hideMvpAndCrown(){
		this.mvpImage.setVisibility(View.GONE);
		this.crownImage.setVisibility(View.GONE);
	}
	//显示MVP
	public void showMvp() {
		this.mvpImage.setVisibility(View.VISIBLE);
	}
	//显示Crown
	public void showCrown() {
		this.crownImage.setVisibility(View.VISIBLE);
	}
	
	//设置CallBack
	public void setVoiceSeatCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
	
	//开启说话动画
	public void startSpeakAnim() {
		// With null info, as after clearVoiceSeatInfo, the animation is skipped entirely.
		if(speakAnimImage==null || this.voiceSeatInfo==null){
			return;
		}
		
		// Male players, and every seat in PK mode, get img_yinbotexiaonan; all others get
		// img_yinbotexiaonv, set on both images.
		if(this.voiceSeatInfo.isMale() || this.voicePkMode){
			speakAnimImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_yinbotexiaonan));
			speakAnimImage2.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_yinbotexiaonan));
		}else{			
			speakAnimImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_yinbotexiaonv));
			speakAnimImage2.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_yinbotexiaonv));
		}
		
		// The pair is built once per layout and reused; findViews clears it on a layout change.
		if(speakAnimator == null){
			speakAnimator = AnimIdUtil.createSpeakAnim(speakAnimImage);
			speakAnimator2 = AnimIdUtil.createSpeakAnim2(speakAnimImage2);
		}
		// Both animators start only when the first is idle, so a second call while speaking just
		// refreshes the drawables and visibility.
		if(!speakAnimator.isRunning()){
			speakAnimator.start();
			speakAnimator2.start();
		}
		
		speakAnimImage.setVisibility(View.VISIBLE);
		speakAnimImage2.setVisibility(View.VISIBLE);
	}
	//关闭说话动画
	public void stopSpeakAnim() {
		
		// Only the first animator's state is checked, because the pair is started and cancelled
		// together.
		if(speakAnimator !=null && speakAnimator.isRunning()) {
			speakAnimator.cancel();
			speakAnimator2.cancel();
		}
		
		// speakAnimImage2 is taken to exist whenever speakAnimImage does, since findViews looks up
		// both.
		if(speakAnimImage != null) {
			speakAnimImage.setVisibility(View.GONE);
			speakAnimImage2.setVisibility(View.GONE);
		}
	}
	
	
	
	
	
	
	//左边座位布局
	public void setSeatLeftLayout() {
		// Spy layout only: voterListLayout, voterTargetLayout, speakerImage and voterNumLayout are
		// set in inflateSpySeat. Items in the voter list are gravitated to the right edge.
		this.voterListLayout.setGravity(Gravity.RIGHT);
		
		// addRule edits the existing params in place, and the rules apply when the view is next
		// laid out.
		android.widget.RelativeLayout.LayoutParams layParams = (android.widget.RelativeLayout.LayoutParams)voterTargetLayout.getLayoutParams();
    	layParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	
    	android.widget.RelativeLayout.LayoutParams layParams1 = (android.widget.RelativeLayout.LayoutParams)speakerImage.getLayoutParams();
    	layParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	
    	android.widget.RelativeLayout.LayoutParams layParams3 = (android.widget.RelativeLayout.LayoutParams)voterListLayout.getLayoutParams();
    	layParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	
		android.widget.RelativeLayout.LayoutParams layParams2 = (android.widget.RelativeLayout.LayoutParams)voterNumLayout.getLayoutParams();
    	layParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	
    	this.speakerImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zhiyou));
	}
	
	//右边座位布局
	public void setSeatRightLayout() {
		// Mirror of setSeatLeftLayout for a right-hand seat: voter items are gravitated left and
		// the vote count is aligned to the bottom right.
		this.voterListLayout.setGravity(Gravity.LEFT);
		
		// Each side also sets its own speaker icon at the end.
		android.widget.RelativeLayout.LayoutParams layParams2 = (android.widget.RelativeLayout.LayoutParams)voterNumLayout.getLayoutParams();    	
    	layParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	layParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	
    	this.speakerImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_zhizuo));
	}
	
	public void showSpyVoters(ArrayList<Integer> voter_uid_list, ArrayList<VoicePlayerInfo> targetArray) {
		// A null or empty list returns early and leaves the previous voters and visibility as they
		// were; otherwise the list is rebuilt from scratch.
		if(voter_uid_list != null && voter_uid_list.size() > 0) {
			this.voterListLayout.removeAllViews();
			
			// Adds one avatar item per voter id, in list order. For example, ids [2, 5] give two
			// items, each looking up its avatar in targetArray.
			for(int i=0; i<voter_uid_list.size(); i++) {
				int uid = voter_uid_list.get(i);
				
				addVoterItem(uid, targetArray);
			}
			
			setVoterListVisible(View.VISIBLE);	
		}
	}
	
	private void addVoterItem(int voter_uid, ArrayList<VoicePlayerInfo> targetArray) {

		//加载LayoutInfalter
        LayoutInflater inflater = LayoutInflater.from(context);        
        // Inflating against the parent with attachToRoot false gives the item that parent's layout
        // params; the item is attached explicitly at the end.
        View voteView = inflater.inflate(R.layout.item_voice_spy_voter_layout, voterListLayout, false);
					
		ImageView iconIv = (ImageView) voteView.findViewById(R.id.iv_icon_item);
		
		for(int i=0; i<targetArray.size(); i++) {
			// Voter ids are matched against seat ids, not player ids. With no match, the item
			// keeps the layout's default icon; if several entries match, each one sets the icon in
			// turn.
			if(targetArray.get(i).getSeatId() == voter_uid) {
				if(targetArray.get(i).hasAvatar()) {
					// Loading a remote avatar needs both a URL and the fragment; otherwise the
					// default avatar is shown.
					if(targetArray.get(i).getAvatarUrl() != null && this.fragment!=null) {
						
						ImageLoader.loadImage(tag,this.fragment.getImageManager(), targetArray.get(i).getAvatarUrl(),
								iconIv, false);	
		        		
			        } else {
			        	iconIv.setImageDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_morentouxiang));
			        }
				} else {
					iconIv.setImageDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_morentouxiang));
				}
			}
		}
		
		//加入列表
		this.voterListLayout.addView(voteView);	
	}
	//设置投票列表visible
	public void setVoterListVisible(int visible) {
		this.voterListLayout.setVisibility(visible);
	}
	//设置是否显示离线(大冒险)
	public void setOfflineVisibility(int visible) {		
		// The offline image and its gray copy always change together.
		this.offlineImage.setVisibility(visible);
		this.grayOfflineImage.setVisibility(visible);
	}
	//设置投票visible(大冒险)
	public void setVoteVisible(boolean isShow) {
		if(isShow){
			this.voteImage.setVisibility(View.VISIBLE);
		}else{
			this.voteImage.setVisibility(View.GONE);
		}
	}
	//设置投票手图标visible(大冒险)
	public void setVoteIconVisible(boolean isShow){
		if(isShow){
			this.voteIcon.setVisibility(View.VISIBLE);
		}else{
			this.voteIcon.setVisibility(View.GONE);
		}
	}
	//设置传音visible(大冒险)
	public void setSpeakerVisibility(int visible) {
		this.speakerImage.setVisibility(visible);
	}
	//设置身份牌置灰(大冒险)
	public void setGrayBadgeVisibility(int visible) {
		this.grayBadgeImage.setVisibility(visible);
	}
	//显示卧底标签(大冒险)
	public void showIdentityBadge(int visible) {
		// identityImage is shared with showPmBadge, so the last of the two calls decides the
		// drawable. The gray badge takes the same visibility.
		this.identityImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_wdbq));
		this.identityImage.setVisibility(visible);
		this.grayBadgeImage.setVisibility(visible);
	}
	//加载头像(大冒险)
	public void loadAvatar(String url, BaseFragment fragment) {
		// Uses the fragment passed in, not the one from setBaseFragment, which must be non-null
		// whenever url is. A null URL removes the avatar background, since resource 0 means none.
		if(url != null) {
			ImageLoader.loadImage(tag,fragment.getImageManager(), url,this.avatarImage, false);
		}else {
			this.avatarImage.setBackgroundResource(0);
		}
	}
	//加载名字(大冒险)
	public void setName(String name) {
		this.nameText.setText(name);
	}
	//显示平民标签(大冒险)
	public void showPmBadge(int visible) {
		this.identityImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_pmbq));
		this.identityImage.setVisibility(visible);
		this.grayBadgeImage.setVisibility(visible);
	}
	//显示礼物图标(大冒险)
	public void showGiftIcon(long count) {
		// For a positive count, shows the contribution area with the gift icon but writes no count
		// text; a count of 0 or less hides the area.
		if(count > 0) {
			this.contributionLayout.setVisibility(View.VISIBLE);
			this.spyGiftIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.icon_jiabgongxianzhi));	
		}else {
			this.contributionLayout.setVisibility(View.GONE);
		}
	}
	//initCallBack(大冒险)
	private com.h3d.qqx5.ui.view.voice.VoiceSeatView.SpyCallBack spyCallBack = null;
	/**
	 * Read at tap time, so it can be set after inflateSpySeat.
	 */
	public void setVoiceSeatSpyCallBack(com.h3d.qqx5.ui.view.voice.VoiceSeatView.SpyCallBack spyCallBack) {
		this.spyCallBack = spyCallBack;
	}
	//头像点击(大冒险)
	private void bindSpyClickListeners() {				
		//头像点击
		this.avatarImage.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Taps are dropped while no SpyCallBack is set or while the seat info is cleared.
				if (VoiceSeatView.this.spyCallBack != null && VoiceSeatView.this.voiceSeatInfo != null) {
					//回调点击接口
					VoiceSeatView.this.spyCallBack.onSeatClick(voiceSeatInfo);
				}
			}			
		});
		
		//投票点击
		this.voteImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(VoiceSeatView.this.spyCallBack != null && VoiceSeatView.this.voiceSeatInfo != null) {
					VoiceSeatView.this.spyCallBack.onVoteClick(voiceSeatInfo);
				}
			}
		});
	}
	
	
	public void showZuoweiNumber(int i){
			// Same name lookup as showHaomaNumber with a different prefix: i = 0 gives
			// icon_zuowei1, and i = 5 gives icon_zuowei6. An unknown name yields 0, which clears
			// the background.
			String index = "icon_zuowei"+(i+1);
			this.numberLeftImage.setBackgroundResource(this.context.getResources().getIdentifier(index,"drawable",this.context.getPackageName()));

	}
	
	public void clearVoiceSeatInfo() {
		// Afterwards getVoiceSeatInfo returns null, the speaking animation is skipped,
		// setIconKuang treats the seat as empty, and CallBack taps pass null. resetSeatState, or
		// updateSeatInfo with a non-zero id, puts an object back.
		if(this.voiceSeatInfo != null) {
			this.voiceSeatInfo = null;
		}
	}
	
	public void resetSpySeat() {
		// Spy counterpart of the visual part of resetSeatState: it keeps voiceSeatInfo and leaves
		// the select button and select animation alone.
		this.iconFrame.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan2));
		this.updateContribution(0);
		this.hideMvpAndCrown();
		this.nameText.setText("");
		
		//暂停说话动画
		this.stopSpeakAnim();
	}
}
