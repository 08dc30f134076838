/*
 * Binds a loading layout whose RelativeLayout root also serves as the rlAllLoading container and
 * holds a progress bar and a text view. inflate creates the layout, optionally attaches it, and
 * passes it to bind. bind resolves the two children by id and throws with the missing view's
 * resource name if either is absent, so a returned instance has every field non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#custom_hall_lockui_layout}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class CustomHallLockuiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Same object as rootView, because bind takes the root rather than searching for an id.
  @NonNull
  public final RelativeLayout rlAllLoading;

  @NonNull
  public final ProgressBar rlAllLoadingProgress;

  @NonNull
  public final TextView tvSatisfactionSurveyFirst;

  private CustomHallLockuiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllLoading, @NonNull ProgressBar rlAllLoadingProgress,
      @NonNull TextView tvSatisfactionSurveyFirst) {
    this.rootView = rootView;
    this.rlAllLoading = rlAllLoading;
    this.rlAllLoadingProgress = rlAllLoadingProgress;
    this.tvSatisfactionSurveyFirst = tvSatisfactionSurveyFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHallLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHallLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params and attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_hall_lockui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHallLockuiLayoutBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      // The root is used directly, so id is not assigned here; every break still follows an
      // assignment to id, which Java's definite-assignment rules require before getResourceName
      // reads it.
      RelativeLayout rlAllLoading = (RelativeLayout) rootView;

      id = R.id.rl_all_loading_progress;
      ProgressBar rlAllLoadingProgress = (ProgressBar) rootView.findViewById(id);
      if (rlAllLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_survey_first;
      TextView tvSatisfactionSurveyFirst = (TextView) rootView.findViewById(id);
      if (tvSatisfactionSurveyFirst == null) {
        break missingId;
      }

      // The cast matches the one at the top of the block, so a root that is not a RelativeLayout
      // has already thrown ClassCastException there.
      return new CustomHallLockuiLayoutBinding((RelativeLayout) rootView, rlAllLoading,
          rlAllLoadingProgress, tvSatisfactionSurveyFirst);
    }
    // If tv_satisfaction_survey_first is absent, id still holds it here and the message ends in
    // :id/tv_satisfaction_survey_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
