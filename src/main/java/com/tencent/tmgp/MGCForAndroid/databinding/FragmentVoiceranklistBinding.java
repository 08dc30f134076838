/*
 * Binds the fragment_voiceranklist layout, whose root is a plain RelativeLayout rather than the
 * X5HRelativeLayout used by the other bindings shown here. bind finds seven children by ID in
 * order. Two of them, layout_head and ll_foot_view, are handed to their own binding classes, so
 * their inner views are reached through nested binding objects. The first missing ID ends the
 * search with a NullPointerException naming it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_voiceranklist}.
 */
public final class FragmentVoiceranklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivRule;

  /**
   * Nested binding for the view found under layout_head, created by
   * ItemPrizewheelranklistHeadBinding.bind. Its child views are reached through this object.
   */
  @NonNull
  public final ItemPrizewheelranklistHeadBinding layoutHead;

  /**
   * Nested binding built the same way from the view with ID ll_foot_view.
   */
  @NonNull
  public final ItemPrizewheelranklistFootBinding llFootView;

  @NonNull
  public final View otherView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlParent;

  private FragmentVoiceranklistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivBack, @NonNull ImageView ivRule,
      @NonNull ItemPrizewheelranklistHeadBinding layoutHead,
      @NonNull ItemPrizewheelranklistFootBinding llFootView, @NonNull View otherView,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.layoutHead = layoutHead;
    this.llFootView = llFootView;
    this.otherView = otherView;
    this.rl = rl;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceranklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceranklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_voiceranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceranklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      FrameLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View because only the nested binding is stored. The null check must
      // come before the nested bind call so that call is never handed null.
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates from here uncaught, before
      // ll_foot_view and the later IDs are checked.
      ItemPrizewheelranklistHeadBinding binding_layoutHead = ItemPrizewheelranklistHeadBinding.bind(layoutHead);

      id = R.id.ll_foot_view;
      View llFootView = rootView.findViewById(id);
      if (llFootView == null) {
        break missingId;
      }
      ItemPrizewheelranklistFootBinding binding_llFootView = ItemPrizewheelranklistFootBinding.bind(llFootView);

      id = R.id.otherView;
      View otherView = rootView.findViewById(id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after all seven lookups succeed.
      return new FragmentVoiceranklistBinding((RelativeLayout) rootView, ivBack, ivRule,
          binding_layoutHead, binding_llFootView, otherView, rl, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
