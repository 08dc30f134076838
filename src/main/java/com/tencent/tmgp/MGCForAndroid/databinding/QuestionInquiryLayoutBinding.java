/*
 * Binds the question_inquiry_layout, a RelativeLayout root, to ten child views found by id, plus a
 * field for the root itself. The children are LinearLayouts, a ScrollView, a LoadingView,
 * TextViews and a ChatItemTextView. inflate hands the inflated root to bind. bind either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first missing
 * id. The root cast sits midway through the lookups, which decides which failure a malformed tree
 * reports.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class QuestionInquiryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFaqList;

  @NonNull
  public final LinearLayout llFaqSelfService;

  @NonNull
  public final LinearLayout llNumberGetterList;

  @NonNull
  public final LinearLayout llNumberGetterTitle;

  /**
   * Holds the root view, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llQuestionInqueiry;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ScrollView svQuestionInqueiry;

  @NonNull
  public final TextView tvCustomopenTime;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final TextView tvNumberGetterTitle;

  @NonNull
  public final ChatItemTextView tvSelectServerAreaSmallTitle;

  private QuestionInquiryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFaqList, @NonNull LinearLayout llFaqSelfService,
      @NonNull LinearLayout llNumberGetterList, @NonNull LinearLayout llNumberGetterTitle,
      @NonNull RelativeLayout llQuestionInqueiry, @NonNull LoadingView lvLoading,
      @NonNull ScrollView svQuestionInqueiry, @NonNull TextView tvCustomopenTime,
      @NonNull TextView tvFaqTitle, @NonNull TextView tvNumberGetterTitle,
      @NonNull ChatItemTextView tvSelectServerAreaSmallTitle) {
    this.rootView = rootView;
    this.llFaqList = llFaqList;
    this.llFaqSelfService = llFaqSelfService;
    this.llNumberGetterList = llNumberGetterList;
    this.llNumberGetterTitle = llNumberGetterTitle;
    this.llQuestionInqueiry = llQuestionInqueiry;
    this.lvLoading = lvLoading;
    this.svQuestionInqueiry = svQuestionInqueiry;
    this.tvCustomopenTime = tvCustomopenTime;
    this.tvFaqTitle = tvFaqTitle;
    this.tvNumberGetterTitle = tvNumberGetterTitle;
    this.tvSelectServerAreaSmallTitle = tvSelectServerAreaSmallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static QuestionInquiryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only provides layout params. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_inquiry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInquiryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.ll_faq_list;
      LinearLayout llFaqList = rootView.findViewById(id);
      if (llFaqList == null) {
        break missingId;
      }

      id = R.id.ll_faq_self_service;
      LinearLayout llFaqSelfService = rootView.findViewById(id);
      if (llFaqSelfService == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_list;
      LinearLayout llNumberGetterList = rootView.findViewById(id);
      if (llNumberGetterList == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_title;
      LinearLayout llNumberGetterTitle = rootView.findViewById(id);
      if (llNumberGetterTitle == null) {
        break missingId;
      }

      // The root cast runs after the four ll_ lookups and before lv_loading. A tree missing
      // ll_faq_list throws NullPointerException first. A tree with all four ll_ views but a root
      // that is not a RelativeLayout throws ClassCastException before lv_loading is checked.
      RelativeLayout llQuestionInqueiry = (RelativeLayout) rootView;

      id = R.id.lv_loading;
      // A typed lookup: a view with this id that is not a LoadingView throws ClassCastException
      // rather than being treated as missing.
      LoadingView lvLoading = rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.sv_question_inqueiry;
      ScrollView svQuestionInqueiry = rootView.findViewById(id);
      if (svQuestionInqueiry == null) {
        break missingId;
      }

      id = R.id.tv_customopen_time;
      TextView tvCustomopenTime = rootView.findViewById(id);
      if (tvCustomopenTime == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = rootView.findViewById(id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_title;
      TextView tvNumberGetterTitle = rootView.findViewById(id);
      if (tvNumberGetterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_server_area_small_title;
      ChatItemTextView tvSelectServerAreaSmallTitle = rootView.findViewById(id);
      if (tvSelectServerAreaSmallTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again; it already passed the same cast above, so this
      // one cannot fail.
      return new QuestionInquiryLayoutBinding((RelativeLayout) rootView, llFaqList,
          llFaqSelfService, llNumberGetterList, llNumberGetterTitle, llQuestionInqueiry, lvLoading,
          svQuestionInqueiry, tvCustomopenTime, tvFaqTitle, tvNumberGetterTitle,
          tvSelectServerAreaSmallTitle);
    }
    // Example: if tv_faq_title is absent, every lookup before it succeeds, id equals
    // R.id.tv_faq_title, and the message ends with id/tv_faq_title; the last two lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
