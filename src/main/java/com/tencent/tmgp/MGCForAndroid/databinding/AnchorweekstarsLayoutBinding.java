/*
 * Gives typed, non-null references to the views of one inflated anchorweekstars_layout tree. Both
 * inflate overloads end in bind, which looks up every child id under the root in a fixed order and
 * only then calls the private constructor. The first id that is not found ends the lookup with a
 * NullPointerException naming that resource. The instance keeps the root and the found views in
 * final fields and holds no other state, so one binding always stands for exactly one view tree.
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

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding for R.layout.anchorweekstars_layout, whose root must be an X5HLinearLayout. The
 * constructor is private, so bind is the only way to get an instance, and bind returns only after
 * every field below has been found under the root.
 */
public final class AnchorweekstarsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers see the root as an X5HLinearLayout and not
   * as a plain View.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  /**
   * Each public field is final and is set once by the constructor to the view bind found. It is
   * never looked up again, so a child that is removed and replaced at runtime leaves the field
   * pointing at the old view object.
   */
  @NonNull
  public final ImageView imgAnchorweekstarsHead;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final ImageView ivSharechannelQqShare;

  @NonNull
  public final ImageView ivSharechannelQqspaceShare;

  @NonNull
  public final ImageView ivSharechannelSinamicroblogShare;

  @NonNull
  public final ImageView ivSharechannelWxShare;

  @NonNull
  public final ImageView ivSharechannelWxmomentShare;

  @NonNull
  public final LinearLayout llSharechannelContentFirstLine;

  @NonNull
  public final LinearLayout llSharechannelMain;

  @NonNull
  public final LinearLayout llSharechannelQqShare;

  @NonNull
  public final LinearLayout llSharechannelQqspaceShare;

  @NonNull
  public final LinearLayout llSharechannelSinamicroblogShare;

  @NonNull
  public final LinearLayout llSharechannelWxShare;

  @NonNull
  public final LinearLayout llSharechannelWxmomentShare;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final RelativeLayout rlWeekstarDengji;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvSharechannelTitle;

  @NonNull
  public final TextView txtAnchorweekstarsId;

  @NonNull
  public final TextView txtAnchorweekstarsName;

  @NonNull
  public final TextView txtAnchorweekstarsSharetext;

  @NonNull
  public final TextView txtAnchorweekstarsTitle;

  @NonNull
  public final View viewBlock1;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewBlock3;

  @NonNull
  public final View viewBlock4;

  @NonNull
  public final View viewBlockLeft;

  @NonNull
  public final View viewBlockRight;

  /**
   * Only stores its arguments and checks none of them. The non-null promise on every field
   * therefore rests on bind having already rejected each null lookup before it calls this.
   */
  private AnchorweekstarsLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull ImageView imgAnchorweekstarsHead, @NonNull ImageView ivDuanwei,
      @NonNull ImageView ivSharechannelQqShare, @NonNull ImageView ivSharechannelQqspaceShare,
      @NonNull ImageView ivSharechannelSinamicroblogShare, @NonNull ImageView ivSharechannelWxShare,
      @NonNull ImageView ivSharechannelWxmomentShare,
      @NonNull LinearLayout llSharechannelContentFirstLine,
      @NonNull LinearLayout llSharechannelMain, @NonNull LinearLayout llSharechannelQqShare,
      @NonNull LinearLayout llSharechannelQqspaceShare,
      @NonNull LinearLayout llSharechannelSinamicroblogShare,
      @NonNull LinearLayout llSharechannelWxShare, @NonNull LinearLayout llSharechannelWxmomentShare,
      @NonNull LinearLayout lnMain, @NonNull LinearLayout lnShare,
      @NonNull RelativeLayout rlWeekstarDengji, @NonNull TitleBar titlebar,
      @NonNull StrokeTextView tvAnchorSubLevel, @NonNull TextView tvSharechannelTitle,
      @NonNull TextView txtAnchorweekstarsId, @NonNull TextView txtAnchorweekstarsName,
      @NonNull TextView txtAnchorweekstarsSharetext, @NonNull TextView txtAnchorweekstarsTitle,
      @NonNull View viewBlock1, @NonNull View viewBlock2, @NonNull View viewBlock3,
      @NonNull View viewBlock4, @NonNull View viewBlockLeft, @NonNull View viewBlockRight) {
    this.rootView = rootView;
    this.imgAnchorweekstarsHead = imgAnchorweekstarsHead;
    this.ivDuanwei = ivDuanwei;
    this.ivSharechannelQqShare = ivSharechannelQqShare;
    this.ivSharechannelQqspaceShare = ivSharechannelQqspaceShare;
    this.ivSharechannelSinamicroblogShare = ivSharechannelSinamicroblogShare;
    this.ivSharechannelWxShare = ivSharechannelWxShare;
    this.ivSharechannelWxmomentShare = ivSharechannelWxmomentShare;
    this.llSharechannelContentFirstLine = llSharechannelContentFirstLine;
    this.llSharechannelMain = llSharechannelMain;
    this.llSharechannelQqShare = llSharechannelQqShare;
    this.llSharechannelQqspaceShare = llSharechannelQqspaceShare;
    this.llSharechannelSinamicroblogShare = llSharechannelSinamicroblogShare;
    this.llSharechannelWxShare = llSharechannelWxShare;
    this.llSharechannelWxmomentShare = llSharechannelWxmomentShare;
    this.lnMain = lnMain;
    this.lnShare = lnShare;
    this.rlWeekstarDengji = rlWeekstarDengji;
    this.titlebar = titlebar;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvSharechannelTitle = tvSharechannelTitle;
    this.txtAnchorweekstarsId = txtAnchorweekstarsId;
    this.txtAnchorweekstarsName = txtAnchorweekstarsName;
    this.txtAnchorweekstarsSharetext = txtAnchorweekstarsSharetext;
    this.txtAnchorweekstarsTitle = txtAnchorweekstarsTitle;
    this.viewBlock1 = viewBlock1;
    this.viewBlock2 = viewBlock2;
    this.viewBlock3 = viewBlock3;
    this.viewBlock4 = viewBlock4;
    this.viewBlockLeft = viewBlockLeft;
    this.viewBlockRight = viewBlockRight;
  }

  /**
   * Returns the object handed to bind, narrowed by the cast made there. The narrower
   * X5HLinearLayout return type is allowed as an override of ViewBinding.getRoot because Java
   * accepts covariant return types.
   */
  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the layout parameters declared on the
   * layout's root and leaves the root detached. The caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static AnchorweekstarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorweekstarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left to the addView below, so attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.anchorweekstars_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static AnchorweekstarsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order of the fields, and only the first missing view is reported. For
    // example, with both iv_duanwei and titlebar absent, the loop stops at iv_duanwei, and that
    // name is the one in the message.
    missingId: {
      id = R.id.img_anchorweekstars_head;
      // findViewById checks the root itself as well as its descendants and returns the first view
      // carrying the id. If the id is duplicated, a later view with the same id is never the one
      // bound.
      ImageView imgAnchorweekstarsHead = rootView.findViewById(id);
      if (imgAnchorweekstarsHead == null) {
        break missingId;
      }

      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_qq_share;
      ImageView ivSharechannelQqShare = rootView.findViewById(id);
      if (ivSharechannelQqShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_qqspace_share;
      ImageView ivSharechannelQqspaceShare = rootView.findViewById(id);
      if (ivSharechannelQqspaceShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_sinamicroblog_share;
      ImageView ivSharechannelSinamicroblogShare = rootView.findViewById(id);
      if (ivSharechannelSinamicroblogShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_wx_share;
      ImageView ivSharechannelWxShare = rootView.findViewById(id);
      if (ivSharechannelWxShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_wxmoment_share;
      ImageView ivSharechannelWxmomentShare = rootView.findViewById(id);
      if (ivSharechannelWxmomentShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_content_first_line;
      LinearLayout llSharechannelContentFirstLine = rootView.findViewById(id);
      if (llSharechannelContentFirstLine == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_main;
      LinearLayout llSharechannelMain = rootView.findViewById(id);
      if (llSharechannelMain == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_qq_share;
      LinearLayout llSharechannelQqShare = rootView.findViewById(id);
      if (llSharechannelQqShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_qqspace_share;
      LinearLayout llSharechannelQqspaceShare = rootView.findViewById(id);
      if (llSharechannelQqspaceShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_sinamicroblog_share;
      LinearLayout llSharechannelSinamicroblogShare = rootView.findViewById(id);
      if (llSharechannelSinamicroblogShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_wx_share;
      LinearLayout llSharechannelWxShare = rootView.findViewById(id);
      if (llSharechannelWxShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_wxmoment_share;
      LinearLayout llSharechannelWxmomentShare = rootView.findViewById(id);
      if (llSharechannelWxmomentShare == null) {
        break missingId;
      }

      // lnMain is a child found by id. In this layout it is not the root; the root is the
      // X5HLinearLayout.
      id = R.id.ln_main;
      LinearLayout lnMain = rootView.findViewById(id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.ln_share;
      LinearLayout lnShare = rootView.findViewById(id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.rl_weekstar_dengji;
      RelativeLayout rlWeekstarDengji = rootView.findViewById(id);
      if (rlWeekstarDengji == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level;
      // findViewById is generic, so the found view is cast to StrokeTextView on assignment. A view
      // with this id that is of another class throws ClassCastException rather than taking the
      // missing-view path; the same holds for the TitleBar lookup above.
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_sharechannel_title;
      TextView tvSharechannelTitle = rootView.findViewById(id);
      if (tvSharechannelTitle == null) {
        break missingId;
      }

      id = R.id.txt_anchorweekstars_id;
      TextView txtAnchorweekstarsId = rootView.findViewById(id);
      if (txtAnchorweekstarsId == null) {
        break missingId;
      }

      id = R.id.txt_anchorweekstars_name;
      TextView txtAnchorweekstarsName = rootView.findViewById(id);
      if (txtAnchorweekstarsName == null) {
        break missingId;
      }

      id = R.id.txt_anchorweekstars_sharetext;
      TextView txtAnchorweekstarsSharetext = rootView.findViewById(id);
      if (txtAnchorweekstarsSharetext == null) {
        break missingId;
      }

      id = R.id.txt_anchorweekstars_title;
      TextView txtAnchorweekstarsTitle = rootView.findViewById(id);
      if (txtAnchorweekstarsTitle == null) {
        break missingId;
      }

      id = R.id.view_block_1;
      View viewBlock1 = rootView.findViewById(id);
      if (viewBlock1 == null) {
        break missingId;
      }

      id = R.id.view_block_2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_block_3;
      View viewBlock3 = rootView.findViewById(id);
      if (viewBlock3 == null) {
        break missingId;
      }

      id = R.id.view_block_4;
      View viewBlock4 = rootView.findViewById(id);
      if (viewBlock4 == null) {
        break missingId;
      }

      id = R.id.view_block_left;
      View viewBlockLeft = rootView.findViewById(id);
      if (viewBlockLeft == null) {
        break missingId;
      }

      id = R.id.view_block_right;
      View viewBlockRight = rootView.findViewById(id);
      if (viewBlockRight == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not an
      // X5HLinearLayout therefore fails with ClassCastException, and only when all ids are
      // present; otherwise the missing-view error comes first.
      return new AnchorweekstarsLayoutBinding((X5HLinearLayout) rootView, imgAnchorweekstarsHead,
          ivDuanwei, ivSharechannelQqShare, ivSharechannelQqspaceShare,
          ivSharechannelSinamicroblogShare, ivSharechannelWxShare, ivSharechannelWxmomentShare,
          llSharechannelContentFirstLine, llSharechannelMain, llSharechannelQqShare,
          llSharechannelQqspaceShare, llSharechannelSinamicroblogShare, llSharechannelWxShare,
          llSharechannelWxmomentShare, lnMain, lnShare, rlWeekstarDengji, titlebar,
          tvAnchorSubLevel, tvSharechannelTitle, txtAnchorweekstarsId, txtAnchorweekstarsName,
          txtAnchorweekstarsSharetext, txtAnchorweekstarsTitle, viewBlock1, viewBlock2, viewBlock3,
          viewBlock4, viewBlockLeft, viewBlockRight);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns that int into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate methods declare it. Callers of
    // either inflate overload see the same failure, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
