/*
 * Shows a single text notice for a fixed number of seconds, rate-limited. A request is accepted
 * only when no notice is showing and at least interval seconds have passed since the last one
 * started; other requests are dropped, not queued. The defaults (2 s shown, 10 s interval, 9 dp
 * text) can be overridden from XML attributes read in init. showNotifyTextForce bypasses the limit
 * and takes its own duration. The nested handler hides the view when its delayed message arrives.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.layout.R;

import java.lang.ref.WeakReference;

public class StartNotifyWidget extends FrameLayout {

    /**
     * Seconds a notice stays visible when shown through showNotifyText.
     */
    private int duration = 2;
    /**
     * Minimum number of seconds between the starts of two notices. A value of 0 removes the limit
     * entirely, even while a notice is visible.
     */
    private int interval = 10;
    /**
     * Text size in dp, applied with COMPLEX_UNIT_DIP.
     */
    private float textSize = 9.f;
    /**
     * Wall-clock time in ms when the last notice started. setLastNotify lets a caller seed the
     * rate limit.
     */
    private long lastNotify = 0L;

    private TextView notifyText = null;

    private final WeakHandler<StartNotifyWidget> handler = new WeakHandler<>(this);

    private static final int HIDE_OUT = 0;

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }

    public long getLastNotify() {
        return lastNotify;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDuration(int seconds) {
        duration = seconds;
    }

    public void setInterval(int seconds) {
        interval = seconds;
    }

    public void setLastNotify(long millis) {
        lastNotify = millis;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void showNotifyText(String text) {
        long now = System.currentTimeMillis();
        // With interval 10 and the last notice at 0 ms, a request at 9,999 ms is dropped and one
        // at 10,000 ms is shown, provided the view is already GONE.
        if (interval == 0 || (getVisibility() == GONE && (now - lastNotify) >= interval * 1000)) {
            if (notifyText != null) {
                notifyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                notifyText.setText(text);
                setVisibility(VISIBLE);
                handler.removeCallbacksAndMessages(null);
                lastNotify = System.currentTimeMillis();
                Message msg = handler.obtainMessage(HIDE_OUT);
                // Multiplying by 1000 converts seconds to ms. Older hide messages were removed
                // just above, so the newest notice sets the timer.
                handler.sendMessageDelayed(msg, duration * 1000);
            }
        }
    }

    /**
     * Shows regardless of visibility or interval, yet still stamps lastNotify, which delays the
     * next rate-limited notice.
     */
    public void showNotifyTextForce(String text, int duration) {
        if (notifyText != null) {
            notifyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            notifyText.setText(text);
            setVisibility(VISIBLE);
            handler.removeCallbacksAndMessages(null);
            lastNotify = System.currentTimeMillis();
            Message msg = handler.obtainMessage(HIDE_OUT);
            handler.sendMessageDelayed(msg, duration * 1000);
        }
    }

    public StartNotifyWidget(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartNotifyWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartNotifyWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Holds the widget weakly; a hide message that arrives after the widget is gone is ignored.
     */
    public static class WeakHandler<T extends View> extends Handler {

        private final WeakReference<T> host;

        public WeakHandler(T widget) {
            super();
            this.host = new WeakReference<>(widget);
        }

        @Override
        public void handleMessage(Message msg) {
            if (host.get() == null) {
                return;
            }

            StartNotifyWidget widget = (StartNotifyWidget) host.get();
            switch (msg.what) {
                case HIDE_OUT:
                    if (widget != null) {
                        widget.setVisibility(GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_start_notify_widget, this);
        notifyText = layout.findViewById(R.id.text_notify);

        // Each attribute overrides its default only when present; an absent attribute leaves the
        // field at its initial value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartNotifyWidget, defStyle, 0);
        if (a.hasValue(R.styleable.StartNotifyWidget_notifyWidgetDuration)) {
            duration = a.getInt(R.styleable.StartNotifyWidget_notifyWidgetDuration, duration);
        }
        if (a.hasValue(R.styleable.StartNotifyWidget_notifyWidgetInterval)) {
            interval = a.getInt(R.styleable.StartNotifyWidget_notifyWidgetInterval, interval);
        }
        if (a.hasValue(R.styleable.StartNotifyWidget_notifyWidgetTextSize)) {
            textSize = a.getFloat(R.styleable.StartNotifyWidget_notifyWidgetTextSize, textSize);
        }
        a.recycle();
    }
}
