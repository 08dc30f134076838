/*
 * Binds the guide layout, whose only bound view is its LinearLayout root. bind looks up no ids, so
 * it cannot fail on a missing child.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class GuideViewBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  public final @NonNull LinearLayout rootGuide;

  private GuideViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootGuide) {
    this.rootView = rootView;
    this.rootGuide = rootGuide;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull GuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root detached until the flag below adds it.
    View root = inflater.inflate(R.layout.guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull GuideViewBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path. This check is the only failure apart from
    // the cast below, which throws ClassCastException for a non-LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootGuide = (LinearLayout) rootView;

    return new GuideViewBinding((LinearLayout) rootView, rootGuide);
  }
}
