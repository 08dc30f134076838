/*
 * Gives typed access to the views of the teenage_password_fragment layout, whose root is a
 * LinearLayout. bind looks up nineteen views by id: ten buttons named btPasswordZero to
 * btPasswordNine, a btDelete LinearLayout, a btnSwitch button, four ImageViews named ivPointOne to
 * ivPointFour, a TitleBar and two TextViews. inflate loads the layout and funnels into bind. The
 * private constructor runs only once every lookup has succeeded, so all public fields stay
 * non-null for the life of the instance.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TeenagePasswordFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the passed view to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not Button. The view with id btDelete must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btDelete;

  /**
   * The ten btPassword fields are declared and looked up in alphabetical order of their names, not
   * numeric order, so Eight comes first and Zero last.
   */
  @NonNull
  public final Button btPasswordEight;

  @NonNull
  public final Button btPasswordFive;

  @NonNull
  public final Button btPasswordFour;

  @NonNull
  public final Button btPasswordNine;

  @NonNull
  public final Button btPasswordOne;

  @NonNull
  public final Button btPasswordSeven;

  @NonNull
  public final Button btPasswordSix;

  @NonNull
  public final Button btPasswordThree;

  @NonNull
  public final Button btPasswordTwo;

  @NonNull
  public final Button btPasswordZero;

  @NonNull
  public final Button btnSwitch;

  /**
   * The four ivPoint fields are likewise in alphabetical order: Four, One, Three, Two.
   */
  @NonNull
  public final ImageView ivPointFour;

  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Parameters must stay in the same order as the argument list in bind. Many share the type
   * Button or ImageView, so a swap would still compile and would bind the wrong view to a field.
   */
  private TeenagePasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btDelete, @NonNull Button btPasswordEight, @NonNull Button btPasswordFive,
      @NonNull Button btPasswordFour, @NonNull Button btPasswordNine, @NonNull Button btPasswordOne,
      @NonNull Button btPasswordSeven, @NonNull Button btPasswordSix,
      @NonNull Button btPasswordThree, @NonNull Button btPasswordTwo,
      @NonNull Button btPasswordZero, @NonNull Button btnSwitch, @NonNull ImageView ivPointFour,
      @NonNull ImageView ivPointOne, @NonNull ImageView ivPointThree, @NonNull ImageView ivPointTwo,
      @NonNull TitleBar titleBar, @NonNull TextView tvPassword, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btPasswordEight = btPasswordEight;
    this.btPasswordFive = btPasswordFive;
    this.btPasswordFour = btPasswordFour;
    this.btPasswordNine = btPasswordNine;
    this.btPasswordOne = btPasswordOne;
    this.btPasswordSeven = btPasswordSeven;
    this.btPasswordSix = btPasswordSix;
    this.btPasswordThree = btPasswordThree;
    this.btPasswordTwo = btPasswordTwo;
    this.btPasswordZero = btPasswordZero;
    this.btnSwitch = btnSwitch;
    this.ivPointFour = ivPointFour;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.titleBar = titleBar;
    this.tvPassword = tvPassword;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's own root, which bind casts. A
    // non-null parent still supplies layout params, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.teenage_password_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagePasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order listed, so if both btDelete and tvTitleName are missing, only
      // btDelete is named in the exception.
      id = R.id.btDelete;
      LinearLayout btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btPasswordEight;
      Button btPasswordEight = rootView.findViewById(id);
      if (btPasswordEight == null) {
        break missingId;
      }

      id = R.id.btPasswordFive;
      Button btPasswordFive = rootView.findViewById(id);
      if (btPasswordFive == null) {
        break missingId;
      }

      id = R.id.btPasswordFour;
      Button btPasswordFour = rootView.findViewById(id);
      if (btPasswordFour == null) {
        break missingId;
      }

      id = R.id.btPasswordNine;
      Button btPasswordNine = rootView.findViewById(id);
      if (btPasswordNine == null) {
        break missingId;
      }

      id = R.id.btPasswordOne;
      Button btPasswordOne = rootView.findViewById(id);
      if (btPasswordOne == null) {
        break missingId;
      }

      id = R.id.btPasswordSeven;
      Button btPasswordSeven = rootView.findViewById(id);
      if (btPasswordSeven == null) {
        break missingId;
      }

      id = R.id.btPasswordSix;
      Button btPasswordSix = rootView.findViewById(id);
      if (btPasswordSix == null) {
        break missingId;
      }

      id = R.id.btPasswordThree;
      Button btPasswordThree = rootView.findViewById(id);
      if (btPasswordThree == null) {
        break missingId;
      }

      id = R.id.btPasswordTwo;
      Button btPasswordTwo = rootView.findViewById(id);
      if (btPasswordTwo == null) {
        break missingId;
      }

      id = R.id.btPasswordZero;
      Button btPasswordZero = rootView.findViewById(id);
      if (btPasswordZero == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Button btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ivPointFour;
      ImageView ivPointFour = rootView.findViewById(id);
      if (ivPointFour == null) {
        break missingId;
      }

      id = R.id.ivPointOne;
      ImageView ivPointOne = rootView.findViewById(id);
      if (ivPointOne == null) {
        break missingId;
      }

      id = R.id.ivPointThree;
      ImageView ivPointThree = rootView.findViewById(id);
      if (ivPointThree == null) {
        break missingId;
      }

      id = R.id.ivPointTwo;
      ImageView ivPointTwo = rootView.findViewById(id);
      if (ivPointTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // after all nineteen lookups succeed.
      return new TeenagePasswordFragmentBinding((LinearLayout) rootView, btDelete, btPasswordEight,
          btPasswordFive, btPasswordFour, btPasswordNine, btPasswordOne, btPasswordSeven,
          btPasswordSix, btPasswordThree, btPasswordTwo, btPasswordZero, btnSwitch, ivPointFour,
          ivPointOne, ivPointThree, ivPointTwo, titleBar, tvPassword, tvTitleName);
    }
    // getResourceName maps the int id back to a name of the form package:type/entry for the
    // exception message. In the example above, that name ends in id/btDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
