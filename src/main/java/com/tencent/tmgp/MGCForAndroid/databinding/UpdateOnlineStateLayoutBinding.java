/*
 * Wraps the update_online_state_layout view tree in one object that holds its root and seven child
 * views. Either inflate builds the tree from the layout resource and hands its root to bind, or a
 * caller passes an existing tree straight to bind, as UserInfoShowLayoutBinding does for a copy
 * nested in its own layout. bind finds every child by id once, and the object then just keeps
 * those references in final fields.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.OneChildCorrespondingEventLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class UpdateOnlineStateLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Every public field is set once by the constructor to a view that bind has already checked for
   * null, so none of them is ever null.
   */
  @NonNull
  public final LinearLayout llOnlinestateCancel;

  @NonNull
  public final OneChildCorrespondingEventLinearLayout llOnlinestateContainer;

  @NonNull
  public final LinearLayout llOnlinestateOffline;

  @NonNull
  public final LinearLayout llOnlinestateOnline;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final View vOnlinestateContainerCover;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private UpdateOnlineStateLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LinearLayout llOnlinestateCancel,
      @NonNull OneChildCorrespondingEventLinearLayout llOnlinestateContainer,
      @NonNull LinearLayout llOnlinestateOffline, @NonNull LinearLayout llOnlinestateOnline,
      @NonNull TextView tvOffline, @NonNull TextView tvOnline,
      @NonNull View vOnlinestateContainerCover) {
    this.rootView = rootView;
    this.llOnlinestateCancel = llOnlinestateCancel;
    this.llOnlinestateContainer = llOnlinestateContainer;
    this.llOnlinestateOffline = llOnlinestateOffline;
    this.llOnlinestateOnline = llOnlinestateOnline;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.vOnlinestateContainerCover = vOnlinestateContainerCover;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateOnlineStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout parameters built from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateOnlineStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; the parent only supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.update_online_state_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateOnlineStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, and id still holds the id that
    // failed, so only the first missing view is named; e.g. with tv_offline and tv_online both
    // absent, the message names tv_offline.
    missingId: {
      id = R.id.ll_onlinestate_cancel;
      // findViewById also searches nested descendants; a view with this id but of another type
      // fails here with ClassCastException.
      LinearLayout llOnlinestateCancel = rootView.findViewById(id);
      if (llOnlinestateCancel == null) {
        break missingId;
      }

      id = R.id.ll_onlinestate_container;
      OneChildCorrespondingEventLinearLayout llOnlinestateContainer = rootView.findViewById(id);
      if (llOnlinestateContainer == null) {
        break missingId;
      }

      id = R.id.ll_onlinestate_offline;
      LinearLayout llOnlinestateOffline = rootView.findViewById(id);
      if (llOnlinestateOffline == null) {
        break missingId;
      }

      id = R.id.ll_onlinestate_online;
      LinearLayout llOnlinestateOnline = rootView.findViewById(id);
      if (llOnlinestateOnline == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.v_onlinestate_container_cover;
      View vOnlinestateContainerCover = rootView.findViewById(id);
      if (vOnlinestateContainerCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not an X5HRelativeLayout, even when all
      // children exist.
      return new UpdateOnlineStateLayoutBinding((X5HRelativeLayout) rootView, llOnlinestateCancel,
          llOnlinestateContainer, llOnlinestateOffline, llOnlinestateOnline, tvOffline, tvOnline,
          vOnlinestateContainerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
