/*
 * Gives typed access to the views of voice_spy_tips_alert_dialog_layout. The inflate overloads
 * build the view tree and hand its root to bind, which finds btn_ok, ll_content and tv_title by ID
 * and wraps them with the root in one object. A missing view makes bind throw before any instance
 * exists.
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
 * Holds the views of voice_spy_tips_alert_dialog_layout. The root type is X5HLinearLayout, so
 * getRoot() returns that type rather than a plain View.
 */
public final class VoiceSpyTipsAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked to be non-null.
   */
  private VoiceSpyTipsAlertDialogLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull ImageView btnOk, @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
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
  public static VoiceSpyTipsAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static VoiceSpyTipsAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_spy_tips_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSpyTipsAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view not found.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be an X5HLinearLayout, or this cast throws ClassCastException.
      return new VoiceSpyTipsAlertDialogLayoutBinding((X5HLinearLayout) rootView, btnOk, llContent,
          tvTitle);
    }
    // For example, if ll_content is absent, id holds R.id.ll_content and the message ends with its
    // resource name, such as package:id/ll_content; tv_title is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
