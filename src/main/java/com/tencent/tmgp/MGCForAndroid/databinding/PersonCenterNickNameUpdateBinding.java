/*
 * Binds the person_center_nick_name_update layout, whose root must be a LinearLayout, to a typed
 * reference for its single TextView, mTv. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, and then call bind, which also works on an already inflated
 * view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class PersonCenterNickNameUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTv;

  private PersonCenterNickNameUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView mTv) {
    this.rootView = rootView;
    this.mTv = mTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonCenterNickNameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCenterNickNameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_center_nick_name_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCenterNickNameUpdateBinding bind(@NonNull View rootView) {
    int id;
    // If m_tv is absent from the root and its descendants, the break skips construction and the
    // ID's resource name goes into the NullPointerException message. A root that is not a
    // LinearLayout instead fails the cast with ClassCastException.
    missingId: {
      id = R.id.m_tv;
      TextView mTv = rootView.findViewById(id);
      if (mTv == null) {
        break missingId;
      }

      return new PersonCenterNickNameUpdateBinding((LinearLayout) rootView, mTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
