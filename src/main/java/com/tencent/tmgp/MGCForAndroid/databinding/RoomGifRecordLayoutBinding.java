/*
 * Holds the GIF-record layout's root RelativeLayout and seventeen child views (images, progress
 * bars, nested layouts, text views and plain views) in final fields for direct access. Both
 * inflate overloads inflate room_gif_record_layout and pass the result to bind, and bind also
 * accepts a root inflated elsewhere. bind looks up each child by id in a fixed order. It returns a
 * binding only when every lookup succeeds, and otherwise throws an exception that names the first
 * id not found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomGifRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that rlGifRecord holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGifRecord;

  @NonNull
  public final ImageView ivGifRecordAnchorNickImg;

  @NonNull
  public final ImageView ivGifRecordWaterMake;

  @NonNull
  public final RelativeLayout llGifRecordCreateProgressBg;

  @NonNull
  public final ProgressBar pbGifRecord;

  @NonNull
  public final ProgressBar pbGifRecordCreate;

  /**
   * Refers to the root view itself, not a child; bind fills it by casting rootView instead of
   * searching by id.
   */
  @NonNull
  public final RelativeLayout rlGifRecord;

  @NonNull
  public final RelativeLayout rlGifRecordAnchorNickMain;

  @NonNull
  public final RelativeLayout rlGifRecordMain;

  @NonNull
  public final RelativeLayout rlGifRecordSpecial;

  @NonNull
  public final TextView tvGifRecordAnchorNick;

  @NonNull
  public final TextView tvGifRecordCancle;

  @NonNull
  public final TextView tvGifRecordCreateCancle;

  @NonNull
  public final TextView tvGifRecordRoomId;

  /**
   * Typed as ImageView, so the view under tv_gif_record_tips must be an ImageView, or bind fails
   * at that lookup with ClassCastException.
   */
  @NonNull
  public final ImageView tvGifRecordTips;

  @NonNull
  public final View vGifRecordBottomBg;

  @NonNull
  public final View vGifRecordShade;

  @NonNull
  public final View vGifRecordThreeSecondsTag;

  private RoomGifRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGifRecord, @NonNull ImageView ivGifRecordAnchorNickImg,
      @NonNull ImageView ivGifRecordWaterMake, @NonNull RelativeLayout llGifRecordCreateProgressBg,
      @NonNull ProgressBar pbGifRecord, @NonNull ProgressBar pbGifRecordCreate,
      @NonNull RelativeLayout rlGifRecord, @NonNull RelativeLayout rlGifRecordAnchorNickMain,
      @NonNull RelativeLayout rlGifRecordMain, @NonNull RelativeLayout rlGifRecordSpecial,
      @NonNull TextView tvGifRecordAnchorNick, @NonNull TextView tvGifRecordCancle,
      @NonNull TextView tvGifRecordCreateCancle, @NonNull TextView tvGifRecordRoomId,
      @NonNull ImageView tvGifRecordTips, @NonNull View vGifRecordBottomBg,
      @NonNull View vGifRecordShade, @NonNull View vGifRecordThreeSecondsTag) {
    this.rootView = rootView;
    this.ivGifRecord = ivGifRecord;
    this.ivGifRecordAnchorNickImg = ivGifRecordAnchorNickImg;
    this.ivGifRecordWaterMake = ivGifRecordWaterMake;
    this.llGifRecordCreateProgressBg = llGifRecordCreateProgressBg;
    this.pbGifRecord = pbGifRecord;
    this.pbGifRecordCreate = pbGifRecordCreate;
    this.rlGifRecord = rlGifRecord;
    this.rlGifRecordAnchorNickMain = rlGifRecordAnchorNickMain;
    this.rlGifRecordMain = rlGifRecordMain;
    this.rlGifRecordSpecial = rlGifRecordSpecial;
    this.tvGifRecordAnchorNick = tvGifRecordAnchorNick;
    this.tvGifRecordCancle = tvGifRecordCancle;
    this.tvGifRecordCreateCancle = tvGifRecordCreateCancle;
    this.tvGifRecordRoomId = tvGifRecordRoomId;
    this.tvGifRecordTips = tvGifRecordTips;
    this.vGifRecordBottomBg = vGifRecordBottomBg;
    this.vGifRecordShade = vGifRecordShade;
    this.vGifRecordThreeSecondsTag = vGifRecordThreeSecondsTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGifRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and the view is attached with addView only
   * when attachToParent is true, which then needs a non-null parent. The one-argument overload
   * passes null and false, so its root stays detached and gets no parent params.
   */
  @NonNull
  public static RoomGifRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_gif_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGifRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id in id before searching, so after a break the variable still names
    // the view that was missing. The checks run in the order shown, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.iv_gif_record;
      // findViewById searches rootView and its descendants. The declared variable type sets the
      // expected class, so a view of another type under that id raises ClassCastException instead
      // of the missing-view error.
      ImageView ivGifRecord = rootView.findViewById(id);
      if (ivGifRecord == null) {
        break missingId;
      }

      id = R.id.iv_gif_record_anchor_nick_img;
      ImageView ivGifRecordAnchorNickImg = rootView.findViewById(id);
      if (ivGifRecordAnchorNickImg == null) {
        break missingId;
      }

      id = R.id.iv_gif_record_water_make;
      ImageView ivGifRecordWaterMake = rootView.findViewById(id);
      if (ivGifRecordWaterMake == null) {
        break missingId;
      }

      id = R.id.ll_gif_record_create_progress_bg;
      RelativeLayout llGifRecordCreateProgressBg = rootView.findViewById(id);
      if (llGifRecordCreateProgressBg == null) {
        break missingId;
      }

      id = R.id.pb_gif_record;
      ProgressBar pbGifRecord = rootView.findViewById(id);
      if (pbGifRecord == null) {
        break missingId;
      }

      id = R.id.pb_gif_record_create;
      ProgressBar pbGifRecordCreate = rootView.findViewById(id);
      if (pbGifRecordCreate == null) {
        break missingId;
      }

      // This cast comes after six lookups. If the root is not a RelativeLayout and one of those
      // six views is missing, the missing-view exception is thrown rather than ClassCastException.
      RelativeLayout rlGifRecord = (RelativeLayout) rootView;

      id = R.id.rl_gif_record_anchor_nick_main;
      RelativeLayout rlGifRecordAnchorNickMain = rootView.findViewById(id);
      if (rlGifRecordAnchorNickMain == null) {
        break missingId;
      }

      id = R.id.rl_gif_record_main;
      RelativeLayout rlGifRecordMain = rootView.findViewById(id);
      if (rlGifRecordMain == null) {
        break missingId;
      }

      id = R.id.rl_gif_record_special;
      RelativeLayout rlGifRecordSpecial = rootView.findViewById(id);
      if (rlGifRecordSpecial == null) {
        break missingId;
      }

      id = R.id.tv_gif_record_anchor_nick;
      TextView tvGifRecordAnchorNick = rootView.findViewById(id);
      if (tvGifRecordAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_gif_record_cancle;
      TextView tvGifRecordCancle = rootView.findViewById(id);
      if (tvGifRecordCancle == null) {
        break missingId;
      }

      id = R.id.tv_gif_record_create_cancle;
      TextView tvGifRecordCreateCancle = rootView.findViewById(id);
      if (tvGifRecordCreateCancle == null) {
        break missingId;
      }

      id = R.id.tv_gif_record_room_id;
      TextView tvGifRecordRoomId = rootView.findViewById(id);
      if (tvGifRecordRoomId == null) {
        break missingId;
      }

      id = R.id.tv_gif_record_tips;
      ImageView tvGifRecordTips = rootView.findViewById(id);
      if (tvGifRecordTips == null) {
        break missingId;
      }

      id = R.id.v_gif_record_bottom_bg;
      View vGifRecordBottomBg = rootView.findViewById(id);
      if (vGifRecordBottomBg == null) {
        break missingId;
      }

      id = R.id.v_gif_record_shade;
      View vGifRecordShade = rootView.findViewById(id);
      if (vGifRecordShade == null) {
        break missingId;
      }

      id = R.id.v_gif_record_three_seconds_tag;
      View vGifRecordThreeSecondsTag = rootView.findViewById(id);
      if (vGifRecordThreeSecondsTag == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. rootView is cast again for the root
      // field, which gives the same object as rlGifRecord.
      return new RoomGifRecordLayoutBinding((RelativeLayout) rootView, ivGifRecord,
          ivGifRecordAnchorNickImg, ivGifRecordWaterMake, llGifRecordCreateProgressBg, pbGifRecord,
          pbGifRecordCreate, rlGifRecord, rlGifRecordAnchorNickMain, rlGifRecordMain,
          rlGifRecordSpecial, tvGifRecordAnchorNick, tvGifRecordCancle, tvGifRecordCreateCancle,
          tvGifRecordRoomId, tvGifRecordTips, vGifRecordBottomBg, vGifRecordShade,
          vGifRecordThreeSecondsTag);
    }
    // Built from the last id assigned before the break. For example, if pb_gif_record_create is
    // absent, the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
