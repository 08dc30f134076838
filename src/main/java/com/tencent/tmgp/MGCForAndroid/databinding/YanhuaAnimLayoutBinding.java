/*
 * Gives typed access to ten views of the yanhua_anim_layout resource: three ImageViews, three
 * LinearLayouts and three TextViews, plus the RelativeLayout rl_main. inflate builds the tree,
 * attaches it only on request, and hands it to bind. bind looks each view up by ID in a fixed
 * order and builds the binding only when every lookup succeeds. The first absent ID ends the
 * search with a NullPointerException carrying its resource name.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class YanhuaAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView capOne;

  @NonNull
  public final ImageView capThree;

  @NonNull
  public final ImageView capTwo;

  @NonNull
  public final LinearLayout lnOne;

  @NonNull
  public final LinearLayout lnThree;

  @NonNull
  public final LinearLayout lnTwo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtThree;

  @NonNull
  public final TextView txtTwo;

  /**
   * Arguments follow the alphabetical field order. The three ImageView, three LinearLayout and
   * three TextView parameters each share a type, so swapping two of them still compiles but binds
   * the wrong views.
   */
  private YanhuaAnimLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView capOne,
      @NonNull ImageView capThree, @NonNull ImageView capTwo, @NonNull LinearLayout lnOne,
      @NonNull LinearLayout lnThree, @NonNull LinearLayout lnTwo,
      @NonNull RelativeLayout rlMain, @NonNull TextView txtOne, @NonNull TextView txtThree,
      @NonNull TextView txtTwo) {
    this.rootView = rootView;
    this.capOne = capOne;
    this.capThree = capThree;
    this.capTwo = capTwo;
    this.lnOne = lnOne;
    this.lnThree = lnThree;
    this.lnTwo = lnTwo;
    this.rlMain = rlMain;
    this.txtOne = txtOne;
    this.txtThree = txtThree;
    this.txtTwo = txtTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YanhuaAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YanhuaAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below runs only when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.yanhua_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YanhuaAnimLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cap_one;
      ImageView capOne = rootView.findViewById(id);
      if (capOne == null) {
        break missingId;
      }

      id = R.id.cap_three;
      ImageView capThree = rootView.findViewById(id);
      if (capThree == null) {
        break missingId;
      }

      id = R.id.cap_two;
      ImageView capTwo = rootView.findViewById(id);
      if (capTwo == null) {
        break missingId;
      }

      id = R.id.ln_one;
      LinearLayout lnOne = rootView.findViewById(id);
      if (lnOne == null) {
        break missingId;
      }

      id = R.id.ln_three;
      LinearLayout lnThree = rootView.findViewById(id);
      if (lnThree == null) {
        break missingId;
      }

      id = R.id.ln_two;
      LinearLayout lnTwo = rootView.findViewById(id);
      if (lnTwo == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // rl_main is looked up by ID rather than taken from the root. findViewById also matches the
      // view it is called on, so this succeeds whether rl_main is the root or a descendant.
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txt_one;
      TextView txtOne = rootView.findViewById(id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_three;
      TextView txtThree = rootView.findViewById(id);
      if (txtThree == null) {
        break missingId;
      }

      id = R.id.txt_two;
      TextView txtTwo = rootView.findViewById(id);
      if (txtTwo == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a root that is not a RelativeLayout raises
      // ClassCastException only once every ID was found.
      return new YanhuaAnimLayoutBinding((RelativeLayout) rootView, capOne, capThree, capTwo,
          lnOne, lnThree, lnTwo, rlMain, txtOne, txtThree, txtTwo);
    }
    // With txt_one and txt_two both absent, the message names txt_one, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
