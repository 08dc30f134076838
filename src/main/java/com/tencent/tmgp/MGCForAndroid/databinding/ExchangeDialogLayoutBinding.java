/*
 * Wraps the exchange_dialog_layout resource, whose root is a LinearLayout, in two typed TextView
 * fields. The inflate overloads load the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind finds txt_content and then txt_times, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ExchangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTimes;

  private ExchangeDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtContent,
      @NonNull TextView txtTimes) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtTimes = txtTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root; when asked, the root is then
    // added to parent by hand.
    View root = inflater.inflate(R.layout.exchange_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // If both views are missing, only txt_content is reported, since the first break skips the
    // second lookup.
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_times;
      TextView txtTimes = rootView.findViewById(id);
      if (txtTimes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ExchangeDialogLayoutBinding((LinearLayout) rootView, txtContent, txtTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
