/*
 * Wraps the x5_test_tool_item_keyboard_switch layout, a RelativeLayout root with one CardView
 * child exposed as CVGoComposeCard. inflate creates the view tree and passes its root to bind.
 * bind finds the card by resource id and returns the binding, or throws a NullPointerException
 * naming the id when the card is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5TestToolItemKeyboardSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CVGoComposeCard;

  private X5TestToolItemKeyboardSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CVGoComposeCard) {
    this.rootView = rootView;
    this.CVGoComposeCard = CVGoComposeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemKeyboardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemKeyboardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only sizes the root; the addView below
    // attaches it, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.x5_test_tool_item_keyboard_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolItemKeyboardSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The resource id is spelled CV_goComposeCard while the field is CVGoComposeCard, so search
      // the layout XML by the id, not the field name.
      id = R.id.CV_goComposeCard;
      CardView CVGoComposeCard = ViewBindings.findChildViewById(rootView, id);
      if (CVGoComposeCard == null) {
        break missingId;
      }

      // Reached only when the card was found; the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new X5TestToolItemKeyboardSwitchBinding((RelativeLayout) rootView, CVGoComposeCard);
    }
    // Resolves the numeric id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
