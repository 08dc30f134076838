/*
 * Binds the pay_vote_main_ruler_view layout, whose root view is itself the only bound view: bind
 * casts the root to RecyclerView and stores it both as the root and as rvRewards, without any id
 * lookup.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding for the {@code pay_vote_main_ruler_view.xml} layout resource file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
@SuppressWarnings("unused")
public final class PayVoteMainRulerViewBinding implements ViewBinding {
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRewards;

  private PayVoteMainRulerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVoteMainRulerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVoteMainRulerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_vote_main_ruler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVoteMainRulerViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here; rvRewards and the stored
    // root end up as the same object.
    RecyclerView rvRewards = (RecyclerView) rootView;

    return new PayVoteMainRulerViewBinding((RecyclerView) rootView, rvRewards);
  }
}
