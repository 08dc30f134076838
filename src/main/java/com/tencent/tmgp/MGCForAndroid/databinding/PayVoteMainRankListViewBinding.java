/*
 * Binds the pay_vote_main_rank_list_view layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's content
 * to parent and then binds parent itself, so getRoot returns that parent and the two fields point
 * at descendants found below it.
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

/**
 * A view binding for the {@code pay_vote_main_rank_list_view.xml} layout resource file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
@SuppressWarnings("unused")
public final class PayVoteMainRankListViewBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final PullEnableRecycleView payvoteRankList;

  @NonNull
  public final PullToRefreshLayout payvoteRankListFrame;

  private PayVoteMainRankListViewBinding(@NonNull View rootView,
      @NonNull PullEnableRecycleView payvoteRankList,
      @NonNull PullToRefreshLayout payvoteRankListFrame) {
    this.rootView = rootView;
    this.payvoteRankList = payvoteRankList;
    this.payvoteRankListFrame = payvoteRankListFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVoteMainRankListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time as well, since the annotation alone does not stop a null caller; this
    // class offers no inflate overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent; its
    // return value is dropped because bind searches parent directly.
    inflater.inflate(R.layout.pay_vote_main_rank_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PayVoteMainRankListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both lookups search the whole subtree of rootView, so a view with a matching id that parent
    // already held before inflating can be found ahead of the newly inflated one.
    missingId: {
      id = R.id.payvote_rank_list;
      PullEnableRecycleView payvoteRankList = rootView.findViewById(id);
      if (payvoteRankList == null) {
        break missingId;
      }

      id = R.id.payvote_rank_list_frame;
      PullToRefreshLayout payvoteRankListFrame = rootView.findViewById(id);
      if (payvoteRankListFrame == null) {
        break missingId;
      }

      return new PayVoteMainRankListViewBinding(rootView, payvoteRankList, payvoteRankListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
