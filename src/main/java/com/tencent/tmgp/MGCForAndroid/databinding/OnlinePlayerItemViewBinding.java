/*
 * Turns the online_player_item_view layout into a typed holder. inflate builds the tree and hands
 * its root to bind, which finds a CommonAnchorPortraitView, a container RelativeLayout and a
 * TextView by ID. It stores them in final fields so callers can fill one row without searching
 * again. Any absent ID makes bind throw before a binding exists.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class OnlinePlayerItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare CommonAnchorPortraitView, or a subclass, at this ID. Otherwise the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  /**
   * Found by ID among the descendants, so it is a view separate from the root unless the root
   * itself carries this ID.
   */
  @NonNull
  public final RelativeLayout rlOnlinePlayerContainer;

  @NonNull
  public final TextView tvOnlinePlayerNum;

  private OnlinePlayerItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView,
      @NonNull RelativeLayout rlOnlinePlayerContainer,
      @NonNull TextView tvOnlinePlayerNum) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.rlOnlinePlayerContainer = rlOnlinePlayerContainer;
    this.tvOnlinePlayerNum = tvOnlinePlayerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlayerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlayerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own root view.
    View root = inflater.inflate(R.layout.online_player_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlayerItemViewBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up out of the labeled block, so the exception below names the
    // right view.
    int id;
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.rl_online_player_container;
      RelativeLayout rlOnlinePlayerContainer = rootView.findViewById(id);
      if (rlOnlinePlayerContainer == null) {
        break missingId;
      }

      id = R.id.tv_online_player_num;
      TextView tvOnlinePlayerNum = rootView.findViewById(id);
      if (tvOnlinePlayerNum == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new OnlinePlayerItemViewBinding((RelativeLayout) rootView, commonHeadView,
          rlOnlinePlayerContainer, tvOnlinePlayerNum);
    }
    // If only tv_online_player_num is absent, id is R.id.tv_online_player_num and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
