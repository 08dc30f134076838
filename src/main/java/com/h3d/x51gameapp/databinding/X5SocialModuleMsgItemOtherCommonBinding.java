/*
 * Binds the four views of layout x5_social_module_msg_item_other_common, an icon, a LinearLayout
 * and two X5TextViews, to final fields. inflate adds the layout's views directly into the caller's
 * parent and passes that parent to bind, so the parent becomes the binding's root. bind looks up
 * each view by ID in a fixed order and either builds the binding or throws for the first view it
 * cannot find.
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

public final class X5SocialModuleMsgItemOtherCommonBinding implements ViewBinding {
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

  private X5SocialModuleMsgItemOtherCommonBinding(@NonNull View rootView,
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
  public static X5SocialModuleMsgItemOtherCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check is what stops a null parent, with
    // "parent" as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent, not a
    // returned view, is what bind searches.
    inflater.inflate(R.layout.x5_social_module_msg_item_other_common, parent);
    return bind(parent);
  }

  @NonNull
  public static X5SocialModuleMsgItemOtherCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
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

      return new X5SocialModuleMsgItemOtherCommonBinding(rootView, ivPlayerIcon,
          llMsgItemNickItemParent, tvPlayerLevel, tvPlayerNick);
    }
    // Only the first missing ID in lookup order is reported, converted to its full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
