/*
 * Binds the mylevel_anchorcard_item_layout layout: a LinearLayout root holding a
 * CommomAnchorGuardProgressView, a CommonAnchorPortraitView, a TextView and a plain View. bind
 * looks up the four children by id in order and also exposes the root itself as
 * llAnchorcardItemContainer, so that field and getRoot return the same object. A missing child
 * throws with its resource name. A root that is not a LinearLayout throws ClassCastException
 * partway through.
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
import com.h3d.qqx5.ui.view.person_center.CommomAnchorGuardProgressView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class MylevelAnchorcardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommomAnchorGuardProgressView commonGuardItem;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final LinearLayout llAnchorcardItemContainer;

  @NonNull
  public final TextView txtMingzi;

  /**
   * Typed as plain View, so any view class at v_dplit satisfies bind.
   */
  @NonNull
  public final View vDplit;

  private MylevelAnchorcardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommomAnchorGuardProgressView commonGuardItem,
      @NonNull CommonAnchorPortraitView commonHeadView,
      @NonNull LinearLayout llAnchorcardItemContainer, @NonNull TextView txtMingzi,
      @NonNull View vDplit) {
    this.rootView = rootView;
    this.commonGuardItem = commonGuardItem;
    this.commonHeadView = commonHeadView;
    this.llAnchorcardItemContainer = llAnchorcardItemContainer;
    this.txtMingzi = txtMingzi;
    this.vDplit = vDplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylevelAnchorcardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. The inflater is
   * always told false, so bind gets the item root.
   */
  @NonNull
  public static MylevelAnchorcardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mylevel_anchorcard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylevelAnchorcardItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.common_guard_item;
      // The generic findViewById result is cast on assignment, so a view of another class at
      // common_guard_item fails with ClassCastException rather than being reported as missing.
      CommomAnchorGuardProgressView commonGuardItem = rootView.findViewById(id);
      if (commonGuardItem == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      // The root cast sits between the lookups. With a non-LinearLayout root and both
      // common_guard_item and common_head_view present, ClassCastException is thrown here before
      // txt_mingzi and v_dplit are checked.
      LinearLayout llAnchorcardItemContainer = (LinearLayout) rootView;

      id = R.id.txt_mingzi;
      TextView txtMingzi = rootView.findViewById(id);
      if (txtMingzi == null) {
        break missingId;
      }

      id = R.id.v_dplit;
      // With a View target, whatever view carries this id is accepted, so only its presence is
      // checked, never its type.
      View vDplit = rootView.findViewById(id);
      if (vDplit == null) {
        break missingId;
      }

      return new MylevelAnchorcardItemLayoutBinding((LinearLayout) rootView, commonGuardItem,
          commonHeadView, llAnchorcardItemContainer, txtMingzi, vDplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
