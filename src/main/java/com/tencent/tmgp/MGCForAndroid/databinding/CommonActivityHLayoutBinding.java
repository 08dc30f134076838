/*
 * Binds the common_activity_h_layout layout, with a RelativeLayout root, to public final fields
 * for one image, seven LinearLayouts, one RelativeLayout, five TextViews and a plain View. inflate
 * creates the tree and passes its root to bind, which checks fifteen ids in a fixed order and
 * builds the instance through the private constructor. The first id not found stops binding with a
 * NullPointerException that names it, so a returned binding never holds a null field. The fields,
 * their types and the lookup order match CommonActivityLayoutBinding; only the layout resource
 * differs.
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

public final class CommonActivityHLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFaguangtexiao;

  @NonNull
  public final LinearLayout lnActivityMian;

  @NonNull
  public final LinearLayout lnActivityinfo;

  @NonNull
  public final LinearLayout lnFansranking;

  @NonNull
  public final LinearLayout lnFlower;

  @NonNull
  public final LinearLayout lnGiftn;

  @NonNull
  public final LinearLayout lnGiftone;

  @NonNull
  public final LinearLayout lnPanelCommonactivity;

  @NonNull
  public final RelativeLayout rlFlowerclick;

  @NonNull
  public final TextView txtActivitytime;

  @NonNull
  public final TextView txtAnchorranking;

  @NonNull
  public final TextView txtGiftnum;

  @NonNull
  public final TextView txtGiftnumN;

  @NonNull
  public final TextView txtGiftnumNTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vActivityClick;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CommonActivityHLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFaguangtexiao, @NonNull LinearLayout lnActivityMian,
      @NonNull LinearLayout lnActivityinfo, @NonNull LinearLayout lnFansranking,
      @NonNull LinearLayout lnFlower, @NonNull LinearLayout lnGiftn,
      @NonNull LinearLayout lnGiftone, @NonNull LinearLayout lnPanelCommonactivity,
      @NonNull RelativeLayout rlFlowerclick, @NonNull TextView txtActivitytime,
      @NonNull TextView txtAnchorranking, @NonNull TextView txtGiftnum,
      @NonNull TextView txtGiftnumN, @NonNull TextView txtGiftnumNTitle, @NonNull View vActivityClick) {
    this.rootView = rootView;
    this.imgFaguangtexiao = imgFaguangtexiao;
    this.lnActivityMian = lnActivityMian;
    this.lnActivityinfo = lnActivityinfo;
    this.lnFansranking = lnFansranking;
    this.lnFlower = lnFlower;
    this.lnGiftn = lnGiftn;
    this.lnGiftone = lnGiftone;
    this.lnPanelCommonactivity = lnPanelCommonactivity;
    this.rlFlowerclick = rlFlowerclick;
    this.txtActivitytime = txtActivitytime;
    this.txtAnchorranking = txtAnchorranking;
    this.txtGiftnum = txtGiftnum;
    this.txtGiftnumN = txtGiftnumN;
    this.txtGiftnumNTitle = txtGiftnumNTitle;
    this.vActivityClick = vActivityClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityHLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-derived layout params and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; the parent only supplies
    // layout params, and any adding happens below.
    View root = inflater.inflate(R.layout.common_activity_h_layout, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any view whose subtree holds these fifteen ids, not only one created by inflate.
   */
  @NonNull
  public static CommonActivityHLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still names the view that was
      // not found; with several views absent, the earliest in this order is reported.
      id = R.id.img_faguangtexiao;
      // The typed assignment casts the found view, so a view of a different class under this id
      // fails with ClassCastException, not the missing-view message.
      ImageView imgFaguangtexiao = rootView.findViewById(id);
      if (imgFaguangtexiao == null) {
        break missingId;
      }

      id = R.id.ln_activity_mian;
      LinearLayout lnActivityMian = rootView.findViewById(id);
      if (lnActivityMian == null) {
        break missingId;
      }

      id = R.id.ln_activityinfo;
      LinearLayout lnActivityinfo = rootView.findViewById(id);
      if (lnActivityinfo == null) {
        break missingId;
      }

      id = R.id.ln_fansranking;
      LinearLayout lnFansranking = rootView.findViewById(id);
      if (lnFansranking == null) {
        break missingId;
      }

      id = R.id.ln_flower;
      LinearLayout lnFlower = rootView.findViewById(id);
      if (lnFlower == null) {
        break missingId;
      }

      id = R.id.ln_giftn;
      LinearLayout lnGiftn = rootView.findViewById(id);
      if (lnGiftn == null) {
        break missingId;
      }

      id = R.id.ln_giftone;
      LinearLayout lnGiftone = rootView.findViewById(id);
      if (lnGiftone == null) {
        break missingId;
      }

      id = R.id.ln_panel_commonactivity;
      LinearLayout lnPanelCommonactivity = rootView.findViewById(id);
      if (lnPanelCommonactivity == null) {
        break missingId;
      }

      id = R.id.rl_flowerclick;
      RelativeLayout rlFlowerclick = rootView.findViewById(id);
      if (rlFlowerclick == null) {
        break missingId;
      }

      id = R.id.txt_activitytime;
      TextView txtActivitytime = rootView.findViewById(id);
      if (txtActivitytime == null) {
        break missingId;
      }

      id = R.id.txt_anchorranking;
      TextView txtAnchorranking = rootView.findViewById(id);
      if (txtAnchorranking == null) {
        break missingId;
      }

      id = R.id.txt_giftnum;
      TextView txtGiftnum = rootView.findViewById(id);
      if (txtGiftnum == null) {
        break missingId;
      }

      id = R.id.txt_giftnum_n;
      TextView txtGiftnumN = rootView.findViewById(id);
      if (txtGiftnumN == null) {
        break missingId;
      }

      id = R.id.txt_giftnum_n_title;
      TextView txtGiftnumNTitle = rootView.findViewById(id);
      if (txtGiftnumNTitle == null) {
        break missingId;
      }

      // Last check; since it is a plain View, only absence can fail it.
      id = R.id.v_activity_click;
      View vActivityClick = rootView.findViewById(id);
      if (vActivityClick == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so the root cast runs only when every view
      // exists.
      return new CommonActivityHLayoutBinding((RelativeLayout) rootView, imgFaguangtexiao,
          lnActivityMian, lnActivityinfo, lnFansranking, lnFlower, lnGiftn, lnGiftone,
          lnPanelCommonactivity, rlFlowerclick, txtActivitytime, txtAnchorranking, txtGiftnum,
          txtGiftnumN, txtGiftnumNTitle, vActivityClick);
    }
    // For example, if txt_giftnum_n is missing, id holds R.id.txt_giftnum_n and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
