/*
 * Draws one seat as a text label over two animation images, all inflated from a layout, with the
 * text, size and color taken from styled attributes. A background resource is copied to the label
 * and to both images, while the container itself keeps a transparent background. applyBackground
 * sets that resource and, when asked, starts one animator per image; stopAnimations cancels them
 * and hides the images again. Each animator is kept in a field, so a restart cancels the previous
 * one first.
 */
package com.h3d.qqx5.ui.view.pk_voice;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.h3d.qqx5.utils.AnimIdUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class VoiceYearGamePKSeatView extends FrameLayout {
    /**
     * The system display density, used only for the default text size; as a static final it is
     * read once, when the class is initialized.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    private final ImageView bigAnimImage;
    private final ImageView smallAnimImage;
    private final TextView contentText;


    private Animator bigAnimator;
    private Animator smallAnimator;

    public VoiceYearGamePKSeatView(Context context) {
        this(context, null, 0);
    }

    public VoiceYearGamePKSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceYearGamePKSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.frame_voice_year_pk_seat, this, true);
        bigAnimImage = (ImageView) findViewById(R.id.seat_anim_big);
        smallAnimImage = (ImageView) findViewById(R.id.seat_anim_small);
        contentText = (TextView) findViewById(R.id.seat_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceYearGamePKSeatView);
        // getString returns null when seatText is absent, and setText then shows an empty label.
        String text = typedArray.getString(R.styleable.VoiceYearGamePKSeatView_seatText);
        // The default size is 6.72 dp in pixels; at density 2.0 that is 13.44 px, and
        // COMPLEX_UNIT_PX keeps it from being scaled again.
        float textSizePx = typedArray.getDimension(R.styleable.VoiceYearGamePKSeatView_seatTextSize, DENSITY * 6.72F);
        int textColor = typedArray.getColor(R.styleable.VoiceYearGamePKSeatView_seatTextColor, Color.DKGRAY);
        contentText.setText(text);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        contentText.setTextColor(textColor);
        typedArray.recycle();
    }

    // The container stays transparent; the background is drawn by the child views.
    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Each child gets the resource itself, and both images are reset to GONE with alpha 0; the
        // animator fields are left as they are, and only stopAnimations cancels and clears them.
        super.setBackgroundResource(resid);
        contentText.setBackgroundResource(resid);
        bigAnimImage.setBackgroundResource(resid);
        smallAnimImage.setBackgroundResource(resid);

        bigAnimImage.setVisibility(GONE);
        bigAnimImage.setAlpha(0.0F);
        smallAnimImage.setVisibility(GONE);
        smallAnimImage.setAlpha(0.0F);
    }

    /**
     * This int overload is the same as applyBackground with running false, so no animation starts.
     */
    public void setBackgroundDrawable(int resid) {
        applyBackground(resid, false);
    }

    public void applyBackground(int resid, boolean running) {
        // setBackgroundResource hides the images first, and startAnimations then makes them
        // visible again when running is true; reversing the order would hide animations that had
        // just started.
        setBackgroundResource(resid);
        if (running) {
            startAnimations();
        }
    }

    public void startAnimations() {
        bigAnimator = startAnimator(bigAnimator, bigAnimImage);
        smallAnimator = startAnimator(smallAnimator, smallAnimImage);
    }

    public void stopAnimations() {
        stopAnimator(bigAnimator, bigAnimImage);
        stopAnimator(smallAnimator, smallAnimImage);
        bigAnimator = null;
        smallAnimator = null;
    }

    /**
     * Cancels any previous animator for the image before building a new one, so two animators
     * never drive one view; a null image returns null, which clears the stored field. The image
     * starts out visible with alpha 0.
     */
    private Animator startAnimator(@Nullable Animator oldAnimator, @Nullable View image) {
        if (image == null) return null;
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }
        image.setVisibility(VISIBLE);
        image.setAlpha(0.0F);
        Animator newAnimator = AnimIdUtil.createAnimator(image);
        newAnimator.start();
        return newAnimator;
    }

    private void stopAnimator(@Nullable Animator animator, @Nullable View image) {
        // With no animator there is nothing to cancel, and the image is left as it is.
        if (image == null || animator == null) {
            return;
        }
        // Only a started animator is cancelled, but the image is hidden in either case.
        if (animator.isStarted()) {
            animator.cancel();
        }
        image.setAlpha(0.0F);
        image.setVisibility(GONE);
    }
}
