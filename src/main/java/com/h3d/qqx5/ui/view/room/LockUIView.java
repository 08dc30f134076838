/*
 * Mask layer that starts hidden and is switched with show and hide. Only the one-argument
 * constructor inflates the mask layout; the other two leave the view empty.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.tmgp.MGCForAndroid.R;

public class LockUIView extends LinearLayout
{

    private Context context = null;
    private View lockView = null; // 底板层

    public LockUIView(Context context)
    {
        super(context);
        this.context = context;
        initView();
    }

    public LockUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LockUIView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private void initView()
    {
        // Inflated without a parent and then added, so this LinearLayout's default layout params
        // apply to it.
        lockView = View.inflate(context, R.layout.lock_ui_layout, null);
        setVisibility(View.GONE);
        lockView.findViewById(R.id.rl_mask);
        this.addView(lockView);
    }

    public void show()
    {
        setVisibility(View.VISIBLE);
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }
}
