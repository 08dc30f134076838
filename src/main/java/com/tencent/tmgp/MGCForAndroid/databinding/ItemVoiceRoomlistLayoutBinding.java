/*
 * Maps the item_voice_roomlist_layout view tree onto a holder with one typed, non-null field for
 * each of its twenty-five required child views, plus the RelativeLayout root. The inflate
 * overloads create the tree and pass it to bind. bind walks the ids in a fixed order, assigns each
 * found view to a local of the field's type and, at the first null result, leaves the labeled
 * block to throw with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a holder never exists with an unbound view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.AlphaEffectImageView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemVoiceRoomlistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVoicePkKuang;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final ImageView ivFansClub;

  @NonNull
  public final ImageView ivNewAnchorTag;

  @NonNull
  public final ImageView ivNoLiveMask;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Declared with the AlphaEffectImageView type, so the view carrying iv_roomImage_item must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaEffectImageView ivRoomImageItem;

  @NonNull
  public final ImageView ivVoicePkUrl;

  @NonNull
  public final LinearLayout llNoLiveTime;

  /**
   * A RelativeLayout despite the ll prefix of the name; the field type, not the name, decides what
   * the view with this id must be.
   */
  @NonNull
  public final RelativeLayout llVideoroomNameItem;

  @NonNull
  public final RelativeLayout rlNoLiveMask;

  @NonNull
  public final RelativeLayout rlRecommendTag;

  @NonNull
  public final RelativeLayout rlVoicePk;

  @NonNull
  public final RelativeLayout rlWeekstars;

  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvNoLiveTime;

  @NonNull
  public final TextView tvRecommendTagName;

  @NonNull
  public final TextView tvRecommendTagPlayerCount;

  @NonNull
  public final TextView tvRoomid;

  @NonNull
  public final TextView tvVideoroomIdItem;

  @NonNull
  public final TextView tvVideoroomNameItem;

  @NonNull
  public final TextView tvVideoroomPlayerCount;

  /**
   * Typed as Button, so the view with tv_videoroom_type_picture must be a Button or subclass, even
   * though the name uses the tv prefix.
   */
  @NonNull
  public final Button tvVideoroomTypePicture;

  @NonNull
  public final TextView tvVoicePkIconTitle;

  /**
   * Plain View, so any view class with this id is accepted and no cast failure can occur for it.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so swapping two arguments would still compile; the argument
   * order in bind must match this parameter order exactly.
   */
  private ItemVoiceRoomlistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVoicePkKuang, @NonNull ImageView ivDuanwei,
      @NonNull ImageView ivFansClub, @NonNull ImageView ivNewAnchorTag,
      @NonNull ImageView ivNoLiveMask, @NonNull ImageView ivRightIcon,
      @NonNull AlphaEffectImageView ivRoomImageItem, @NonNull ImageView ivVoicePkUrl,
      @NonNull LinearLayout llNoLiveTime, @NonNull RelativeLayout llVideoroomNameItem,
      @NonNull RelativeLayout rlNoLiveMask, @NonNull RelativeLayout rlRecommendTag,
      @NonNull RelativeLayout rlVoicePk, @NonNull RelativeLayout rlWeekstars,
      @NonNull StrokeTextView tvAnchorSubLevel, @NonNull TextView tvNoLiveTime,
      @NonNull TextView tvRecommendTagName, @NonNull TextView tvRecommendTagPlayerCount,
      @NonNull TextView tvRoomid, @NonNull TextView tvVideoroomIdItem,
      @NonNull TextView tvVideoroomNameItem, @NonNull TextView tvVideoroomPlayerCount,
      @NonNull Button tvVideoroomTypePicture, @NonNull TextView tvVoicePkIconTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.flVoicePkKuang = flVoicePkKuang;
    this.ivDuanwei = ivDuanwei;
    this.ivFansClub = ivFansClub;
    this.ivNewAnchorTag = ivNewAnchorTag;
    this.ivNoLiveMask = ivNoLiveMask;
    this.ivRightIcon = ivRightIcon;
    this.ivRoomImageItem = ivRoomImageItem;
    this.ivVoicePkUrl = ivVoicePkUrl;
    this.llNoLiveTime = llNoLiveTime;
    this.llVideoroomNameItem = llVideoroomNameItem;
    this.rlNoLiveMask = rlNoLiveMask;
    this.rlRecommendTag = rlRecommendTag;
    this.rlVoicePk = rlVoicePk;
    this.rlWeekstars = rlWeekstars;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvNoLiveTime = tvNoLiveTime;
    this.tvRecommendTagName = tvRecommendTagName;
    this.tvRecommendTagPlayerCount = tvRecommendTagPlayerCount;
    this.tvRoomid = tvRoomid;
    this.tvVideoroomIdItem = tvVideoroomIdItem;
    this.tvVideoroomNameItem = tvVideoroomNameItem;
    this.tvVideoroomPlayerCount = tvVideoroomPlayerCount;
    this.tvVideoroomTypePicture = tvVideoroomTypePicture;
    this.tvVoicePkIconTitle = tvVoicePkIconTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received, which is also the view inflate may have attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params; list
    // adapters normally need the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always false here, so the inflater never adds the root itself.
    View root = inflater.inflate(R.layout.item_voice_roomlist_layout, parent, false);
    if (attachToParent) {
      // Explicit attachment happens before bind, so a missing view throws after the root has
      // already joined the parent. A null parent with attachToParent set to true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomlistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_voice_pk_kuang;
      // findViewById looks at rootView itself and every descendant; a wrong class for a found view
      // throws ClassCastException on assignment instead of reaching the break.
      FrameLayout flVoicePkKuang = rootView.findViewById(id);
      if (flVoicePkKuang == null) {
        break missingId;
      }

      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.iv_fans_club;
      ImageView ivFansClub = rootView.findViewById(id);
      if (ivFansClub == null) {
        break missingId;
      }

      id = R.id.iv_new_anchor_tag;
      ImageView ivNewAnchorTag = rootView.findViewById(id);
      if (ivNewAnchorTag == null) {
        break missingId;
      }

      id = R.id.iv_no_live_mask;
      ImageView ivNoLiveMask = rootView.findViewById(id);
      if (ivNoLiveMask == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_roomImage_item;
      // The lookup order here sets which id is reported when several are absent; reordering the
      // checks changes the error message but not which trees bind successfully.
      AlphaEffectImageView ivRoomImageItem = rootView.findViewById(id);
      if (ivRoomImageItem == null) {
        break missingId;
      }

      id = R.id.iv_voice_pk_url;
      ImageView ivVoicePkUrl = rootView.findViewById(id);
      if (ivVoicePkUrl == null) {
        break missingId;
      }

      id = R.id.ll_no_live_time;
      LinearLayout llNoLiveTime = rootView.findViewById(id);
      if (llNoLiveTime == null) {
        break missingId;
      }

      id = R.id.ll_videoroomName_item;
      RelativeLayout llVideoroomNameItem = rootView.findViewById(id);
      if (llVideoroomNameItem == null) {
        break missingId;
      }

      id = R.id.rl_no_live_mask;
      RelativeLayout rlNoLiveMask = rootView.findViewById(id);
      if (rlNoLiveMask == null) {
        break missingId;
      }

      id = R.id.rl_recommend_tag;
      RelativeLayout rlRecommendTag = rootView.findViewById(id);
      if (rlRecommendTag == null) {
        break missingId;
      }

      id = R.id.rl_voice_pk;
      RelativeLayout rlVoicePk = rootView.findViewById(id);
      if (rlVoicePk == null) {
        break missingId;
      }

      id = R.id.rl_weekstars;
      RelativeLayout rlWeekstars = rootView.findViewById(id);
      if (rlWeekstars == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level;
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_no_live_time;
      TextView tvNoLiveTime = rootView.findViewById(id);
      if (tvNoLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag_name;
      TextView tvRecommendTagName = rootView.findViewById(id);
      if (tvRecommendTagName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag_playerCount;
      TextView tvRecommendTagPlayerCount = rootView.findViewById(id);
      if (tvRecommendTagPlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_roomid;
      TextView tvRoomid = rootView.findViewById(id);
      if (tvRoomid == null) {
        break missingId;
      }

      id = R.id.tv_videoroomId_item;
      TextView tvVideoroomIdItem = rootView.findViewById(id);
      if (tvVideoroomIdItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroomName_item;
      TextView tvVideoroomNameItem = rootView.findViewById(id);
      if (tvVideoroomNameItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroom_playerCount;
      TextView tvVideoroomPlayerCount = rootView.findViewById(id);
      if (tvVideoroomPlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_videoroom_type_picture;
      // Button extends TextView, so a plain TextView under this id would pass the lookup but throw
      // ClassCastException on this assignment.
      Button tvVideoroomTypePicture = rootView.findViewById(id);
      if (tvVideoroomTypePicture == null) {
        break missingId;
      }

      id = R.id.tv_voice_pk_icon_title;
      TextView tvVoicePkIconTitle = rootView.findViewById(id);
      if (tvVoicePkIconTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // All twenty-five lookups passed at this point. The root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ItemVoiceRoomlistLayoutBinding((RelativeLayout) rootView, flVoicePkKuang,
          ivDuanwei, ivFansClub, ivNewAnchorTag, ivNoLiveMask, ivRightIcon, ivRoomImageItem,
          ivVoicePkUrl, llNoLiveTime, llVideoroomNameItem, rlNoLiveMask, rlRecommendTag,
          rlVoicePk, rlWeekstars, tvAnchorSubLevel, tvNoLiveTime, tvRecommendTagName,
          tvRecommendTagPlayerCount, tvRoomid, tvVideoroomIdItem, tvVideoroomNameItem,
          tvVideoroomPlayerCount, tvVideoroomTypePicture, tvVoicePkIconTitle, viewMask);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a tree lacking
    // view_mask, for example, fails with a message ending in id/view_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
