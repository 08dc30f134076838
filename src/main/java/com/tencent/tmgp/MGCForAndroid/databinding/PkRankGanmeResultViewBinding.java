/*
 * Binds the pk_rank_ganme_result_view layout, whose root is a RelativeLayout, to seventeen typed
 * child references: five ImageViews, two nested RelativeLayouts and ten TextViews. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind. Both
 * paths end in bind, which resolves every ID in a fixed order and returns a populated instance or
 * throws naming the first missing one. The child fields are final and public, so callers read and
 * update those views directly, while the root stays private behind getRoot.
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

public final class PkRankGanmeResultViewBinding implements ViewBinding {
  /**
   * Holds the View that bind received, cast to RelativeLayout, so the layout's top element must be
   * a RelativeLayout and not just any ViewGroup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeadView;

  @NonNull
  public final ImageView imgZhugongHeadView;

  @NonNull
  public final ImageView ivGotoTips;

  @NonNull
  public final ImageView ivWuxiao;

  @NonNull
  public final ImageView ivZhidaole;

  /**
   * rlBuff and rlMain are RelativeLayouts found below the root by ID, separate from rootView
   * itself.
   */
  @NonNull
  public final RelativeLayout rlBuff;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtGongxianzhi;

  @NonNull
  public final TextView txtLeftZongji;

  @NonNull
  public final TextView txtLianshengjiangli;

  @NonNull
  public final TextView txtLveduojiangli;

  @NonNull
  public final TextView txtPkBuff;

  @NonNull
  public final TextView txtPkjiangli;

  @NonNull
  public final TextView txtShegnfujiangli;

  @NonNull
  public final TextView txtTitleContent;

  @NonNull
  public final TextView txtZhugong;

  @NonNull
  public final TextView txtZongji;

  /**
   * Private, so instances exist only after bind has found every view; parameter order matches the
   * lookup order in bind.
   */
  private PkRankGanmeResultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeadView, @NonNull ImageView imgZhugongHeadView,
      @NonNull ImageView ivGotoTips, @NonNull ImageView ivWuxiao, @NonNull ImageView ivZhidaole,
      @NonNull RelativeLayout rlBuff, @NonNull RelativeLayout rlMain,
      @NonNull TextView txtGongxianzhi, @NonNull TextView txtLeftZongji,
      @NonNull TextView txtLianshengjiangli, @NonNull TextView txtLveduojiangli,
      @NonNull TextView txtPkBuff, @NonNull TextView txtPkjiangli, @NonNull TextView txtShegnfujiangli,
      @NonNull TextView txtTitleContent, @NonNull TextView txtZhugong, @NonNull TextView txtZongji) {
    this.rootView = rootView;
    this.imgHeadView = imgHeadView;
    this.imgZhugongHeadView = imgZhugongHeadView;
    this.ivGotoTips = ivGotoTips;
    this.ivWuxiao = ivWuxiao;
    this.ivZhidaole = ivZhidaole;
    this.rlBuff = rlBuff;
    this.rlMain = rlMain;
    this.txtGongxianzhi = txtGongxianzhi;
    this.txtLeftZongji = txtLeftZongji;
    this.txtLianshengjiangli = txtLianshengjiangli;
    this.txtLveduojiangli = txtLveduojiangli;
    this.txtPkBuff = txtPkBuff;
    this.txtPkjiangli = txtPkjiangli;
    this.txtShegnfujiangli = txtShegnfujiangli;
    this.txtTitleContent = txtTitleContent;
    this.txtZhugong = txtZhugong;
    this.txtZongji = txtZongji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRankGanmeResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRankGanmeResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.pk_rank_ganme_result_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failure in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PkRankGanmeResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so any break leaves id on the first
    // absent view; a layout missing rl_buff passes the five image lookups and reports rl_buff.
    missingId: {
      id = R.id.img_head_view;
      ImageView imgHeadView = rootView.findViewById(id);
      if (imgHeadView == null) {
        break missingId;
      }

      id = R.id.img_zhugong_head_view;
      ImageView imgZhugongHeadView = rootView.findViewById(id);
      if (imgZhugongHeadView == null) {
        break missingId;
      }

      id = R.id.iv_goto_tips;
      ImageView ivGotoTips = rootView.findViewById(id);
      if (ivGotoTips == null) {
        break missingId;
      }

      id = R.id.iv_wuxiao;
      ImageView ivWuxiao = rootView.findViewById(id);
      if (ivWuxiao == null) {
        break missingId;
      }

      id = R.id.iv_zhidaole;
      ImageView ivZhidaole = rootView.findViewById(id);
      if (ivZhidaole == null) {
        break missingId;
      }

      id = R.id.rl_buff;
      // A view with this ID that is not a RelativeLayout throws ClassCastException at this
      // assignment rather than reaching the missing-ID message.
      RelativeLayout rlBuff = rootView.findViewById(id);
      if (rlBuff == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txt_gongxianzhi;
      TextView txtGongxianzhi = rootView.findViewById(id);
      if (txtGongxianzhi == null) {
        break missingId;
      }

      id = R.id.txt_left_zongji;
      TextView txtLeftZongji = rootView.findViewById(id);
      if (txtLeftZongji == null) {
        break missingId;
      }

      id = R.id.txt_lianshengjiangli;
      TextView txtLianshengjiangli = rootView.findViewById(id);
      if (txtLianshengjiangli == null) {
        break missingId;
      }

      id = R.id.txt_lveduojiangli;
      TextView txtLveduojiangli = rootView.findViewById(id);
      if (txtLveduojiangli == null) {
        break missingId;
      }

      id = R.id.txt_pk_buff;
      TextView txtPkBuff = rootView.findViewById(id);
      if (txtPkBuff == null) {
        break missingId;
      }

      id = R.id.txt_pkjiangli;
      TextView txtPkjiangli = rootView.findViewById(id);
      if (txtPkjiangli == null) {
        break missingId;
      }

      id = R.id.txt_shegnfujiangli;
      TextView txtShegnfujiangli = rootView.findViewById(id);
      if (txtShegnfujiangli == null) {
        break missingId;
      }

      id = R.id.txt_title_content;
      TextView txtTitleContent = rootView.findViewById(id);
      if (txtTitleContent == null) {
        break missingId;
      }

      id = R.id.txt_zhugong;
      TextView txtZhugong = rootView.findViewById(id);
      if (txtZhugong == null) {
        break missingId;
      }

      id = R.id.txt_zongji;
      TextView txtZongji = rootView.findViewById(id);
      if (txtZongji == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root has another type,
      // even when all seventeen children were found.
      return new PkRankGanmeResultViewBinding((RelativeLayout) rootView, imgHeadView,
          imgZhugongHeadView, ivGotoTips, ivWuxiao, ivZhidaole, rlBuff, rlMain, txtGongxianzhi,
          txtLeftZongji, txtLianshengjiangli, txtLveduojiangli, txtPkBuff, txtPkjiangli,
          txtShegnfujiangli, txtTitleContent, txtZhugong, txtZongji);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the
    // NullPointerException message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
