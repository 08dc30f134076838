/*
 * Binds alert_mylevel_help. inflate loads the layout and calls bind, which finds an ImageView, a
 * LinearLayout and a TextView by ID, stops at the first that is absent, and otherwise stores them
 * with the root. getRoot returns that root typed as X5HLinearLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of alert_mylevel_help. The root is an X5HLinearLayout, and bind casts to it, so
 * the layout's root must be of that class.
 */
public final class AlertMylevelHelpBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private AlertMylevelHelpBinding(@NonNull X5HLinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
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
  public static AlertMylevelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching; the returned root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMylevelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout's own root, and that is the view bind
    // casts.
    View root = inflater.inflate(R.layout.alert_mylevel_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMylevelHelpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if ll_content is absent the break leaves id at ll_content,
    // and tv_title is never searched.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Typed LinearLayout here, while AlertMylevelQuestionBinding looks up the same ID as a
      // TextView.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlertMylevelHelpBinding((X5HLinearLayout) rootView, btnOk, llContent, tvTitle);
    }
    // Puts the failing ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
