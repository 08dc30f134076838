/*
 * Shows the first-place player at the end of a round in a FrameLayout that inflates its own
 * layout, caches its child views and sends clicks on the icon below the avatar to a listener.
 * Every constructor ends in the three-argument one, so the child views are ready as soon as the
 * object exists. The public setters only write text, images, backgrounds or visibility, and all
 * values come from the caller.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching_result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.tencent.qqxwandroid.R;

// 抢唱结束 展示结果中 排名第一的View
public class X5MatchingResultRankEndTopChampions extends FrameLayout{
	/**
	 * Used as the tag passed to the DrawableUtils and AvatarLoader calls.
	 */
	public final String logTag = "X5MatchingQiangChangResultRankView";
	public ViewGroup rootView;
	public ImageView rankBgView;   //第一、二、三名的背景图片
	public ImageView headerIcon;   //头像的图片
	public ImageView seeYouIcon;   //头像下方预见图片
	
	public TextView daquText;  //大区名称
	public TextView nameText;  //玩家昵称
	public TextView cishuText; //抢唱次数
	public TextView rateText;  //接唱成功率
	public TextView valueText; //获得应援度数
	
	public ImageView jpcjIcon, rqzwIcon, fkdgIcon;   //三个称号的图标

	public Context context;
	public OnItemClickListener itemListener;

	public X5MatchingResultRankEndTopChampions(@NonNull Context context) {
		this(context, null);
	}

	public X5MatchingResultRankEndTopChampions(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public X5MatchingResultRankEndTopChampions(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflateRootView();
	}
	
	public final void inflateRootView(){
		// Passing this as parent with attachToRoot false returns the layout's own root, with its
		// layout params resolved against this FrameLayout. addView then attaches it. bindViews
		// must come after this, because it searches inside rootView.
		rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.x5_match_result_show_end_rank_one, this, false);
		addView(rootView);

		bindViews();
	}
	
	public final void bindViews(){
		rankBgView = (ImageView)rootView.findViewById(R.id.iv_rank_bg);
		headerIcon = (ImageView)rootView.findViewById(R.id.iv_player_header_icon);
		seeYouIcon = (ImageView)rootView.findViewById(R.id.iv_seeyou_icon);
		daquText = (TextView)rootView.findViewById(R.id.tv_player_daqu);
		nameText = (TextView)rootView.findViewById(R.id.tv_player_name);
		cishuText = (TextView)rootView.findViewById(R.id.tv_player_cishu);
		rateText = (TextView)rootView.findViewById(R.id.tv_player_rate);
		valueText = (TextView)rootView.findViewById(R.id.tv_player_value);
		jpcjIcon = (ImageView)rootView.findViewById(R.id.tv_player_chenghao_jpcj);
		rqzwIcon = (ImageView)rootView.findViewById(R.id.tv_player_chenghao_rqzw);
		fkdgIcon = (ImageView)rootView.findViewById(R.id.tv_player_chenghao_fkdg);

		//预见点击事件监听
		seeYouIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(itemListener!=null )
					itemListener.onItemClick();
			}
		});
	}
	
	//预见的背景
	public void setSeeYouBackground(){
		seeYouIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_cd_sr_wz__yxh_img));
	}
	
	// 头像
	public void loadHeaderIcon(int loadersystem, String url) {
		AvatarLoader.loadAvatar(logTag, headerIcon, loadersystem, url, R.drawable.x5_icon_morentouxiang);
	}
	
	//预见更新状态
	public void updateSeeYouBackground(boolean isClick){
		// Only a false argument changes the background; true leaves whatever background is already
		// set, such as the one from setSeeYouBackground.
		if(!isClick)
			seeYouIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_jsjm_1st_xh_btn));
	}
	
	//预见点击事件
	public interface OnItemClickListener{
		void onItemClick();
	}

	public void setOnYuJianitemListener(OnItemClickListener listener){
		this.itemListener = listener;
	}
	
	/********************************以下是外部接口***********************************/

	//获得应援度数  score
	public void setPlayerValue(int value){
		// Values above 999999 are capped in the text: 1000000 shows as "999999+", while 999999
		// itself shows in full.
		if (value > 999999) {
			valueText.setText("获得应援度: 999999+");
		} else {
			valueText.setText("获得应援度: " + value);
		}
	}

	//排名背景
	public void setRankBackground(int resId){
		rankBgView.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, resId));
	}
	//大区名称
	public void setPlayerDaqu(String source){
		daquText.setText(source);
	}
	//玩家昵称
	public void setPlayerNick(String name){
		nameText.setText(name);
	}
	//抢唱次数
	public void setPlayerCiShu(String count){
		cishuText.setText(count);
	}
	//接唱成功率
	public void setPlayerRate(String rate){
		rateText.setText(rate);
	}
	//称号JPCJ的显示状态
	public void setPlayerChenghaoJPCJ(int visibleStatue) {
		// Takes a View visibility constant such as View.VISIBLE or View.GONE; the same holds for
		// the other two title setters.
		jpcjIcon.setVisibility(visibleStatue);
	}
	//称号RQZW的显示状态
	public void setPlayerChenghaoRQZW(int visibleStatue) {
		rqzwIcon.setVisibility(visibleStatue);
	}
	//称号FKDG的显示状态
	public void setPlayerChenghaoFKDG(int visibleStatue) {
		fkdgIcon.setVisibility(visibleStatue);
	}

}
