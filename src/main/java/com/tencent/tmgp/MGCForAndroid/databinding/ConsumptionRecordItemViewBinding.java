/*
 * Wraps one inflated consumption record item row and keeps direct references to its gift image and
 * five text views, so callers don't have to look them up again. Both inflate overloads build the
 * row from its layout and pass it to bind. bind resolves every child by id and can also be called
 * on a row that was inflated elsewhere. An instance exists only after bind has found every child,
 * so each public view field is non-null once construction finishes.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#consumption_record_item_view}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ConsumptionRecordItemViewBinding implements ViewBinding {
  // Root of the row; getRoot returns it so a list adapter or parent container can place the row in
  // the hierarchy.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNameRoomid;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvXiaofeineirong;

  // Private, so instances come only from bind, which has already checked each argument.
  private ConsumptionRecordItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull TextView tvNameRoomid, @NonNull TextView tvNum,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour,
      @NonNull TextView tvXiaofeineirong) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvNameRoomid = tvNameRoomid;
    this.tvNum = tvNum;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvXiaofeineirong = tvXiaofeineirong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // With no parent, layout parameters declared on the root element are not resolved against any
  // container.
  @NonNull
  public static ConsumptionRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is deferred to the next lines, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.consumption_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionRecordItemViewBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names that view; for example, a row lacking tv_num leaves R.id.tv_num in
    // id.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_name_roomid;
      TextView tvNameRoomid = (TextView) rootView.findViewById(id);
      if (tvNameRoomid == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = (TextView) rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = (TextView) rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_xiaofeineirong;
      TextView tvXiaofeineirong = (TextView) rootView.findViewById(id);
      if (tvXiaofeineirong == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ConsumptionRecordItemViewBinding((RelativeLayout) rootView, ivGift, tvNameRoomid,
          tvNum, tvTimeDay, tvTimeHour, tvXiaofeineirong);
    }
    // getResourceName gives the full package:type/entry name, so for the example above the message
    // ends in :id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
