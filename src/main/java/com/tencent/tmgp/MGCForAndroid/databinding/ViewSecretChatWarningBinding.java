/*
 * Binds the secret chat warning layout, whose only required child is one TextView under a
 * RelativeLayout root. inflate reads R.layout.view_secret_chat_warning and passes the tree to
 * bind.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewSecretChatWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWarning;

  private ViewSecretChatWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecretChatWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecretChatWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout params. If
    // attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_secret_chat_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecretChatWarningBinding bind(@NonNull View rootView) {
    // With a single required view, the check is inline instead of a labeled block. A missing
    // tv_warning throws NullPointerException naming it.
    int id = R.id.tv_warning;
    TextView tvWarning = rootView.findViewById(id);
    if (tvWarning == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ViewSecretChatWarningBinding((RelativeLayout) rootView, tvWarning);
  }
}
