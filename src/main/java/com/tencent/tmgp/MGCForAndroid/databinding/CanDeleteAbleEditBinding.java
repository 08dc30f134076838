/*
 * Wraps the can_delete_able_edit layout, a LinearLayout root that holds an EditText and an
 * ImageView, both reachable as final fields once bind has found them. The inflate overloads
 * delegate to bind, which either returns a complete binding or throws and names the first missing
 * view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class CanDeleteAbleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEditContent;

  @NonNull
  public final ImageView ivClearContent;

  private CanDeleteAbleEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEditContent, @NonNull ImageView ivClearContent) {
    this.rootView = rootView;
    this.etEditContent = etEditContent;
    this.ivClearContent = ivClearContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanDeleteAbleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanDeleteAbleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout root; if attachToParent is
    // true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.can_delete_able_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanDeleteAbleEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The EditText is checked before the ImageView, so if both are absent the exception names
    // et_edit_content.
    missingId: {
      id = R.id.et_edit_content;
      EditText etEditContent = rootView.findViewById(id);
      if (etEditContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new CanDeleteAbleEditBinding((LinearLayout) rootView, etEditContent, ivClearContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
