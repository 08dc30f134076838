/*
 * Binds the x5_add_friend_view layout, whose root is an X5HRelativeLayout, to thirteen public
 * final fields. They cover an avatar image, a title bar, six text views, three containers and two
 * plain divider views. inflate creates the tree and calls bind. bind requires all thirteen
 * children, looked up in field order, and either hands them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. No field changes after construction.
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

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AddFriendViewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * bind requires the view at img_jiaohuan to be an X5TextView; any other class there throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final X5TextView imgJiaohuan;

  @NonNull
  public final LinearLayout llTwoLevelParent;

  @NonNull
  public final RelativeLayout rlContainerTwoParent;

  @NonNull
  public final RelativeLayout rlOptionTag;

  @NonNull
  public final X5TextView txtNick;

  @NonNull
  public final X5TextView txtOtherTag;

  @NonNull
  public final X5TextView txtOwnTag;

  @NonNull
  public final X5TextView txtTagTitleName;

  @NonNull
  public final View vSpliteBottom;

  @NonNull
  public final View x5AddFriendViewMiddleGray;

  @NonNull
  public final X5TextView x5AppellationShowContent;

  @NonNull
  public final X5TitleBar x5tTitle;

  /**
   * Private, so every binding comes from bind, and each of the thirteen arguments has already been
   * checked for null.
   */
  private X5AddFriendViewBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull X5TextView imgJiaohuan,
      @NonNull LinearLayout llTwoLevelParent, @NonNull RelativeLayout rlContainerTwoParent,
      @NonNull RelativeLayout rlOptionTag, @NonNull X5TextView txtNick,
      @NonNull X5TextView txtOtherTag, @NonNull X5TextView txtOwnTag,
      @NonNull X5TextView txtTagTitleName, @NonNull View vSpliteBottom,
      @NonNull View x5AddFriendViewMiddleGray, @NonNull X5TextView x5AppellationShowContent,
      @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgJiaohuan = imgJiaohuan;
    this.llTwoLevelParent = llTwoLevelParent;
    this.rlContainerTwoParent = rlContainerTwoParent;
    this.rlOptionTag = rlOptionTag;
    this.txtNick = txtNick;
    this.txtOtherTag = txtOtherTag;
    this.txtOwnTag = txtOwnTag;
    this.txtTagTitleName = txtTagTitleName;
    this.vSpliteBottom = vSpliteBottom;
    this.x5AddFriendViewMiddleGray = x5AddFriendViewMiddleGray;
    this.x5AppellationShowContent = x5AppellationShowContent;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AddFriendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AddFriendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater. attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.x5_add_friend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AddFriendViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // Lookups search every descendant of the root, so views nested inside llTwoLevelParent or
    // rlContainerTwoParent are found from the root too. The search does not cover the root itself,
    // and returns null if the root is not a ViewGroup.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_jiaohuan;
      X5TextView imgJiaohuan = ViewBindings.findChildViewById(rootView, id);
      if (imgJiaohuan == null) {
        break missingId;
      }

      id = R.id.ll_two_level_parent;
      LinearLayout llTwoLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (llTwoLevelParent == null) {
        break missingId;
      }

      id = R.id.rl_container_two_parent;
      RelativeLayout rlContainerTwoParent = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTwoParent == null) {
        break missingId;
      }

      id = R.id.rl_option_tag;
      RelativeLayout rlOptionTag = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionTag == null) {
        break missingId;
      }

      id = R.id.txt_nick;
      X5TextView txtNick = ViewBindings.findChildViewById(rootView, id);
      if (txtNick == null) {
        break missingId;
      }

      id = R.id.txt_other_tag;
      X5TextView txtOtherTag = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherTag == null) {
        break missingId;
      }

      id = R.id.txt_own_tag;
      X5TextView txtOwnTag = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnTag == null) {
        break missingId;
      }

      id = R.id.txt_tag_title_name;
      X5TextView txtTagTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagTitleName == null) {
        break missingId;
      }

      id = R.id.v_splite_bottom;
      View vSpliteBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSpliteBottom == null) {
        break missingId;
      }

      // If txt_own_tag and x5_add_friend_view_middle_gray were both missing, the block exits at
      // txt_own_tag, and only that name reaches the message.
      id = R.id.x5_add_friend_view_middle_gray;
      View x5AddFriendViewMiddleGray = ViewBindings.findChildViewById(rootView, id);
      if (x5AddFriendViewMiddleGray == null) {
        break missingId;
      }

      id = R.id.x5_appellation_show_content;
      X5TextView x5AppellationShowContent = ViewBindings.findChildViewById(rootView, id);
      if (x5AppellationShowContent == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not an X5HRelativeLayout.
      return new X5AddFriendViewBinding((X5HRelativeLayout) rootView, imgAvatar, imgJiaohuan,
          llTwoLevelParent, rlContainerTwoParent, rlOptionTag, txtNick, txtOtherTag, txtOwnTag,
          txtTagTitleName, vSpliteBottom, x5AddFriendViewMiddleGray, x5AppellationShowContent,
          x5tTitle);
    }
    // Converts the id stored before the failed lookup into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
