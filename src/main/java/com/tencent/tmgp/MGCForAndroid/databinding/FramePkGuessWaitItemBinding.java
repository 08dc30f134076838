/*
 * Binds the five views of the frame_pk_guess_wait_item layout, whose top element is a
 * RelativeLayout. Unlike the bindings that inflate straight into a parent, inflate here builds the
 * layout detached, adds it to a parent only on request, and then binds the new view itself. bind
 * finds each ID in turn and throws a NullPointerException naming the first missing one. It casts
 * the root to RelativeLayout only after every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FramePkGuessWaitItemBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot can hand it back without a cast by callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView pkGuessWaitAlias;

    @NonNull
    public final ImageView pkGuessWaitIcon;

    @NonNull
    public final TextView pkGuessWaitStatus;

    @NonNull
    public final TextView pkGuessWaitStatusTitle;

    @NonNull
    public final TextView pkGuessWaitValue;

    private FramePkGuessWaitItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView pkGuessWaitAlias, @NonNull ImageView pkGuessWaitIcon,
            @NonNull TextView pkGuessWaitStatus, @NonNull TextView pkGuessWaitStatusTitle,
            @NonNull TextView pkGuessWaitValue) {
        this.rootView = rootView;
        this.pkGuessWaitAlias = pkGuessWaitAlias;
        this.pkGuessWaitIcon = pkGuessWaitIcon;
        this.pkGuessWaitStatus = pkGuessWaitStatus;
        this.pkGuessWaitStatusTitle = pkGuessWaitStatusTitle;
        this.pkGuessWaitValue = pkGuessWaitValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A convenience form with no parent and no attach; with no parent, the layout's root
     * attributes are not turned into layout params.
     */
    @NonNull
    public static FramePkGuessWaitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePkGuessWaitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only supplies layout params;
        // attaching is done by hand below so that root stays the inflated view rather than
        // becoming parent.
        View root = inflater.inflate(R.layout.frame_pk_guess_wait_item, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramePkGuessWaitItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pk_guess_wait_alias;
            TextView pkGuessWaitAlias = rootView.findViewById(id);
            if (pkGuessWaitAlias == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_icon;
            ImageView pkGuessWaitIcon = rootView.findViewById(id);
            if (pkGuessWaitIcon == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_status;
            TextView pkGuessWaitStatus = rootView.findViewById(id);
            if (pkGuessWaitStatus == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_status_title;
            TextView pkGuessWaitStatusTitle = rootView.findViewById(id);
            if (pkGuessWaitStatusTitle == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_value;
            TextView pkGuessWaitValue = rootView.findViewById(id);
            if (pkGuessWaitValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view that is not a
            // RelativeLayout, but only after all five IDs were found.
            return new FramePkGuessWaitItemBinding((RelativeLayout) rootView, pkGuessWaitAlias,
                    pkGuessWaitIcon, pkGuessWaitStatus, pkGuessWaitStatusTitle, pkGuessWaitValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
