/*
 * Shows the result of a turntable spin in a panel that slides up from below the screen. It uses
 * one large cell for a single reward and a grid for several. setLotteryParams must come before
 * showResults, because the gift icon, the "again" button text and the cost text read the stored
 * values, and the "again" button passes them back through TurntableCallback. isShowing becomes
 * true when the slide-in starts and false when the slide-out ends or "again" is pressed. Only the
 * constructor that takes a BaseFragment inflates the child views.
 */
package com.h3d.qqx5.ui.view.voice_turntable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.swig.VoiceRoomLotteryType;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class VoiceRoomResultPanelView extends LinearLayout implements View.OnClickListener {
    private View rootView = null;
    private RelativeLayout panelMain = null;
    private GridView rewardGrid = null;
    private LinearLayout singleLayout = null;
    private RelativeLayout frameLayout = null;
    private ImageView iconView = null;
    private TextView countText = null;
    private TextView nameText = null;
    private View closeView = null;
    private Button backButton = null;
    private Button againButton = null;
    private ImageView giftIcon = null;
    private TextView huafeiText = null;
    private ImageView cornerMark;
    
    /**
     * True from the start of the slide-in until the panel is hidden; during a slide-out it is
     * still true until that animation ends.
     */
    private boolean isShowing = false; 
    private String logTag = "VoiceRoomResultPanelView";
    private Context context = null;
    private ArrayList<RewardItem> resultList = new ArrayList<RewardItem>();
    private ResultRewardAdapter resultAdapter = null;
    
    /**
     * The lottery type, spin count and cost are stored by setLotteryParams and passed back
     * unchanged when "again" is pressed.
     */
    private int lotteryType = 0;
    private int againCount = 0;
    private int costAmount = 0;
    private int spinCount = 0;
    private VoiceRoomTurntablePanelView.TurntableCallback turntableCallback = null;
    /**
     * Passed to AnimIdUtil when the single reward cell is bound.
     */
    private BaseFragment fragment = null;

    /**
     * This constructor and the next one do not call initViews, so the child view fields stay null.
     */
    public VoiceRoomResultPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public VoiceRoomResultPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * initViews does not read fragment, so setting it afterwards is enough for later showResults
     * calls.
     */
    public VoiceRoomResultPanelView(Context context, BaseFragment fragment) {
        super(context);
        initViews(context);
        this.fragment = fragment;
    }
    
    /**
     * Inflates the layout without a parent and attaches it, wires the close area and both buttons
     * to onClick, and starts hidden.
     */
    private void initViews(Context context){
        this.context = context;
        rootView = View.inflate(context, R.layout.voice_room_result_main_layout, null);
        panelMain = (RelativeLayout)rootView.findViewById(R.id.rl_panel_main);
        rewardGrid = (GridView)rootView.findViewById(R.id.gv_reward);
        singleLayout = (LinearLayout)rootView.findViewById(R.id.ln_single);
        frameLayout = (RelativeLayout)rootView.findViewById(R.id.rl_main_kuang);
        iconView = (ImageView)rootView.findViewById(R.id.iv_icon);
        countText = (TextView)rootView.findViewById(R.id.txt_count);
        nameText = (TextView)rootView.findViewById(R.id.txt_name);
        closeView = rootView.findViewById(R.id.v_close);
        backButton = (Button)rootView.findViewById(R.id.btn_back);
        againButton = (Button)rootView.findViewById(R.id.btn_again);
        giftIcon = (ImageView)rootView.findViewById(R.id.img_icon);
        huafeiText = (TextView)rootView.findViewById(R.id.txt_huafei);
        cornerMark = (ImageView)rootView.findViewById(R.id.iv_jiaobiao);
        
        addView(rootView);
        closeView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtil reports as too fast is only logged and ignored.
        if(ClickUtil.isFastClick()) {
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        }

        int id = v.getId();
        switch (id) {
        case R.id.btn_back:
            hideWithAnimation();
            break;
        // Hides the panel at once, without the slide animation, before asking the turntable for
        // another spin. When no callback is set, the tap does nothing and the panel stays visible.
        case R.id.btn_again:
            if(turntableCallback != null) {
                markHidden();
                turntableCallback.onLotteryPrepare(true, this.lotteryType, this.againCount, this.costAmount);
            }
            break;
        case R.id.v_close:
            hideWithAnimation();
        default:
            break;
        }
    }
    
    public void setLotteryParams(int lotteryType, int againCount, int costAmount, int spinCount){
        this.lotteryType = lotteryType;
        this.againCount = againCount;
        this.costAmount = costAmount;
        this.spinCount = spinCount;
    }
    
    /**
     * Copies the results into resultList and refreshes any existing adapter. One result fills the
     * single cell; any other count, including zero, shows the grid with a newly created adapter.
     */
    public void showResults(ArrayList<RewardItem> results){
        this.resultList.clear();
        this.resultList.addAll(results);
        refreshAdapter();
        
        if (resultList.size() == 1){
            singleLayout.setVisibility(VISIBLE);
            rewardGrid.setVisibility(GONE);
            
            AnimIdUtil.bindRewardItem(null, false, false, logTag, fragment, resultList.get(0), iconView, countText, null);
            bindResultName(resultList.get(0), nameText);
            
            // A highlighted reward gets the corner mark and the rare background; other rewards get
            // the normal background with the mark hidden.
            if (resultList.get(0).highlighted) {
                cornerMark.setVisibility(VISIBLE);
                Drawable bg = DrawableUtils.loadDrawable(logTag, R.drawable.bg_jiesuanxiyou);
                frameLayout.setBackgroundDrawable(bg);
            }
            else {
                cornerMark.setVisibility(GONE);
                Drawable bg = DrawableUtils.loadDrawable(logTag, R.drawable.bg_jiesuanputong);
                frameLayout.setBackgroundDrawable(bg);
            }
        }
        else{
            singleLayout.setVisibility(GONE);
            rewardGrid.setVisibility(VISIBLE);
            
            resultAdapter = new ResultRewardAdapter(context, rewardGrid, resultList);
            rewardGrid.setAdapter(resultAdapter);
        }
        
        // The Normal lottery type shows the gift_1000 icon, and every other type shows gift_1001.
        if (this.lotteryType == VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            Drawable bg = DrawableUtils.loadDrawable(logTag, R.drawable.gift_1000);
            giftIcon.setBackgroundDrawable(bg);
        }
        else{
            Drawable bg = DrawableUtils.loadDrawable(logTag, R.drawable.gift_1001);
            giftIcon.setBackgroundDrawable(bg);
        }
        
        // For example, an againCount of 10 gives "再转10次", and the cost is shown as a bare number.
        againButton.setText("再转" + againCount + "次");
        huafeiText.setText(costAmount + "");
        
    }
    
    /**
     * Uses the alternate name for special items. refresh is called only after the name has been
     * read, so the text shows the name from before the refresh.
     */
    private void bindResultName(RewardItem item, TextView nameText){
        String name = item.isSpecial() ? item.getAltName() : item.getName();
        item.refresh();
        nameText.setText(name);
    }
    
    private void refreshAdapter(){
        if (resultAdapter != null){
            resultAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Slides the panel from screenHeight plus its own height down to 0 over 360 ms at a constant
     * speed. For example, with a 1920 px screen and a 600 px panel it starts 2520 px down.
     * markShown at the start makes the panel visible, and the end notifies onCountdownTick.
     */
    public void showWithAnimation(){
        int panelHeight = panelMain.getHeight();
        int screenHeight = DensityUtil.screenHeight;
        // start fully below the screen and slide up into place
        int offHeight = screenHeight + panelHeight;
        
        ValueAnimator valueAnimator = ValueAnimator.ofInt(offHeight, 0);  
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());  
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {  
            @Override  
            public void onAnimationUpdate(ValueAnimator animation) {  
                // Each frame moves panelMain; when rootView is null the frame is only logged.
                if (rootView != null) {
                    panelMain.setTranslationY((Integer) animation.getAnimatedValue());
                }else {
                    LogUtils.error(logTag, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }  
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                markShown();
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                if (turntableCallback != null){
                    turntableCallback.onCountdownTick();
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                
            }
        });
        valueAnimator.start(); 
    }
    
    /**
     * The same 360 ms linear slide in reverse, from 0 to screenHeight plus panel height. The panel
     * only becomes GONE and isShowing only becomes false when the animation ends.
     */
    public void hideWithAnimation(){
        int panelHeight = panelMain.getHeight();
        int screenHeight = DensityUtil.screenHeight;
        int offHeight = screenHeight + panelHeight;
        
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, offHeight);  
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());  
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {  
            @Override  
            public void onAnimationUpdate(ValueAnimator animation) {  
                if (rootView != null) {
                    panelMain.setTranslationY((Integer) animation.getAnimatedValue());
                }else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");  
                }
            }  
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                markHidden();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                
            }
        });
        valueAnimator.start(); 
    }
    
    public boolean isShowing() {
        return isShowing;
    }
    
    /**
     * Can be called on its own to show the panel without animating it.
     */
    public void markShown(){
        isShowing = true;
        setVisibility(VISIBLE);
    }
    
    public void markHidden(){
        isShowing = false;
        setVisibility(GONE);
    }
    
    /**
     * Receives the "again" requests and the end-of-slide-in notification.
     */
    public void setTurntableCallback(VoiceRoomTurntablePanelView.TurntableCallback callback){
        turntableCallback = callback;
    }
}
