/*
 * Binds the x5_social_chat_contact layout, whose root is an X5TouchRecordLinearLayout that also
 * serves as the contact group and contains a refreshable list, a pull-to-refresh container and an
 * x5EmpowerView. inflate creates the tree and passes it to bind, which reuses the root for
 * contactGroup and then resolves the three other children in order. The holder is built only if
 * all three are found; otherwise an exception names the first id that was missing.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

public final class X5SocialChatContactBinding implements ViewBinding {
  @NonNull
  private final X5TouchRecordLinearLayout rootView;

  @NonNull
  public final X5TouchRecordLinearLayout contactGroup;

  @NonNull
  public final X5RefreshRecycleView contactList;

  @NonNull
  public final X5PullToRefreshLayout contactRefresh;

  @NonNull
  public final x5EmpowerView contactX5EmpowerView;

  private X5SocialChatContactBinding(@NonNull X5TouchRecordLinearLayout rootView,
      @NonNull X5TouchRecordLinearLayout contactGroup, @NonNull X5RefreshRecycleView contactList,
      @NonNull X5PullToRefreshLayout contactRefresh,
      @NonNull x5EmpowerView contactX5EmpowerView) {
    this.rootView = rootView;
    this.contactGroup = contactGroup;
    this.contactList = contactList;
    this.contactRefresh = contactRefresh;
    this.contactX5EmpowerView = contactX5EmpowerView;
  }

  @Override
  @NonNull
  public X5TouchRecordLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToRoot false so it can build layout params from parent
    // without adding the view. When attachToParent is true, the root is added here, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.x5_social_chat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChatContactBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // contactGroup is the root itself because findChildViewById looks only below rootView. The
      // cast fails with ClassCastException if the layout root is another class.
      X5TouchRecordLinearLayout contactGroup = (X5TouchRecordLinearLayout) rootView;
      X5RefreshRecycleView contactList = ViewBindings.findChildViewById(rootView, R.id.contact_list);
      if (contactList == null) {
        id = R.id.contact_list;
        break missingId;
      }

      X5PullToRefreshLayout contactRefresh = ViewBindings.findChildViewById(rootView, R.id.contact_refresh);
      if (contactRefresh == null) {
        id = R.id.contact_refresh;
        break missingId;
      }

      x5EmpowerView contactX5EmpowerView = ViewBindings.findChildViewById(rootView, R.id.contact_x5EmpowerView);
      if (contactX5EmpowerView == null) {
        id = R.id.contact_x5EmpowerView;
        break missingId;
      }

      return new X5SocialChatContactBinding((X5TouchRecordLinearLayout) rootView, contactGroup,
          contactList, contactRefresh, contactX5EmpowerView);
    }
    // For example, with contact_refresh missing, the message ends in a name such as
    // package:id/contact_refresh, and contact_x5EmpowerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
