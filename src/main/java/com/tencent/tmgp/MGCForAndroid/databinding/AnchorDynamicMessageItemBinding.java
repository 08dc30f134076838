/*
 * Wraps one inflated anchor_dynamic_message_item layout as an object holding typed references to
 * its RelativeLayout root and eighteen child views, so callers read fields instead of calling
 * findViewById. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks each child up once by id in a fixed order, then either returns a fully
 * populated binding or throws, so no field is null after construction. The fields are final and
 * tied to the one root passed in, so each inflated view needs its own binding.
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

public final class AnchorDynamicMessageItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to RelativeLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivTicketcountIcon;

  @NonNull
  public final ImageView ivVideoPic;

  @NonNull
  public final ImageView ivVideoVote;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final LinearLayout llOptionItem;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final TextView loveNumber;

  @NonNull
  public final RelativeLayout rlTicketCount;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDesc;

  /**
   * Held as a plain View because bind looks it up without a cast, so any view type carrying this
   * id is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView watchNumber;

  private AnchorDynamicMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentNumber, @NonNull ImageView ivComment, @NonNull ImageView ivLove,
      @NonNull ImageView ivTicketcountIcon, @NonNull ImageView ivVideoPic,
      @NonNull ImageView ivVideoVote, @NonNull ImageView ivWatch, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLove, @NonNull LinearLayout llOptionItem,
      @NonNull LinearLayout llWatch, @NonNull TextView loveNumber,
      @NonNull RelativeLayout rlTicketCount, @NonNull TextView tvTicketCount,
      @NonNull TextView tvTime, @NonNull TextView tvVideoDesc, @NonNull View viewDivider,
      @NonNull TextView watchNumber) {
    this.rootView = rootView;
    this.commentNumber = commentNumber;
    this.ivComment = ivComment;
    this.ivLove = ivLove;
    this.ivTicketcountIcon = ivTicketcountIcon;
    this.ivVideoPic = ivVideoPic;
    this.ivVideoVote = ivVideoVote;
    this.ivWatch = ivWatch;
    this.llComment = llComment;
    this.llLove = llLove;
    this.llOptionItem = llOptionItem;
    this.llWatch = llWatch;
    this.loveNumber = loveNumber;
    this.rlTicketCount = rlTicketCount;
    this.tvTicketCount = tvTicketCount;
    this.tvTime = tvTime;
    this.tvVideoDesc = tvVideoDesc;
    this.viewDivider = viewDivider;
    this.watchNumber = watchNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, so changes made through it show up in the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static AnchorDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.anchor_dynamic_message_item, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AnchorDynamicMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step stores its id before calling findViewById, so on a break, id names the first
    // missing view in this order. For example, if comment_number exists but iv_comment does not,
    // the block exits at the second lookup with id equal to R.id.iv_comment, and no later view is
    // searched.
    missingId: {
      id = R.id.comment_number;
      // findViewById searches rootView and its descendants. If the id exists on a view of another
      // type, the cast throws ClassCastException instead of breaking out.
      TextView commentNumber = (TextView) rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = (ImageView) rootView.findViewById(id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_ticketcount_icon;
      ImageView ivTicketcountIcon = (ImageView) rootView.findViewById(id);
      if (ivTicketcountIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_pic;
      ImageView ivVideoPic = (ImageView) rootView.findViewById(id);
      if (ivVideoPic == null) {
        break missingId;
      }

      id = R.id.iv_video_vote;
      ImageView ivVideoVote = (ImageView) rootView.findViewById(id);
      if (ivVideoVote == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = (ImageView) rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = (LinearLayout) rootView.findViewById(id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_option_item;
      LinearLayout llOptionItem = (LinearLayout) rootView.findViewById(id);
      if (llOptionItem == null) {
        break missingId;
      }

      id = R.id.ll_watch;
      LinearLayout llWatch = (LinearLayout) rootView.findViewById(id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.love_number;
      TextView loveNumber = (TextView) rootView.findViewById(id);
      if (loveNumber == null) {
        break missingId;
      }

      id = R.id.rl_ticket_count;
      RelativeLayout rlTicketCount = (RelativeLayout) rootView.findViewById(id);
      if (rlTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = (TextView) rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = (TextView) rootView.findViewById(id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast here, matching the plain View field.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.watch_number;
      TextView watchNumber = (TextView) rootView.findViewById(id);
      if (watchNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast comes last, so a wrong
      // root type is reported only after every child was found.
      return new AnchorDynamicMessageItemBinding((RelativeLayout) rootView, commentNumber,
          ivComment, ivLove, ivTicketcountIcon, ivVideoPic, ivVideoVote, ivWatch, llComment,
          llLove, llOptionItem, llWatch, loveNumber, rlTicketCount, tvTicketCount, tvTime,
          tvVideoDesc, viewDivider, watchNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It can
    // itself throw Resources.NotFoundException if the id is absent from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
