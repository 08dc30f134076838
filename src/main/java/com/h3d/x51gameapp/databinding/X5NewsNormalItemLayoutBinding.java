/*
 * Wraps one inflated news-item row whose root is a LinearLayout and holds typed references to
 * seventeen of its child views. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each child by id in a fixed
 * order and either builds the holder or throws with the first id it could not find. The holder
 * keeps no other state, and callers reach the row itself through getRoot.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeRoundImageView;
import com.tencent.qqxwandroid.R;

/**
 * Every field is final and set only in the private constructor, which only bind calls after all
 * seventeen lookups have returned non-null, so a built instance never holds a null view.
 */
public final class X5NewsNormalItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5HomeRoundImageView imgTag11;

  @NonNull
  public final X5HomeRoundImageView imgTag21;

  @NonNull
  public final X5HomeRoundImageView imgTag22;

  @NonNull
  public final X5HomeRoundImageView imgTag31;

  @NonNull
  public final X5HomeRoundImageView imgTag32;

  @NonNull
  public final X5HomeRoundImageView imgTag33;

  @NonNull
  public final X5TextView itemInfoNormalAuthor;

  @NonNull
  public final ImageView itemInfoNormalDivider;

  @NonNull
  public final RelativeLayout itemInfoNormalGraphic;

  @NonNull
  public final X5HomeRoundImageView itemInfoNormalIcon;

  @NonNull
  public final LinearLayout itemInfoNormalOne;

  @NonNull
  public final ImageView itemInfoNormalRecommend;

  @NonNull
  public final LinearLayout itemInfoNormalThree;

  @NonNull
  public final X5TextView itemInfoNormalTitle;

  @NonNull
  public final LinearLayout itemInfoNormalTwo;

  @NonNull
  public final X5TextView itemInfoNormalWatch;

  @NonNull
  public final ImageView itemInfoNormalWatchDraw;

  /**
   * Arguments arrive in the same order bind looks them up. Several share a type (seven
   * X5HomeRoundImageView, three LinearLayout, three X5TextView, three ImageView), so swapping two
   * of them still compiles and would silently bind the wrong view, for example imgTag21 where
   * imgTag22 belongs.
   */
  private X5NewsNormalItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull X5HomeRoundImageView imgTag11, @NonNull X5HomeRoundImageView imgTag21,
      @NonNull X5HomeRoundImageView imgTag22, @NonNull X5HomeRoundImageView imgTag31,
      @NonNull X5HomeRoundImageView imgTag32, @NonNull X5HomeRoundImageView imgTag33,
      @NonNull X5TextView itemInfoNormalAuthor, @NonNull ImageView itemInfoNormalDivider,
      @NonNull RelativeLayout itemInfoNormalGraphic, @NonNull X5HomeRoundImageView itemInfoNormalIcon,
      @NonNull LinearLayout itemInfoNormalOne, @NonNull ImageView itemInfoNormalRecommend,
      @NonNull LinearLayout itemInfoNormalThree, @NonNull X5TextView itemInfoNormalTitle,
      @NonNull LinearLayout itemInfoNormalTwo, @NonNull X5TextView itemInfoNormalWatch,
      @NonNull ImageView itemInfoNormalWatchDraw) {
    this.rootView = rootView;
    this.imgTag11 = imgTag11;
    this.imgTag21 = imgTag21;
    this.imgTag22 = imgTag22;
    this.imgTag31 = imgTag31;
    this.imgTag32 = imgTag32;
    this.imgTag33 = imgTag33;
    this.itemInfoNormalAuthor = itemInfoNormalAuthor;
    this.itemInfoNormalDivider = itemInfoNormalDivider;
    this.itemInfoNormalGraphic = itemInfoNormalGraphic;
    this.itemInfoNormalIcon = itemInfoNormalIcon;
    this.itemInfoNormalOne = itemInfoNormalOne;
    this.itemInfoNormalRecommend = itemInfoNormalRecommend;
    this.itemInfoNormalThree = itemInfoNormalThree;
    this.itemInfoNormalTitle = itemInfoNormalTitle;
    this.itemInfoNormalTwo = itemInfoNormalTwo;
    this.itemInfoNormalWatch = itemInfoNormalWatch;
    this.itemInfoNormalWatchDraw = itemInfoNormalWatchDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_ attributes
   * on the root element are dropped until the view is added somewhere.
   */
  @NonNull
  public static X5NewsNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5NewsNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the root
    // while attachment is left to the step below. If attachToParent is true, parent must be
    // non-null, because the addView call is made on it directly.
    View root = inflater.inflate(R.layout.x5_news_normal_item_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the row is already attached to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after every child lookup succeeds, so a missing child is
   * reported before a root of the wrong type, which would raise ClassCastException.
   */
  @NonNull
  public static X5NewsNormalItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the failing view.
      // If both the author and title views are absent, only the author id is reported, because it
      // is checked first.
      id = R.id.img_tag_1_1;
      X5HomeRoundImageView imgTag11 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag11 == null) {
        break missingId;
      }

      id = R.id.img_tag_2_1;
      X5HomeRoundImageView imgTag21 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag21 == null) {
        break missingId;
      }

      id = R.id.img_tag_2_2;
      X5HomeRoundImageView imgTag22 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag22 == null) {
        break missingId;
      }

      id = R.id.img_tag_3_1;
      X5HomeRoundImageView imgTag31 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag31 == null) {
        break missingId;
      }

      id = R.id.img_tag_3_2;
      X5HomeRoundImageView imgTag32 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag32 == null) {
        break missingId;
      }

      id = R.id.img_tag_3_3;
      X5HomeRoundImageView imgTag33 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag33 == null) {
        break missingId;
      }

      id = R.id.item_info_normal_author;
      X5TextView itemInfoNormalAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalAuthor == null) {
        break missingId;
      }

      id = R.id.item_info_normal_divider;
      ImageView itemInfoNormalDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalDivider == null) {
        break missingId;
      }

      id = R.id.item_info_normal_graphic;
      RelativeLayout itemInfoNormalGraphic = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalGraphic == null) {
        break missingId;
      }

      id = R.id.item_info_normal_icon;
      X5HomeRoundImageView itemInfoNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalIcon == null) {
        break missingId;
      }

      id = R.id.item_info_normal_one;
      LinearLayout itemInfoNormalOne = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalOne == null) {
        break missingId;
      }

      id = R.id.item_info_normal_recommend;
      ImageView itemInfoNormalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalRecommend == null) {
        break missingId;
      }

      id = R.id.item_info_normal_three;
      LinearLayout itemInfoNormalThree = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalThree == null) {
        break missingId;
      }

      id = R.id.item_info_normal_title;
      X5TextView itemInfoNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalTitle == null) {
        break missingId;
      }

      id = R.id.item_info_normal_two;
      LinearLayout itemInfoNormalTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalTwo == null) {
        break missingId;
      }

      id = R.id.item_info_normal_watch;
      X5TextView itemInfoNormalWatch = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalWatch == null) {
        break missingId;
      }

      id = R.id.item_info_normal_watch_draw;
      ImageView itemInfoNormalWatchDraw = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNormalWatchDraw == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, and it is the only normal exit from
      // bind.
      return new X5NewsNormalItemLayoutBinding((LinearLayout) rootView, imgTag11, imgTag21,
          imgTag22, imgTag31, imgTag32, imgTag33, itemInfoNormalAuthor, itemInfoNormalDivider,
          itemInfoNormalGraphic, itemInfoNormalIcon, itemInfoNormalOne, itemInfoNormalRecommend,
          itemInfoNormalThree, itemInfoNormalTitle, itemInfoNormalTwo, itemInfoNormalWatch,
          itemInfoNormalWatchDraw);
    }
    // getResourceName returns the package:type/entry form, so a missing second-row tag gives a
    // message such as "Missing required view with ID: <package>:id/img_tag_2_1".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind either returns a complete holder or
    // fails. It never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
