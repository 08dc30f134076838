/*
 * Maps the x5_social_module_msg_item_card_other layout onto typed view references so callers never
 * look views up themselves. Both inflate overloads load the layout and hand its root to bind. bind
 * finds twelve required children by id in a fixed order and builds the binding only when every one
 * is found. The first missing child ends the search and raises a NullPointerException that names
 * it. The root must be a LinearLayout: it is kept as rootView, returned by getRoot, and also
 * exposed as llItemMain.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5CountDownTextView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the same views for its whole
 * life.
 */
public final class X5SocialModuleMsgItemCardOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: bind casts the root into it, so it and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final CardView llPicOtherCardParent;

  /**
   * Typed as plain View, so the lookup for rectangle_2 accepts a view of any class.
   */
  @NonNull
  public final View rectangle2;

  @NonNull
  public final RelativeLayout rlCardOtherParent;

  @NonNull
  public final RelativeLayout rlClaimNow;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final X5TextView tvCardBookName;

  @NonNull
  public final X5TextView tvCardContent;

  @NonNull
  public final X5TextView tvCardName;

  @NonNull
  public final X5TextView tvCardStatus;

  @NonNull
  public final X5CountDownTextView tvCardTime;

  @NonNull
  public final TextView tvClaimNow;

  @NonNull
  public final ImageView tvPlayerText;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private X5SocialModuleMsgItemCardOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemMain, @NonNull CardView llPicOtherCardParent,
      @NonNull View rectangle2, @NonNull RelativeLayout rlCardOtherParent,
      @NonNull RelativeLayout rlClaimNow, @NonNull RelativeLayout rlItemMain,
      @NonNull X5TextView tvCardBookName, @NonNull X5TextView tvCardContent,
      @NonNull X5TextView tvCardName, @NonNull X5TextView tvCardStatus,
      @NonNull X5CountDownTextView tvCardTime, @NonNull TextView tvClaimNow,
      @NonNull ImageView tvPlayerText) {
    this.rootView = rootView;
    this.llItemMain = llItemMain;
    this.llPicOtherCardParent = llPicOtherCardParent;
    this.rectangle2 = rectangle2;
    this.rlCardOtherParent = rlCardOtherParent;
    this.rlClaimNow = rlClaimNow;
    this.rlItemMain = rlItemMain;
    this.tvCardBookName = tvCardBookName;
    this.tvCardContent = tvCardContent;
    this.tvCardName = tvCardName;
    this.tvCardStatus = tvCardStatus;
    this.tvCardTime = tvCardTime;
    this.tvClaimNow = tvClaimNow;
    this.tvPlayerText = tvPlayerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemCardOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemCardOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns parent instead of
    // the layout's root, and bind would then search the wrong view. Passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_card_other, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemCardOtherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the remaining
    // lookups. Only reaching the return means all lookups succeeded.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are missing.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_pic_other_card_parent;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type at assignment, so a view of another class throws ClassCastException.
      CardView llPicOtherCardParent = ViewBindings.findChildViewById(rootView, id);
      if (llPicOtherCardParent == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.rl_card_other_parent;
      RelativeLayout rlCardOtherParent = ViewBindings.findChildViewById(rootView, id);
      if (rlCardOtherParent == null) {
        break missingId;
      }

      id = R.id.rl_claim_now;
      RelativeLayout rlClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (rlClaimNow == null) {
        break missingId;
      }

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.tv_card_book_name;
      X5TextView tvCardBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBookName == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      X5TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      X5TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      X5TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      X5CountDownTextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_claim_now;
      TextView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tv_player_text;
      ImageView tvPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerText == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemCardOtherBinding((LinearLayout) rootView, llItemMain,
          llPicOtherCardParent, rectangle2, rlCardOtherParent, rlClaimNow, rlItemMain,
          tvCardBookName, tvCardContent, tvCardName, tvCardStatus, tvCardTime, tvClaimNow,
          tvPlayerText);
    }
    // Example: if tv_card_time is absent, id still holds R.id.tv_card_time, and getResourceName
    // turns it into a full name ending in id/tv_card_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
