/*
 * Binds the views of the x5_fragment_social_chat layout, whose root is a RelativeLayout, to typed
 * final fields. inflate builds the tree and calls bind, which looks up four child views by id and
 * takes the fifth, rlSocialChatView, as the root itself. Any missing child ends in a
 * NullPointerException naming its resource.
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
import com.tencent.qqxwandroid.R;

public final class X5FragmentSocialChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlSocialChatView;

  @NonNull
  public final X5HViewPager socialPager;

  @NonNull
  public final RelativeLayout socialTitle;

  private X5FragmentSocialChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlSocialChatView,
      @NonNull X5HViewPager socialPager, @NonNull RelativeLayout socialTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.llBottom = llBottom;
    this.rlSocialChatView = rlSocialChatView;
    this.socialPager = socialPager;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FragmentSocialChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentSocialChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot stays false so bind gets the layout
    // root. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.x5_fragment_social_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FragmentSocialChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.ivSetting);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup and no id update: the root is used directly, so this step cannot fail on a
      // missing view. The cast does throw ClassCastException if rootView is not a RelativeLayout.
      // id still holds ll_bottom's id here, which is harmless because the next step overwrites it.
      RelativeLayout rlSocialChatView = (RelativeLayout) rootView;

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

      return new X5FragmentSocialChatBinding((RelativeLayout) rootView, ivSetting, llBottom,
          rlSocialChatView, socialPager, socialTitle);
    }
    // id is the first lookup that came back null, in the order ivSetting, ll_bottom, social_pager,
    // social_title, and is rendered as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
