/*
 * Binds rewardspoints_layout, a LinearLayout root containing one GridViewWithHeaderAndFooter from
 * the cube views library. Both inflate overloads funnel into bind, which looks up gv_live_all,
 * casts it to that grid type, and throws a NullPointerException naming the id if it is absent. The
 * private constructor means every instance comes from bind with a non-null grid reference.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RewardspointsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gvLiveAll;

  private RewardspointsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvLiveAll) {
    this.rootView = rootView;
    this.gvLiveAll = gvLiveAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardspointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardspointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.rewardspoints_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardspointsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // With a single lookup, a failed exit always leaves id set to R.id.gv_live_all, the name used
    // in the exception.
    missingId: {
      id = R.id.gv_live_all;
      // The view under this id must be a GridViewWithHeaderAndFooter or a subclass; a plain
      // GridView there gives a ClassCastException.
      GridViewWithHeaderAndFooter gvLiveAll = (GridViewWithHeaderAndFooter) rootView.findViewById(id);
      if (gvLiveAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new RewardspointsLayoutBinding((LinearLayout) rootView, gvLiveAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
