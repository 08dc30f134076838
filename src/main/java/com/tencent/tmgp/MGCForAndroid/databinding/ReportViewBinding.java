/*
 * Binds report_view, a RelativeLayout form holding three LinearLayout rows, six numbered
 * TextViews, a title, a commit TextView, an inner RelativeLayout and two views kept as plain View.
 * inflate builds the tree, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up thirteen children in field order, stopping at the first missing one and throwing with
 * its resource name. rlReportContainer is the root itself, so it is not looked up. A returned
 * binding therefore carries non-null references to every field.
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

public final class ReportViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyFirstTextview;

  @NonNull
  public final LinearLayout lySecondTextview;

  @NonNull
  public final LinearLayout lyThirdTextview;

  /**
   * Typed as plain View, so the binding places no requirement on the class used for
   * report_view_container in the layout.
   */
  @NonNull
  public final View reportViewContainer;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Points at the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlReportContainer;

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
   * Also plain View, so any view class under the id view is accepted.
   */
  @NonNull
  public final View view;

  private ReportViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyFirstTextview, @NonNull LinearLayout lySecondTextview,
      @NonNull LinearLayout lyThirdTextview, @NonNull View reportViewContainer,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlReportContainer,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03,
      @NonNull TextView tv04, @NonNull TextView tv05, @NonNull TextView tv06,
      @NonNull TextView tvCommit, @NonNull TextView tvReportTitle, @NonNull View view) {
    this.rootView = rootView;
    this.lyFirstTextview = lyFirstTextview;
    this.lySecondTextview = lySecondTextview;
    this.lyThirdTextview = lyThirdTextview;
    this.reportViewContainer = reportViewContainer;
    this.rlContent = rlContent;
    this.rlReportContainer = rlReportContainer;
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
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take that parent's layout
    // params; attaching, if asked, is done once by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null one ends the block, so only that id is
    // reported; if ly_second_textview and tv_03 are both missing, the message names
    // ly_second_textview.
    missingId: {
      id = R.id.ly_first_textview;
      LinearLayout lyFirstTextview = (LinearLayout) rootView.findViewById(id);
      if (lyFirstTextview == null) {
        break missingId;
      }

      id = R.id.ly_second_textview;
      LinearLayout lySecondTextview = (LinearLayout) rootView.findViewById(id);
      if (lySecondTextview == null) {
        break missingId;
      }

      id = R.id.ly_third_textview;
      LinearLayout lyThirdTextview = (LinearLayout) rootView.findViewById(id);
      if (lyThirdTextview == null) {
        break missingId;
      }

      id = R.id.report_view_container;
      // No cast here, so this lookup fails only when the id is absent, never by type.
      View reportViewContainer = rootView.findViewById(id);
      if (reportViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Reusing the root leaves id on R.id.rl_content; this step adds no lookup, so it cannot
      // trigger the missing-view path.
      RelativeLayout rlReportContainer = (RelativeLayout) rootView;

      // The six numbered TextViews are each checked separately, so a layout missing any one of
      // them cannot produce a binding.
      id = R.id.tv_01;
      TextView tv01 = (TextView) rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = (TextView) rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = (TextView) rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = (TextView) rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = (TextView) rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = (TextView) rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = (TextView) rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups succeeded; the root must still be a
      // RelativeLayout for the cast to pass.
      return new ReportViewBinding((RelativeLayout) rootView, lyFirstTextview, lySecondTextview,
          lyThirdTextview, reportViewContainer, rlContent, rlReportContainer, tv01, tv02, tv03,
          tv04, tv05, tv06, tvCommit, tvReportTitle, view);
    }
    // id holds the failed lookup's value, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
