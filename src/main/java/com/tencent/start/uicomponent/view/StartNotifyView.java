/*
 * Shows short text notices one at a time, hides each after a number of seconds, then shows the
 * next queued notice. showNotifyText displays a notice immediately only when the view is GONE;
 * otherwise it appends the notice to pendingQueue. When a MSG_HIDE message arrives on the nested
 * handler, the view is hidden and the next entry is pulled, so queued notices appear in arrival
 * order. showNotifyTextForce replaces whatever is on screen and restarts the hide timer.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.uicomponent.R;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class StartNotifyView extends FrameLayout {

    public static final int MSG_HIDE = 0;

    /**
     * Text and duration of the last notice started through showNotifyText.
     */
    public String currentText;
    public int currentDuration;
    /**
     * Text size in sp, applied each time a notice is shown, so a change affects only the next
     * notice.
     */
    public float textSize = 12.f;

    public TextView textView = null;

    /**
     * First-in, first-out list of (text, seconds) pairs waiting while a notice is on screen.
     */
    public final Queue<Pair<String, Integer>> pendingQueue = new ArrayDeque<>();
    public final NotifyHandler<StartNotifyView> handler = new NotifyHandler<>(this);

    /**
     * Holds its view weakly, so a pending hide message does not keep a discarded view alive; a
     * message that arrives after the view is gone is ignored. It runs on the looper of the thread
     * that created it.
     */
    public static class NotifyHandler<T extends View> extends Handler {

        public final WeakReference<T> hostRef;

        public NotifyHandler(T host) {
            super();
            hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (hostRef.get() == null) {
                return;
            }
            StartNotifyView host = (StartNotifyView) hostRef.get();
            switch (msg.what) {
                case MSG_HIDE:
                    if (host != null) {
                        // Setting the view to GONE first puts it in the state that showNotifyText
                        // needs in order to show the next entry at once.
                        host.setVisibility(GONE);
                        Pair<String, Integer> next = host.pendingQueue.poll();
                        if (next != null) {
                            host.showNotifyText(next.first, next.second);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public StartNotifyView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * duration is in seconds: 3 posts the hide 3,000 ms later. Earlier hide messages are cleared,
     * so only the newest timer ends the notice.
     */
    public void showNotifyText(String text, int duration) {
        if (getVisibility() == GONE) {
            if (textView != null) {
                currentText = text;
                currentDuration = duration;
                textView.setTextSize(textSize);
                textView.setText(text);
                setVisibility(VISIBLE);
                handler.removeCallbacksAndMessages(null);
                Message msg = handler.obtainMessage(MSG_HIDE);
                handler.sendMessageDelayed(msg, duration * 1000);
            }
        } else {
            pendingQueue.add(new Pair<>(text, duration));
        }
    }

    /**
     * Shows the text even while another notice is visible. The queue is left alone, so pending
     * notices resume after this one hides.
     */
    public void showNotifyTextForce(String text, int duration) {
        if (textView != null) {
            textView.setTextSize(textSize);
            textView.setText(text);
            setVisibility(VISIBLE);
            handler.removeCallbacksAndMessages(null);
            Message msg = handler.obtainMessage(MSG_HIDE);
            handler.sendMessageDelayed(msg, duration * 1000);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_start_notify_view, this);
        textView = layout.findViewById(R.id.text_notify);
    }
}
