/*
 * Draws a centered row of small dot views and highlights one of them. The dot count comes from the
 * PointView_pointColumn attribute or from setCicelCount, and each change rebuilds every dot
 * through buildPoints; selectPoint then recolors the existing children by index, so it only
 * affects dots already built.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class PointLinearLayout extends LinearLayout
{
	/**
	 * Number of dots to build; the attribute default of 0 gives an empty row.
	 */
	private int pointCount;  
  
    public PointLinearLayout(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        TypedArray t = context.obtainStyledAttributes(attrs,
        		R.styleable.PointView);
        pointCount = t.getInteger(R.styleable.PointView_pointColumn, 0);
        t.recycle();
        setup(context);  
    }  
    
    public PointLinearLayout(Context context) {  
        super(context);  
        setup(context);
    }
  
    private void setup(Context context) 
    {  
    	buildPoints(context);
    }
  
    /**
     * Replaces all current dots with count new gray ones, so any earlier selection is lost.
     */
    public void setCicelCount(int count) 
    {  
    	pointCount = count;  
        buildPoints(getContext());
    }
    
    public void selectPoint(int select)
    {
    	// An index at or past pointCount is ignored; a negative index matches no i, so every dot
    	// turns gray.
    	if(select < pointCount)
    	{
    		for(int i=0; i<pointCount; ++i)
    		{
    			LogUtils.debug("PointLinearLayout", "changeSelection__"+select);
				int res = R.drawable.cicel_gray;
    			if(select == i)
    				res = R.drawable.cicel_purple;
   				getChildAt(i).setBackgroundResource(res);
    		}
    	}
    }
    
    private void buildPoints(Context context) 
    {  
    	setGravity(Gravity.CENTER);
    	removeAllViews();
        for (int i = 0; i < pointCount; i++) 
        {  
        	// Each dot is a square of dpToPx(5) with a right margin twice that size, e.g. a size
        	// of 15 gives a gap of 30.
        	int size = DensityUtil.dpToPx(5);
            LayoutParams paramsCircle = new LayoutParams(size, size);
            paramsCircle.rightMargin = 2*size;
            TextView point = new TextView(context);
            point.setLayoutParams(paramsCircle);
            point.setBackgroundResource(R.drawable.cicel_gray);
            
            addView(point);  
        }  
    }
}
