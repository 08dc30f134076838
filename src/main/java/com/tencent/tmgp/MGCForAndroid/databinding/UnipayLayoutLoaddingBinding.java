/*
 * Binds the unipay_layout_loadding layout, a RelativeLayout root holding a TextView and a
 * ProgressBar. bind looks up the text view, then takes the root itself as unipayIdProgressDialog,
 * then looks up the progress bar. It throws a NullPointerException with the ID of whichever child
 * is found missing first.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class UnipayLayoutLoaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView unipayIdLoadingTxt;

  /**
   * The same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final RelativeLayout unipayIdProgressDialog;

  @NonNull
  public final ProgressBar unipayProgress;

  private UnipayLayoutLoaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unipayIdLoadingTxt, @NonNull RelativeLayout unipayIdProgressDialog,
      @NonNull ProgressBar unipayProgress) {
    this.rootView = rootView;
    this.unipayIdLoadingTxt = unipayIdLoadingTxt;
    this.unipayIdProgressDialog = unipayIdProgressDialog;
    this.unipayProgress = unipayProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflation instead of through inflate, so bind always gets this layout's root
    // and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.unipay_layout_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayLayoutLoaddingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unipay_id_LoadingTxt;
      TextView unipayIdLoadingTxt = (TextView) rootView.findViewById(id);
      if (unipayIdLoadingTxt == null) {
        break missingId;
      }

      // Taken from the root directly, so it cannot be missing; the cast fails only if the layout's
      // root is not a RelativeLayout.
      RelativeLayout unipayIdProgressDialog = (RelativeLayout) rootView;

      // id is reassigned here, so a missing progress bar is reported under unipay_progress and not
      // under the text view's ID.
      id = R.id.unipay_progress;
      ProgressBar unipayProgress = (ProgressBar) rootView.findViewById(id);
      if (unipayProgress == null) {
        break missingId;
      }

      return new UnipayLayoutLoaddingBinding((RelativeLayout) rootView, unipayIdLoadingTxt,
          unipayIdProgressDialog, unipayProgress);
    }
    // If both children are absent, only unipay_id_LoadingTxt is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
