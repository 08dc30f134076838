/*
 * Binds the frame_pk_guess_hand layout into a caller-supplied parent. inflate adds the layout's
 * views to that parent and then binds the parent itself, so getRoot returns the container the
 * caller passed in. bind looks up thirteen child views by ID in a fixed order, including two
 * selection views, a progress bar, four times text views and the frame around them. The private
 * constructor runs only when none of the thirteen is missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DiverLinearLayout;
import com.h3d.qqx5.ui.view.pk_guess.PKGuessHandSelectView;
import com.h3d.qqx5.ui.view.pk_guess.PKGuessProgressBar;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessHandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DiverLinearLayout pkGuessHandAnchor;

  @NonNull
  public final PKGuessHandSelectView pkGuessHandAnchorCurrent;

  @NonNull
  public final PKGuessHandSelectView pkGuessHandAnchorOther;

  @NonNull
  public final TextView pkGuessHandCoin;

  @NonNull
  public final LinearLayout pkGuessHandHead;

  @NonNull
  public final PKGuessProgressBar pkGuessHandProgress;

  @NonNull
  public final TextView pkGuessHandSubmit;

  /**
   * pkGuessHandTimes1 to pkGuessHandTimes4 are four separate fields bound from four separate IDs,
   * not an array. Adding a fifth needs a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView pkGuessHandTimes1;

  @NonNull
  public final TextView pkGuessHandTimes2;

  @NonNull
  public final TextView pkGuessHandTimes3;

  @NonNull
  public final TextView pkGuessHandTimes4;

  @NonNull
  public final DiverLinearLayout pkGuessHandTimesFrame;

  @NonNull
  public final TextView pkGuessHandTitle;

  /**
   * Private; every argument has already been null-checked by bind. Eight parameters are TextViews
   * and two are PKGuessHandSelectViews, so a swapped argument in the call at the end of bind would
   * still compile; keep both orders aligned.
   */
  private FramePkGuessHandBinding(@NonNull View rootView,
      @NonNull DiverLinearLayout pkGuessHandAnchor,
      @NonNull PKGuessHandSelectView pkGuessHandAnchorCurrent,
      @NonNull PKGuessHandSelectView pkGuessHandAnchorOther, @NonNull TextView pkGuessHandCoin,
      @NonNull LinearLayout pkGuessHandHead, @NonNull PKGuessProgressBar pkGuessHandProgress,
      @NonNull TextView pkGuessHandSubmit, @NonNull TextView pkGuessHandTimes1,
      @NonNull TextView pkGuessHandTimes2, @NonNull TextView pkGuessHandTimes3,
      @NonNull TextView pkGuessHandTimes4, @NonNull DiverLinearLayout pkGuessHandTimesFrame,
      @NonNull TextView pkGuessHandTitle) {
    this.rootView = rootView;
    this.pkGuessHandAnchor = pkGuessHandAnchor;
    this.pkGuessHandAnchorCurrent = pkGuessHandAnchorCurrent;
    this.pkGuessHandAnchorOther = pkGuessHandAnchorOther;
    this.pkGuessHandCoin = pkGuessHandCoin;
    this.pkGuessHandHead = pkGuessHandHead;
    this.pkGuessHandProgress = pkGuessHandProgress;
    this.pkGuessHandSubmit = pkGuessHandSubmit;
    this.pkGuessHandTimes1 = pkGuessHandTimes1;
    this.pkGuessHandTimes2 = pkGuessHandTimes2;
    this.pkGuessHandTimes3 = pkGuessHandTimes3;
    this.pkGuessHandTimes4 = pkGuessHandTimes4;
    this.pkGuessHandTimesFrame = pkGuessHandTimesFrame;
    this.pkGuessHandTitle = pkGuessHandTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePkGuessHandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the new views to parent. The
    // returned view is discarded because binding starts from parent.
    inflater.inflate(R.layout.frame_pk_guess_hand, parent);
    // The search starts at parent, so any view already inside parent with one of these IDs comes
    // earlier in traversal and would be bound instead of the newly added one. Inflating this
    // layout twice into the same parent binds the first copy both times.
    return bind(parent);
  }

  @NonNull
  public static FramePkGuessHandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the value just looked up, so the code after the block reports exactly
    // the first missing view. For example, if pk_guess_hand_times_3 is absent, times 1 and 2 are
    // found, the block exits there, and the exception names pk_guess_hand_times_3.
    missingId: {
      id = R.id.pk_guess_hand_anchor;
      DiverLinearLayout pkGuessHandAnchor = (DiverLinearLayout) rootView.findViewById(id);
      if (pkGuessHandAnchor == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_anchor_current;
      PKGuessHandSelectView pkGuessHandAnchorCurrent = (PKGuessHandSelectView) rootView.findViewById(id);
      if (pkGuessHandAnchorCurrent == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_anchor_other;
      PKGuessHandSelectView pkGuessHandAnchorOther = (PKGuessHandSelectView) rootView.findViewById(id);
      if (pkGuessHandAnchorOther == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_coin;
      TextView pkGuessHandCoin = (TextView) rootView.findViewById(id);
      if (pkGuessHandCoin == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_head;
      LinearLayout pkGuessHandHead = (LinearLayout) rootView.findViewById(id);
      if (pkGuessHandHead == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_progress;
      PKGuessProgressBar pkGuessHandProgress = (PKGuessProgressBar) rootView.findViewById(id);
      if (pkGuessHandProgress == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_submit;
      TextView pkGuessHandSubmit = (TextView) rootView.findViewById(id);
      if (pkGuessHandSubmit == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_times_1;
      TextView pkGuessHandTimes1 = (TextView) rootView.findViewById(id);
      if (pkGuessHandTimes1 == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_times_2;
      TextView pkGuessHandTimes2 = (TextView) rootView.findViewById(id);
      if (pkGuessHandTimes2 == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_times_3;
      TextView pkGuessHandTimes3 = (TextView) rootView.findViewById(id);
      if (pkGuessHandTimes3 == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_times_4;
      TextView pkGuessHandTimes4 = (TextView) rootView.findViewById(id);
      if (pkGuessHandTimes4 == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_times_frame;
      DiverLinearLayout pkGuessHandTimesFrame = (DiverLinearLayout) rootView.findViewById(id);
      if (pkGuessHandTimesFrame == null) {
        break missingId;
      }

      id = R.id.pk_guess_hand_title;
      TextView pkGuessHandTitle = (TextView) rootView.findViewById(id);
      if (pkGuessHandTitle == null) {
        break missingId;
      }

      return new FramePkGuessHandBinding(rootView, pkGuessHandAnchor, pkGuessHandAnchorCurrent,
          pkGuessHandAnchorOther, pkGuessHandCoin, pkGuessHandHead, pkGuessHandProgress,
          pkGuessHandSubmit, pkGuessHandTimes1, pkGuessHandTimes2, pkGuessHandTimes3,
          pkGuessHandTimes4, pkGuessHandTimesFrame, pkGuessHandTitle);
    }
    // Resolves the numeric ID to its resource name for the message. The failure surfaces as a
    // NullPointerException, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
