/*
 * Binds the x5_social_collect_card_title layout: a RelativeLayout root with two title texts, a
 * divider view and a red hint icon. Either inflate overload creates the layout and forwards it to
 * bind. bind checks four children in order and builds the object only when all of them exist.
 * socialCardTitleParent is the root itself, taken by cast rather than looked up, so it and
 * getRoot() return the same view.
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
import com.tencent.qqxwandroid.R;

public final class X5SocialCollectCardTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedHintIcon;

  @NonNull
  public final RelativeLayout socialCardTitleParent;

  @NonNull
  public final X5TextView socialTitleCommunityContact;

  @NonNull
  public final X5TextView socialTitleContact;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View socialTitleLine;

  private X5SocialCollectCardTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedHintIcon, @NonNull RelativeLayout socialCardTitleParent,
      @NonNull X5TextView socialTitleCommunityContact, @NonNull X5TextView socialTitleContact,
      @NonNull View socialTitleLine) {
    this.rootView = rootView;
    this.ivRedHintIcon = ivRedHintIcon;
    this.socialCardTitleParent = socialCardTitleParent;
    this.socialTitleCommunityContact = socialTitleCommunityContact;
    this.socialTitleContact = socialTitleContact;
    this.socialTitleLine = socialTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialCollectCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialCollectCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; the parent only supplies layout params
    // until addView attaches the root below.
    View root = inflater.inflate(R.layout.x5_social_collect_card_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialCollectCardTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.iv_red_hint_icon;
      // A view with this id but a different class ends in ClassCastException at this assignment,
      // not in the missing-view message.
      ImageView ivRedHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedHintIcon == null) {
        break missingId;
      }

      // Comes after the first lookup, so a missing iv_red_hint_icon is reported before a root of
      // the wrong type could raise ClassCastException. The cast leaves id unchanged.
      RelativeLayout socialCardTitleParent = (RelativeLayout) rootView;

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

      return new X5SocialCollectCardTitleBinding((RelativeLayout) rootView, ivRedHintIcon,
          socialCardTitleParent, socialTitleCommunityContact, socialTitleContact, socialTitleLine);
    }
    // Example: if social_title_contact is missing, the icon and community text lookups pass, the
    // root cast succeeds, and id holds R.id.social_title_contact for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
