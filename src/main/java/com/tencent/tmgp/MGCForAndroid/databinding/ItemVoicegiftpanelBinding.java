/*
 * Wraps the item_voicegiftpanel view tree, giving typed access to a portrait view and a name
 * TextView under a LinearLayout root. The inflate overloads build the tree and forward it to bind.
 * bind resolves both children by ID before constructing the binding, so a returned binding never
 * holds a null view.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemVoicegiftpanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final TextView tvGivenpersonName;

  private ItemVoicegiftpanelBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull TextView tvGivenpersonName) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.tvGivenpersonName = tvGivenpersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicegiftpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicegiftpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the root take layout params suited to that
    // parent without being added twice; the add happens below only on request.
    View root = inflater.inflate(R.layout.item_voicegiftpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicegiftpanelBinding bind(@NonNull View rootView) {
    int id;
    // The portrait lookup runs first, so when both IDs are missing the exception reports
    // cpv_headicon.
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.tv_givenperson_name;
      TextView tvGivenpersonName = rootView.findViewById(id);
      if (tvGivenpersonName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemVoicegiftpanelBinding((LinearLayout) rootView, cpvHeadicon, tvGivenpersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
