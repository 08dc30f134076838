/*
 * Wraps the item_prizewheelranklist_head layout, whose RelativeLayout root is the only view it
 * keeps, so binding performs no child lookups.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPrizewheelranklistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPrizewheelranklistHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizewheelranklistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizewheelranklistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_prizewheelranklist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizewheelranklistHeadBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView here, so this explicit check is what rejects a
    // null root with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout fails this cast with ClassCastException.
    return new ItemPrizewheelranklistHeadBinding((RelativeLayout) rootView);
  }
}
