/*
 * Binds res_select_view as content merged into a caller-supplied parent, not as a standalone tree:
 * there is no one-argument inflate, and the root is the parent itself. inflate requires a non-null
 * parent, inflates the layout directly into it, then calls bind on that parent. bind finds
 * select_content anywhere under the given view and throws with its resource name if absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class ResSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectContent;

  private ResSelectViewBinding(@NonNull View rootView, @NonNull TextView selectContent) {
    this.rootView = rootView;
    this.selectContent = selectContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to a non-null parent, so the layout's
    // children become part of parent.
    inflater.inflate(R.layout.res_select_view, parent);
    // Binding the parent rather than the inflated result makes the parent this binding's root.
    return bind(parent);
  }

  @NonNull
  public static ResSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.select_content;
      TextView selectContent = (TextView) rootView.findViewById(id);
      if (selectContent == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View works here, unlike the other bindings, which
      // require a specific layout class.
      return new ResSelectViewBinding(rootView, selectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
