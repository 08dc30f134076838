/*
 * Binds the search_main_fragment_layout tree to typed fields: an EditText, seven ImageViews,
 * eleven LinearLayouts, three ListViews, two RelativeLayouts, two ScrollViews, two TextViews, a
 * plain View, an X5PagerSlidingTabStrip and an X5HViewPager. The two inflate overloads inflate the
 * layout without attaching it and then call bind, which is also the entry point for a tree
 * inflated elsewhere. bind walks the ids in a fixed order, keeping the current id in a local so
 * the first absent view can be named in the thrown exception. Every field is final and set once,
 * so the binding reflects the tree as it was when bind ran.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of search_main_fragment_layout. The layout's root must be an X5HLinearLayout, and
 * hlSearchMain and rootView are that same object. Of the thirty-two public fields, thirty-one are
 * found by id below, and all are non-null once bind returns.
 */
public final class SearchMainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final EditText edSearchText;

  @NonNull
  public final X5HLinearLayout hlSearchMain;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgJianhao;

  @NonNull
  public final ImageView imgKongbaiIcon;

  @NonNull
  public final ImageView imgRecordClear;

  @NonNull
  public final ImageView imgSearchEd;

  @NonNull
  public final ImageView imgSearchRecommed;

  @NonNull
  public final ImageView imgSearchTime;

  @NonNull
  public final LinearLayout linClickRecord;

  @NonNull
  public final LinearLayout linEdBg;

  @NonNull
  public final LinearLayout linSearchTable;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lnClearRecord;

  @NonNull
  public final LinearLayout lnKongbai;

  @NonNull
  public final LinearLayout lnQuite;

  @NonNull
  public final LinearLayout lnRecommedTitle;

  @NonNull
  public final LinearLayout lnRecord;

  @NonNull
  public final LinearLayout lnSearchResult;

  @NonNull
  public final ListView lvKongbai;

  @NonNull
  public final ListView lvMainContentRecord;

  @NonNull
  public final ListView lvMainRecommend;

  @NonNull
  public final RelativeLayout reSearchFragment;

  @NonNull
  public final RelativeLayout reSearchMianfragment;

  /**
   * Declared with its own type, so callers reach X5PagerSlidingTabStrip methods without a cast;
   * the price is the class check during bind.
   */
  @NonNull
  public final X5PagerSlidingTabStrip rlSearchTabs;

  @NonNull
  public final ScrollView svSearchKongbai;

  @NonNull
  public final ScrollView svSearchLishiRemen;

  @NonNull
  public final TextView txtJianhao;

  @NonNull
  public final TextView txtQuite;

  @NonNull
  public final X5HViewPager vpSearchContainer;

  /**
   * Held as plain View, so any widget class with id yinying_line satisfies bind; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View yinyingLine;

  /**
   * Private, and its thirty-three arguments are positional, with many sharing a type (eleven
   * LinearLayout, seven ImageView). Adding or reordering a field means editing this signature, the
   * assignments and the call in bind together; otherwise views can land in the wrong fields
   * without a compile error.
   */
  private SearchMainFragmentLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull EditText edSearchText, @NonNull X5HLinearLayout hlSearchMain,
      @NonNull ImageView imgClear, @NonNull ImageView imgJianhao, @NonNull ImageView imgKongbaiIcon,
      @NonNull ImageView imgRecordClear, @NonNull ImageView imgSearchEd,
      @NonNull ImageView imgSearchRecommed, @NonNull ImageView imgSearchTime,
      @NonNull LinearLayout linClickRecord, @NonNull LinearLayout linEdBg,
      @NonNull LinearLayout linSearchTable, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout lnClearRecord,
      @NonNull LinearLayout lnKongbai, @NonNull LinearLayout lnQuite,
      @NonNull LinearLayout lnRecommedTitle, @NonNull LinearLayout lnRecord,
      @NonNull LinearLayout lnSearchResult, @NonNull ListView lvKongbai,
      @NonNull ListView lvMainContentRecord, @NonNull ListView lvMainRecommend,
      @NonNull RelativeLayout reSearchFragment, @NonNull RelativeLayout reSearchMianfragment,
      @NonNull X5PagerSlidingTabStrip rlSearchTabs, @NonNull ScrollView svSearchKongbai,
      @NonNull ScrollView svSearchLishiRemen, @NonNull TextView txtJianhao,
      @NonNull TextView txtQuite, @NonNull X5HViewPager vpSearchContainer, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.edSearchText = edSearchText;
    this.hlSearchMain = hlSearchMain;
    this.imgClear = imgClear;
    this.imgJianhao = imgJianhao;
    this.imgKongbaiIcon = imgKongbaiIcon;
    this.imgRecordClear = imgRecordClear;
    this.imgSearchEd = imgSearchEd;
    this.imgSearchRecommed = imgSearchRecommed;
    this.imgSearchTime = imgSearchTime;
    this.linClickRecord = linClickRecord;
    this.linEdBg = linEdBg;
    this.linSearchTable = linSearchTable;
    this.linearLayout1 = linearLayout1;
    this.llBottom = llBottom;
    this.lnClearRecord = lnClearRecord;
    this.lnKongbai = lnKongbai;
    this.lnQuite = lnQuite;
    this.lnRecommedTitle = lnRecommedTitle;
    this.lnRecord = lnRecord;
    this.lnSearchResult = lnSearchResult;
    this.lvKongbai = lvKongbai;
    this.lvMainContentRecord = lvMainContentRecord;
    this.lvMainRecommend = lvMainRecommend;
    this.reSearchFragment = reSearchFragment;
    this.reSearchMianfragment = reSearchMianfragment;
    this.rlSearchTabs = rlSearchTabs;
    this.svSearchKongbai = svSearchKongbai;
    this.svSearchLishiRemen = svSearchLishiRemen;
    this.txtJianhao = txtJianhao;
    this.txtQuite = txtQuite;
    this.vpSearchContainer = vpSearchContainer;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    // Same object as hlSearchMain. The narrower return type lets callers use X5HLinearLayout
    // members without casting.
    return rootView;
  }

  @NonNull
  public static SearchMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Attachment happens below only when
    // asked, and addView on a null parent would throw NullPointerException, so attachToParent true
    // requires a parent.
    View root = inflater.inflate(R.layout.search_main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // Falling out of the block normally cannot happen, since its last statement returns.
    missingId: {
      // Setting id before each lookup is what lets the throw name the absent view. For example, if
      // img_jianhao were missing, the break happens with id equal to R.id.img_jianhao, and
      // ed_search_text, already found, is not mentioned.
      id = R.id.ed_search_text;
      EditText edSearchText = rootView.findViewById(id);
      if (edSearchText == null) {
        break missingId;
      }

      // No lookup for hlSearchMain: the root is cast, so a root of another class throws
      // ClassCastException here, but only after ed_search_text was found. With both faults
      // present, the missing-view exception wins.
      X5HLinearLayout hlSearchMain = (X5HLinearLayout) rootView;

      id = R.id.img_clear;
      // findViewById searches the root and everything under it and returns the first match in its
      // traversal. A duplicate id elsewhere in the tree would bind whichever view is reached
      // first, not necessarily the intended one.
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_jianhao;
      ImageView imgJianhao = rootView.findViewById(id);
      if (imgJianhao == null) {
        break missingId;
      }

      id = R.id.img_kongbai_icon;
      ImageView imgKongbaiIcon = rootView.findViewById(id);
      if (imgKongbaiIcon == null) {
        break missingId;
      }

      id = R.id.img_record_clear;
      ImageView imgRecordClear = rootView.findViewById(id);
      if (imgRecordClear == null) {
        break missingId;
      }

      id = R.id.img_search_ed;
      ImageView imgSearchEd = rootView.findViewById(id);
      if (imgSearchEd == null) {
        break missingId;
      }

      id = R.id.img_search_recommed;
      ImageView imgSearchRecommed = rootView.findViewById(id);
      if (imgSearchRecommed == null) {
        break missingId;
      }

      id = R.id.img_search_time;
      ImageView imgSearchTime = rootView.findViewById(id);
      if (imgSearchTime == null) {
        break missingId;
      }

      id = R.id.lin_click_record;
      LinearLayout linClickRecord = rootView.findViewById(id);
      if (linClickRecord == null) {
        break missingId;
      }

      id = R.id.lin_ed_bg;
      LinearLayout linEdBg = rootView.findViewById(id);
      if (linEdBg == null) {
        break missingId;
      }

      id = R.id.lin_search_table;
      LinearLayout linSearchTable = rootView.findViewById(id);
      if (linSearchTable == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ln_clear_record;
      LinearLayout lnClearRecord = rootView.findViewById(id);
      if (lnClearRecord == null) {
        break missingId;
      }

      id = R.id.ln_kongbai;
      LinearLayout lnKongbai = rootView.findViewById(id);
      if (lnKongbai == null) {
        break missingId;
      }

      id = R.id.ln_quite;
      LinearLayout lnQuite = rootView.findViewById(id);
      if (lnQuite == null) {
        break missingId;
      }

      id = R.id.ln_recommed_title;
      LinearLayout lnRecommedTitle = rootView.findViewById(id);
      if (lnRecommedTitle == null) {
        break missingId;
      }

      id = R.id.ln_record;
      LinearLayout lnRecord = rootView.findViewById(id);
      if (lnRecord == null) {
        break missingId;
      }

      id = R.id.ln_search_result;
      LinearLayout lnSearchResult = rootView.findViewById(id);
      if (lnSearchResult == null) {
        break missingId;
      }

      id = R.id.lv_kongbai;
      ListView lvKongbai = rootView.findViewById(id);
      if (lvKongbai == null) {
        break missingId;
      }

      id = R.id.lv_main_content_record;
      ListView lvMainContentRecord = rootView.findViewById(id);
      if (lvMainContentRecord == null) {
        break missingId;
      }

      id = R.id.lv_main_recommend;
      ListView lvMainRecommend = rootView.findViewById(id);
      if (lvMainRecommend == null) {
        break missingId;
      }

      // reSearchFragment and reSearchMianfragment are looked up by id, not taken from the root, so
      // the tree must carry those exact ids, spelling included.
      id = R.id.re_search_fragment;
      RelativeLayout reSearchFragment = rootView.findViewById(id);
      if (reSearchFragment == null) {
        break missingId;
      }

      id = R.id.re_search_mianfragment;
      RelativeLayout reSearchMianfragment = rootView.findViewById(id);
      if (reSearchMianfragment == null) {
        break missingId;
      }

      id = R.id.rl_search_tabs;
      // The view with this id must be a X5PagerSlidingTabStrip or a subclass of it. Any other class
      // throws ClassCastException on assignment rather than the missing-view exception.
      X5PagerSlidingTabStrip rlSearchTabs = rootView.findViewById(id);
      if (rlSearchTabs == null) {
        break missingId;
      }

      // The two ScrollViews are checked in the written order, sv_search_kongbai then
      // sv_search_lishi_remen. The order only decides which one is named when both are absent.
      id = R.id.sv_search_kongbai;
      ScrollView svSearchKongbai = rootView.findViewById(id);
      if (svSearchKongbai == null) {
        break missingId;
      }

      id = R.id.sv_search_lishi_remen;
      ScrollView svSearchLishiRemen = rootView.findViewById(id);
      if (svSearchLishiRemen == null) {
        break missingId;
      }

      id = R.id.txt_jianhao;
      TextView txtJianhao = rootView.findViewById(id);
      if (txtJianhao == null) {
        break missingId;
      }

      id = R.id.txt_quite;
      TextView txtQuite = rootView.findViewById(id);
      if (txtQuite == null) {
        break missingId;
      }

      id = R.id.vp_search_container;
      // As with rlSearchTabs, this id must belong to an X5HViewPager or a subclass of it.
      X5HViewPager vpSearchContainer = rootView.findViewById(id);
      if (vpSearchContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      // This is the last lookup; once it succeeds every local is non-null, so the constructor
      // below cannot receive a null.
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new SearchMainFragmentLayoutBinding((X5HLinearLayout) rootView, edSearchText,
          hlSearchMain, imgClear, imgJianhao, imgKongbaiIcon, imgRecordClear, imgSearchEd,
          imgSearchRecommed, imgSearchTime, linClickRecord, linEdBg, linSearchTable, linearLayout1,
          llBottom, lnClearRecord, lnKongbai, lnQuite, lnRecommedTitle, lnRecord, lnSearchResult,
          lvKongbai, lvMainContentRecord, lvMainRecommend, reSearchFragment, reSearchMianfragment,
          rlSearchTabs, svSearchKongbai, svSearchLishiRemen, txtJianhao, txtQuite, vpSearchContainer,
          yinyingLine);
    }
    // id still holds the value set just before the failed lookup, and getResourceName resolves it
    // through the root's Resources. For example, an absent lv_kongbai yields a package-qualified
    // name ending in id/lv_kongbai. The exception is a NullPointerException, so a caller catching
    // it cannot tell this failure from other null errors by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
