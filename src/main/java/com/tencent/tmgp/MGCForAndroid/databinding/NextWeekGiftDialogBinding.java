/*
 * Binds R.layout.next_week_gift_dialog: inflate builds the tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks up the three views by id and builds the binding, and a
 * missing id ends it with a NullPointerException naming that id.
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
 * Typed references to the three required views of R.layout.next_week_gift_dialog; the root must be
 * an X5HLinearLayout.
 */
public final class NextWeekGiftDialogBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llNextWeekGifts;

  @NonNull
  public final TextView tvTitle;

  private NextWeekGiftDialogBinding(@NonNull X5HLinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull LinearLayout llNextWeekGifts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llNextWeekGifts = llNextWeekGifts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextWeekGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextWeekGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only supplies LayoutParams, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.next_week_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextWeekGiftDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run btn_ok, then llNextWeekGifts, then tvTitle, and that order decides which
      // id is named when several are missing.
      id = R.id.btn_ok;
      ImageView btnOk = (ImageView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llNextWeekGifts;
      LinearLayout llNextWeekGifts = (LinearLayout) rootView.findViewById(id);
      if (llNextWeekGifts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not an X5HLinearLayout then
      // throws ClassCastException.
      return new NextWeekGiftDialogBinding((X5HLinearLayout) rootView, btnOk, llNextWeekGifts,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
