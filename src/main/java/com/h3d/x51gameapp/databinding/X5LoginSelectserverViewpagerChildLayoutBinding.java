/*
 * Gives typed access to one page of the server selection pager, inflated from
 * x5_login_selectserver_viewpager_child_layout with a LinearLayout root. bind takes
 * llSelectViewpagerItemMain from the root itself and looks up only x5ssxv_game_items_layout,
 * throwing with that id's name if it is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51gameapp.ui.view.select_server.X5SelectServerX5View;
import com.tencent.qqxwandroid.R;

public final class X5LoginSelectserverViewpagerChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectViewpagerItemMain;

  @NonNull
  public final X5SelectServerX5View x5ssxvGameItemsLayout;

  private X5LoginSelectserverViewpagerChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectViewpagerItemMain,
      @NonNull X5SelectServerX5View x5ssxvGameItemsLayout) {
    this.rootView = rootView;
    this.llSelectViewpagerItemMain = llSelectViewpagerItemMain;
    this.x5ssxvGameItemsLayout = x5ssxvGameItemsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoginSelectserverViewpagerChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoginSelectserverViewpagerChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root rather than parent, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.x5_login_selectserver_viewpager_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoginSelectserverViewpagerChildLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No lookup or null check here; this only casts the root. If the root is not a LinearLayout
      // it throws ClassCastException, and otherwise the field is the same object as rootView. id
      // is first set on the next line, which every break follows.
      LinearLayout llSelectViewpagerItemMain = (LinearLayout) rootView;

      id = R.id.x5ssxv_game_items_layout;
      X5SelectServerX5View x5ssxvGameItemsLayout = rootView.findViewById(id);
      if (x5ssxvGameItemsLayout == null) {
        break missingId;
      }

      return new X5LoginSelectserverViewpagerChildLayoutBinding((LinearLayout) rootView,
          llSelectViewpagerItemMain, x5ssxvGameItemsLayout);
    }
    // The only way to reach this line is a missing x5ssxv_game_items_layout, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
