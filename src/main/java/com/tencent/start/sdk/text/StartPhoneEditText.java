/*
 * Provides a bare View that acts as a text editor and relays typed text and key events to a
 * listener. onCreateInputConnection gives the input method a PhoneInputConnection. Its commitText
 * and sendKeyEvent first call the listener, if one is set, and then the base handling.
 */
package com.tencent.start.sdk.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;

import com.tencent.start.sdk.report.CGLogger;

public class StartPhoneEditText extends View {

    /**
     * The listener is null until setListener is called. Each callback checks it on every event, so
     * with no listener the events only reach the base connection.
     */
    public PhoneTextListener listener = null;

    public StartPhoneEditText(Context context) {
        this(context, null);
    }

    public StartPhoneEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPhoneEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the input method treat this plain View as a text target.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        editorInfo.imeOptions = 268435456;
        editorInfo.inputType = 1;
        // A new connection tied to this view is made on each call, with fullEditor set to true.
        return new PhoneInputConnection(this, true);
    }

    public void setListener(final PhoneTextListener l) {
        this.listener = l;
    }

    /**
     * The class is an inner class, not static, so it reads the enclosing view's current listener
     * on every event.
     */
    public class PhoneInputConnection extends BaseInputConnection {
        public PhoneInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            CGLogger.cglogd("StartPhoneEditText commitText " + text + " pos " + newCursorPosition);
            if (listener != null) {
                // The listener gets the committed text as a String before the base class applies
                // it.
                listener.onPhoneCommitText(text.toString());
            }
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            CGLogger.cglogd("StartPhoneEditText sendKeyEvent " + event);
            if (listener != null) {
                listener.onPhoneSendKeyEvent(event);
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface PhoneTextListener {
        void onPhoneCommitText(String text);
        void onPhoneSendKeyEvent(KeyEvent event);
    }
}
