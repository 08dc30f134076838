/*
 * Binds the reward dialog layout, whose only required child is a RecyclerView with the id rcv.
 * inflate creates the view tree, and bind finds that child and stores it alongside the
 * LinearLayout root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 奖励dialog布局
 * for {R.layout.godoffortune_reward_dialog_layout}
 */
public final class GodoffortuneRewardDialogLayoutBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final RecyclerView rcv;
  
  private GodoffortuneRewardDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GodoffortuneRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GodoffortuneRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.godoffortune_reward_dialog_layout, parent, false);
    // Attaching happens after inflation, so bind always receives the layout's own root, never the
    // parent. Passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static GodoffortuneRewardDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }
      
      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException even after rcv was found.
      return new GodoffortuneRewardDialogLayoutBinding((LinearLayout) rootView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
