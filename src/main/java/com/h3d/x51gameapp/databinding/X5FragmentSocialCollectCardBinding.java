/*
 * Binds the views of the x5_fragment_social_collect_card layout to typed final fields. bind finds
 * three children by id (donate_friend_titleBar, social_pager and social_title) and reuses the
 * RelativeLayout root as rlSocialCollectParentBg. The first missing child stops binding with a
 * NullPointerException naming its resource, so a returned binding has no null field.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.qqxwandroid.R;

public final class X5FragmentSocialCollectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TitleBar donateFriendTitleBar;

  @NonNull
  public final RelativeLayout rlSocialCollectParentBg;

  @NonNull
  public final X5HViewPager socialPager;

  @NonNull
  public final RelativeLayout socialTitle;

  private X5FragmentSocialCollectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull X5TitleBar donateFriendTitleBar, @NonNull RelativeLayout rlSocialCollectParentBg,
      @NonNull X5HViewPager socialPager, @NonNull RelativeLayout socialTitle) {
    this.rootView = rootView;
    this.donateFriendTitleBar = donateFriendTitleBar;
    this.rlSocialCollectParentBg = rlSocialCollectParentBg;
    this.socialPager = socialPager;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FragmentSocialCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentSocialCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout's root; attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.x5_fragment_social_collect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FragmentSocialCollectCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.donate_friend_titleBar;
      X5TitleBar donateFriendTitleBar = ViewBindings.findChildViewById(rootView, R.id.donate_friend_titleBar);
      if (donateFriendTitleBar == null) {
        break missingId;
      }

      // This is the root itself rather than a child, so no id is recorded and no null check is
      // made. If rootView is not a RelativeLayout, the cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout rlSocialCollectParentBg = (RelativeLayout) rootView;

      id = R.id.social_pager;
      X5HViewPager socialPager = ViewBindings.findChildViewById(rootView, R.id.social_pager);
      if (socialPager == null) {
        break missingId;
      }

      id = R.id.social_title;
      RelativeLayout socialTitle = ViewBindings.findChildViewById(rootView, R.id.social_title);
      if (socialTitle == null) {
        break missingId;
      }

      // rootView and rlSocialCollectParentBg are the same object passed twice, so getRoot() and
      // that field return one view.
      return new X5FragmentSocialCollectCardBinding((RelativeLayout) rootView, donateFriendTitleBar,
          rlSocialCollectParentBg, socialPager, socialTitle);
    }
    // For example, a layout lacking social_title leaves id at R.id.social_title, and the message
    // ends with :id/social_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
