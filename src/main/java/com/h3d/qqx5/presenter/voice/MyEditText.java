/*
 * Text field that notifies a registered callback whenever the paste item of its text context menu
 * is chosen, then lets the normal handling run.
 */
package com.h3d.qqx5.presenter.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
    private PasteCallback pasteCallback;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteCallback(PasteCallback pasteCallback) {
        this.pasteCallback = pasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The callback fires before the superclass pastes, so it sees the field's text as it was;
        // with no callback set, paste works as usual.
        if (id == android.R.id.paste && this.pasteCallback != null) {
            this.pasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }

    public interface PasteCallback {
        void onPaste();
    }
}
