/*
 * Binds the live_program_layout resource: a PullToRefreshView root holding a
 * GridViewWithHeaderAndFooter with id gv. inflate creates the tree and calls bind, which requires
 * that one child and throws a NullPointerException naming it if absent.
 * prvVideoRoomEntranceRefreshView is the root cast again, so it and getRoot() are one object.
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

public final class LiveProgramLayoutBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshView rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gv;

  @NonNull
  public final PullToRefreshView prvVideoRoomEntranceRefreshView;

  private LiveProgramLayoutBinding(@NonNull PullToRefreshView rootView,
      @NonNull GridViewWithHeaderAndFooter gv,
      @NonNull PullToRefreshView prvVideoRoomEntranceRefreshView) {
    this.rootView = rootView;
    this.gv = gv;
    this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
  }

  @Override
  @NonNull
  public PullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code attaches the root itself when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProgramLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.gv;
      GridViewWithHeaderAndFooter gv = rootView.findViewById(id);
      if (gv == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so a root of another type fails here with
      // ClassCastException.
      PullToRefreshView prvVideoRoomEntranceRefreshView = (PullToRefreshView) rootView;

      return new LiveProgramLayoutBinding((PullToRefreshView) rootView, gv,
          prvVideoRoomEntranceRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
