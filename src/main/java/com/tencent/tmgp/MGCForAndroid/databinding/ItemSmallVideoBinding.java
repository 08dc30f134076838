/*
 * Gives typed access to the child views of the item_small_video layout. The inflate overloads
 * produce the root and hand it to bind, which resolves every child by id one after another and
 * stops at the first absent one with a NullPointerException naming it. Only when all lookups
 * succeed is the root cast to RelativeLayout and passed, with the views, to the private
 * constructor, which stores them in final fields. Callers then use those fields and getRoot
 * instead of searching the tree again.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemSmallVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type is why bind must cast
   * the plain View it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are set once by the constructor and never reassigned, so they stay bound
   * to the views found at bind time.
   */
  @NonNull
  public final CommonAnchorPortraitView commonAnchorPortraitView;

  @NonNull
  public final ImageView ivDianvideoBg;

  @NonNull
  public final ImageView ivDianvideoCover;

  @NonNull
  public final ImageView ivDianvideoVote;

  @NonNull
  public final ImageView ivDianvideoZan;

  /**
   * Unlike the other iv fields this one is a TextView; bind assigns the lookup to a TextView, so
   * the layout must give iv_dianvideo_zan_num a TextView or subclass.
   */
  @NonNull
  public final TextView ivDianvideoZanNum;

  @NonNull
  public final ImageView ivDianzanTicketcountIcon;

  @NonNull
  public final ImageView ivTicketcountIcon;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final ImageView ivTopicScan;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoScan;

  @NonNull
  public final ImageView ivVideoVote;

  @NonNull
  public final ImageView ivVideoZan;

  @NonNull
  public final LinearLayout llScanNum;

  @NonNull
  public final LinearLayout llVideoZan;

  @NonNull
  public final RelativeLayout rlDianVideo;

  @NonNull
  public final RelativeLayout rlDianzanTicketCount;

  /**
   * Resolved by id like the other children; findViewById checks the view it is called on before
   * its descendants, so this is the root itself if the root carries rl_small_video.
   */
  @NonNull
  public final RelativeLayout rlSmallVideo;

  @NonNull
  public final RelativeLayout rlTicketCount;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final TextView tvDianzanTicketCount;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTopicLabel;

  @NonNull
  public final TextView tvTopicScanNum;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoScanNum;

  @NonNull
  public final TextView tvZanNum;

  /**
   * Private, so instances come only from bind after every view was checked; parameters are
   * positional and many share a type, so reordering them without matching the call in bind would
   * compile yet wire views to the wrong fields.
   */
  private ItemSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonAnchorPortraitView,
      @NonNull ImageView ivDianvideoBg, @NonNull ImageView ivDianvideoCover,
      @NonNull ImageView ivDianvideoVote, @NonNull ImageView ivDianvideoZan,
      @NonNull TextView ivDianvideoZanNum, @NonNull ImageView ivDianzanTicketcountIcon,
      @NonNull ImageView ivTicketcountIcon, @NonNull ImageView ivTopicBg,
      @NonNull ImageView ivTopicCover, @NonNull ImageView ivTopicScan, @NonNull ImageView ivVideoBg,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoScan,
      @NonNull ImageView ivVideoVote, @NonNull ImageView ivVideoZan, @NonNull LinearLayout llScanNum,
      @NonNull LinearLayout llVideoZan, @NonNull RelativeLayout rlDianVideo,
      @NonNull RelativeLayout rlDianzanTicketCount, @NonNull RelativeLayout rlSmallVideo,
      @NonNull RelativeLayout rlTicketCount, @NonNull RelativeLayout rlTopic,
      @NonNull TextView tvDianzanTicketCount, @NonNull TextView tvTicketCount,
      @NonNull TextView tvTopicLabel, @NonNull TextView tvTopicScanNum,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvVideoDesc,
      @NonNull TextView tvVideoScanNum, @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.commonAnchorPortraitView = commonAnchorPortraitView;
    this.ivDianvideoBg = ivDianvideoBg;
    this.ivDianvideoCover = ivDianvideoCover;
    this.ivDianvideoVote = ivDianvideoVote;
    this.ivDianvideoZan = ivDianvideoZan;
    this.ivDianvideoZanNum = ivDianvideoZanNum;
    this.ivDianzanTicketcountIcon = ivDianzanTicketcountIcon;
    this.ivTicketcountIcon = ivTicketcountIcon;
    this.ivTopicBg = ivTopicBg;
    this.ivTopicCover = ivTopicCover;
    this.ivTopicScan = ivTopicScan;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoScan = ivVideoScan;
    this.ivVideoVote = ivVideoVote;
    this.ivVideoZan = ivVideoZan;
    this.llScanNum = llScanNum;
    this.llVideoZan = llVideoZan;
    this.rlDianVideo = rlDianVideo;
    this.rlDianzanTicketCount = rlDianzanTicketCount;
    this.rlSmallVideo = rlSmallVideo;
    this.rlTicketCount = rlTicketCount;
    this.rlTopic = rlTopic;
    this.tvDianzanTicketCount = tvDianzanTicketCount;
    this.tvTicketCount = tvTicketCount;
    this.tvTopicLabel = tvTopicLabel;
    this.tvTopicScanNum = tvTopicScanNum;
    this.tvTopicTitle = tvTopicTitle;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoScanNum = tvVideoScanNum;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast, the one inflate may have added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not generated from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root that bind needs; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.item_small_video, parent, false);
    // Attaching is done by hand here; a null parent combined with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id before searching and breaks out on null, leaving id
    // at the first missing view so the code after the block can name it.
    missingId: {
      id = R.id.common_anchor_portrait_view;
      // findViewById takes its type from this declaration; a view with this id of another class
      // throws ClassCastException rather than breaking out.
      CommonAnchorPortraitView commonAnchorPortraitView = rootView.findViewById(id);
      if (commonAnchorPortraitView == null) {
        break missingId;
      }

      id = R.id.iv_dianvideo_bg;
      ImageView ivDianvideoBg = rootView.findViewById(id);
      if (ivDianvideoBg == null) {
        break missingId;
      }

      id = R.id.iv_dianvideo_cover;
      ImageView ivDianvideoCover = rootView.findViewById(id);
      if (ivDianvideoCover == null) {
        break missingId;
      }

      id = R.id.iv_dianvideo_vote;
      ImageView ivDianvideoVote = rootView.findViewById(id);
      if (ivDianvideoVote == null) {
        break missingId;
      }

      id = R.id.iv_dianvideo_zan;
      ImageView ivDianvideoZan = rootView.findViewById(id);
      if (ivDianvideoZan == null) {
        break missingId;
      }

      id = R.id.iv_dianvideo_zan_num;
      TextView ivDianvideoZanNum = rootView.findViewById(id);
      if (ivDianvideoZanNum == null) {
        break missingId;
      }

      id = R.id.iv_dianzan_ticketcount_icon;
      ImageView ivDianzanTicketcountIcon = rootView.findViewById(id);
      if (ivDianzanTicketcountIcon == null) {
        break missingId;
      }

      id = R.id.iv_ticketcount_icon;
      ImageView ivTicketcountIcon = rootView.findViewById(id);
      if (ivTicketcountIcon == null) {
        break missingId;
      }

      // Example: if iv_topic_bg and tv_zan_num are both absent, the break here reports iv_topic_bg
      // and tv_zan_num is never searched.
      id = R.id.iv_topic_bg;
      ImageView ivTopicBg = rootView.findViewById(id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_scan;
      ImageView ivTopicScan = rootView.findViewById(id);
      if (ivTopicScan == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_scan;
      ImageView ivVideoScan = rootView.findViewById(id);
      if (ivVideoScan == null) {
        break missingId;
      }

      id = R.id.iv_video_vote;
      ImageView ivVideoVote = rootView.findViewById(id);
      if (ivVideoVote == null) {
        break missingId;
      }

      id = R.id.iv_video_zan;
      ImageView ivVideoZan = rootView.findViewById(id);
      if (ivVideoZan == null) {
        break missingId;
      }

      // Only the order of these steps decides which missing id is reported, so moving a block
      // changes the message but not whether bind succeeds.
      id = R.id.ll_scan_num;
      LinearLayout llScanNum = rootView.findViewById(id);
      if (llScanNum == null) {
        break missingId;
      }

      id = R.id.ll_video_zan;
      LinearLayout llVideoZan = rootView.findViewById(id);
      if (llVideoZan == null) {
        break missingId;
      }

      id = R.id.rl_dian_video;
      RelativeLayout rlDianVideo = rootView.findViewById(id);
      if (rlDianVideo == null) {
        break missingId;
      }

      id = R.id.rl_dianzan_ticket_count;
      RelativeLayout rlDianzanTicketCount = rootView.findViewById(id);
      if (rlDianzanTicketCount == null) {
        break missingId;
      }

      id = R.id.rl_small_video;
      RelativeLayout rlSmallVideo = rootView.findViewById(id);
      if (rlSmallVideo == null) {
        break missingId;
      }

      id = R.id.rl_ticket_count;
      RelativeLayout rlTicketCount = rootView.findViewById(id);
      if (rlTicketCount == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = rootView.findViewById(id);
      if (rlTopic == null) {
        break missingId;
      }

      // The TextView lookups that follow accept any TextView subclass under these ids, since the
      // check is only the assignment's type.
      id = R.id.tv_dianzan_ticket_count;
      TextView tvDianzanTicketCount = rootView.findViewById(id);
      if (tvDianzanTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_label;
      TextView tvTopicLabel = rootView.findViewById(id);
      if (tvTopicLabel == null) {
        break missingId;
      }

      id = R.id.tv_topic_scan_num;
      TextView tvTopicScanNum = rootView.findViewById(id);
      if (tvTopicScanNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = rootView.findViewById(id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_scan_num;
      TextView tvVideoScanNum = rootView.findViewById(id);
      if (tvVideoScanNum == null) {
        break missingId;
      }

      // Passing this last check means every local below is non-null, which is what the @NonNull
      // fields rely on.
      id = R.id.tv_zan_num;
      TextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a RelativeLayout but
      // misses a child therefore reports the missing id, and one with every child throws
      // ClassCastException.
      return new ItemSmallVideoBinding((RelativeLayout) rootView, commonAnchorPortraitView,
          ivDianvideoBg, ivDianvideoCover, ivDianvideoVote, ivDianvideoZan, ivDianvideoZanNum,
          ivDianzanTicketcountIcon, ivTicketcountIcon, ivTopicBg, ivTopicCover, ivTopicScan,
          ivVideoBg, ivVideoCover, ivVideoScan, ivVideoVote, ivVideoZan, llScanNum, llVideoZan,
          rlDianVideo, rlDianzanTicketCount, rlSmallVideo, rlTicketCount, rlTopic,
          tvDianzanTicketCount, tvTicketCount, tvTopicLabel, tvTopicScanNum, tvTopicTitle,
          tvVideoDesc, tvVideoScanNum, tvZanNum);
    }
    // id still holds the failed lookup's value, for example R.id.tv_zan_num when only that view is
    // absent, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
