/*
 * Binds the x5_item_contact_user layout, a contact row whose RelativeLayout root also serves as
 * its background parent, to final typed fields. inflate builds the view tree, optionally adds it
 * to a parent, and forwards it to bind. bind resolves each child by ID in a fixed order, and the
 * first one it cannot find aborts with an exception naming it. Only a full set of views reaches
 * the private constructor, so every field holds a non-null view for the life of the binding. One
 * field, rlContactUserBgParent, is the root itself rather than a child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * All fields are final and assigned once in the private constructor, so a binding always reflects
 * the single tree it was created from.
 */
public final class X5ItemContactUserBinding implements ViewBinding {
  /**
   * Same object as rlContactUserBgParent; getRoot exposes it under the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TextView itemContactUserFriend;

  @NonNull
  public final X5TextView itemContactUserGameDetail;

  @NonNull
  public final ImageView itemContactUserGo;

  @NonNull
  public final ImageView itemContactUserIcon;

  /**
   * The three vLine fields and this line view are kept as plain View, so callers get only base
   * View methods without casting.
   */
  @NonNull
  public final View itemContactUserLine;

  @NonNull
  public final X5TextView itemContactUserNick;

  @NonNull
  public final X5TextView itemContactUserOnline;

  @NonNull
  public final ImageView itemContactUserSex;

  @NonNull
  public final X5TextView itemContactUserTitle;

  @NonNull
  public final ImageView itemIvFlame;

  @NonNull
  public final LinearLayout llBeizhuLayout;

  @NonNull
  public final LinearLayout llOnlineParentShow;

  /**
   * Not looked up by ID: bind obtains it by casting the root, so it can never be reported as
   * missing and always refers to the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContactUserBgParent;

  @NonNull
  public final RelativeLayout rlContactUserNick;

  @NonNull
  public final RelativeLayout rlOnline;

  @NonNull
  public final RelativeLayout rlOnlineClick;

  /**
   * The only field typed as a plain TextView rather than X5TextView; assigning a view of another
   * class to it would fail at the lookup's generic assignment.
   */
  @NonNull
  public final TextView tvSendCard;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * Private so that bind, which has already checked each view for null, is the single caller.
   */
  private X5ItemContactUserBinding(@NonNull RelativeLayout rootView,
      @NonNull X5TextView itemContactUserFriend, @NonNull X5TextView itemContactUserGameDetail,
      @NonNull ImageView itemContactUserGo, @NonNull ImageView itemContactUserIcon,
      @NonNull View itemContactUserLine, @NonNull X5TextView itemContactUserNick,
      @NonNull X5TextView itemContactUserOnline, @NonNull ImageView itemContactUserSex,
      @NonNull X5TextView itemContactUserTitle, @NonNull ImageView itemIvFlame,
      @NonNull LinearLayout llBeizhuLayout, @NonNull LinearLayout llOnlineParentShow,
      @NonNull RelativeLayout rlContactUserBgParent, @NonNull RelativeLayout rlContactUserNick,
      @NonNull RelativeLayout rlOnline, @NonNull RelativeLayout rlOnlineClick,
      @NonNull TextView tvSendCard, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4) {
    this.rootView = rootView;
    this.itemContactUserFriend = itemContactUserFriend;
    this.itemContactUserGameDetail = itemContactUserGameDetail;
    this.itemContactUserGo = itemContactUserGo;
    this.itemContactUserIcon = itemContactUserIcon;
    this.itemContactUserLine = itemContactUserLine;
    this.itemContactUserNick = itemContactUserNick;
    this.itemContactUserOnline = itemContactUserOnline;
    this.itemContactUserSex = itemContactUserSex;
    this.itemContactUserTitle = itemContactUserTitle;
    this.itemIvFlame = itemIvFlame;
    this.llBeizhuLayout = llBeizhuLayout;
    this.llOnlineParentShow = llOnlineParentShow;
    this.rlContactUserBgParent = rlContactUserBgParent;
    this.rlContactUserNick = rlContactUserNick;
    this.rlOnline = rlOnline;
    this.rlOnlineClick = rlOnlineClick;
    this.tvSendCard = tvSendCard;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root carries no LayoutParams from its XML layout_ attributes until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater still derives LayoutParams from parent
    // while the decision to add is made separately; containers that attach rows on their own pass
    // attachToParent false.
    View root = inflater.inflate(R.layout.x5_item_contact_user, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Whether or not the root was attached, bind receives the same view and the binding's getRoot
    // returns it.
    return bind(root);
  }

  @NonNull
  public static X5ItemContactUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every lookup, so on a break it names the first view that could not be
    // found. The order below decides which ID is reported when more than one is absent.
    // findChildViewById walks the root's descendants only, never the root.
    missingId: {
      id = R.id.item_contact_user_friend;
      X5TextView itemContactUserFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserFriend == null) {
        break missingId;
      }

      id = R.id.item_contact_user_game_detail;
      X5TextView itemContactUserGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserGameDetail == null) {
        break missingId;
      }

