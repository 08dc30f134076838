/*
 * Shows a report panel with six reason options, a commit button and an optional grey backdrop, and
 * moves it in and out vertically. init inflates the layout, sends clicks from every option, the
 * commit button and both backgrounds to onClick, and starts with the sixth option checked. Tapping
 * an option toggles it and unchecks the others. Commit needs a checked option; it then reports
 * through the callback given to setVoiceRoom or through VideoRoomModel, shows a toast and slides
 * out. slideIn and slideOut also set the model's report-showing flag, and tapping outside the
 * content slides the panel out.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

public class ReportView extends RelativeLayout implements View.OnClickListener {

    /**
     * Also the key for the option background drawables loaded in init.
     */
    private String TAG = "ReportView";
    private View rootView;
    private View greyBgView;//灰色面板
    private RelativeLayout reportContainer;//布局容器
    private RelativeLayout contentLayout;//条目和提交按钮的布局，这里作为动画效果的重点
    private LinearLayout firstRow;//第一行
    private LinearLayout secondRow;//第二行
    private LinearLayout thirdRow;//第三行

   private TextView commitButton;//提交按钮
    private TextView option1Text;//条目1
    private TextView option2Text;//条目2
    private TextView option3Text;//条目3
    private  TextView option4Text;//条目4
   private  TextView option5Text;//条目5
   private   TextView option6Text;//条目6
   private   View extraView;
   /**
    * Parallel arrays indexed 0 to 5 in layout order; clearOtherOptions leaves at most one entry of
    * optionChecked true.
    */
   private   TextView[] optionViews;//条目的数组集合
   private   boolean[] optionChecked;//记录了每个条目的选中状态

   /**
    * Index sent on commit; it starts at 5 to match the preselected sixth option and is updated on
    * every option tap.
    */
   private   int selectedOption = 5;//当前选中了哪条目
   /**
    * Filled by hasSelectedOption with the text of the checked option.
    */
   private   String selectedReason = "";//记录了选中条目的内容

   private ReportCallback reportCallback = null;
   /**
    * Set by setVoiceRoom; while true, commit goes to reportCallback instead of the model.
    */
   private boolean hasCallback = false;
   /**
    * Time of the last started slide-out; slideOut starts no animation within 500 ms of it.
    */
   private long lastClickTime = 0;
   private boolean reportEnabled;
   private Context context;
   /**
    * Set only by the five-argument constructor. False gives the content a white background and
    * makes the slide distance use the screen width.
    */
   private boolean isLandscape;//是横屏还是竖屏？
   private boolean showGreyBg;//是否显示举报的灰色背景
   private boolean alwaysShowBg; //是否一直显示灰色背景
   /**
    * Compared with the room's pstid on commit when verifyPstId is set.
    */
   private long pstId;
   private boolean verifyPstId;

    
    public ReportView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ReportView(Context context, AttributeSet paramAttributeSet, int paramInt) {
        super(context, paramAttributeSet, paramInt);
        init();
    }
    
    public ReportView(Context context, boolean alwaysShowBg) {
        super(context);
        this.context = context;
        this.alwaysShowBg = alwaysShowBg;
        init();
    }

    /**
     * Fields are assigned before init because init reads isLandscape and showGreyBg.
     */
    public ReportView(Context context, boolean isLandscape, boolean showGreyBg, long pstId, boolean verifyPstId) {
        super(context);
        this.context = context;
        this.isLandscape = isLandscape;
        this.showGreyBg = showGreyBg;
        this.pstId = pstId;
        this.verifyPstId = verifyPstId;
        init();
    }

    private void init() {
        //将定义好的布局文件转化成view视图加到本view视图中
        rootView = View.inflate(getContext(), R.layout.report_view, null);
        addView(rootView);
        reportContainer = (RelativeLayout) rootView.findViewById(R.id.rl_report_container);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        LogUtils.debug(TAG, "是横屏还是竖屏？" + isLandscape);
        if (!isLandscape) {
        	// Portrait mode paints the content area opaque white.
        	contentLayout.setBackgroundColor(0xFFFFFFFF);
        }

        //以下是获取6个条目的父容器
        firstRow = (LinearLayout) rootView.findViewById(R.id.ly_first_textview);
        secondRow = (LinearLayout) rootView.findViewById(R.id.ly_second_textview);
        thirdRow = (LinearLayout) rootView.findViewById(R.id.ly_third_textview);
        greyBgView = (View) rootView.findViewById(R.id.report_view_container);

        commitButton = (TextView) rootView.findViewById(R.id.tv_commit);
        option1Text = (TextView) rootView.findViewById(R.id.tv_01);
        option2Text = (TextView) rootView.findViewById(R.id.tv_02);
        option3Text = (TextView) rootView.findViewById(R.id.tv_03);
        option4Text = (TextView) rootView.findViewById(R.id.tv_04);
        option5Text = (TextView) rootView.findViewById(R.id.tv_05);
        option6Text = (TextView) rootView.findViewById(R.id.tv_06);
        // Room model used for the report itself and for the report-showing flag.
        reportModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
        //6个条目的集合
        optionViews = new TextView[]{option1Text, option2Text, option3Text, option4Text, option5Text, option6Text};
        optionChecked = new boolean[]{false, false, false, false, false, true};//默认第6个被选中了
        
        //为6个条目都添加监听
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        option5Text.setOnClickListener(this);
        option6Text.setOnClickListener(this);
        commitButton.setOnClickListener(this);//提交按钮的点击监听
        reportContainer.setOnClickListener(this);//布局容器的点击监听
        greyBgView.setOnClickListener(this);//总布局的点击监听
        // setOnClickListener makes the view clickable even with a null listener, so taps inside
        // the content are consumed here and are not passed on to the parent containers.
        contentLayout.setOnClickListener(null);//但是contentlayout显然是不需要监听的
        
        // The backdrop shows when either the constructor flag or alwaysShowBg asks for it.
        if (showGreyBg || alwaysShowBg) {
        	greyBgView.setVisibility(View.VISIBLE);
        } else {
        	greyBgView.setVisibility(View.GONE);
		}
        
        //遍历每个条目，为它们设置新的背景
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setBackgroundDrawable(
                    DrawableUtils.loadStateDrawable(TAG, R.drawable.report_default, R.drawable.report_click));
        }

        clearOtherOptions(5);//最后一个条目别置为选中状态
        refreshOptionStyles();//刷新条目的选中颜色状态
    }
    
    /** 设置内容区域的大小, 并让背景铺满屏幕 */
    public void adjustLayout() {
        // Fixes the content at 341 × 271 dp, centred, and stretches the backdrop and the container
        // to the full screen. Their existing layout params are cast, so both must sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams contentLayoutParam = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(341), DensityUtil.dpToPx(271));
        contentLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.setLayoutParams(contentLayoutParam);
        
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) greyBgView.getLayoutParams();
        params.width = DensityUtil.screenWidth;
        params.height = DensityUtil.screenHeight;
        greyBgView.setLayoutParams(params);
        
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) reportContainer.getLayoutParams();
        params1.width = DensityUtil.screenWidth;
        params1.height = DensityUtil.screenHeight;
        reportContainer.setLayoutParams(params1);
	}

  
    /** 检查条目是否选中了 */
    private boolean hasSelectedOption() {
        // Returns true for the first checked option and records its text in selectedReason;
        // returns false when none is checked.
        for (int i = 0; i < optionChecked.length; i++) {
            if (optionChecked[i]) {
                String str = optionViews[i].getText().toString();
                selectedReason = str;
                return true;
            }
        }
        return false;
    }

    private VideoRoomModel reportModel;
    
    /**
     * Stores the callback. hasCallback becomes true even for null, and commit then shows the
     * failure toast.
     */
    public void setVoiceRoom(ReportCallback callback) {
        reportCallback = callback;
        hasCallback = true;
    }

    @Override
    public void onClick(View v) {
    	// Taps for which ClickUtil.isFastClick returns true are ignored for every view.
    	if (ClickUtil.isFastClick()) {
    		LogUtils.debug(TAG, " isFastDoubleClick ");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_commit://点击了提交按钮, 提交举报并提示结果
            	// With nothing checked, the panel stays open so the user can pick.
            	if (!hasSelectedOption()) {
            		SystemNotification.showToastMessage(getContext(), "请选择举报类型");
            		return;
            	} else {
            		LogUtils.debug(TAG, "reportView: getPstid: " + reportModel.getRoomInfo().getPstid() + " mPstid: " + pstId);
            		// Callback path when a callback was set. Otherwise the model reports only when
            		// verifyPstId is set and the room's pstid equals pstId; any other case shows
            		// the success toast without calling report.
            		if (hasCallback) {
            			if (reportCallback != null) {
            				SystemNotification.showToastMessage(getContext(), "举报成功");
            				reportCallback.onReport(selectedOption, getOptionText(selectedOption));
            			}else {
            				SystemNotification.showToastMessage(getContext(), "举报失败");
            			}
            		} else {
                		if(verifyPstId && reportModel.getRoomInfo().getPstid() == pstId){
	                    	if (reportModel.report(selectedOption, getOptionText(selectedOption))) {
	                        	SystemNotification.showToastMessage(getContext(), "举报成功");
	                        } else {
	                        	SystemNotification.showToastMessage(getContext(), "举报失败");
	                        }
                    	} else {
                    		SystemNotification.showToastMessage(getContext(), "举报成功");
                		}
            		}
                }
            	// Reached after every commit that had a checked option, whatever the result.
            	slideOut();
                break;
            // Each option case records its index, toggles it, unchecks the rest and restyles.
            // Example: with the sixth checked, tapping the second leaves only the second checked;
            // tapping it again leaves none, so commit asks for a choice.
            case R.id.tv_01:
            	selectedOption = 0;
            	optionChecked[0] = !optionChecked[0];
                clearOtherOptions(0);//点击了其中一个条目后，需要重置其他条目的选中状态
                refreshOptionStyles();//并在点击后刷新条目状态的样式颜色
                break;
            case R.id.tv_02:
            	selectedOption = 1;
            	optionChecked[1] = !optionChecked[1];
                clearOtherOptions(1);
                refreshOptionStyles();
                break;
            case R.id.tv_03:
            	selectedOption = 2;
            	optionChecked[2] = !optionChecked[2];
                clearOtherOptions(2);
                refreshOptionStyles();
                break;
            case R.id.tv_04:
            	selectedOption = 3;
            	optionChecked[3] = !optionChecked[3];
                clearOtherOptions(3);
                refreshOptionStyles();
                break;
            case R.id.tv_05:
            	selectedOption = 4;
            	optionChecked[4] = !optionChecked[4];
                clearOtherOptions(4);
                refreshOptionStyles();
                break;
            case R.id.tv_06:
            	selectedOption = 5;
            	optionChecked[5] = !optionChecked[5];
                clearOtherOptions(5);
                refreshOptionStyles();
                break;
            // Taps on the container or the backdrop dismiss the panel.
            case R.id.rl_report_container:
            case R.id.report_view_container:
            	slideOut();
            	break;
            default:
                break;
        }
    }


	public View getReportViewGreyBg() {
		return greyBgView;
	}

    /**
     * Trimmed text of the option at the index, sent with the report.
     */
    private String getOptionText(int position) {
        return optionViews[position].getText().toString().trim();
    }

    /**
     * 刷新条目的选中颜色状态
     */
    private void refreshOptionStyles() {
        // Checked options get the selected text colours and the clicked selector; all others get
        // the plain ones.
        int j = this.optionViews.length;
        int k = 0;
        while (true) {
            if (k >= j) {
                return;
            }
            if (optionChecked[k]) {
            	optionViews[k].setTextColor(getResources().getColorStateList(R.color.report_text_color_selected));
            	optionViews[k].setBackgroundDrawable(getResources().getDrawable(R.drawable.report_clicked_selector));
            	
            } else {
            	optionViews[k].setTextColor(getResources().getColorStateList(R.color.report_text_color));
            	optionViews[k].setBackgroundDrawable(getResources().getDrawable(R.drawable.report_unclicked_selector));
                
            }
            k++;
        }
    }

    /**
     * Unchecks every option except idx, whose toggled value is kept.
     */
    private void clearOtherOptions(int idx) {
        int i = 0;
        while (true) {
            if (i >= optionChecked.length) {
                return;
            }
            if (i != idx) {
                optionChecked[i] = false;
            }
            i++;
        }
    }
    
    /*
     * 向下滑动消失
     */
    public void slideOut() {
    	// Clears the model's showing flag first, then moves the content down by its height plus
    	// the display dimension. Example: with isLandscape false, a height of 600 and a screen
    	// width of 1080 go from 0 to 1680 px in 360 ms.
    	reportModel.setReportViewShowing(false);
		int displayHeight = isLandscape ? DensityUtil.screenHeight : DensityUtil.screenWidth;
		float y = contentLayout.getHeight() + displayHeight;
		ObjectAnimator plyAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0.0F, y);
		plyAnimator.setDuration(360L);
		if (System.currentTimeMillis() - lastClickTime > 500) {
			lastClickTime = System.currentTimeMillis();
			plyAnimator.start();
		}
		plyAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator paramAnonymousAnimator) {
			}
			public void onAnimationRepeat(Animator paramAnonymousAnimator) {
			}
			public void onAnimationEnd(Animator paramAnonymousAnimator) {
				// Posted to the handler so the container is emptied and hidden after the animation
				// callback returns.
				HandlerUtil.getInstance().post(new Runnable() {
					public void run() {
						LogUtils.debug(TAG, "onAnimationEnd: !!!!");
						reportContainer.removeAllViews();
						reportContainer.setVisibility(View.GONE);
					}
				});
			}
			public void onAnimationCancel(Animator paramAnonymousAnimator) {
			}
		});
	}
    
    /*
     * 从底部向上滑入
     */
    public void slideIn() {
    	// Sets the showing flag and moves the content up from the display dimension plus its
    	// height to its own height. With 1080 and 600 that is 1680 down to 600 px, not to 0.
    	reportModel.setReportViewShowing(true);
		int displayHeight = isLandscape ? DensityUtil.screenHeight : DensityUtil.screenWidth;
		ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", new float[] { displayHeight + contentLayout.getHeight(), contentLayout.getHeight() });
		localObjectAnimator.setDuration(360L);
		localObjectAnimator.start();
	}
    

    /**
     * 举报的回调
     */
    public static abstract interface ReportCallback {
        /**
         * Receives the option index, 0 to 5, and that option's trimmed text.
         */
        public abstract void onReport(int reason, String content);
    }
}
