// Stand-in for the sign-in SDK (absent): the verification code field of the bind screen, a digit
// field that reports when MSDK_BIND_UI_VERIFY_CODE_LENGTH digits are in.
package com.tencent.gcloud.msdk.api.login.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.gcloud.msdk.tools.IT;

public class MSDKVerifyCodeView extends FrameLayout {
    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final MSDKVerifyCodeEditText editText;
    private InputCompleteListener listener;

    public MSDKVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int length = IT.getConfig(MSDKBindUI.MSDK_BIND_UI_VERIFY_CODE_LENGTH, 6);
        editText = new MSDKVerifyCodeEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                if (s.length() == length) listener.inputComplete();
                else listener.invalidContent();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
