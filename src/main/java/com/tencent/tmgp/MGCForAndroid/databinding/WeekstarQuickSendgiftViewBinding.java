/*
 * Inflates or wraps the weekstar_quick_sendgift_view layout and binds seventeen views under a
 * RelativeLayout root. These are four ImageViews, five LinearLayouts, a ListView, a nested
 * RelativeLayout and six TextViews. Callers get an instance from inflate or bind and then read the
 * public fields. bind verifies all seventeen IDs in a fixed order before constructing, so every
 * field of a returned binding is non-null and of its declared type.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class WeekstarQuickSendgiftViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; separate from rlMainView, which bind looks up by ID rather than taking
   * from the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flCancel;

  @NonNull
  public final ImageView imgDayu;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final ImageView ivGiftPriceIcon;

  @NonNull
  public final LinearLayout llGiftArea;

  @NonNull
  public final LinearLayout llGiftNumselect;

  @NonNull
  public final LinearLayout llGiftnumberPopshow;

  @NonNull
  public final LinearLayout llNumselect;

  @NonNull
  public final LinearLayout llSendgift;

  @NonNull
  public final ListView lvGiftpopNumber;

  @NonNull
  public final RelativeLayout rlMainView;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtGiftDiamonds;

  @NonNull
  public final TextView txtGiftEdshwo;

  @NonNull
  public final TextView txtGiftName;

  @NonNull
  public final TextView txtGiftid;

  /**
   * Only bind calls this, passing the root and the seventeen views in declaration order; adding a
   * view to the layout means adding a field, a parameter and a lookup together.
   */
  private WeekstarQuickSendgiftViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flCancel, @NonNull ImageView imgDayu, @NonNull ImageView imgGiftIcon,
      @NonNull ImageView ivGiftPriceIcon, @NonNull LinearLayout llGiftArea,
      @NonNull LinearLayout llGiftNumselect, @NonNull LinearLayout llGiftnumberPopshow,
      @NonNull LinearLayout llNumselect, @NonNull LinearLayout llSendgift,
      @NonNull ListView lvGiftpopNumber, @NonNull RelativeLayout rlMainView,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvTitle, @NonNull TextView txtGiftDiamonds,
      @NonNull TextView txtGiftEdshwo, @NonNull TextView txtGiftName, @NonNull TextView txtGiftid) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.imgDayu = imgDayu;
    this.imgGiftIcon = imgGiftIcon;
    this.ivGiftPriceIcon = ivGiftPriceIcon;
    this.llGiftArea = llGiftArea;
    this.llGiftNumselect = llGiftNumselect;
    this.llGiftnumberPopshow = llGiftnumberPopshow;
    this.llNumselect = llNumselect;
    this.llSendgift = llSendgift;
    this.lvGiftpopNumber = lvGiftpopNumber;
    this.rlMainView = rlMainView;
    this.tvGiftPrice = tvGiftPrice;
    this.tvTitle = tvTitle;
    this.txtGiftDiamonds = txtGiftDiamonds;
    this.txtGiftEdshwo = txtGiftEdshwo;
    this.txtGiftName = txtGiftName;
    this.txtGiftid = txtGiftid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekstarQuickSendgiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekstarQuickSendgiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is the new root; when parent is given
    // it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.weekstar_quick_sendgift_view, parent, false);
    // Requires a non-null parent when true; addView then places the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekstarQuickSendgiftViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before calling findViewById, so after a break id names the view that was
    // not found rather than an earlier one.
    missingId: {
      id = R.id.fl_cancel;
      ImageView flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.img_dayu;
      ImageView imgDayu = rootView.findViewById(id);
      if (imgDayu == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = rootView.findViewById(id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_price_icon;
      ImageView ivGiftPriceIcon = rootView.findViewById(id);
      if (ivGiftPriceIcon == null) {
        break missingId;
      }

      id = R.id.ll_gift_area;
      LinearLayout llGiftArea = rootView.findViewById(id);
      if (llGiftArea == null) {
        break missingId;
      }

      id = R.id.ll_gift_numselect;
      LinearLayout llGiftNumselect = rootView.findViewById(id);
      if (llGiftNumselect == null) {
        break missingId;
      }

      id = R.id.ll_giftnumber_popshow;
      LinearLayout llGiftnumberPopshow = rootView.findViewById(id);
      if (llGiftnumberPopshow == null) {
        break missingId;
      }

      id = R.id.ll_numselect;
      LinearLayout llNumselect = rootView.findViewById(id);
      if (llNumselect == null) {
        break missingId;
      }

      id = R.id.ll_sendgift;
      LinearLayout llSendgift = rootView.findViewById(id);
      if (llSendgift == null) {
        break missingId;
      }

      id = R.id.lv_giftpop_number;
      // The ListView is looked up like any other view; bind sets no adapter on it.
      ListView lvGiftpopNumber = rootView.findViewById(id);
      if (lvGiftpopNumber == null) {
        break missingId;
      }

      id = R.id.rl_main_view;
      RelativeLayout rlMainView = rootView.findViewById(id);
      if (rlMainView == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_gift_diamonds;
      TextView txtGiftDiamonds = rootView.findViewById(id);
      if (txtGiftDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_gift_edshwo;
      TextView txtGiftEdshwo = rootView.findViewById(id);
      if (txtGiftEdshwo == null) {
        break missingId;
      }

      id = R.id.txt_gift_name;
      TextView txtGiftName = rootView.findViewById(id);
      if (txtGiftName == null) {
        break missingId;
      }

      id = R.id.txt_giftid;
      TextView txtGiftid = rootView.findViewById(id);
      if (txtGiftid == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; casting the root throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new WeekstarQuickSendgiftViewBinding((RelativeLayout) rootView, flCancel, imgDayu,
          imgGiftIcon, ivGiftPriceIcon, llGiftArea, llGiftNumselect, llGiftnumberPopshow,
          llNumselect, llSendgift, lvGiftpopNumber, rlMainView, tvGiftPrice, tvTitle,
          txtGiftDiamonds, txtGiftEdshwo, txtGiftName, txtGiftid);
    }
    // Example: if txt_giftid is the only missing view, sixteen checks pass, id equals
    // R.id.txt_giftid, and the NullPointerException message ends with its package-qualified name,
    // ending in id/txt_giftid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
