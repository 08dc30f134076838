/*
 * Gives typed access to the views of the common_anchor_protrait_layout resource: a RelativeLayout
 * root and six children, five ImageViews and one StrokeTextView. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a tree that already exists. bind looks up each
 * child by ID in a fixed order and creates the binding only when all of them are present, so every
 * public field is non-null and is never reassigned afterward.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class CommonAnchorProtraitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivHeading;

  @NonNull
  public final ImageView ivInroomFrame;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final StrokeTextView tvAnchorLevelIcon;

  @NonNull
  public final ImageView tvRoominfoAnchorLevelImg;

  private CommonAnchorProtraitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFrame, @NonNull ImageView ivHeading, @NonNull ImageView ivInroomFrame,
      @NonNull ImageView ivVip, @NonNull StrokeTextView tvAnchorLevelIcon,
      @NonNull ImageView tvRoominfoAnchorLevelImg) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivHeading = ivHeading;
    this.ivInroomFrame = ivInroomFrame;
    this.ivVip = ivVip;
    this.tvAnchorLevelIcon = tvAnchorLevelIcon;
    this.tvRoominfoAnchorLevelImg = tvRoominfoAnchorLevelImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAnchorProtraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAnchorProtraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it returns the parent
    // instead of the new root. addView does the attaching instead, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_anchor_protrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAnchorProtraitLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so all six checks share the one error path after it.
    missingId: {
      id = R.id.iv_frame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_heading;
      ImageView ivHeading = rootView.findViewById(id);
      if (ivHeading == null) {
        break missingId;
      }

      id = R.id.iv_inroom_frame;
      ImageView ivInroomFrame = rootView.findViewById(id);
      if (ivInroomFrame == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_icon;
      StrokeTextView tvAnchorLevelIcon = rootView.findViewById(id);
      if (tvAnchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_anchor_level_img;
      ImageView tvRoominfoAnchorLevelImg = rootView.findViewById(id);
      if (tvRoominfoAnchorLevelImg == null) {
        break missingId;
      }

      // The layout's root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonAnchorProtraitLayoutBinding((RelativeLayout) rootView, ivFrame, ivHeading,
          ivInroomFrame, ivVip, tvAnchorLevelIcon, tvRoominfoAnchorLevelImg);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the missing view, for example iv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
