/*
 * Binds ranking_common_view, whose root is a LinearLayout: bind looks up rl_container and
 * rpl_Listview by id, and the constructor stores them beside the root. Unlike the
 * RelativeLayout-rooted bindings here, rlContainer is a child found by id, not the root itself.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RankingCommonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RankingPullToRefreshListview rplListview;

  private RankingCommonViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RankingPullToRefreshListview rplListview) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rplListview = rplListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.ranking_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingCommonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rl_container first, then rpl_Listview; the first one absent is the one named in
    // the exception.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rpl_Listview;
      RankingPullToRefreshListview rplListview = rootView.findViewById(id);
      if (rplListview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing id is reported
      // before a wrong root type.
      return new RankingCommonViewBinding((LinearLayout) rootView, rlContainer, rplListview);
    }
    // Example: with rl_container present and rpl_Listview absent, id ends as R.id.rpl_Listview and
    // the message ends in id/rpl_Listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
