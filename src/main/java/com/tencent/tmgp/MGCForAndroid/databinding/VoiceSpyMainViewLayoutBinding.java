/*
 * Binds the voice_spy_main_view_layout resource, exposing flSeat, rlSpySeatView, a
 * VoiceSpyGamePlayerStatusView, two ImageViews and eight VoiceSeatView seats. A caller inflates
 * the layout or wraps an existing tree with bind, and inflate always ends in bind. bind checks
 * each child id in alphabetical order, and the first missing one aborts with a
 * NullPointerException naming it. The seats and the player status view are custom view types; this
 * binding only holds references to them and looks at none of their children.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.voice.VoiceSeatView;
import com.h3d.qqx5.ui.view.voice.VoiceSpyGamePlayerStatusView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceSpyMainViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSeat;

  @NonNull
  public final ImageView imgHuodongStatus;

  @NonNull
  public final VoiceSpyGamePlayerStatusView playerStatusView;

  /**
   * Seat fields are declared and looked up in alphabetical id order, so rlSpyFifth precedes
   * rlSpyFirst, and their order here says nothing about seat position.
   */
  @NonNull
  public final VoiceSeatView rlSpyFifth;

  @NonNull
  public final VoiceSeatView rlSpyFirst;

  @NonNull
  public final VoiceSeatView rlSpyFourth;

  @NonNull
  public final VoiceSeatView rlSpyJiabin;

  @NonNull
  public final RelativeLayout rlSpySeatView;

  @NonNull
  public final VoiceSeatView rlSpySecond;

  @NonNull
  public final VoiceSeatView rlSpySixth;

  @NonNull
  public final VoiceSeatView rlSpyThird;

  @NonNull
  public final VoiceSeatView rlSpyZhuchiren;

  /**
   * Typed as an ImageView, not a TextView, so setText and other TextView methods are not available
   * through this field.
   */
  @NonNull
  public final ImageView tvSpyMainEndSpeak;

  /**
   * Only bind calls this, after confirming that all thirteen child lookups returned non-null
   * views.
   */
  private VoiceSpyMainViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSeat, @NonNull ImageView imgHuodongStatus,
      @NonNull VoiceSpyGamePlayerStatusView playerStatusView, @NonNull VoiceSeatView rlSpyFifth,
      @NonNull VoiceSeatView rlSpyFirst, @NonNull VoiceSeatView rlSpyFourth,
      @NonNull VoiceSeatView rlSpyJiabin, @NonNull RelativeLayout rlSpySeatView,
      @NonNull VoiceSeatView rlSpySecond, @NonNull VoiceSeatView rlSpySixth,
      @NonNull VoiceSeatView rlSpyThird, @NonNull VoiceSeatView rlSpyZhuchiren,
      @NonNull ImageView tvSpyMainEndSpeak) {
    this.rootView = rootView;
    this.flSeat = flSeat;
    this.imgHuodongStatus = imgHuodongStatus;
    this.playerStatusView = playerStatusView;
    this.rlSpyFifth = rlSpyFifth;
    this.rlSpyFirst = rlSpyFirst;
    this.rlSpyFourth = rlSpyFourth;
    this.rlSpyJiabin = rlSpyJiabin;
    this.rlSpySeatView = rlSpySeatView;
    this.rlSpySecond = rlSpySecond;
    this.rlSpySixth = rlSpySixth;
    this.rlSpyThird = rlSpyThird;
    this.rlSpyZhuchiren = rlSpyZhuchiren;
    this.tvSpyMainEndSpeak = tvSpyMainEndSpeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSpyMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSpyMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachment is off lets the inflater build the root's LayoutParams from
    // it; attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_spy_main_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSpyMainViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id holding its id and skips the constructor. The return is
    // reached only when all thirteen views are found, and only the first missing id in
    // alphabetical order is reported.
    missingId: {
      id = R.id.fl_seat;
      FrameLayout flSeat = rootView.findViewById(id);
      if (flSeat == null) {
        break missingId;
      }

      id = R.id.img_huodong_status;
      ImageView imgHuodongStatus = rootView.findViewById(id);
      if (imgHuodongStatus == null) {
        break missingId;
      }

      id = R.id.player_status_view;
      // findViewById infers the custom type from the assignment, so a view with this id of another
      // class raises ClassCastException rather than the missing-view error.
      VoiceSpyGamePlayerStatusView playerStatusView = rootView.findViewById(id);
      if (playerStatusView == null) {
        break missingId;
      }

      id = R.id.rl_spy_fifth;
      VoiceSeatView rlSpyFifth = rootView.findViewById(id);
      if (rlSpyFifth == null) {
        break missingId;
      }

      id = R.id.rl_spy_first;
      VoiceSeatView rlSpyFirst = rootView.findViewById(id);
      if (rlSpyFirst == null) {
        break missingId;
      }

      id = R.id.rl_spy_fourth;
      VoiceSeatView rlSpyFourth = rootView.findViewById(id);
      if (rlSpyFourth == null) {
        break missingId;
      }

      id = R.id.rl_spy_jiabin;
      VoiceSeatView rlSpyJiabin = rootView.findViewById(id);
      if (rlSpyJiabin == null) {
        break missingId;
      }

      id = R.id.rl_spy_seat_view;
      // Looked up as a plain RelativeLayout, so the element with this id may be a RelativeLayout
      // or any subclass of it.
      RelativeLayout rlSpySeatView = rootView.findViewById(id);
      if (rlSpySeatView == null) {
        break missingId;
      }

      id = R.id.rl_spy_second;
      VoiceSeatView rlSpySecond = rootView.findViewById(id);
      if (rlSpySecond == null) {
        break missingId;
      }

      id = R.id.rl_spy_sixth;
      VoiceSeatView rlSpySixth = rootView.findViewById(id);
      if (rlSpySixth == null) {
        break missingId;
      }

      id = R.id.rl_spy_third;
      VoiceSeatView rlSpyThird = rootView.findViewById(id);
      if (rlSpyThird == null) {
        break missingId;
      }

      id = R.id.rl_spy_zhuchiren;
      VoiceSeatView rlSpyZhuchiren = rootView.findViewById(id);
      if (rlSpyZhuchiren == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_end_speak;
      ImageView tvSpyMainEndSpeak = rootView.findViewById(id);
      if (tvSpyMainEndSpeak == null) {
        break missingId;
      }

      // The root is cast without a check; a non-RelativeLayout root throws ClassCastException only
      // after every child lookup has passed.
      return new VoiceSpyMainViewLayoutBinding((RelativeLayout) rootView, flSeat, imgHuodongStatus,
          playerStatusView, rlSpyFifth, rlSpyFirst, rlSpyFourth, rlSpyJiabin, rlSpySeatView,
          rlSpySecond, rlSpySixth, rlSpyThird, rlSpyZhuchiren, tvSpyMainEndSpeak);
    }
    // Only a break reaches here; getResourceName turns id into package:type/name, so a missing
    // fl_seat yields a message ending in ":id/fl_seat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
