/*
 * Wraps the root LinearLayout of the pk_rank_game_rich_player_view layout and exposes no child
 * views. inflate builds the tree and passes its root to bind, which checks only that root and
 * casts it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class PkRankGameRichPlayerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PkRankGameRichPlayerViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkRankGameRichPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkRankGameRichPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attaching is done by
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.pk_rank_game_rich_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkRankGameRichPlayerViewBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check; a null root throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Any LinearLayout is accepted whatever it contains; a root of another class throws
        // ClassCastException.
        return new PkRankGameRichPlayerViewBinding((LinearLayout) rootView);
    }
}
