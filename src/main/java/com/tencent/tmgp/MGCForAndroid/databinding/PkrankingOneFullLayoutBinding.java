/*
 * Holds typed references to the 26 child views of the pkranking_one_full_layout view tree, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated view to bind directly. bind looks
 * up every id in a fixed order and builds the instance through the private constructor only when
 * all of them are found, so every public field is non-null once an instance exists. The fields are
 * final and never reassigned, so a binding stays tied to one view tree for its whole life.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Meets the ViewBinding getRoot contract by returning the same LinearLayout that bind received;
 * the class is final and its constructor private, so instances come only from bind.
 */
public final class PkrankingOneFullLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnNansheng;

  @NonNull
  public final LinearLayout lnNvsheng;

  @NonNull
  public final LinearLayout lnTimeNansheng;

  @NonNull
  public final LinearLayout lnTimeNvsheng;

  @NonNull
  public final LinearLayout lnTimeXinjingzhubo;

  @NonNull
  public final LinearLayout lnTimeZuiqinagxing;

  @NonNull
  public final LinearLayout lnXinjiang;

  @NonNull
  public final LinearLayout lnZuiqiangxing;

  @NonNull
  public final RelativeLayout rlBackgroud;

  /**
   * These four are typed as StrokeTextView, so the views under txt_match1 to txt_match4 must be of
   * that class or a subclass; a plain TextView under those ids would fail the generic findViewById
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final StrokeTextView txtMatch1;

  @NonNull
  public final StrokeTextView txtMatch2;

  @NonNull
  public final StrokeTextView txtMatch3;

  @NonNull
  public final StrokeTextView txtMatch4;

  @NonNull
  public final TextView txtNum1;

  @NonNull
  public final TextView txtNum2;

  @NonNull
  public final TextView txtNum3;

  @NonNull
  public final TextView txtNum4;

  @NonNull
  public final TextView txtPktitle;

  @NonNull
  public final TextView txtScore1;

  @NonNull
  public final TextView txtScore2;

  @NonNull
  public final TextView txtScore3;

  @NonNull
  public final TextView txtScore4;

  @NonNull
  public final TextView txtTime1;

  @NonNull
  public final TextView txtTime2;

  @NonNull
  public final TextView txtTime3;

  @NonNull
  public final TextView txtTime4;

  /**
   * Takes the root first, then the children in the same order bind looks them up; it only stores
   * references and does no checks of its own, relying on bind to pass non-null views.
   */
  private PkrankingOneFullLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnNansheng, @NonNull LinearLayout lnNvsheng,
      @NonNull LinearLayout lnTimeNansheng, @NonNull LinearLayout lnTimeNvsheng,
      @NonNull LinearLayout lnTimeXinjingzhubo, @NonNull LinearLayout lnTimeZuiqinagxing,
      @NonNull LinearLayout lnXinjiang, @NonNull LinearLayout lnZuiqiangxing,
      @NonNull RelativeLayout rlBackgroud, @NonNull StrokeTextView txtMatch1,
      @NonNull StrokeTextView txtMatch2, @NonNull StrokeTextView txtMatch3,
      @NonNull StrokeTextView txtMatch4, @NonNull TextView txtNum1, @NonNull TextView txtNum2,
      @NonNull TextView txtNum3, @NonNull TextView txtNum4, @NonNull TextView txtPktitle,
      @NonNull TextView txtScore1, @NonNull TextView txtScore2, @NonNull TextView txtScore3,
      @NonNull TextView txtScore4, @NonNull TextView txtTime1, @NonNull TextView txtTime2,
      @NonNull TextView txtTime3, @NonNull TextView txtTime4) {
    this.rootView = rootView;
    this.lnNansheng = lnNansheng;
    this.lnNvsheng = lnNvsheng;
    this.lnTimeNansheng = lnTimeNansheng;
    this.lnTimeNvsheng = lnTimeNvsheng;
    this.lnTimeXinjingzhubo = lnTimeXinjingzhubo;
    this.lnTimeZuiqinagxing = lnTimeZuiqinagxing;
    this.lnXinjiang = lnXinjiang;
    this.lnZuiqiangxing = lnZuiqiangxing;
    this.rlBackgroud = rlBackgroud;
    this.txtMatch1 = txtMatch1;
    this.txtMatch2 = txtMatch2;
    this.txtMatch3 = txtMatch3;
    this.txtMatch4 = txtMatch4;
    this.txtNum1 = txtNum1;
    this.txtNum2 = txtNum2;
    this.txtNum3 = txtNum3;
    this.txtNum4 = txtNum4;
    this.txtPktitle = txtPktitle;
    this.txtScore1 = txtScore1;
    this.txtScore2 = txtScore2;
    this.txtScore3 = txtScore3;
    this.txtScore4 = txtScore4;
    this.txtTime1 = txtTime1;
    this.txtTime2 = txtTime2;
    this.txtTime3 = txtTime3;
    this.txtTime4 = txtTime4;
  }

  /**
   * Returns the very view passed to bind, so on the inflate paths it is the freshly inflated root,
   * already added to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not apply the root's layout_ attributes, so whoever later
   * adds this root to a container must supply its layout params.
   */
  @NonNull
  public static PkrankingOneFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkrankingOneFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the inflated view itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.pkranking_one_full_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown while the view stays
    // attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all 26 ids, including one inflated
   * elsewhere, not only one built by inflate.
   */
  @NonNull
  public static PkrankingOneFullLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // The labeled block gives the 26 checks one shared exit: a break skips the constructor call
    // and falls through to the error code below, while success leaves only by return.
    missingId: {
      // Lookups run in constructor parameter order and stop at the first miss; findViewById checks
      // rootView itself and then its descendants.
      id = R.id.ln_nansheng;
      LinearLayout lnNansheng = rootView.findViewById(id);
      if (lnNansheng == null) {
        break missingId;
      }

      id = R.id.ln_nvsheng;
      LinearLayout lnNvsheng = rootView.findViewById(id);
      if (lnNvsheng == null) {
        break missingId;
      }

      id = R.id.ln_time_nansheng;
      LinearLayout lnTimeNansheng = rootView.findViewById(id);
      if (lnTimeNansheng == null) {
        break missingId;
      }

      id = R.id.ln_time_nvsheng;
      LinearLayout lnTimeNvsheng = rootView.findViewById(id);
      if (lnTimeNvsheng == null) {
        break missingId;
      }

      id = R.id.ln_time_xinjingzhubo;
      LinearLayout lnTimeXinjingzhubo = rootView.findViewById(id);
      if (lnTimeXinjingzhubo == null) {
        break missingId;
      }

      id = R.id.ln_time_zuiqinagxing;
      LinearLayout lnTimeZuiqinagxing = rootView.findViewById(id);
      if (lnTimeZuiqinagxing == null) {
        break missingId;
      }

      id = R.id.ln_xinjiang;
      LinearLayout lnXinjiang = rootView.findViewById(id);
      if (lnXinjiang == null) {
        break missingId;
      }

      id = R.id.ln_zuiqiangxing;
      LinearLayout lnZuiqiangxing = rootView.findViewById(id);
      if (lnZuiqiangxing == null) {
        break missingId;
      }

      id = R.id.rl_backgroud;
      RelativeLayout rlBackgroud = rootView.findViewById(id);
      if (rlBackgroud == null) {
        break missingId;
      }

      id = R.id.txt_match1;
      StrokeTextView txtMatch1 = rootView.findViewById(id);
      if (txtMatch1 == null) {
        break missingId;
      }

      id = R.id.txt_match2;
      StrokeTextView txtMatch2 = rootView.findViewById(id);
      if (txtMatch2 == null) {
        break missingId;
      }

      // Worked case: if txt_match3 is absent, the first eleven lookups succeed, id becomes
      // R.id.txt_match3 at the twelfth, the null check breaks out, and the fourteen later ids are
      // never searched.
      id = R.id.txt_match3;
      StrokeTextView txtMatch3 = rootView.findViewById(id);
      if (txtMatch3 == null) {
        break missingId;
      }

      id = R.id.txt_match4;
      StrokeTextView txtMatch4 = rootView.findViewById(id);
      if (txtMatch4 == null) {
        break missingId;
      }

      id = R.id.txt_num1;
      TextView txtNum1 = rootView.findViewById(id);
      if (txtNum1 == null) {
        break missingId;
      }

      id = R.id.txt_num2;
      TextView txtNum2 = rootView.findViewById(id);
      if (txtNum2 == null) {
        break missingId;
      }

      id = R.id.txt_num3;
      TextView txtNum3 = rootView.findViewById(id);
      if (txtNum3 == null) {
        break missingId;
      }

      id = R.id.txt_num4;
      TextView txtNum4 = rootView.findViewById(id);
      if (txtNum4 == null) {
        break missingId;
      }

      id = R.id.txt_pktitle;
      TextView txtPktitle = rootView.findViewById(id);
      if (txtPktitle == null) {
        break missingId;
      }

      id = R.id.txt_score1;
      TextView txtScore1 = rootView.findViewById(id);
      if (txtScore1 == null) {
        break missingId;
      }

      id = R.id.txt_score2;
      TextView txtScore2 = rootView.findViewById(id);
      if (txtScore2 == null) {
        break missingId;
      }

      id = R.id.txt_score3;
      TextView txtScore3 = rootView.findViewById(id);
      if (txtScore3 == null) {
        break missingId;
      }

      id = R.id.txt_score4;
      TextView txtScore4 = rootView.findViewById(id);
      if (txtScore4 == null) {
        break missingId;
      }

      id = R.id.txt_time1;
      TextView txtTime1 = rootView.findViewById(id);
      if (txtTime1 == null) {
        break missingId;
      }

      id = R.id.txt_time2;
      TextView txtTime2 = rootView.findViewById(id);
      if (txtTime2 == null) {
        break missingId;
      }

      id = R.id.txt_time3;
      TextView txtTime3 = rootView.findViewById(id);
      if (txtTime3 == null) {
        break missingId;
      }

      id = R.id.txt_time4;
      TextView txtTime4 = rootView.findViewById(id);
      if (txtTime4 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new PkrankingOneFullLayoutBinding((LinearLayout) rootView, lnNansheng, lnNvsheng,
          lnTimeNansheng, lnTimeNvsheng, lnTimeXinjingzhubo, lnTimeZuiqinagxing, lnXinjiang,
          lnZuiqiangxing, rlBackgroud, txtMatch1, txtMatch2, txtMatch3, txtMatch4, txtNum1, txtNum2,
          txtNum3, txtNum4, txtPktitle, txtScore1, txtScore2, txtScore3, txtScore4, txtTime1,
          txtTime2, txtTime3, txtTime4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods either
    // get a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
