/*
 * Binds the x5_root_forum layout, whose root is an X5HLinearLayout, to three typed children: a
 * frame, a bottom linear layout and a title bar. Both inflate overloads end in bind, which
 * resolves fl_forum, ll_bottom and x5_title in that order and constructs the holder only when all
 * three are present.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

public final class X5RootForumBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final FrameLayout flForum;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final X5TitleBar x5Title;

  private X5RootForumBinding(@NonNull X5HLinearLayout rootView, @NonNull FrameLayout flForum,
      @NonNull LinearLayout llBottom, @NonNull X5TitleBar x5Title) {
    this.rootView = rootView;
    this.flForum = flForum;
    this.llBottom = llBottom;
    this.x5Title = x5Title;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_root_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootForumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A null from any lookup breaks out with id still naming that child, so the error reports the
    // first missing view in the order fl_forum, ll_bottom, x5_title.
    missingId: {
      id = R.id.fl_forum;
      FrameLayout flForum = ViewBindings.findChildViewById(rootView, id);
      if (flForum == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.x5_title;
      X5TitleBar x5Title = ViewBindings.findChildViewById(rootView, id);
      if (x5Title == null) {
        break missingId;
      }

      return new X5RootForumBinding((X5HLinearLayout) rootView, flForum, llBottom, x5Title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
