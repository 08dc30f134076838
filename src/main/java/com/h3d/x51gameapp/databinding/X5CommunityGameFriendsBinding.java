/*
 * Gives typed access to the nine child views of one inflated layout, plus its root, which is an
 * X5TouchRecordLinearLayout. inflate builds the layout and passes the new root to bind. bind looks
 * up each child by id in a fixed order and constructs the binding only after all nine succeed;
 * otherwise it throws, naming the first missing id. The root appears twice: as the private
 * rootView returned by getRoot, and as the public llGameFriendsParent.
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

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.social.X5CustomRecyclerView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

public final class X5CommunityGameFriendsBinding implements ViewBinding {
  @NonNull
  private final X5TouchRecordLinearLayout rootView;

  @NonNull
  public final X5TextView chatTitleLineBg;

  @NonNull
  public final X5HViewPager communityContactViewpager;

  @NonNull
  public final X5TextView itemContactGameName;

  @NonNull
  public final ImageView itemContactGameSwitch;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivCommunityGameFriendTopMargin;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than finding it by id.
   */
  @NonNull
  public final X5TouchRecordLinearLayout llGameFriendsParent;

  @NonNull
  public final LinearLayout llSwitchGameRoleEnter;

  @NonNull
  public final RelativeLayout rlGameFriendTopSwitch;

  @NonNull
  public final X5CustomRecyclerView rvTopCategory;

  @NonNull
  public final X5TextView tvNoBindRole;

  /**
   * Private, so bind is the only way to construct a binding, and only after every lookup has
   * succeeded.
   */
  private X5CommunityGameFriendsBinding(@NonNull X5TouchRecordLinearLayout rootView,
      @NonNull X5TextView chatTitleLineBg, @NonNull X5HViewPager communityContactViewpager,
      @NonNull X5TextView itemContactGameName, @NonNull ImageView itemContactGameSwitch,
      @NonNull View ivCommunityGameFriendTopMargin,
      @NonNull X5TouchRecordLinearLayout llGameFriendsParent,
      @NonNull LinearLayout llSwitchGameRoleEnter, @NonNull RelativeLayout rlGameFriendTopSwitch,
      @NonNull X5CustomRecyclerView rvTopCategory, @NonNull X5TextView tvNoBindRole) {
    this.rootView = rootView;
    this.chatTitleLineBg = chatTitleLineBg;
    this.communityContactViewpager = communityContactViewpager;
    this.itemContactGameName = itemContactGameName;
    this.itemContactGameSwitch = itemContactGameSwitch;
    this.ivCommunityGameFriendTopMargin = ivCommunityGameFriendTopMargin;
    this.llGameFriendsParent = llGameFriendsParent;
    this.llSwitchGameRoleEnter = llSwitchGameRoleEnter;
    this.rlGameFriendTopSwitch = rlGameFriendTopSwitch;
    this.rvTopCategory = rvTopCategory;
    this.tvNoBindRole = tvNoBindRole;
  }

  /**
   * Returns the root's own type, so callers can use X5TouchRecordLinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public X5TouchRecordLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static X5CommunityGameFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommunityGameFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root and not parent.
    // parent still supplies layout params, and the add below attaches the view by hand when asked.
    View root = inflater.inflate(R.layout.x5_community_game_friends, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an X5TouchRecordLinearLayout. Its cast comes only after the first five
   * lookups, so if an earlier child is also missing, the missing-view exception wins over the
   * ClassCastException.
   */
  @NonNull
  public static X5CommunityGameFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id left at that lookup's resource id.
    // For example, if rv_top_category is absent, seven lookups succeed first, id becomes
    // R.id.rv_top_category, and tv_no_bind_role is never checked.
    missingId: {
      id = R.id.chat_title_line_bg;
      X5TextView chatTitleLineBg = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleLineBg == null) {
        break missingId;
      }

      id = R.id.community_contact_viewpager;
      X5HViewPager communityContactViewpager = ViewBindings.findChildViewById(rootView, id);
      if (communityContactViewpager == null) {
        break missingId;
      }

      id = R.id.item_contact_game_name;
      X5TextView itemContactGameName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameName == null) {
        break missingId;
      }

      id = R.id.item_contact_game_switch;
      ImageView itemContactGameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameSwitch == null) {
        break missingId;
      }

      id = R.id.iv_community_game_friend_top_margin;
      View ivCommunityGameFriendTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityGameFriendTopMargin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root.
      X5TouchRecordLinearLayout llGameFriendsParent = (X5TouchRecordLinearLayout) rootView;

      id = R.id.ll_switch_game_role_enter;
      LinearLayout llSwitchGameRoleEnter = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchGameRoleEnter == null) {
        break missingId;
      }

      id = R.id.rl_game_friend_top_switch;
      RelativeLayout rlGameFriendTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlGameFriendTopSwitch == null) {
        break missingId;
      }

      id = R.id.rv_top_category;
      X5CustomRecyclerView rvTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCategory == null) {
        break missingId;
      }

      id = R.id.tv_no_bind_role;
      X5TextView tvNoBindRole = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBindRole == null) {
        break missingId;
      }

      return new X5CommunityGameFriendsBinding((X5TouchRecordLinearLayout) rootView,
          chatTitleLineBg, communityContactViewpager, itemContactGameName, itemContactGameSwitch,
          ivCommunityGameFriendTopMargin, llGameFriendsParent, llSwitchGameRoleEnter,
          rlGameFriendTopSwitch, rvTopCategory, tvNoBindRole);
    }
    // Converts the id to its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
