package com.h3d.x51gameapp.ui.view.vaegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** Grid of the game list (gv_game in the settings item layout and the game grid page). */
public class X5VaeGridView extends GridView {

    public X5VaeGridView(Context context) {
        super(context);
    }

    public X5VaeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
