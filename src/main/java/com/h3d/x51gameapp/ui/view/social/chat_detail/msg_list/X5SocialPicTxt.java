/*
 * A chat input field that turns emoji codes into images through an EmojiImageReplacer and limits
 * input length with its own InputFilter. Every constructor creates the replacer, which then
 * reprocesses the text on each change. setFilter installs EditInputFilter, which measures the text
 * an edit would produce and trims the inserted characters until the result fits. Emoji codes of a
 * fixed form are either kept whole or dropped. While mNeedShowKeyBoard is false, the field
 * swallows touches and reports taps to the OnEditTextClickListener instead of taking focus.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import chat.EmojiImageReplacer;

import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.StringUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;

import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class X5SocialPicTxt extends EditText {
    public static final String TAG = "PicTxt.EditInputFilter";
    /**
     * Every constructor creates this; the methods below still check it for null before using it.
     */
    public EmojiImageReplacer faceHelper;
    public X51AppCozeType mX51AppCozeType;
    public OnEditTextClickListener mOnEditTextClickListener;
    //标记是否需要调起输入键盘；
    public boolean mNeedShowKeyBoard = true;

    public X5SocialPicTxt(Context context) {
        super(context);
        this.initFaceHelper();
    }

    public X5SocialPicTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initFaceHelper();
    }


    public X5SocialPicTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initFaceHelper();
    }

    /**
     * 插入表情图片
     */
    public void insertFaceText(String emojiflag) {
        if (faceHelper != null) {
            // Only passes the code on to the replacer, and does nothing when faceHelper is null.
            faceHelper.setPendingCode(emojiflag);
        }
    }

    /**
     * 初始化表情转换类
     */
    public void initFaceHelper() {
        faceHelper = new EmojiImageReplacer(this);
    }

    /**
     * 计算适合放入edit的文本 长度
     *
     * @return textLength
     */
    public final int calculateTextLength(String msgString) {
        // The message is converted to its X5 format first, with a fresh empty list as the second
        // argument, so the length is measured on the converted text rather than the raw input.
        String real_msgString = X5SocialChatFormatUtil.convertToX5Format(msgString, new ArrayList<>());
        int textLength = StringUtil.gb18030LengthChecked(real_msgString);
        LogUtils.d(TAG, "(transMobileToX5ChatAndCalculateLength) real_msgString:" + real_msgString + "_textLength:" + textLength);
        return textLength;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.trace(TAG, "(dispatchTouchEvent) PicTxt:" + event + "_mNeedShowKeyBoard:" + mNeedShowKeyBoard);
        // While the keyboard is disabled, every event is consumed and the EditText never sees it,
        // so it cannot gain focus or open the keyboard; the listener fires when a gesture ends
        // with either ACTION_UP or ACTION_CANCEL.
        if (!mNeedShowKeyBoard) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mOnEditTextClickListener != null) {
                    mOnEditTextClickListener.onClick();
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (faceHelper != null) {
            // The replacer reworks the text on every change, before the superclass handles it.
            faceHelper.processText(getResources(), text, getContext());
        }
        super.onTextChanged(text, getSelectionStart(), lengthBefore, lengthAfter);
    }

    public void setFilter(int chatBottomBarEditViewMax) {
        // setFilters replaces any filters already set, so this EditInputFilter becomes the only
        // one.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new EditInputFilter(chatBottomBarEditViewMax);
        setFilters(filters);
    }

    public void setNeedShowKeyBoard(boolean isNeedShow) {
        mNeedShowKeyBoard = isNeedShow;
    }

    public void setOnEditTextClickListener(OnEditTextClickListener cb) {
        mOnEditTextClickListener = cb;
    }

    public interface OnEditTextClickListener {
        void onClick();
    }

    public class EditInputFilter implements InputFilter {

        public int maxLength;

        public EditInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            LogUtils.trace(TAG, "(filter) : source:" + source + " " + start + "-" + end);
            LogUtils.trace(TAG, "(filter) : dest  :" + dest + " " + dstart + "-" + dend);
            // An empty source is a deletion and is accepted without a length check.
            if (source.length() == 0) {
                return source;
            }

            // Each flag is true only when the whole insertion is one emoji code of exact length:
            // 10 characters plus 4 digits plus 2 gives 16, 13 plus 4 gives 17, and 8 plus 4 gives
            // 12.
            boolean newQqSelect =
                    (end - start == 16) && source.toString().matches("#newqqface[0-9][0-9][0-9][0-9]_1");
            boolean x5newQqSelect =
                    (end - start == 17) && source.toString().matches("#x5_newqqface[0-9][0-9][0-9][0-9]");
            boolean x5faceSelect =
                    (end - start == 12) && source.toString().matches("#x5cface[0-9][0-9][0-9][0-9]");
            // When an emoji code replaces exactly as many characters as it has, the edit is
            // accepted without measuring length.
            if (newQqSelect && (dend - dstart) == (end - start)) {
                //输入表情之后，需要替换  原表情。不需要进行筛选
                LogUtils.trace(TAG, "(filter) : face replace!");
                return source;
            }
            if (x5newQqSelect && (dend - dstart) == (end - start)) {
                //输入表情之后，需要替换  原表情。不需要进行筛选
                LogUtils.trace(TAG, "(filter) : face replace!");
                return source;
            }
            if (x5faceSelect && (dend - dstart) == (end - start)) {
                //输入表情之后，需要替换  原表情。不需要进行筛选
                LogUtils.trace(TAG, "(filter) : face replace!");
                return source;
            }

            // 当前填入字数
            int arrPre = StringUtil.calcChatTextLength(dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            // arrPre measures the existing text with the range dstart to dend cut out, and
            // arrLength measures the insertion, so their sum is the length after the edit.
            int arrLength = StringUtil.calcChatTextLength(source.toString());

            LogUtils.trace(TAG, "(filter) : dest length:" + arrPre + " src length:" + arrLength);
            CharSequence workString = source;

            // Each pass drops one trailing character of the source and remeasures. For example,
            // with remaining text at 8, maxLength 10 and a source of 3 that measures 2 without its
            // last character, one pass is enough. If the text still does not fit when end reaches
            // start, the result is empty.
            while (end > start && arrPre + arrLength > maxLength) {
                // 表情不可截断，超长时整体丢弃
                if (newQqSelect) {
                    return "";
                }
                if (x5newQqSelect) {
                    return "";
                }
                if (x5faceSelect) {
                    return "";
                }
                end--;
                LogUtils.trace(TAG, "(filter) : end:" + end);
                workString = source.subSequence(start, end);
                arrLength = StringUtil.calcChatTextLength(workString.toString());
            }
            LogUtils.trace(TAG, "(filter) : after handle , end :" + end);

            // This is source itself when no trimming was needed, and otherwise the trimmed
            // subsequence.
            return workString;
        }

    }

    public void setX51AppCozeType(X51AppCozeType cozeType) {
        mX51AppCozeType = cozeType;
        faceHelper.setCozeType(cozeType);
    }

}
