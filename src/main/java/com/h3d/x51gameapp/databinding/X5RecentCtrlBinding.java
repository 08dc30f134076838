/*
 * Binds the three required X5TextView children of the x5_recent_ctrl layout under a LinearLayout
 * root. inflate passes the parsed root to bind, which checks the children in a fixed order. bind
 * returns an immutable instance, or throws on the first id it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5RecentCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView recentDel;

  @NonNull
  public final X5TextView recentMark;

  @NonNull
  public final X5TextView recentTop;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private X5RecentCtrlBinding(@NonNull LinearLayout rootView, @NonNull X5TextView recentDel,
      @NonNull X5TextView recentMark, @NonNull X5TextView recentTop) {
    this.rootView = rootView;
    this.recentDel = recentDel;
    this.recentMark = recentMark;
    this.recentTop = recentTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RecentCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and needs to be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RecentCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params at inflation; the root is attached afterwards so
    // that bind receives the layout root.
    View root = inflater.inflate(R.layout.x5_recent_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RecentCtrlBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // If recent_del and recent_mark are found but recent_top is not, id holds R.id.recent_top when
    // the block is left, and the exception message names it.
    missingId: {
      id = R.id.recent_del;
      X5TextView recentDel = ViewBindings.findChildViewById(rootView, id);
      if (recentDel == null) {
        break missingId;
      }

      id = R.id.recent_mark;
      X5TextView recentMark = ViewBindings.findChildViewById(rootView, id);
      if (recentMark == null) {
        break missingId;
      }

      id = R.id.recent_top;
      X5TextView recentTop = ViewBindings.findChildViewById(rootView, id);
      if (recentTop == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new X5RecentCtrlBinding((LinearLayout) rootView, recentDel, recentMark, recentTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
