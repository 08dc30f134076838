/*
 * Wraps the views of the frame_pk_guess_wait layout: a pull-enabled list and a loading view, each
 * with its own PullToRefreshLayout frame. inflate attaches the layout into a required parent and
 * binds against that parent. bind then resolves the four IDs in order and throws a
 * NullPointerException naming the first one that is absent, so a binding exists only when all four
 * views were found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessWaitBinding implements ViewBinding {
    /**
     * The root the IDs were searched under, returned unchanged by getRoot.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final PullEnableRecycleView pkGuessWaitList;

    /**
     * pkGuessWaitListFrame and pkGuessWaitLoadingFrame are both PullToRefreshLayout, so the type
     * alone cannot tell them apart; only their IDs do.
     */
    @NonNull
    public final PullToRefreshLayout pkGuessWaitListFrame;

    @NonNull
    public final LoadingView pkGuessWaitLoading;

    @NonNull
    public final PullToRefreshLayout pkGuessWaitLoadingFrame;

    private FramePkGuessWaitBinding(@NonNull View rootView,
            @NonNull PullEnableRecycleView pkGuessWaitList,
            @NonNull PullToRefreshLayout pkGuessWaitListFrame,
            @NonNull LoadingView pkGuessWaitLoading,
            @NonNull PullToRefreshLayout pkGuessWaitLoadingFrame) {
        this.rootView = rootView;
        this.pkGuessWaitList = pkGuessWaitList;
        this.pkGuessWaitListFrame = pkGuessWaitListFrame;
        this.pkGuessWaitLoading = pkGuessWaitLoading;
        this.pkGuessWaitLoadingFrame = pkGuessWaitLoadingFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FramePkGuessWaitBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast on a null parent, before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.frame_pk_guess_wait, parent);
        // Binds the parent rather than a separate inflated view, because the two-argument inflate
        // with a non-null root attaches the layout and returns that same root.
        return bind(parent);
    }

    @NonNull
    public static FramePkGuessWaitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run list, list frame, loading, loading frame; if the list itself is
            // missing, nothing else is looked up and the message names pk_guess_wait_list.
            id = R.id.pk_guess_wait_list;
            PullEnableRecycleView pkGuessWaitList = rootView.findViewById(id);
            if (pkGuessWaitList == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_list_frame;
            PullToRefreshLayout pkGuessWaitListFrame = rootView.findViewById(id);
            if (pkGuessWaitListFrame == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_loading;
            LoadingView pkGuessWaitLoading = rootView.findViewById(id);
            if (pkGuessWaitLoading == null) {
                break missingId;
            }

            id = R.id.pk_guess_wait_loading_frame;
            PullToRefreshLayout pkGuessWaitLoadingFrame = rootView.findViewById(id);
            if (pkGuessWaitLoadingFrame == null) {
                break missingId;
            }

            return new FramePkGuessWaitBinding(rootView, pkGuessWaitList, pkGuessWaitListFrame,
                    pkGuessWaitLoading, pkGuessWaitLoadingFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
