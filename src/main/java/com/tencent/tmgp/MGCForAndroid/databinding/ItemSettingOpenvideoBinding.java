/*
 * Gives typed access to the child views of the item_setting_openvideo layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one that is absent, so only a complete set of views reaches
 * the private constructor and its final fields.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemSettingOpenvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSetting;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout rlCheckLayout;

  @NonNull
  public final RelativeLayout rlItemListview;

  @NonNull
  public final TextView tvAdapterAnchorNick;

  @NonNull
  public final StrokeTextView tvAnchorLevelIconItem;

  @NonNull
  public final ImageView vCheckBtn;

  @NonNull
  public final ImageView vCheckBtnContainer;

  private ItemSettingOpenvideoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSetting,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout rlCheckLayout,
      @NonNull RelativeLayout rlItemListview, @NonNull TextView tvAdapterAnchorNick,
      @NonNull StrokeTextView tvAnchorLevelIconItem, @NonNull ImageView vCheckBtn,
      @NonNull ImageView vCheckBtnContainer) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.commonHeadView = commonHeadView;
    this.rlCheckLayout = rlCheckLayout;
    this.rlItemListview = rlItemListview;
    this.tvAdapterAnchorNick = tvAdapterAnchorNick;
    this.tvAnchorLevelIconItem = tvAnchorLevelIconItem;
    this.vCheckBtn = vCheckBtn;
    this.vCheckBtnContainer = vCheckBtnContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingOpenvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingOpenvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // layout root that bind needs; attaching is done below, and a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_setting_openvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingOpenvideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id, in this order, that
    // was not found.
    missingId: {
      id = R.id.cb_setting;
      // findViewById infers its type from the assignment, so a view of another class with this id
      // throws ClassCastException here instead of taking the missing-id path.
      CheckBox cbSetting = rootView.findViewById(id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.rl_check_layout;
      RelativeLayout rlCheckLayout = rootView.findViewById(id);
      if (rlCheckLayout == null) {
        break missingId;
      }

      // The root doubles as rl_item_listview without a search; this cast comes after three
      // lookups, so a non-RelativeLayout root lacking cb_setting reports the missing id first.
      RelativeLayout rlItemListview = (RelativeLayout) rootView;

      id = R.id.tv_adapter_anchor_nick;
      TextView tvAdapterAnchorNick = rootView.findViewById(id);
      if (tvAdapterAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_icon_item;
      StrokeTextView tvAnchorLevelIconItem = rootView.findViewById(id);
      if (tvAnchorLevelIconItem == null) {
        break missingId;
      }

      id = R.id.v_check_btn;
      ImageView vCheckBtn = rootView.findViewById(id);
      if (vCheckBtn == null) {
        break missingId;
      }

      id = R.id.v_check_btn_container;
      ImageView vCheckBtnContainer = rootView.findViewById(id);
      if (vCheckBtnContainer == null) {
        break missingId;
      }

      return new ItemSettingOpenvideoBinding((RelativeLayout) rootView, cbSetting,
          commonHeadView, rlCheckLayout, rlItemListview, tvAdapterAnchorNick,
          tvAnchorLevelIconItem, vCheckBtn, vCheckBtnContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
