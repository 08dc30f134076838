/*
 * Shows the result of a team PK round as a dialog with up to three member slots. showResult resets
 * every slot and animation, picks a skin and a frame animation from the result type (draw, red
 * win, or otherwise blue win), then fills the slots in member order with a nickname and an avatar.
 * The view starts hidden and becomes visible only at the end of showResult. The close button and
 * hide() return it to GONE. setBaseFragment must be called before any avatar is loaded, because
 * the image manager comes from that fragment.
 */
package com.h3d.qqx5.ui.view.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.animation.AnimationManager;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.voice.data.PKMember;
import com.h3d.qqx5.model.voice.data.PKResult;
import com.h3d.qqx5.model.voice.swig.MeleePKResultType;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class PKActivityResultView extends RelativeLayout{
	
	private View rootView;
	
	private RelativeLayout leftPanel;
	private RelativeLayout centerPanel;
	private RelativeLayout rightPanel;
	
	private ImageView leftImage;
	private ImageView centerImage;
	private ImageView rightImage;
	
	private TextView leftText;
	private TextView centerText;
	private TextView rightText;
	
	private ImageView closeButton;
	
	private RelativeLayout dialogBackground;
	
	private ImageView leftFrameImage;
	private ImageView centerFrameImage;
	private ImageView rightFrameImage;
	
	private Context context;
	
	private VideoModel textModel;
	
	/**
	 * Compared with each member's side to choose how the avatar URL is built. It stays 0, since
	 * nothing here changes it.
	 */
	private int selfSide = 0;
	
	private String tag = "PKActivityResultView";
	
	private ImageView drawAnim;
	
	private ImageView victoryAnim;
	
	/**
	 * Frame lists stay null until the matching result first arrives. They are then built once and
	 * reused by later calls.
	 */
	private List<Integer> drawFrames = null;
	
	private List<Integer> redFrames = null;
	
	private List<Integer> blueFrames = null;
	
	/**
	 * Shared by every instance and passed to AnimationManager as the gap between frames for all
	 * three animations.
	 */
	public static int frameInterval = 100;
	
	/**
	 * Supplies the image manager for avatar loading. If it is still null when showResult reaches a
	 * member whose avatar is loaded, that call throws NullPointerException.
	 */
	private BaseFragment fragment;
	
	public PKActivityResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public PKActivityResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public PKActivityResultView(Context context){
		super(context);
		initView(context);
	}
	
	/**
	 * The null check makes repeat calls cost nothing. The list takes every other numbered drawable
	 * of the draw animation.
	 */
	private void initDrawFrames(){
		if(drawFrames == null){
			drawFrames = new ArrayList<Integer>();
			drawFrames.add(R.drawable.gif_yuyinpkpingju00001);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00003);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00005);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00007);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00009);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00011);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00013);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00015);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00017);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00019);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00021);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00023);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00025);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00027);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00029);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00031);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00033);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00035);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00037);
			drawFrames.add(R.drawable.gif_yuyinpkpingju00039);
		}
	}
	
	/**
	 * Same lazy, build-once pattern as the draw frames, for the red-win animation.
	 */
	private void initRedFrames(){
		if(redFrames == null){
			redFrames = new ArrayList<Integer>();
			redFrames.add(R.drawable.gif_yuyinpkhong00001);
			redFrames.add(R.drawable.gif_yuyinpkhong00003);
			redFrames.add(R.drawable.gif_yuyinpkhong00005);
			redFrames.add(R.drawable.gif_yuyinpkhong00007);
			redFrames.add(R.drawable.gif_yuyinpkhong00009);
			redFrames.add(R.drawable.gif_yuyinpkhong00011);
			redFrames.add(R.drawable.gif_yuyinpkhong00013);
			redFrames.add(R.drawable.gif_yuyinpkhong00015);
			redFrames.add(R.drawable.gif_yuyinpkhong00017);
			redFrames.add(R.drawable.gif_yuyinpkhong00019);
			redFrames.add(R.drawable.gif_yuyinpkhong00021);
			redFrames.add(R.drawable.gif_yuyinpkhong00023);
			redFrames.add(R.drawable.gif_yuyinpkhong00025);
			redFrames.add(R.drawable.gif_yuyinpkhong00027);
			redFrames.add(R.drawable.gif_yuyinpkhong00029);
			redFrames.add(R.drawable.gif_yuyinpkhong00031);
			redFrames.add(R.drawable.gif_yuyinpkhong00035);
			redFrames.add(R.drawable.gif_yuyinpkhong00037);
			redFrames.add(R.drawable.gif_yuyinpkhong00039);
		}
	}
	
	/**
	 * Same lazy, build-once pattern, for the blue-win animation.
	 */
	private void initBlueFrames(){
		if(blueFrames == null){
			blueFrames = new ArrayList<Integer>();
			blueFrames.add(R.drawable.gif_yuyinpklan00001);
			blueFrames.add(R.drawable.gif_yuyinpklan00003);
			blueFrames.add(R.drawable.gif_yuyinpklan00005);
			blueFrames.add(R.drawable.gif_yuyinpklan00007);
			blueFrames.add(R.drawable.gif_yuyinpklan00009);
			blueFrames.add(R.drawable.gif_yuyinpklan00011);
			blueFrames.add(R.drawable.gif_yuyinpklan00013);
			blueFrames.add(R.drawable.gif_yuyinpklan00015);
			blueFrames.add(R.drawable.gif_yuyinpklan00017);
			blueFrames.add(R.drawable.gif_yuyinpklan00019);
			blueFrames.add(R.drawable.gif_yuyinpklan00021);
			blueFrames.add(R.drawable.gif_yuyinpklan00023);
			blueFrames.add(R.drawable.gif_yuyinpklan00025);
			blueFrames.add(R.drawable.gif_yuyinpklan00027);
			blueFrames.add(R.drawable.gif_yuyinpklan00029);
			blueFrames.add(R.drawable.gif_yuyinpklan00031);
			blueFrames.add(R.drawable.gif_yuyinpklan00033);
			blueFrames.add(R.drawable.gif_yuyinpklan00035);
			blueFrames.add(R.drawable.gif_yuyinpklan00037);
			blueFrames.add(R.drawable.gif_yuyinpklan00039);
		}
	}
	
	public void setBaseFragment(BaseFragment bFragment){
		fragment = bFragment;
	}
	
	private void initView(Context context){
		this.context = context;
		// Inflating with this view as root attaches the layout directly, so rootView is this view
		// itself and the lookups below search its new children.
		rootView = View.inflate(context, R.layout.pk_activity_result_layout, this);
		leftPanel = (RelativeLayout)rootView.findViewById(R.id.rl_left);
		centerPanel = (RelativeLayout)rootView.findViewById(R.id.rl_center);
		rightPanel = (RelativeLayout)rootView.findViewById(R.id.rl_right);
		
		leftImage = (ImageView)rootView.findViewById(R.id.img_left);
		centerImage = (ImageView)rootView.findViewById(R.id.img_center);
		rightImage = (ImageView)rootView.findViewById(R.id.img_right);
		
		leftText = (TextView)rootView.findViewById(R.id.txt_left);
		centerText = (TextView)rootView.findViewById(R.id.txt_center);
		rightText = (TextView)rootView.findViewById(R.id.txt_right);
		
		closeButton = (ImageView)rootView.findViewById(R.id.img_close);
		
		dialogBackground = (RelativeLayout)rootView.findViewById(R.id.rl_tankuang_bg);
		
		leftFrameImage = (ImageView)rootView.findViewById(R.id.img_kuang_left);
		centerFrameImage = (ImageView)rootView.findViewById(R.id.img_kuang_center);
		rightFrameImage = (ImageView)rootView.findViewById(R.id.img_kuang_right);
		
		drawAnim = (ImageView)rootView.findViewById(R.id.img_pk_pingjun_anim);
		victoryAnim = (ImageView)rootView.findViewById(R.id.img_pk_shengli_anim);
		
		// Starts hidden so nothing shows until a result arrives.
		hide();
		
		// Looked up once and then used for every avatar URL in showResult.
		textModel = ServiceLocator.getInstance().getService(VideoModel.class);
		
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
	}
	
	public void showResult(PKResult result){
		// Everything is turned off first so a previous, larger result leaves no panel or animation
		// behind. Only the slots filled below are switched back on.
		leftPanel.setVisibility(View.GONE);
		centerPanel.setVisibility(View.GONE);
		rightPanel.setVisibility(View.GONE);
		drawAnim.setVisibility(View.GONE);
		victoryAnim.setVisibility(View.GONE);
		// resultType is an int compared with enum ordinals. A draw is MPKRT_Invalid, and any value
		// other than Invalid or Red falls through to the blue skin.
		if(result.resultType == MeleePKResultType.MPKRT_Invalid.ordinal()){
			dialogBackground.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_pkpingjutc));
			closeButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(tag, R.drawable.btn_pingjuguanbi, R.drawable.btn_pingjuguanbipressdown));
			initDrawFrames();
			drawAnim.setVisibility(View.VISIBLE);
			// The same tag is passed for the animation here and for every drawable and image load
			// in this view.
			AnimationManager.getInstance().playFrames(drawAnim, drawFrames, frameInterval, false, tag);
		}
		else if(result.resultType == MeleePKResultType.MPKRT_Red.ordinal()){
			dialogBackground.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_pkhongsltc));
			closeButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(tag, R.drawable.btn_hongslguanbi, R.drawable.btn_hongslguanbipressdown));
			
			// All three avatar frames get the same red border, however many members are shown.
			leftFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_hongtouxk1));
			centerFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_hongtouxk1));
			rightFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_hongtouxk1));
			
			initRedFrames();
			victoryAnim.setVisibility(View.VISIBLE);
			AnimationManager.getInstance().playFrames(victoryAnim, redFrames, frameInterval, false, tag);
		}
		else{
			dialogBackground.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_pklansltc));
			closeButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(tag, R.drawable.btn_lanslguanbi, R.drawable.btn_lanslguanbipressdown));
			// Blue wins reuse one drawable for all three avatar frames, as the red branch does
			// with its own.
			leftFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan));
			centerFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan));
			rightFrameImage.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.img_fangjiantouxiangnan));
			
			initBlueFrames();
			victoryAnim.setVisibility(View.VISIBLE);
			AnimationManager.getInstance().playFrames(victoryAnim, blueFrames, frameInterval, false, tag);
		}
		// Members map to slots by index: 0 is left, 1 is center, 2 is right. With two members,
		// left and center show and right stays GONE. A fourth or later member has no slot, so its
		// URL is built but nothing is drawn.
		for(int i = 0; i < result.members.size(); i++){
			PKMember member = result.members.get(i);
			String imageID = null;
			// Own-side avatars use getAvatarUrl with 0 as the second argument. Other members get a
			// URL chosen by the level parsed from userKey. Both use the id parsed from the same
			// key.
			if(member.side == selfSide){
				imageID = textModel.getAvatarUrl(TimeUtil.parseId(member.userKey), 0);
			}
			else{
				int level = TimeUtil.parseLevel(member.userKey);
				imageID = textModel.getAvatarUrlByLevel(level, TimeUtil.parseId(member.userKey));
			}
			ImageView imageView = null;
			if(i == 0){
				leftText.setText(member.nickname);
				imageView = leftImage;
				leftPanel.setVisibility(View.VISIBLE);
			}
			else if(i == 1){
				centerText.setText(member.nickname);
				imageView = centerImage;
				centerPanel.setVisibility(View.VISIBLE);
			}
			else if(i == 2){
				rightText.setText(member.nickname);
				imageView = rightImage;
				rightPanel.setVisibility(View.VISIBLE);
			}
			// imageView is null only for members past the third slot, which are skipped here.
			if(imageView != null){
				if(member.side == selfSide){
					ImageLoader.loadImage(tag, fragment.getImageManager(), imageID, imageView, false);
				}
				else{
					// Opponents without an avatar get the bundled default icon as background
					// instead of a loaded image.
					if(member.hasAvatar){
						ImageLoader.loadImage(tag, fragment.getImageManager(), imageID, imageView, false);
					}
					else{
						imageView.setBackgroundResource(R.drawable.icon_morentouxiang);
					}
				}
			}
		}
		// Made visible only after the slots, skin and animation are set.
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * Only hides the view. Nothing here stops a running frame animation or clears the slots; the
	 * next showResult resets them.
	 */
	public void hide(){
		setVisibility(View.GONE);
	}
}
