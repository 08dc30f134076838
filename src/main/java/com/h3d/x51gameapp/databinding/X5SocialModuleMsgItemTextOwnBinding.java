/*
 * Gives typed access to the views of one text message item layout, so callers reach its image
 * views, nested layouts and custom text view through fields instead of repeated id lookups. An
 * instance comes from inflate, which builds the tree from
 * R.layout.x5_social_module_msg_item_text_own and hands its root to bind, or from bind called
 * directly on a view already inflated from that layout. bind looks up seven child ids and throws a
 * NullPointerException naming the first one absent, so a returned binding never has an empty
 * field. The root must be a LinearLayout, since it is cast to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.social.chat_detail.X5SocialChatItemTextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemTextOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApng;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final LinearLayout llIvApng;

  @NonNull
  public final LinearLayout llSocialTextParent;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final X5SocialChatItemTextView tvPlayerText;

  private X5SocialModuleMsgItemTextOwnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApng, @NonNull ImageView ivGif, @NonNull ImageView ivSendStatus,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout llIvApng,
      @NonNull LinearLayout llSocialTextParent, @NonNull RelativeLayout rlItemMain,
      @NonNull X5SocialChatItemTextView tvPlayerText) {
    this.rootView = rootView;
    this.ivApng = ivApng;
    this.ivGif = ivGif;
    this.ivSendStatus = ivSendStatus;
    this.llItemMain = llItemMain;
    this.llIvApng = llIvApng;
    this.llSocialTextParent = llSocialTextParent;
    this.rlItemMain = rlItemMain;
    this.tvPlayerText = tvPlayerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params suited to it, while false keeps the root
    // detached until the optional addView below; when attachToParent is true, parent must not be
    // null because it is dereferenced.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_text_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOwnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_apng;
      ImageView ivApng = ViewBindings.findChildViewById(rootView, id);
      if (ivApng == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      // The root serves as llItemMain with no lookup, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_iv_apng;
      LinearLayout llIvApng = ViewBindings.findChildViewById(rootView, id);
      if (llIvApng == null) {
        break missingId;
      }

      id = R.id.ll_social_text_parent;
      LinearLayout llSocialTextParent = ViewBindings.findChildViewById(rootView, id);
      if (llSocialTextParent == null) {
        break missingId;
      }

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.tv_player_text;
      X5SocialChatItemTextView tvPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerText == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemTextOwnBinding((LinearLayout) rootView, ivApng, ivGif,
          ivSendStatus, llItemMain, llIvApng, llSocialTextParent, rlItemMain, tvPlayerText);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example, a
    // missing iv_gif after iv_apng was found yields a message ending in the package-qualified name
    // of iv_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
