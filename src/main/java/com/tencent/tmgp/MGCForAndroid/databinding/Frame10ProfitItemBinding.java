/*
 * Binds R.layout.frame_10_profit_item: a RelativeLayout root holding a horizontal scroller, a
 * DiverLinearLayout list, a control RelativeLayout and three text views. inflate creates the tree
 * detached, adds it to the given parent only on request, then calls bind. bind checks six ids in
 * order and either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find. The fields are final, so a binding never switches to another
 * view tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DiverLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class Frame10ProfitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsItem10ProfitScroller;

  /**
   * bind assigns the found view to a DiverLinearLayout local, which casts it. The view under
   * ll_item_10_profit_list must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DiverLinearLayout llItem10ProfitList;

  @NonNull
  public final RelativeLayout rlItem10ProfitCtrl;

  @NonNull
  public final TextView tvItem10ProfitBtn;

  @NonNull
  public final TextView tvItem10ProfitCoin;

  @NonNull
  public final TextView tvItem10ProfitTitle;

  /**
   * Private; instances come only from bind, after all six lookups have returned non-null.
   */
  private Frame10ProfitItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsItem10ProfitScroller,
      @NonNull DiverLinearLayout llItem10ProfitList, @NonNull RelativeLayout rlItem10ProfitCtrl,
      @NonNull TextView tvItem10ProfitBtn, @NonNull TextView tvItem10ProfitCoin,
      @NonNull TextView tvItem10ProfitTitle) {
    this.rootView = rootView;
    this.hsItem10ProfitScroller = hsItem10ProfitScroller;
    this.llItem10ProfitList = llItem10ProfitList;
    this.rlItem10ProfitCtrl = rlItem10ProfitCtrl;
    this.tvItem10ProfitBtn = tvItem10ProfitBtn;
    this.tvItem10ProfitCoin = tvItem10ProfitCoin;
    this.tvItem10ProfitTitle = tvItem10ProfitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Frame10ProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frame10ProfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, even if attachToParent is true. The parent is passed only so the
    // root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.frame_10_profit_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing id still throws even when the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated view. findViewById checks rootView itself as well as its descendants.
   */
  @NonNull
  public static Frame10ProfitItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // The checks run in this order. If both hs_item_10_profit_scroller and
      // tv_item_10_profit_title are missing, only hs_item_10_profit_scroller is reported.
      id = R.id.hs_item_10_profit_scroller;
      HorizontalScrollView hsItem10ProfitScroller = rootView.findViewById(id);
      if (hsItem10ProfitScroller == null) {
        break missingId;
      }

      id = R.id.ll_item_10_profit_list;
      DiverLinearLayout llItem10ProfitList = rootView.findViewById(id);
      if (llItem10ProfitList == null) {
        break missingId;
      }

      id = R.id.rl_item_10_profit_ctrl;
      RelativeLayout rlItem10ProfitCtrl = rootView.findViewById(id);
      if (rlItem10ProfitCtrl == null) {
        break missingId;
      }

      id = R.id.tv_item_10_profit_btn;
      TextView tvItem10ProfitBtn = rootView.findViewById(id);
      if (tvItem10ProfitBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_10_profit_coin;
      TextView tvItem10ProfitCoin = rootView.findViewById(id);
      if (tvItem10ProfitCoin == null) {
        break missingId;
      }

      id = R.id.tv_item_10_profit_title;
      TextView tvItem10ProfitTitle = rootView.findViewById(id);
      if (tvItem10ProfitTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new Frame10ProfitItemBinding((RelativeLayout) rootView, hsItem10ProfitScroller,
          llItem10ProfitList, rlItem10ProfitCtrl, tvItem10ProfitBtn, tvItem10ProfitCoin,
          tvItem10ProfitTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
