/*
 * Maps the x5_social_module_msg_item_card_own layout onto typed view references held for the life
 * of the binding. Each inflate overload loads the layout without attaching it, optionally adds it
 * to a parent, and then calls bind on the loaded root. bind looks up thirteen required children by
 * id in a set order, starting with iv_send_status, and builds the binding only if all are present.
 * If any is absent it stops and throws a NullPointerException naming that id. The root itself must
 * be a LinearLayout; it backs both getRoot and llItemMain.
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
 * All views are final fields assigned once in the constructor, so callers can read them directly
 * without null checks.
 */
public final class X5SocialModuleMsgItemCardOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendStatus;

  /**
   * Holds the root cast by bind, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final CardView llPicOwnCardParentBg;

  /**
   * Declared as plain View, so whatever class the layout uses for rectangle_2 is accepted.
   */
  @NonNull
  public final View rectangle2;

  @NonNull
  public final RelativeLayout rlClaimNow;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final RelativeLayout rlMsgOwnItemCard;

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
   * Private, so a binding can only be made through bind after all thirteen lookups have succeeded.
   */
  private X5SocialModuleMsgItemCardOwnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSendStatus, @NonNull LinearLayout llItemMain,
      @NonNull CardView llPicOwnCardParentBg, @NonNull View rectangle2,
      @NonNull RelativeLayout rlClaimNow, @NonNull RelativeLayout rlItemMain,
      @NonNull RelativeLayout rlMsgOwnItemCard, @NonNull X5TextView tvCardBookName,
      @NonNull X5TextView tvCardContent, @NonNull X5TextView tvCardName,
      @NonNull X5TextView tvCardStatus, @NonNull X5CountDownTextView tvCardTime,
      @NonNull TextView tvClaimNow, @NonNull ImageView tvPlayerText) {
    this.rootView = rootView;
    this.ivSendStatus = ivSendStatus;
    this.llItemMain = llItemMain;
    this.llPicOwnCardParentBg = llPicOwnCardParentBg;
    this.rectangle2 = rectangle2;
    this.rlClaimNow = rlClaimNow;
    this.rlItemMain = rlItemMain;
    this.rlMsgOwnItemCard = rlMsgOwnItemCard;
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
  public static X5SocialModuleMsgItemCardOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemCardOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the layout's root, so the
    // layout is always inflated unattached and added by hand below.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_card_own, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemCardOwnBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the single failure path: control jumps to the throw with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.iv_send_status;
      // Returns null when no view under rootView carries this id; a view of the wrong class fails
      // the assignment with ClassCastException.
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      // The root is cast only after the iv_send_status lookup. A non-LinearLayout root that also
      // lacks that child therefore reports the missing id, and one that has it throws
      // ClassCastException.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_pic_own_card_parent_bg;
      CardView llPicOwnCardParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llPicOwnCardParentBg == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      View rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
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

      id = R.id.rl_msg_own_item_card;
      RelativeLayout rlMsgOwnItemCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgOwnItemCard == null) {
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

      return new X5SocialModuleMsgItemCardOwnBinding((LinearLayout) rootView, ivSendStatus,
          llItemMain, llPicOwnCardParentBg, rectangle2, rlClaimNow, rlItemMain, rlMsgOwnItemCard,
          tvCardBookName, tvCardContent, tvCardName, tvCardStatus, tvCardTime, tvClaimNow,
          tvPlayerText);
    }
    // Example: if rl_msg_own_item_card is missing, id is R.id.rl_msg_own_item_card and the message
    // ends with its full resource name, ending in id/rl_msg_own_item_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
