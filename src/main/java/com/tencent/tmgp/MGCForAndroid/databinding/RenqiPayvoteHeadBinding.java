/*
 * Binds renqi_payvote_head, a LinearLayout header holding up and down arrow images, an inner
 * LinearLayout and a TextView. inflate builds the tree and optionally attaches it before passing
 * the root to bind. bind checks four ids in order and throws with the first missing one's resource
 * name; llRoot is not looked up, since it is the root itself. The returned binding is the only way
 * callers reach these views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RenqiPayvoteHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout ll;

  /**
   * Refers to the same object as the root returned by getRoot, set in bind from the root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGivenPerson;

  private RenqiPayvoteHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp, @NonNull LinearLayout ll, @NonNull LinearLayout llRoot,
      @NonNull TextView tvGivenPerson) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ll = ll;
    this.llRoot = llRoot;
    this.tvGivenPerson = tvGivenPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenqiPayvoteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenqiPayvoteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params; addView below attaches the root if asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.renqi_payvote_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenqiPayvoteHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup exits the block; id keeps that lookup's value so the exception names
    // it, for example R.id.ll when the inner layout is absent.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = (ImageView) rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = (ImageView) rootView.findViewById(id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Taking the root directly means this step leaves id unchanged and cannot fail except by
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_given_person;
      TextView tvGivenPerson = (TextView) rootView.findViewById(id);
      if (tvGivenPerson == null) {
        break missingId;
      }

      // The first and fifth arguments are the same view, so rootView and llRoot alias each other.
      return new RenqiPayvoteHeadBinding((LinearLayout) rootView, ivArrowDown, ivArrowUp, ll,
          llRoot, tvGivenPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
