/*
 * Binds the eleven required children of the x5_social_our_flame layout to typed fields under a
 * LinearLayout root. Callers get a holder from inflate, which inflates and optionally attaches
 * before delegating, or from bind on an existing tree. bind checks the ids one at a time in field
 * order, and the holder exists only if all eleven were found. Any gap ends in a
 * NullPointerException naming the first missing id. The holder keeps view references only, no
 * data.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialOurFlameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlameLevel;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final ImageView ivMyIcon;

  @NonNull
  public final RecyclerView rvFlameIcon;

  @NonNull
  public final X5TitleBar titleBarFlame;

  @NonNull
  public final X5TextView tvFlameLevel;

  @NonNull
  public final X5TextView tvFriendNick;

  @NonNull
  public final X5TextView tvMyNick;

  @NonNull
  public final X5TextView tvOne;

  @NonNull
  public final X5TextView tvTwo;

  @NonNull
  public final X5TextView tvUpgrade;

  /**
   * Private, so instances come only from bind, and every field is one the lookups confirmed
   * non-null.
   */
  private X5SocialOurFlameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlameLevel,
      @NonNull ImageView ivFriendIcon, @NonNull ImageView ivMyIcon,
      @NonNull RecyclerView rvFlameIcon, @NonNull X5TitleBar titleBarFlame,
      @NonNull X5TextView tvFlameLevel, @NonNull X5TextView tvFriendNick,
      @NonNull X5TextView tvMyNick, @NonNull X5TextView tvOne, @NonNull X5TextView tvTwo,
      @NonNull X5TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivFlameLevel = ivFlameLevel;
    this.ivFriendIcon = ivFriendIcon;
    this.ivMyIcon = ivMyIcon;
    this.rvFlameIcon = rvFlameIcon;
    this.titleBarFlame = titleBarFlame;
    this.tvFlameLevel = tvFlameLevel;
    this.tvFriendNick = tvFriendNick;
    this.tvMyNick = tvMyNick;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialOurFlameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container params, so the caller
    // sets params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialOurFlameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when asked, so bind sees the layout root itself. Inflating
    // with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.x5_social_our_flame, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialOurFlameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFlameLevel;
      // Each lookup searches the root's descendants, not the root itself, and returns null rather
      // than throwing when nothing matches. The null checks rely on that.
      ImageView ivFlameLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameLevel == null) {
        break missingId;
      }

      id = R.id.ivFriendIcon;
      ImageView ivFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendIcon == null) {
        break missingId;
      }

      id = R.id.ivMyIcon;
      ImageView ivMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyIcon == null) {
        break missingId;
      }

      id = R.id.rvFlameIcon;
      RecyclerView rvFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvFlameIcon == null) {
        break missingId;
      }

      id = R.id.titleBarFlame;
      X5TitleBar titleBarFlame = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFlame == null) {
        break missingId;
      }

      id = R.id.tvFlameLevel;
      X5TextView tvFlameLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlameLevel == null) {
        break missingId;
      }

      id = R.id.tvFriendNick;
      X5TextView tvFriendNick = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNick == null) {
        break missingId;
      }

      id = R.id.tvMyNick;
      X5TextView tvMyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNick == null) {
        break missingId;
      }

      id = R.id.tvOne;
      X5TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      X5TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      X5TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a LinearLayout throws
      // ClassCastException after all lookups passed.
      return new X5SocialOurFlameBinding((LinearLayout) rootView, ivFlameLevel, ivFriendIcon,
          ivMyIcon, rvFlameIcon, titleBarFlame, tvFlameLevel, tvFriendNick, tvMyNick, tvOne, tvTwo,
          tvUpgrade);
    }
    // For example, with tvOne absent, eight lookups have passed, tvTwo and tvUpgrade are never
    // tried, and the message carries tvOne's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
