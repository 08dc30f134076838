/*
 * Binds the live_item_layout resource, whose root is a PullToRefreshView holding a
 * GridViewWithHeaderAndFooter with id gv_live_all. inflate builds the tree and passes it to bind.
 * bind checks the one required child, then hands the root in twice, as rootView and as
 * prvVideoRoomEntranceRefreshView, so both refer to one object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.control.PullToRefreshView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LiveItemLayoutBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshView rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gvLiveAll;

  @NonNull
  public final PullToRefreshView prvVideoRoomEntranceRefreshView;

  private LiveItemLayoutBinding(@NonNull PullToRefreshView rootView,
      @NonNull GridViewWithHeaderAndFooter gvLiveAll,
      @NonNull PullToRefreshView prvVideoRoomEntranceRefreshView) {
    this.rootView = rootView;
    this.gvLiveAll = gvLiveAll;
    this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
  }

  @Override
  @NonNull
  public PullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. When it is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.gv_live_all;
      GridViewWithHeaderAndFooter gvLiveAll = rootView.findViewById(id);
      if (gvLiveAll == null) {
        break missingId;
      }

      // The root itself is this view, so a root that is not a PullToRefreshView fails here with
      // ClassCastException rather than reaching the missing-view path.
      PullToRefreshView prvVideoRoomEntranceRefreshView = (PullToRefreshView) rootView;

      return new LiveItemLayoutBinding((PullToRefreshView) rootView, gvLiveAll,
          prvVideoRoomEntranceRefreshView);
    }
    // gv_live_all is the single lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
