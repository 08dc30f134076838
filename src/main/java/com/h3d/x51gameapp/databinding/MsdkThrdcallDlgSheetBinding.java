/*
 * Wraps a view tree inflated from the msdk_thrdcall_dlg_sheet layout and exposes its cancel button
 * and grid as typed final fields. Both inflate overloads end in bind, which resolves each child by
 * id and constructs the binding only when all of them are present; otherwise it throws. Callers
 * then reach the children directly through the fields, and reach the root through getRoot.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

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

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static MsdkThrdcallDlgSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkThrdcallDlgSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by hand below, so bind always gets the
    // layout's own root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.msdk_thrdcall_dlg_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkThrdcallDlgSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dlg_btn_cancel;
      Button dlgBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnCancel == null) {
        break missingId;
      }

      id = R.id.dlg_gridview;
      GridView dlgGridview = ViewBindings.findChildViewById(rootView, id);
      if (dlgGridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MsdkThrdcallDlgSheetBinding((LinearLayout) rootView, dlgBtnCancel, dlgGridview);
    }
    // If dlg_btn_cancel is absent, dlg_gridview is never checked and only the first id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
