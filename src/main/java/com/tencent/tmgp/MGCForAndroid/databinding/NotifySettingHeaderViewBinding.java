/*
 * Turns the notify_setting_header_view layout into a typed holder. Both inflate methods build the
 * view tree and pass its root to bind, which finds nine child views by ID and stores them with the
 * root in final fields. Callers read those fields instead of calling findViewById again, and place
 * getRoot() on screen. If any listed ID is absent, bind throws and no binding is made.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class NotifySettingHeaderViewBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout because bind casts the given view to that type;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOpenvideoEnable;

  @NonNull
  public final RelativeLayout llOpenvideoMsgLayout;

  @NonNull
  public final RelativeLayout rlCheckLayout;

  @NonNull
  public final TextView tvOpenvideoContent;

  @NonNull
  public final TextView tvOpenvideoTitle;

  @NonNull
  public final View vBottomLineDown;

  @NonNull
  public final View vBottomLineUp;

  @NonNull
  public final ImageView vCheckBtn;

  @NonNull
  public final ImageView vCheckBtnContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected a
   * null for every argument.
   */
  private NotifySettingHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOpenvideoEnable, @NonNull RelativeLayout llOpenvideoMsgLayout,
      @NonNull RelativeLayout rlCheckLayout, @NonNull TextView tvOpenvideoContent,
      @NonNull TextView tvOpenvideoTitle, @NonNull View vBottomLineDown,
      @NonNull View vBottomLineUp, @NonNull ImageView vCheckBtn,
      @NonNull ImageView vCheckBtnContainer) {
    this.rootView = rootView;
    this.cbOpenvideoEnable = cbOpenvideoEnable;
    this.llOpenvideoMsgLayout = llOpenvideoMsgLayout;
    this.rlCheckLayout = rlCheckLayout;
    this.tvOpenvideoContent = tvOpenvideoContent;
    this.tvOpenvideoTitle = tvOpenvideoTitle;
    this.vBottomLineDown = vBottomLineDown;
    this.vBottomLineUp = vBottomLineUp;
    this.vCheckBtn = vCheckBtn;
    this.vCheckBtnContainer = vCheckBtnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySettingHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySettingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // Passing the parent still lets it build layout params for that container.
    View root = inflater.inflate(R.layout.notify_setting_header_view, parent, false);
    if (attachToParent) {
      // The root is added here only on request, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySettingHeaderViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that came back null.
    int id;
    // Any null lookup breaks out of this block, and only a run with all nine views found reaches
    // the return. If cb_openvideo_enable is found but ll_openvideo_msg_layout is not, id is left
    // as R.id.ll_openvideo_msg_layout and the exception names that view.
    missingId: {
      id = R.id.cb_openvideo_enable;
      CheckBox cbOpenvideoEnable = rootView.findViewById(id);
      if (cbOpenvideoEnable == null) {
        break missingId;
      }

      id = R.id.ll_openvideo_msg_layout;
      RelativeLayout llOpenvideoMsgLayout = rootView.findViewById(id);
      if (llOpenvideoMsgLayout == null) {
        break missingId;
      }

      id = R.id.rl_check_layout;
      RelativeLayout rlCheckLayout = rootView.findViewById(id);
      if (rlCheckLayout == null) {
        break missingId;
      }

      id = R.id.tv_openvideo_content;
      TextView tvOpenvideoContent = rootView.findViewById(id);
      if (tvOpenvideoContent == null) {
        break missingId;
      }

      id = R.id.tv_openvideo_title;
      TextView tvOpenvideoTitle = rootView.findViewById(id);
      if (tvOpenvideoTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_down;
      View vBottomLineDown = rootView.findViewById(id);
      if (vBottomLineDown == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_up;
      View vBottomLineUp = rootView.findViewById(id);
      if (vBottomLineUp == null) {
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

      // This cast throws ClassCastException when the given view is not a LinearLayout, even if
      // every child was found.
      return new NotifySettingHeaderViewBinding((LinearLayout) rootView, cbOpenvideoEnable,
          llOpenvideoMsgLayout, rlCheckLayout, tvOpenvideoContent, tvOpenvideoTitle,
          vBottomLineDown, vBottomLineUp, vCheckBtn, vCheckBtnContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
