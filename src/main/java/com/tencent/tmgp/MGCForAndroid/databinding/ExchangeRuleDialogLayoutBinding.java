/*
 * Wraps the exchange_rule_dialog_layout resource, a LinearLayout root holding one required
 * TextView, in a typed binding. The inflate overloads load the layout unattached, optionally add
 * it to a parent, and pass the root to bind.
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

public final class ExchangeRuleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  private ExchangeRuleDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root even when it is later
    // added to parent.
    View root = inflater.inflate(R.layout.exchange_rule_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeRuleDialogLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; a null result throws at once with the
    // resource name of txt_content.
    int id = R.id.txt_content;
    TextView txtContent = rootView.findViewById(id);
    if (txtContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new ExchangeRuleDialogLayoutBinding((LinearLayout) rootView, txtContent);
  }
}
