/*
 * Shows a ring of block children and highlights or fires one of them from an angle, driven by the
 * roulette button. Children are sorted as they are added: the first block of type 1 becomes the
 * cancel block, and every other block joins an ordered list whose order fixes the index that
 * angles map to. Select calls make the roulette visible and tell a block when it gains or loses
 * selection; release calls fire the chosen block and hide the roulette again. Both kinds of call
 * need the cancel block and at least one other block to be present.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;

import java.util.ArrayList;

public class StartRouletteElement extends ConstraintLayout {
    private StartRouletteBlockElement cancelBlock;
    private final ArrayList<StartRouletteBlockElement> rouletteBlock = new ArrayList<>();
    private boolean rouletteBlockStartFromCenter = false;
    private boolean rouletteBlockCounterclockwise = false;
    /**
     * Index of the one block kept disabled; -1 leaves all blocks enabled, and a new value takes
     * effect on the next select or release.
     */
    private int disabledIndex = -1;
    /**
     * Block last told it is selected, so moving within one block does not repeat the selection
     * callbacks.
     */
    private StartRouletteBlockElement lastSelectBlock;

    public StartRouletteElement(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartRouletteElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartRouletteElement(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Splits the circle into equal sectors, one per block. With startFromCenter the angle shifts
     * by half a sector so that block 0 is centred on 0 degrees, and counterclockwise reverses the
     * index. With 4 blocks, angle 350 clockwise from centre becomes 395, wraps to 35 and gives
     * index 0; angle 10 counterclockwise from centre becomes -35, wraps to 325 and gives index 3,
     * reversed to 0.
     */
    private int getIndexByTheta(double theta) {
        double circleAngle = theta2CircleAngle(theta);
        if (rouletteBlockStartFromCenter) {
            double halfBlockAngle = 180.0/rouletteBlock.size();
            if (rouletteBlockCounterclockwise) {
                circleAngle -= halfBlockAngle;
            } else {
                circleAngle += halfBlockAngle;
            }
        }
        // For a theta between -π and π the angle starts in 0 to 360 and shifts by at most 180, so
        // one wrap each way is enough and the index stays below the block count.
        if (circleAngle >= 360) {
            circleAngle -= 360;
        }
        if (circleAngle < 0) {
            circleAngle += 360;
        }
        int index = (int) (circleAngle/(360.0/rouletteBlock.size()));
        if (rouletteBlockCounterclockwise) {
            index = rouletteBlock.size() - 1 - index;
        }
        return index;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        @SuppressLint("Recycle")
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartRouletteElement, defStyle, 0);
        if (a.hasValue(R.styleable.StartRouletteElement_rouletteBlockStartFromCenter)) {
            rouletteBlockStartFromCenter = a.getBoolean(R.styleable.StartRouletteElement_rouletteBlockStartFromCenter, rouletteBlockStartFromCenter);
        }
        if (a.hasValue(R.styleable.StartRouletteElement_rouletteBlockCounterclockwise)) {
            rouletteBlockCounterclockwise = a.getBoolean(R.styleable.StartRouletteElement_rouletteBlockCounterclockwise, rouletteBlockCounterclockwise);
        }
        a.recycle();
    }

    /**
     * Converts radians to degrees and adds 90, then lifts a negative result by 360: -π/2 gives 0,
     * 0 gives 90, π gives 270, and -π gives -90, then 270.
     */
    private double theta2CircleAngle(double theta)
    {
        double circleAngle = theta * 180 / Math.PI + 90;
        if (circleAngle < 0) {
            circleAngle += 360;
        }
        return circleAngle;
    }

    /**
     * Clears every block's selection and reapplies the enabled state from disabledIndex, so each
     * select or release starts from a known state.
     */
    private void unSelectAll() {
        cancelBlock.setSelected(false);
        for (int i = 0; i < rouletteBlock.size(); i++) {
            StartRouletteBlockElement blockElement = rouletteBlock.get(i);
            blockElement.setEnabled(i != disabledIndex);
            blockElement.setSelected(false);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof StartRouletteBlockElement) {
            StartRouletteBlockElement blockElement = (StartRouletteBlockElement)child;
            // block type 1 is the cancel block
            if (blockElement.getRouletteBlockType() == 1) {
                // Only the first type-1 block becomes the cancel block; later ones are logged and
                // left out of the ring.
                if (cancelBlock == null) {
                    cancelBlock = blockElement;
                } else {
                    StartLog.w("StartRouletteElement", "Found more than one ROULETTE_CANCEL_BLOCK");
                }
            } else {
                rouletteBlock.add(blockElement);
            }
            StartLog.d("StartRouletteElement", "onViewAdded " + child);
        }
    }

    /**
     * Fires the cancel block: it is told it lost selection, then released, and the roulette hides.
     */
    public void releaseCancelBlock() {
        unSelectAll();
        cancelBlock.setSelected(false);
        cancelBlock.selectRouletteBlock(false);
        cancelBlock.releaseRouletteBlock();
        lastSelectBlock = null;
        setVisibility(View.GONE);
    }

    /**
     * Picks the block to fire from the release angle, not from lastSelectBlock.
     */
    public void releaseRouletteBlock(double theta) {
        unSelectAll();
        int index = getIndexByTheta(theta);
        StartRouletteBlockElement element = rouletteBlock.get(index);
        element.setSelected(false);
        element.selectRouletteBlock(false);
        element.releaseRouletteBlock();
        lastSelectBlock = null;
        setVisibility(View.GONE);
    }

    /**
     * Shows the roulette and marks the cancel block selected on every call, but sends
     * selectRouletteBlock(true) to it, and false to the previous block, only when the selection
     * changes.
     */
    public void selectCancelBlock() {
        setVisibility(View.VISIBLE);
        unSelectAll();
        cancelBlock.setSelected(true);
        if (lastSelectBlock != cancelBlock) {
            if (lastSelectBlock != null) {
                lastSelectBlock.selectRouletteBlock(false);
            }
            cancelBlock.selectRouletteBlock(true);
            lastSelectBlock = cancelBlock;
        }
    }

    /**
     * Same pattern as selectCancelBlock, with the block taken from theta.
     */
    public void selectRouletteBlock(double theta) {
        setVisibility(View.VISIBLE);
        unSelectAll();
        int index = getIndexByTheta(theta);
        StartRouletteBlockElement element = rouletteBlock.get(index);
        element.setSelected(true);
        if (lastSelectBlock != element) {
            if (lastSelectBlock != null) {
                lastSelectBlock.selectRouletteBlock(false);
            }
            element.selectRouletteBlock(true);
            lastSelectBlock = element;
        }
    }

    public void setDisabledIndex(int index) {
        disabledIndex = index;
    }

}
