/*
 * Binds R.layout.fragment_card_status_dialog: a RelativeLayout root and five TextViews found by
 * id. inflate creates the tree and passes the root to bind. bind checks the five ids in a fixed
 * order and builds the binding only when all of them resolve. Otherwise it throws a
 * NullPointerException that names the first missing one. No field aliases the root, so callers
 * reach it only through getRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentCardStatusDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvStatusHintClear;

  @NonNull
  public final TextView tvStatusHintKeep;

  @NonNull
  public final TextView tvStatusHintSetting;

  @NonNull
  public final TextView tvStatusHintShow;

  /**
   * Private, so instances exist only after bind has found all five TextViews, keeping every field
   * non-null.
   */
  private FragmentCardStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatusHint, @NonNull TextView tvStatusHintClear,
      @NonNull TextView tvStatusHintKeep, @NonNull TextView tvStatusHintSetting,
      @NonNull TextView tvStatusHintShow) {
    this.rootView = rootView;
    this.tvStatusHint = tvStatusHint;
    this.tvStatusHintClear = tvStatusHintClear;
    this.tvStatusHintKeep = tvStatusHintKeep;
    this.tvStatusHintSetting = tvStatusHintSetting;
    this.tvStatusHintShow = tvStatusHintShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardStatusDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_status_hint;
      TextView tvStatusHint = rootView.findViewById(id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_status_hint_clear;
      TextView tvStatusHintClear = rootView.findViewById(id);
      if (tvStatusHintClear == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if this id and any later one are both absent, only this
      // one is reported.
      id = R.id.tv_status_hint_Keep;
      TextView tvStatusHintKeep = rootView.findViewById(id);
      if (tvStatusHintKeep == null) {
        break missingId;
      }

      id = R.id.tv_status_hint_setting;
      TextView tvStatusHintSetting = rootView.findViewById(id);
      if (tvStatusHintSetting == null) {
        break missingId;
      }

      id = R.id.tv_status_hint_show;
      TextView tvStatusHintShow = rootView.findViewById(id);
      if (tvStatusHintShow == null) {
        break missingId;
      }

      // The root cast follows all five lookups, so a root that is not a RelativeLayout but has
      // every child throws ClassCastException here.
      return new FragmentCardStatusDialogBinding((RelativeLayout) rootView, tvStatusHint,
          tvStatusHintClear, tvStatusHintKeep, tvStatusHintSetting, tvStatusHintShow);
    }
    // Example: with tv_status_hint and tv_status_hint_clear found but tv_status_hint_setting
    // absent, id holds R.id.tv_status_hint_setting and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
