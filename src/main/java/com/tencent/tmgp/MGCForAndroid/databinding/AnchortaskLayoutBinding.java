/*
 * Binds the anchortask_layout hierarchy, whose root is a RelativeLayout, to seventeen typed fields
 * plus the root. inflate loads the layout detached, optionally adds it to a parent, then hands it
 * to bind; bind can also be called directly on a root inflated elsewhere. bind resolves sixteen
 * children by id, one after another in field order, and takes rlAnchortaskMian from the root
 * itself. The first id not found stops binding and raises a NullPointerException with that id's
 * resource name, so holders are never partially filled.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchortaskLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under btn_task, including a
   * Button.
   */
  @NonNull
  public final TextView btnTask;

  @NonNull
  public final LinearLayout llFinal;

  @NonNull
  public final LinearLayout llScroMain;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskcontent;

  @NonNull
  public final LinearLayout llTaskcontent2;

  @NonNull
  public final LinearLayout lnAnchortask;

  @NonNull
  public final LinearLayout lnAnchortaskcontent;

  @NonNull
  public final LinearLayout lnTitle;

  /**
   * Only the ListView itself is bound here; its rows are not part of this holder.
   */
  @NonNull
  public final ListView lvTask;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout rlAnchortaskMian;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView txtFootTitle;

  @NonNull
  public final TextView txtTopTitle;

  @NonNull
  public final TextView txtWantTitle;

  /**
   * vClick and vFenge are plain View fields, so bind stores whatever view carries each id without
   * casting.
   */
  @NonNull
  public final View vClick;

  @NonNull
  public final View vFenge;

  /**
   * Private, so holders are built only by bind after every reference has been checked non-null.
   */
  private AnchortaskLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTask,
      @NonNull LinearLayout llFinal, @NonNull LinearLayout llScroMain,
      @NonNull LinearLayout llTask, @NonNull LinearLayout llTaskcontent,
      @NonNull LinearLayout llTaskcontent2, @NonNull LinearLayout lnAnchortask,
      @NonNull LinearLayout lnAnchortaskcontent, @NonNull LinearLayout lnTitle,
      @NonNull ListView lvTask, @NonNull RelativeLayout rlAnchortaskMian,
      @NonNull ScrollView slMain, @NonNull TextView txtFootTitle, @NonNull TextView txtTopTitle,
      @NonNull TextView txtWantTitle, @NonNull View vClick, @NonNull View vFenge) {
    this.rootView = rootView;
    this.btnTask = btnTask;
    this.llFinal = llFinal;
    this.llScroMain = llScroMain;
    this.llTask = llTask;
    this.llTaskcontent = llTaskcontent;
    this.llTaskcontent2 = llTaskcontent2;
    this.lnAnchortask = lnAnchortask;
    this.lnAnchortaskcontent = lnAnchortaskcontent;
    this.lnTitle = lnTitle;
    this.lvTask = lvTask;
    this.rlAnchortaskMian = rlAnchortaskMian;
    this.slMain = slMain;
    this.txtFootTitle = txtFootTitle;
    this.txtTopTitle = txtTopTitle;
    this.txtWantTitle = txtWantTitle;
    this.vClick = vClick;
    this.vFenge = vFenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AnchortaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchortaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // RelativeLayout; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.anchortask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchortaskLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Sixteen lookups share one exit, so the constructor runs only after all succeed. Order
    // decides the message: if ll_task and lv_task were both absent, ll_task is reported because it
    // is checked first.
    missingId: {
      id = R.id.btn_task;
      TextView btnTask = (TextView) rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.ll_final;
      LinearLayout llFinal = (LinearLayout) rootView.findViewById(id);
      if (llFinal == null) {
        break missingId;
      }

      id = R.id.ll_scro_main;
      LinearLayout llScroMain = (LinearLayout) rootView.findViewById(id);
      if (llScroMain == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = (LinearLayout) rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_taskcontent;
      LinearLayout llTaskcontent = (LinearLayout) rootView.findViewById(id);
      if (llTaskcontent == null) {
        break missingId;
      }

      id = R.id.ll_taskcontent2;
      LinearLayout llTaskcontent2 = (LinearLayout) rootView.findViewById(id);
      if (llTaskcontent2 == null) {
        break missingId;
      }

      id = R.id.ln_anchortask;
      LinearLayout lnAnchortask = (LinearLayout) rootView.findViewById(id);
      if (lnAnchortask == null) {
        break missingId;
      }

      id = R.id.ln_anchortaskcontent;
      LinearLayout lnAnchortaskcontent = (LinearLayout) rootView.findViewById(id);
      if (lnAnchortaskcontent == null) {
        break missingId;
      }

      id = R.id.ln_title;
      LinearLayout lnTitle = (LinearLayout) rootView.findViewById(id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.lv_task;
      ListView lvTask = (ListView) rootView.findViewById(id);
      if (lvTask == null) {
        break missingId;
      }

      // Cast only, no lookup: the root is this container, and the cast throws ClassCastException
      // if the layout root is not a RelativeLayout, even though later children were not yet
      // checked.
      RelativeLayout rlAnchortaskMian = (RelativeLayout) rootView;

      id = R.id.sl_main;
      ScrollView slMain = (ScrollView) rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.txt_foot_title;
      TextView txtFootTitle = (TextView) rootView.findViewById(id);
      if (txtFootTitle == null) {
        break missingId;
      }

      id = R.id.txt_top_title;
      TextView txtTopTitle = (TextView) rootView.findViewById(id);
      if (txtTopTitle == null) {
        break missingId;
      }

      id = R.id.txt_want_title;
      TextView txtWantTitle = (TextView) rootView.findViewById(id);
      if (txtWantTitle == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = rootView.findViewById(id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_fenge;
      View vFenge = rootView.findViewById(id);
      if (vFenge == null) {
        break missingId;
      }

      return new AnchortaskLayoutBinding((RelativeLayout) rootView, btnTask, llFinal, llScroMain,
          llTask, llTaskcontent, llTaskcontent2, lnAnchortask, lnAnchortaskcontent, lnTitle, lvTask,
          rlAnchortaskMian, slMain, txtFootTitle, txtTopTitle, txtWantTitle, vClick, vFenge);
    }
    // Only a break lands here; for example, a missing v_fenge after fifteen successful lookups
    // leaves id at R.id.v_fenge, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
