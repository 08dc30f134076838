/*
 * Binds the dialog_protected_mode layout, rooted at a RelativeLayout, to four typed view fields.
 * The inflate overloads read the layout and pass its root to bind. bind finds tv_protected_info,
 * tv_protected_mode, tv_protected_ok and tv_protected_title in that order and builds the binding
 * only when all four are found. Otherwise it throws a NullPointerException naming the ID that was
 * not found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DialogProtectedModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProtectedInfo;

  /**
   * bind casts the view with ID tv_protected_mode to LinearLayout, so any other widget type under
   * that ID fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvProtectedMode;

  @NonNull
  public final TextView tvProtectedOk;

  @NonNull
  public final TextView tvProtectedTitle;

  private DialogProtectedModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProtectedInfo, @NonNull LinearLayout tvProtectedMode,
      @NonNull TextView tvProtectedOk, @NonNull TextView tvProtectedTitle) {
    this.rootView = rootView;
    this.tvProtectedInfo = tvProtectedInfo;
    this.tvProtectedMode = tvProtectedMode;
    this.tvProtectedOk = tvProtectedOk;
    this.tvProtectedTitle = tvProtectedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtectedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtectedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the root is added to the parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_protected_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtectedModeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null result breaks out with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.tv_protected_info;
      TextView tvProtectedInfo = (TextView) rootView.findViewById(id);
      if (tvProtectedInfo == null) {
        break missingId;
      }

      id = R.id.tv_protected_mode;
      LinearLayout tvProtectedMode = (LinearLayout) rootView.findViewById(id);
      if (tvProtectedMode == null) {
        break missingId;
      }

      id = R.id.tv_protected_ok;
      TextView tvProtectedOk = (TextView) rootView.findViewById(id);
      if (tvProtectedOk == null) {
        break missingId;
      }

      id = R.id.tv_protected_title;
      TextView tvProtectedTitle = (TextView) rootView.findViewById(id);
      if (tvProtectedTitle == null) {
        break missingId;
      }

      return new DialogProtectedModeBinding((RelativeLayout) rootView, tvProtectedInfo,
          tvProtectedMode, tvProtectedOk, tvProtectedTitle);
    }
    // Reached only after a break; the resource name of the ID that was not found goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
