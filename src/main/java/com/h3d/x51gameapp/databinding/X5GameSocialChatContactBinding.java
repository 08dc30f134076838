/*
 * Binds the chat contact layout, whose X5TouchRecordLinearLayout root is exposed both by getRoot
 * and as contactGroup. inflate builds the tree from R.layout.x5_game_social_chat_contact and
 * passes it to bind. bind takes contactGroup straight from the root, then looks up the list, the
 * pull-to-refresh layout and the x5EmpowerView in that order. The first one missing aborts binding
 * with a NullPointerException naming its ID.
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

public final class X5GameSocialChatContactBinding implements ViewBinding {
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

  private X5GameSocialChatContactBinding(@NonNull X5TouchRecordLinearLayout rootView,
      @NonNull X5TouchRecordLinearLayout contactGroup, @NonNull X5RefreshRecycleView contactList,
      @NonNull X5PullToRefreshLayout contactRefresh, @NonNull x5EmpowerView contactX5EmpowerView) {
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
  public static X5GameSocialChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5GameSocialChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.x5_game_social_chat_contact, parent, false);
    // Passing true with a null parent throws here, since addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5GameSocialChatContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contactGroup is the root itself rather than a searched child, so it has no null check.
      // findChildViewById only searches below the root and could not find the root's own ID.
      X5TouchRecordLinearLayout contactGroup = (X5TouchRecordLinearLayout) rootView;

      // Lookups run in this order; a break leaves id on the first ID not found, and later lookups
      // are skipped.
      id = R.id.contact_list;
      X5RefreshRecycleView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_refresh;
      X5PullToRefreshLayout contactRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contactRefresh == null) {
        break missingId;
      }

      id = R.id.contact_x5EmpowerView;
      x5EmpowerView contactX5EmpowerView = ViewBindings.findChildViewById(rootView, id);
      if (contactX5EmpowerView == null) {
        break missingId;
      }

      // rootView is cast a second time, so getRoot() and contactGroup return the same object.
      return new X5GameSocialChatContactBinding((X5TouchRecordLinearLayout) rootView, contactGroup,
          contactList, contactRefresh, contactX5EmpowerView);
    }
    // id still holds the ID whose lookup failed, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
