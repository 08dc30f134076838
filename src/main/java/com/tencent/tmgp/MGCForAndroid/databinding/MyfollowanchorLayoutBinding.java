/*
 * Binds the myfollowanchor_layout layout, whose root is an X5HRelativeLayout. The root is exposed
 * twice, through getRoot and through rlFollowanchorContainer, while rlFollowAnchorContainer is a
 * separate RelativeLayout found by id. inflate passes the unattached root to bind, which throws
 * naming rl_follow_anchor_container if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class MyfollowanchorLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Found by id rl_follow_anchor_container; not the same object as rlFollowanchorContainer despite
   * the near-identical name.
   */
  @NonNull
  public final RelativeLayout rlFollowAnchorContainer;

  /**
   * The root view itself, so rlFollowanchorContainer and getRoot() return the same object for
   * every instance.
   */
  @NonNull
  public final X5HRelativeLayout rlFollowanchorContainer;

  private MyfollowanchorLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RelativeLayout rlFollowAnchorContainer,
      @NonNull X5HRelativeLayout rlFollowanchorContainer) {
    this.rootView = rootView;
    this.rlFollowAnchorContainer = rlFollowAnchorContainer;
    this.rlFollowanchorContainer = rlFollowanchorContainer;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfollowanchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; otherwise parent only supplies layout
   * params.
   */
  @NonNull
  public static MyfollowanchorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myfollowanchor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfollowanchorLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.rl_follow_anchor_container;
      RelativeLayout rlFollowAnchorContainer = rootView.findViewById(id);
      if (rlFollowAnchorContainer == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so this field needs no id check. With a
      // wrong root type, this cast fails before the return below is reached.
      X5HRelativeLayout rlFollowanchorContainer = (X5HRelativeLayout) rootView;

      // rootView must be an X5HRelativeLayout; any other type throws ClassCastException here.
      return new MyfollowanchorLayoutBinding((X5HRelativeLayout) rootView, rlFollowAnchorContainer,
          rlFollowanchorContainer);
    }
    // Reached only when the single lookup above returned null, so id here is always
    // rl_follow_anchor_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
