/*
 * Gives typed access to the concertroombuyticket_layout resource: a RelativeLayout root holding
 * three TextViews, five LinearLayouts and a plain View, nine views in all found by ID. inflate
 * builds the tree and hands it to bind, which resolves the children in a fixed order and builds
 * the binding only when all are present. The root doubles as rlBuyticketMain, so that field and
 * getRoot() return the same object. All fields are final and set once.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ConcertroombuyticketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuyticketGoupiao;

  @NonNull
  public final TextView btnBuyticketSuanle;

  @NonNull
  public final LinearLayout lnBuyticketMain;

  @NonNull
  public final LinearLayout lnBuyticketOption;

  @NonNull
  public final LinearLayout lyBuyTicket;

  @NonNull
  public final LinearLayout lyBuyTicketBtnContainer;

  @NonNull
  public final LinearLayout lyCancelBuy;

  @NonNull
  public final RelativeLayout rlBuyticketMain;

  @NonNull
  public final TextView txtDescribe;

  /**
   * Typed only as View, so bind accepts whatever view class carries v_buyticket_click; callers
   * needing more than View methods must cast.
   */
  @NonNull
  public final View vBuyticketClick;

  /**
   * Private, so instances come only from bind; rootView and rlBuyticketMain receive the same
   * object.
   */
  private ConcertroombuyticketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBuyticketGoupiao, @NonNull TextView btnBuyticketSuanle,
      @NonNull LinearLayout lnBuyticketMain, @NonNull LinearLayout lnBuyticketOption,
      @NonNull LinearLayout lyBuyTicket, @NonNull LinearLayout lyBuyTicketBtnContainer,
      @NonNull LinearLayout lyCancelBuy, @NonNull RelativeLayout rlBuyticketMain,
      @NonNull TextView txtDescribe, @NonNull View vBuyticketClick) {
    this.rootView = rootView;
    this.btnBuyticketGoupiao = btnBuyticketGoupiao;
    this.btnBuyticketSuanle = btnBuyticketSuanle;
    this.lnBuyticketMain = lnBuyticketMain;
    this.lnBuyticketOption = lnBuyticketOption;
    this.lyBuyTicket = lyBuyTicket;
    this.lyBuyTicketBtnContainer = lyBuyTicketBtnContainer;
    this.lyCancelBuy = lyCancelBuy;
    this.rlBuyticketMain = rlBuyticketMain;
    this.txtDescribe = txtDescribe;
    this.vBuyticketClick = vBuyticketClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcertroombuyticketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcertroombuyticketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root and not the parent.
    // addView attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.concertroombuyticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcertroombuyticketLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup breaks out with id naming that view, so the nine checks below share one
    // error path and are tried strictly in the order written.
    missingId: {
      id = R.id.btn_buyticket_goupiao;
      TextView btnBuyticketGoupiao = rootView.findViewById(id);
      if (btnBuyticketGoupiao == null) {
        break missingId;
      }

      id = R.id.btn_buyticket_suanle;
      TextView btnBuyticketSuanle = rootView.findViewById(id);
      if (btnBuyticketSuanle == null) {
        break missingId;
      }

      id = R.id.ln_buyticket_main;
      LinearLayout lnBuyticketMain = rootView.findViewById(id);
      if (lnBuyticketMain == null) {
        break missingId;
      }

      id = R.id.ln_buyticket_option;
      LinearLayout lnBuyticketOption = rootView.findViewById(id);
      if (lnBuyticketOption == null) {
        break missingId;
      }

      id = R.id.ly_buy_ticket;
      LinearLayout lyBuyTicket = rootView.findViewById(id);
      if (lyBuyTicket == null) {
        break missingId;
      }

      id = R.id.ly_buy_ticket_btn_container;
      LinearLayout lyBuyTicketBtnContainer = rootView.findViewById(id);
      if (lyBuyTicketBtnContainer == null) {
        break missingId;
      }

      id = R.id.ly_cancel_buy;
      LinearLayout lyCancelBuy = rootView.findViewById(id);
      if (lyCancelBuy == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this step cannot fail, and id keeps the
      // ly_cancel_buy value until txt_describe is assigned.
      RelativeLayout rlBuyticketMain = (RelativeLayout) rootView;

      id = R.id.txt_describe;
      TextView txtDescribe = rootView.findViewById(id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.v_buyticket_click;
      View vBuyticketClick = rootView.findViewById(id);
      if (vBuyticketClick == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ConcertroombuyticketLayoutBinding((RelativeLayout) rootView, btnBuyticketGoupiao,
          btnBuyticketSuanle, lnBuyticketMain, lnBuyticketOption, lyBuyTicket,
          lyBuyTicketBtnContainer, lyCancelBuy, rlBuyticketMain, txtDescribe, vBuyticketClick);
    }
    // getResourceName gives the full name of the missing ID, for example the one for txt_describe
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
