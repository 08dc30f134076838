/*
 * Binds the tab_voice_follow_anchor_list layout with the same three ids and field types as
 * TabFollowAnchorListBinding, but against its own layout resource. inflate builds the tree and
 * passes the root to bind. bind finds ll_follow_limit_container, tv_follow_limit and view_below in
 * order and throws a NullPointerException naming the first one missing. It casts the root to
 * LinearLayout only after all three are found.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class TabVoiceFollowAnchorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollowLimitContainer;

  @NonNull
  public final TextView tvFollowLimit;

  @NonNull
  public final View viewBelow;

  private TabVoiceFollowAnchorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFollowLimitContainer, @NonNull TextView tvFollowLimit,
      @NonNull View viewBelow) {
    this.rootView = rootView;
    this.llFollowLimitContainer = llFollowLimitContainer;
    this.tvFollowLimit = tvFollowLimit;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabVoiceFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabVoiceFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R constant selects the voice layout. The ids looked up in bind are shared names, so each
    // resolves within whichever tree this call built.
    View root = inflater.inflate(R.layout.tab_voice_follow_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabVoiceFollowAnchorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_follow_limit_container;
      LinearLayout llFollowLimitContainer = rootView.findViewById(id);
      if (llFollowLimitContainer == null) {
        break missingId;
      }

      id = R.id.tv_follow_limit;
      TextView tvFollowLimit = rootView.findViewById(id);
      if (tvFollowLimit == null) {
        break missingId;
      }

      id = R.id.view_below;
      View viewBelow = rootView.findViewById(id);
      if (viewBelow == null) {
        break missingId;
      }

      return new TabVoiceFollowAnchorListBinding((LinearLayout) rootView,
          llFollowLimitContainer, tvFollowLimit, viewBelow);
    }
    // getResourceName gives the qualified name, for example one ending in id/view_below, so the
    // message names the missing view rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
