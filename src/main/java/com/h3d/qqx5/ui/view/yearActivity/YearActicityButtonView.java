/*
 * Renders one year-event entry button as an icon, a label and two background images, and reports
 * taps to a listener. setButtonType picks three icons (normal, selected, disabled) and a label for
 * the given ButtonViewType, then applies the normal or disabled look through setDefault.
 * setSelectUI is the only path to the selected look. Every look-setting method needs the three
 * icons, so a call before setButtonType logs an error and changes nothing. A click passes the
 * type, this view and the clickable flag to the listener.
 */
package com.h3d.qqx5.ui.view.yearActivity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 年度盛典 按钮view
 */
public class YearActicityButtonView extends RelativeLayout {

	private String logTag = YearActicityButtonView.class.getSimpleName();

	private Context context = null;
	private View rootView = null;
	/**
	 * Kept so the anonymous click listener can hand this button to the callback, since inside it
	 * this would mean the listener.
	 */
	private YearActicityButtonView selfView = null;

	private ImageView selectBgImage; // 按钮背景类型1
	private ImageView defaultBgImage; // 按钮背景类型2
	private ImageView buttonIconImage; // 按钮Icon
	private ImageView selectIconImage; // 按钮选中Icon
	private TextView buttonNameText; // 按钮文本

	/**
	 * Sent to the listener on every click; it only chooses the look and does not block clicks.
	 */
	private boolean isDefault = true; // 按钮是否默认为可点击按钮
	/**
	 * Replaced on each setButtonType call and read by index through the three fields below; it
	 * stays empty until then.
	 */
	private ArrayList<Integer> iconResIds = new ArrayList<Integer>(); // 按钮Icon列表（分别为正常状态（可点击），选中状态（已选择），不可点击状态）
	private int defaultIndex = 0; // iconResIds 默认icon index
	private int selectIndex = 1; // iconResIds 选中icon index
	private int disableIndex = 2; // iconResIds 不可点击状态icon index

	private String defaultColor = "#818af8"; // 按钮文本默认状态的字体颜色
	private String selectColor = "#7fe5ff"; // 按钮文本选中状态的字体颜色
	/**
	 * Defaults to HAIXUAN, so a click before setButtonType reports that type.
	 */
	private ButtonViewType viewType = ButtonViewType.HAIXUAN; // 按钮类型

	/* 年盛首页 子模块类型回调事件定义 */
	public interface ButtonClickListener {
		void onButtonClick(ButtonViewType viewType, YearActicityButtonView castView, boolean isDefault);
	}

	private ButtonClickListener callback = null;

	public YearActicityButtonView(Context context) {
		super(context);
		initViews(context);
	}

	public YearActicityButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public YearActicityButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		this.rootView = View.inflate(context, R.layout.yearactivity_buttonview_layout, null);

		this.selectBgImage = (ImageView) rootView.findViewById(R.id.img_select_bg);
		this.defaultBgImage = (ImageView) rootView.findViewById(R.id.img_default_bg);
		this.buttonIconImage = (ImageView) rootView.findViewById(R.id.img_button_icon);
		this.selectIconImage = (ImageView) rootView.findViewById(R.id.img_select_icon);
		this.buttonNameText = (TextView) rootView.findViewById(R.id.txt_button_name);

