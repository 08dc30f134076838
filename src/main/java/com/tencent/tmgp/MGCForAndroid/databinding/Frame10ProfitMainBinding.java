/*
 * Binds R.layout.frame_10_profit_main: close and rule image views, two title texts, a RecyclerView
 * and a nested RelativeLayout, all under a RelativeLayout root. inflate builds the tree detached,
 * attaches it only when asked, then calls bind. bind looks up the six ids in order; success yields
 * a binding with final fields, and the first missing id throws a NullPointerException carrying
 * that id's resource name.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class Frame10ProfitMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView the10ProfitClose;

  /**
   * Looked up by id rather than taken from the root. Because findViewById also matches the root
   * itself, this would be the root object if the root carried this id.
   */
  @NonNull
  public final RelativeLayout the10ProfitFrame;

  /**
   * Returned exactly as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView the10ProfitList;

  @NonNull
  public final ImageView the10ProfitRule;

  @NonNull
  public final TextView the10ProfitTitle;

  @NonNull
  public final TextView the10ProfitTitleSecond;

  /**
   * Only bind constructs instances, after all six lookups have returned non-null.
   */
  private Frame10ProfitMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView the10ProfitClose, @NonNull RelativeLayout the10ProfitFrame,
      @NonNull RecyclerView the10ProfitList, @NonNull ImageView the10ProfitRule,
      @NonNull TextView the10ProfitTitle, @NonNull TextView the10ProfitTitleSecond) {
    this.rootView = rootView;
    this.the10ProfitClose = the10ProfitClose;
    this.the10ProfitFrame = the10ProfitFrame;
    this.the10ProfitList = the10ProfitList;
    this.the10ProfitRule = the10ProfitRule;
    this.the10ProfitTitle = the10ProfitTitle;
    this.the10ProfitTitleSecond = the10ProfitTitleSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Frame10ProfitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frame10ProfitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.frame_10_profit_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static Frame10ProfitMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If the_10_profit_close and the_10_profit_list
      // are both absent, the message names the_10_profit_close.
      id = R.id.the_10_profit_close;
      ImageView the10ProfitClose = rootView.findViewById(id);
      if (the10ProfitClose == null) {
        break missingId;
      }

      id = R.id.the_10_profit_frame;
      RelativeLayout the10ProfitFrame = rootView.findViewById(id);
      if (the10ProfitFrame == null) {
        break missingId;
      }

      id = R.id.the_10_profit_list;
      RecyclerView the10ProfitList = rootView.findViewById(id);
      if (the10ProfitList == null) {
        break missingId;
      }

      id = R.id.the_10_profit_rule;
      ImageView the10ProfitRule = rootView.findViewById(id);
      if (the10ProfitRule == null) {
        break missingId;
      }

      id = R.id.the_10_profit_title;
      TextView the10ProfitTitle = rootView.findViewById(id);
      if (the10ProfitTitle == null) {
        break missingId;
      }

      id = R.id.the_10_profit_title_second;
      TextView the10ProfitTitleSecond = rootView.findViewById(id);
      if (the10ProfitTitleSecond == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new Frame10ProfitMainBinding((RelativeLayout) rootView, the10ProfitClose,
          the10ProfitFrame, the10ProfitList, the10ProfitRule, the10ProfitTitle,
          the10ProfitTitleSecond);
    }
    // The numeric id is converted to its resource name so the exception points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
