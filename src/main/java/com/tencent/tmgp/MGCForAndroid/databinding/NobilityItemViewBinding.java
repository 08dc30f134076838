/*
 * Holds typed references to every view with an ID in the nobility_item_view layout, whose root is
 * a ScrollView. Both inflate overloads end in bind, which checks the required views one at a time
 * in a fixed order. It builds the binding only once all of them are found, and otherwise throws an
 * exception naming the first absent ID. The constructor just stores what bind found, so a binding
 * never holds a null view. Callers read the public final fields directly after creation, and the
 * fields cannot be reassigned.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Each public field matches one view ID in the layout, with the ID's underscores turned into camel
 * case; for example, tv_vip_tips_01 becomes tvVipTips01.
 */
public final class NobilityItemViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ScrollView; getRoot returns it with that
   * concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nine ImageView fields follow, from ivVipFanli to ivXufeiFanli. Each shares its name stem with
   * TextViews below; for example, ivVipRedu goes with tvVipRedu and tvVipReduTitle.
   */
  @NonNull
  public final ImageView ivVipFanli;

  @NonNull
  public final ImageView ivVipJiacheng;

  @NonNull
  public final ImageView ivVipJinyan;

  @NonNull
  public final ImageView ivVipRedu;

  @NonNull
  public final ImageView ivVipRenman;

  @NonNull
  public final ImageView ivVipTeshubiaoshi;

  @NonNull
  public final ImageView ivVipTexiao;

  @NonNull
  public final ImageView ivVipYinshen;

  @NonNull
  public final ImageView ivXufeiFanli;

  /**
   * Container views: four LinearLayouts and three RelativeLayouts, found by ID like the other
   * children rather than taken from the root.
   */
  @NonNull
  public final LinearLayout lyBottomSecondContainer;

  @NonNull
  public final LinearLayout lyLastOneContainer;

  @NonNull
  public final LinearLayout lyLinshi;

  @NonNull
  public final LinearLayout lyVipPrivilegeContainer;

  @NonNull
  public final RelativeLayout rlVipReduContainer;

  @NonNull
  public final RelativeLayout rlVipRenmanContainer;

  @NonNull
  public final RelativeLayout rlVipTips01;

  /**
   * Twenty TextView fields, most in pairs of a plain view and a matching ...Title view; tvVipTips
   * and tvVipTips01 have no Title partner.
   */
  @NonNull
  public final TextView tvVipFanli;

  @NonNull
  public final TextView tvVipFanliTitle;

  @NonNull
  public final TextView tvVipJiacheng;

  @NonNull
  public final TextView tvVipJiachengTitle;

  @NonNull
  public final TextView tvVipJinyan;

  @NonNull
  public final TextView tvVipJinyanTitle;

  @NonNull
  public final TextView tvVipRedu;

  @NonNull
  public final TextView tvVipReduTitle;

  @NonNull
  public final TextView tvVipRenman;

  @NonNull
  public final TextView tvVipRenmanTitle;

  @NonNull
  public final TextView tvVipTeshubiaoshi;

  @NonNull
  public final TextView tvVipTeshubiaoshiTitle;

  @NonNull
  public final TextView tvVipTexiao;

  @NonNull
  public final TextView tvVipTexiaoTitle;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvVipTips01;

  @NonNull
  public final TextView tvVipYinshen;

  @NonNull
  public final TextView tvVipYinshenTitle;

  @NonNull
  public final TextView tvXufeiFanli;

  @NonNull
  public final TextView tvXufeiFanliTitle;

  /**
   * These three are typed only as View, so bind accepts any widget class under their IDs, and
   * callers get no widget-specific methods on them.
   */
  @NonNull
  public final View viewBottomSecond;

  @NonNull
  public final View viewLastOne;

  @NonNull
  public final View viewLine;

  private NobilityItemViewBinding(@NonNull ScrollView rootView, @NonNull ImageView ivVipFanli,
      @NonNull ImageView ivVipJiacheng, @NonNull ImageView ivVipJinyan,
      @NonNull ImageView ivVipRedu, @NonNull ImageView ivVipRenman,
      @NonNull ImageView ivVipTeshubiaoshi, @NonNull ImageView ivVipTexiao,
      @NonNull ImageView ivVipYinshen, @NonNull ImageView ivXufeiFanli,
      @NonNull LinearLayout lyBottomSecondContainer, @NonNull LinearLayout lyLastOneContainer,
      @NonNull LinearLayout lyLinshi, @NonNull LinearLayout lyVipPrivilegeContainer,
      @NonNull RelativeLayout rlVipReduContainer, @NonNull RelativeLayout rlVipRenmanContainer,
      @NonNull RelativeLayout rlVipTips01, @NonNull TextView tvVipFanli,
      @NonNull TextView tvVipFanliTitle, @NonNull TextView tvVipJiacheng,
      @NonNull TextView tvVipJiachengTitle, @NonNull TextView tvVipJinyan,
      @NonNull TextView tvVipJinyanTitle, @NonNull TextView tvVipRedu,
      @NonNull TextView tvVipReduTitle, @NonNull TextView tvVipRenman,
      @NonNull TextView tvVipRenmanTitle, @NonNull TextView tvVipTeshubiaoshi,
      @NonNull TextView tvVipTeshubiaoshiTitle, @NonNull TextView tvVipTexiao,
      @NonNull TextView tvVipTexiaoTitle, @NonNull TextView tvVipTips, @NonNull TextView tvVipTips01,
      @NonNull TextView tvVipYinshen, @NonNull TextView tvVipYinshenTitle,
      @NonNull TextView tvXufeiFanli, @NonNull TextView tvXufeiFanliTitle,
      @NonNull View viewBottomSecond, @NonNull View viewLastOne, @NonNull View viewLine) {
    // Plain field assignment in declaration order; no view is touched or modified here.
    this.rootView = rootView;
    this.ivVipFanli = ivVipFanli;
    this.ivVipJiacheng = ivVipJiacheng;
    this.ivVipJinyan = ivVipJinyan;
    this.ivVipRedu = ivVipRedu;
    this.ivVipRenman = ivVipRenman;
    this.ivVipTeshubiaoshi = ivVipTeshubiaoshi;
    this.ivVipTexiao = ivVipTexiao;
    this.ivVipYinshen = ivVipYinshen;
    this.ivXufeiFanli = ivXufeiFanli;
    this.lyBottomSecondContainer = lyBottomSecondContainer;
    this.lyLastOneContainer = lyLastOneContainer;
    this.lyLinshi = lyLinshi;
    this.lyVipPrivilegeContainer = lyVipPrivilegeContainer;
    this.rlVipReduContainer = rlVipReduContainer;
    this.rlVipRenmanContainer = rlVipRenmanContainer;
    this.rlVipTips01 = rlVipTips01;
    this.tvVipFanli = tvVipFanli;
    this.tvVipFanliTitle = tvVipFanliTitle;
    this.tvVipJiacheng = tvVipJiacheng;
    this.tvVipJiachengTitle = tvVipJiachengTitle;
    this.tvVipJinyan = tvVipJinyan;
    this.tvVipJinyanTitle = tvVipJinyanTitle;
    this.tvVipRedu = tvVipRedu;
    this.tvVipReduTitle = tvVipReduTitle;
    this.tvVipRenman = tvVipRenman;
    this.tvVipRenmanTitle = tvVipRenmanTitle;
    this.tvVipTeshubiaoshi = tvVipTeshubiaoshi;
    this.tvVipTeshubiaoshiTitle = tvVipTeshubiaoshiTitle;
    this.tvVipTexiao = tvVipTexiao;
    this.tvVipTexiaoTitle = tvVipTexiaoTitle;
    this.tvVipTips = tvVipTips;
    this.tvVipTips01 = tvVipTips01;
    this.tvVipYinshen = tvVipYinshen;
    this.tvVipYinshenTitle = tvVipYinshenTitle;
    this.tvXufeiFanli = tvXufeiFanli;
    this.tvXufeiFanliTitle = tvXufeiFanliTitle;
    this.viewBottomSecond = viewBottomSecond;
    this.viewLastOne = viewLastOne;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container, and the
   * caller adds it wherever it is needed.
   */
  @NonNull
  public static NobilityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobilityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: passing false lets the parent supply layout parameters
    // without attaching, and the addView below attaches after inflation. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.nobility_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing ID throws after the view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere. rootView must be the ScrollView root of
   * this layout, because the final cast fails otherwise, and findViewById searches its whole
   * subtree.
   */
  @NonNull
  public static NobilityItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup leave through one break to the shared throw
    // below; the only normal exit is the return at its end.
    missingId: {
      // Lookups run in field declaration order: nine ImageViews, then containers, then TextViews,
      // then the plain Views. The error therefore names the earliest missing ID in this order,
      // never every missing one.
      id = R.id.iv_vip_fanli;
      ImageView ivVipFanli = rootView.findViewById(id);
      if (ivVipFanli == null) {
        break missingId;
      }

      id = R.id.iv_vip_jiacheng;
      ImageView ivVipJiacheng = rootView.findViewById(id);
      if (ivVipJiacheng == null) {
        break missingId;
      }

      id = R.id.iv_vip_jinyan;
      ImageView ivVipJinyan = rootView.findViewById(id);
      if (ivVipJinyan == null) {
        break missingId;
      }

      id = R.id.iv_vip_redu;
      ImageView ivVipRedu = rootView.findViewById(id);
      if (ivVipRedu == null) {
        break missingId;
      }

      id = R.id.iv_vip_renman;
      ImageView ivVipRenman = rootView.findViewById(id);
      if (ivVipRenman == null) {
        break missingId;
      }

      id = R.id.iv_vip_teshubiaoshi;
      ImageView ivVipTeshubiaoshi = rootView.findViewById(id);
      if (ivVipTeshubiaoshi == null) {
        break missingId;
      }

      id = R.id.iv_vip_texiao;
      ImageView ivVipTexiao = rootView.findViewById(id);
      if (ivVipTexiao == null) {
        break missingId;
      }

      id = R.id.iv_vip_yinshen;
      ImageView ivVipYinshen = rootView.findViewById(id);
      if (ivVipYinshen == null) {
        break missingId;
      }

      id = R.id.iv_xufei_fanli;
      ImageView ivXufeiFanli = rootView.findViewById(id);
      if (ivXufeiFanli == null) {
        break missingId;
      }

      // A missing container stops binding here even if all nine images were found, and no partial
      // binding is ever returned.
      id = R.id.ly_bottom_second_container;
      LinearLayout lyBottomSecondContainer = rootView.findViewById(id);
      if (lyBottomSecondContainer == null) {
        break missingId;
      }

      id = R.id.ly_last_one_container;
      LinearLayout lyLastOneContainer = rootView.findViewById(id);
      if (lyLastOneContainer == null) {
        break missingId;
      }

      id = R.id.ly_linshi;
      LinearLayout lyLinshi = rootView.findViewById(id);
      if (lyLinshi == null) {
        break missingId;
      }

      id = R.id.ly_vip_privilege_container;
      LinearLayout lyVipPrivilegeContainer = rootView.findViewById(id);
      if (lyVipPrivilegeContainer == null) {
        break missingId;
      }

      // The three RelativeLayout IDs are checked next. A view that has one of these IDs but
      // another class makes the assignment throw ClassCastException instead of the missing-view
      // error.
      id = R.id.rl_vip_redu_container;
      RelativeLayout rlVipReduContainer = rootView.findViewById(id);
      if (rlVipReduContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_renman_container;
      RelativeLayout rlVipRenmanContainer = rootView.findViewById(id);
      if (rlVipRenmanContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_tips_01;
      RelativeLayout rlVipTips01 = rootView.findViewById(id);
      if (rlVipTips01 == null) {
        break missingId;
      }

      // TextView lookups alternate plain and Title IDs for each name stem, except the two tips
      // IDs, which come back to back.
      id = R.id.tv_vip_fanli;
      TextView tvVipFanli = rootView.findViewById(id);
      if (tvVipFanli == null) {
        break missingId;
      }

      id = R.id.tv_vip_fanli_title;
      TextView tvVipFanliTitle = rootView.findViewById(id);
      if (tvVipFanliTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_jiacheng;
      TextView tvVipJiacheng = rootView.findViewById(id);
      if (tvVipJiacheng == null) {
        break missingId;
      }

      id = R.id.tv_vip_jiacheng_title;
      TextView tvVipJiachengTitle = rootView.findViewById(id);
      if (tvVipJiachengTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_jinyan;
      TextView tvVipJinyan = rootView.findViewById(id);
      if (tvVipJinyan == null) {
        break missingId;
      }

      id = R.id.tv_vip_jinyan_title;
      TextView tvVipJinyanTitle = rootView.findViewById(id);
      if (tvVipJinyanTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_redu;
      TextView tvVipRedu = rootView.findViewById(id);
      if (tvVipRedu == null) {
        break missingId;
      }

      id = R.id.tv_vip_redu_title;
      TextView tvVipReduTitle = rootView.findViewById(id);
      if (tvVipReduTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_renman;
      TextView tvVipRenman = rootView.findViewById(id);
      if (tvVipRenman == null) {
        break missingId;
      }

      id = R.id.tv_vip_renman_title;
      TextView tvVipRenmanTitle = rootView.findViewById(id);
      if (tvVipRenmanTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_teshubiaoshi;
      TextView tvVipTeshubiaoshi = rootView.findViewById(id);
      if (tvVipTeshubiaoshi == null) {
        break missingId;
      }

      id = R.id.tv_vip_teshubiaoshi_title;
      TextView tvVipTeshubiaoshiTitle = rootView.findViewById(id);
      if (tvVipTeshubiaoshiTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_texiao;
      TextView tvVipTexiao = rootView.findViewById(id);
      if (tvVipTexiao == null) {
        break missingId;
      }

      id = R.id.tv_vip_texiao_title;
      TextView tvVipTexiaoTitle = rootView.findViewById(id);
      if (tvVipTexiaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      // Example: if tv_vip_tips exists but tv_vip_tips_01 does not, id keeps R.id.tv_vip_tips_01
      // when the break happens. The message then ends with that ID's full resource name.
      id = R.id.tv_vip_tips_01;
      TextView tvVipTips01 = rootView.findViewById(id);
      if (tvVipTips01 == null) {
        break missingId;
      }

      id = R.id.tv_vip_yinshen;
      TextView tvVipYinshen = rootView.findViewById(id);
      if (tvVipYinshen == null) {
        break missingId;
      }

      id = R.id.tv_vip_yinshen_title;
      TextView tvVipYinshenTitle = rootView.findViewById(id);
      if (tvVipYinshenTitle == null) {
        break missingId;
      }

      id = R.id.tv_xufei_fanli;
      TextView tvXufeiFanli = rootView.findViewById(id);
      if (tvXufeiFanli == null) {
        break missingId;
      }

      id = R.id.tv_xufei_fanli_title;
      TextView tvXufeiFanliTitle = rootView.findViewById(id);
      if (tvXufeiFanliTitle == null) {
        break missingId;
      }

      // The last three checks accept any View subclass, so only an absent ID, not a wrong widget
      // type, can fail them.
      id = R.id.view_bottom_second;
      View viewBottomSecond = rootView.findViewById(id);
      if (viewBottomSecond == null) {
        break missingId;
      }

      id = R.id.view_last_one;
      View viewLastOne = rootView.findViewById(id);
      if (viewLastOne == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast to ScrollView is the only remaining
      // failure, raised when bind was given a root of another type.
      return new NobilityItemViewBinding((ScrollView) rootView, ivVipFanli, ivVipJiacheng,
          ivVipJinyan, ivVipRedu, ivVipRenman, ivVipTeshubiaoshi, ivVipTexiao, ivVipYinshen,
          ivXufeiFanli, lyBottomSecondContainer, lyLastOneContainer, lyLinshi, lyVipPrivilegeContainer,
          rlVipReduContainer, rlVipRenmanContainer, rlVipTips01, tvVipFanli, tvVipFanliTitle,
          tvVipJiacheng, tvVipJiachengTitle, tvVipJinyan, tvVipJinyanTitle, tvVipRedu,
          tvVipReduTitle, tvVipRenman, tvVipRenmanTitle, tvVipTeshubiaoshi, tvVipTeshubiaoshiTitle,
          tvVipTexiao, tvVipTexiaoTitle, tvVipTips, tvVipTips01, tvVipYinshen, tvVipYinshenTitle,
          tvXufeiFanli, tvXufeiFanliTitle, viewBottomSecond, viewLastOne, viewLine);
    }
    // getResourceName gives the package:type/entry form of the ID, ending in id/view_line if only
    // that lookup failed. It throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to the fixed prefix. The exception is unchecked, so callers of
    // inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
