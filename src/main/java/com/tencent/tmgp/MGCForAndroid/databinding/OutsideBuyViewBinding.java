/*
 * Turns the outside_buy_view layout into a typed holder. inflate builds the tree and bind finds a
 * Button, a top background View and an X5HViewPager by ID. The root LinearLayout is also exposed
 * as outsideButViewClick, so getRoot() and that field point to the same view. bind throws
 * NullPointerException naming the first absent ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class OutsideBuyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOutsidebuy;

  /**
   * Same object as the root; bind assigns the root here instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout outsideButViewClick;

  @NonNull
  public final View viewTopBg;

  /**
   * The layout must declare X5HViewPager, or a subclass, at this ID, or the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final X5HViewPager vpOutsideBugContainer;

  private OutsideBuyViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnOutsidebuy,
      @NonNull LinearLayout outsideButViewClick, @NonNull View viewTopBg,
      @NonNull X5HViewPager vpOutsideBugContainer) {
    this.rootView = rootView;
    this.btnOutsidebuy = btnOutsidebuy;
    this.outsideButViewClick = outsideButViewClick;
    this.viewTopBg = viewTopBg;
    this.vpOutsideBugContainer = vpOutsideBugContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsideBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsideBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root; the parent, when given, only informs
    // layout params.
    View root = inflater.inflate(R.layout.outside_buy_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsideBuyViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so a break reports the view that came back null.
    int id;
    missingId: {
      id = R.id.btn_outsidebuy;
      Button btnOutsidebuy = rootView.findViewById(id);
      if (btnOutsidebuy == null) {
        break missingId;
      }

      // The root is used directly, so this step cannot break out. A non-LinearLayout root throws
      // ClassCastException here, after btn_outsidebuy was already found.
      LinearLayout outsideButViewClick = (LinearLayout) rootView;

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.vp_outside_bug_container;
      X5HViewPager vpOutsideBugContainer = rootView.findViewById(id);
      if (vpOutsideBugContainer == null) {
        break missingId;
      }

      // Reached only with the button, background view and pager all found.
      return new OutsideBuyViewBinding((LinearLayout) rootView, btnOutsidebuy, outsideButViewClick,
          viewTopBg, vpOutsideBugContainer);
    }
    // If vp_outside_bug_container is absent, id equals R.id.vp_outside_bug_container and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
