/*
 * Wraps the x5_test_tool_item_device_info layout, a RelativeLayout root holding ten X5TextView
 * children, so callers reach each child through a final field instead of searching the view tree
 * again. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * every child by resource id in a fixed order and calls the private constructor only when all ten
 * are found. The first absent child stops the lookups and raises a NullPointerException that names
 * its id. getRoot returns the same root view that was passed to bind.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and
 * never changes.
 */
public final class X5TestToolItemDeviceInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout there, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TextView tvAndroidVersion;

  @NonNull
  public final X5TextView tvAndroidVersionValue;

  @NonNull
  public final X5TextView tvDeviceModel;

  @NonNull
  public final X5TextView tvDeviceModelValue;

  @NonNull
  public final X5TextView tvNickname;

  @NonNull
  public final X5TextView tvNicknameValue;

  @NonNull
  public final X5TextView tvOaid;

  @NonNull
  public final X5TextView tvOaidValue;

  @NonNull
  public final X5TextView tvUid;

  @NonNull
  public final X5TextView tvUidValue;

  private X5TestToolItemDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull X5TextView tvAndroidVersion, @NonNull X5TextView tvAndroidVersionValue,
      @NonNull X5TextView tvDeviceModel, @NonNull X5TextView tvDeviceModelValue,
      @NonNull X5TextView tvNickname, @NonNull X5TextView tvNicknameValue,
      @NonNull X5TextView tvOaid, @NonNull X5TextView tvOaidValue, @NonNull X5TextView tvUid,
      @NonNull X5TextView tvUidValue) {
    this.rootView = rootView;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvAndroidVersionValue = tvAndroidVersionValue;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelValue = tvDeviceModelValue;
    this.tvNickname = tvNickname;
    this.tvNicknameValue = tvNicknameValue;
    this.tvOaid = tvOaid;
    this.tvOaidValue = tvOaidValue;
    this.tvUid = tvUid;
    this.tvUidValue = tvUidValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here, so parent only supplies layout params and attaching is
    // done by the addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_test_tool_item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, and any failed lookup breaks out of the labeled block,
   * skipping the constructor. For example, if tvOaid is absent, id is left as R.id.tvOaid, and
   * tvOaidValue, tvUid and tvUidValue are never searched. The message then names tvOaid's
   * resource.
   */
  @NonNull
  public static X5TestToolItemDeviceInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tvAndroidVersion;
      X5TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvAndroidVersionValue;
      X5TextView tvAndroidVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersionValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      X5TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceModelValue;
      X5TextView tvDeviceModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelValue == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      X5TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNicknameValue;
      X5TextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tvOaid;
      X5TextView tvOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOaid == null) {
        break missingId;
      }

      id = R.id.tvOaidValue;
      X5TextView tvOaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOaidValue == null) {
        break missingId;
      }

      id = R.id.tvUid;
      X5TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUidValue;
      X5TextView tvUidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUidValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view, so no field is ever null.
      return new X5TestToolItemDeviceInfoBinding((RelativeLayout) rootView, tvAndroidVersion,
          tvAndroidVersionValue, tvDeviceModel, tvDeviceModelValue, tvNickname, tvNicknameValue,
          tvOaid, tvOaidValue, tvUid, tvUidValue);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
