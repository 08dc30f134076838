/*
 * Renders an anchor-guard progress row in one of two modes: an upgrade bar running from the
 * current guard icon to the next, or a keep panel showing how much more is needed to hold a grade.
 * updateGuardProgress is the only public method that fills in data. It reads level configs and the
 * next-grade chain from the VideoModel service, picks a mode by comparing exp with an upgrade
 * threshold, and then calls showUpLevel or showKeepLevel. The two layout setters only replace
 * layout params and work at any time after construction, because the constructor has already bound
 * every child view.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.person_center.event.GuardLevelConfig;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class CommomAnchorGuardProgressView extends RelativeLayout{
	private Context context;
	private RelativeLayout up_level_layer;
	private TextView tv_current_exp;
	private TextView tv_total_exp;
	private TextView tv_symbol;
	private TextView tv_keep_des;
	private ImageView iv_current_guard;
	private ImageView iv_next_guard;
	private ImageView iv_keep_current_guard;
	private ProgressBar pb_up_progress;
	private LinearLayout ll_keep_level_layer;
	/**
	 * Looked up once in initView; when it is null, both show methods skip their icon updates.
	 */
	private VideoModel guardModel;
	/**
	 * The symbol label's text as inflated from the layout, kept so showUpLevel can put it back
	 * after the MAX case has replaced it.
	 */
	private CharSequence symbol_text;
	/**
	 * Both shorter constructors delegate to the three-argument one, so initView runs exactly once
	 * per instance.
	 */
	public CommomAnchorGuardProgressView(Context context) {
		this(context,null);
	}
	public CommomAnchorGuardProgressView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public CommomAnchorGuardProgressView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflating with this as the root attaches the layout to this view, so the returned view
		// is this RelativeLayout and each findViewById below searches the inflated children.
		View view = View.inflate(context, R.layout.commom_anchor_guard_progress_item, this);
		up_level_layer =  (RelativeLayout) view.findViewById(R.id.rl_up_level_layer);
		tv_current_exp = (TextView) view.findViewById(R.id.tv_current_exp);
		tv_total_exp = (TextView) view.findViewById(R.id.tv_total_exp);
		tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
		symbol_text = tv_symbol.getText();
		iv_current_guard = (ImageView) view.findViewById(R.id.iv_current_guard);
		iv_next_guard = (ImageView) view.findViewById(R.id.iv_next_guard);
		pb_up_progress = (ProgressBar) view.findViewById(R.id.pb_up_progress);
		ll_keep_level_layer = (LinearLayout) view.findViewById(R.id.ll_keep_level_layer);
		iv_keep_current_guard = (ImageView) view.findViewById(R.id.iv_keep_current_guard);
		tv_keep_des = (TextView) view.findViewById(R.id.tv_keep_des);
		guardModel = ServiceLocator.getInstance().getService(VideoModel.class);
	}
	
	/**
	 * Switches to upgrade mode and draws total_exp out of up_exp; for example, 300 and 1000 fill
	 * the bar to 30 percent and print 300 and 1000 on either side of the symbol. ProgressBar
	 * clamps progress to max, so a total above up_exp shows a full bar. Grade 0 gets a fixed
	 * drawable instead of a model lookup.
	 */
	private void showUpLevel(int total_exp, int up_exp, int current_grade,int next_grade){
		up_level_layer.setVisibility(View.VISIBLE);
		ll_keep_level_layer.setVisibility(View.GONE);
		// Max is set before progress so the new progress is clamped against the new range rather
		// than the previous one.
		pb_up_progress.setMax(up_exp);
		pb_up_progress.setProgress(total_exp);
		tv_current_exp.setText(total_exp+"");
		tv_total_exp.setText(up_exp+"");
		tv_current_exp.setVisibility(View.VISIBLE);
		tv_total_exp.setVisibility(View.VISIBLE);
		tv_symbol.setText(symbol_text);
		// Grade 80 with zero exp shows "MAX" and a full bar (1000 of 1000) instead of the numbers.
		// The labels and symbol are restored above before this case is applied.
		if(total_exp == 0 && current_grade == 80){
			tv_current_exp.setVisibility(View.GONE);
			tv_total_exp.setVisibility(View.GONE);
			tv_symbol.setText("MAX");
			pb_up_progress.setMax(1000);
			pb_up_progress.setProgress(1000);
		}
		// Without the model or a context, both icons keep whatever they last showed.
		if(null != guardModel && null != context){
			if(0 != current_grade){
				iv_current_guard.setBackgroundDrawable(DrawableUtils.loadDrawable("CommomAnchorGuardProgressItem", guardModel.getGuardIconResId(current_grade)));
			}else{
				iv_current_guard.setBackgroundDrawable(DrawableUtils.loadDrawable("CommomAnchorGuardProgressItem", R.drawable.feishouhu));
			}
			iv_next_guard.setBackgroundDrawable(DrawableUtils.loadDrawable("CommomAnchorGuardProgressItem", guardModel.getGuardIconResId(next_grade)));
		}
	}
	
	/**
	 * Switches to keep mode. current_exp becomes the first orange number and exp the second, with
	 * next_grade inserted as the label; updateGuardProgress passes its exp and the clamped
	 * remaining keep amount here.
	 */
	private void showKeepLevel(int current_exp,int exp,int current_grade,final String next_grade){
		up_level_layer.setVisibility(View.GONE);
		ll_keep_level_layer.setVisibility(View.VISIBLE);
		if(null != guardModel && null != context){
			if(0 != current_grade){
				iv_keep_current_guard.setBackgroundDrawable(DrawableUtils.loadDrawable("CommomAnchorGuardProgressItem", guardModel.getGuardIconResId(current_grade)));
			}else{
				iv_keep_current_guard.setBackgroundDrawable(DrawableUtils.loadDrawable("CommomAnchorGuardProgressItem", R.drawable.feishouhu));
			}
		}
		// Both numbers are wrapped in font tags and rendered through Html.fromHtml, with a br tag
		// splitting the text into two lines.
		String data1 = "<font color='#ff6600'>"+current_exp+"</font>";
		String data2 = "<font color='#ff6600'>"+exp+"</font>";
		tv_keep_des.setText(android.text.Html.fromHtml("亲密度 : "+ data1 +"<br/>本月"+next_grade+"保级还需"+data2));
	}
	
	/**
	 * The fresh WRAP_CONTENT params carry no relative-position rules, so after this call only the
	 * left and top margins place the keep layer inside this view.
	 */
	public void setKeepLayerMargin(int left,int top){
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, 0, 0);
		ll_keep_level_layer.setLayoutParams(params);
	}
	
	/**
	 * width is in pixels, while the height is fixed at 5dp with a 2dp left margin; the rules hold
	 * the bar between the two guard icons on the bottom edge. Replacing the params discards
	 * whatever the layout file set for the bar.
	 */
	public void setProgressBarParam(int width){
		android.widget.RelativeLayout.LayoutParams up_params = new android.widget.RelativeLayout.LayoutParams(width,DensityUtil.dpToPx(5));
		up_params.setMargins(DensityUtil.dpToPx(2), 0, 0, 0);
		up_params.addRule(RelativeLayout.LEFT_OF, R.id.iv_next_guard);
		up_params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_current_guard);
		up_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		pb_up_progress.setLayoutParams(up_params);
	}
	

	/**
	 * When exp reaches the upgradeExp of the config for grade 400, this picks a grade whose keep
	 * requirement to show; otherwise it shows progress toward the next grade's upgradeExp. If that
	 * config is missing, it returns without changing the view. Throughout, current_exp is compared
	 * with keepExp values and exp with upgradeExp values.
	 */
	public void updateGuardProgress(int current_exp,int exp,int current_grade_sn){
		GuardLevelConfig current_grade = guardModel.getGuardLevelConfig(400);
		if(null == current_grade){
			return;
		}
		if(exp>=current_grade.upgradeExp){
			// Pick the grade whose monthly keep requirement is shown, walking up the grade chain
			String next_grade = "天尊";
			int next_grade_sn;
			// For grade 370 the target is the next grade, unless current_exp already meets that
			// grade's keepExp; in that case the current grade is used with an empty label.
			if(current_grade_sn == 370)
			{
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				if(current_exp>= guardModel.getGuardLevelConfig(next_grade_sn).keepExp)
				{
					next_grade_sn = current_grade_sn;
					next_grade = "";
				}
					
			}
			else if(current_grade_sn == 400){
				// Fetches configs for this grade and the five after it by following
				// getNextGuardGrade step by step; each lookup takes the previous result, so the
				// order cannot change.
				GuardLevelConfig guard0 = guardModel.getGuardLevelConfig(current_grade_sn);
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				GuardLevelConfig guard1 = guardModel.getGuardLevelConfig(next_grade_sn);
				
				int grade2_sn = guardModel.getNextGuardGrade(next_grade_sn);
				GuardLevelConfig guard2 = guardModel.getGuardLevelConfig(grade2_sn);
				
				int grade3_sn = guardModel.getNextGuardGrade(grade2_sn);
				GuardLevelConfig guard3 = guardModel.getGuardLevelConfig(grade3_sn);
				
				int grade4_sn = guardModel.getNextGuardGrade(grade3_sn);
				GuardLevelConfig guard4 = guardModel.getGuardLevelConfig(grade4_sn);
				
				int grade5_sn = guardModel.getNextGuardGrade(grade4_sn);
				GuardLevelConfig guard5 = guardModel.getGuardLevelConfig(grade5_sn);
				
				// The nested checks target the first grade in the chain whose keepExp current_exp
				// has not reached. Only when all six are met does exp decide: it targets the grade
				// just below the first one whose upgradeExp exp has not reached, or the last
				// grade. Branches that set only the label keep next_grade_sn from the first
				// lookup.
				if (current_exp>=guard0.keepExp ) {
					if (current_exp>=guard1.keepExp ) {
						if (current_exp>=guard2.keepExp ) {
							if (current_exp>=guard3.keepExp ) {
								if (current_exp>=guard4.keepExp ) {
									if (current_exp>=guard5.keepExp ) {
										if (exp<guard1.upgradeExp) {
											next_grade_sn = current_grade_sn;
											next_grade = "天尊";
										}else if(exp<guard2.upgradeExp){
											next_grade = "帝尊";
										}else if(exp<guard3.upgradeExp){
											next_grade_sn = grade2_sn;
											next_grade = "超凡";
										}else if(exp<guard4.upgradeExp){
											next_grade_sn = grade3_sn;
											next_grade = "超神";
										}else if(exp<guard5.upgradeExp){
											next_grade_sn = grade4_sn;
											next_grade = "冠世";
										}else {
											next_grade_sn = grade5_sn;
											next_grade = "创世";
										}
									}else{
										next_grade_sn = grade5_sn;
										next_grade = "创世";
									}
								}else{
									next_grade_sn = grade4_sn;
									next_grade = "冠世";
								}
							}else{
								next_grade_sn = grade3_sn;
								next_grade = "超神";
							}
						}else{
							next_grade_sn = grade2_sn;
							next_grade = "超凡";
						}
					}else{
						next_grade = "帝尊";
					}
				}else{
					next_grade_sn = current_grade_sn;
					next_grade = "天尊";
				}
			}else if(current_grade_sn == 450){
				GuardLevelConfig guard0 = guardModel.getGuardLevelConfig(current_grade_sn);
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				GuardLevelConfig guard1 = guardModel.getGuardLevelConfig(next_grade_sn);
				
				int grade2_sn = guardModel.getNextGuardGrade(next_grade_sn);
				GuardLevelConfig guard2 = guardModel.getGuardLevelConfig(grade2_sn);
				
				int grade3_sn = guardModel.getNextGuardGrade(grade2_sn);
				GuardLevelConfig guard3 = guardModel.getGuardLevelConfig(grade3_sn);
				
				int grade4_sn = guardModel.getNextGuardGrade(grade3_sn);
				GuardLevelConfig guard4 = guardModel.getGuardLevelConfig(grade4_sn);
				
				// Same search over four following grades, written as an else-if ladder, so each
				// test runs only when current_exp is at or above every earlier keepExp. If
				// current_exp passes guard0 and guard1 but is below guard2's keepExp, grade2 is
				// the target. The final else covers current_exp between guard3's and guard4's
				// keepExp and targets grade4.
				if (current_exp<guard0.keepExp ) {
					next_grade_sn = current_grade_sn;
					next_grade = "帝尊";
				}else if(current_exp<guard1.keepExp ){
					next_grade = "超凡";
				}else if(current_exp<guard2.keepExp ){
					next_grade_sn = grade2_sn;
					next_grade = "超神";
				}else if(current_exp<guard3.keepExp ){
					next_grade_sn = grade3_sn;
					next_grade = "冠世";
				}else if(current_exp>=guard4.keepExp ){
					if(exp<guard1.upgradeExp)
					{
						next_grade_sn = current_grade_sn;
						next_grade = "帝尊";
					}
					else if(exp<guard2.upgradeExp)
					{
						next_grade = "超凡";
					}
					else if(exp<guard3.upgradeExp)
					{
						next_grade_sn = grade2_sn;
						next_grade = "超神";
					}
					else if(exp<guard4.upgradeExp)
					{
						next_grade_sn = grade3_sn;
						next_grade = "冠世";
					}
					else
					{
						next_grade_sn = grade4_sn;
						next_grade = "创世";
					}
				}else{
					next_grade_sn = grade4_sn;
					next_grade = "创世";
				}
				
			}else if(current_grade_sn == 500){
				GuardLevelConfig guard0 = guardModel.getGuardLevelConfig(current_grade_sn);
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				GuardLevelConfig guard1 = guardModel.getGuardLevelConfig(next_grade_sn);
				
				int grade2_sn = guardModel.getNextGuardGrade(next_grade_sn);
				GuardLevelConfig guard2 = guardModel.getGuardLevelConfig(grade2_sn);
				
				int grade3_sn = guardModel.getNextGuardGrade(grade2_sn);
				GuardLevelConfig guard3 = guardModel.getGuardLevelConfig(grade3_sn);
				
				// Same ladder over three following grades; the final else covers current_exp at or
				// above guard2's keepExp but below guard3's.
				if (current_exp<guard0.keepExp ) {
					next_grade_sn = current_grade_sn;
					next_grade = "超凡";
				}else if(current_exp<guard1.keepExp ){
					next_grade = "超神";
				}else if(current_exp<guard2.keepExp ){
					next_grade_sn = grade2_sn;
					next_grade = "冠世";
				}else if(current_exp>=guard3.keepExp ){
					if(exp<guard1.upgradeExp)
					{
						next_grade_sn = current_grade_sn;
						next_grade = "超凡";
					}
					else if(exp<guard2.upgradeExp)
					{
						next_grade = "超神";
					}
					else if(exp<guard3.upgradeExp)
					{
						next_grade_sn = grade2_sn;
						next_grade = "冠世";
					}
					else
					{
						next_grade_sn = grade3_sn;
						next_grade = "创世";
					}
				}else{
					next_grade_sn = grade3_sn;
					next_grade = "创世";
				}
				
			}else if(current_grade_sn == 750){
				GuardLevelConfig guard0 = guardModel.getGuardLevelConfig(current_grade_sn);
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				GuardLevelConfig guard1 = guardModel.getGuardLevelConfig(next_grade_sn);
				
				int grade2_sn = guardModel.getNextGuardGrade(next_grade_sn);
				GuardLevelConfig guard2 = guardModel.getGuardLevelConfig(grade2_sn);
				
				// Below guard0's keepExp, the target stays on this grade. Otherwise it is the
				// first of the two following grades whose keepExp is not met, and once both are
				// met, exp chooses among this grade and the two after it.
				if (current_exp>=guard0.keepExp ) {
					if(current_exp<guard1.keepExp ){
						next_grade = "冠世";
					}else if(current_exp<guard2.keepExp ){
						next_grade_sn = grade2_sn;
						next_grade = "创世";
					}else if(exp<guard1.upgradeExp)
					{
						next_grade_sn = current_grade_sn;
						next_grade = "超神";
					}
					else if(exp<guard2.upgradeExp)
					{
						// Recomputes the same grade that was already held from the lookup before
						// the ladder.
						next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
						next_grade = "冠世";
					}
					else
					{
						next_grade_sn = grade2_sn;
						next_grade = "创世";
					}
				}else{
					next_grade_sn = current_grade_sn;
					next_grade = "超神";
				}
				
			}else if(current_grade_sn == 1000){
				GuardLevelConfig guard0 = guardModel.getGuardLevelConfig(current_grade_sn);
				next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
				GuardLevelConfig guard1 = guardModel.getGuardLevelConfig(next_grade_sn);
				
				// Stays on this grade when current_exp is under its own keepExp, or when the next
				// grade's keepExp is met but exp is under that grade's upgradeExp. Every other
				// case, including current_exp between the two keepExp values, targets the next
				// grade.
				if (current_exp<guard0.keepExp ) {
					next_grade_sn = current_grade_sn;
					next_grade = "冠世";
				}else if(current_exp >= guard1.keepExp && exp < guard1.upgradeExp ){
					next_grade_sn = current_grade_sn;
					next_grade = "冠世";
				}else{
					next_grade = "创世";
				}
			}else if(current_grade_sn == 2000){
				next_grade_sn = current_grade_sn;
				next_grade = "创世";
			}else{
				next_grade_sn = current_grade_sn;
				next_grade = "";
			}
			// The remaining amount is the target grade's keepExp minus current_exp, floored at
			// zero: keepExp 5000 with current_exp 3200 gives 1800, while current_exp 6000 gives
			// -1000 and is shown as 0.
			int current_keep_exp = guardModel.getGuardLevelConfig(next_grade_sn).keepExp - current_exp;
			if(current_keep_exp <0){
				current_keep_exp = 0;
			}
			showKeepLevel(exp, current_keep_exp,current_grade_sn,next_grade);
		}else{
			// Below the threshold, the bar runs toward the next grade's upgradeExp with exp as
			// progress.
			int next_grade_sn = guardModel.getNextGuardGrade(current_grade_sn);
			int up_exp = guardModel.getGuardLevelConfig(next_grade_sn).upgradeExp;
			showUpLevel(exp, up_exp,current_grade_sn,next_grade_sn);
		}
	}

}
