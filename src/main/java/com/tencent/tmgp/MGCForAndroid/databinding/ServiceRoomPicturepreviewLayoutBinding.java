/*
 * Binds a service_room_picturepreview_layout tree to its RelativeLayout root and two child views,
 * one of them the app's DragAndZoomImageView. Both inflate overloads end in bind, which looks up
 * the two children by id and throws, naming the missing id, if either is absent. The third field,
 * lnMain, is not looked up at all; it is the root itself.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DragAndZoomImageView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ServiceRoomPicturepreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSave;

  /**
   * The view under img_picture must be a DragAndZoomImageView, because bind casts the lookup
   * result on assignment.
   */
  @NonNull
  public final DragAndZoomImageView imgPicture;

  @NonNull
  public final RelativeLayout lnMain;

  private ServiceRoomPicturepreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSave, @NonNull DragAndZoomImageView imgPicture,
      @NonNull RelativeLayout lnMain) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgPicture = imgPicture;
    this.lnMain = lnMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRoomPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRoomPicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_room_picturepreview_layout, parent, false);
    // A null parent combined with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRoomPicturepreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_save;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_picture;
      DragAndZoomImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      // lnMain is not looked up by id: it is the root view, cast to RelativeLayout. It can
      // therefore never be missing, and lnMain and rootView always refer to the same object.
      RelativeLayout lnMain = (RelativeLayout) rootView;

      return new ServiceRoomPicturepreviewLayoutBinding((RelativeLayout) rootView, btnSave,
          imgPicture, lnMain);
    }
    // Only the two id lookups above can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
