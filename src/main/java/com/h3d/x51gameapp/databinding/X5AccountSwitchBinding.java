/*
 * Wraps a view tree inflated from the x5_account_switch layout, with an X5HRelativeLayout root. It
 * exposes five children as final fields: a bottom FrameLayout, two X5TextView controls, a
 * RecyclerView list and an X5TitleBar. Both inflate overloads pass the inflated root to bind,
 * which looks up the children in order and constructs the binding only when all of them are found.
 * Callers attach adapters or listeners through these fields after inflation; the binding itself
 * holds no other state.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AccountSwitchBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout accountBottom;

  @NonNull
  public final X5TextView accountCtrl;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final X5TextView accountManager;

  @NonNull
  public final X5TitleBar accountTitle;

  /**
   * Reached only from bind after every child has been found, so none of the fields is ever null.
   */
  private X5AccountSwitchBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout accountBottom, @NonNull X5TextView accountCtrl,
      @NonNull RecyclerView accountList, @NonNull X5TextView accountManager,
      @NonNull X5TitleBar accountTitle) {
    this.rootView = rootView;
    this.accountBottom = accountBottom;
    this.accountCtrl = accountCtrl;
    this.accountList = accountList;
    this.accountManager = accountManager;
    this.accountTitle = accountTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static X5AccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind receives the inflated root; requesting attachment
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.x5_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AccountSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each generic lookup is cast to its local's type on assignment, so a child with a matching id
    // but the wrong class, such as a non-RecyclerView under account_list, throws
    // ClassCastException.
    missingId: {
      id = R.id.account_bottom;
      FrameLayout accountBottom = ViewBindings.findChildViewById(rootView, id);
      if (accountBottom == null) {
        break missingId;
      }

      id = R.id.account_ctrl;
      X5TextView accountCtrl = ViewBindings.findChildViewById(rootView, id);
      if (accountCtrl == null) {
        break missingId;
      }

      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.account_manager;
      X5TextView accountManager = ViewBindings.findChildViewById(rootView, id);
      if (accountManager == null) {
        break missingId;
      }

      id = R.id.account_title;
      X5TitleBar accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      // The root must be an X5HRelativeLayout, or the cast throws ClassCastException.
      return new X5AccountSwitchBinding((X5HRelativeLayout) rootView, accountBottom, accountCtrl,
          accountList, accountManager, accountTitle);
    }
    // Example: when account_list is missing, account_bottom and account_ctrl have already been
    // found, account_manager and account_title are not checked, and the exception names only
    // account_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
