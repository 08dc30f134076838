/*
 * Gives typed access to the views of R.layout.ranking_year_activity_lsitview_layout: a
 * RelativeLayout root with a RankingPullToRefreshListview, seven LinearLayouts and five TextViews.
 * inflate() creates the tree and passes the root to bind(). bind() looks up thirteen ids in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Otherwise bind() returns an immutable holder. Its rlCommomRankingListContainer field
 * is the root view itself. The fields have the same shape as the week variant, plus the lnC, lnD,
 * txtC and txtD entries.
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

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.ranking_year_activity_lsitview_layout
 */
public final class RankingYearActivityLsitviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by id under the root; it must be present, or bind() throws before any holder is
     * built.
     */
    @NonNull
    public final RankingPullToRefreshListview commomRankingListview;

    @NonNull
    public final LinearLayout lnA;

    @NonNull
    public final LinearLayout lnB;

    @NonNull
    public final LinearLayout lnC;

    @NonNull
    public final LinearLayout lnD;

    @NonNull
    public final LinearLayout lnFinaltips;

    @NonNull
    public final LinearLayout lnTab;

    /**
     * Not found by id: bind() assigns the cast root here, so it and getRoot() refer to one object.
     */
    @NonNull
    public final RelativeLayout rlCommomRankingListContainer;

    @NonNull
    public final TextView txtA;

    @NonNull
    public final TextView txtB;

    @NonNull
    public final TextView txtC;

    @NonNull
    public final TextView txtD;

    @NonNull
    public final TextView txtFinaltips;

    @NonNull
    public final LinearLayout vTop;

    /**
     * Keeps the references as given; bind() is the only caller and passes only non-null views.
     */
    private RankingYearActivityLsitviewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RankingPullToRefreshListview commomRankingListview,
            @NonNull LinearLayout lnA, @NonNull LinearLayout lnB,
            @NonNull LinearLayout lnC, @NonNull LinearLayout lnD,
            @NonNull LinearLayout lnFinaltips, @NonNull LinearLayout lnTab,
            @NonNull RelativeLayout rlCommomRankingListContainer, @NonNull TextView txtA,
            @NonNull TextView txtB, @NonNull TextView txtC, @NonNull TextView txtD,
            @NonNull TextView txtFinaltips, @NonNull LinearLayout vTop) {
        this.rootView = rootView;
        this.commomRankingListview = commomRankingListview;
        this.lnA = lnA;
        this.lnB = lnB;
        this.lnC = lnC;
        this.lnD = lnD;
        this.lnFinaltips = lnFinaltips;
        this.lnTab = lnTab;
        this.rlCommomRankingListContainer = rlCommomRankingListContainer;
        this.txtA = txtA;
        this.txtB = txtB;
        this.txtC = txtC;
        this.txtD = txtD;
        this.txtFinaltips = txtFinaltips;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingYearActivityLsitviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingYearActivityLsitviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams because attach is false. The optional addView
        // below performs the single attach, and bind() then runs on the root in both cases.
        View root = inflater.inflate(R.layout.ranking_year_activity_lsitview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingYearActivityLsitviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out leaves it naming the first missing
        // view. For example, if the first nine lookups succeed (commom_ranking_Listview through
        // txt_b) and txt_c fails, the message names txt_c. In that case txt_d, txt_finaltips and
        // v_top are not searched.
        missingId: {
            id = R.id.commom_ranking_Listview;
            RankingPullToRefreshListview commomRankingListview = rootView.findViewById(id);
            if (commomRankingListview == null) {
                break missingId;
            }
            id = R.id.ln_a;
            LinearLayout lnA = rootView.findViewById(id);
            if (lnA == null) {
                break missingId;
            }
            id = R.id.ln_b;
            LinearLayout lnB = rootView.findViewById(id);
            if (lnB == null) {
                break missingId;
            }
            id = R.id.ln_c;
            LinearLayout lnC = rootView.findViewById(id);
            if (lnC == null) {
                break missingId;
            }
            id = R.id.ln_d;
            LinearLayout lnD = rootView.findViewById(id);
            if (lnD == null) {
                break missingId;
            }
            id = R.id.ln_finaltips;
            LinearLayout lnFinaltips = rootView.findViewById(id);
            if (lnFinaltips == null) {
                break missingId;
            }
            id = R.id.ln_tab;
            LinearLayout lnTab = rootView.findViewById(id);
            if (lnTab == null) {
                break missingId;
            }
            // A cast of the root, not a search; a root of another type fails here with
            // ClassCastException and never reaches the missing-id message.
            RelativeLayout rlCommomRankingListContainer = (RelativeLayout) rootView;
            id = R.id.txt_a;
            TextView txtA = rootView.findViewById(id);
            if (txtA == null) {
                break missingId;
            }
            id = R.id.txt_b;
            TextView txtB = rootView.findViewById(id);
            if (txtB == null) {
                break missingId;
            }
            id = R.id.txt_c;
            TextView txtC = rootView.findViewById(id);
            if (txtC == null) {
                break missingId;
            }
            id = R.id.txt_d;
            TextView txtD = rootView.findViewById(id);
            if (txtD == null) {
                break missingId;
            }
            id = R.id.txt_finaltips;
            TextView txtFinaltips = rootView.findViewById(id);
            if (txtFinaltips == null) {
                break missingId;
            }
            id = R.id.v_top;
            LinearLayout vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }
            // Runs only when all thirteen lookups were non-null. The root is cast again for
            // rootView, the same object as rlCommomRankingListContainer.
            return new RankingYearActivityLsitviewLayoutBinding((RelativeLayout) rootView,
                    commomRankingListview, lnA, lnB, lnC, lnD, lnFinaltips, lnTab,
                    rlCommomRankingListContainer, txtA, txtB, txtC, txtD, txtFinaltips, vTop);
        }
        // Resources.getResourceName maps the int id to a package:type/name string, giving a
        // readable name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
