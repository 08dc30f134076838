/*
 * Inflates login_layout and binds its root together with four ImageView children found by id. The
 * same root object can be reached through both getRoot and rlLoginMain. The two inflate overloads
 * differ only in whether the new root is added to a parent, and both end in bind. bind can also be
 * called on a view tree that has already been inflated.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding for login_layout; the root must be an X5HRelativeLayout, and every field is non-null once
 * bind returns.
 */
public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivBtLoginQq;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivLoginRound;

  @NonNull
  public final ImageView ivLoginUploadLogs;

  /**
   * Same object as rootView, taken from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final X5HRelativeLayout rlLoginMain;

  private LoginLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivBtLoginQq,
      @NonNull ImageView ivLoginLogo, @NonNull ImageView ivLoginRound,
      @NonNull ImageView ivLoginUploadLogs, @NonNull X5HRelativeLayout rlLoginMain) {
    this.rootView = rootView;
    this.ivBtLoginQq = ivBtLoginQq;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginRound = ivLoginRound;
    this.ivLoginUploadLogs = ivLoginUploadLogs;
    this.rlLoginMain = rlLoginMain;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. addView then attaches the view when asked, and a null parent with attachToParent set
    // to true throws there.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path after the block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.iv_bt_login_qq;
      ImageView ivBtLoginQq = rootView.findViewById(id);
      if (ivBtLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_round;
      ImageView ivLoginRound = rootView.findViewById(id);
      if (ivLoginRound == null) {
        break missingId;
      }

      id = R.id.iv_login_upload_logs;
      ImageView ivLoginUploadLogs = rootView.findViewById(id);
      if (ivLoginUploadLogs == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a wrong root
      // type causes a ClassCastException.
      X5HRelativeLayout rlLoginMain = (X5HRelativeLayout) rootView;

      return new LoginLayoutBinding((X5HRelativeLayout) rootView, ivBtLoginQq, ivLoginLogo,
          ivLoginRound, ivLoginUploadLogs, rlLoginMain);
    }
    // The saved id is turned into its full resource name. For example, if iv_login_logo is the
    // first absent view, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
