/*
 * Binds alert_mylevel_question along the same path as the help binding. inflate loads the layout,
 * bind finds btn_ok, ll_content and tv_title under the root, and the private constructor stores
 * them; a missing ID raises an error naming it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of alert_mylevel_question. The root is an X5HLinearLayout, and bind casts to it.
 */
public final class AlertMylevelQuestionBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  /**
   * Despite the ll prefix, this is a TextView, and bind requires the view with ID ll_content to be
   * one.
   */
  @NonNull
  public final TextView llContent;

  @NonNull
  public final TextView tvTitle;

  private AlertMylevelQuestionBinding(@NonNull X5HLinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull TextView llContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMylevelQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMylevelQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.alert_mylevel_question, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMylevelQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_ok, ll_content, tv_title, and a break leaves id at the first
    // one missing.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The target type comes from the variable, so a LinearLayout with this ID would throw
      // ClassCastException here.
      TextView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlertMylevelQuestionBinding((X5HLinearLayout) rootView, btnOk, llContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
