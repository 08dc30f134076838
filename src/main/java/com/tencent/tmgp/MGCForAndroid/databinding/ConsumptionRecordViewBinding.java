/*
 * Holds references to a record list and a loading view, both found under a LinearLayout root.
 * inflate builds the layout, optionally adds it to a parent, and hands it to bind. bind checks
 * each required child and throws if one is absent, so a returned binding always has both fields
 * set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#consumption_record_view}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ConsumptionRecordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullEnableRecycleView recordList;

  @NonNull
  public final LoadingView recordLoading;

  private ConsumptionRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull PullEnableRecycleView recordList, @NonNull LoadingView recordLoading) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.recordLoading = recordLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens on the next lines, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.consumption_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionRecordViewBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    // id is updated before each lookup so that, after a break, it names the first child not found;
    // if record_list exists but record_loading does not, the message names record_loading.
    missingId: {
      id = R.id.record_list;
      PullEnableRecycleView recordList = (PullEnableRecycleView) rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_loading;
      LoadingView recordLoading = (LoadingView) rootView.findViewById(id);
      if (recordLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConsumptionRecordViewBinding((LinearLayout) rootView, recordList, recordLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
