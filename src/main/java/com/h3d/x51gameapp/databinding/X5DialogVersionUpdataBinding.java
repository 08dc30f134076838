/*
 * Binds the x5_dialog_version_updata layout to a holder with four text views: title, info, ok and
 * cancel. The inflate methods build the tree and pass it to bind, which looks up the four views in
 * a fixed order and returns a holder only when all are present. A missing view ends the bind with
 * a NullPointerException that carries its resource name.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5DialogVersionUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView tvVersionCancel;

  @NonNull
  public final X5TextView tvVersionInfo;

  @NonNull
  public final X5TextView tvVersionOk;

  @NonNull
  public final X5TextView tvVersionTitle;

  private X5DialogVersionUpdataBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView tvVersionCancel, @NonNull X5TextView tvVersionInfo,
      @NonNull X5TextView tvVersionOk, @NonNull X5TextView tvVersionTitle) {
    this.rootView = rootView;
    this.tvVersionCancel = tvVersionCancel;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVersionOk = tvVersionOk;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DialogVersionUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DialogVersionUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView is called on it when attachToParent is
    // true, so it cannot be null then.
    View root = inflater.inflate(R.layout.x5_dialog_version_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DialogVersionUpdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is cancel, info, ok, then title, and id is set before each lookup; if both info and
    // title are absent, the break happens at info and only info is reported.
    missingId: {
      id = R.id.tv_version_cancel;
      X5TextView tvVersionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCancel == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      X5TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_ok;
      X5TextView tvVersionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionOk == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      X5TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new X5DialogVersionUpdataBinding((LinearLayout) rootView, tvVersionCancel,
          tvVersionInfo, tvVersionOk, tvVersionTitle);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
