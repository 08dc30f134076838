/*
 * Binds a collected-info child row whose three nested LinearLayouts are exposed as typed final
 * fields. inflate creates the row and optionally adds it to a parent, then calls bind. bind
 * requires all three ids in a fixed order and throws naming the first one it cannot find, so a
 * returned binding always holds three non-null layouts.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemSettingHasCollectInfoChildBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingHasCollectChild;

  @NonNull
  public final LinearLayout llSettingHasCollectChildParent;

  @NonNull
  public final LinearLayout llSettingHasCollectLine;

  private ItemSettingHasCollectInfoChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingHasCollectChild,
      @NonNull LinearLayout llSettingHasCollectChildParent,
      @NonNull LinearLayout llSettingHasCollectLine) {
    this.rootView = rootView;
    this.llSettingHasCollectChild = llSettingHasCollectChild;
    this.llSettingHasCollectChildParent = llSettingHasCollectChildParent;
    this.llSettingHasCollectLine = llSettingHasCollectLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that the returned
    // view is the row itself.
    View root = inflater.inflate(R.layout.item_setting_has_collect_info_child, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_setting_has_collect_child, then _child_parent, then _line; when the first is
    // present but the second is not, id holds ll_setting_has_collect_child_parent at the break.
    missingId: {
      id = R.id.ll_setting_has_collect_child;
      LinearLayout llSettingHasCollectChild = rootView.findViewById(id);
      if (llSettingHasCollectChild == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_parent;
      LinearLayout llSettingHasCollectChildParent = rootView.findViewById(id);
      if (llSettingHasCollectChildParent == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_line;
      LinearLayout llSettingHasCollectLine = rootView.findViewById(id);
      if (llSettingHasCollectLine == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws ClassCastException.
      return new ItemSettingHasCollectInfoChildBinding((LinearLayout) rootView,
          llSettingHasCollectChild, llSettingHasCollectChildParent, llSettingHasCollectLine);
    }
    // The readable resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
