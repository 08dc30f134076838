/*
 * Binds anchorvideomessage_layout, whose root is an X5HLinearLayout, to a TitleBar, a
 * PullToRefreshLayout, a PullToRefreshListView and a RelativeLayout container. Both inflate
 * overloads route into bind, which finds the four children by id in order and casts the root for
 * getRoot. If any child is missing, bind throws a NullPointerException naming its resource instead
 * of returning.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding for anchorvideomessage_layout; its root is the custom X5HLinearLayout, so getRoot returns
 * that type.
 */
public final class AnchorvideomessageLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final PullToRefreshLayout prlAnchorDynamic;

  /**
   * bind casts the view found under ptrlv_anchor_dynamic_video_list to this type, so the XML
   * element must be that class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView ptrlvAnchorDynamicVideoList;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TitleBar titlebar;

  private AnchorvideomessageLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull PullToRefreshLayout prlAnchorDynamic,
      @NonNull PullToRefreshListView ptrlvAnchorDynamicVideoList,
      @NonNull RelativeLayout rlContainer, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.prlAnchorDynamic = prlAnchorDynamic;
    this.ptrlvAnchorDynamicVideoList = ptrlvAnchorDynamicVideoList;
    this.rlContainer = rlContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorvideomessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorvideomessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root, not parent, so bind receives the X5HLinearLayout
    // it casts below.
    View root = inflater.inflate(R.layout.anchorvideomessage_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorvideomessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Lookups run prlAnchorDynamic, ptrlvAnchorDynamicVideoList, rlContainer, then titlebar; the
    // first null skips the rest and jumps to the throw.
    missingId: {
      id = R.id.prl_anchor_dynamic;
      PullToRefreshLayout prlAnchorDynamic = (PullToRefreshLayout) rootView.findViewById(id);
      if (prlAnchorDynamic == null) {
        break missingId;
      }

      id = R.id.ptrlv_anchor_dynamic_video_list;
      PullToRefreshListView ptrlvAnchorDynamicVideoList = (PullToRefreshListView) rootView.findViewById(id);
      if (ptrlvAnchorDynamicVideoList == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = (TitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type could
      // raise ClassCastException.
      return new AnchorvideomessageLayoutBinding((X5HLinearLayout) rootView, prlAnchorDynamic,
          ptrlvAnchorDynamicVideoList, rlContainer, titlebar);
    }
    // For example, if titlebar is absent after the other three lookups succeed, id is
    // R.id.titlebar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
