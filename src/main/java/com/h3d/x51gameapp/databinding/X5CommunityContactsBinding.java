/*
 * Binds the x5_community_contacts layout, whose root is an X5TouchRecordLinearLayout holding an
 * X5TextView, a RelativeLayout, two ImageViews, a RadioGroup, two RadioButtons and an
 * X5HViewPager. inflate builds the tree and passes the root to bind. bind finds eight children by
 * id and also casts the root into communityContactGroup, so that field and getRoot() return the
 * same view. Any absent child makes bind throw with the name of the first one missing.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

public final class X5CommunityContactsBinding implements ViewBinding {
  @NonNull
  private final X5TouchRecordLinearLayout rootView;

  @NonNull
  public final X5TextView chatTitleLineBg;

  @NonNull
  public final X5TouchRecordLinearLayout communityContactGroup;

  @NonNull
  public final X5HViewPager communityContactViewpager;

  @NonNull
  public final RadioGroup followFansRadioGroup;

  @NonNull
  public final ImageView ivTopGray;

  @NonNull
  public final RadioButton radioFans;

  @NonNull
  public final RadioButton radioFollow;

  @NonNull
  public final RelativeLayout rlCommunityTopParent;

  @NonNull
  public final ImageView x5SocialContactTopLine;

  private X5CommunityContactsBinding(@NonNull X5TouchRecordLinearLayout rootView,
      @NonNull X5TextView chatTitleLineBg,
      @NonNull X5TouchRecordLinearLayout communityContactGroup,
      @NonNull X5HViewPager communityContactViewpager, @NonNull RadioGroup followFansRadioGroup,
      @NonNull ImageView ivTopGray, @NonNull RadioButton radioFans,
      @NonNull RadioButton radioFollow, @NonNull RelativeLayout rlCommunityTopParent,
      @NonNull ImageView x5SocialContactTopLine) {
    this.rootView = rootView;
    this.chatTitleLineBg = chatTitleLineBg;
    this.communityContactGroup = communityContactGroup;
    this.communityContactViewpager = communityContactViewpager;
    this.followFansRadioGroup = followFansRadioGroup;
    this.ivTopGray = ivTopGray;
    this.radioFans = radioFans;
    this.radioFollow = radioFollow;
    this.rlCommunityTopParent = rlCommunityTopParent;
    this.x5SocialContactTopLine = x5SocialContactTopLine;
  }

  @Override
  @NonNull
  public X5TouchRecordLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CommunityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommunityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent provides layout params while the root joins parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.x5_community_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CommunityContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes before the root cast. If this view is absent, bind reports the missing
      // id before the root's type is ever checked.
      id = R.id.chat_title_line_bg;
      X5TextView chatTitleLineBg = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleLineBg == null) {
        break missingId;
      }

      // Unlike the other fields, communityContactGroup needs no lookup because it is the root
      // itself. This cast cannot yield null, but it throws ClassCastException if the root has
      // another type.
      X5TouchRecordLinearLayout communityContactGroup = (X5TouchRecordLinearLayout) rootView;

      id = R.id.community_contact_viewpager;
      X5HViewPager communityContactViewpager = ViewBindings.findChildViewById(rootView, id);
      if (communityContactViewpager == null) {
        break missingId;
      }

      id = R.id.follow_fans_radio_group;
      RadioGroup followFansRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (followFansRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_top_gray;
      ImageView ivTopGray = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGray == null) {
        break missingId;
      }

      // radio_fans and radio_follow are found from the root like every other child, independently
      // of the RadioGroup found above.
      id = R.id.radio_fans;
      RadioButton radioFans = ViewBindings.findChildViewById(rootView, id);
      if (radioFans == null) {
        break missingId;
      }

      id = R.id.radio_follow;
      RadioButton radioFollow = ViewBindings.findChildViewById(rootView, id);
      if (radioFollow == null) {
        break missingId;
      }

      id = R.id.rl_community_top_parent;
      RelativeLayout rlCommunityTopParent = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunityTopParent == null) {
        break missingId;
      }

      id = R.id.x5_social_contact_top_line;
      ImageView x5SocialContactTopLine = ViewBindings.findChildViewById(rootView, id);
      if (x5SocialContactTopLine == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both casts yield the same
      // object.
      return new X5CommunityContactsBinding((X5TouchRecordLinearLayout) rootView, chatTitleLineBg,
          communityContactGroup, communityContactViewpager, followFansRadioGroup, ivTopGray,
          radioFans, radioFollow, rlCommunityTopParent, x5SocialContactTopLine);
    }
    // id holds the id whose lookup returned null, so the message names exactly that view, for
    // example rl_community_top_parent when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
