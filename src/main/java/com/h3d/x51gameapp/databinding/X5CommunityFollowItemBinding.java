/*
 * Gives typed access to the child views of one inflated follow-list item layout, whose root is a
 * LinearLayout. Either inflate overload builds the layout and hands the new root to bind. bind
 * looks up each of fifteen children by id in a fixed order and constructs the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id that was not found. The root is
 * exposed twice: privately as rootView, returned by getRoot, and publicly as
 * llItemBgCommunityItemParent. All fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class X5CommunityFollowItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object for this field and for
   * llItemBgCommunityItemParent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View itemBottomDivider;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivFollowLevelBgIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout llItemBgCommunityItemParent;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRightClick;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final FrameLayout rlLevelParent;

  @NonNull
  public final TextView tvCommunitySendCard;

  @NonNull
  public final X5TextView tvFollowDes;

  @NonNull
  public final X5TextView tvFollowTitle;

  @NonNull
  public final X5TextView tvGameOnlineState;

  @NonNull
  public final X5TextView tvUserLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private X5CommunityFollowItemBinding(@NonNull LinearLayout rootView,
      @NonNull View itemBottomDivider, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivChatIcon,
      @NonNull ImageView ivFollowLevelBgIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llItemBgCommunityItemParent, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llRightClick, @NonNull RelativeLayout rlLeft,
      @NonNull FrameLayout rlLevelParent, @NonNull TextView tvCommunitySendCard,
      @NonNull X5TextView tvFollowDes, @NonNull X5TextView tvFollowTitle,
      @NonNull X5TextView tvGameOnlineState, @NonNull X5TextView tvUserLevel) {
    this.rootView = rootView;
    this.itemBottomDivider = itemBottomDivider;
    this.ivAuthentication = ivAuthentication;
    this.ivAvatar = ivAvatar;
    this.ivChatIcon = ivChatIcon;
    this.ivFollowLevelBgIcon = ivFollowLevelBgIcon;
    this.llContent = llContent;
    this.llItemBgCommunityItemParent = llItemBgCommunityItemParent;
    this.llRight = llRight;
    this.llRightClick = llRightClick;
    this.rlLeft = rlLeft;
    this.rlLevelParent = rlLevelParent;
    this.tvCommunitySendCard = tvCommunitySendCard;
    this.tvFollowDes = tvFollowDes;
    this.tvFollowTitle = tvFollowTitle;
    this.tvGameOnlineState = tvGameOnlineState;
    this.tvUserLevel = tvUserLevel;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container, so use the
   * three-argument form when the view will go into a list or another ViewGroup.
   */
  @NonNull
  public static X5CommunityFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommunityFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build fitting layout params. Attaching by hand below means bind receives the
    // inflated root; with attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.x5_community_follow_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one recycled by an adapter. The
   * root must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static X5CommunityFollowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block while id still holds that lookup's resource
    // id. Reaching the code after the block always means a view was missing, so the success path
    // must return from inside it. For example, if ll_right is absent, the six lookups before it
    // succeed, id becomes R.id.ll_right, and the exception names that id; views later in the order
    // are never checked.
    missingId: {
      id = R.id.item_bottom_divider;
      View itemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_level_bg_icon;
      ImageView ivFollowLevelBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowLevelBgIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // among the root's descendants.
      LinearLayout llItemBgCommunityItemParent = (LinearLayout) rootView;

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_right_click;
      LinearLayout llRightClick = ViewBindings.findChildViewById(rootView, id);
      if (llRightClick == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_level_parent;
      FrameLayout rlLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelParent == null) {
        break missingId;
      }

      id = R.id.tv_community_send_card;
      TextView tvCommunitySendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySendCard == null) {
        break missingId;
      }

      id = R.id.tv_follow_des;
      X5TextView tvFollowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDes == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      X5TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_online_state;
      X5TextView tvGameOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      X5TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so two fields point at the same LinearLayout.
      return new X5CommunityFollowItemBinding((LinearLayout) rootView, itemBottomDivider,
          ivAuthentication, ivAvatar, ivChatIcon, ivFollowLevelBgIcon, llContent,
          llItemBgCommunityItemParent, llRight, llRightClick, rlLeft, rlLevelParent,
          tvCommunitySendCard, tvFollowDes, tvFollowTitle, tvGameOnlineState, tvUserLevel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it; it signals that the
    // layout file and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
