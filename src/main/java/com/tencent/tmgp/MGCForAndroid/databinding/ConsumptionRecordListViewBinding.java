/*
 * Binds a layout whose views are inflated straight into a container the caller supplies, rather
 * than under a root of their own. inflate adds the layout's content to parent and then binds
 * parent itself, so the binding's root is that container, and the refreshable list and its frame
 * are found beneath it. bind can also be called on any view whose subtree already holds both ids.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#consumption_record_list_view}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ConsumptionRecordListViewBinding implements ViewBinding {
  // The container passed to inflate or bind, not a view this layout created.
  @NonNull
  private final View rootView;

  @NonNull
  public final PullEnableRecycleView voicePkRankList;

  @NonNull
  public final PullToRefreshLayout voicePkRankListFrame;

  private ConsumptionRecordListViewBinding(@NonNull View rootView,
      @NonNull PullEnableRecycleView voicePkRankList,
      @NonNull PullToRefreshLayout voicePkRankListFrame) {
    this.rootView = rootView;
    this.voicePkRankList = voicePkRankList;
    this.voicePkRankListFrame = voicePkRankListFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionRecordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content has no standalone root; a null parent fails here with
    // "parent" as the message.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the content to parent at once, which is why bind searches
    // parent rather than a returned root.
    inflater.inflate(R.layout.consumption_record_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsumptionRecordListViewBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    // Lookup order decides which id is reported when several are absent: the list is checked
    // before its frame.
    missingId: {
      id = R.id.voice_pk_rank_list;
      PullEnableRecycleView voicePkRankList = (PullEnableRecycleView) rootView.findViewById(id);
      if (voicePkRankList == null) {
        break missingId;
      }

      id = R.id.voice_pk_rank_list_frame;
      PullToRefreshLayout voicePkRankListFrame = (PullToRefreshLayout) rootView.findViewById(id);
      if (voicePkRankListFrame == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted as the root.
      return new ConsumptionRecordListViewBinding(rootView, voicePkRankList, voicePkRankListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
