/*
 * Binds the report small video layout, exposing sixteen view references besides the root: two
 * ImageViews, three LinearLayouts, two RelativeLayouts, eight TextViews and a plain View. inflate
 * reads R.layout.view_report_small_video and hands the tree to bind. bind resolves fifteen ids in
 * a fixed order and takes rlMain straight from the root. The binding is created only when every
 * lookup succeeds; otherwise the first absent id is reported in a NullPointerException.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewReportSmallVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout lyFirstTextview;

  @NonNull
  public final LinearLayout lySecondTextview;

  @NonNull
  public final LinearLayout lyThirdTextview;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlScreenshot;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * Typed as a plain View, so any widget class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ViewReportSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivScreenshot,
      @NonNull LinearLayout lyFirstTextview, @NonNull LinearLayout lySecondTextview,
      @NonNull LinearLayout lyThirdTextview, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlScreenshot, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv06, @NonNull TextView tvCommit, @NonNull TextView tvReportTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivScreenshot = ivScreenshot;
    this.lyFirstTextview = lyFirstTextview;
    this.lySecondTextview = lySecondTextview;
    this.lyThirdTextview = lyThirdTextview;
    this.rlMain = rlMain;
    this.rlScreenshot = rlScreenshot;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tvCommit = tvCommit;
    this.tvReportTitle = tvReportTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, leaving the caller to decide where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but nothing is attached to it here. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_report_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportSmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ly_first_textview;
      LinearLayout lyFirstTextview = rootView.findViewById(id);
      if (lyFirstTextview == null) {
        break missingId;
      }

      id = R.id.ly_second_textview;
      LinearLayout lySecondTextview = rootView.findViewById(id);
      if (lySecondTextview == null) {
        break missingId;
      }

      id = R.id.ly_third_textview;
      LinearLayout lyThirdTextview = rootView.findViewById(id);
      if (lyThirdTextview == null) {
        break missingId;
      }

      // No lookup and no change to id happen here: the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException at this point, before rl_screenshot is tried, so
      // no missing-id message results.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_screenshot;
      RelativeLayout rlScreenshot = rootView.findViewById(id);
      if (rlScreenshot == null) {
        break missingId;
      }

      // The six numbered TextViews are resolved one by one in order. For example, if tv_01 through
      // tv_03 exist but tv_04 does not, id ends as R.id.tv_04 and only that name is reported, even
      // if tv_05 and tv_06 are also absent.
      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView and rlMain are passed as separate arguments but are the same RelativeLayout, so
      // getRoot and rlMain return one object.
      return new ViewReportSmallVideoBinding((RelativeLayout) rootView, ivDismiss, ivScreenshot,
          lyFirstTextview, lySecondTextview, lyThirdTextview, rlMain, rlScreenshot, tv01, tv02, tv03,
          tv04, tv05, tv06, tvCommit, tvReportTitle, view);
    }
    // id holds whichever of the fifteen lookups failed first. getResourceName turns it into a full
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
