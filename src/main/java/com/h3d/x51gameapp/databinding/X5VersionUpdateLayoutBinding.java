/*
 * Gives typed access to the two buttons, the scroll view and the three text views of the version
 * update layout, whose root is a LinearLayout. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by id in a fixed order and only then builds the binding; bind
 * also accepts a tree inflated elsewhere. Every field is final and set once in the private
 * constructor, so an instance keeps pointing at the views of the one tree it was bound to.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5VersionUpdateLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAlertCancel;

  @NonNull
  public final Button btAlertOk;

  @NonNull
  public final ScrollView svAlertMsg;

  @NonNull
  public final X5TextView tvAlertMsg;

  @NonNull
  public final X5TextView tvAlertMsgSubTitle;

  @NonNull
  public final X5TextView tvAlertMsgTitle;

  private X5VersionUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAlertCancel, @NonNull Button btAlertOk, @NonNull ScrollView svAlertMsg,
      @NonNull X5TextView tvAlertMsg, @NonNull X5TextView tvAlertMsgSubTitle,
      @NonNull X5TextView tvAlertMsgTitle) {
    this.rootView = rootView;
    this.btAlertCancel = btAlertCancel;
    this.btAlertOk = btAlertOk;
    this.svAlertMsg = svAlertMsg;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertMsgSubTitle = tvAlertMsgSubTitle;
    this.tvAlertMsgTitle = tvAlertMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5VersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5VersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent is passed only so layout params can be
    // created for the root, and attaching, if asked for, happens through addView below.
    View root = inflater.inflate(R.layout.x5_version_update_layout, parent, false);
    // With attachToParent true, a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5VersionUpdateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first view not
    // found, and the later views are not looked up.
    missingId: {
      id = R.id.bt_alert_cancel;
      Button btAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAlertCancel == null) {
        break missingId;
      }

      id = R.id.bt_alert_ok;
      Button btAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btAlertOk == null) {
        break missingId;
      }

      id = R.id.sv_alert_msg;
      ScrollView svAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (svAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg;
      X5TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_sub_title;
      X5TextView tvAlertMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_title;
      X5TextView tvAlertMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsgTitle == null) {
        break missingId;
      }

      return new X5VersionUpdateLayoutBinding((LinearLayout) rootView, btAlertCancel, btAlertOk,
          svAlertMsg, tvAlertMsg, tvAlertMsgSubTitle, tvAlertMsgTitle);
    }
    // Example: if bt_alert_ok is absent, id still holds R.id.bt_alert_ok, and the message ends
    // with its resource name in the form package:id/bt_alert_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
