/*
 * Turns the other_tags_head_layout layout into a typed holder. inflate builds the tree and bind
 * resolves three TextViews by ID. The root RelativeLayout doubles as rlOthertagsHeadContainer, so
 * callers can fill the tag name, count and arrow text and act on the container without lookups.
 * bind throws NullPointerException naming the first text view it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class OtherTagsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind assigns the root here instead of looking up an ID.
   */
  @NonNull
  public final RelativeLayout rlOthertagsHeadContainer;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvOthertagsCount;

  @NonNull
  public final TextView tvOthertagsTagname;

  /**
   * Private; only bind builds instances, after every child lookup has succeeded.
   */
  private OtherTagsHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOthertagsHeadContainer, @NonNull TextView tvArrow,
      @NonNull TextView tvOthertagsCount, @NonNull TextView tvOthertagsTagname) {
    this.rootView = rootView;
    this.rlOthertagsHeadContainer = rlOthertagsHeadContainer;
    this.tvArrow = tvArrow;
    this.tvOthertagsCount = tvOthertagsCount;
    this.tvOthertagsTagname = tvOthertagsTagname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTagsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherTagsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.other_tags_head_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTagsHeadLayoutBinding bind(@NonNull View rootView) {
    // Not set before the cast below, so a failing cast throws ClassCastException and never reaches
    // the missing-ID message.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails before any child lookup.
      RelativeLayout rlOthertagsHeadContainer = (RelativeLayout) rootView;

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_othertags_count;
      TextView tvOthertagsCount = rootView.findViewById(id);
      if (tvOthertagsCount == null) {
        break missingId;
      }

      id = R.id.tv_othertags_tagname;
      TextView tvOthertagsTagname = rootView.findViewById(id);
      if (tvOthertagsTagname == null) {
        break missingId;
      }

      // All three TextViews exist here.
      return new OtherTagsHeadLayoutBinding((RelativeLayout) rootView, rlOthertagsHeadContainer,
          tvArrow, tvOthertagsCount, tvOthertagsTagname);
    }
    // If tv_othertags_count is the first absent view, id equals R.id.tv_othertags_count and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
