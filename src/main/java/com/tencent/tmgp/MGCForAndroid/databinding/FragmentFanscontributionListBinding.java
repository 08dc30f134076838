/*
 * Gives typed access to the views of the fragment_fanscontribution_list layout: a ranking list,
 * its content container and a title bar. The inflate overloads build the tree and pass the root to
 * bind, which fetches the three views by id before calling the private constructor. No public
 * field aliases the root here, so the root is reachable only through getRoot. A missing view ends
 * binding with a NullPointerException naming its id.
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
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentFanscontributionListBinding implements ViewBinding {
  /**
   * Reached only through getRoot. The type check happens in the cast inside bind, after all three
   * lookups.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview lvFansContribution;

  @NonNull
  public final RelativeLayout rlContentContainer;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private, so only bind can build a binding, and only once all three views are found.
   */
  private FragmentFanscontributionListBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RankingPullToRefreshListview lvFansContribution,
      @NonNull RelativeLayout rlContentContainer, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.lvFansContribution = lvFansContribution;
    this.rlContentContainer = rlContentContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentFanscontributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFanscontributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs. A non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_fanscontribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if lv_fans_contribution is missing, the break runs at once and
   * rl_content_container and titlebar are never looked up. The message names only
   * lv_fans_contribution.
   */
  @NonNull
  public static FragmentFanscontributionListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lv_fans_contribution;
      RankingPullToRefreshListview lvFansContribution = rootView.findViewById(id);
      if (lvFansContribution == null) {
        break missingId;
      }

      id = R.id.rl_content_container;
      RelativeLayout rlContentContainer = rootView.findViewById(id);
      if (rlContentContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // No field here aliases the root. The cast still throws ClassCastException if the layout
      // root is not an X5HRelativeLayout.
      return new FragmentFanscontributionListBinding((X5HRelativeLayout) rootView, lvFansContribution,
          rlContentContainer, titlebar);
    }
    // getResourceName resolves the id left by the failed lookup into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
