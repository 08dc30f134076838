/*
 * ImageView that turns touches into two callbacks through a GestureDetector: a double tap goes to
 * the OnDoubleClickListener, and a single tap up goes to the IX5BottomOnClickListener.
 * onTouchEvent feeds each event to the detector and then to the normal ImageView handling, so
 * ordinary click listeners keep working alongside these callbacks.
 */
package com.h3d.x51app.framework.ui.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * X5ImageView 通用图片控件,支持双击与点击事件处理
 */
public class X5ImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Left null by the one- and three-argument constructors, so views built through them never
     * fire either callback.
     */
    private GestureDetector mGesture;

    public X5ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        event.getAction();
        return super.dispatchTouchEvent(event);
    }

    public X5ImageView(Context context) {
        super(context);
    }

    public X5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (onDoubleClickListener != null) {
                            onDoubleClickListener.onDoubleClick(X5ImageView.this);
                        }
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // GestureDetector calls onSingleTapUp on the lift of any tap, so the first
                        // tap of a double tap also reaches this listener before onDoubleTap fires.
                        if (listener != null) {
                            listener.onBottomImageClick();
                        }

                        return super.onSingleTapUp(e);
                    }



                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // only the (Context, AttributeSet) constructor creates the detector
        if (mGesture != null) {
            mGesture.onTouchEvent(event);
        }
        // The detector's return value is ignored, so the ImageView's own click and long-click
        // processing always runs.
        return super.onTouchEvent(event);
    }

    private IX5BottomOnClickListener listener;

    public void setBottomClickListener(
            IX5BottomOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both listeners are optional; while one is null its gesture is still detected, but nothing is
     * notified.
     */
    private OnDoubleClickListener onDoubleClickListener;

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public interface OnDoubleClickListener {
        public void onDoubleClick(View view);
    }
}
