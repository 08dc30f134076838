/*
 * Binds the turntable_result_main_layout layout, whose RelativeLayout root contains two Buttons, a
 * RelativeLayout panel and a plain View. inflate creates the root and forwards it to bind. bind
 * finds the four children by ID and stops at the first absent one with a NullPointerException
 * naming it; otherwise the private constructor receives the root and all four views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class TurntableResultMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLotteryAgain;

  @NonNull
  public final RelativeLayout rlPanelMain;

  /**
   * Typed only as View, so bind does no cast and accepts a view of any class with this ID.
   */
  @NonNull
  public final View vClose;

  private TurntableResultMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnLotteryAgain,
      @NonNull RelativeLayout rlPanelMain, @NonNull View vClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLotteryAgain = btnLotteryAgain;
    this.rlPanelMain = rlPanelMain;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurntableResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntableResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params but bind still gets this
    // layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.turntable_result_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurntableResultMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path below; control cannot fall
    // off its end, because its last statement returns.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lottery_again;
      Button btnLotteryAgain = (Button) rootView.findViewById(id);
      if (btnLotteryAgain == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.v_close;
      // Unlike the other lookups there is no cast here, so only absence can make it fail.
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      return new TurntableResultMainLayoutBinding((RelativeLayout) rootView, btnBack,
          btnLotteryAgain, rlPanelMain, vClose);
    }
    // id holds the value from the last assignment before the break, which is the ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
