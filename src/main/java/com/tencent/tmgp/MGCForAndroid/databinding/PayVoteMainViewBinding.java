/*
 * Binds the pay_vote_main_view layout, exposing twenty-eight of its child views as typed public
 * fields beside the RelativeLayout root. Both inflate overloads build the tree and hand its root
 * to bind, which looks up each child by id in a fixed order, stops at the first absent one and
 * reports it by resource name, and otherwise passes all views to the private constructor. Several
 * fields use project classes (three PayVoteMainRankView and one PayVoteMainRuleView), so the
 * layout must declare those classes at these ids for the casts to hold. The binding holds
 * references only and adds no behavior to the views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.payvote.PayVoteMainRankView;
import com.h3d.qqx5.ui.view.payvote.PayVoteMainRuleView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PayVoteMainViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts its argument to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPanelMain;

  /**
   * Declared as RelativeLayout despite its prefix, matching the class bind expects at
   * ll_sendgift_src; treating it as a LinearLayout would need a cast that fails.
   */
  @NonNull
  public final RelativeLayout llSendgiftSrc;

  @NonNull
  public final LinearLayout llSubTab;

  @NonNull
  public final LinearLayout llSubTabA;

  @NonNull
  public final LinearLayout llSubTabB;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabAnhorRenqi;

  @NonNull
  public final LinearLayout llTabRenqiGx;

  @NonNull
  public final LinearLayout llTabRuler;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTabA;

  @NonNull
  public final TextView tvSubTabB;

  @NonNull
  public final TextView tvSubTabScoreA;

  @NonNull
  public final TextView tvSubTabScoreB;

  @NonNull
  public final TextView tvTabAnhorRenqi;

  @NonNull
  public final TextView tvTabRenqiGx;

  @NonNull
  public final TextView tvTabRule;

  @NonNull
  public final TextView txtTitleDes;

  @NonNull
  public final TextView txtTitleDesValue;

  @NonNull
  public final TextView txtTitleDesValueAll;

  @NonNull
  public final TextView txtTitleTime;

  @NonNull
  public final View vMask;

  /**
   * This and the next two fields share the PayVoteMainRankView type but come from three distinct
   * ids, so each is its own instance.
   */
  @NonNull
  public final PayVoteMainRankView viewAnhorRenqi;

  @NonNull
  public final PayVoteMainRankView viewAnhorRenqiB;

  @NonNull
  public final PayVoteMainRankView viewRenqiGx;

  @NonNull
  public final PayVoteMainRuleView viewRule;

  /**
   * Takes the root plus the twenty-eight children in the order bind finds them; many parameters
   * share a type, so a swapped argument still compiles, and adding a view means keeping this list,
   * the field list and the call in bind aligned.
   */
  private PayVoteMainViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPanelMain, @NonNull RelativeLayout llSendgiftSrc,
      @NonNull LinearLayout llSubTab, @NonNull LinearLayout llSubTabA,
      @NonNull LinearLayout llSubTabB, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTabAnhorRenqi, @NonNull LinearLayout llTabRenqiGx,
      @NonNull LinearLayout llTabRuler, @NonNull RelativeLayout rlList, @NonNull RecyclerView rvTask,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTabA, @NonNull TextView tvSubTabB,
      @NonNull TextView tvSubTabScoreA, @NonNull TextView tvSubTabScoreB,
      @NonNull TextView tvTabAnhorRenqi, @NonNull TextView tvTabRenqiGx,
      @NonNull TextView tvTabRule, @NonNull TextView txtTitleDes,
      @NonNull TextView txtTitleDesValue, @NonNull TextView txtTitleDesValueAll,
      @NonNull TextView txtTitleTime, @NonNull View vMask,
      @NonNull PayVoteMainRankView viewAnhorRenqi, @NonNull PayVoteMainRankView viewAnhorRenqiB,
      @NonNull PayVoteMainRankView viewRenqiGx, @NonNull PayVoteMainRuleView viewRule) {
    this.rootView = rootView;
    this.flPanelMain = flPanelMain;
    this.llSendgiftSrc = llSendgiftSrc;
    this.llSubTab = llSubTab;
    this.llSubTabA = llSubTabA;
    this.llSubTabB = llSubTabB;
    this.llTab = llTab;
    this.llTabAnhorRenqi = llTabAnhorRenqi;
    this.llTabRenqiGx = llTabRenqiGx;
    this.llTabRuler = llTabRuler;
    this.rlList = rlList;
    this.rvTask = rvTask;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTabA = tvSubTabA;
    this.tvSubTabB = tvSubTabB;
    this.tvSubTabScoreA = tvSubTabScoreA;
    this.tvSubTabScoreB = tvSubTabScoreB;
    this.tvTabAnhorRenqi = tvTabAnhorRenqi;
    this.tvTabRenqiGx = tvTabRenqiGx;
    this.tvTabRule = tvTabRule;
    this.txtTitleDes = txtTitleDes;
    this.txtTitleDesValue = txtTitleDesValue;
    this.txtTitleDesValueAll = txtTitleDesValueAll;
    this.txtTitleTime = txtTitleTime;
    this.vMask = vMask;
    this.viewAnhorRenqi = viewAnhorRenqi;
    this.viewAnhorRenqiB = viewAnhorRenqiB;
    this.viewRenqiGx = viewRenqiGx;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVoteMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVoteMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root;
    // attaching is done below by hand and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pay_vote_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVoteMainViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id at the value that failed, which the code after the block turns into
    // the error message; on success the block returns and that code never runs.
    missingId: {
      // findViewById searches rootView and its descendants, so these ids must be unique within
      // this tree for the right view to be found; the assignment's implicit cast throws
      // ClassCastException if a view of another class holds the id.
      id = R.id.fl_panel_main;
      FrameLayout flPanelMain = rootView.findViewById(id);
      if (flPanelMain == null) {
        break missingId;
      }

      id = R.id.ll_sendgift_src;
      RelativeLayout llSendgiftSrc = rootView.findViewById(id);
      if (llSendgiftSrc == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab;
      LinearLayout llSubTab = rootView.findViewById(id);
      if (llSubTab == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab_a;
      LinearLayout llSubTabA = rootView.findViewById(id);
      if (llSubTabA == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab_b;
      LinearLayout llSubTabB = rootView.findViewById(id);
      if (llSubTabB == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_anhor_renqi;
      LinearLayout llTabAnhorRenqi = rootView.findViewById(id);
      if (llTabAnhorRenqi == null) {
        break missingId;
      }

      id = R.id.ll_tab_renqi_gx;
      LinearLayout llTabRenqiGx = rootView.findViewById(id);
      if (llTabRenqiGx == null) {
        break missingId;
      }

      id = R.id.ll_tab_ruler;
      LinearLayout llTabRuler = rootView.findViewById(id);
      if (llTabRuler == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      // The generic findViewById infers RecyclerView from the declared type, so no explicit cast
      // appears even though one happens.
      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_a;
      TextView tvSubTabA = rootView.findViewById(id);
      if (tvSubTabA == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_b;
      TextView tvSubTabB = rootView.findViewById(id);
      if (tvSubTabB == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_score_a;
      TextView tvSubTabScoreA = rootView.findViewById(id);
      if (tvSubTabScoreA == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_score_b;
      TextView tvSubTabScoreB = rootView.findViewById(id);
      if (tvSubTabScoreB == null) {
        break missingId;
      }

      id = R.id.tv_tab_anhor_renqi;
      TextView tvTabAnhorRenqi = rootView.findViewById(id);
      if (tvTabAnhorRenqi == null) {
        break missingId;
      }

      id = R.id.tv_tab_renqi_gx;
      TextView tvTabRenqiGx = rootView.findViewById(id);
      if (tvTabRenqiGx == null) {
        break missingId;
      }

      id = R.id.tv_tab_rule;
      TextView tvTabRule = rootView.findViewById(id);
      if (tvTabRule == null) {
        break missingId;
      }

      id = R.id.txt_title_des;
      TextView txtTitleDes = rootView.findViewById(id);
      if (txtTitleDes == null) {
        break missingId;
      }

      id = R.id.txt_title_des_value;
      TextView txtTitleDesValue = rootView.findViewById(id);
      if (txtTitleDesValue == null) {
        break missingId;
      }

      id = R.id.txt_title_des_value_all;
      TextView txtTitleDesValueAll = rootView.findViewById(id);
      if (txtTitleDesValueAll == null) {
        break missingId;
      }

      id = R.id.txt_title_time;
      TextView txtTitleTime = rootView.findViewById(id);
      if (txtTitleTime == null) {
        break missingId;
      }

      // v_mask is also looked up by the dialog binding; ids are shared across layouts in R, so a
      // lookup only means something relative to the root passed in.
      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // From here the lookups target project view classes, so a layout that puts a plain View at
      // these ids passes the null check but fails the cast.
      id = R.id.view_anhor_renqi;
      PayVoteMainRankView viewAnhorRenqi = rootView.findViewById(id);
      if (viewAnhorRenqi == null) {
        break missingId;
      }

      id = R.id.view_anhor_renqi_b;
      PayVoteMainRankView viewAnhorRenqiB = rootView.findViewById(id);
      if (viewAnhorRenqiB == null) {
        break missingId;
      }

      id = R.id.view_renqi_gx;
      PayVoteMainRankView viewRenqiGx = rootView.findViewById(id);
      if (viewRenqiGx == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all twenty-eight children were
      // found.
      id = R.id.view_rule;
      PayVoteMainRuleView viewRule = rootView.findViewById(id);
      if (viewRule == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root class would be.
      return new PayVoteMainViewBinding((RelativeLayout) rootView, flPanelMain, llSendgiftSrc,
          llSubTab, llSubTabA, llSubTabB, llTab, llTabAnhorRenqi, llTabRenqiGx, llTabRuler, rlList,
          rvTask, tvMainTitle, tvSubTabA, tvSubTabB, tvSubTabScoreA, tvSubTabScoreB, tvTabAnhorRenqi,
          tvTabRenqiGx, tvTabRule, txtTitleDes, txtTitleDesValue, txtTitleDesValueAll, txtTitleTime,
          vMask, viewAnhorRenqi, viewAnhorRenqiB, viewRenqiGx, viewRule);
    }
    // Only reached via a break; the resource name, in package:type/entry form, identifies which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
