/*
 * Wraps the layout_footer_loading view tree, pairing a ContentLoadingProgressBar with a TextView
 * under a LinearLayout root. inflate builds the tree and bind resolves both views by ID. Callers
 * get ready typed references, or a NullPointerException naming the absent view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LayoutFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved from footer_loading. bind assigns the lookup result to a
   * ContentLoadingProgressBar, so the layout must declare that widget or a subclass for this ID.
   */
  @NonNull
  public final ContentLoadingProgressBar footerLoading;

  @NonNull
  public final TextView footerLoadingText;

  private LayoutFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar footerLoading, @NonNull TextView footerLoadingText) {
    this.rootView = rootView;
    this.footerLoading = footerLoading;
    this.footerLoadingText = footerLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_loading;
      ContentLoadingProgressBar footerLoading = rootView.findViewById(id);
      if (footerLoading == null) {
        break missingId;
      }

      id = R.id.footer_loading_text;
      TextView footerLoadingText = rootView.findViewById(id);
      if (footerLoadingText == null) {
        break missingId;
      }

      return new LayoutFooterLoadingBinding((LinearLayout) rootView, footerLoading,
          footerLoadingText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. This
    // line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
