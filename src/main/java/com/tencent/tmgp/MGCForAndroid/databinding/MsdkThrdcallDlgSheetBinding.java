/*
 * Binds the msdk_thrdcall_dlg_sheet layout, a LinearLayout root holding a cancel Button and a
 * GridView, so callers reach both through typed fields instead of repeated lookups. Control runs
 * from inflate to bind, which checks dlg_btn_cancel before dlg_gridview and throws on the first
 * that is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MsdkThrdcallDlgSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dlgBtnCancel;

  @NonNull
  public final GridView dlgGridview;

  private MsdkThrdcallDlgSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button dlgBtnCancel, @NonNull GridView dlgGridview) {
    this.rootView = rootView;
    this.dlgBtnCancel = dlgBtnCancel;
    this.dlgGridview = dlgGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsdkThrdcallDlgSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only read for layout params unless attachToParent is true, in which case it must not
   * be null.
   */
  @NonNull
  public static MsdkThrdcallDlgSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msdk_thrdcall_dlg_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkThrdcallDlgSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.dlg_btn_cancel;
      Button dlgBtnCancel = rootView.findViewById(id);
      if (dlgBtnCancel == null) {
        break missingId;
      }

      id = R.id.dlg_gridview;
      GridView dlgGridview = rootView.findViewById(id);
      if (dlgGridview == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type only shows up once
      // both views exist.
      return new MsdkThrdcallDlgSheetBinding((LinearLayout) rootView, dlgBtnCancel, dlgGridview);
    }
    // getResourceName yields the "package:id/entry" form, e.g. ending in ":id/dlg_gridview" when
    // the grid is missing but the cancel button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
