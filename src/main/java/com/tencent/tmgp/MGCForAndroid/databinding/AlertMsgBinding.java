/*
 * Binds the alert_msg layout, the largest of these bindings. inflate loads the layout and passes
 * its root to bind, which looks up seventeen views by ID and stores them, with the LinearLayout
 * root, in final public fields. The lookups cover buttons, frame and relative layouts, a
 * ScrollView, text views and one plain View. Any absent ID stops bind at that point with an error
 * naming it, so a built binding has every field set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class AlertMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAlertCancel;

  @NonNull
  public final Button btAlertMiddle;

  @NonNull
  public final Button btAlertOk;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FrameLayout flOtherView;

  @NonNull
  public final FrameLayout flSelfContent;

  @NonNull
  public final LinearLayout llAlertBottomButton;

  @NonNull
  public final LinearLayout llAlertNoTitleMsg;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlContentMain;

  @NonNull
  public final RelativeLayout rlWenzitishikuang;

  @NonNull
  public final ScrollView svAlertMsg;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertMsgTitle;

  @NonNull
  public final TextView tvAlertNoTitleMsg;

  @NonNull
  public final TextView tvDialogTips;

  @NonNull
  public final View vTopOtherView;

  /**
   * Arguments of the same type, such as the four Buttons, are matched only by position. Swapping
   * two of them in bind would still compile but would store the wrong views.
   */
  private AlertMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btAlertCancel,
      @NonNull Button btAlertMiddle, @NonNull Button btAlertOk, @NonNull Button btnClose,
      @NonNull FrameLayout flOtherView, @NonNull FrameLayout flSelfContent,
      @NonNull LinearLayout llAlertBottomButton, @NonNull LinearLayout llAlertNoTitleMsg,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlContentMain,
      @NonNull RelativeLayout rlWenzitishikuang, @NonNull ScrollView svAlertMsg,
      @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertMsgTitle,
      @NonNull TextView tvAlertNoTitleMsg, @NonNull TextView tvDialogTips,
      @NonNull View vTopOtherView) {
    this.rootView = rootView;
    this.btAlertCancel = btAlertCancel;
    this.btAlertMiddle = btAlertMiddle;
    this.btAlertOk = btAlertOk;
    this.btnClose = btnClose;
    this.flOtherView = flOtherView;
    this.flSelfContent = flSelfContent;
    this.llAlertBottomButton = llAlertBottomButton;
    this.llAlertNoTitleMsg = llAlertNoTitleMsg;
    this.rlClose = rlClose;
    this.rlContentMain = rlContentMain;
    this.rlWenzitishikuang = rlWenzitishikuang;
    this.svAlertMsg = svAlertMsg;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertMsgTitle = tvAlertMsgTitle;
    this.tvAlertNoTitleMsg = tvAlertNoTitleMsg;
    this.tvDialogTips = tvDialogTips;
    this.vTopOtherView = vTopOtherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the alert_msg root rather
    // than parent, and bind receives the layout root it expects.
    View root = inflater.inflate(R.layout.alert_msg, parent, false);
    // Needs a non-null parent when true; addView places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches, and breaks out on null, so id always names the view that
    // failed. With bt_alert_ok missing, bt_alert_cancel and bt_alert_middle are found, the third
    // search breaks, and the message names bt_alert_ok. Views after the failure are never
    // searched.
    missingId: {
      id = R.id.bt_alert_cancel;
      Button btAlertCancel = rootView.findViewById(id);
      if (btAlertCancel == null) {
        break missingId;
      }

      id = R.id.bt_alert_middle;
      Button btAlertMiddle = rootView.findViewById(id);
      if (btAlertMiddle == null) {
        break missingId;
      }

      id = R.id.bt_alert_ok;
      Button btAlertOk = rootView.findViewById(id);
      if (btAlertOk == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_otherView;
      FrameLayout flOtherView = rootView.findViewById(id);
      if (flOtherView == null) {
        break missingId;
      }

      id = R.id.fl_selfContent;
      FrameLayout flSelfContent = rootView.findViewById(id);
      if (flSelfContent == null) {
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

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_content_main;
      RelativeLayout rlContentMain = rootView.findViewById(id);
      if (rlContentMain == null) {
        break missingId;
      }

      id = R.id.rl_wenzitishikuang;
      RelativeLayout rlWenzitishikuang = rootView.findViewById(id);
      if (rlWenzitishikuang == null) {
        break missingId;
      }

      id = R.id.sv_alert_msg;
      // Declared as ScrollView, so a view with this ID of another class throws ClassCastException
      // rather than reaching the missing-ID error.
      ScrollView svAlertMsg = rootView.findViewById(id);
      if (svAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg;
      TextView tvAlertMsg = rootView.findViewById(id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_title;
      TextView tvAlertMsgTitle = rootView.findViewById(id);
      if (tvAlertMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_alert_no_title_msg;
      TextView tvAlertNoTitleMsg = rootView.findViewById(id);
      if (tvAlertNoTitleMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tips;
      TextView tvDialogTips = rootView.findViewById(id);
      if (tvDialogTips == null) {
        break missingId;
      }

      id = R.id.v_top_otherView;
      // Typed as plain View, so a view of any class with this ID is accepted; only its absence
      // fails.
      View vTopOtherView = rootView.findViewById(id);
      if (vTopOtherView == null) {
        break missingId;
      }

      // The root cast comes last, after all seventeen lookups, so a wrong root class shows up as
      // ClassCastException only when every ID is present.
      return new AlertMsgBinding((LinearLayout) rootView, btAlertCancel, btAlertMiddle, btAlertOk,
          btnClose, flOtherView, flSelfContent, llAlertBottomButton, llAlertNoTitleMsg, rlClose,
          rlContentMain, rlWenzitishikuang, svAlertMsg, tvAlertMsg, tvAlertMsgTitle,
          tvAlertNoTitleMsg, tvDialogTips, vTopOtherView);
    }
    // Only a break reaches here; getResourceName gives the package:type/entry form of the failing
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
