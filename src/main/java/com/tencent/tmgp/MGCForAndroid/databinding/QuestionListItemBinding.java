/*
 * Wraps the question_list_item layout: inflate builds the view tree, bind looks up the required
 * children, and the private constructor stores them in final fields so callers reach views without
 * their own findViewById calls. The RelativeLayout root also serves as llFaqSelfService, so that
 * field and getRoot return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFaqItem;

  @NonNull
  public final RelativeLayout llFaqSelfService;

  @NonNull
  public final TextView tvFaqSelfServiceContent;

  private QuestionListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFaqItem,
      @NonNull RelativeLayout llFaqSelfService, @NonNull TextView tvFaqSelfServiceContent) {
    this.rootView = rootView;
    this.ivFaqItem = ivFaqItem;
    this.llFaqSelfService = llFaqSelfService;
    this.tvFaqSelfServiceContent = tvFaqSelfServiceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent is available to turn the root's layout_ attributes into
    // LayoutParams, and the caller must add the view somewhere before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_list_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_faq_item;
      ImageView ivFaqItem = rootView.findViewById(id);
      if (ivFaqItem == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root cast to RelativeLayout, which throws
      // ClassCastException if the layout root is another type.
      RelativeLayout llFaqSelfService = (RelativeLayout) rootView;

      id = R.id.tv_faq_self_service_content;
      TextView tvFaqSelfServiceContent = rootView.findViewById(id);
      if (tvFaqSelfServiceContent == null) {
        break missingId;
      }

      return new QuestionListItemBinding((RelativeLayout) rootView, ivFaqItem, llFaqSelfService,
          tvFaqSelfServiceContent);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in id/tv_faq_self_service_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
