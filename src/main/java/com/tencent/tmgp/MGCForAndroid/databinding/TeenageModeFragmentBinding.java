/*
 * Gives typed access to the views of the teenage_mode_fragment layout, whose root is an
 * X5HLinearLayout. inflate loads the layout and hands the root to bind. bind finds a Button, a
 * TitleBar and a TextView by id and stores them, with the root, in final fields. The caller can
 * inflate once and keep the instance for all later access to these views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TeenageModeFragmentBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  /**
   * Typed as Button, so the view with id btnSwitch must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSettingContent;

  private TeenageModeFragmentBinding(@NonNull X5HLinearLayout rootView, @NonNull Button btnSwitch,
      @NonNull TitleBar titleBar, @NonNull TextView tvSettingContent) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.titleBar = titleBar;
    this.tvSettingContent = tvSettingContent;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenageModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenageModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teenage_mode_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView is called on it
      // after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenageModeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSwitch;
      Button btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSettingContent;
      TextView tvSettingContent = rootView.findViewById(id);
      if (tvSettingContent == null) {
        break missingId;
      }

      // This throws ClassCastException unless the layout's root is an X5HLinearLayout.
      return new TeenageModeFragmentBinding((X5HLinearLayout) rootView, btnSwitch, titleBar,
          tvSettingContent);
    }
    // Reached only through a break above, with id holding the first missing id. For example, it
    // holds R.id.titleBar if btnSwitch was found but titleBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
