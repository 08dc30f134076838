/*
 * Binds the dialog_setting_has_collect_info layout, rooted at a RelativeLayout, to a cover view, a
 * portrait container and three numbered pairs of LinearLayout and TextView. Inflation goes through
 * bind, which looks up each ID in declaration order. It stops at the first ID not found and throws
 * a NullPointerException naming it. The pairs keep the same 1, 2, 3 numbering in field names and
 * resource IDs, so llType2 and tvType2 come from ll_type_2 and tv_type_2.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DialogSettingHasCollectInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind takes whatever view carries _portrait_container_cover without a
   * cast; the field name drops the leading underscore of the ID.
   */
  @NonNull
  public final View PortraitContainerCover;

  @NonNull
  public final LinearLayout llPortraitContainer;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  private DialogSettingHasCollectInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View PortraitContainerCover, @NonNull LinearLayout llPortraitContainer,
      @NonNull LinearLayout llType1, @NonNull LinearLayout llType2, @NonNull LinearLayout llType3,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.PortraitContainerCover = PortraitContainerCover;
    this.llPortraitContainer = llPortraitContainer;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingHasCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingHasCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; any attaching happens through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_has_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingHasCollectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup: if it fails, the message names _portrait_container_cover and no later ID is
      // searched.
      id = R.id._portrait_container_cover;
      View PortraitContainerCover = rootView.findViewById(id);
      if (PortraitContainerCover == null) {
        break missingId;
      }

      id = R.id.ll_portrait_container;
      LinearLayout llPortraitContainer = (LinearLayout) rootView.findViewById(id);
      if (llPortraitContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = (LinearLayout) rootView.findViewById(id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type_2;
      LinearLayout llType2 = (LinearLayout) rootView.findViewById(id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type_3;
      LinearLayout llType3 = (LinearLayout) rootView.findViewById(id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      TextView tvType3 = (TextView) rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // All eight children were found; the cast of the root to RelativeLayout fails with
      // ClassCastException if the layout's root is another type.
      return new DialogSettingHasCollectInfoBinding((RelativeLayout) rootView, PortraitContainerCover,
          llPortraitContainer, llType1, llType2, llType3, tvType1, tvType2, tvType3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
