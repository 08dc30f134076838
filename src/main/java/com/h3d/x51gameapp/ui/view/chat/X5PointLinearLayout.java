/*
 * Row of small dot views used as a page indicator. The dot count comes from the X5_PointView
 * attribute or from setCicelCount. buildDots clears the row and adds that many 5 dp square
 * children, each with a 10 dp right margin and a gray background. setSelectedIndex gives the
 * chosen child one background and every other dot another.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class X5PointLinearLayout extends LinearLayout {


    public int cicelCount;

    public X5PointLinearLayout(Context context) {
        super(context);
        this.initDots(context);
    }

    public X5PointLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.h3d.x51gameapp.R.styleable.X5_PointView);
        // Index 0 is the first attribute in the X5_PointView array; when it is missing, the count
        // is zero and no dots are built.
        this.cicelCount = typedArray.getInteger(0, 0);
        typedArray.recycle();
        this.initDots(context);
    }

    public void setSelectedIndex(int selectedIndex){
        // An index at or past the count changes nothing; a negative index passes this check and
        // leaves every dot with the unselected background.
        if(selectedIndex >= cicelCount){
            return;
        }
        for (int i = 0; i < cicelCount; i++) {
            LogUtils.log("PointLinearLayout","changeSelection__"+selectedIndex);
            int target =selectedIndex == i ? R.drawable.x5_btn_yeqian : R.drawable.x5_bg_yeqian;
            this.getChildAt(i).setBackgroundResource(target);
        }
    }

    public final void initDots(Context context) {
        buildDots(context);
    }

    public final void buildDots(Context context) {
        this.setGravity(Gravity.CENTER);
        // Removing the old children first keeps the child count equal to cicelCount, which
        // setSelectedIndex relies on when it indexes children.
        this.removeAllViews();
        for (int i=0; i<this.cicelCount; ++i)
        {
            int size = DensityUtil.dpToPx(5);

            TextView v = new TextView(context);
            LayoutParams layoutParams = new LayoutParams(size,size);
            layoutParams.rightMargin = size*2;
            v.setLayoutParams(layoutParams);
            v.setBackgroundResource(R.drawable.x5_cicel_gray);

            this.addView(v);
        }
    }

    /**
     * Changing the count rebuilds every dot, so any earlier selection is lost.
     */
    public void setCicelCount(int cicelCount){
        this.cicelCount =cicelCount;
        buildDots(this.getContext());
    }
}
