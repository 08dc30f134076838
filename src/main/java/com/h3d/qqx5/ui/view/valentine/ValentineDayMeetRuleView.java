/*
 * Overlay that shows a block of rule text over a mask and hides itself when the user taps the
 * close icon, its surrounding layout or the mask. It starts hidden, and showRule fills in the text
 * and makes it visible.
 */
package com.h3d.qqx5.ui.view.valentine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class ValentineDayMeetRuleView extends RelativeLayout implements View.OnClickListener {
    private String TAG = "ValentineDayMeetRuleView";
    private Context context = null;

    private View rootView = null;
    private LinearLayout closeLayout = null;
    private ImageView closeButton = null;
    private View maskView = null;
    private TextView ruleText = null;

    public ValentineDayMeetRuleView(Context context) {
        super(context);
        initView(context);
    }

    public ValentineDayMeetRuleView(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public ValentineDayMeetRuleView(Context context, AttributeSet set, int defStrArt) {
        super(context, set, defStrArt);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.valentine_rule_layout, this);
        closeButton = (ImageView)rootView.findViewById(R.id.iv_close);
        ruleText = (TextView)rootView.findViewById(R.id.txt_rule);
        maskView = rootView.findViewById(R.id.v_mask);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.ln_close);
        closeLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        maskView.setOnClickListener(this);

        // Starts hidden until showRule is called.
        hide();
    }

    /**
     * A null rule keeps whatever text the view showed last, so the overlay can be reopened without
     * passing the text again.
     */
    public void showRule(String rule) {
        if (rule != null)
            ruleText.setText(rule);
        setVisibility(VISIBLE);
    }
    
    public void hide(){
    	setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        //抖动检测
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(TAG, " isFastDoubleClick ");
            return;
        }

        int id = v.getId();
        // All three close targets, the mask, the icon and its layout, do the same thing: hide the
        // overlay.
        if (id == R.id.v_mask) {
            hide();
        }
        else if (id == R.id.iv_close){
            hide();
        }
        else if (id == R.id.ln_close){
            hide();
        }
    }
}
