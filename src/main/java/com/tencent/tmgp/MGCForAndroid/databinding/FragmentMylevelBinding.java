/*
 * Binds the fragment_mylevel layout's thirty-one views to public final fields. The root is an
 * X5HRelativeLayout and doubles as rlMylevelMain, so bind does thirty findViewById lookups, not
 * thirty-one. inflate creates the tree and passes its root to bind. bind walks the IDs in a fixed
 * order, records each in id, and breaks out at the first null so the exception can name it. When
 * every view is found, all of them go to the private constructor in one call, so a returned
 * binding never has a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentMylevelBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final View centerLine;

  /**
   * Bound alongside loadingViewContainer; bind requires both to exist.
   */
  @NonNull
  public final LoadingView contentLoading;

  /**
   * lineFansClub and lineGuard must be X5HLinearLayout instances. A plain LinearLayout with the
   * same ID fails with ClassCastException in bind.
   */
  @NonNull
  public final X5HLinearLayout lineFansClub;

  @NonNull
  public final X5HLinearLayout lineGuard;

  /**
   * The three ll_protoct views are looked up separately and all three are required, whichever is
   * visible at run time.
   */
  @NonNull
  public final LinearLayout llProtoct;

  @NonNull
  public final LinearLayout llProtoctEmpty;

  @NonNull
  public final LinearLayout llProtoctList;

  @NonNull
  public final LinearLayout loadingViewContainer;

  /**
   * The three progress bars are only bound here; their range and progress are left as the layout
   * sets them.
   */
  @NonNull
  public final ProgressBar pbContributeProgress;

  @NonNull
  public final ProgressBar pbMylevelProgress;

  @NonNull
  public final ProgressBar pbWealthProgress;

  @NonNull
  public final RelativeLayout rlContribute;

  /**
   * No lookup is done for this field: bind casts the root itself to fill it.
   */
  @NonNull
  public final X5HRelativeLayout rlMylevelMain;

  @NonNull
  public final RelativeLayout rlTest;

  /**
   * Bound without configuration; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvLevel;

  /**
   * StrokeTextView fields must be that class in the layout, not a plain TextView, or the typed
   * assignment in bind throws.
   */
  @NonNull
  public final StrokeTextView stContributeIcon;

  @NonNull
  public final StrokeTextView stWealthIcon;

  @NonNull
  public final StrokeTextView stvMylevelIcon;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvContributeExp;

  @NonNull
  public final TextView tvContributeText;

  @NonNull
  public final TextView tvContributeUp;

  @NonNull
  public final TextView tvFansClub;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvMylevelExp;

  @NonNull
  public final TextView tvMylevelText;

  @NonNull
  public final TextView tvMylevelUp;

  /**
   * Required like every other view, so the layout must keep it in the tree even when it is hidden.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvWealthExp;

  @NonNull
  public final TextView tvWealthText;

  @NonNull
  public final TextView tvWealthUp;

  /**
   * Private, so only bind creates instances. The thirty-two arguments are matched by position, and
   * runs of TextView parameters let a swapped pair compile unnoticed, so edits must keep this
   * order in step with the call in bind.
   */
  private FragmentMylevelBinding(@NonNull X5HRelativeLayout rootView, @NonNull View centerLine,
      @NonNull LoadingView contentLoading, @NonNull X5HLinearLayout lineFansClub,
      @NonNull X5HLinearLayout lineGuard, @NonNull LinearLayout llProtoct,
      @NonNull LinearLayout llProtoctEmpty, @NonNull LinearLayout llProtoctList,
      @NonNull LinearLayout loadingViewContainer, @NonNull ProgressBar pbContributeProgress,
      @NonNull ProgressBar pbMylevelProgress, @NonNull ProgressBar pbWealthProgress,
      @NonNull RelativeLayout rlContribute, @NonNull X5HRelativeLayout rlMylevelMain,
      @NonNull RelativeLayout rlTest, @NonNull RecyclerView rvLevel,
      @NonNull StrokeTextView stContributeIcon, @NonNull StrokeTextView stWealthIcon,
      @NonNull StrokeTextView stvMylevelIcon, @NonNull TitleBar titlebar,
      @NonNull TextView tvContributeExp, @NonNull TextView tvContributeText,
      @NonNull TextView tvContributeUp, @NonNull TextView tvFansClub, @NonNull TextView tvGuard,
      @NonNull TextView tvMylevelExp, @NonNull TextView tvMylevelText,
      @NonNull TextView tvMylevelUp, @NonNull TextView tvNoData, @NonNull TextView tvWealthExp,
      @NonNull TextView tvWealthText, @NonNull TextView tvWealthUp) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.contentLoading = contentLoading;
    this.lineFansClub = lineFansClub;
    this.lineGuard = lineGuard;
    this.llProtoct = llProtoct;
    this.llProtoctEmpty = llProtoctEmpty;
    this.llProtoctList = llProtoctList;
    this.loadingViewContainer = loadingViewContainer;
    this.pbContributeProgress = pbContributeProgress;
    this.pbMylevelProgress = pbMylevelProgress;
    this.pbWealthProgress = pbWealthProgress;
    this.rlContribute = rlContribute;
    this.rlMylevelMain = rlMylevelMain;
    this.rlTest = rlTest;
    this.rvLevel = rvLevel;
    this.stContributeIcon = stContributeIcon;
    this.stWealthIcon = stWealthIcon;
    this.stvMylevelIcon = stvMylevelIcon;
    this.titlebar = titlebar;
    this.tvContributeExp = tvContributeExp;
    this.tvContributeText = tvContributeText;
    this.tvContributeUp = tvContributeUp;
    this.tvFansClub = tvFansClub;
    this.tvGuard = tvGuard;
    this.tvMylevelExp = tvMylevelExp;
    this.tvMylevelText = tvMylevelText;
    this.tvMylevelUp = tvMylevelUp;
    this.tvNoData = tvNoData;
    this.tvWealthExp = tvWealthExp;
    this.tvWealthText = tvWealthText;
    this.tvWealthUp = tvWealthUp;
  }

  /**
   * Returns the narrower X5HRelativeLayout in place of View, so callers need no cast.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_mylevel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylevelBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the error path reports the right one.
    int id;
    // A break leaves this block for the error path; the block ends in a return, so success never
    // reaches that path.
    missingId: {
      id = R.id.centerLine;
      // findViewById is generic, and assigning its result to a typed local inserts a cast. A view
      // with the right ID but the wrong class throws ClassCastException, not the missing-view
      // error.
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.lineFansClub;
      X5HLinearLayout lineFansClub = rootView.findViewById(id);
      if (lineFansClub == null) {
        break missingId;
      }

      id = R.id.lineGuard;
      X5HLinearLayout lineGuard = rootView.findViewById(id);
      if (lineGuard == null) {
        break missingId;
      }

      id = R.id.ll_protoct;
      LinearLayout llProtoct = rootView.findViewById(id);
      if (llProtoct == null) {
        break missingId;
      }

      id = R.id.ll_protoct_empty;
      LinearLayout llProtoctEmpty = rootView.findViewById(id);
      if (llProtoctEmpty == null) {
        break missingId;
      }

      id = R.id.ll_protoct_list;
      LinearLayout llProtoctList = rootView.findViewById(id);
      if (llProtoctList == null) {
        break missingId;
      }

      id = R.id.loading_view_container;
      LinearLayout loadingViewContainer = rootView.findViewById(id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      id = R.id.pb_contribute_progress;
      ProgressBar pbContributeProgress = rootView.findViewById(id);
      if (pbContributeProgress == null) {
        break missingId;
      }

      id = R.id.pb_mylevel_progress;
      ProgressBar pbMylevelProgress = rootView.findViewById(id);
      if (pbMylevelProgress == null) {
        break missingId;
      }

      id = R.id.pb_wealth_progress;
      ProgressBar pbWealthProgress = rootView.findViewById(id);
      if (pbWealthProgress == null) {
        break missingId;
      }

      id = R.id.rl_contribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      // This cast runs before the rl_test lookup, so a root that is not an X5HRelativeLayout
      // throws ClassCastException even if rl_test or later views are also missing.
      X5HRelativeLayout rlMylevelMain = (X5HRelativeLayout) rootView;

      id = R.id.rl_test;
      RelativeLayout rlTest = rootView.findViewById(id);
      if (rlTest == null) {
        break missingId;
      }

      // A RecyclerView is found the same way as plain widgets; any RecyclerView subclass with this
      // ID also matches.
      id = R.id.rvLevel;
      RecyclerView rvLevel = rootView.findViewById(id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.st_contribute_icon;
      StrokeTextView stContributeIcon = rootView.findViewById(id);
      if (stContributeIcon == null) {
        break missingId;
      }

      id = R.id.st_wealth_icon;
      StrokeTextView stWealthIcon = rootView.findViewById(id);
      if (stWealthIcon == null) {
        break missingId;
      }

      id = R.id.stv_mylevel_icon;
      StrokeTextView stvMylevelIcon = rootView.findViewById(id);
      if (stvMylevelIcon == null) {
        break missingId;
      }

      // The search covers only this root's subtree, so other layouts that use the titlebar ID do
      // not interfere.
      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_contribute_exp;
      TextView tvContributeExp = rootView.findViewById(id);
      if (tvContributeExp == null) {
        break missingId;
      }

      id = R.id.tv_contribute_text;
      TextView tvContributeText = rootView.findViewById(id);
      if (tvContributeText == null) {
        break missingId;
      }

      id = R.id.tv_contribute_up;
      TextView tvContributeUp = rootView.findViewById(id);
      if (tvContributeUp == null) {
        break missingId;
      }

      id = R.id.tvFansClub;
      TextView tvFansClub = rootView.findViewById(id);
      if (tvFansClub == null) {
        break missingId;
      }

      id = R.id.tvGuard;
      TextView tvGuard = rootView.findViewById(id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_mylevel_exp;
      TextView tvMylevelExp = rootView.findViewById(id);
      if (tvMylevelExp == null) {
        break missingId;
      }

      id = R.id.tv_mylevel_text;
      TextView tvMylevelText = rootView.findViewById(id);
      if (tvMylevelText == null) {
        break missingId;
      }

      id = R.id.tv_mylevel_up;
      TextView tvMylevelUp = rootView.findViewById(id);
      if (tvMylevelUp == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_wealth_exp;
      TextView tvWealthExp = rootView.findViewById(id);
      if (tvWealthExp == null) {
        break missingId;
      }

      id = R.id.tv_wealth_text;
      TextView tvWealthText = rootView.findViewById(id);
      if (tvWealthText == null) {
        break missingId;
      }

      id = R.id.tv_wealth_up;
      TextView tvWealthUp = rootView.findViewById(id);
      if (tvWealthUp == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, as rootView and via rlMylevelMain, so both
      // fields refer to one object.
      return new FragmentMylevelBinding((X5HRelativeLayout) rootView, centerLine, contentLoading,
          lineFansClub, lineGuard, llProtoct, llProtoctEmpty, llProtoctList, loadingViewContainer,
          pbContributeProgress, pbMylevelProgress, pbWealthProgress, rlContribute, rlMylevelMain,
          rlTest, rvLevel, stContributeIcon, stWealthIcon, stvMylevelIcon, titlebar,
          tvContributeExp, tvContributeText, tvContributeUp, tvFansClub, tvGuard, tvMylevelExp,
          tvMylevelText, tvMylevelUp, tvNoData, tvWealthExp, tvWealthText, tvWealthUp);
    }
    // Looks up the name of the last tried ID; e.g. a missing tvNoData means the twenty-six lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name, so logs show which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
