/*
 * Gives typed access to R.layout.receive_accumulate_rewards_dialog: an X5HLinearLayout root with
 * an ImageView and a GridView. inflate() creates the tree and passes the root to bind(). bind()
 * finds both children by id, stopping at the first missing one with a NullPointerException that
 * names it. When both are present, bind() returns a holder of final references.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.receive_accumulate_rewards_dialog
 */
public final class ReceiveAccumulateRewardsDialogBinding implements ViewBinding {
    /**
     * Root of R.layout.receive_accumulate_rewards_dialog. bind() casts it to X5HLinearLayout, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    private final X5HLinearLayout rootView;

    @NonNull
    public final ImageView btnOk;

    /**
     * A GridView, found by the lv_rewards id; the field keeps that name even though the type is
     * not a ListView.
     */
    @NonNull
    public final GridView lvRewards;

    private ReceiveAccumulateRewardsDialogBinding(@NonNull X5HLinearLayout rootView,
            @NonNull ImageView btnOk, @NonNull GridView lvRewards) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.lvRewards = lvRewards;
    }

    @Override
    @NonNull
    public X5HLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveAccumulateRewardsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveAccumulateRewardsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the root is added to the parent only by the explicit
        // addView that follows, never twice.
        View root = inflater.inflate(R.layout.receive_accumulate_rewards_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiveAccumulateRewardsDialogBinding bind(@NonNull View rootView) {
        int id;
        // btn_ok is checked before lv_rewards. If both are absent, the message names btn_ok,
        // because the block breaks at the first failure.
        missingId: {
            id = R.id.btn_ok;
            ImageView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.lv_rewards;
            GridView lvRewards = rootView.findViewById(id);
            if (lvRewards == null) {
                break missingId;
            }
            // The root cast happens only after both lookups succeed. A wrong root type therefore
            // surfaces as ClassCastException, and only when no id is missing.
            return new ReceiveAccumulateRewardsDialogBinding((X5HLinearLayout) rootView, btnOk,
                    lvRewards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
