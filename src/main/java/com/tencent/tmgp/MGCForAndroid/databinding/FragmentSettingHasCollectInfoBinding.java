/*
 * Binds the views of the collected-info settings layout, including a nested binding for the
 * ll_dialog subtree. Both inflate methods end in bind, which checks five IDs in order and throws
 * on the first one that is missing. If all are found, it wraps them in a binding whose root is the
 * inflated view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentSettingHasCollectInfoBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * A nested binding, not a plain view: bind passes the view found under ll_dialog to
   * DialogSettingHasCollectInfoBinding.bind and stores the result.
   */
  @NonNull
  public final DialogSettingHasCollectInfoBinding llDialog;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvType;

  private FragmentSettingHasCollectInfoBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull DialogSettingHasCollectInfoBinding llDialog, @NonNull LinearLayout llType,
      @NonNull RecyclerView rv, @NonNull TitleBar titlebar, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llType = llType;
    this.rv = rv;
    this.titlebar = titlebar;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingHasCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingHasCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is handled separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_setting_has_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingHasCollectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested bind runs before the ll_type lookup and the later ones, so any exception it
      // throws leaves this method before those IDs are checked.
      DialogSettingHasCollectInfoBinding binding_llDialog = DialogSettingHasCollectInfoBinding.bind(llDialog);

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be an X5HRelativeLayout. Another type throws ClassCastException here, but only
      // after every lookup has succeeded.
      return new FragmentSettingHasCollectInfoBinding((X5HRelativeLayout) rootView, binding_llDialog,
          llType, rv, titlebar, tvType);
    }
    // id still holds the first ID whose lookup returned null; for example it is R.id.rv when
    // ll_dialog and ll_type were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
