/*
 * Binds the five child views of the porttrait_camera_layout resource to final fields over an
 * X5HRelativeLayout root. inflate creates the layout detached, adds it to the parent only when
 * asked, and passes it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.OneChildCorrespondingEventLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PorttraitCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Typed only as plain View, so calling methods of a more specific class needs a cast.
   */
  @NonNull
  public final View PortraitContainerCover;

  @NonNull
  public final LinearLayout llMPortraitCamera;

  @NonNull
  public final LinearLayout llMPortraitCancel;

  @NonNull
  public final LinearLayout llMPortraitFromPhoto;

  /**
   * Declared as OneChildCorrespondingEventLinearLayout, so the view under ll_portrait_container
   * must be of that class or a subclass.
   */
  @NonNull
  public final OneChildCorrespondingEventLinearLayout llPortraitContainer;

  private PorttraitCameraLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull View PortraitContainerCover, @NonNull LinearLayout llMPortraitCamera,
      @NonNull LinearLayout llMPortraitCancel, @NonNull LinearLayout llMPortraitFromPhoto,
      @NonNull OneChildCorrespondingEventLinearLayout llPortraitContainer) {
    this.rootView = rootView;
    this.PortraitContainerCover = PortraitContainerCover;
    this.llMPortraitCamera = llMPortraitCamera;
    this.llMPortraitCancel = llMPortraitCancel;
    this.llMPortraitFromPhoto = llMPortraitFromPhoto;
    this.llPortraitContainer = llPortraitContainer;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PorttraitCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PorttraitCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.porttrait_camera_layout, parent, false);
    // attachToParent true requires a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an X5HRelativeLayout. The cast runs only after all five lookups succeed, so a
   * missing id is reported before a wrong root type is.
   */
  @NonNull
  public static PorttraitCameraLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both _portrait_container_cover and
      // ll_portrait_container are missing, only the first is reported.
      id = R.id._portrait_container_cover;
      View PortraitContainerCover = rootView.findViewById(id);
      if (PortraitContainerCover == null) {
        break missingId;
      }

      id = R.id.ll_m_portrait_camera;
      LinearLayout llMPortraitCamera = rootView.findViewById(id);
      if (llMPortraitCamera == null) {
        break missingId;
      }

      id = R.id.ll_m_portrait_cancel;
      LinearLayout llMPortraitCancel = rootView.findViewById(id);
      if (llMPortraitCancel == null) {
        break missingId;
      }

      id = R.id.ll_m_portrait_from_photo;
      LinearLayout llMPortraitFromPhoto = rootView.findViewById(id);
      if (llMPortraitFromPhoto == null) {
        break missingId;
      }

      id = R.id.ll_portrait_container;
      // The generic findViewById result is cast at this assignment, so a view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      OneChildCorrespondingEventLinearLayout llPortraitContainer = rootView.findViewById(id);
      if (llPortraitContainer == null) {
        break missingId;
      }

      // Unlike the other two bindings, the root is not also stored in a public field; it is
      // reachable only through getRoot.
      return new PorttraitCameraLayoutBinding((X5HRelativeLayout) rootView, PortraitContainerCover,
          llMPortraitCamera, llMPortraitCancel, llMPortraitFromPhoto, llPortraitContainer);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
