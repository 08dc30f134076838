/*
 * Holds typed references to the ten child views of the frame_pk_guess_result layout, all found by
 * ID under one root view. inflate places the layout straight into a caller's parent and then hands
 * that same parent to bind, so the parent becomes the binding's root. bind looks the views up one
 * at a time and stops at the first ID that finds nothing, throwing a NullPointerException that
 * names it. A binding is built only after every lookup has succeeded, so each public field holds a
 * view for the binding's whole life.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DiverLinearLayout;
import com.h3d.qqx5.ui.view.pk_guess.PKGuessProgressBar;
import com.h3d.qqx5.ui.view.pk_guess.PKGuessResultItemView;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessResultBinding implements ViewBinding {
    /**
     * The view the lookups ran against: the parent given to inflate, or whatever view was passed
     * to bind, not necessarily the layout's own top element.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout pkGuessHandHead;

    @NonNull
    public final DiverLinearLayout pkGuessResultAnchor;

    @NonNull
    public final PKGuessResultItemView pkGuessResultAnchorCurrent;

    @NonNull
    public final PKGuessResultItemView pkGuessResultAnchorOther;

    @NonNull
    public final TextView pkGuessResultCoin;

    @NonNull
    public final TextView pkGuessResultHint;

    @NonNull
    public final PKGuessProgressBar pkGuessResultProgress;

    @NonNull
    public final TextView pkGuessResultText;

    @NonNull
    public final LinearLayout pkGuessResultTextFrame;

    @NonNull
    public final TextView pkGuessResultTitle;

    /**
     * Private, so bind is the only path that builds one; it receives each view in the same order
     * the fields are declared.
     */
    private FramePkGuessResultBinding(@NonNull View rootView, @NonNull LinearLayout pkGuessHandHead,
            @NonNull DiverLinearLayout pkGuessResultAnchor,
            @NonNull PKGuessResultItemView pkGuessResultAnchorCurrent,
            @NonNull PKGuessResultItemView pkGuessResultAnchorOther,
            @NonNull TextView pkGuessResultCoin, @NonNull TextView pkGuessResultHint,
            @NonNull PKGuessProgressBar pkGuessResultProgress, @NonNull TextView pkGuessResultText,
            @NonNull LinearLayout pkGuessResultTextFrame, @NonNull TextView pkGuessResultTitle) {
        this.rootView = rootView;
        this.pkGuessHandHead = pkGuessHandHead;
        this.pkGuessResultAnchor = pkGuessResultAnchor;
        this.pkGuessResultAnchorCurrent = pkGuessResultAnchorCurrent;
        this.pkGuessResultAnchorOther = pkGuessResultAnchorOther;
        this.pkGuessResultCoin = pkGuessResultCoin;
        this.pkGuessResultHint = pkGuessResultHint;
        this.pkGuessResultProgress = pkGuessResultProgress;
        this.pkGuessResultText = pkGuessResultText;
        this.pkGuessResultTextFrame = pkGuessResultTextFrame;
        this.pkGuessResultTitle = pkGuessResultTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FramePkGuessResultBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because with a null root the two-argument inflate would neither attach
        // the layout nor give bind a view to search, and bind(parent) would fail anyway.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, the two-argument inflate attaches the new views to parent; the
        // return value is not needed because the views are then found through parent.
        inflater.inflate(R.layout.frame_pk_guess_result, parent);
        return bind(parent);
    }

    @NonNull
    public static FramePkGuessResultBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was absent.
        int id;
        // Labeled block: any failed lookup breaks out past the return and lands on the error path
        // below.
        missingId: {
            // Lookups run in field order; for example, if pk_guess_result_coin is missing, the
            // first four succeed, id is left at R.id.pk_guess_result_coin, and the remaining five
            // are never tried.
            id = R.id.pk_guess_hand_head;
            LinearLayout pkGuessHandHead = rootView.findViewById(id);
            if (pkGuessHandHead == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_anchor;
            DiverLinearLayout pkGuessResultAnchor = rootView.findViewById(id);
            if (pkGuessResultAnchor == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_anchor_current;
            PKGuessResultItemView pkGuessResultAnchorCurrent = rootView.findViewById(id);
            if (pkGuessResultAnchorCurrent == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_anchor_other;
            PKGuessResultItemView pkGuessResultAnchorOther = rootView.findViewById(id);
            if (pkGuessResultAnchorOther == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_coin;
            TextView pkGuessResultCoin = rootView.findViewById(id);
            if (pkGuessResultCoin == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_hint;
            TextView pkGuessResultHint = rootView.findViewById(id);
            if (pkGuessResultHint == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_progress;
            PKGuessProgressBar pkGuessResultProgress = rootView.findViewById(id);
            if (pkGuessResultProgress == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_text;
            TextView pkGuessResultText = rootView.findViewById(id);
            if (pkGuessResultText == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_text_frame;
            LinearLayout pkGuessResultTextFrame = rootView.findViewById(id);
            if (pkGuessResultTextFrame == null) {
                break missingId;
            }

            id = R.id.pk_guess_result_title;
            TextView pkGuessResultTitle = rootView.findViewById(id);
            if (pkGuessResultTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new FramePkGuessResultBinding(rootView, pkGuessHandHead, pkGuessResultAnchor,
                    pkGuessResultAnchorCurrent, pkGuessResultAnchorOther, pkGuessResultCoin,
                    pkGuessResultHint, pkGuessResultProgress, pkGuessResultText,
                    pkGuessResultTextFrame, pkGuessResultTitle);
        }
        // getResourceName gives the full package:id/name form, so the message names the exact ID
        // that stopped the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