      id = R.id.item_contact_user_go;
      ImageView itemContactUserGo = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserGo == null) {
        break missingId;
      }

      id = R.id.item_contact_user_icon;
      ImageView itemContactUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_user_line;
      View itemContactUserLine = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserLine == null) {
        break missingId;
      }

      id = R.id.item_contact_user_nick;
      X5TextView itemContactUserNick = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserNick == null) {
        break missingId;
      }

      id = R.id.item_contact_user_online;
      X5TextView itemContactUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserOnline == null) {
        break missingId;
      }

      id = R.id.item_contact_user_sex;
      ImageView itemContactUserSex = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserSex == null) {
        break missingId;
      }

      id = R.id.item_contact_user_title;
      X5TextView itemContactUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUserTitle == null) {
        break missingId;
      }

      id = R.id.item_iv_flame;
      ImageView itemIvFlame = ViewBindings.findChildViewById(rootView, id);
      if (itemIvFlame == null) {
        break missingId;
      }

      id = R.id.ll_beizhu_layout;
      LinearLayout llBeizhuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBeizhuLayout == null) {
        break missingId;
      }

      id = R.id.ll_online_parent_show;
      LinearLayout llOnlineParentShow = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineParentShow == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById does not match the root
      // itself. This cast runs before the lookups for rlContactUserNick through vLine4, so a root
      // of another type throws ClassCastException here, and any of those later views that are
      // absent are never reported.
      RelativeLayout rlContactUserBgParent = (RelativeLayout) rootView;

      // From here on, a missing view is still reported by ID even though the root cast has already
      // succeeded.
      id = R.id.rl_contact_user_nick;
      RelativeLayout rlContactUserNick = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUserNick == null) {
        break missingId;
      }

      id = R.id.rl_online;
      RelativeLayout rlOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlOnline == null) {
        break missingId;
      }

      id = R.id.rl_online_click;
      RelativeLayout rlOnlineClick = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineClick == null) {
        break missingId;
      }

      id = R.id.tv_send_card;
      TextView tvSendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCard == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // This repeats the cast done for rlContactUserBgParent on the same object, so once execution
      // reaches here it cannot fail.
      return new X5ItemContactUserBinding((RelativeLayout) rootView, itemContactUserFriend,
          itemContactUserGameDetail, itemContactUserGo, itemContactUserIcon, itemContactUserLine,
          itemContactUserNick, itemContactUserOnline, itemContactUserSex, itemContactUserTitle,
          itemIvFlame, llBeizhuLayout, llOnlineParentShow, rlContactUserBgParent, rlContactUserNick,
          rlOnline, rlOnlineClick, tvSendCard, vLine2, vLine3, vLine4);
    }
    // Only a break from the block reaches this; getResourceName gives the package:id/name form, so
    // an absent tv_send_card produces a name ending in id/tv_send_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so no caller must declare or catch it; the message carries
    // the resource name rather than the bare int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
