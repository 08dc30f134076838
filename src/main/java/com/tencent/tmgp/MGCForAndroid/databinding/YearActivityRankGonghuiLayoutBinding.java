/*
 * Binds the year_activity_rank_gonghui_layout resource: inflate builds the tree without letting
 * the inflater attach it, adds it to parent by hand when asked, and bind checks the one looked-up
 * child before wrapping the result. The root is stored twice, as rootView for getRoot and as
 * rlRankGonghui, so both always refer to the same object. A missing rl_container_guild ends bind
 * with a NullPointerException that carries that id's resource name.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityRankGonghuiLayoutBinding implements ViewBinding {
  private final X5HRelativeLayout rootView;

  public final RelativeLayout rlContainerGuild;

  public final X5HRelativeLayout rlRankGonghui;

  private YearActivityRankGonghuiLayoutBinding(X5HRelativeLayout rootView,
      RelativeLayout rlContainerGuild, X5HRelativeLayout rlRankGonghui) {
    this.rootView = rootView;
    this.rlContainerGuild = rlContainerGuild;
    this.rlRankGonghui = rlRankGonghui;
  }

  @Override
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  public static YearActivityRankGonghuiLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YearActivityRankGonghuiLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind casts and searches that
    // root instead of parent.
    View root = inflater.inflate(R.layout.year_activity_rank_gonghui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YearActivityRankGonghuiLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_container_guild;
      RelativeLayout rlContainerGuild = (RelativeLayout) rootView.findViewById(id);
      if (rlContainerGuild == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup and cannot be reported missing. A
      // root that is not an X5HRelativeLayout throws ClassCastException here.
      X5HRelativeLayout rlRankGonghui = (X5HRelativeLayout) rootView;

      return new YearActivityRankGonghuiLayoutBinding((X5HRelativeLayout) rootView, rlContainerGuild,
          rlRankGonghui);
    }
    // Only rl_container_guild can reach this point, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
