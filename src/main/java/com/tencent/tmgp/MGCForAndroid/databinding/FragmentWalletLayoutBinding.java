/*
 * Binds the fragment_wallet_layout layout: two ImageViews, a TitleBar and three TextViews under an
 * X5HRelativeLayout root. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a view they already have. bind checks the six IDs in a
 * fixed order and throws NullPointerException naming the first absent one. The root cast runs only
 * once all six are found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_wallet_layout}.
 */
public final class FragmentWalletLayoutBinding implements ViewBinding {
  /**
   * Layout root. bind requires an X5HRelativeLayout, otherwise its cast throws ClassCastException.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView stIncomeIcon;

  @NonNull
  public final ImageView stWalletIcon;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvIncomeValue;

  /**
   * Stores the views bind has already checked for null. The constructor is private, so instances
   * come only from bind.
   */
  private FragmentWalletLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView stIncomeIcon, @NonNull ImageView stWalletIcon,
      @NonNull TitleBar titlebar, @NonNull TextView tvContributionValue,
      @NonNull TextView tvConvert, @NonNull TextView tvIncomeValue) {
    this.rootView = rootView;
    this.stIncomeIcon = stIncomeIcon;
    this.stWalletIcon = stWalletIcon;
    this.titlebar = titlebar;
    this.tvContributionValue = tvContributionValue;
    this.tvConvert = tvConvert;
    this.tvIncomeValue = tvIncomeValue;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. With
    // attachToParent true, the method adds the root to parent itself, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it holds the ID
    // whose view was missing.
    int id;
    missingId: {
      id = R.id.st_income_icon;
      ImageView stIncomeIcon = rootView.findViewById(id);
      if (stIncomeIcon == null) {
        break missingId;
      }

      id = R.id.st_wallet_icon;
      ImageView stWalletIcon = rootView.findViewById(id);
      if (stWalletIcon == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = rootView.findViewById(id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_income_value;
      TextView tvIncomeValue = rootView.findViewById(id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. This cast is where a root of the wrong
      // type fails.
      return new FragmentWalletLayoutBinding((X5HRelativeLayout) rootView, stIncomeIcon,
          stWalletIcon, titlebar, tvContributionValue, tvConvert, tvIncomeValue);
    }
    // For example, a layout without tv_convert breaks out after the titlebar and
    // tv_contribution_value lookups succeed, and the message names tv_convert's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
