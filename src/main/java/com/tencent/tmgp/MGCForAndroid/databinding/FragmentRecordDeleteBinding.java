/*
 * Binds the fragment_record_delete layout, a RelativeLayout root holding one required TextView.
 * inflate creates the tree and calls bind, which finds the TextView or throws with its resource
 * name.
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

public final class FragmentRecordDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecordDelete;

  private FragmentRecordDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecordDelete) {
    this.rootView = rootView;
    this.tvRecordDelete = tvRecordDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.fragment_record_delete, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDeleteBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only name tv_record_delete.
    missingId: {
      id = R.id.tv_record_delete;
      TextView tvRecordDelete = rootView.findViewById(id);
      if (tvRecordDelete == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new FragmentRecordDeleteBinding((RelativeLayout) rootView, tvRecordDelete);
    }
    // Reports the missing view by resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
