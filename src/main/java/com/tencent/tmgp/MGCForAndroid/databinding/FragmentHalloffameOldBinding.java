/*
 * Gives typed, final references to the views of the fragment_halloffame_old layout. It shares the
 * back, title and text-label ids of fragment_halloffame and adds three image views, a LoadingView,
 * and three LinearLayout and View pairs. Both inflate methods end in bind, which can also take a
 * tree inflated elsewhere. bind checks eighteen ids one after another and aborts at the first
 * missing one with a NullPointerException naming it. A layout edit that drops or renames any of
 * these ids therefore fails at bind time rather than later, when the field is used.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentHalloffameOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its X5HRelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGonghui;

  @NonNull
  public final ImageView ivShenhao;

  @NonNull
  public final ImageView ivZhubo;

  /**
   * The lookups are generic, so if the element with this id is not a LinearLayout, the assignment
   * in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final LinearLayout ln2019;

  @NonNull
  public final LinearLayout ln2020;

  @NonNull
  public final LinearLayout ln2021;

  @NonNull
  public final RelativeLayout lvBack;

  /**
   * bind requires this view like every other field, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGonghui;

  @NonNull
  public final TextView tvShenhao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhubo;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View v2019;

  @NonNull
  public final View v2020;

  @NonNull
  public final View v2021;

  /**
   * Private and reached only from bind, which passes the views in the same order it looked them
   * up.
   */
  private FragmentHalloffameOldBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGonghui, @NonNull ImageView ivShenhao, @NonNull ImageView ivZhubo,
      @NonNull LinearLayout ln2019, @NonNull LinearLayout ln2020, @NonNull LinearLayout ln2021,
      @NonNull RelativeLayout lvBack, @NonNull LoadingView mLoadingView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGonghui, @NonNull TextView tvShenhao,
      @NonNull TextView tvTitle, @NonNull TextView tvZhubo, @NonNull View v2019,
      @NonNull View v2020, @NonNull View v2021) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGonghui = ivGonghui;
    this.ivShenhao = ivShenhao;
    this.ivZhubo = ivZhubo;
    this.ln2019 = ln2019;
    this.ln2020 = ln2020;
    this.ln2021 = ln2021;
    this.lvBack = lvBack;
    this.mLoadingView = mLoadingView;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.tvGonghui = tvGonghui;
    this.tvShenhao = tvShenhao;
    this.tvTitle = tvTitle;
    this.tvZhubo = tvZhubo;
    this.v2019 = v2019;
    this.v2020 = v2020;
    this.v2021 = v2021;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHalloffameOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the parent is non-null, it still shapes the root's layout params, even though attaching
   * is done separately below.
   */
  @NonNull
  public static FragmentHalloffameOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself; passing true would make it return
    // the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_halloffame_old, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalloffameOldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this block with id still set to the failing lookup, which
    // the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gonghui;
      ImageView ivGonghui = rootView.findViewById(id);
      if (ivGonghui == null) {
        break missingId;
      }

      id = R.id.iv_shenhao;
      ImageView ivShenhao = rootView.findViewById(id);
      if (ivShenhao == null) {
        break missingId;
      }

      id = R.id.iv_zhubo;
      ImageView ivZhubo = rootView.findViewById(id);
      if (ivZhubo == null) {
        break missingId;
      }

      id = R.id.ln_2019;
      LinearLayout ln2019 = rootView.findViewById(id);
      if (ln2019 == null) {
        break missingId;
      }

      id = R.id.ln_2020;
      LinearLayout ln2020 = rootView.findViewById(id);
      if (ln2020 == null) {
        break missingId;
      }

      id = R.id.ln_2021;
      LinearLayout ln2021 = rootView.findViewById(id);
      if (ln2021 == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_gonghui;
      TextView tvGonghui = rootView.findViewById(id);
      if (tvGonghui == null) {
        break missingId;
      }

      id = R.id.tv_shenhao;
      TextView tvShenhao = rootView.findViewById(id);
      if (tvShenhao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhubo;
      TextView tvZhubo = rootView.findViewById(id);
      if (tvZhubo == null) {
        break missingId;
      }

      id = R.id.v_2019;
      View v2019 = rootView.findViewById(id);
      if (v2019 == null) {
        break missingId;
      }

      id = R.id.v_2020;
      View v2020 = rootView.findViewById(id);
      if (v2020 == null) {
        break missingId;
      }

      id = R.id.v_2021;
      View v2021 = rootView.findViewById(id);
      if (v2021 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an X5HRelativeLayout. Any other root fails
      // here with ClassCastException, after all eighteen lookups have succeeded.
      return new FragmentHalloffameOldBinding((X5HRelativeLayout) rootView, ivBack, ivGonghui,
          ivShenhao, ivZhubo, ln2019, ln2020, ln2021, lvBack, mLoadingView, rl, rlTitle, tvGonghui,
          tvShenhao, tvTitle, tvZhubo, v2019, v2020, v2021);
    }
    // For example, if v_2021 is the only missing view, all seventeen earlier lookups pass and this
    // resolves the v_2021 id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
