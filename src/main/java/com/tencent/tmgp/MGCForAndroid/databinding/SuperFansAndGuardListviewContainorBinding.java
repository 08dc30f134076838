/*
 * Wraps the super_fans_and_guard_listview_containor layout, exposing its RelativeLayout root and
 * its single required ranking list. Both inflate overloads go through bind. bind either returns a
 * binding holding both views or throws a NullPointerException that names the missing list id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SuperFansAndGuardListviewContainorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview lvSuperFansAndGuardList;

  private SuperFansAndGuardListviewContainorBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview lvSuperFansAndGuardList) {
    this.rootView = rootView;
    this.lvSuperFansAndGuardList = lvSuperFansAndGuardList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFansAndGuardListviewContainorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFansAndGuardListviewContainorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, which is what bind
    // expects. When attaching is requested, it is done by hand and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.super_fans_and_guard_listview_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFansAndGuardListviewContainorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup finds nothing, the break skips the return, and id is still set for the
      // error message below.
      id = R.id.lv_super_fans_and_guard_List;
      RankingPullToRefreshListview lvSuperFansAndGuardList = rootView.findViewById(id);
      if (lvSuperFansAndGuardList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported ahead of a
      // wrong root type.
      return new SuperFansAndGuardListviewContainorBinding((RelativeLayout) rootView,
          lvSuperFansAndGuardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
