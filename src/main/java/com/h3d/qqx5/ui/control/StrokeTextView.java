/*
 * TextView that paints an outline behind its text by drawing twice per frame. The first pass uses
 * the stroke color and a FILL_AND_STROKE paint of the stroke width; the second uses the saved text
 * color and a plain fill. The stroke color, width and bold flag come from XML, through either a
 * preset style index or a stroke color, or from the setters. A non-empty contentDescription turns
 * the outline off, and every text set on the view gets one trailing space appended.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView {
	private static final String logTag = "StrokeTextView";
	private boolean strokeEnabled = true;
	private int strokeColor = Color.WHITE;
	private int strokeWidth = 3;
	private boolean fakeBold = true;
	private boolean fakeBoldEnabled = false;
	private final String androidNamespace = "http://schemas.android.com/apk/res/android"; 
	/**
	 * Preset chosen from XML; it seeds strokeColor, strokeWidth and fakeBold, which the setters
	 * can override later.
	 */
	private TextStyleEnum strokeStyle;
	Paint paint;

	/**
	 * Without attributes no preset is applied, so the defaults hold: a white 3 px outline, and
	 * onDraw leaves fake bold untouched.
	 */
	public StrokeTextView(Context context) {
		super(context);
		paint = getPaint();
		init(context);
	}

	/**
	 * Presets pairing an ARGB outline color, whether to fake-bold the text, and an outline width
	 * in pixels.
	 */
	public enum TextStyleEnum{
		BLUE_STROKE(0xff005399,false,1),
		BLUE_STROKE_B(0xff005399,true,3),
		YELLOW_STAROKE_B(0xff783c00,true,3),
		VIDEO_NICK_STROKE(0xff660099,true,2),
		VIDEO_ZONE_STROKE(0xffccccff,true,2);
		
		private int strokeWidth = 3;
		private int strokeColor = 0;
		private boolean isBold = false;
		
		private TextStyleEnum(int color,boolean bold,int width){
			this.strokeColor = color;
			this.isBold = bold;
			this.strokeWidth = width;
		}
		
		public int getStrokeWidth(){
			return strokeWidth;
		}
		public int getStrokeColor(){
			return strokeColor;
		}
		public boolean getIsBold(){
			return isBold;
		}
	}
	
	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = getPaint();
		applyAttributes(context, attrs);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = getPaint();
		applyAttributes(context, attrs);
	}

	public void setDrawStroke(boolean stroke) {
		strokeEnabled = stroke;
	}

	public void enableFakeBold() {
		fakeBoldEnabled = true;
		fakeBold = true;
	}

	public void disableFakeBold() {
		fakeBoldEnabled = false;
		fakeBold = false;
	}

	
	/**
	 * Must list the enum constant names in the same order as the XML index values, since the index
	 * picks a name here and valueOf turns it back into a constant.
	 */
	private static final String[] styleNames = {
		"BLUE_STROKE",
		"BLUE_STROKE_B",
		"YELLOW_STAROKE_B",
		"VIDEO_NICK_STROKE",
		"VIDEO_ZONE_STROKE"
	};
	
	private void applyAttributes(Context context, AttributeSet attrs) {  
        String contentDesc = attrs.getAttributeValue(androidNamespace, "contentDescription");
        if (!TextUtils.isEmpty(contentDesc)) {
            disableStroke();
        }
		TypedArray a = context.obtainStyledAttributes(attrs,  R.styleable.fontStyle);
		
		// 获取style下标,未设置时默认为enum的最大下标+1 
		int styleCount = a.getInt(R.styleable.fontStyle_strokeStyle, styleNames.length); 
		LogUtils.log(logTag, "left:"+this.getPaddingLeft()+"...top:"+this.getPaddingTop());
		this.setIncludeFontPadding(false);
		if(styleCount < styleNames.length) {
			strokeStyle = TextStyleEnum.valueOf(styleNames[styleCount]);
			if(strokeStyle != null) {
				strokeColor = strokeStyle.getStrokeColor();
				LogUtils.log(logTag, "setcolor" +strokeColor + "...." + strokeStyle.getStrokeColor());
				strokeWidth = strokeStyle.getStrokeWidth();
				fakeBold = strokeStyle.getIsBold();
				fakeBoldEnabled = true;
			}
		} else {
			// The color resource id serves both as the default and as the marker for unset, so the
			// stroke color only changes when the attribute holds a different value.
			int color = a.getColor(R.styleable.fontStyle_strokeColor, R.color.blue_stroke);
			if(color != R.color.blue_stroke) {
				strokeColor = color;
				LogUtils.log(logTag, "stroke:" + strokeColor + "/.." + "/" + R.color.blue_stroke);
			}
		}
		
		if (a.getBoolean(R.styleable.fontStyle_singline, false)) {
			this.setSingleLine();
		}
		a.recycle();
	}
	
	public void setStrokeColor(int color){
		strokeColor = color;
	}
	
	public void disableStroke(){
		strokeEnabled = false;
	}
	public void enableStroke(){
		strokeEnabled = true;
	}
	public void setStrokeWidth(int width){
		strokeWidth = width;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		Log.d("textColor", "ondraw:"+strokeColor+"...text:"+this.getText().toString()+"...width:"+strokeWidth);
		if (strokeEnabled)
		{
			// The normal text color is saved before it is swapped for the stroke color and is
			// restored after the outline pass.
			int textColor = getCurrentTextColor();
			LogUtils.log(logTag, "currentTextColor:" + Integer.toHexString(textColor));
			setTextColorUseReflection(strokeColor);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			super.onDraw(canvas);
			
			
			
			setTextColorUseReflection(textColor);
			LogUtils.log(logTag, "currentTextColor:" + textColor);
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			LogUtils.log(logTag, "currentText:" + this.getText());
		}
		if (fakeBoldEnabled) {
			// The flag persists on the shared paint, so it also affects the outline pass of later
			// frames.
			paint.setFakeBoldText(fakeBold);
		}
		super.onDraw(canvas);
		
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null becomes a single space and any other text gains a trailing space, so getText never
		// returns exactly the value that was passed in.
		super.setText(text == null ? " " : TextUtils.concat(text, " "), type);
	}
	
	private void setTextColorUseReflection(int color) {
		Field textColor = null;
		try {
			// Writes TextView's private current-color field so that super.onDraw colors its paint
			// with this value. On failure the stack trace is printed and only the paint color
			// below is set.
			textColor = TextView.class.getDeclaredField("mCurTextColor");
			textColor.setAccessible(true);
			textColor.set(this,color);

			textColor.setAccessible(false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		paint.setColor(color);
	}

	private void init(Context context) {
	}
	
}
