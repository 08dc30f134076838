/*
 * Binds the x5_fragment_game_message_summary_view layout: inflate builds the tree and passes its
 * root to bind, which looks up sixteen children by id and stores them, along with the root, in
 * public final fields. The root must be a RelativeLayout and is stored twice, as rootView and as
 * llParentBgSummaryView. The first child that cannot be found stops the lookups and makes bind
 * throw with that child's resource name, so a binding is only ever returned complete.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshMessageRecycleView;
import com.tencent.qqxwandroid.R;

/**
 * The constructor is private and every field is final, so a binding comes only from bind and
 * cannot be pointed at a different tree after creation.
 */
public final class X5FragmentGameMessageSummaryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameFlag;

  @NonNull
  public final ImageView ivGameLine;

  @NonNull
  public final LinearLayout llConnectStatusParent;

  /**
   * Not a child: bind fills this with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout llParentBgSummaryView;

  @NonNull
  public final RelativeLayout llTabBarParent;

  @NonNull
  public final LinearLayout llTabTitleBar;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final X5TextView tvConnectDes;

  @NonNull
  public final X5TextView tvGameCancel;

  @NonNull
  public final X5TextView tvGameRetry;

  @NonNull
  public final X5TextView tvGameShu;

  @NonNull
  public final X5TextView tvTitle;

  @NonNull
  public final X5TextView tvTitleEnd;

  /**
   * Typed as plain View, so a view of any class with the id view_status_bar_placeholder satisfies
   * the lookup.
   */
  @NonNull
  public final View viewStatusBarPlaceholder;

  /**
   * x5GameMessageList and x5GameMessageRefresh are each found by searching from the root, not from
   * each other, so bind does not check how they are nested.
   */
  @NonNull
  public final X5PullToRefreshMessageRecycleView x5GameMessageList;

  @NonNull
  public final X5PullToRefreshLayout x5GameMessageRefresh;

  /**
   * Parameters arrive in the order bind passes them; adding a view means changing this list, the
   * fields and the call in bind together.
   */
  private X5FragmentGameMessageSummaryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivGameFlag, @NonNull ImageView ivGameLine,
      @NonNull LinearLayout llConnectStatusParent, @NonNull RelativeLayout llParentBgSummaryView,
      @NonNull RelativeLayout llTabBarParent, @NonNull LinearLayout llTabTitleBar,
      @NonNull RelativeLayout rvBack, @NonNull X5TextView tvConnectDes,
      @NonNull X5TextView tvGameCancel, @NonNull X5TextView tvGameRetry,
      @NonNull X5TextView tvGameShu, @NonNull X5TextView tvTitle, @NonNull X5TextView tvTitleEnd,
      @NonNull View viewStatusBarPlaceholder,
      @NonNull X5PullToRefreshMessageRecycleView x5GameMessageList,
      @NonNull X5PullToRefreshLayout x5GameMessageRefresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGameFlag = ivGameFlag;
    this.ivGameLine = ivGameLine;
    this.llConnectStatusParent = llConnectStatusParent;
    this.llParentBgSummaryView = llParentBgSummaryView;
    this.llTabBarParent = llTabBarParent;
    this.llTabTitleBar = llTabTitleBar;
    this.rvBack = rvBack;
    this.tvConnectDes = tvConnectDes;
    this.tvGameCancel = tvGameCancel;
    this.tvGameRetry = tvGameRetry;
    this.tvGameShu = tvGameShu;
    this.tvTitle = tvTitle;
    this.tvTitleEnd = tvTitleEnd;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
    this.x5GameMessageList = x5GameMessageList;
    this.x5GameMessageRefresh = x5GameMessageRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FragmentGameMessageSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentGameMessageSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below decides attachment; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.x5_fragment_game_message_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static X5FragmentGameMessageSummaryViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Code after this block is reached only by a break, so id there always names the view whose
    // lookup returned null.
    missingId: {
      // Ids are looked up in alphabetical order of their names; if both rv_back and tv_title are
      // absent, the break at rv_back comes first and only rv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_game_flag;
      ImageView ivGameFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGameFlag == null) {
        break missingId;
      }

      id = R.id.iv_game_line;
      ImageView ivGameLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLine == null) {
        break missingId;
      }

      id = R.id.ll_connect_status_parent;
      LinearLayout llConnectStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (llConnectStatusParent == null) {
        break missingId;
      }

      // The cast replaces a lookup and needs no null check, but it throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout llParentBgSummaryView = (RelativeLayout) rootView;

      id = R.id.ll_tab_bar_parent;
      RelativeLayout llTabBarParent = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarParent == null) {
        break missingId;
      }

      id = R.id.ll_tab_title_bar;
      LinearLayout llTabTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_back;
      RelativeLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.tv_connect_des;
      X5TextView tvConnectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDes == null) {
        break missingId;
      }

      id = R.id.tv_game_cancel;
      X5TextView tvGameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCancel == null) {
        break missingId;
      }

      id = R.id.tv_game_retry;
      X5TextView tvGameRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRetry == null) {
        break missingId;
      }

      id = R.id.tv_game_shu;
      X5TextView tvGameShu = ViewBindings.findChildViewById(rootView, id);
      if (tvGameShu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      X5TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_end;
      X5TextView tvTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnd == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.x5_game_message_list;
      // The lookup's result type is inferred from this variable, so a view with this id but
      // another class fails with ClassCastException on assignment rather than reaching the null
      // check.
      X5PullToRefreshMessageRecycleView x5GameMessageList = ViewBindings.findChildViewById(rootView, id);
      if (x5GameMessageList == null) {
        break missingId;
      }

      id = R.id.x5_game_message_refresh;
      X5PullToRefreshLayout x5GameMessageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (x5GameMessageRefresh == null) {
        break missingId;
      }

      return new X5FragmentGameMessageSummaryViewBinding((RelativeLayout) rootView, ivBack,
          ivGameFlag, ivGameLine, llConnectStatusParent, llParentBgSummaryView, llTabBarParent,
          llTabTitleBar, rvBack, tvConnectDes, tvGameCancel, tvGameRetry, tvGameShu, tvTitle,
          tvTitleEnd, viewStatusBarPlaceholder, x5GameMessageList, x5GameMessageRefresh);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every @NonNull field of the binding true to its annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
