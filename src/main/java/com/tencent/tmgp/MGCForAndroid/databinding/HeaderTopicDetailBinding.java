/*
 * Binds the eight required children of the header_topic_detail layout, including a plain divider
 * View, to typed fields over a RelativeLayout root. inflate builds the tree, optionally adds it to
 * a parent, then calls bind. bind returns a binding only when every id is found; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class HeaderTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final ImageView ivTopicHeaderBg;

  @NonNull
  public final LinearLayout llTopicDetailHeader;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvScanNum;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Typed as plain View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private and reached only from bind once all eight views are found, so no field is null.
   */
  private HeaderTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopicCover, @NonNull ImageView ivTopicHeaderBg,
      @NonNull LinearLayout llTopicDetailHeader, @NonNull TextView tvEmpty,
      @NonNull TextView tvIntroduction, @NonNull TextView tvScanNum,
      @NonNull TextView tvTopicTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.ivTopicHeaderBg = ivTopicHeaderBg;
    this.llTopicDetailHeader = llTopicDetailHeader;
    this.tvEmpty = tvEmpty;
    this.tvIntroduction = tvIntroduction;
    this.tvScanNum = tvScanNum;
    this.tvTopicTitle = tvTopicTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a supplied parent only shapes the layout params, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order of checks decides which id is reported. If both tv_empty and view_divider are
    // absent, the block breaks at tv_empty, the fourth lookup, and view_divider is never tried.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_header_bg;
      ImageView ivTopicHeaderBg = rootView.findViewById(id);
      if (ivTopicHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_topic_detail_header;
      LinearLayout llTopicDetailHeader = rootView.findViewById(id);
      if (llTopicDetailHeader == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_scan_num;
      TextView tvScanNum = rootView.findViewById(id);
      if (tvScanNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the root only here, after all lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new HeaderTopicDetailBinding((RelativeLayout) rootView, ivTopicCover, ivTopicHeaderBg,
          llTopicDetailHeader, tvEmpty, tvIntroduction, tvScanNum, tvTopicTitle, viewDivider);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
