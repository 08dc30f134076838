/*
 * Binds the pk_duanwei_layout layout to its RelativeLayout root and to a TextView inside it. The
 * root serves twice, as rootView and as rlInfoDuanwei, so both fields refer to the same object.
 * Only the TextView needs a lookup in bind.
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

public final class PkDuanweiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlInfoDuanwei;

  @NonNull
  public final TextView txtInfoDuanwei;

  private PkDuanweiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlInfoDuanwei, @NonNull TextView txtInfoDuanwei) {
    this.rootView = rootView;
    this.rlInfoDuanwei = rlInfoDuanwei;
    this.txtInfoDuanwei = txtInfoDuanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkDuanweiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkDuanweiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pk_duanwei_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkDuanweiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlInfoDuanwei is the root view itself rather than a search result, so it cannot be
      // missing. The cast throws ClassCastException if the root is of some other type.
      RelativeLayout rlInfoDuanwei = (RelativeLayout) rootView;

      // id is set only here, and this is the only route to the break, so the resource name below
      // always refers to txt_info_duanwei.
      id = R.id.txt_info_duanwei;
      TextView txtInfoDuanwei = rootView.findViewById(id);
      if (txtInfoDuanwei == null) {
        break missingId;
      }

      return new PkDuanweiLayoutBinding((RelativeLayout) rootView, rlInfoDuanwei, txtInfoDuanwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
