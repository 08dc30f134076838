/*
 * Binds the anchor_microphonelist_layout screen, exposing its title bar, a RelativeLayout
 * container and a RankingPullToRefreshListview for direct use. Every instance goes through bind,
 * called directly or from either inflate overload. bind finds the three children by id in order
 * and throws NullPointerException naming the first one absent. getRoot hands back the same
 * X5HLinearLayout that bind received.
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
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of R.layout.anchor_microphonelist_layout. The root must be an X5HLinearLayout, or
 * bind throws ClassCastException.
 */
public final class AnchorMicrophonelistLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview anchorMsRankingListview;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TitleBar titlebar;

  private AnchorMicrophonelistLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull RankingPullToRefreshListview anchorMsRankingListview,
      @NonNull RelativeLayout rlContainer, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.anchorMsRankingListview = anchorMsRankingListview;
    this.rlContainer = rlContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorMicrophonelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorMicrophonelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root, never the parent.
    // Attaching, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.anchor_microphonelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorMicrophonelistLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The id keeps its capital L, and the R field name matches the layout's id exactly.
      id = R.id.anchor_ms_ranking_Listview;
      // Cast to the custom list class. A plain ListView under this id throws ClassCastException
      // here rather than breaking out.
      RankingPullToRefreshListview anchorMsRankingListview = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (anchorMsRankingListview == null) {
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

      return new AnchorMicrophonelistLayoutBinding((X5HLinearLayout) rootView,
          anchorMsRankingListview, rlContainer, titlebar);
    }
    // id still holds the value from the failed lookup, such as R.id.rl_container when only that
    // view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
