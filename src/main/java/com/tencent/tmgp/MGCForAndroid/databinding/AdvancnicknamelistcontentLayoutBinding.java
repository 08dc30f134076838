/*
 * Binds a layout whose root is a PullToRefreshView wrapping a GridViewWithHeaderAndFooter. The
 * grid is the only child looked up by id. The refresh-view field is the root itself, so
 * prvVideoRoomEntranceRefreshView and getRoot() return the same object. Both inflate overloads end
 * in bind, which throws with the grid's resource name if the grid is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.control.PullToRefreshView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AdvancnicknamelistcontentLayoutBinding implements ViewBinding {
    @NonNull
    private final PullToRefreshView rootView;

    @NonNull
    public final GridViewWithHeaderAndFooter gvLiveAll;

    @NonNull
    public final PullToRefreshView prvVideoRoomEntranceRefreshView;

    private AdvancnicknamelistcontentLayoutBinding(@NonNull PullToRefreshView rootView,
            @NonNull GridViewWithHeaderAndFooter gvLiveAll,
            @NonNull PullToRefreshView prvVideoRoomEntranceRefreshView) {
        this.rootView = rootView;
        this.gvLiveAll = gvLiveAll;
        this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
    }

    @Override
    @NonNull
    public PullToRefreshView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancnicknamelistcontentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancnicknamelistcontentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with the parent used only for layout parameters; attaching then goes
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.advancnicknamelistcontent_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancnicknamelistcontentLayoutBinding bind(@NonNull View rootView) {
        // With only one lookup, the error path can only ever name R.id.gv_live_all.
        int id;
        missingId: {
            id = R.id.gv_live_all;
            GridViewWithHeaderAndFooter gvLiveAll = (GridViewWithHeaderAndFooter) rootView.findViewById(id);
            if (gvLiveAll == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a PullToRefreshView. The
            // same reference is cast again for rootView in the constructor call, so both fields
            // share one object.
            PullToRefreshView prvVideoRoomEntranceRefreshView = (PullToRefreshView) rootView;

            return new AdvancnicknamelistcontentLayoutBinding((PullToRefreshView) rootView, gvLiveAll,
                    prvVideoRoomEntranceRefreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
