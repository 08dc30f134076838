/*
 * Binds the tab_follow_anchor_list layout, a LinearLayout root holding a follow-limit container,
 * its text and a view below it. inflate builds the tree from R.layout.tab_follow_anchor_list and
 * hands the root to bind. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first one missing. Only after that is the root cast to
 * LinearLayout for the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class TabFollowAnchorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollowLimitContainer;

  @NonNull
  public final TextView tvFollowLimit;

  /**
   * Typed as plain View, so a view of any class with the id view_below is accepted.
   */
  @NonNull
  public final View viewBelow;

  private TabFollowAnchorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFollowLimitContainer, @NonNull TextView tvFollowLimit,
      @NonNull View viewBelow) {
    this.rootView = rootView;
    this.llFollowLimitContainer = llFollowLimitContainer;
    this.tvFollowLimit = tvFollowLimit;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater take layout params from it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_follow_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFollowAnchorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_follow_limit_container;
      LinearLayout llFollowLimitContainer = rootView.findViewById(id);
      if (llFollowLimitContainer == null) {
        break missingId;
      }

      id = R.id.tv_follow_limit;
      TextView tvFollowLimit = rootView.findViewById(id);
      if (tvFollowLimit == null) {
        break missingId;
      }

      id = R.id.view_below;
      View viewBelow = rootView.findViewById(id);
      if (viewBelow == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // three lookups passed.
      return new TabFollowAnchorListBinding((LinearLayout) rootView, llFollowLimitContainer,
          tvFollowLimit, viewBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
