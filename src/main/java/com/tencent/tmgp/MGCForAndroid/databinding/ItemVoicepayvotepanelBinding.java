/*
 * Wraps the item_voicepayvotepanel view tree, exposing a nested LinearLayout and a name TextView
 * under a LinearLayout root. inflate builds the tree and bind resolves both children by ID. If a
 * child is not found, bind throws NullPointerException with the resource name of the first missing
 * one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemVoicepayvotepanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGivenpersonName;

  @NonNull
  public final TextView tvGivenpersonName;

  private ItemVoicepayvotepanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGivenpersonName, @NonNull TextView tvGivenpersonName) {
    this.rootView = rootView;
    this.llGivenpersonName = llGivenpersonName;
    this.tvGivenpersonName = tvGivenpersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicepayvotepanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicepayvotepanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voicepayvotepanel, parent, false);
    if (attachToParent) {
      // This line is only reached with attachToParent true, and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicepayvotepanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so the exit path after the
    // block can report the missing view. For example, if ll_givenperson_name is present but
    // tv_givenperson_name is absent, the message ends in id/tv_givenperson_name.
    missingId: {
      id = R.id.ll_givenperson_name;
      LinearLayout llGivenpersonName = rootView.findViewById(id);
      if (llGivenpersonName == null) {
        break missingId;
      }

      id = R.id.tv_givenperson_name;
      TextView tvGivenpersonName = rootView.findViewById(id);
      if (tvGivenpersonName == null) {
        break missingId;
      }

      return new ItemVoicepayvotepanelBinding((LinearLayout) rootView, llGivenpersonName,
          tvGivenpersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
