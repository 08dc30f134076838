/*
 * Binds the frame_treasure_pavilion_main layout: a background RelativeLayout, close and rule
 * images, a RecyclerView list and a time label, all under a RelativeLayout root. Callers get a
 * binding either from inflate, which inflates detached and attaches on request, or from bind on an
 * existing view. Either way, bind checks the five IDs in order and builds the binding only when
 * all of them exist; otherwise it throws a NullPointerException naming the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FrameTreasurePavilionMainBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; rlBg is a separate inner RelativeLayout that
     * is found by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final ImageView tpClose;

    @NonNull
    public final RecyclerView tpList;

    @NonNull
    public final ImageView tpRule;

    @NonNull
    public final TextView tpTime;

    private FrameTreasurePavilionMainBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBg, @NonNull ImageView tpClose, @NonNull RecyclerView tpList,
            @NonNull ImageView tpRule, @NonNull TextView tpTime) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.tpClose = tpClose;
        this.tpList = tpList;
        this.tpRule = tpRule;
        this.tpTime = tpTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTreasurePavilionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTreasurePavilionMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned root is the layout itself; that view is
        // what bind searches and keeps.
        View root = inflater.inflate(R.layout.frame_treasure_pavilion_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTreasurePavilionMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rl_bg is tried first, so a layout missing both rl_bg and tp_list reports only rl_bg.
            id = R.id.rl_bg;
            RelativeLayout rlBg = rootView.findViewById(id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.tp_close;
            ImageView tpClose = rootView.findViewById(id);
            if (tpClose == null) {
                break missingId;
            }

            id = R.id.tp_list;
            RecyclerView tpList = rootView.findViewById(id);
            if (tpList == null) {
                break missingId;
            }

            id = R.id.tp_rule;
            ImageView tpRule = rootView.findViewById(id);
            if (tpRule == null) {
                break missingId;
            }

            id = R.id.tp_time;
            TextView tpTime = rootView.findViewById(id);
            if (tpTime == null) {
                break missingId;
            }

            return new FrameTreasurePavilionMainBinding((RelativeLayout) rootView, rlBg, tpClose,
                    tpList, tpRule, tpTime);
        }
        // Resolved to a full resource name in the package:id/tp_time form, so the failure names
        // the ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
