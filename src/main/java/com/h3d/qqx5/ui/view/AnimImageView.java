/*
 * Hosts an inflated layout whose icon ImageView receives a plain resource, a color-filtered
 * drawable or a frame sequence, placed either as the view's background or as its image content.
 * Every setter first makes the icon visible. The filtered and frame paths also clear both image
 * and background first, so a background left by one call cannot sit behind the image set by the
 * next. The boolean results only report whether the input was usable (non-null or non-zero) and
 * was applied.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.List;

public class AnimImageView extends RelativeLayout {

    private View maskView;
    private ImageView icon;
    private Context context;

    public AnimImageView(Context context) {
        super(context);
        initView(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binds the icon and mask children from the inflated layout; every other method dereferences
     * icon, so all three constructors call this first.
     */
    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(getContext(), R.layout.item_lottieimage_layout, this);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        maskView = view.findViewById(R.id.v_mask);
    }

    public void release() {
    }

    /**
     * 设置ImageView的缩放类型
     */
    public boolean setScaleType(ImageView.ScaleType scaleType) {
        // A null scale type leaves the current one in place and reports false.
        if (scaleType != null) {
            icon.setScaleType(scaleType);
            return true;
        }

        return false;
    }

    /**
     * 设置普通图片资源
     */
    public boolean setIconResource(int iconResId) {
        // Defaults to placing the resource as the background, so it fills the view bounds instead
        // of following the scale type.
        return setIconResource(iconResId, true);
    }

    /**
     * The icon is made visible even when iconResId is 0; in that case the previous image and
     * background stay as they were and false is returned.
     */
    public boolean setIconResource(int iconResId, boolean bIsBackground) {
        setIconVisible(true, false);
        if (iconResId != 0) {
            if (bIsBackground) {
                icon.setBackgroundResource(iconResId);
            } else {
                icon.setImageResource(iconResId);
            }
            return true;
        }

        return false;
    }

    /**
     * 显示或隐藏小图
     */
    public void setIconVisible(boolean bShow, boolean bIsBackground) {
        icon.setVisibility(bShow ? VISIBLE : GONE);
    }

    /**
     * 设置图片
     */
    public boolean setIconDrawable(Drawable drawable) {
        return setIconDrawable(drawable, true);
    }

    /**
     * Reuses the filter path with an identity matrix (scale 1, offset 0), so the drawable is still
     * mutated and gets a neutral filter.
     */
    public boolean setIconDrawable(Drawable drawable, boolean bIsBackground) {
        return setIconDrawableFiltered(drawable, false, 1.0f, false, 0, bIsBackground);
    }


    /**
     * 设置有滤镜的小图drawable
     */
    public boolean setIconDrawableFiltered(Drawable drawable, boolean doSaturation, float saturationUnit, boolean doAddExposure, int addExposureVal) {
        return setIconDrawableFiltered(drawable, doSaturation, saturationUnit, doAddExposure, addExposureVal, true);
    }

    public boolean setIconDrawableFiltered(Drawable drawable, boolean doSaturation, float saturationUnit, boolean doAddExposure, int addExposureVal, boolean bIsBackground) {
        clearIcon();
        setIconVisible(true, false);
        if (drawable != null) {
            // Mutating before setting a color filter keeps the filter from spreading to other
            // drawables that share this one's constant state.
            drawable.mutate();

            ColorMatrix cm = new ColorMatrix();
            // R, G and B are each multiplied by the same factor and shifted by the same offset,
            // while alpha passes through. For example, scale 0.5 and offset 20 turn a red value of
            // 200 into 0.5 × 200 + 20 = 120, with results clamped to 0–255.
            float scaleVal = doSaturation ? saturationUnit : 1.0f;
            float exposureVal = doAddExposure ? addExposureVal : 0;

            float[] matrix = new float[]{
                    scaleVal, 0, 0, 0, exposureVal,
                    0, scaleVal, 0, 0, exposureVal,
                    0, 0, scaleVal, 0, exposureVal,
                    0, 0, 0, 1, 0};
            cm.set(matrix);
            ColorFilter cf = new ColorMatrixColorFilter(cm);
            drawable.setColorFilter(cf);

            if (bIsBackground) {
                icon.setBackground(drawable);
            } else {
                icon.setImageDrawable(drawable);
            }

            return true;
        }

        return false;
    }

    /**
     * 播放帧动画，每帧150毫秒
     */
    public boolean playFrames(List<Integer> imgIds, String key, boolean bIsBackground, boolean forward) {
        // Old content is cleared before FrameAnimLoader starts drawing into icon at 150 ms per
        // frame, through playForward or playBackward depending on forward; key is passed straight
        // through.
        clearIcon();
        setIconVisible(true, false);

        if (imgIds != null) {
            if (forward) {
                FrameAnimLoader.getInstance().playForward(icon, imgIds, 150, false, key, bIsBackground);
            } else {
                FrameAnimLoader.getInstance().playBackward(icon, imgIds, 150, false, key, bIsBackground);
            }

            return true;
        }

        return false;
    }

    /**
     * 清除图像
     */
    public void clearIcon() {
        // Clears both slots because callers may have used either the image path or the background
        // path.
        icon.setImageDrawable(null);
        icon.setBackgroundDrawable(null);
    }

    public boolean playAnimation(String lottiePath, String key, boolean bKeepLastFrame, boolean bUseCoderesImageFolder) {
        return false;
    }

}
