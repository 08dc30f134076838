/*
 * An EditText for verification codes that keeps the cursor pinned at the end of the text. It also
 * ignores a second touch-down that follows the previous one within 500 ms, which blocks double-tap
 * text selection.
 */
package com.tencent.gcloud.msdk.api.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MSDKVerifyCodeEditText extends EditText {


    private long lastTime = 0;

    public MSDKVerifyCodeEditText(Context context) {
        super(context);
    }

    public MSDKVerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MSDKVerifyCodeEditText(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 监听选择的位置，如果在中间则把光标移动到末尾
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Whatever position a tap or key chose, the selection is reset to one caret at the end.
        // Editing can therefore only happen at the end.
        int length = text.length();
        setSelection(length);
    }

    /**
     * 让文字无法被选中
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            long currentTime = System.currentTimeMillis();
            // lastTime is updated even when a touch is dropped, so fast tapping keeps being
            // dropped. With touches at 0, 300 and 700 ms, the second and third are both consumed,
            // because 700 - 300 < 500.
            if (currentTime - lastTime < 500){
                lastTime = currentTime;
                return true;
            }

            lastTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
