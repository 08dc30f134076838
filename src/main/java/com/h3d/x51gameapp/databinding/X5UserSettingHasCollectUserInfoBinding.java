/*
 * Binds the x5_user_setting_has_collect_user_info layout: a title bar, a type row with its
 * current-type text, a RecyclerView and an embedded dialog section. inflate builds the layout and
 * passes its root to bind. bind resolves each child by id, wraps the dialog section in its own
 * binding, and throws on the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UserSettingHasCollectUserInfoBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final DialogSettingHasCollectInfoBinding llDialog;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final X5TextView tvCurType;

  @NonNull
  public final X5TitleBar userSettingTitle;

  /**
   * Takes the dialog section as its nested binding, not as a raw view, so callers reach its
   * children through llDialog.
   */
  private X5UserSettingHasCollectUserInfoBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull DialogSettingHasCollectInfoBinding llDialog, @NonNull LinearLayout llType,
      @NonNull RecyclerView rv, @NonNull X5TextView tvCurType,
      @NonNull X5TitleBar userSettingTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llType = llType;
    this.rv = rv;
    this.tvCurType = tvCurType;
    this.userSettingTitle = userSettingTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserSettingHasCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserSettingHasCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as in the other bindings: when attachToParent is true, parent must be
    // non-null, and attaching happens before bind can throw.
    View root = inflater.inflate(R.layout.x5_user_setting_has_collect_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserSettingHasCollectUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      // Looked up as a plain View, because its children are resolved by the nested binding, not
      // here.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Called straight after the null check, so if the nested bind throws, that exception leaves
      // this method and the later lookups never run.
      DialogSettingHasCollectInfoBinding binding_llDialog = DialogSettingHasCollectInfoBinding.bind(llDialog);

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cur_type;
      X5TextView tvCurType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurType == null) {
        break missingId;
      }

      id = R.id.user_setting_title;
      X5TitleBar userSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTitle == null) {
        break missingId;
      }

      // The root must be an X5HRelativeLayout or this cast throws ClassCastException.
      return new X5UserSettingHasCollectUserInfoBinding((X5HRelativeLayout) rootView, binding_llDialog,
          llType, rv, tvCurType, userSettingTitle);
    }
    // Names the first id whose lookup returned null; failures inside the nested dialog binding
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
