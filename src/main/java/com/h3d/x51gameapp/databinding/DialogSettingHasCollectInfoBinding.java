/*
 * Binds the settings dialog layout whose root is a RelativeLayout. inflate creates the tree and
 * delegates to bind. bind resolves a cover view, a portrait container, three type rows and three
 * type labels, checking them one by one in a fixed order. It builds the binding only after all
 * eight views are found. Otherwise it stops at the first missing id and throws a
 * NullPointerException carrying that resource's name. The public final fields are the only way to
 * reach the child views, and getRoot returns the RelativeLayout.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class DialogSettingHasCollectInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View PortraitContainerCover;

  @NonNull
  public final LinearLayout llPortraitContainer;

  /**
   * llType1 to llType3 pair by number with tvType1 to tvType3; each pair is looked up separately,
   * and neither is derived from the other.
   */
  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final X5TextView tvType1;

  @NonNull
  public final X5TextView tvType2;

  @NonNull
  public final X5TextView tvType3;

  private DialogSettingHasCollectInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View PortraitContainerCover, @NonNull LinearLayout llPortraitContainer,
      @NonNull LinearLayout llType1, @NonNull LinearLayout llType2, @NonNull LinearLayout llType3,
      @NonNull X5TextView tvType1, @NonNull X5TextView tvType2, @NonNull X5TextView tvType3) {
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
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingHasCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment under this method's control. The inflater returns the
    // inflated root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.dialog_setting_has_collect_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingHasCollectInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported when several are absent.
      id = R.id._portrait_container_cover;
      View PortraitContainerCover = ViewBindings.findChildViewById(rootView, id);
      if (PortraitContainerCover == null) {
        break missingId;
      }

      id = R.id.ll_portrait_container;
      LinearLayout llPortraitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPortraitContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type_2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type_3;
      LinearLayout llType3 = ViewBindings.findChildViewById(rootView, id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      X5TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      X5TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      X5TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new DialogSettingHasCollectInfoBinding((RelativeLayout) rootView,
          PortraitContainerCover, llPortraitContainer, llType1, llType2, llType3, tvType1, tvType2,
          tvType3);
    }
    // Only the first failure is reported. If ll_type_2 and tv_type_3 are both missing, the loop
    // breaks at ll_type_2, id still holds it, and tv_type_3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
