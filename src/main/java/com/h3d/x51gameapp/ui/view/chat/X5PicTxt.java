/*
 * Chat input field built on EditText. Each text change is handed to an ImageSpanReplacer, which
 * turns image tokens into images, and onInputText gives that same helper a source id. When
 * needShowKeyBoard is false, touches are consumed before the field sees them, and a release or
 * cancel is reported to an OnEditClickListener instead. setFilter installs a length filter that
 * measures with StringUtil.gb18030LengthChecked.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.StringUtil;

import java.util.regex.Pattern;

import app.chat.ImageSpanReplacer;

public class X5PicTxt extends EditText {
	public boolean needShowKeyBoard =true;
    public OnEditClickListener onEditClickListener;
    public X5PicTxt(Context context) {
        super(context);
        initInputHelper();
    }


	public static final String LOG_TAG = "PicTxt.EditInputFilter";
	public X5PicTxt(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInputHelper();
	}

	public X5PicTxt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initInputHelper();
	}

	public void onInputText(String text)
	{
		if(this.inputHelper!=null)
		{
			this.inputHelper.setSourceId(text);
		}
	}

	public ImageSpanReplacer inputHelper;
	public void initInputHelper() {
		this.inputHelper = new ImageSpanReplacer();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		LogUtils.log(LOG_TAG, "(dispatchTouchEvent) PicTxt:"+event+"_mNeedShowKeyBoard:"+needShowKeyBoard);
		if (!needShowKeyBoard)
		{
			// Only the end of a gesture counts as a click; down and move events are swallowed
			// without a callback.
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
                if (onEditClickListener != null) {
                    onEditClickListener.onClick();
                }
			}
			// Returning true without calling super keeps the EditText from getting the event, so
			// this touch neither focuses it nor opens the keyboard.
			return true;
		}
		return super.dispatchTouchEvent(event);
	}
	@Override
	public void onTextChanged(CharSequence text,
                                 int start, int lengthBefore, int lengthAfter)
	{
		if(this.inputHelper !=null)
		{
			// The helper sees each change before the superclass callback runs.
			this.inputHelper.replaceImageTokens(getResources(), text,  getContext());
		}
		super.onTextChanged(text, getSelectionStart(), lengthBefore, lengthAfter);
	}

	/**
	 * Caps the text at maxLength, as counted by StringUtil.gb18030LengthChecked on the current
	 * text outside the replaced range plus the insert.
	 */
	public class LengthLimitFilter implements InputFilter {

		public int maxLength = 0;
		
		public LengthLimitFilter(int max) {
			maxLength = max;
		}

		@Override
		public CharSequence filter(CharSequence source, int oldStart, int oldEnd, Spanned dest, int newStart, int newEnd)
		{
			LogUtils.log(LOG_TAG, "(filter) : source:"+source+" "+oldStart+"-"+oldEnd);
			LogUtils.log(LOG_TAG, "(filter) : dest  :"+dest+" "+newStart+"-"+newEnd);

			// An empty source is a deletion, which can only shrink the text, so it passes
			// unchanged.
			if (0 == source.length())
			{
				return source;
			}
			
			final Pattern FACE_PATTERN = Pattern.compile("#newqqface[0-9][0-9][0-9][0-9]_1");
			boolean isFace = false;
			boolean matchesFace = false;
			// A face token is 16 characters. It skips the limit only when it replaces exactly 16
			// characters of the current text, as when one token is swapped for another; a token
			// inserted into new space still counts toward the limit.
			if ((oldEnd - oldStart == 16) && FACE_PATTERN.matcher(source.toString()).matches())
			{
				matchesFace = true;
				if (newEnd - newStart == oldEnd - oldStart) {
					isFace = true;
				}
			}
			
			// 如果是表情，不限制输入
			if (isFace)
			{
				LogUtils.log(LOG_TAG, "(filter) : face replace!");
				return source;
			}
			
			// Measure of the text that would remain outside the replaced range, compared below
			// with the measure of the insert.
			int nSrcLength = StringUtil.gb18030LengthChecked(dest.subSequence(0, newStart).toString() + dest.subSequence(newEnd, dest.length()).toString());
			int nDstLength = StringUtil.gb18030LengthChecked(source.toString());
			LogUtils.log(LOG_TAG, "(filter) : dest length:"+nSrcLength+" src length:"+nDstLength);
			
			int nOffset = oldEnd;
			final CharSequence input = source;
			// Trims the insert one character at a time from its end until the total fits or
			// nothing is left. E.g. with maxLength 10, the rest measuring 8 and "abc" measuring
			// one unit per character, the result is "ab".
			while (maxLength < (nSrcLength + nDstLength) && nOffset > oldStart)
			{
				nOffset --;
				// A face token is never cut in part: if it does not fit, the whole insert is
				// dropped.
				if (matchesFace)
				{
					source =  "";
					return source;
				}
				else
				{
					LogUtils.log(LOG_TAG, "(filter) : end:"+nOffset);
					source = input.subSequence(oldStart, nOffset);
					nDstLength = StringUtil.gb18030LengthChecked(source.toString());
				}
			}
			LogUtils.log(LOG_TAG, "(filter) : after handle , end :"+nOffset);
			return source;
		}

	}

	/**
	 * setFilters replaces the whole filter array, including any maximum length set in XML.
	 */
	public void setFilter(int maxLength){
		setFilters(new InputFilter[] { new LengthLimitFilter(maxLength) });
	}

    public void setNeedShowKeyBoard(boolean need) {
        needShowKeyBoard = need;
    }
    public interface OnEditClickListener {
        void onClick();
    }

    public void setOnEditTextClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
}
