/*
 * Binds a small loading layout made of a RelativeLayout root and one image view. inflate builds
 * it, optionally adds it to a parent, and calls bind. bind finds the image by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#custom_service_linkmac_loading_layout}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class CustomServiceLinkmacLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // The only child reference; bind fails rather than leaving it null.
  @NonNull
  public final ImageView ivLinkmacLoadingText;

  private CustomServiceLinkmacLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLinkmacLoadingText) {
    this.rootView = rootView;
    this.ivLinkmacLoadingText = ivLinkmacLoadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceLinkmacLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceLinkmacLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params and adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_service_linkmac_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceLinkmacLoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_linkmac_loading_text;
      ImageView ivLinkmacLoadingText = (ImageView) rootView.findViewById(id);
      if (ivLinkmacLoadingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomServiceLinkmacLoadingLayoutBinding((RelativeLayout) rootView,
          ivLinkmacLoadingText);
    }
    // getResourceName converts the id to package:type/entry text for the message, which here ends
    // in :id/iv_linkmac_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
