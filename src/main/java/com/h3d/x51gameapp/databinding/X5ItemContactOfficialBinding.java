/*
 * Binds an official-contact row: a RelativeLayout root containing an X5MessageGroupView and a
 * divider view. inflate builds the row and passes it to bind. bind resolves both children in order
 * and returns the binding only if both exist. Otherwise it throws naming the first missing ID.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.social.X5MessageGroupView;
import com.tencent.qqxwandroid.R;

public final class X5ItemContactOfficialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5MessageGroupView chatRecentGroup;

  @NonNull
  public final View itemContactOfficialLine;

  private X5ItemContactOfficialBinding(@NonNull RelativeLayout rootView,
      @NonNull X5MessageGroupView chatRecentGroup, @NonNull View itemContactOfficialLine) {
    this.rootView = rootView;
    this.chatRecentGroup = chatRecentGroup;
    this.itemContactOfficialLine = itemContactOfficialLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemContactOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemContactOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached. When attachToParent is true it is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.x5_item_contact_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemContactOfficialBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.chat_recent_group;
      X5MessageGroupView chatRecentGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatRecentGroup == null) {
        break missingId;
      }

      // This is checked only after the message-group view was found. If both are absent, the
      // exception names chat_recent_group, not this divider.
      id = R.id.item_contact_official_line;
      View itemContactOfficialLine = ViewBindings.findChildViewById(rootView, id);
      if (itemContactOfficialLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type passes both lookups and then fails
      // this cast with ClassCastException.
      return new X5ItemContactOfficialBinding((RelativeLayout) rootView, chatRecentGroup,
          itemContactOfficialLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
