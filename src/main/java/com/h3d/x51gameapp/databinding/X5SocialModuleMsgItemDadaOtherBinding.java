/*
 * Maps the x5_social_module_msg_item_dada_other layout onto typed references. Each inflate
 * overload loads the layout unattached and passes its root to bind. bind finds five required
 * children by id and, after iv_video, casts the root to LinearLayout for llItemMain. Any missing
 * child aborts with a NullPointerException naming its id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemDadaOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dadaOtherCardParent;

  @NonNull
  public final ImageView ivDada;

  @NonNull
  public final ImageView ivDadaIcon;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The same object as rootView, so it and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final RelativeLayout rlItemMain;

  /**
   * Private, so only bind, after all lookups succeed, can create a binding.
   */
  private X5SocialModuleMsgItemDadaOtherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dadaOtherCardParent, @NonNull ImageView ivDada,
      @NonNull ImageView ivDadaIcon, @NonNull ImageView ivVideo, @NonNull LinearLayout llItemMain,
      @NonNull RelativeLayout rlItemMain) {
    this.rootView = rootView;
    this.dadaOtherCardParent = dadaOtherCardParent;
    this.ivDada = ivDada;
    this.ivDadaIcon = ivDadaIcon;
    this.ivVideo = ivVideo;
    this.llItemMain = llItemMain;
    this.rlItemMain = rlItemMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent, and
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_dada_other, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOtherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, leaving id set to the view that was not found.
    missingId: {
      id = R.id.dada_other_card_parent;
      // findChildViewById gives null when no view under rootView has this id; a view of another
      // class throws ClassCastException on assignment.
      CardView dadaOtherCardParent = ViewBindings.findChildViewById(rootView, id);
      if (dadaOtherCardParent == null) {
        break missingId;
      }

      id = R.id.iv_dada;
      ImageView ivDada = ViewBindings.findChildViewById(rootView, id);
      if (ivDada == null) {
        break missingId;
      }

      id = R.id.iv_dada_icon;
      ImageView ivDadaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDadaIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Cast after the four image and card lookups, so a missing one of those is reported before a
      // wrong root type.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemDadaOtherBinding((LinearLayout) rootView, dadaOtherCardParent,
          ivDada, ivDadaIcon, ivVideo, llItemMain, rlItemMain);
    }
    // Example: a missing iv_video leaves id at R.id.iv_video, reported by its full resource name
    // ending in id/iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
