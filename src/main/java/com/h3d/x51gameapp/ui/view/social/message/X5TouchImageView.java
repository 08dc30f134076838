package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image view of a picture page (chat picture, photo preview): shows one picture, zooms it
 * between 1x and 4x with two fingers around the pinch point, and takes the page's taps while not
 * zoomed. resetZoom brings it back to 1x, as when the page turns to another picture.
 */
public class X5TouchImageView extends ImageView {
    public static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public X5TouchImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return scaleDetector.isInProgress() || zoom > 1f || super.onTouchEvent(event);
    }

    public void resetZoom() {
        zoom = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }
}
