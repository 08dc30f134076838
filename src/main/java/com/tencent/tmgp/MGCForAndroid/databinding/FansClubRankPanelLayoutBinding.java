/*
 * Gives typed access to the views of the fans club rank panel layout. inflate builds the view tree
 * from its layout resource and hands the new root to bind. bind looks up each required child by
 * ID, casts it to its declared widget type and passes them all to the private constructor, so a
 * binding only exists once every view has been found. The top RelativeLayout is held twice:
 * privately as rootView for getRoot, and publicly as rlLprRoot. If any required view is absent,
 * bind throws a NullPointerException naming that view's resource entry.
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

import com.h3d.qqx5.ui.view.fans_club.FansClubRankView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FansClubRankPanelLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlLprRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLprTitleBack;

  @NonNull
  public final TextView ivTabBentuanfans;

  @NonNull
  public final TextView ivTabFanstuan;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llTitleBack;

  @NonNull
  public final RelativeLayout rlLprRoot;

  @NonNull
  public final FansClubRankView vRankingAnchorView;

  @NonNull
  public final FansClubRankView vRankingPlayerView;

  @NonNull
  public final View viewTabBentuanfans;

  @NonNull
  public final View viewTabFanstuan;

  private FansClubRankPanelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLprTitleBack, @NonNull TextView ivTabBentuanfans,
      @NonNull TextView ivTabFanstuan, @NonNull RelativeLayout llTitle,
      @NonNull LinearLayout llTitleBack, @NonNull RelativeLayout rlLprRoot,
      @NonNull FansClubRankView vRankingAnchorView, @NonNull FansClubRankView vRankingPlayerView,
      @NonNull View viewTabBentuanfans, @NonNull View viewTabFanstuan) {
    this.rootView = rootView;
    this.ivLprTitleBack = ivLprTitleBack;
    this.ivTabBentuanfans = ivTabBentuanfans;
    this.ivTabFanstuan = ivTabFanstuan;
    this.llTitle = llTitle;
    this.llTitleBack = llTitleBack;
    this.rlLprRoot = rlLprRoot;
    this.vRankingAnchorView = vRankingAnchorView;
    this.vRankingPlayerView = vRankingPlayerView;
    this.viewTabBentuanfans = viewTabBentuanfans;
    this.viewTabFanstuan = viewTabFanstuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubRankPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params written on the layout's root element,
    // so a caller that adds the view to a container later should use the three-argument overload
    // with that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansClubRankPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here; the addView below
    // does any attaching, and bind is always given the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fans_club_rank_panel_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansClubRankPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the view that
    // was not found, and the code after this block turns it into the message. A full pass returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.iv_lpr_title_back;
      ImageView ivLprTitleBack = (ImageView) rootView.findViewById(id);
      if (ivLprTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_tab_bentuanfans;
      TextView ivTabBentuanfans = (TextView) rootView.findViewById(id);
      if (ivTabBentuanfans == null) {
        break missingId;
      }

      id = R.id.iv_tab_fanstuan;
      TextView ivTabFanstuan = (TextView) rootView.findViewById(id);
      if (ivTabFanstuan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = (RelativeLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_back;
      LinearLayout llTitleBack = (LinearLayout) rootView.findViewById(id);
      if (llTitleBack == null) {
        break missingId;
      }

      // The root fills rlLprRoot without a lookup, so if the root is not a RelativeLayout this
      // cast throws ClassCastException rather than the missing-view error.
      RelativeLayout rlLprRoot = (RelativeLayout) rootView;

      id = R.id.v_ranking_anchor_view;
      FansClubRankView vRankingAnchorView = (FansClubRankView) rootView.findViewById(id);
      if (vRankingAnchorView == null) {
        break missingId;
      }

      id = R.id.v_ranking_player_view;
      FansClubRankView vRankingPlayerView = (FansClubRankView) rootView.findViewById(id);
      if (vRankingPlayerView == null) {
        break missingId;
      }

      id = R.id.view_tab_bentuanfans;
      View viewTabBentuanfans = rootView.findViewById(id);
      if (viewTabBentuanfans == null) {
        break missingId;
      }

      id = R.id.view_tab_fanstuan;
      View viewTabFanstuan = rootView.findViewById(id);
      if (viewTabFanstuan == null) {
        break missingId;
      }

      return new FansClubRankPanelLayoutBinding((RelativeLayout) rootView, ivLprTitleBack,
          ivTabBentuanfans, ivTabFanstuan, llTitle, llTitleBack, rlLprRoot, vRankingAnchorView,
          vRankingPlayerView, viewTabBentuanfans, viewTabFanstuan);
    }
    // getResourceName yields the "package:type/entry" form, so a missing player rank view would be
    // reported with an entry ending in id/v_ranking_player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
