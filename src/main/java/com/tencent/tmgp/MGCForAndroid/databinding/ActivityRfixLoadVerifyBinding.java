/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its Button, TitleBar and
 * TextView as final fields. Both inflate overloads end in bind, and callers holding an existing
 * view tree can call bind directly. bind resolves each child by id once, so later field access
 * needs no lookup, and it fails with the resource name of the first child that is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ActivityRfixLoadVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLocal;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so every instance comes from bind with all three children already checked non-null.
     */
    private ActivityRfixLoadVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnLocal,
            @NonNull TitleBar titleBar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnLocal = btnLocal;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRfixLoadVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, and no container supplies layout parameters for
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRfixLoadVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only helps build layout parameters; the root is always inflated detached and
        // attached by addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_rfix_load_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRfixLoadVerifyBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so a break carries the missing view's id to the error
        // path; if btnLocal is found but titleBar is not, the exception names R.id.titleBar's
        // resource.
        missingId: {
            id = R.id.btnLocal;
            Button btnLocal = (Button) rootView.findViewById(id);
            if (btnLocal == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityRfixLoadVerifyBinding((LinearLayout) rootView, btnLocal, titleBar,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
