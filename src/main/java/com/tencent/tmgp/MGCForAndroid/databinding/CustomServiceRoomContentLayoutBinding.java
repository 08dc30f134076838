/*
 * Binds the views of the custom_service_room_content_layout resource to typed public fields, so
 * callers reach them without repeated lookups. Either inflate overload reads the layout, adds it
 * to a parent only when asked, and hands the root to bind. bind looks up each required ID in a
 * fixed order and passes the found views to the private constructor. If any lookup returns null,
 * bind stops at that ID and throws a NullPointerException naming it, so a returned binding holds a
 * non-null view in every field. The root must be a RoomContentLayout, and that same object is
 * exposed both through getRoot() and as flDrawer.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.RoomContentLayout;
import com.h3d.qqx5.ui.control.SpacingTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class CustomServiceRoomContentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; getRoot() returns it, and flDrawer holds the same reference.
   */
  @NonNull
  private final RoomContentLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnDeputyMic;

  @NonNull
  public final Button btnFankui;

  @NonNull
  public final Button btnNumberGetter;

  @NonNull
  public final Button btnSendpic;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot() are
   * one object.
   */
  @NonNull
  public final RoomContentLayout flDrawer;

  @NonNull
  public final RelativeLayout imgHaveNewMessage;

  @NonNull
  public final ImageView ivFollowAnchor;

  @NonNull
  public final LinearLayout llRoominfoPlayercountArea;

  @NonNull
  public final RelativeLayout rlBottomButtonArea;

  @NonNull
  public final RelativeLayout rlRoomContent;

  @NonNull
  public final RelativeLayout rlRoomInfo;

  @NonNull
  public final TextView tvFollowAnchor;

  @NonNull
  public final TextView tvRoomRoomid;

  @NonNull
  public final SpacingTextView tvRoominfoAnchorName;

  @NonNull
  public final TextView tvRoominfoNamePlaceholder;

  @NonNull
  public final TextView tvRoominfoPlayerCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no lookups.
   */
  private CustomServiceRoomContentLayoutBinding(@NonNull RoomContentLayout rootView,
      @NonNull Button btnChat, @NonNull Button btnDeputyMic, @NonNull Button btnFankui,
      @NonNull Button btnNumberGetter, @NonNull Button btnSendpic,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RoomContentLayout flDrawer,
      @NonNull RelativeLayout imgHaveNewMessage, @NonNull ImageView ivFollowAnchor,
      @NonNull LinearLayout llRoominfoPlayercountArea, @NonNull RelativeLayout rlBottomButtonArea,
      @NonNull RelativeLayout rlRoomContent, @NonNull RelativeLayout rlRoomInfo,
      @NonNull TextView tvFollowAnchor, @NonNull TextView tvRoomRoomid,
      @NonNull SpacingTextView tvRoominfoAnchorName, @NonNull TextView tvRoominfoNamePlaceholder,
      @NonNull TextView tvRoominfoPlayerCount) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnDeputyMic = btnDeputyMic;
    this.btnFankui = btnFankui;
    this.btnNumberGetter = btnNumberGetter;
    this.btnSendpic = btnSendpic;
    this.commonHeadView = commonHeadView;
    this.flDrawer = flDrawer;
    this.imgHaveNewMessage = imgHaveNewMessage;
    this.ivFollowAnchor = ivFollowAnchor;
    this.llRoominfoPlayercountArea = llRoominfoPlayercountArea;
    this.rlBottomButtonArea = rlBottomButtonArea;
    this.rlRoomContent = rlRoomContent;
    this.rlRoomInfo = rlRoomInfo;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvRoomRoomid = tvRoomRoomid;
    this.tvRoominfoAnchorName = tvRoominfoAnchorName;
    this.tvRoominfoNamePlaceholder = tvRoominfoNamePlaceholder;
    this.tvRoominfoPlayerCount = tvRoominfoPlayerCount;
  }

  @Override
  @NonNull
  public RoomContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceRoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceRoomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching, when asked, is done explicitly below before the views are
    // bound.
    View root = inflater.inflate(R.layout.custom_service_room_content_layout, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceRoomContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error message can name the
    // view that was not found.
    int id;
    // Each null check breaks out of this labelled block, and the return at its end is reached only
    // when all required views were found. For example, if btn_chat is found but btn_deputy_mic is
    // not, id still holds R.id.btn_deputy_mic at the break, and the exception names that resource.
    missingId: {
      id = R.id.btn_chat;
      // findViewById searches the subtree under the root; a view with this ID but of another class
      // fails the cast with ClassCastException rather than producing the missing-view error.
      Button btnChat = (Button) rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_deputy_mic;
      Button btnDeputyMic = (Button) rootView.findViewById(id);
      if (btnDeputyMic == null) {
        break missingId;
      }

      id = R.id.btn_fankui;
      Button btnFankui = (Button) rootView.findViewById(id);
      if (btnFankui == null) {
        break missingId;
      }

      id = R.id.btn_number_getter;
      Button btnNumberGetter = (Button) rootView.findViewById(id);
      if (btnNumberGetter == null) {
        break missingId;
      }

      id = R.id.btn_sendpic;
      Button btnSendpic = (Button) rootView.findViewById(id);
      if (btnSendpic == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so this step needs no null check and no
      // update of id.
      RoomContentLayout flDrawer = (RoomContentLayout) rootView;

      id = R.id.img_have_new_message;
      RelativeLayout imgHaveNewMessage = (RelativeLayout) rootView.findViewById(id);
      if (imgHaveNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor;
      ImageView ivFollowAnchor = (ImageView) rootView.findViewById(id);
      if (ivFollowAnchor == null) {
        break missingId;
      }

      id = R.id.ll_roominfo_playercount_area;
      LinearLayout llRoominfoPlayercountArea = (LinearLayout) rootView.findViewById(id);
      if (llRoominfoPlayercountArea == null) {
        break missingId;
      }

      id = R.id.rl_bottom_button_area;
      RelativeLayout rlBottomButtonArea = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomButtonArea == null) {
        break missingId;
      }

      id = R.id.rl_room_content;
      RelativeLayout rlRoomContent = (RelativeLayout) rootView.findViewById(id);
      if (rlRoomContent == null) {
        break missingId;
      }

      id = R.id.rl_room_info;
      RelativeLayout rlRoomInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor;
      TextView tvFollowAnchor = (TextView) rootView.findViewById(id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      id = R.id.tv_room_roomid;
      TextView tvRoomRoomid = (TextView) rootView.findViewById(id);
      if (tvRoomRoomid == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_anchor_name;
      SpacingTextView tvRoominfoAnchorName = (SpacingTextView) rootView.findViewById(id);
      if (tvRoominfoAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_name_placeholder;
      TextView tvRoominfoNamePlaceholder = (TextView) rootView.findViewById(id);
      if (tvRoominfoNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_player_count;
      TextView tvRoominfoPlayerCount = (TextView) rootView.findViewById(id);
      if (tvRoominfoPlayerCount == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object already stored in
      // flDrawer.
      return new CustomServiceRoomContentLayoutBinding((RoomContentLayout) rootView, btnChat,
          btnDeputyMic, btnFankui, btnNumberGetter, btnSendpic, commonHeadView, flDrawer,
          imgHaveNewMessage, ivFollowAnchor, llRoominfoPlayercountArea, rlBottomButtonArea,
          rlRoomContent, rlRoomInfo, tvFollowAnchor, tvRoomRoomid, tvRoominfoAnchorName,
          tvRoominfoNamePlaceholder, tvRoominfoPlayerCount);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, and it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a caller never receives one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
