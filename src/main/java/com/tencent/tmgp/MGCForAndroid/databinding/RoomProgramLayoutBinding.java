/*
 * Gives typed access to the views of the room_program_layout layout, whose root is a LinearLayout.
 * bind makes eleven findViewById lookups in declaration order, and the first null stops them with
 * a NullPointerException carrying that id's resource name. prvVideoRoomEntranceRefreshView is not
 * looked up; it is the root cast to LinearLayout, the same object getRoot returns. The inflate
 * overloads build the tree, attach it only when asked, and pass it to bind.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.room.TextViewUnderline;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomProgramLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView, taken by cast in bind, so it never fails the missing-id check.
   */
  @NonNull
  public final LinearLayout prvVideoRoomEntranceRefreshView;

  /**
   * Only the reference is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvActivityMore;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeMore;

  /**
   * tvSTitle and tvTitle are cast to the custom TextViewUnderline on assignment, so plain
   * TextViews under tv_s_title or tv_title cause ClassCastException in bind.
   */
  @NonNull
  public final TextViewUnderline tvSTitle;

  @NonNull
  public final TextViewUnderline tvTitle;

  @NonNull
  public final View vTitleSpace;

  /**
   * Called only from bind after all eleven lookups returned views, so each final field is
   * non-null.
   */
  private RoomProgramLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout prvVideoRoomEntranceRefreshView, @NonNull RecyclerView rv,
      @NonNull TextView tvActivity, @NonNull TextView tvActivityMore, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeMore, @NonNull TextViewUnderline tvSTitle,
      @NonNull TextViewUnderline tvTitle, @NonNull View vTitleSpace) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llClose = llClose;
    this.llContent = llContent;
    this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
    this.rv = rv;
    this.tvActivity = tvActivity;
    this.tvActivityMore = tvActivityMore;
    this.tvNotice = tvNotice;
    this.tvNoticeMore = tvNoticeMore;
    this.tvSTitle = tvSTitle;
    this.tvTitle = tvTitle;
    this.vTitleSpace = vTitleSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; adding is done below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomProgramLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // The order of checks decides which id is reported: with both btn_close and v_title_space
    // missing, the message names btn_close.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout; the constructor call repeats this
      // cast.
      LinearLayout prvVideoRoomEntranceRefreshView = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_more;
      TextView tvActivityMore = rootView.findViewById(id);
      if (tvActivityMore == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_more;
      TextView tvNoticeMore = rootView.findViewById(id);
      if (tvNoticeMore == null) {
        break missingId;
      }

      id = R.id.tv_s_title;
      TextViewUnderline tvSTitle = rootView.findViewById(id);
      if (tvSTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewUnderline tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_space;
      View vTitleSpace = rootView.findViewById(id);
      if (vTitleSpace == null) {
        break missingId;
      }

      return new RoomProgramLayoutBinding((LinearLayout) rootView, btnClose, llClose, llContent,
          prvVideoRoomEntranceRefreshView, rv, tvActivity, tvActivityMore, tvNotice, tvNoticeMore,
          tvSTitle, tvTitle, vTitleSpace);
    }
    // getResourceName gives the "package:id/name" form, so a missing rv yields a message ending in
    // ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
