/*
 * Gives typed access to the fans club ranking view layout. inflate creates the tree and bind
 * resolves ten required descendants by ID, in a fixed order, before the private constructor stores
 * them. The lookups stop at the first view that is absent, and that view is reported by resource
 * name in a NullPointerException. The root RelativeLayout is reachable only through getRoot, since
 * no public field refers to it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FansClubRankingViewBinding implements ViewBinding {
  /**
   * The layout's top RelativeLayout; unlike the children it is never looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivMonthButton;

  @NonNull
  public final TextView ivTotalButton;

  @NonNull
  public final LinearLayout llMonthButton;

  @NonNull
  public final RelativeLayout llTitleSrc;

  @NonNull
  public final TextView llTitleSrcTv;

  @NonNull
  public final LinearLayout llTotalButton;

  @NonNull
  public final RelativeLayout lnTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * vMonthButton and vTotalButton are plain View references, so callers get no widget-specific
   * methods unless they cast.
   */
  @NonNull
  public final View vMonthButton;

  @NonNull
  public final View vTotalButton;

  private FansClubRankingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivMonthButton, @NonNull TextView ivTotalButton,
      @NonNull LinearLayout llMonthButton, @NonNull RelativeLayout llTitleSrc,
      @NonNull TextView llTitleSrcTv, @NonNull LinearLayout llTotalButton,
      @NonNull RelativeLayout lnTitle, @NonNull RelativeLayout rlContent,
      @NonNull View vMonthButton, @NonNull View vTotalButton) {
    this.rootView = rootView;
    this.ivMonthButton = ivMonthButton;
    this.ivTotalButton = ivTotalButton;
    this.llMonthButton = llMonthButton;
    this.llTitleSrc = llTitleSrc;
    this.llTitleSrcTv = llTitleSrcTv;
    this.llTotalButton = llTotalButton;
    this.lnTitle = lnTitle;
    this.rlContent = rlContent;
    this.vMonthButton = vMonthButton;
    this.vTotalButton = vTotalButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root's layout params
    // from the layout file are dropped because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansClubRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params; attaching is done separately below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fans_club_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansClubRankingViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when several are absent: if
    // ll_month_button and rl_content are both missing, only ll_month_button is named, because the
    // block exits at its check.
    missingId: {
      id = R.id.iv_month_button;
      TextView ivMonthButton = (TextView) rootView.findViewById(id);
      if (ivMonthButton == null) {
        break missingId;
      }

      id = R.id.iv_total_button;
      TextView ivTotalButton = (TextView) rootView.findViewById(id);
      if (ivTotalButton == null) {
        break missingId;
      }

      id = R.id.ll_month_button;
      LinearLayout llMonthButton = (LinearLayout) rootView.findViewById(id);
      if (llMonthButton == null) {
        break missingId;
      }

      id = R.id.ll_title_src;
      RelativeLayout llTitleSrc = (RelativeLayout) rootView.findViewById(id);
      if (llTitleSrc == null) {
        break missingId;
      }

      id = R.id.ll_title_src_tv;
      TextView llTitleSrcTv = (TextView) rootView.findViewById(id);
      if (llTitleSrcTv == null) {
        break missingId;
      }

      id = R.id.ll_total_button;
      LinearLayout llTotalButton = (LinearLayout) rootView.findViewById(id);
      if (llTotalButton == null) {
        break missingId;
      }

      id = R.id.ln_title;
      RelativeLayout lnTitle = (RelativeLayout) rootView.findViewById(id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.v_month_button;
      View vMonthButton = rootView.findViewById(id);
      if (vMonthButton == null) {
        break missingId;
      }

      id = R.id.v_total_button;
      View vTotalButton = rootView.findViewById(id);
      if (vTotalButton == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FansClubRankingViewBinding((RelativeLayout) rootView, ivMonthButton, ivTotalButton,
          llMonthButton, llTitleSrc, llTitleSrcTv, llTotalButton, lnTitle, rlContent, vMonthButton,
          vTotalButton);
    }
    // id still holds the failed lookup's ID, so if only v_total_button is absent, the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
