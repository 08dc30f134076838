/*
 * Binds the peiduichenggong layout, whose root must be a LinearLayout, to typed references for its
 * two CommonAnchorPortraitView children. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that was inflated elsewhere. The resulting object holds the root and
 * both portrait views as final fields, all tied to that one view tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PeiduichenggongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvPeiduisuccessOne;

  @NonNull
  public final CommonAnchorPortraitView cpvPeiduisuccessTwo;

  private PeiduichenggongBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvPeiduisuccessOne,
      @NonNull CommonAnchorPortraitView cpvPeiduisuccessTwo) {
    this.rootView = rootView;
    this.cpvPeiduisuccessOne = cpvPeiduisuccessOne;
    this.cpvPeiduisuccessTwo = cpvPeiduisuccessTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeiduichenggongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeiduichenggongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to resolve layout
    // parameters. Attaching is done by hand afterwards, so passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.peiduichenggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeiduichenggongBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. cpv_peiduisuccess_two is searched only after
    // cpv_peiduisuccess_one has been found.
    missingId: {
      id = R.id.cpv_peiduisuccess_one;
      CommonAnchorPortraitView cpvPeiduisuccessOne = rootView.findViewById(id);
      if (cpvPeiduisuccessOne == null) {
        break missingId;
      }

      id = R.id.cpv_peiduisuccess_two;
      CommonAnchorPortraitView cpvPeiduisuccessTwo = rootView.findViewById(id);
      if (cpvPeiduisuccessTwo == null) {
        break missingId;
      }

      return new PeiduichenggongBinding((LinearLayout) rootView, cpvPeiduisuccessOne,
          cpvPeiduisuccessTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
