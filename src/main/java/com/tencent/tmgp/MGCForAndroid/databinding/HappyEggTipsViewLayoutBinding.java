/*
 * Gives typed access to the views of the happy_egg_tips_view_layout layout, which has a
 * RelativeLayout root. The root is returned by getRoot and is also exposed as rlHappyEggTipsRoot.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and then
 * calls bind. bind checks each view by id in field order and constructs the binding only if all
 * eight children exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Callers hold an instance for the view's lifetime and use the public fields directly, for example
 * to set text on txtContent or to scroll svHappyEggTipsTextPanel.
 */
public final class HappyEggTipsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTipsBack;

  @NonNull
  public final ImageView ivTipsBack;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final ImageView ivTipsTitle;

  @NonNull
  public final LinearLayout llHappyEggTipsMain;

  @NonNull
  public final RelativeLayout rlHappyEggTipsRoot;

  @NonNull
  public final RelativeLayout rlHappyEggTipsTitle;

  @NonNull
  public final ScrollView svHappyEggTipsTextPanel;

  @NonNull
  public final TextView txtContent;

  /**
   * This is private so that bind is the only way to build an instance, which keeps every field a
   * view that was actually found.
   */
  private HappyEggTipsViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTipsBack, @NonNull ImageView ivTipsBack, @NonNull ImageView ivTipsBg,
      @NonNull ImageView ivTipsTitle, @NonNull LinearLayout llHappyEggTipsMain,
      @NonNull RelativeLayout rlHappyEggTipsRoot, @NonNull RelativeLayout rlHappyEggTipsTitle,
      @NonNull ScrollView svHappyEggTipsTextPanel, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.flTipsBack = flTipsBack;
    this.ivTipsBack = ivTipsBack;
    this.ivTipsBg = ivTipsBg;
    this.ivTipsTitle = ivTipsTitle;
    this.llHappyEggTipsMain = llHappyEggTipsMain;
    this.rlHappyEggTipsRoot = rlHappyEggTipsRoot;
    this.rlHappyEggTipsTitle = rlHappyEggTipsTitle;
    this.svHappyEggTipsTextPanel = svHappyEggTipsTextPanel;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyEggTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyEggTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand keeps the returned root the layout's own
    // RelativeLayout, which bind casts below.
    View root = inflater.inflate(R.layout.happy_egg_tips_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyEggTipsViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Eight of the nine views are looked up; each miss leaves id pointing at the missing view and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.fl_tips_back;
      FrameLayout flTipsBack = rootView.findViewById(id);
      if (flTipsBack == null) {
        break missingId;
      }

      id = R.id.iv_tips_back;
      ImageView ivTipsBack = rootView.findViewById(id);
      if (ivTipsBack == null) {
        break missingId;
      }

      id = R.id.iv_tips_bg;
      ImageView ivTipsBg = rootView.findViewById(id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.iv_tips_title;
      ImageView ivTipsTitle = rootView.findViewById(id);
      if (ivTipsTitle == null) {
        break missingId;
      }

      id = R.id.ll_happy_egg_tips_main;
      LinearLayout llHappyEggTipsMain = rootView.findViewById(id);
      if (llHappyEggTipsMain == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlHappyEggTipsRoot = (RelativeLayout) rootView;

      id = R.id.rl_happy_egg_tips_title;
      RelativeLayout rlHappyEggTipsTitle = rootView.findViewById(id);
      if (rlHappyEggTipsTitle == null) {
        break missingId;
      }

      id = R.id.sv_happy_egg_tips_text_panel;
      // findViewById searches the whole subtree, so these views are found however deeply they are
      // nested under the root.
      ScrollView svHappyEggTipsTextPanel = rootView.findViewById(id);
      if (svHappyEggTipsTextPanel == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlHappyEggTipsRoot, so both
      // fields refer to the same view.
      return new HappyEggTipsViewLayoutBinding((RelativeLayout) rootView, flTipsBack, ivTipsBack,
          ivTipsBg, ivTipsTitle, llHappyEggTipsMain, rlHappyEggTipsRoot, rlHappyEggTipsTitle,
          svHappyEggTipsTextPanel, txtContent);
    }
    // Resolving the id to a resource name makes the message identify the layout view that is
    // absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
