/*
 * Binds the four views of layout x5_social_module_msg_item_own_common, an icon, a LinearLayout and
 * two X5TextViews, to final fields. inflate inflates the layout straight into the given parent and
 * then binds that parent, so the parent becomes the root. bind resolves the views in a fixed order
 * and throws for the first ID it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemOwnCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlayerIcon;

  @NonNull
  public final LinearLayout llMsgItemNickItemParent;

  @NonNull
  public final X5TextView tvPlayerLevel;

  @NonNull
  public final X5TextView tvPlayerNick;

  private X5SocialModuleMsgItemOwnCommonBinding(@NonNull View rootView,
      @NonNull ImageView ivPlayerIcon, @NonNull LinearLayout llMsgItemNickItemParent,
      @NonNull X5TextView tvPlayerLevel, @NonNull X5TextView tvPlayerNick) {
    this.rootView = rootView;
    this.ivPlayerIcon = ivPlayerIcon;
    this.llMsgItemNickItemParent = llMsgItemNickItemParent;
    this.tvPlayerLevel = tvPlayerLevel;
    this.tvPlayerNick = tvPlayerNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemOwnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time; this check fails fast before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it, so the views that
    // bind searches for live under parent.
    inflater.inflate(R.layout.x5_social_module_msg_item_own_common, parent);
    return bind(parent);
  }

  @NonNull
  public static X5SocialModuleMsgItemOwnCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id; a break then leaves the failing ID there for the
      // error message.
      id = R.id.iv_player_icon;
      ImageView ivPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.ll_msg_item_nick_item_parent;
      LinearLayout llMsgItemNickItemParent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgItemNickItemParent == null) {
        break missingId;
      }

      id = R.id.tv_player_level;
      X5TextView tvPlayerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_nick;
      X5TextView tvPlayerNick = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNick == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemOwnCommonBinding(rootView, ivPlayerIcon,
          llMsgItemNickItemParent, tvPlayerLevel, tvPlayerNick);
    }
    // For example, if the icon is found but ll_msg_item_nick_item_parent is not, id still holds
    // that second ID and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
