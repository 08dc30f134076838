/*
 * Holds typed references to the views of the satisfaction survey layout, so callers reach them
 * without doing their own ID lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by resource ID in a fixed order and stops at the first one
 * that is absent, throwing an exception that names that ID. Otherwise it hands every view to the
 * private constructor, whose final fields keep the same views for the life of the binding.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentSatisfactionSurveyLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores this same object in rlSatisfactionSurvey
   * as well.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivFaqItem;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final X5HRelativeLayout rlSatisfactionSurvey;

  @NonNull
  public final RelativeLayout rlSatisfactionSurveyContainer;

  @NonNull
  public final RelativeLayout rlSatisfactionSurveyFourthContent;

  @NonNull
  public final TitleBar tbSatisfactionSurveyTitle;

  @NonNull
  public final TextView tvFaqSelfServiceContent;

  @NonNull
  public final TextView tvResolve;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSatisfactionSurveyFirst;

  @NonNull
  public final TextView tvSatisfactionSurveyFourth;

  @NonNull
  public final TextView tvSatisfactionSurveySecond;

  @NonNull
  public final TextView tvSatisfactionSurveySubmit;

  @NonNull
  public final TextView tvSatisfactionSurveyThird;

  @NonNull
  public final TextView tvUnresolve;

  @NonNull
  public final TextView tvUnsatisfaction;

  @NonNull
  public final TextView tvVerySatisfaction;

  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vSecondLine;

  @NonNull
  public final View vThirdLine;

  /**
   * Private, so instances come only from bind, which has already checked every lookup result for
   * null.
   */
  private FragmentSatisfactionSurveyLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView ivFaqItem, @NonNull X5HRelativeLayout rlSatisfactionSurvey,
      @NonNull RelativeLayout rlSatisfactionSurveyContainer,
      @NonNull RelativeLayout rlSatisfactionSurveyFourthContent,
      @NonNull TitleBar tbSatisfactionSurveyTitle, @NonNull TextView tvFaqSelfServiceContent,
      @NonNull TextView tvResolve, @NonNull TextView tvSatisfaction,
      @NonNull TextView tvSatisfactionSurveyFirst, @NonNull TextView tvSatisfactionSurveyFourth,
      @NonNull TextView tvSatisfactionSurveySecond, @NonNull TextView tvSatisfactionSurveySubmit,
      @NonNull TextView tvSatisfactionSurveyThird, @NonNull TextView tvUnresolve,
      @NonNull TextView tvUnsatisfaction, @NonNull TextView tvVerySatisfaction,
      @NonNull View vFirstLine, @NonNull View vSecondLine, @NonNull View vThirdLine) {
    this.rootView = rootView;
    this.ivFaqItem = ivFaqItem;
    this.rlSatisfactionSurvey = rlSatisfactionSurvey;
    this.rlSatisfactionSurveyContainer = rlSatisfactionSurveyContainer;
    this.rlSatisfactionSurveyFourthContent = rlSatisfactionSurveyFourthContent;
    this.tbSatisfactionSurveyTitle = tbSatisfactionSurveyTitle;
    this.tvFaqSelfServiceContent = tvFaqSelfServiceContent;
    this.tvResolve = tvResolve;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSatisfactionSurveyFirst = tvSatisfactionSurveyFirst;
    this.tvSatisfactionSurveyFourth = tvSatisfactionSurveyFourth;
    this.tvSatisfactionSurveySecond = tvSatisfactionSurveySecond;
    this.tvSatisfactionSurveySubmit = tvSatisfactionSurveySubmit;
    this.tvSatisfactionSurveyThird = tvSatisfactionSurveyThird;
    this.tvUnresolve = tvUnresolve;
    this.tvUnsatisfaction = tvUnsatisfaction;
    this.tvVerySatisfaction = tvVerySatisfaction;
    this.vFirstLine = vFirstLine;
    this.vSecondLine = vSecondLine;
    this.vThirdLine = vThirdLine;
  }

  /**
   * Returns the stored root, typed as X5HRelativeLayout rather than View so callers need no cast.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatisfactionSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment, so the root's layout attributes get no
    // parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSatisfactionSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params; attachment is
    // always passed as false and done by hand below, which keeps the returned value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_satisfaction_survey_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so any tree with these IDs and view
   * types binds, not only a freshly inflated one.
   */
  @NonNull
  public static FragmentSatisfactionSurveyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A successful run returns from inside this block; any break leaves it with id still holding
    // the ID that was not found.
    missingId: {
      // id is set before each lookup so the error below can name the exact missing view. For
      // example, if tv_resolve is absent, the five lookups before it succeed, id equals
      // R.id.tv_resolve, and the message ends with a name of the form <package>:id/tv_resolve.
      id = R.id.iv_faq_item;
      ImageView ivFaqItem = rootView.findViewById(id);
      if (ivFaqItem == null) {
        break missingId;
      }

      // The root is cast here, after the ivFaqItem lookup, so a root of another type throws
      // ClassCastException even if later IDs are missing.
      X5HRelativeLayout rlSatisfactionSurvey = (X5HRelativeLayout) rootView;

      id = R.id.rl_satisfaction_survey_container;
      RelativeLayout rlSatisfactionSurveyContainer = rootView.findViewById(id);
      if (rlSatisfactionSurveyContainer == null) {
        break missingId;
      }

      id = R.id.rl_satisfaction_survey_fourth_content;
      RelativeLayout rlSatisfactionSurveyFourthContent = rootView.findViewById(id);
      if (rlSatisfactionSurveyFourthContent == null) {
        break missingId;
      }

      id = R.id.tb_satisfaction_survey_title;
      TitleBar tbSatisfactionSurveyTitle = rootView.findViewById(id);
      if (tbSatisfactionSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tv_faq_self_service_content;
      TextView tvFaqSelfServiceContent = rootView.findViewById(id);
      if (tvFaqSelfServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_resolve;
      TextView tvResolve = rootView.findViewById(id);
      if (tvResolve == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction;
      TextView tvSatisfaction = rootView.findViewById(id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_first;
      TextView tvSatisfactionSurveyFirst = rootView.findViewById(id);
      if (tvSatisfactionSurveyFirst == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_fourth;
      TextView tvSatisfactionSurveyFourth = rootView.findViewById(id);
      if (tvSatisfactionSurveyFourth == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_second;
      TextView tvSatisfactionSurveySecond = rootView.findViewById(id);
      if (tvSatisfactionSurveySecond == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_submit;
      TextView tvSatisfactionSurveySubmit = rootView.findViewById(id);
      if (tvSatisfactionSurveySubmit == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_third;
      TextView tvSatisfactionSurveyThird = rootView.findViewById(id);
      if (tvSatisfactionSurveyThird == null) {
        break missingId;
      }

      id = R.id.tv_unresolve;
      TextView tvUnresolve = rootView.findViewById(id);
      if (tvUnresolve == null) {
        break missingId;
      }

      id = R.id.tv_unsatisfaction;
      TextView tvUnsatisfaction = rootView.findViewById(id);
      if (tvUnsatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_very_satisfaction;
      TextView tvVerySatisfaction = rootView.findViewById(id);
      if (tvVerySatisfaction == null) {
        break missingId;
      }

      id = R.id.v_first_line;
      View vFirstLine = rootView.findViewById(id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.v_second_line;
      View vSecondLine = rootView.findViewById(id);
      if (vSecondLine == null) {
        break missingId;
      }

      id = R.id.v_third_line;
      View vThirdLine = rootView.findViewById(id);
      if (vThirdLine == null) {
        break missingId;
      }

      // Reached only when all 18 ID lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentSatisfactionSurveyLayoutBinding((X5HRelativeLayout) rootView, ivFaqItem,
          rlSatisfactionSurvey, rlSatisfactionSurveyContainer,
          rlSatisfactionSurveyFourthContent, tbSatisfactionSurveyTitle, tvFaqSelfServiceContent,
          tvResolve, tvSatisfaction, tvSatisfactionSurveyFirst, tvSatisfactionSurveyFourth,
          tvSatisfactionSurveySecond, tvSatisfactionSurveySubmit, tvSatisfactionSurveyThird,
          tvUnresolve, tvUnsatisfaction, tvVerySatisfaction, vFirstLine, vSecondLine, vThirdLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
