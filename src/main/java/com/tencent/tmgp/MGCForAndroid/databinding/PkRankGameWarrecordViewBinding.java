/*
 * Binds the pk_rank_game_warrecord_view layout to typed references for its four child views: a
 * record list, a loading view and two PullToRefreshLayout containers. inflate creates the layout
 * and passes it to bind. bind resolves each ID in order and either returns a complete instance or
 * throws naming the first absent ID. The root is exposed as a FrameLayout through getRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankWarRecordRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PkRankGameWarrecordViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PKRankWarRecordRecycleView listRankRecord;

  @NonNull
  public final LoadingView listRankRecordLoading;

  @NonNull
  public final PullToRefreshLayout rankRecordLayout;

  @NonNull
  public final PullToRefreshLayout rankRecordLoadingLayout;

  private PkRankGameWarrecordViewBinding(@NonNull FrameLayout rootView,
      @NonNull PKRankWarRecordRecycleView listRankRecord,
      @NonNull LoadingView listRankRecordLoading, @NonNull PullToRefreshLayout rankRecordLayout,
      @NonNull PullToRefreshLayout rankRecordLoadingLayout) {
    this.rootView = rootView;
    this.listRankRecord = listRankRecord;
    this.listRankRecordLoading = listRankRecordLoading;
    this.rankRecordLayout = rankRecordLayout;
    this.rankRecordLoadingLayout = rankRecordLoadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRankGameWarrecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRankGameWarrecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding happens next, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pk_rank_game_warrecord_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRankGameWarrecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view; a layout without
    // rank_record_layout stops after two successful lookups and reports that ID.
    missingId: {
      id = R.id.list_rank_record;
      PKRankWarRecordRecycleView listRankRecord = rootView.findViewById(id);
      if (listRankRecord == null) {
        break missingId;
      }

      id = R.id.list_rank_record_loading;
      LoadingView listRankRecordLoading = rootView.findViewById(id);
      if (listRankRecordLoading == null) {
        break missingId;
      }

      id = R.id.rank_record_layout;
      PullToRefreshLayout rankRecordLayout = rootView.findViewById(id);
      if (rankRecordLayout == null) {
        break missingId;
      }

      id = R.id.rank_record_loading_layout;
      PullToRefreshLayout rankRecordLoadingLayout = rootView.findViewById(id);
      if (rankRecordLoadingLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view exception.
      return new PkRankGameWarrecordViewBinding((FrameLayout) rootView, listRankRecord,
          listRankRecordLoading, rankRecordLayout, rankRecordLoadingLayout);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
