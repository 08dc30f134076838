/*
 * Binds the 26 named child views of the pkranking_one_layout tree, whose root is a LinearLayout,
 * into final public fields. Its field names, types and lookup order match
 * PkrankingOneFullLayoutBinding, and the only difference is the layout its inflate methods load;
 * the two classes share no type but ViewBinding, so code written against one cannot take the
 * other. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after all 26 lookups return non-null views.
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
 * Final with a private constructor, so the static bind method is the one way to obtain an
 * instance.
 */
public final class PkrankingOneLayoutBinding implements ViewBinding {
  /**
   * Same object bind was given, returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of these fields is reassigned after construction, and bind refuses to build an instance
   * while any of them would be null.
   */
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
   * Declared as StrokeTextView, so the layout must hold a view of that class or a subclass under
   * each txt_match id, or the assignment in bind throws ClassCastException.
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
   * Stores the references exactly as bind passes them, in bind's lookup order, with no validation
   * here.
   */
  private PkrankingOneLayoutBinding(@NonNull LinearLayout rootView,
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
   * Hands back the root from bind; after inflate with attachToParent true this is the child that
   * was added to the parent, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params and
   * the caller must provide them when adding the view.
   */
  @NonNull
  public static PkrankingOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkrankingOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is always the inflated root, which is what
    // bind must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.pkranking_one_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the view has already been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, as long as its root is a LinearLayout holding
   * every required id.
   */
  @NonNull
  public static PkrankingOneLayoutBinding bind(@NonNull View rootView) {
    // Last id attempted; the error path reads it to name the view that was not found.
    int id;
    // A break out of this block is the only route to the exception below; full success returns
    // from inside it.
    missingId: {
      // Each lookup searches rootView and its descendants and is checked at once, so the first
      // absent id ends the search.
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

      // Worked case: with txt_pktitle absent, lookups one to seventeen succeed, the eighteenth
      // sets id to R.id.txt_pktitle and breaks, and the remaining eight ids are not searched.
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

      // Casting the root to LinearLayout throws ClassCastException if the root is of another type,
      // after all children were already found.
      return new PkrankingOneLayoutBinding((LinearLayout) rootView, lnNansheng, lnNvsheng,
          lnTimeNansheng, lnTimeNvsheng, lnTimeXinjingzhubo, lnTimeZuiqinagxing, lnXinjiang,
          lnZuiqiangxing, rlBackgroud, txtMatch1, txtMatch2, txtMatch3, txtMatch4, txtNum1, txtNum2,
          txtNum3, txtNum4, txtPktitle, txtScore1, txtScore2, txtScore3, txtScore4, txtTime1,
          txtTime2, txtTime3, txtTime4);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by exception, so no partially filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
