/*
 * Binds a collected-info detail view made of a title TextView and four numbered content slots,
 * each a LinearLayout paired with a TextView. inflate builds the view from its layout, optionally
 * attaches it, and passes the root to bind. bind resolves all nine ids, first the four
 * LinearLayouts, then the four TextViews, then the title, and throws naming the first one absent.
 * Fields with the same number share a slot, so callers that show or hide a slot's LinearLayout and
 * set its TextView use the pair with that number.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemSettingHasCollectInfoChildviewBinding implements ViewBinding {
  /**
   * Top LinearLayout of the detail view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for content slot 1; the matching text view is tvSettingHasCollectChildContent1, and
   * slots 2 to 4 follow the same pairing.
   */
  @NonNull
  public final LinearLayout llSettingHasCollectChildContent1;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent2;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent3;

  @NonNull
  public final LinearLayout llSettingHasCollectChildContent4;

  /**
   * Text of content slot 1; the other numbered text fields pair the same way with the LinearLayout
   * of the same number.
   */
  @NonNull
  public final TextView tvSettingHasCollectChildContent1;

  @NonNull
  public final TextView tvSettingHasCollectChildContent2;

  @NonNull
  public final TextView tvSettingHasCollectChildContent3;

  @NonNull
  public final TextView tvSettingHasCollectChildContent4;

  /**
   * The single title text view, the last id that bind checks.
   */
  @NonNull
  public final TextView tvSettingHasCollectChildTitle;

  /**
   * Parameter order must match the call in bind, where the nine views are passed in the order they
   * were looked up.
   */
  private ItemSettingHasCollectInfoChildviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingHasCollectChildContent1,
      @NonNull LinearLayout llSettingHasCollectChildContent2,
      @NonNull LinearLayout llSettingHasCollectChildContent3,
      @NonNull LinearLayout llSettingHasCollectChildContent4,
      @NonNull TextView tvSettingHasCollectChildContent1,
      @NonNull TextView tvSettingHasCollectChildContent2,
      @NonNull TextView tvSettingHasCollectChildContent3,
      @NonNull TextView tvSettingHasCollectChildContent4,
      @NonNull TextView tvSettingHasCollectChildTitle) {
    this.rootView = rootView;
    this.llSettingHasCollectChildContent1 = llSettingHasCollectChildContent1;
    this.llSettingHasCollectChildContent2 = llSettingHasCollectChildContent2;
    this.llSettingHasCollectChildContent3 = llSettingHasCollectChildContent3;
    this.llSettingHasCollectChildContent4 = llSettingHasCollectChildContent4;
    this.tvSettingHasCollectChildContent1 = tvSettingHasCollectChildContent1;
    this.tvSettingHasCollectChildContent2 = tvSettingHasCollectChildContent2;
    this.tvSettingHasCollectChildContent3 = tvSettingHasCollectChildContent3;
    this.tvSettingHasCollectChildContent4 = tvSettingHasCollectChildContent4;
    this.tvSettingHasCollectChildTitle = tvSettingHasCollectChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for that container, and keeping
    // attach false makes inflate return this view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_setting_has_collect_info_childview, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingHasCollectInfoChildviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the first view not found;
    // for example, with all four LinearLayouts present but tv_setting_has_collect_child_content2
    // missing, the error names content2's text view, and any later missing ids go unreported.
    missingId: {
      id = R.id.ll_setting_has_collect_child_content1;
      LinearLayout llSettingHasCollectChildContent1 = rootView.findViewById(id);
      if (llSettingHasCollectChildContent1 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content2;
      LinearLayout llSettingHasCollectChildContent2 = rootView.findViewById(id);
      if (llSettingHasCollectChildContent2 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content3;
      LinearLayout llSettingHasCollectChildContent3 = rootView.findViewById(id);
      if (llSettingHasCollectChildContent3 == null) {
        break missingId;
      }

      id = R.id.ll_setting_has_collect_child_content4;
      LinearLayout llSettingHasCollectChildContent4 = rootView.findViewById(id);
      if (llSettingHasCollectChildContent4 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content1;
      TextView tvSettingHasCollectChildContent1 = rootView.findViewById(id);
      if (tvSettingHasCollectChildContent1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content2;
      TextView tvSettingHasCollectChildContent2 = rootView.findViewById(id);
      if (tvSettingHasCollectChildContent2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content3;
      TextView tvSettingHasCollectChildContent3 = rootView.findViewById(id);
      if (tvSettingHasCollectChildContent3 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_content4;
      TextView tvSettingHasCollectChildContent4 = rootView.findViewById(id);
      if (tvSettingHasCollectChildContent4 == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_child_title;
      TextView tvSettingHasCollectChildTitle = rootView.findViewById(id);
      if (tvSettingHasCollectChildTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ItemSettingHasCollectInfoChildviewBinding((LinearLayout) rootView,
          llSettingHasCollectChildContent1, llSettingHasCollectChildContent2,
          llSettingHasCollectChildContent3, llSettingHasCollectChildContent4,
          tvSettingHasCollectChildContent1, tvSettingHasCollectChildContent2,
          tvSettingHasCollectChildContent3, tvSettingHasCollectChildContent4,
          tvSettingHasCollectChildTitle);
    }
    // The numeric id is turned into its resource name so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