		this.addView(this.rootView);
		this.selfView = this;

		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that ClickUtil reports as too fast are dropped and only logged.
				if (ClickUtil.isFastClick()) {
					LogUtils.debug(logTag, " isFastDoubleClick ");
					return;
				}
				// The click changes no look by itself; any state change comes from the listener
				// calling the setters.
				if (callback != null) {
					callback.onButtonClick(viewType, selfView, isDefault);
				}
			}
		});
	}

	/**
	 * Sets the type and clickable flag, rebuilds the icon list for that type, and refreshes the
	 * label, text size and look.
	 */
	public void setButtonType(
			ButtonViewType type,
			boolean isDefault) {
		this.isDefault = isDefault;
		this.viewType = type;
		// A new list, rather than appending to the old one, keeps the three indexes pointing at
		// this type's icons when the type changes again.
		iconResIds = new ArrayList<Integer>();

		// Set for the four longer labels so they use 11 dp text instead of 14 dp.
		boolean sizeFlag = false; // 是否使用较小的文字大小
		if (type == ButtonViewType.HAIXUAN) {
			iconResIds.add(R.drawable.icon_haixuansai);
			iconResIds.add(R.drawable.icon_haixuansaipressdown);
			iconResIds.add(R.drawable.icon_haixuansaidisable);
			buttonNameText.setText("海选赛");
		} else if (type == ButtonViewType.JINJI) {
			iconResIds.add(R.drawable.icon_jinjisai);
			iconResIds.add(R.drawable.icon_jinjisaipressdown);
			iconResIds.add(R.drawable.icon_jinjisaidisable);
			buttonNameText.setText("晋级赛");
		} else if (type == ButtonViewType.FUHUO) {
			iconResIds.add(R.drawable.icon_fuhuosai);
			iconResIds.add(R.drawable.icon_fuhuosaipressdown);
			iconResIds.add(R.drawable.icon_fuhuosaidisable);
			buttonNameText.setText("复活赛");
		} else if (type == ButtonViewType.ZONGJUE) {
			iconResIds.add(R.drawable.icon_zongjuesai);
			iconResIds.add(R.drawable.icon_zongjuesaipressdown);
			iconResIds.add(R.drawable.icon_zongjuesaidisable);
			buttonNameText.setText("总决赛");
		} else if (type == ButtonViewType.DIANFEN) {
			iconResIds.add(R.drawable.icon_dianfenggeshen);
			iconResIds.add(R.drawable.icon_dianfenggeshenpressdown);
			iconResIds.add(R.drawable.icon_dianfenggeshendisable);
			buttonNameText.setText("至尊歌神");
			sizeFlag = true;
		} else if (type == ButtonViewType.ZUIQIANG) {
			iconResIds.add(R.drawable.icon_jishushou);
			iconResIds.add(R.drawable.icon_jishushoupressdown);
			iconResIds.add(R.drawable.icon_jishushoudisable);
			buttonNameText.setText("最佳脱口秀");
			sizeFlag = true;
		} else if (type == ButtonViewType.PAIDUI) {
			iconResIds.add(R.drawable.icon_niandupaidui);
			iconResIds.add(R.drawable.icon_niandupaiduipressdown);
			iconResIds.add(R.drawable.icon_niandupaiduidisable);
			buttonNameText.setText("主播巅峰赛");
			sizeFlag = true;
		} else if (type == ButtonViewType.QITA) {
			iconResIds.add(R.drawable.icon_qitafensai);
			iconResIds.add(R.drawable.icon_qitafensaipressdown);
			iconResIds.add(R.drawable.icon_qitafensaidisable);
			buttonNameText.setText("其他分赛");
			sizeFlag = true;
		} else if (type == ButtonViewType.RANK_HAIXUAN) {
			iconResIds.add(R.drawable.icon_haixuansai);
			iconResIds.add(R.drawable.icon_haixuansaipressdown);
			iconResIds.add(R.drawable.icon_haixuansaidisable);
			buttonNameText.setText("海选赛");
		} else if (type == ButtonViewType.RANK_JINJI) {
			iconResIds.add(R.drawable.icon_jinjisai);
			iconResIds.add(R.drawable.icon_jinjisaipressdown);
			iconResIds.add(R.drawable.icon_jinjisaidisable);
			buttonNameText.setText("晋级赛");
		} else if (type == ButtonViewType.RANK_FUHUO) {
			iconResIds.add(R.drawable.icon_fuhuosai);
			iconResIds.add(R.drawable.icon_fuhuosaipressdown);
			iconResIds.add(R.drawable.icon_fuhuosaidisable);
			buttonNameText.setText("复活赛");
		} else if (type == ButtonViewType.RANK_ZONGJUE) {
			iconResIds.add(R.drawable.icon_zongjuesai);
			iconResIds.add(R.drawable.icon_zongjuesaipressdown);
			iconResIds.add(R.drawable.icon_zongjuesaidisable);
			buttonNameText.setText("总决赛");
		}
		if (sizeFlag) { // 是否使用较小的文字大小
			buttonNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(11.0F));
		} else {
			buttonNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(14.0F));
		}

		// Applies the look after the list is filled; a null type matches no branch, so the list
		// stays empty and this only logs an error.
		setDefault(isDefault);
	}

	/** 设置默认是否为可点击 按钮 */
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
		if (isDefault) {
			setDefaultUI();
		} else {
			setDisableUI();
		}
	}

	/** 设置不可点击UI状态 */
	public void setDisableUI() {
		// Fewer than three icons means setButtonType has not filled the list, so the view is left
		// as it is.
		if (iconResIds.size() < 3) {
			LogUtils.e(logTag, "changeDisable error");
			return;
		}
		// The disabled look keeps the normal text color and background and differs from the normal
		// look only in its icon.
		buttonIconImage.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, iconResIds.get(disableIndex)));
		buttonNameText.setTextColor(Color.parseColor(defaultColor));

		defaultBgImage.setVisibility(VISIBLE);
		selectBgImage.setVisibility(GONE);
		selectIconImage.setVisibility(GONE);
	}

	/** 设置选中UI状态 */
	public void setSelectUI() {
		if (iconResIds.size() < 3) {
			LogUtils.e(logTag, "changeSelectUI error");
			return;
		}

		// This is the only look that shows the selected background and icon overlay and uses the
		// lighter text color.
		buttonIconImage.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, iconResIds.get(selectIndex)));
		buttonNameText.setTextColor(Color.parseColor(selectColor));

		defaultBgImage.setVisibility(GONE);
		selectBgImage.setVisibility(VISIBLE);
		selectIconImage.setVisibility(VISIBLE);
	}

	/** 设置默认UI状态 */
	public void setDefaultUI() {
		if (iconResIds.size() < 3) {
			LogUtils.e(logTag, "changeDefaultUI error");
			return;
		}

		// Hides the selected overlays so a button leaving the selected look returns to the normal
		// background.
		buttonIconImage.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, iconResIds.get(defaultIndex)));
		buttonNameText.setTextColor(Color.parseColor(defaultColor));

		defaultBgImage.setVisibility(VISIBLE);
		selectBgImage.setVisibility(GONE);
		selectIconImage.setVisibility(GONE);
	}

	/** 设置回调事件 */
	public void setButtonViewCallback(ButtonClickListener callback) {
		// Replaces any earlier listener; null turns click reporting off.
		this.callback = callback;
	}
}
