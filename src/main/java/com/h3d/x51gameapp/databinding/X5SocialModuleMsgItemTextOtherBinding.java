/*
 * Binds layout x5_social_module_msg_item_text_other, whose root must be a LinearLayout, to eight
 * final view fields, including an X5SocialChatItemTextView. inflate creates the root detached,
 * adds it to a parent only when asked, and passes it to bind. bind resolves seven child IDs in a
 * fixed order, uses the root itself as llItemMain, and builds the binding only if all of them are
 * found. Otherwise it throws for the first missing ID.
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

public final class X5SocialModuleMsgItemTextOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiLoadingWait;

  @NonNull
  public final ImageView ivApng;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final LinearLayout llIvApng;

  @NonNull
  public final RelativeLayout rlAiWaitLoading;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final X5SocialChatItemTextView tvPlayerText;

  private X5SocialModuleMsgItemTextOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiLoadingWait, @NonNull ImageView ivApng, @NonNull ImageView ivGif,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout llIvApng,
      @NonNull RelativeLayout rlAiWaitLoading, @NonNull RelativeLayout rlItemMain,
      @NonNull X5SocialChatItemTextView tvPlayerText) {
    this.rootView = rootView;
    this.ivAiLoadingWait = ivAiLoadingWait;
    this.ivApng = ivApng;
    this.ivGif = ivGif;
    this.llItemMain = llItemMain;
    this.llIvApng = llIvApng;
    this.rlAiWaitLoading = rlAiWaitLoading;
    this.rlItemMain = rlItemMain;
    this.tvPlayerText = tvPlayerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the root, but attachToRoot is false, so
    // attaching happens only through the check below.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_text_other, parent, false);
    // This branch dereferences parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemTextOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; whichever lookup breaks out leaves its own ID here
      // for the error.
      id = R.id.iv_ai_loading_wait;
      ImageView ivAiLoadingWait = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLoadingWait == null) {
        break missingId;
      }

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

      // The root is reused by cast rather than looked up, so llItemMain never triggers the
      // missing-ID path; a non-LinearLayout root throws ClassCastException.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_iv_apng;
      LinearLayout llIvApng = ViewBindings.findChildViewById(rootView, id);
      if (llIvApng == null) {
        break missingId;
      }

      id = R.id.rl_ai_wait_loading;
      RelativeLayout rlAiWaitLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlAiWaitLoading == null) {
        break missingId;
      }

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.tv_player_text;
      // The lookup is generic, so the found view is cast to X5SocialChatItemTextView here; a view
      // of another type under this ID would fail with ClassCastException, not the missing-view
      // message.
      X5SocialChatItemTextView tvPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerText == null) {
        break missingId;
      }

      // rootView is cast and passed twice, as the root and as llItemMain, so both refer to one
      // LinearLayout.
      return new X5SocialModuleMsgItemTextOtherBinding((LinearLayout) rootView, ivAiLoadingWait,
          ivApng, ivGif, llItemMain, llIvApng, rlAiWaitLoading, rlItemMain, tvPlayerText);
    }
    // If, say, iv_apng is absent, the loop stops there with id set to iv_apng's ID; later views
    // are never checked, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
