/*
 * Dialog, hidden by default, asking about offline messages, with confirm and cancel buttons and a
 * toggle icon. show and hide switch its visibility, and one click handler routes each of the three
 * views by id. Through OfflineTipCallback, confirm reports whether the icon is selected and cancel
 * always reports false.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qqxwandroid.R;

//**************************************************
// 显示离线消息的提示框
//**************************************************
public class X5ChatPlayerOfflineTipsView extends RelativeLayout implements View.OnClickListener {
	public ViewGroup rootView = null;
	public Context context = null;
	public Button confirmButton = null;
	public Button cancelButton = null;
	public ImageView chooseIcon = null;

	///接口回调
	public OfflineTipCallback callback;

	public X5ChatPlayerOfflineTipsView(Context context) {
		super(context);
		initView(context);
	}

	public X5ChatPlayerOfflineTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public X5ChatPlayerOfflineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	//设置回调结果
	public void setOfflineTipCallback(OfflineTipCallback offlineTipCallback) {
		this.callback = offlineTipCallback;
	}

	public void hide() {
		setVisibility(GONE);
	}

	public final void initView(Context context) {
		this.context = context;
		rootView = (ViewGroup) View.inflate(context, R.layout.x5_offline_tips_view, this);
		// Hidden right after inflation, so only show() makes it visible.
		setVisibility(GONE);
		confirmButton = rootView.findViewById(R.id.btn_queding);
		cancelButton = rootView.findViewById(R.id.btn_quxiao);
		chooseIcon = rootView.findViewById(R.id.iv_choose);
		chooseIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * The icon's selected state is the only record of the choice; onConfirm reads it back.
	 */
	public final void toggleChoose() {
		if (chooseIcon.isSelected()) {
			chooseIcon.setSelected(false);
		} else {
			chooseIcon.setSelected(true);
		}
	}

	public void show() {
		setVisibility(VISIBLE);
	}
	public final void onCancel() {
		// Without a callback the buttons do nothing, not even hide the dialog.
		if (callback != null) {
			callback.onResult(false);
			hide();
		}
	}

	public final void onConfirm() {
		if (callback != null) {
			// The selected state is not reset after confirming, so the next show() starts with the
			// previous choice.
			callback.onResult(chooseIcon.isSelected());
			hide();
		}
	}

	@Override
	public void onClick(View view) {
		// Matching is by view id, so the ids must be the ones wired in initView.
		if (view.getId() == R.id.btn_queding) {
			onConfirm();
		} else if (view.getId() == R.id.btn_quxiao) {
			onCancel();
		} else if (view.getId() == R.id.iv_choose) {
			toggleChoose();
		}
	}

	public interface OfflineTipCallback {
		void onResult(boolean checked);
	}
}
