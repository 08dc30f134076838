/*
 * Binds a layout with a LinearLayout root, an ImageView btnOk and two text views, tvContent and
 * tvOk. bind checks the three ids in that order and throws on the first missing one with its
 * resource name. A caller therefore either gets a binding with every field set or an exception.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class AlertCeremonyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    private AlertCeremonyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOk,
            @NonNull TextView tvContent, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is returned detached and must be added to a container by
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertCeremonyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done by addView afterwards, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.alert_ceremony, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertCeremonyBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if btn_ok and tv_content exist but tv_ok does not, id is R.id.tv_ok at the
        // break and the exception names that resource.
        missingId: {
            id = R.id.btn_ok;
            ImageView btnOk = (ImageView) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout or a subclass
            // of it.
            return new AlertCeremonyBinding((LinearLayout) rootView, btnOk, tvContent, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
