/*
 * Gives typed access to R.layout.recharge_layout: an X5HRelativeLayout root holding a ListView, a
 * RelativeLayout, a TitleBar and four TextViews. inflate() creates the tree and hands the root to
 * bind(). bind() finds all seven children by id in a fixed order. If any is absent, it throws a
 * NullPointerException naming the first missing id. Otherwise it returns a holder of final
 * references that callers use directly. Unlike the ranking holders, the inner RelativeLayout here
 * is a real child found by id, not the root reused.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.recharge_layout
 */
public final class RechargeLayoutBinding implements ViewBinding {
    /**
     * Root of R.layout.recharge_layout. bind() casts it to X5HRelativeLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final X5HRelativeLayout rootView;

    @NonNull
    public final ListView lvPrice;

    /**
     * Found by the rl_main id. This is a separate view from rootView, unlike holders where the
     * container field is the root itself.
     */
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Custom TitleBar control, resolved by id like the others; a missing titlebar id stops bind()
     * before the TextViews are checked.
     */
    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView tvRechargeAgreement;

    @NonNull
    public final TextView txtArea;

    @NonNull
    public final TextView txtNickname;

    @NonNull
    public final TextView txtZuanshi;

    private RechargeLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull ListView lvPrice,
            @NonNull RelativeLayout rlMain, @NonNull TitleBar titlebar,
            @NonNull TextView tvRechargeAgreement, @NonNull TextView txtArea,
            @NonNull TextView txtNickname, @NonNull TextView txtZuanshi) {
        this.rootView = rootView;
        this.lvPrice = lvPrice;
        this.rlMain = rlMain;
        this.titlebar = titlebar;
        this.tvRechargeAgreement = tvRechargeAgreement;
        this.txtArea = txtArea;
        this.txtNickname = txtNickname;
        this.txtZuanshi = txtZuanshi;
    }

    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams since attach is false. When attachToParent is
        // true, the addView below attaches the root once.
        View root = inflater.inflate(R.layout.recharge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before searching, so the error names the first gap. For example, if
        // lv_price, rl_main and titlebar are found but tv_recharge_agreement is not, the message
        // names tv_recharge_agreement. txt_area, txt_nickname and txt_zuanshi are then skipped.
        missingId: {
            id = R.id.lv_price;
            ListView lvPrice = rootView.findViewById(id);
            if (lvPrice == null) {
                break missingId;
            }
            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }
            id = R.id.titlebar;
            TitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }
            id = R.id.tv_recharge_agreement;
            TextView tvRechargeAgreement = rootView.findViewById(id);
            if (tvRechargeAgreement == null) {
                break missingId;
            }
            id = R.id.txt_area;
            TextView txtArea = rootView.findViewById(id);
            if (txtArea == null) {
                break missingId;
            }
            id = R.id.txt_nickname;
            TextView txtNickname = rootView.findViewById(id);
            if (txtNickname == null) {
                break missingId;
            }
            id = R.id.txt_zuanshi;
            TextView txtZuanshi = rootView.findViewById(id);
            if (txtZuanshi == null) {
                break missingId;
            }
            // The root is cast to X5HRelativeLayout only here, after every lookup succeeded. A
            // different root type then throws ClassCastException.
            return new RechargeLayoutBinding((X5HRelativeLayout) rootView, lvPrice, rlMain, titlebar,
                    tvRechargeAgreement, txtArea, txtNickname, txtZuanshi);
        }
        // Converts the failing int id to its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
