/*
 * Binds the notify_setting layout to typed fields. Each inflate overload inflates
 * R.layout.notify_setting and hands the root to bind. bind looks up each child id in order and
 * throws NullPointerException naming the first id that is not found. The root must be an
 * X5HRelativeLayout; it is cast and serves as both the private root and the public
 * llSettingNotifyMain field. The TitleBar and ChatItemTextView fields come through the same
 * generic findViewById, so the layout must declare those classes for their ids.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds direct references to the views of the notify_setting layout; the root is an
 * X5HRelativeLayout. Every field is non-null because bind throws on any missing view.
 */
public final class NotifySettingBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivNoAnchorIcon;

  /**
   * Not found by id: bind assigns the cast root itself, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final X5HRelativeLayout llSettingNotifyMain;

  @NonNull
  public final LinearLayout llSettingNotifySystem;

  @NonNull
  public final ListView lvOpenvideoList;

  @NonNull
  public final RelativeLayout rlInnerWebTitilebar;

  @NonNull
  public final RelativeLayout rlNotifySettingLoading;

  @NonNull
  public final RelativeLayout rlSettingNoFollowView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvGotoSystemNotice;

  @NonNull
  public final TextView tvNoAnchor;

  @NonNull
  public final ChatItemTextView tvSettingNotifyUnopen;

  @NonNull
  public final View vAlignView;

  /**
   * Private, so only bind creates instances, after checking every view for null. The parameter
   * order must match the call in bind, because several parameters share a type and a swap would
   * still compile.
   */
  private NotifySettingBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivNoAnchorIcon,
      @NonNull X5HRelativeLayout llSettingNotifyMain, @NonNull LinearLayout llSettingNotifySystem,
      @NonNull ListView lvOpenvideoList, @NonNull RelativeLayout rlInnerWebTitilebar,
      @NonNull RelativeLayout rlNotifySettingLoading, @NonNull RelativeLayout rlSettingNoFollowView,
      @NonNull TitleBar titlebar, @NonNull TextView tvGotoSystemNotice,
      @NonNull TextView tvNoAnchor, @NonNull ChatItemTextView tvSettingNotifyUnopen,
      @NonNull View vAlignView) {
    this.rootView = rootView;
    this.ivNoAnchorIcon = ivNoAnchorIcon;
    this.llSettingNotifyMain = llSettingNotifyMain;
    this.llSettingNotifySystem = llSettingNotifySystem;
    this.lvOpenvideoList = lvOpenvideoList;
    this.rlInnerWebTitilebar = rlInnerWebTitilebar;
    this.rlNotifySettingLoading = rlNotifySettingLoading;
    this.rlSettingNoFollowView = rlSettingNoFollowView;
    this.titlebar = titlebar;
    this.tvGotoSystemNotice = tvGotoSystemNotice;
    this.tvNoAnchor = tvNoAnchor;
    this.tvSettingNotifyUnopen = tvSettingNotifyUnopen;
    this.vAlignView = vAlignView;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater gets false, so it only borrows parent's layout params and returns the layout root
   * itself.
   */
  @NonNull
  public static NotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static NotifySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path below, carrying the id that was just
    // looked up.
    missingId: {
      id = R.id.iv_no_anchor_icon;
      ImageView ivNoAnchorIcon = rootView.findViewById(id);
      if (ivNoAnchorIcon == null) {
        break missingId;
      }

      // Cast with no null check, ahead of the remaining lookups. A root of another class throws
      // ClassCastException once iv_no_anchor_icon has been found.
      X5HRelativeLayout llSettingNotifyMain = (X5HRelativeLayout) rootView;

      id = R.id.ll_setting_notify_system;
      LinearLayout llSettingNotifySystem = rootView.findViewById(id);
      if (llSettingNotifySystem == null) {
        break missingId;
      }

      id = R.id.lv_openvideo_list;
      ListView lvOpenvideoList = rootView.findViewById(id);
      if (lvOpenvideoList == null) {
        break missingId;
      }

      id = R.id.rl_inner_web_titilebar;
      RelativeLayout rlInnerWebTitilebar = rootView.findViewById(id);
      if (rlInnerWebTitilebar == null) {
        break missingId;
      }

      id = R.id.rl_notify_setting_loading;
      RelativeLayout rlNotifySettingLoading = rootView.findViewById(id);
      if (rlNotifySettingLoading == null) {
        break missingId;
      }

      id = R.id.rl_setting_no_follow_view;
      RelativeLayout rlSettingNoFollowView = rootView.findViewById(id);
      if (rlSettingNoFollowView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The result is assigned to a TitleBar local, so a plain view with this id throws
      // ClassCastException instead of reporting a missing view.
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_goto_system_notice;
      TextView tvGotoSystemNotice = rootView.findViewById(id);
      if (tvGotoSystemNotice == null) {
        break missingId;
      }

      id = R.id.tv_no_anchor;
      TextView tvNoAnchor = rootView.findViewById(id);
      if (tvNoAnchor == null) {
        break missingId;
      }

      id = R.id.tv_setting_notify_unopen;
      ChatItemTextView tvSettingNotifyUnopen = rootView.findViewById(id);
      if (tvSettingNotifyUnopen == null) {
        break missingId;
      }

      id = R.id.v_align_view;
      View vAlignView = rootView.findViewById(id);
      if (vAlignView == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing llSettingNotifyMain; both refer to the same
      // object.
      return new NotifySettingBinding((X5HRelativeLayout) rootView, ivNoAnchorIcon,
          llSettingNotifyMain, llSettingNotifySystem, lvOpenvideoList, rlInnerWebTitilebar,
          rlNotifySettingLoading, rlSettingNoFollowView, titlebar, tvGotoSystemNotice, tvNoAnchor,
          tvSettingNotifyUnopen, vAlignView);
    }
    // id holds the last value assigned before the break, which is the first id in lookup order
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
