/*
 * Binds the four views of the frame_pk_guess_result_item layout: alias, number and win labels plus
 * a result image. inflate adds the layout directly into the given parent and binds that parent.
 * bind searches the root for each ID in turn and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding always has all four views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessResultItemBinding implements ViewBinding {
    /**
     * The same object bind received; after inflate this is the caller's parent, which may hold
     * other children as well.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView resultItemAlias;

    @NonNull
    public final TextView resultItemNumber;

    @NonNull
    public final ImageView resultItemResult;

    @NonNull
    public final TextView resultItemWin;

    private FramePkGuessResultItemBinding(@NonNull View rootView, @NonNull TextView resultItemAlias,
            @NonNull TextView resultItemNumber, @NonNull ImageView resultItemResult,
            @NonNull TextView resultItemWin) {
        this.rootView = rootView;
        this.resultItemAlias = resultItemAlias;
        this.resultItemNumber = resultItemNumber;
        this.resultItemResult = resultItemResult;
        this.resultItemWin = resultItemWin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FramePkGuessResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must be non-null, since the layout is attached into it and it is also the view
        // that bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.frame_pk_guess_result_item, parent);
        return bind(parent);
    }

    @NonNull
    public static FramePkGuessResultItemBinding bind(@NonNull View rootView) {
        // Holds the last ID tried; the error path below reads it to report which view was missing.
        int id;
        missingId: {
            id = R.id.result_item_alias;
            TextView resultItemAlias = rootView.findViewById(id);
            if (resultItemAlias == null) {
                break missingId;
            }

            id = R.id.result_item_number;
            TextView resultItemNumber = rootView.findViewById(id);
            if (resultItemNumber == null) {
                break missingId;
            }

            id = R.id.result_item_result;
            ImageView resultItemResult = rootView.findViewById(id);
            if (resultItemResult == null) {
                break missingId;
            }

            id = R.id.result_item_win;
            TextView resultItemWin = rootView.findViewById(id);
            if (resultItemWin == null) {
                break missingId;
            }

            // Only reached when none of the four lookups broke out of the block.
            return new FramePkGuessResultItemBinding(rootView, resultItemAlias, resultItemNumber,
                    resultItemResult, resultItemWin);
        }
        // For example, a layout lacking the win label would produce a message ending in
        // id/result_item_win.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
