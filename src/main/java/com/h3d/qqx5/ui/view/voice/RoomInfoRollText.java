/*
 * Scrolls one line of room information across the screen from right to left, once, then hides
 * itself. startRoll cancels any running roll, sets the text with a capped width and starts a
 * linear translationX animation on the inner layout. When that animation ends or is cancelled
 * while it is still the current one, stopRoll moves the layout back to the right edge and sets the
 * view GONE. rollAnim marks the current roll for those callbacks.
 */
package com.h3d.qqx5.ui.view.voice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class RoomInfoRollText extends RelativeLayout
{
    private Context contextHolder;

    private String logTag = RoomInfoRollText.class.getSimpleName();

    private View rollView;

    private TextView contentText;

    private LinearLayout scrollLayout;

    /**
     * Scroll distance term; startRoll sets it to the capped maximum width, not the measured text
     * width, and stopRoll reuses it.
     */
    private int contentWidth = 0;

    private ObjectAnimator rollAnim;

    public RoomInfoRollText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public RoomInfoRollText(Context context)
    {
        super(context);
        initViews(context);
    }

    public RoomInfoRollText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context)
    {
        contextHolder = context;
        rollView = View.inflate(context, R.layout.roominfo_rolltest_layout,
                this);

        contentText = (TextView) rollView.findViewById(R.id.txt_content);
        scrollLayout = (LinearLayout) rollView.findViewById(R.id.ln_main);
    }

    public void startRoll(String text)
    {
        // Removes the two-character sequence of a backslash followed by n as it appears in the
        // string; real line breaks are left as they are.
        text = text.replace("\\n", "");
        cancelRoll();
        setVisibility(View.VISIBLE);

        // Caps the text at the width ViewMeasureUtils returns for 35 on this TextView; the same
        // cap becomes contentWidth, so short text still travels the full distance.
        final int maxTextMax = (int) ViewMeasureUtils.getMaxTextWidth(contentText, 35);
        contentText.setMaxWidth(maxTextMax);
        contentText.setText(text);

        final int initPosition = DensityUtil.screenWidth;
        contentWidth = maxTextMax;

        // Speed is 100dp per second over screenWidth + contentWidth + 80dp; with a 720px screen,
        // contentWidth 500 and 80dp = 160px at 100dp = 200px, that is 1380 / 200 * 1000 = 6900ms.
        long duration = (long) (((float) (initPosition + contentWidth + DensityUtil
                .dip2px(80.0F)) / (float) DensityUtil.dpToPx(100.0F)) * 1000);

        ObjectAnimator scrollAnim = ObjectAnimator.ofFloat(scrollLayout,
                "translationX", initPosition,
                -(contentWidth + DensityUtil.dpToPx(80.0F)));
        scrollAnim.setInterpolator(new LinearInterpolator());
        scrollAnim.setDuration(duration);
        scrollAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Both end and cancel of the current roll reset the position and hide the view.
                if (animation == rollAnim)
                {
                    stopRoll();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                if (animation == rollAnim)
                {
                    stopRoll();
                }
            }
        });
        // Stored before start so the listener's identity check matches this animation.
        rollAnim = scrollAnim;
        scrollAnim.start();
    }

    /**
     * Cancels the running roll. The field is cleared first, so its cancel callback does not act as
     * the current roll's.
     */
    private void cancelRoll()
    {
        if (rollAnim != null)
        {
            ObjectAnimator oldAnim = rollAnim;
            rollAnim = null;
            oldAnim.cancel();
        }
    }

    /**
     * Serves both as the end of a roll and as a public stop. A zero-duration animator jumps
     * scrollLayout to translationX = screenWidth, off the right edge, ready for the next roll, and
     * the view is hidden.
     */
    public void stopRoll()
    {
        cancelRoll();
        final int initPosition = DensityUtil.screenWidth;
        long duration = 0;

        ObjectAnimator scrollAnim = ObjectAnimator.ofFloat(scrollLayout,
                "translationX",
                -(contentWidth + DensityUtil.dpToPx(80.0F)), initPosition);
        scrollAnim.setInterpolator(new LinearInterpolator());
        scrollAnim.setDuration(duration);
        scrollAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }
        });
        scrollAnim.start();

        setVisibility(View.GONE);
    }

}
