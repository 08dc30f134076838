/*
 * Binds the dialog_chiristmas_lottery_info layout, whose root is a LinearLayout, to five typed
 * view fields. inflate reads the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up btn_ok, ll_dialog_container,
 * lv_lottery_member, tv_alert_msg_title and tv_lottery_info in that order. It throws a
 * NullPointerException naming the first one not found, so a binding is built only when all five
 * are present.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DialogChiristmasLotteryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so the layout's btn_ok must be an ImageView or a subclass of it, or
   * the cast in bind fails.
   */
  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final ListView lvLotteryMember;

  @NonNull
  public final TextView tvAlertMsgTitle;

  @NonNull
  public final TextView tvLotteryInfo;

  private DialogChiristmasLotteryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnOk, @NonNull LinearLayout llDialogContainer,
      @NonNull ListView lvLotteryMember, @NonNull TextView tvAlertMsgTitle,
      @NonNull TextView tvLotteryInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llDialogContainer = llDialogContainer;
    this.lvLotteryMember = lvLotteryMember;
    this.tvAlertMsgTitle = tvAlertMsgTitle;
    this.tvLotteryInfo = tvLotteryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChiristmasLotteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChiristmasLotteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false, and attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chiristmas_lottery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChiristmasLotteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the result is checked, so a break leaves the missing
    // ID in place for the message below.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = (ImageView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_dialog_container;
      LinearLayout llDialogContainer = (LinearLayout) rootView.findViewById(id);
      if (llDialogContainer == null) {
        break missingId;
      }

      id = R.id.lv_lottery_member;
      ListView lvLotteryMember = (ListView) rootView.findViewById(id);
      if (lvLotteryMember == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_title;
      TextView tvAlertMsgTitle = (TextView) rootView.findViewById(id);
      if (tvAlertMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_lottery_info;
      TextView tvLotteryInfo = (TextView) rootView.findViewById(id);
      if (tvLotteryInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type raises ClassCastException
      // instead of the missing-view error.
      return new DialogChiristmasLotteryInfoBinding((LinearLayout) rootView, btnOk, llDialogContainer,
          lvLotteryMember, tvAlertMsgTitle, tvLotteryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
