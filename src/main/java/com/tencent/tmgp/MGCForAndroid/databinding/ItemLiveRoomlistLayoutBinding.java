/*
 * Binds the views of the live room list item layout so callers can reach them through typed fields
 * instead of repeated lookups. inflate builds the tree from R.layout.item_live_roomlist_layout and
 * passes its root to bind. bind finds twenty-seven child views by id and stores them, with the
 * RelativeLayout root, in final fields through the private constructor. Callers can inflate a
 * fresh item or bind a tree that was inflated elsewhere. Every id is required: the first one not
 * found stops bind with a NullPointerException naming it, so no instance ever holds a null view.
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

public final class ItemLiveRoomlistLayoutBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot. bind casts whatever view it is given to
   * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInvitedPkKuang;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final ImageView ivNewAnchorTag;

  @NonNull
  public final ImageView ivNoLiveMask;

  @NonNull
  public final ImageView ivPkInvitedlogoUrl;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRoomFansClub;

  /**
   * Declared with the project's AlphaEffectImageView type, so callers can use that class's methods
   * on the room image without casting.
   */
  @NonNull
  public final AlphaEffectImageView ivRoomImageItem;

  @NonNull
  public final ImageView ivZhiboTag;

  @NonNull
  public final LinearLayout llNoLiveTime;

  /**
   * Typed as RelativeLayout despite its ll prefix; the declared type, not the prefix, tells what
   * bind expects under ll_videoroomName_item.
   */
  @NonNull
  public final RelativeLayout llVideoroomNameItem;

  @NonNull
  public final RelativeLayout rlNoLiveMask;

  @NonNull
  public final RelativeLayout rlPk;

  @NonNull
  public final RelativeLayout rlRecommendTag;

  @NonNull
  public final RelativeLayout rlWeekstars;

  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvInvitedPkIconTitle;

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
   * Typed as Button despite its tv prefix, so the view under tv_videoroom_type_picture must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button tvVideoroomTypePicture;

  /**
   * Held as a plain View, so bind accepts any view class under view_mask and callers only get the
   * View API on it.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final ImageView yearActivityBoard;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores the references and does nothing else.
   */
  private ItemLiveRoomlistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flInvitedPkKuang, @NonNull ImageView ivDuanwei,
      @NonNull ImageView ivNewAnchorTag, @NonNull ImageView ivNoLiveMask,
      @NonNull ImageView ivPkInvitedlogoUrl, @NonNull ImageView ivRightIcon,
      @NonNull ImageView ivRoomFansClub, @NonNull AlphaEffectImageView ivRoomImageItem,
      @NonNull ImageView ivZhiboTag, @NonNull LinearLayout llNoLiveTime,
      @NonNull RelativeLayout llVideoroomNameItem, @NonNull RelativeLayout rlNoLiveMask,
      @NonNull RelativeLayout rlPk, @NonNull RelativeLayout rlRecommendTag,
      @NonNull RelativeLayout rlWeekstars, @NonNull StrokeTextView tvAnchorSubLevel,
      @NonNull TextView tvInvitedPkIconTitle, @NonNull TextView tvNoLiveTime,
      @NonNull TextView tvRecommendTagName, @NonNull TextView tvRecommendTagPlayerCount,
      @NonNull TextView tvRoomid, @NonNull TextView tvVideoroomIdItem,
      @NonNull TextView tvVideoroomNameItem, @NonNull TextView tvVideoroomPlayerCount,
      @NonNull Button tvVideoroomTypePicture, @NonNull View viewMask,
      @NonNull ImageView yearActivityBoard) {
    this.rootView = rootView;
    this.flInvitedPkKuang = flInvitedPkKuang;
    this.ivDuanwei = ivDuanwei;
    this.ivNewAnchorTag = ivNewAnchorTag;
    this.ivNoLiveMask = ivNoLiveMask;
    this.ivPkInvitedlogoUrl = ivPkInvitedlogoUrl;
    this.ivRightIcon = ivRightIcon;
    this.ivRoomFansClub = ivRoomFansClub;
    this.ivRoomImageItem = ivRoomImageItem;
    this.ivZhiboTag = ivZhiboTag;
    this.llNoLiveTime = llNoLiveTime;
    this.llVideoroomNameItem = llVideoroomNameItem;
    this.rlNoLiveMask = rlNoLiveMask;
    this.rlPk = rlPk;
    this.rlRecommendTag = rlRecommendTag;
    this.rlWeekstars = rlWeekstars;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvInvitedPkIconTitle = tvInvitedPkIconTitle;
    this.tvNoLiveTime = tvNoLiveTime;
    this.tvRecommendTagName = tvRecommendTagName;
    this.tvRecommendTagPlayerCount = tvRecommendTagPlayerCount;
    this.tvRoomid = tvRoomid;
    this.tvVideoroomIdItem = tvVideoroomIdItem;
    this.tvVideoroomNameItem = tvVideoroomNameItem;
    this.tvVideoroomPlayerCount = tvVideoroomPlayerCount;
    this.tvVideoroomTypePicture = tvVideoroomTypePicture;
    this.viewMask = viewMask;
    this.yearActivityBoard = yearActivityBoard;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root as a layout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams; the caller
   * must attach the returned root to a container before it is shown.
   */
  @NonNull
  public static ItemLiveRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // from the root's layout_ attributes without adding the root yet.
    View root = inflater.inflate(R.layout.item_live_roomlist_layout, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through inflate's own flag, keeps the returned view the
      // inflated root that bind needs, not the parent. If attachToParent is true and parent is
      // null, this call throws NullPointerException.
      parent.addView(root);
    }
    // The binding wraps the root whether or not it was attached.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, and each lookup runs in a fixed
   * order. Each result is assigned straight to the declared subtype, so a view of another class
   * under one of these ids raises ClassCastException at that assignment rather than the
   * missing-view error.
   */
  @NonNull
  public static ItemLiveRoomlistLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // On the normal path the block ends in a return, so the code after the block is reached only
    // through a break.
    missingId: {
      id = R.id.fl_invited_pk_kuang;
      FrameLayout flInvitedPkKuang = rootView.findViewById(id);
      if (flInvitedPkKuang == null) {
        break missingId;
      }

      // For example, if the layout lacks iv_duanwei, the first lookup succeeds, id becomes
      // R.id.iv_duanwei, the lookup returns null, and the break carries that id to the message
      // below. Later ids are then never checked.
      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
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

      id = R.id.iv_pk_invitedlogo_url;
      ImageView ivPkInvitedlogoUrl = rootView.findViewById(id);
      if (ivPkInvitedlogoUrl == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_fans_club;
      ImageView ivRoomFansClub = rootView.findViewById(id);
      if (ivRoomFansClub == null) {
        break missingId;
      }

      id = R.id.iv_roomImage_item;
      AlphaEffectImageView ivRoomImageItem = rootView.findViewById(id);
      if (ivRoomImageItem == null) {
        break missingId;
      }

      id = R.id.iv_zhibo_tag;
      ImageView ivZhiboTag = rootView.findViewById(id);
      if (ivZhiboTag == null) {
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

      id = R.id.rl_pk;
      RelativeLayout rlPk = rootView.findViewById(id);
      if (rlPk == null) {
        break missingId;
      }

      id = R.id.rl_recommend_tag;
      RelativeLayout rlRecommendTag = rootView.findViewById(id);
      if (rlRecommendTag == null) {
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

      id = R.id.tv_invited_pk_icon_title;
      TextView tvInvitedPkIconTitle = rootView.findViewById(id);
      if (tvInvitedPkIconTitle == null) {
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
      Button tvVideoroomTypePicture = rootView.findViewById(id);
      if (tvVideoroomTypePicture == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.year_activity_board;
      ImageView yearActivityBoard = rootView.findViewById(id);
      if (yearActivityBoard == null) {
        break missingId;
      }

      // Every field has been confirmed non-null by this point; the cast is the only check made on
      // the root's own type.
      return new ItemLiveRoomlistLayoutBinding((RelativeLayout) rootView, flInvitedPkKuang,
          ivDuanwei, ivNewAnchorTag, ivNoLiveMask, ivPkInvitedlogoUrl, ivRightIcon, ivRoomFansClub,
          ivRoomImageItem, ivZhiboTag, llNoLiveTime, llVideoroomNameItem, rlNoLiveMask, rlPk,
          rlRecommendTag, rlWeekstars, tvAnchorSubLevel, tvInvitedPkIconTitle, tvNoLiveTime,
          tvRecommendTagName, tvRecommendTagPlayerCount, tvRoomid, tvVideoroomIdItem,
          tvVideoroomNameItem, tvVideoroomPlayerCount, tvVideoroomTypePicture, viewMask,
          yearActivityBoard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull contract and reports only
    // the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
