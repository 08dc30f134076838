/*
 * Provides a horizontal, vertically centred row that inflates res_select_view and shows its text
 * in the select_content label. The label text can come from the select_text XML attribute or from
 * setText, and null is shown as empty text.
 */
package com.h3d.qqx5.ui.view.hongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

public class HongbaoSelectTypeView extends LinearLayout {
	final TextView contentView;

	public HongbaoSelectTypeView(Context context) {
		this(context, null);
	}

	public HongbaoSelectTypeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HongbaoSelectTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		
		// Inflating must happen before findViewById, or contentView would not be found.
		LayoutInflater.from(context).inflate(R.layout.res_select_view, this, true);
		contentView = (TextView) findViewById(R.id.select_content);

		if (null != attrs) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HongbaoSelectTypeView);
			setText(ta.getString(R.styleable.HongbaoSelectTypeView_select_text));
			// Recycling returns the TypedArray for reuse once the value has been read.
			ta.recycle();
		}
	}

	public void setText(CharSequence text) {
		if (text == null) {
			text = "";
		}
		contentView.setText(text);
	}
}
