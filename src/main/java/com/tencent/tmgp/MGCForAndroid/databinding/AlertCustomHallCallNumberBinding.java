/*
 * Binds the alert_custom_hall_call_number layout to typed fields. inflate loads the layout and
 * passes its root to bind, which finds six child views by ID, stops at the first one that is
 * absent, and otherwise builds the binding. The root must be a LinearLayout, and it is stored
 * twice, as rootView and as llCallNumberMain.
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

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AlertCustomHallCallNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llAlertBottomButton;

  @NonNull
  public final LinearLayout llAlertNoTitleMsg;

  @NonNull
  public final LinearLayout llCallNumberMain;

  @NonNull
  public final TextView tvAlertNoTitleMsg;

  @NonNull
  public final ChatItemTextView tvDialogTipsNoTitle;

  private AlertCustomHallCallNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnOk,
      @NonNull LinearLayout llAlertBottomButton, @NonNull LinearLayout llAlertNoTitleMsg,
      @NonNull LinearLayout llCallNumberMain, @NonNull TextView tvAlertNoTitleMsg,
      @NonNull ChatItemTextView tvDialogTipsNoTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llAlertBottomButton = llAlertBottomButton;
    this.llAlertNoTitleMsg = llAlertNoTitleMsg;
    this.llCallNumberMain = llCallNumberMain;
    this.tvAlertNoTitleMsg = tvAlertNoTitleMsg;
    this.tvDialogTipsNoTitle = tvDialogTipsNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCustomHallCallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCustomHallCallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout's own root, which bind needs.
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.alert_custom_hall_call_number, parent, false);
    // When attachToParent is true, parent must not be null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCustomHallCallNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the ID of the first missing view.
    // If btn_ok is absent, checking stops there and the error names btn_ok, even when later views
    // are absent too.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_alert_bottomButton;
      LinearLayout llAlertBottomButton = rootView.findViewById(id);
      if (llAlertBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_alert_no_title_msg;
      LinearLayout llAlertNoTitleMsg = rootView.findViewById(id);
      if (llAlertNoTitleMsg == null) {
        break missingId;
      }

      // This view is taken from the root, not looked up by ID. A root of another class throws
      // ClassCastException here, once the first four IDs have been found.
      LinearLayout llCallNumberMain = (LinearLayout) rootView;

      id = R.id.tv_alert_no_title_msg;
      TextView tvAlertNoTitleMsg = rootView.findViewById(id);
      if (tvAlertNoTitleMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips_no_title;
      // The target type is inferred from the variable, so a view with this ID of another class
      // throws ClassCastException instead of the missing-view error.
      ChatItemTextView tvDialogTipsNoTitle = rootView.findViewById(id);
      if (tvDialogTipsNoTitle == null) {
        break missingId;
      }

      return new AlertCustomHallCallNumberBinding((LinearLayout) rootView, btnCancel, btnOk,
          llAlertBottomButton, llAlertNoTitleMsg, llCallNumberMain, tvAlertNoTitleMsg,
          tvDialogTipsNoTitle);
    }
    // Only a break reaches here, and the message carries the resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
