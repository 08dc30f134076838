/*
 * Binds the x5_chat_officialmsg_layout layout: an X5HLinearLayout root holding a ListView, lvList,
 * and an X5TitleBar, x5tTitle. Callers either inflate the layout or bind an existing tree. bind
 * requires both descendants, looks up lv_list before x5t_title, and throws a NullPointerException
 * naming the first absent id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

/**
 * x5_chat_officialmsg_layout
 */
@SuppressWarnings("all")
public final class X5ChatOfficialmsgLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5ChatOfficialmsgLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull ListView lvList, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ChatOfficialmsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ChatOfficialmsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. Attaching, when
    // requested, is done by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.x5_chat_officialmsg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ChatOfficialmsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_list;
      // The search covers descendants only, so null means no descendant of rootView carries
      // lv_list.
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      // The root must be an X5HLinearLayout; otherwise this cast throws after both lookups have
      // succeeded.
      return new X5ChatOfficialmsgLayoutBinding((X5HLinearLayout) rootView, lvList, x5tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
