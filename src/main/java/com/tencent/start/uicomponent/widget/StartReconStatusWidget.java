/*
 * Shows reconnection progress in two panels, an animated reconnecting image and a reconnected
 * message, and keeps the widget hidden otherwise. setStatus dispatches to showReconnecting,
 * showReconnected or hide. showReconnected posts hideReconnected on this view so the success
 * message clears itself. showReconnecting removes that pending post, so an old timer cannot hide a
 * new reconnect attempt.
 */
package com.tencent.start.uicomponent.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.uicomponent.R;

public class StartReconStatusWidget extends FrameLayout {

    /**
     * Values accepted by setStatus; its switch ignores any other value.
     */
    public static final int STATUS_HIDE = 0; // 隐藏
    public static final int STATUS_RECONNECTING = 1; // 重连接中
    public static final int STATUS_RECONNECTED = 2; // 重连接成功

    public View reconnectingContainer = null; // 重连中容器
    public View reconnectedContainer = null; // 重连成功容器
    public ImageView reconnectingImage = null; // 重连动画图片

    /**
     * Hides the whole widget; posted 2000 ms after the reconnected message is shown.
     */
    private final Runnable hideReconnected = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
            reconnectingContainer.setVisibility(View.GONE);
            reconnectedContainer.setVisibility(View.GONE);
        }
    };

    public StartReconStatusWidget(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * 隐藏全部的控件.
     */
    public void hide() {
        // Hides at once but does not cancel a pending hideReconnected post.
        reconnectingContainer.setVisibility(View.GONE);
        reconnectedContainer.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * 设置重连接状态.
     *
     * @param status 状态值{@link #STATUS_RECONNECTING}或{@link #STATUS_RECONNECTED}或{@link #STATUS_HIDE}
     */
    public void setStatus(int status) {
        switch (status) {
            case STATUS_RECONNECTING:
                showReconnecting();
                break;
            case STATUS_RECONNECTED:
                showReconnected();
                break;
            case STATUS_HIDE:
                hide();
                break;
        }
    }

    /**
     * 显示重连成功.
     */
    public void showReconnected() {
        // Each call posts one more hideReconnected without removing earlier ones, so the first
        // pending post decides when the widget hides.
        setVisibility(View.VISIBLE);
        reconnectingContainer.setVisibility(View.GONE);
        reconnectedContainer.setVisibility(View.VISIBLE);

        // After 2000 ms the whole widget is hidden, unless showReconnecting comes first.
        postDelayed(hideReconnected, 2000);
    }

    /**
     * 显示重连中.
     */
    public void showReconnecting() {
        // removeCallbacks drops every pending post of hideReconnected, so the reconnecting panel
        // stays up until the next status change.
        removeCallbacks(hideReconnected);
        setVisibility(View.VISIBLE);
        reconnectingContainer.setVisibility(View.VISIBLE);
        reconnectedContainer.setVisibility(View.GONE);
        // The cast expects the image's drawable to be an AnimationDrawable. A missing drawable
        // gives null, which the check below skips.
        AnimationDrawable reconnectAnim = (AnimationDrawable) reconnectingImage.getDrawable();
        if (reconnectAnim != null) {
            reconnectAnim.start();
        }
    }

    public StartReconStatusWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartReconStatusWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflated into this FrameLayout. The three views are looked up once here, and every show
        // and hide method uses them without null checks.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_start_recon_status_widget, this);
        reconnectingContainer = root.findViewById(R.id.reconnecting_container);
        reconnectedContainer = root.findViewById(R.id.reconnected_container);
        reconnectingImage = root.findViewById(R.id.img_reconnecting);
    }
}
