/*
 * Wraps the worldcup_match_layout tree: inflate builds it, and bind collects six child views by id
 * under a RelativeLayout root. The first id that bind cannot find ends the process with a
 * NullPointerException naming it. Otherwise every field of the returned binding is set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.discover.DiscoverWebview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Created only by bind; all references are final and refer to views inside the tree under the
 * root.
 */
public final class WorldcupMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAFlag;

  @NonNull
  public final ImageView ivBFlag;

  @NonNull
  public final LinearLayout lnFlagArea;

  @NonNull
  public final LinearLayout lnTiparea;

  @NonNull
  public final StrokeTextView txtGoaltip;

  /**
   * Typed as DiscoverWebview, so the view with id wb_h5_layer must be of that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final DiscoverWebview wbH5Layer;

  private WorldcupMatchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAFlag,
      @NonNull ImageView ivBFlag, @NonNull LinearLayout lnFlagArea,
      @NonNull LinearLayout lnTiparea, @NonNull StrokeTextView txtGoaltip,
      @NonNull DiscoverWebview wbH5Layer) {
    this.rootView = rootView;
    this.ivAFlag = ivAFlag;
    this.ivBFlag = ivBFlag;
    this.lnFlagArea = lnFlagArea;
    this.lnTiparea = lnTiparea;
    this.txtGoaltip = txtGoaltip;
    this.wbH5Layer = wbH5Layer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldcupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldcupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and the root is added below. This keeps bind working
    // on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.worldcup_match_layout, parent, false);
    // When true, the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_a_flag through wb_h5_layer in order and stops at the first null. For example, if
   * iv_b_flag and txt_goaltip are both absent, only iv_b_flag is named.
   */
  @NonNull
  public static WorldcupMatchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_a_flag;
      ImageView ivAFlag = rootView.findViewById(id);
      if (ivAFlag == null) {
        break missingId;
      }

      id = R.id.iv_b_flag;
      ImageView ivBFlag = rootView.findViewById(id);
      if (ivBFlag == null) {
        break missingId;
      }

      id = R.id.ln_flag_area;
      LinearLayout lnFlagArea = rootView.findViewById(id);
      if (lnFlagArea == null) {
        break missingId;
      }

      id = R.id.ln_tiparea;
      LinearLayout lnTiparea = rootView.findViewById(id);
      if (lnTiparea == null) {
        break missingId;
      }

      id = R.id.txt_goaltip;
      StrokeTextView txtGoaltip = rootView.findViewById(id);
      if (txtGoaltip == null) {
        break missingId;
      }

      id = R.id.wb_h5_layer;
      DiscoverWebview wbH5Layer = rootView.findViewById(id);
      if (wbH5Layer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the only check on the root's type.
      return new WorldcupMatchLayoutBinding((RelativeLayout) rootView, ivAFlag, ivBFlag, lnFlagArea,
          lnTiparea, txtGoaltip, wbH5Layer);
    }
    // The numeric id becomes a resource name such as package:id/ln_tiparea for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
