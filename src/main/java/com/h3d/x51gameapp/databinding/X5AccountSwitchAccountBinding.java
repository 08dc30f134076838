/*
 * Wraps a view tree inflated from the x5_account_switch_account layout, a LinearLayout root with
 * three X5TextView children and three ImageView children, and exposes those six children as final
 * fields. Each inflate call ends in bind, which resolves the children in declaration order and
 * constructs the binding only when all six exist. A single instance holds direct references to the
 * views of one inflated tree, so it must be rebound if a different tree is inflated.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AccountSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView itemAccountAlias;

  @NonNull
  public final ImageView itemAccountAvatar;

  @NonNull
  public final X5TextView itemForumName;

  @NonNull
  public final ImageView ivCurrentAccount;

  @NonNull
  public final ImageView ivItemAccountSelector;

  @NonNull
  public final X5TextView tvAuth;

  /**
   * Only bind calls this constructor, and it passes views already checked for null, so every
   * public field is non-null.
   */
  private X5AccountSwitchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView itemAccountAlias, @NonNull ImageView itemAccountAvatar,
      @NonNull X5TextView itemForumName, @NonNull ImageView ivCurrentAccount,
      @NonNull ImageView ivItemAccountSelector, @NonNull X5TextView tvAuth) {
    this.rootView = rootView;
    this.itemAccountAlias = itemAccountAlias;
    this.itemAccountAvatar = itemAccountAvatar;
    this.itemForumName = itemForumName;
    this.ivCurrentAccount = ivCurrentAccount;
    this.ivItemAccountSelector = ivItemAccountSelector;
    this.tvAuth = tvAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is left without layout params from
   * a parent.
   */
  @NonNull
  public static X5AccountSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AccountSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually means the returned view is always
    // the layout root, not parent; passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.x5_account_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AccountSwitchAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each lookup assigns into a typed local, so a child that has the right id but the wrong
    // class, for example an ImageView found where tvAuth is expected, throws ClassCastException
    // here instead of reaching the missing-view path.
    missingId: {
      id = R.id.item_account_alias;
      X5TextView itemAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountAlias == null) {
        break missingId;
      }

      id = R.id.item_account_avatar;
      ImageView itemAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountAvatar == null) {
        break missingId;
      }

      id = R.id.item_forum_name;
      X5TextView itemForumName = ViewBindings.findChildViewById(rootView, id);
      if (itemForumName == null) {
        break missingId;
      }

      id = R.id.iv_current_account;
      ImageView ivCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAccount == null) {
        break missingId;
      }

      id = R.id.iv_item_account_selector;
      ImageView ivItemAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAccountSelector == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      X5TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new X5AccountSwitchAccountBinding((LinearLayout) rootView, itemAccountAlias,
          itemAccountAvatar, itemForumName, ivCurrentAccount, ivItemAccountSelector, tvAuth);
    }
    // Only the first missing id is reported; for example, if iv_current_account and tvAuth are
    // both absent, the message names iv_current_account, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
