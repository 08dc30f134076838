/*
 * Wraps a TextView and a separate underline view in one layout, so the underline's thickness and
 * colour can be set apart from the text. When built from XML with two arguments, it copies text,
 * colour and size from the textview_underline attributes. It then sizes the underline to a fifth
 * of the text height once the text has been measured.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 带下划线的TextView
 * 支持设置下划线高度、颜色
 */
public class TextViewUnderline extends RelativeLayout {
	private TextView textView;			//文字
	private View underlineView;		//文字下划线
	private final String logTag = "TextViewUnderline";
	
	public TextViewUnderline(Context context) {
		super(context);
		initView(context);
	}

	public TextViewUnderline(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// Only this constructor reads XML attributes and schedules the underline sizing; the other
		// two just inflate the layout.
		TypedArray underlineTypedArray = context.obtainStyledAttributes(attrs, R.styleable.textview_underline);
		try {
			setText(underlineTypedArray.getString(R.styleable.textview_underline_android_text));
			// -1 marks the colour as not set; an explicit white also reads as -1 and falls through
			// to the state-list branch, which still applies it.
			int textColor = underlineTypedArray.getColor(R.styleable.textview_underline_android_textColor, -1);
			if (textColor != -1) {
				setTextColor(textColor);
			}
			else {
				ColorStateList colorList = underlineTypedArray.getColorStateList(R.styleable.textview_underline_android_textColor);
				if (colorList != null) {
					setTextColor(colorList);
				}
			}
			if (underlineTypedArray.hasValue(R.styleable.textview_underline_android_textSize)) {
				// The dimension is already in pixels, so it is applied in PX units, unlike
				// setTextSize, which takes sp.
				float textSize = underlineTypedArray.getDimension(R.styleable.textview_underline_android_textSize, 0);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
		}finally {
			// Recycled in finally so the TypedArray is given back even if reading an attribute
			// throws.
			underlineTypedArray.recycle();
		}
		
		adjustUnderlineHeight();
	}
	
	public TextViewUnderline(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.textview_underline_layout, this);
		textView = (TextView) findViewById(R.id.tv_text);
		underlineView = findViewById(R.id.v_line);
	}
	
	/**
	 * 下划线的高度取TextView高度的5分之1。
	 */
	private void adjustUnderlineHeight() {
		// Posted so it runs after layout, when the measured height is known. Example: 40 px of
		// text gives an 8 px line.
		textView.post(new Runnable() {
			@Override
			public void run() {
				LogUtils.logInfo(logTag, "文字高度" + textView.getMeasuredHeight());
				setTextUnderlineHeight(textView.getMeasuredHeight()/5);
			}
		});
	}
	
	public void setTextUnderlineHeight(int height) {
		LogUtils.logInfo(logTag, " setTextUnderlineHeight line高度" + height);
		// The params are set again so the new height triggers a layout pass.
		RelativeLayout.LayoutParams lineLayoutParam = (LayoutParams) underlineView.getLayoutParams();
		lineLayoutParam.height = height;
		underlineView.setLayoutParams(lineLayoutParam);
	}
	
	public void setTextUnderlineColor(int color) {
		underlineView.setBackgroundColor(color);
	}
	
	public void setText(CharSequence text) {
		textView.setText(text);
	}
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
	public void setTextColor(ColorStateList colors) {
		textView.setTextColor(colors);
	}
	
	public void setTextSize(float size) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
	}
}
