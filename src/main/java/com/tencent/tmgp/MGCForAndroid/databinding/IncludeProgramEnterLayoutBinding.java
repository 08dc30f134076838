/*
 * Binds include_program_enter_layout, whose RelativeLayout root holds one required RelativeLayout,
 * rlProgram. With a single ID there is no labelled block; bind checks the one lookup and throws
 * directly.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * This class holds all relevant views that contain IDs in the view bound to {@link #getRoot()}.
 */
public final class IncludeProgramEnterLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlProgram;

  private IncludeProgramEnterLayoutBinding(RelativeLayout rootView,
      RelativeLayout rlProgram) {
    this.rootView = rootView;
    this.rlProgram = rlProgram;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeProgramEnterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView, so pass a parent
   * whenever attaching.
   */
  public static IncludeProgramEnterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_program_enter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root itself carries the rl_program ID, findViewById returns rootView, and rlProgram and
   * getRoot() are then the same object. The exception message resolves the ID to its resource
   * name.
   */
  public static IncludeProgramEnterLayoutBinding bind(View rootView) {
    int id = R.id.rl_program;
    RelativeLayout rlProgram = rootView.findViewById(id);
    if (rlProgram == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new IncludeProgramEnterLayoutBinding((RelativeLayout) rootView, rlProgram);
  }
}
