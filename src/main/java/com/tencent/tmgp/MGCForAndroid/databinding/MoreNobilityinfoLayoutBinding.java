/*
 * Gives typed access to the views of more_nobilityinfo_layout: a RelativeLayout root with seven
 * required children, among them a ScrollView, a Button and a plain View. inflate creates the tree
 * and defers to bind. bind looks up each child in a fixed order and either returns a fully
 * populated binding or throws, so a binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MoreNobilityinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llBoard;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBootom;

  @NonNull
  public final ScrollView scrollVipInfo;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDevier;

  private MoreNobilityinfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBoard, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlBootom, @NonNull ScrollView scrollVipInfo,
      @NonNull Button tvBack, @NonNull TextView tvTitle, @NonNull View viewDevier) {
    this.rootView = rootView;
    this.llBoard = llBoard;
    this.llContent = llContent;
    this.rlBootom = rlBootom;
    this.scrollVipInfo = scrollVipInfo;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.viewDevier = viewDevier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreNobilityinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreNobilityinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only shapes the root's layout
    // params. The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.more_nobilityinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreNobilityinfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ll_board, ll_content, rl_bootom, scroll_vip_info, tv_back, tv_title,
    // view_devier. The first null breaks out with id still set to that entry, so a layout lacking
    // only tv_title reports tv_title.
    missingId: {
      id = R.id.ll_board;
      RelativeLayout llBoard = (RelativeLayout) rootView.findViewById(id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_bootom;
      RelativeLayout rlBootom = (RelativeLayout) rootView.findViewById(id);
      if (rlBootom == null) {
        break missingId;
      }

      id = R.id.scroll_vip_info;
      ScrollView scrollVipInfo = (ScrollView) rootView.findViewById(id);
      if (scrollVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // tv_back must be a Button or a subclass; a plain TextView with that id makes this cast
      // throw ClassCastException.
      Button tvBack = (Button) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_devier;
      // There is no cast here, so view_devier may be any View type.
      View viewDevier = rootView.findViewById(id);
      if (viewDevier == null) {
        break missingId;
      }

      return new MoreNobilityinfoLayoutBinding((RelativeLayout) rootView, llBoard, llContent,
          rlBootom, scrollVipInfo, tvBack, tvTitle, viewDevier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
