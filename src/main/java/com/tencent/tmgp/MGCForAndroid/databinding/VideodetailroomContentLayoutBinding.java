/*
 * Binds the view tree inflated from videodetailroom_content_layout, whose root is a
 * RoomContentLayout, and exposes its children as final fields. Both inflate overloads create the
 * tree and pass it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all lookups succeed. The first child not found stops the search and
 * becomes a NullPointerException naming its resource id. flDrawer is the root itself rather than a
 * child, so it and rootView are one object, and a root of any other class fails the cast in bind.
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
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.smallvideo.VideoLoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailroomContentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind sets it by casting the view it was given, so it is exactly that
   * view.
   */
  @NonNull
  private final RoomContentLayout rootView;

  @NonNull
  public final Button btnCommentdetail;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final Button btnLikes;

  /**
   * bind fills this from the root cast rather than by id, so it is the same instance as rootView,
   * and a change made through one is seen through the other.
   */
  @NonNull
  public final RoomContentLayout flDrawer;

  @NonNull
  public final ImageView ivFollowAnchor;

  @NonNull
  public final ImageView ivLiveStateJump;

  @NonNull
  public final ImageView ivTicketcountIcon;

  @NonNull
  public final ImageView ivVideoDetailWatchCount;

  @NonNull
  public final ImageView ivVideoReport;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout llRoominfoPlayercountArea;

  @NonNull
  public final LinearLayout llVideoDetailComment;

  @NonNull
  public final LinearLayout llVideoDetailThumbUp;

  @NonNull
  public final LinearLayout lnLiveState;

  @NonNull
  public final RelativeLayout rlBottomButtonArea;

  @NonNull
  public final RelativeLayout rlRoomContent;

  @NonNull
  public final RelativeLayout rlRoomInfo;

  @NonNull
  public final RelativeLayout rlTicketCount;

  @NonNull
  public final CommonAnchorPortraitView roomTitleHeadView;

  @NonNull
  public final TextView tvCommentCount;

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

  @NonNull
  public final TextView tvThumbUpCount;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvVideoDetailTopicDescribe;

  @NonNull
  public final TextView tvVideoYearVoteRankBtn;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtVideoDescribe;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View videoLoadingPlaceholderView;

  @NonNull
  public final VideoLoadingView videoLoadingView;

  @NonNull
  public final NoneTouchWebViewNew wvH5Layout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; nothing here checks again.
   */
  private VideodetailroomContentLayoutBinding(@NonNull RoomContentLayout rootView,
      @NonNull Button btnCommentdetail, @NonNull ImageView btnForward, @NonNull Button btnLikes,
      @NonNull RoomContentLayout flDrawer, @NonNull ImageView ivFollowAnchor,
      @NonNull ImageView ivLiveStateJump, @NonNull ImageView ivTicketcountIcon,
      @NonNull ImageView ivVideoDetailWatchCount, @NonNull ImageView ivVideoReport,
      @NonNull ImageView ivVote, @NonNull LinearLayout llRoominfoPlayercountArea,
      @NonNull LinearLayout llVideoDetailComment, @NonNull LinearLayout llVideoDetailThumbUp,
      @NonNull LinearLayout lnLiveState, @NonNull RelativeLayout rlBottomButtonArea,
      @NonNull RelativeLayout rlRoomContent, @NonNull RelativeLayout rlRoomInfo,
      @NonNull RelativeLayout rlTicketCount, @NonNull CommonAnchorPortraitView roomTitleHeadView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvFollowAnchor,
      @NonNull TextView tvRoomRoomid, @NonNull SpacingTextView tvRoominfoAnchorName,
      @NonNull TextView tvRoominfoNamePlaceholder, @NonNull TextView tvRoominfoPlayerCount,
      @NonNull TextView tvThumbUpCount, @NonNull TextView tvTicketCount,
      @NonNull TextView tvVideoDetailTopicDescribe, @NonNull TextView tvVideoYearVoteRankBtn,
      @NonNull TextView txtComment, @NonNull TextView txtVideoDescribe, @NonNull View vBottomShadow,
      @NonNull View videoLoadingPlaceholderView, @NonNull VideoLoadingView videoLoadingView,
      @NonNull NoneTouchWebViewNew wvH5Layout) {
    this.rootView = rootView;
    this.btnCommentdetail = btnCommentdetail;
    this.btnForward = btnForward;
    this.btnLikes = btnLikes;
    this.flDrawer = flDrawer;
    this.ivFollowAnchor = ivFollowAnchor;
    this.ivLiveStateJump = ivLiveStateJump;
    this.ivTicketcountIcon = ivTicketcountIcon;
    this.ivVideoDetailWatchCount = ivVideoDetailWatchCount;
    this.ivVideoReport = ivVideoReport;
    this.ivVote = ivVote;
    this.llRoominfoPlayercountArea = llRoominfoPlayercountArea;
    this.llVideoDetailComment = llVideoDetailComment;
    this.llVideoDetailThumbUp = llVideoDetailThumbUp;
    this.lnLiveState = lnLiveState;
    this.rlBottomButtonArea = rlBottomButtonArea;
    this.rlRoomContent = rlRoomContent;
    this.rlRoomInfo = rlRoomInfo;
    this.rlTicketCount = rlTicketCount;
    this.roomTitleHeadView = roomTitleHeadView;
    this.tvCommentCount = tvCommentCount;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvRoomRoomid = tvRoomRoomid;
    this.tvRoominfoAnchorName = tvRoominfoAnchorName;
    this.tvRoominfoNamePlaceholder = tvRoominfoNamePlaceholder;
    this.tvRoominfoPlayerCount = tvRoominfoPlayerCount;
    this.tvThumbUpCount = tvThumbUpCount;
    this.tvTicketCount = tvTicketCount;
    this.tvVideoDetailTopicDescribe = tvVideoDetailTopicDescribe;
    this.tvVideoYearVoteRankBtn = tvVideoYearVoteRankBtn;
    this.txtComment = txtComment;
    this.txtVideoDescribe = txtVideoDescribe;
    this.vBottomShadow = vBottomShadow;
    this.videoLoadingPlaceholderView = videoLoadingPlaceholderView;
    this.videoLoadingView = videoLoadingView;
    this.wvH5Layout = wvH5Layout;
  }

  @Override
  @NonNull
  public RoomContentLayout getRoot() {
    // This overrides ViewBinding.getRoot with the narrower RoomContentLayout return type, so
    // callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static VideodetailroomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideodetailroomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with false, the inflater returns the layout's own root, which
    // bind needs, and a non-null parent only supplies layout params. When attachToParent is true,
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.videodetailroom_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideodetailroomContentLayoutBinding bind(@NonNull View rootView) {
    // This tracks the id being looked up; after a break it still holds the id that returned null,
    // which the code after the block reports.
    int id;
    // Each lookup below breaks out of this labeled block on null, so the constructor call at its
    // end is reached only when every lookup has succeeded.
    missingId: {
      id = R.id.btn_commentdetail;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // variable type. A view found under this id but of another class therefore raises
      // ClassCastException here, not the missing-id error.
      Button btnCommentdetail = rootView.findViewById(id);
      if (btnCommentdetail == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_likes;
      Button btnLikes = rootView.findViewById(id);
      if (btnLikes == null) {
        break missingId;
      }

      // This is a cast, not a lookup: if the root is not a RoomContentLayout, it throws
      // ClassCastException before the remaining ids are checked.
      RoomContentLayout flDrawer = (RoomContentLayout) rootView;

      id = R.id.iv_follow_anchor;
      ImageView ivFollowAnchor = rootView.findViewById(id);
      if (ivFollowAnchor == null) {
        break missingId;
      }

      id = R.id.iv_live_state_jump;
      ImageView ivLiveStateJump = rootView.findViewById(id);
      if (ivLiveStateJump == null) {
        break missingId;
      }

      id = R.id.iv_ticketcount_icon;
      ImageView ivTicketcountIcon = rootView.findViewById(id);
      if (ivTicketcountIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_detail_watch_count;
      ImageView ivVideoDetailWatchCount = rootView.findViewById(id);
      if (ivVideoDetailWatchCount == null) {
        break missingId;
      }

      id = R.id.iv_video_report;
      ImageView ivVideoReport = rootView.findViewById(id);
      if (ivVideoReport == null) {
        break missingId;
      }

      id = R.id.iv_vote;
      ImageView ivVote = rootView.findViewById(id);
      if (ivVote == null) {
        break missingId;
      }

      // Lookups follow field order, which decides the error message: if
      // ll_roominfo_playercount_area and rl_room_info were both missing, only this one would be
      // reported.
      id = R.id.ll_roominfo_playercount_area;
      LinearLayout llRoominfoPlayercountArea = rootView.findViewById(id);
      if (llRoominfoPlayercountArea == null) {
        break missingId;
      }

      id = R.id.ll_video_detail_comment;
      LinearLayout llVideoDetailComment = rootView.findViewById(id);
      if (llVideoDetailComment == null) {
        break missingId;
      }

      id = R.id.ll_video_detail_thumb_up;
      LinearLayout llVideoDetailThumbUp = rootView.findViewById(id);
      if (llVideoDetailThumbUp == null) {
        break missingId;
      }

      id = R.id.ln_live_state;
      LinearLayout lnLiveState = rootView.findViewById(id);
      if (lnLiveState == null) {
        break missingId;
      }

      id = R.id.rl_bottom_button_area;
      RelativeLayout rlBottomButtonArea = rootView.findViewById(id);
      if (rlBottomButtonArea == null) {
        break missingId;
      }

      id = R.id.rl_room_content;
      RelativeLayout rlRoomContent = rootView.findViewById(id);
      if (rlRoomContent == null) {
        break missingId;
      }

      id = R.id.rl_room_info;
      RelativeLayout rlRoomInfo = rootView.findViewById(id);
      if (rlRoomInfo == null) {
        break missingId;
      }

      id = R.id.rl_ticket_count;
      RelativeLayout rlTicketCount = rootView.findViewById(id);
      if (rlTicketCount == null) {
        break missingId;
      }

      // The variable is declared as CommonAnchorPortraitView, so the layout must put that class or
      // a subclass under this id.
      id = R.id.room_title_head_view;
      CommonAnchorPortraitView roomTitleHeadView = rootView.findViewById(id);
      if (roomTitleHeadView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor;
      TextView tvFollowAnchor = rootView.findViewById(id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      id = R.id.tv_room_roomid;
      TextView tvRoomRoomid = rootView.findViewById(id);
      if (tvRoomRoomid == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_anchor_name;
      SpacingTextView tvRoominfoAnchorName = rootView.findViewById(id);
      if (tvRoominfoAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_name_placeholder;
      TextView tvRoominfoNamePlaceholder = rootView.findViewById(id);
      if (tvRoominfoNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_roominfo_player_count;
      TextView tvRoominfoPlayerCount = rootView.findViewById(id);
      if (tvRoominfoPlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_thumb_up_count;
      TextView tvThumbUpCount = rootView.findViewById(id);
      if (tvThumbUpCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_topic_describe;
      TextView tvVideoDetailTopicDescribe = rootView.findViewById(id);
      if (tvVideoDetailTopicDescribe == null) {
        break missingId;
      }

      id = R.id.tv_video_year_vote_rank_btn;
      TextView tvVideoYearVoteRankBtn = rootView.findViewById(id);
      if (tvVideoYearVoteRankBtn == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_video_describe;
      TextView txtVideoDescribe = rootView.findViewById(id);
      if (txtVideoDescribe == null) {
        break missingId;
      }

      // This view and videoLoadingPlaceholderView are looked up as plain View, so bind checks only
      // that they are present, not their class.
      id = R.id.v_bottom_shadow;
      View vBottomShadow = rootView.findViewById(id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.video_loading_placeholder_view;
      View videoLoadingPlaceholderView = rootView.findViewById(id);
      if (videoLoadingPlaceholderView == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      VideoLoadingView videoLoadingView = rootView.findViewById(id);
      if (videoLoadingView == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every child other than flDrawer has been found.
      id = R.id.wv_h5_layout;
      NoneTouchWebViewNew wvH5Layout = rootView.findViewById(id);
      if (wvH5Layout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and this cannot fail because the same
      // cast already succeeded for flDrawer.
      return new VideodetailroomContentLayoutBinding((RoomContentLayout) rootView, btnCommentdetail,
          btnForward, btnLikes, flDrawer, ivFollowAnchor, ivLiveStateJump, ivTicketcountIcon,
          ivVideoDetailWatchCount, ivVideoReport, ivVote, llRoominfoPlayercountArea,
          llVideoDetailComment, llVideoDetailThumbUp, lnLiveState, rlBottomButtonArea, rlRoomContent,
          rlRoomInfo, rlTicketCount, roomTitleHeadView, tvCommentCount, tvFollowAnchor, tvRoomRoomid,
          tvRoominfoAnchorName, tvRoominfoNamePlaceholder, tvRoominfoPlayerCount, tvThumbUpCount,
          tvTicketCount, tvVideoDetailTopicDescribe, tvVideoYearVoteRankBtn, txtComment,
          txtVideoDescribe, vBottomShadow, videoLoadingPlaceholderView, videoLoadingView,
          wvH5Layout);
    }
    // getResourceName gives the full package:type/entry name, so a missing wv_h5_layout produces a
    // message ending in ":id/wv_h5_layout". If the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
