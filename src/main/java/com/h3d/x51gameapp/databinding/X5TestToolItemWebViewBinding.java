/*
 * Wraps the x5_test_tool_item_web_view layout, a RelativeLayout root holding a CardView, a Button
 * and an X5EditText. Each child is exposed as a final field. Both inflate overloads end in bind,
 * which looks the three children up in the order CV_loginCard, btnGo, etUrl. The first one not
 * found ends the search and causes a NullPointerException naming its id; otherwise the private
 * constructor stores all three with the root.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5EditText;
import com.tencent.qqxwandroid.R;

public final class X5TestToolItemWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CVLoginCard;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final X5EditText etUrl;

  private X5TestToolItemWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CVLoginCard, @NonNull Button btnGo, @NonNull X5EditText etUrl) {
    this.rootView = rootView;
    this.CVLoginCard = CVLoginCard;
    this.btnGo = btnGo;
    this.etUrl = etUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller adds it to a parent if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation only borrows parent's layout params; the addView below attaches
    // the root when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.x5_test_tool_item_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolItemWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The lookups stop at the first failure. For example, if btnGo is absent, id ends as
    // R.id.btnGo, etUrl is never searched, and the message names btnGo. The card field is
    // CVLoginCard while its id is CV_loginCard.
    missingId: {
      id = R.id.CV_loginCard;
      CardView CVLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (CVLoginCard == null) {
        break missingId;
      }

      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.etUrl;
      X5EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new X5TestToolItemWebViewBinding((RelativeLayout) rootView, CVLoginCard, btnGo, etUrl);
    }
    // Turns the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
