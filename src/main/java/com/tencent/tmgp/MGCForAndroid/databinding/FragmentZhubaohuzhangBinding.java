/*
 * Inflates or binds R.layout.fragment_zhubaohuzhang and gathers its views into final fields.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * up three ids, takes the root as rlWeekstarMain, then looks up titlebar. The binding is built
 * only if all four lookups succeed; otherwise a NullPointerException names the missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of R.layout.fragment_zhubaohuzhang. The root must be an X5HRelativeLayout and is
 * exposed both through getRoot and as rlWeekstarMain.
 */
public final class FragmentZhubaohuzhangBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LoadingView contentLoading;

  /**
   * Here ll_bedge_layout must be a ListView, while fragment_weekstarmatch's binding expects a
   * LinearLayout under the same id. Each binding casts to its own type, so the view found must
   * match this one.
   */
  @NonNull
  public final ListView llBedgeLayout;

  @NonNull
  public final LinearLayout loadingViewContainer;

  @NonNull
  public final X5HRelativeLayout rlWeekstarMain;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private FragmentZhubaohuzhangBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LoadingView contentLoading, @NonNull ListView llBedgeLayout,
      @NonNull LinearLayout loadingViewContainer, @NonNull X5HRelativeLayout rlWeekstarMain,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.llBedgeLayout = llBedgeLayout;
    this.loadingViewContainer = loadingViewContainer;
    this.rlWeekstarMain = rlWeekstarMain;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhubaohuzhangBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams to populate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhubaohuzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, whatever attachToParent says. parent only supplies the
    // LayoutParams type, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_zhubaohuzhang, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhubaohuzhangBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null is the id reported.
      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.ll_bedge_layout;
      ListView llBedgeLayout = rootView.findViewById(id);
      if (llBedgeLayout == null) {
        break missingId;
      }

      id = R.id.loading_view_container;
      LinearLayout loadingViewContainer = rootView.findViewById(id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so a non-X5HRelativeLayout root throws
      // ClassCastException and id is left unchanged.
      X5HRelativeLayout rlWeekstarMain = (X5HRelativeLayout) rootView;

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // rootView is cast a second time here, so getRoot and rlWeekstarMain return the same object.
      return new FragmentZhubaohuzhangBinding((X5HRelativeLayout) rootView, contentLoading,
          llBedgeLayout, loadingViewContainer, rlWeekstarMain, titlebar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
