/*
 * Binds the x5_social_chat_title_news layout: a RelativeLayout root holding views for three tabs
 * (community, game, recent), each with top and bottom images, plus title texts, a divider view and
 * a red hint icon. Either inflate overload creates the layout and forwards it to bind. bind looks
 * up fourteen children in a fixed order and builds the object only if all of them exist; otherwise
 * it throws, naming the first absent id. socialTitleRecentBg is not looked up, because it is the
 * root itself, so it and getRoot() are one object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.utils.widget.red_point.X5RedPointTextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialChatTitleNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedHintIcon;

  @NonNull
  public final RelativeLayout rlSocialTabCommunity;

  @NonNull
  public final RelativeLayout rlSocialTabGame;

  @NonNull
  public final RelativeLayout rlSocialTabRecent;

  @NonNull
  public final X5TextView socialTitleCommunityContact;

  @NonNull
  public final X5TextView socialTitleContact;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View socialTitleLine;

  @NonNull
  public final X5RedPointTextView socialTitleRecent;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout socialTitleRecentBg;

  @NonNull
  public final ImageView tabImgCommunityBottom;

  @NonNull
  public final ImageView tabImgCommunityTop;

  @NonNull
  public final ImageView tabImgGameBottom;

  @NonNull
  public final ImageView tabImgGameTop;

  @NonNull
  public final ImageView tabImgRecentBottom;

  @NonNull
  public final ImageView tabImgRecentTop;

  /**
   * Parameters follow the field order. bind is the only caller, since the constructor is private.
   */
  private X5SocialChatTitleNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedHintIcon, @NonNull RelativeLayout rlSocialTabCommunity,
      @NonNull RelativeLayout rlSocialTabGame, @NonNull RelativeLayout rlSocialTabRecent,
      @NonNull X5TextView socialTitleCommunityContact, @NonNull X5TextView socialTitleContact,
      @NonNull View socialTitleLine, @NonNull X5RedPointTextView socialTitleRecent,
      @NonNull RelativeLayout socialTitleRecentBg, @NonNull ImageView tabImgCommunityBottom,
      @NonNull ImageView tabImgCommunityTop, @NonNull ImageView tabImgGameBottom,
      @NonNull ImageView tabImgGameTop, @NonNull ImageView tabImgRecentBottom,
      @NonNull ImageView tabImgRecentTop) {
    this.rootView = rootView;
    this.ivRedHintIcon = ivRedHintIcon;
    this.rlSocialTabCommunity = rlSocialTabCommunity;
    this.rlSocialTabGame = rlSocialTabGame;
    this.rlSocialTabRecent = rlSocialTabRecent;
    this.socialTitleCommunityContact = socialTitleCommunityContact;
    this.socialTitleContact = socialTitleContact;
    this.socialTitleLine = socialTitleLine;
    this.socialTitleRecent = socialTitleRecent;
    this.socialTitleRecentBg = socialTitleRecentBg;
    this.tabImgCommunityBottom = tabImgCommunityBottom;
    this.tabImgCommunityTop = tabImgCommunityTop;
    this.tabImgGameBottom = tabImgGameBottom;
    this.tabImgGameTop = tabImgGameTop;
    this.tabImgRecentBottom = tabImgRecentBottom;
    this.tabImgRecentTop = tabImgRecentTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChatTitleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChatTitleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; the parent, if given, only supplies
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.x5_social_chat_title_news, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChatTitleNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.iv_red_hint_icon;
      // A view with this id but a different class throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      ImageView ivRedHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedHintIcon == null) {
        break missingId;
      }

      id = R.id.rl_social_tab_community;
      RelativeLayout rlSocialTabCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialTabCommunity == null) {
        break missingId;
      }

      id = R.id.rl_social_tab_game;
      RelativeLayout rlSocialTabGame = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialTabGame == null) {
        break missingId;
      }

      id = R.id.rl_social_tab_recent;
      RelativeLayout rlSocialTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialTabRecent == null) {
        break missingId;
      }

      id = R.id.social_title_community_contact;
      X5TextView socialTitleCommunityContact = ViewBindings.findChildViewById(rootView, id);
      if (socialTitleCommunityContact == null) {
        break missingId;
      }

      id = R.id.social_title_contact;
      X5TextView socialTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (socialTitleContact == null) {
        break missingId;
      }

      id = R.id.social_title_line;
      View socialTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (socialTitleLine == null) {
        break missingId;
      }

      id = R.id.social_title_recent;
      X5RedPointTextView socialTitleRecent = ViewBindings.findChildViewById(rootView, id);
      if (socialTitleRecent == null) {
        break missingId;
      }

      // This step assigns no id, so id keeps R.id.social_title_recent. The cast never leads to the
      // missing-view path; a root that is not a RelativeLayout throws ClassCastException here,
      // after the first eight lookups have passed.
      RelativeLayout socialTitleRecentBg = (RelativeLayout) rootView;

      // The remaining six lookups fetch the top and bottom image for each tab, in community, game,
      // recent order.
      id = R.id.tab_img_community_bottom;
      ImageView tabImgCommunityBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabImgCommunityBottom == null) {
        break missingId;
      }

      id = R.id.tab_img_community_top;
      ImageView tabImgCommunityTop = ViewBindings.findChildViewById(rootView, id);
      if (tabImgCommunityTop == null) {
        break missingId;
      }

      id = R.id.tab_img_game_bottom;
      ImageView tabImgGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabImgGameBottom == null) {
        break missingId;
      }

      id = R.id.tab_img_game_top;
      ImageView tabImgGameTop = ViewBindings.findChildViewById(rootView, id);
      if (tabImgGameTop == null) {
        break missingId;
      }

      id = R.id.tab_img_recent_bottom;
      ImageView tabImgRecentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabImgRecentBottom == null) {
        break missingId;
      }

      id = R.id.tab_img_recent_top;
      ImageView tabImgRecentTop = ViewBindings.findChildViewById(rootView, id);
      if (tabImgRecentTop == null) {
        break missingId;
      }

      // The root cast is repeated here, so rootView and socialTitleRecentBg hold the same
      // reference.
      return new X5SocialChatTitleNewsBinding((RelativeLayout) rootView, ivRedHintIcon,
          rlSocialTabCommunity, rlSocialTabGame, rlSocialTabRecent, socialTitleCommunityContact,
          socialTitleContact, socialTitleLine, socialTitleRecent, socialTitleRecentBg,
          tabImgCommunityBottom, tabImgCommunityTop, tabImgGameBottom, tabImgGameTop,
          tabImgRecentBottom, tabImgRecentTop);
    }
    // Example: if only tab_img_game_top is absent, the eleven lookups before it pass and id holds
    // R.id.tab_img_game_top, so that name is reported and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
