/*
 * Binds room_bit_ratios_layout's four TextViews, their container and its root to typed fields.
 * inflate builds the tree and gives the root to bind, which looks up each child by ID, stops at
 * the first one missing and throws, and otherwise constructs the binding. bitRatiosRootview is the
 * root itself, so getRoot and that field return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomBitRatiosLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bitRatios1;

  public final TextView bitRatios2;

  public final TextView bitRatios3;

  public final TextView bitRatios4;

  public final LinearLayout bitRatiosContainer;

  public final LinearLayout bitRatiosRootview;

  private RoomBitRatiosLayoutBinding(LinearLayout rootView, TextView bitRatios1,
      TextView bitRatios2, TextView bitRatios3, TextView bitRatios4,
      LinearLayout bitRatiosContainer, LinearLayout bitRatiosRootview) {
    this.rootView = rootView;
    this.bitRatios1 = bitRatios1;
    this.bitRatios2 = bitRatios2;
    this.bitRatios3 = bitRatios3;
    this.bitRatios4 = bitRatios4;
    this.bitRatiosContainer = bitRatiosContainer;
    this.bitRatiosRootview = bitRatiosRootview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoomBitRatiosLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params but added to it only when attachToParent is
   * true; parent must then be non-null.
   */
  public static RoomBitRatiosLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_bit_ratios_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomBitRatiosLayoutBinding bind(View rootView) {
    // Tracks the ID being looked up so the error path can name it; if bit_ratios_1 to bit_ratios_3
    // resolve but bit_ratios_4 does not, the message names bit_ratios_4.
    int id;
    missingId: {
      id = R.id.bit_ratios_1;
      TextView bitRatios1 = (TextView) rootView.findViewById(id);
      if (bitRatios1 == null) {
        break missingId;
      }

      id = R.id.bit_ratios_2;
      TextView bitRatios2 = (TextView) rootView.findViewById(id);
      if (bitRatios2 == null) {
        break missingId;
      }

      id = R.id.bit_ratios_3;
      TextView bitRatios3 = (TextView) rootView.findViewById(id);
      if (bitRatios3 == null) {
        break missingId;
      }

      id = R.id.bit_ratios_4;
      TextView bitRatios4 = (TextView) rootView.findViewById(id);
      if (bitRatios4 == null) {
        break missingId;
      }

      id = R.id.bit_ratios_container;
      LinearLayout bitRatiosContainer = (LinearLayout) rootView.findViewById(id);
      if (bitRatiosContainer == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it needs no null check and id keeps
      // bit_ratios_container's ID; the cast fails if the root is not a LinearLayout.
      LinearLayout bitRatiosRootview = (LinearLayout) rootView;

      return new RoomBitRatiosLayoutBinding((LinearLayout) rootView, bitRatios1, bitRatios2,
          bitRatios3, bitRatios4, bitRatiosContainer, bitRatiosRootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
