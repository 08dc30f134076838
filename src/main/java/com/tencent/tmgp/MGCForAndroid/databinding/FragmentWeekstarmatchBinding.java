/*
 * Binds the views of R.layout.fragment_weekstarmatch, whose root must be a RelativeLayout, to
 * typed final fields so callers reach them without their own lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves twenty ids in a fixed order,
 * takes the root itself as the twenty-first view, and only then calls the private constructor. The
 * first id that is not found aborts the whole bind with a NullPointerException naming that id.
 * getRoot and rlWeekstarMain return the same root object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentWeekstarmatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final LinearLayout llBedgeLayout;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout lnWeekstrarhistory;

  @NonNull
  public final LinearLayout lnWeekstrarhistoryLoading;

  @NonNull
  public final RelativeLayout loadingViewContainer;

  @NonNull
  public final RelativeLayout rlPkRMLevel;

  @NonNull
  public final RelativeLayout rlWeekLevel;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlWeekstarMain;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvAnchorGuardName;

  /**
   * bind assigns the found view to a StrokeTextView local, which casts it. A plain TextView under
   * this id therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRank;

  @NonNull
  public final TextView tvPkRMLevel;

  @NonNull
  public final TextView tvTotalRank;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView txtNicknameAd;

  @NonNull
  public final View vBlock;

  private FragmentWeekstarmatchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull LoadingView contentLoading,
      @NonNull ImageView ivDuanwei, @NonNull LinearLayout llBedgeLayout,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout lnWeekstrarhistory,
      @NonNull LinearLayout lnWeekstrarhistoryLoading,
      @NonNull RelativeLayout loadingViewContainer, @NonNull RelativeLayout rlPkRMLevel,
      @NonNull RelativeLayout rlWeekLevel, @NonNull RelativeLayout rlWeekstarMain,
      @NonNull TitleBar titlebar, @NonNull TextView tvAnchorGuardName,
      @NonNull StrokeTextView tvAnchorSubLevel, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupRank, @NonNull TextView tvPkRMLevel, @NonNull TextView tvTotalRank,
      @NonNull TextView tvTotalScore, @NonNull TextView txtNicknameAd, @NonNull View vBlock) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.contentLoading = contentLoading;
    this.ivDuanwei = ivDuanwei;
    this.llBedgeLayout = llBedgeLayout;
    this.llHeader = llHeader;
    this.lnWeekstrarhistory = lnWeekstrarhistory;
    this.lnWeekstrarhistoryLoading = lnWeekstrarhistoryLoading;
    this.loadingViewContainer = loadingViewContainer;
    this.rlPkRMLevel = rlPkRMLevel;
    this.rlWeekLevel = rlWeekLevel;
    this.rlWeekstarMain = rlWeekstarMain;
    this.titlebar = titlebar;
    this.tvAnchorGuardName = tvAnchorGuardName;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvGroupName = tvGroupName;
    this.tvGroupRank = tvGroupRank;
    this.tvPkRMLevel = tvPkRMLevel;
    this.tvTotalRank = tvTotalRank;
    this.tvTotalScore = tvTotalScore;
    this.txtNicknameAd = txtNicknameAd;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build the root's LayoutParams from, so the
   * root's layout_* attributes are dropped.
   */
  @NonNull
  public static FragmentWeekstarmatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekstarmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create matching LayoutParams for the root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_weekstarmatch, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate. findViewById searches rootView
   * and all its descendants, so an id placed on the root itself also matches.
   */
  @NonNull
  public static FragmentWeekstarmatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported. If both common_head_view and v_block
      // are absent, the block exits at the first check and the message names common_head_view.
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.ll_bedge_layout;
      LinearLayout llBedgeLayout = rootView.findViewById(id);
      if (llBedgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ln_weekstrarhistory;
      LinearLayout lnWeekstrarhistory = rootView.findViewById(id);
      if (lnWeekstrarhistory == null) {
        break missingId;
      }

      id = R.id.ln_weekstrarhistory_loading;
      LinearLayout lnWeekstrarhistoryLoading = rootView.findViewById(id);
      if (lnWeekstrarhistoryLoading == null) {
        break missingId;
      }

      id = R.id.loading_view_container;
      RelativeLayout loadingViewContainer = rootView.findViewById(id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      id = R.id.rlPkRMLevel;
      RelativeLayout rlPkRMLevel = rootView.findViewById(id);
      if (rlPkRMLevel == null) {
        break missingId;
      }

      id = R.id.rlWeekLevel;
      RelativeLayout rlWeekLevel = rootView.findViewById(id);
      if (rlWeekLevel == null) {
        break missingId;
      }

      // The root is cast here, after ten lookups have succeeded. A root that is not a
      // RelativeLayout throws ClassCastException at this point and never reaches the missing-view
      // message.
      RelativeLayout rlWeekstarMain = (RelativeLayout) rootView;

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_guard_name;
      TextView tvAnchorGuardName = rootView.findViewById(id);
      if (tvAnchorGuardName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level;
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView tvGroupRank = rootView.findViewById(id);
      if (tvGroupRank == null) {
        break missingId;
      }

      id = R.id.tvPkRMLevel;
      TextView tvPkRMLevel = rootView.findViewById(id);
      if (tvPkRMLevel == null) {
        break missingId;
      }

      id = R.id.tv_total_rank;
      TextView tvTotalRank = rootView.findViewById(id);
      if (tvTotalRank == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.txt_nickname_ad;
      TextView txtNicknameAd = rootView.findViewById(id);
      if (txtNicknameAd == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = rootView.findViewById(id);
      if (vBlock == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and rlWeekstarMain hold one
      // object.
      return new FragmentWeekstarmatchBinding((RelativeLayout) rootView, commonHeadView,
          contentLoading, ivDuanwei, llBedgeLayout, llHeader, lnWeekstrarhistory,
          lnWeekstrarhistoryLoading, loadingViewContainer, rlPkRMLevel, rlWeekLevel,
          rlWeekstarMain, titlebar, tvAnchorGuardName, tvAnchorSubLevel, tvGroupName, tvGroupRank,
          tvPkRMLevel, tvTotalRank, tvTotalScore, txtNicknameAd, vBlock);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
