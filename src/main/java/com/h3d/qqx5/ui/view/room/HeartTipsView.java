/*
 * Shows a pairing-success tip. init inflates the layout, adds it as the only child, applies
 * backgrounds and starts hidden. show(message) makes the tip visible, sets a fixed top sentence
 * and puts the message below it; the confirm button and hide() both set it to GONE.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 配对成功提示的视图类
 */
public class HeartTipsView extends LinearLayout {
	
	private String TAG = "HeartTipsView";
	private Context   context=null;
	private View rootView=null;
	private TextView bottomContentText=null;       //底部的匹配内容
	private String message="";
	private Button   confirmButton = null;    //“确定”按钮
	private TextView topContentText=null;     //上部的文字

	public HeartTipsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public HeartTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HeartTipsView(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		
		// Because the layout is inflated with no parent, the root's layout_* attributes from the
		// XML are not applied; addView gives it this layout's default params.
		rootView=View.inflate(context, R.layout.heart_tips_layout, null);
		RelativeLayout textContainer        = (RelativeLayout) rootView.findViewById(R.id.rl_wenzitishikuang);
		topContentText                      = (TextView) rootView.findViewById(R.id.txt_top_content);
		bottomContentText                   = (TextView)rootView.findViewById(R.id.txt_bottom_content);
		confirmButton                       = (Button)rootView.findViewById(R.id.bt_queding);
		this.addView(rootView);
		
		//设置各view的drawable
		DrawableUtils.setViewBackground(textContainer, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		DrawableUtils.setViewBackground(	confirmButton, DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click));
		//给“确定”按钮 设置事件监听
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		
		//默认隐藏
		setVisibility(View.GONE);
	}
	
	/**
	 * 显示配对成功提示
	 */
	public void show(final String message) {
		setVisibility(View.VISIBLE);
		this.message=message;
		// The top line is always the same; only the bottom text changes with the message passed
		// in.
		topContentText.setText("恭喜您配对成功，你们将互相分享“小秘密”，以下是TA留给您的：");
		bottomContentText.setText(message);
	}
	
	/**
	 * 隐藏配对成功提示
	 */
	public void hide() {
		setVisibility(View.GONE);
	}
}
