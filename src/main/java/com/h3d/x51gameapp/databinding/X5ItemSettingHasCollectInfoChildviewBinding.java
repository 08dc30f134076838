/*
 * Binds the views of a layout whose LinearLayout root holds one title X5TextView and four content
 * rows, each a LinearLayout plus an X5TextView, so callers reach them through typed final fields
 * instead of repeated lookups. Callers either call inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind resolves every required id before the
 * private constructor runs. A finished instance therefore never holds a null field, and a missing
 * view ends in an exception instead.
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

public final class X5ItemSettingHasCollectInfoChildviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four row layouts and four content texts is found by its own id; the shown code
   * does not tie a numbered text to the row with the same number.
   */
  @NonNull
  public final LinearLayout llSettingHasCollectChildContent1;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent2;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent3;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent4;

  @NonNull
  public final X5TextView tvSettingHasCollectChildContent1;

  @NonNull
  public final X5TextView tvSettingHasCollectChildContent2;

  @NonNull
  public final X5TextView tvSettingHasCollectChildContent3;

  @NonNull
  public final X5TextView tvSettingHasCollectChildContent4;

  @NonNull
  public final X5TextView tvSettingHasCollectChildTitle;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor just stores the views
   * it is given.
   */
  private X5ItemSettingHasCollectInfoChildviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingHasCollectChildContent1,
      @NonNull LinearLayout llSettingHasCollectChildContent2,
      @NonNull LinearLayout llSettingHasCollectChildContent3,
      @NonNull LinearLayout llSettingHasCollectChildContent4,
      @NonNull X5TextView tvSettingHasCollectChildContent1,
      @NonNull X5TextView tvSettingHasCollectChildContent2,
      @NonNull X5TextView tvSettingHasCollectChildContent3,
      @NonNull X5TextView tvSettingHasCollectChildContent4,
      @NonNull X5TextView tvSettingHasCollectChildTitle) {
    this.rootView = rootView;
    this.llSettingHasCollectChildContent1 = llSettingHasCollectChildContent1;
    this.llSettingHasCollectChildContent2 = llSettingHasCollectChildContent2;
    this.llSettingHasCollectChildContent3 = llSettingHasCollectChildContent3;
    this.llSettingHasCollectChildContent4 = llSettingHasCollectChildContent4;
    this.tvSettingHasCollectChildContent1 = tvSettingHasCollectChildContent1;
    this.tvSettingHasCollectChildContent2 = tvSettingHasCollectChildContent2;
    this.tvSettingHasCollectChildContent3 = tvSettingHasCollectChildContent3;
    this.tvSettingHasCollectChildContent4 = tvSettingHasCollectChildContent4;
    this.tvSettingHasCollectChildTitle = tvSettingHasCollectChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemSettingHasCollectInfoChildviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemSettingHasCollectInfoChildviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from it while the tree stays detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.x5_item_setting_has_collect_info_childview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemSettingHasCollectInfoChildviewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores the id before its lookup, so breaking out leaves id holding
    // exactly the view that was not found. Lookups run in field order and stop at the first miss;
    // if both content2 and the title are absent, only content2 is reported.
    missingId: {
      id = R.id.ll_setting_has_collect_child_content1;
      LinearLayout llSettingHasCollectChildContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHasCollectChildContent1 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content2;
      LinearLayout llSettingHasCollectChildContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHasCollectChildContent2 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content3;
      LinearLayout llSettingHasCollectChildContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHasCollectChildContent3 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content4;
      LinearLayout llSettingHasCollectChildContent4 = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHasCollectChildContent4 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content1;
      X5TextView tvSettingHasCollectChildContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectChildContent1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content2;
      X5TextView tvSettingHasCollectChildContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectChildContent2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content3;
      X5TextView tvSettingHasCollectChildContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectChildContent3 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content4;
      X5TextView tvSettingHasCollectChildContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectChildContent4 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_title;
      X5TextView tvSettingHasCollectChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectChildTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new X5ItemSettingHasCollectInfoChildviewBinding((LinearLayout) rootView,
          llSettingHasCollectChildContent1, llSettingHasCollectChildContent2,
          llSettingHasCollectChildContent3, llSettingHasCollectChildContent4,
          tvSettingHasCollectChildContent1, tvSettingHasCollectChildContent2,
          tvSettingHasCollectChildContent3, tvSettingHasCollectChildContent4,
          tvSettingHasCollectChildTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
