/*
 * Binds the x5_can_delete_able_edit layout: an X5EditText, an ImageView, and the LinearLayout
 * root, which is exposed both as rootView and as x5CanDeleteEditParent. inflate produces the tree
 * and hands it to bind. bind looks up et_edit_content, then iv_clear_content, and stops at the
 * first one that is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5EditText;
import com.tencent.qqxwandroid.R;

/**
 * x5_can_delete_able_edit
 */
@SuppressWarnings("all")
public final class X5CanDeleteAbleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5EditText etEditContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final LinearLayout x5CanDeleteEditParent;

  private X5CanDeleteAbleEditBinding(@NonNull LinearLayout rootView,
      @NonNull X5EditText etEditContent, @NonNull ImageView ivClearContent,
      @NonNull LinearLayout x5CanDeleteEditParent) {
    this.rootView = rootView;
    this.etEditContent = etEditContent;
    this.ivClearContent = ivClearContent;
    this.x5CanDeleteEditParent = x5CanDeleteEditParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CanDeleteAbleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CanDeleteAbleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not parent, is what lets bind cast it. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.x5_can_delete_able_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CanDeleteAbleEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both views are absent, only
      // et_edit_content is reported.
      id = R.id.et_edit_content;
      X5EditText etEditContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      // The root is not searchable by findChildViewById, so it is cast directly. This cast runs
      // after both lookups, so a root of the wrong type is detected only once both descendants
      // were found.
      LinearLayout x5CanDeleteEditParent = (LinearLayout) rootView;

      return new X5CanDeleteAbleEditBinding((LinearLayout) rootView, etEditContent, ivClearContent,
          x5CanDeleteEditParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
