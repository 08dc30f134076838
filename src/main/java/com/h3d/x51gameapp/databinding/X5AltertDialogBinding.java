/*
 * Gives typed access to the root LinearLayout and twenty child views of the x5_altert_dialog
 * layout. The two inflate overloads create the view tree and then pass its root to bind, and a
 * caller that already has the view can call bind directly. bind looks up each child by resource id
 * in a fixed order and creates an instance only when all twenty are found, so every public field
 * of a returned binding is non-null. The binding keeps only these final references, and all of
 * them point into the one tree returned by getRoot.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AltertDialogBinding implements ViewBinding {

    /**
     * Private and returned only through getRoot. It holds the view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final X5TextView btAlertCancel;

    @NonNull
    public final X5TextView btAlertLink;

    @NonNull
    public final X5TextView btAlertMiddle;

    @NonNull
    public final X5TextView btAlertOk;

    @NonNull
    public final X5TextView btnClose;

    @NonNull
    public final FrameLayout flOtherView;

    @NonNull
    public final FrameLayout flSelfContent;

    @NonNull
    public final ImageView ivUpappTitleBg;

    /**
     * This field is typed as a FrameLayout even though its name starts with ll. bind assigns the
     * found view straight to a FrameLayout local, so if the layout's view with this id is another
     * class, a ClassCastException is thrown there.
     */
    @NonNull
    public final FrameLayout llAlertBottomButton;

    @NonNull
    public final LinearLayout llAlertNoTitleMsg;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlContentMain;

    @NonNull
    public final RelativeLayout rlWenzitishikuang;

    @NonNull
    public final ScrollView svAlertMsg;

    @NonNull
    public final X5HtmlTextView tvAlertMsg;

    @NonNull
    public final X5TextView tvAlertMsgTitle;

    /**
     * This field is a LinearLayout container, not a text view. Only LinearLayout and ViewGroup
     * methods can be called on it without a cast.
     */
    @NonNull
    public final LinearLayout tvAlertNoMsgLinear;

    @NonNull
    public final X5HtmlTextView tvAlertNoTitleMsg;

    @NonNull
    public final X5TextView tvDialogTips;

    /**
     * Typed as plain View, so any view class in the layout satisfies it. bind checks only that the
     * id exists.
     */
    @NonNull
    public final View vTopOtherView;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup has returned non-null. Many parameters share the X5TextView type, so swapping two
     * arguments in bind's call would still compile but would wire fields to the wrong views. Keep
     * this order and the call's order in step.
     */
    private X5AltertDialogBinding(@NonNull LinearLayout rootView, @NonNull X5TextView btAlertCancel,
            @NonNull X5TextView btAlertLink, @NonNull X5TextView btAlertMiddle,
            @NonNull X5TextView btAlertOk, @NonNull X5TextView btnClose,
            @NonNull FrameLayout flOtherView, @NonNull FrameLayout flSelfContent,
            @NonNull ImageView ivUpappTitleBg, @NonNull FrameLayout llAlertBottomButton,
            @NonNull LinearLayout llAlertNoTitleMsg, @NonNull RelativeLayout rlClose,
            @NonNull RelativeLayout rlContentMain, @NonNull RelativeLayout rlWenzitishikuang,
            @NonNull ScrollView svAlertMsg, @NonNull X5HtmlTextView tvAlertMsg,
            @NonNull X5TextView tvAlertMsgTitle, @NonNull LinearLayout tvAlertNoMsgLinear,
            @NonNull X5HtmlTextView tvAlertNoTitleMsg, @NonNull X5TextView tvDialogTips,
            @NonNull View vTopOtherView) {
        this.rootView = rootView;
        this.btAlertCancel = btAlertCancel;
        this.btAlertLink = btAlertLink;
        this.btAlertMiddle = btAlertMiddle;
        this.btAlertOk = btAlertOk;
        this.btnClose = btnClose;
        this.flOtherView = flOtherView;
        this.flSelfContent = flSelfContent;
        this.ivUpappTitleBg = ivUpappTitleBg;
        this.llAlertBottomButton = llAlertBottomButton;
        this.llAlertNoTitleMsg = llAlertNoTitleMsg;
        this.rlClose = rlClose;
        this.rlContentMain = rlContentMain;
        this.rlWenzitishikuang = rlWenzitishikuang;
        this.svAlertMsg = svAlertMsg;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertMsgTitle = tvAlertMsgTitle;
        this.tvAlertNoMsgLinear = tvAlertNoMsgLinear;
        this.tvAlertNoTitleMsg = tvAlertNoTitleMsg;
        this.tvDialogTips = tvDialogTips;
        this.vTopOtherView = vTopOtherView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which is the type bind casts the
     * root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. With no parent, LayoutInflater cannot turn the root's layout_
     * attributes into LayoutParams, so whoever adds getRoot to a container must supply them.
     */
    @NonNull
    public static X5AltertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException after inflation.
     */
    @NonNull
    public static X5AltertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot but still passes parent, so the parent supplies
        // LayoutParams for the root. With true, LayoutInflater would return the parent instead of
        // the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.x5_altert_dialog, parent, false);
        if (attachToParent) {
            // Attaching before bind does not change the lookups, because bind searches only under
            // root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5AltertDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Any null lookup breaks out of this labelled block, skips the return and reaches the
        // throw. Each id is assigned just before its lookup, so id then holds the id that failed.
        missingId: {
            // The order of these checks decides which id is reported when several are missing. For
            // example, if both tv_alert_msg and tv_dialog_tips are absent, the message names
            // tv_alert_msg, because it is checked first.
            id = R.id.bt_alert_cancel;
            X5TextView btAlertCancel = ViewBindings.findChildViewById(rootView, id);
            if (btAlertCancel == null) {
                break missingId;
            }

            id = R.id.bt_alert_link;
            X5TextView btAlertLink = ViewBindings.findChildViewById(rootView, id);
            if (btAlertLink == null) {
                break missingId;
            }

            id = R.id.bt_alert_middle;
            X5TextView btAlertMiddle = ViewBindings.findChildViewById(rootView, id);
            if (btAlertMiddle == null) {
                break missingId;
            }

            id = R.id.bt_alert_ok;
            X5TextView btAlertOk = ViewBindings.findChildViewById(rootView, id);
            if (btAlertOk == null) {
                break missingId;
            }

            id = R.id.btn_close;
            X5TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fl_otherView;
            FrameLayout flOtherView = ViewBindings.findChildViewById(rootView, id);
            if (flOtherView == null) {
                break missingId;
            }

            id = R.id.fl_selfContent;
            FrameLayout flSelfContent = ViewBindings.findChildViewById(rootView, id);
            if (flSelfContent == null) {
                break missingId;
            }

            id = R.id.iv_upapp_title_bg;
            ImageView ivUpappTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivUpappTitleBg == null) {
                break missingId;
            }

            id = R.id.ll_alert_bottomButton;
            FrameLayout llAlertBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (llAlertBottomButton == null) {
                break missingId;
            }

            id = R.id.ll_alert_no_title_msg;
            LinearLayout llAlertNoTitleMsg = ViewBindings.findChildViewById(rootView, id);
            if (llAlertNoTitleMsg == null) {
                break missingId;
            }

            id = R.id.rl_close;
            RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_content_main;
            RelativeLayout rlContentMain = ViewBindings.findChildViewById(rootView, id);
            if (rlContentMain == null) {
                break missingId;
            }

            id = R.id.rl_wenzitishikuang;
            RelativeLayout rlWenzitishikuang = ViewBindings.findChildViewById(rootView, id);
            if (rlWenzitishikuang == null) {
                break missingId;
            }

            id = R.id.sv_alert_msg;
            ScrollView svAlertMsg = ViewBindings.findChildViewById(rootView, id);
            if (svAlertMsg == null) {
                break missingId;
            }

            id = R.id.tv_alert_msg;
            X5HtmlTextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMsg == null) {
                break missingId;
            }

            id = R.id.tv_alert_msg_title;
            X5TextView tvAlertMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMsgTitle == null) {
                break missingId;
            }

            id = R.id.tv_alert_no_msg_linear;
            LinearLayout tvAlertNoMsgLinear = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertNoMsgLinear == null) {
                break missingId;
            }

            id = R.id.tv_alert_no_title_msg;
            X5HtmlTextView tvAlertNoTitleMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertNoTitleMsg == null) {
                break missingId;
            }

            id = R.id.tv_dialog_tips;
            X5TextView tvDialogTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTips == null) {
                break missingId;
            }

            id = R.id.v_top_otherView;
            View vTopOtherView = ViewBindings.findChildViewById(rootView, id);
            if (vTopOtherView == null) {
                break missingId;
            }

            // The root cast runs only after all twenty children are found. A root that is not a
            // LinearLayout fails here with a ClassCastException rather than with the missing-view
            // message.
            return new X5AltertDialogBinding((LinearLayout) rootView, btAlertCancel, btAlertLink,
                    btAlertMiddle, btAlertOk, btnClose, flOtherView, flSelfContent, ivUpappTitleBg,
                    llAlertBottomButton, llAlertNoTitleMsg, rlClose, rlContentMain,
                    rlWenzitishikuang, svAlertMsg, tvAlertMsg, tvAlertMsgTitle, tvAlertNoMsgLinear,
                    tvAlertNoTitleMsg, tvDialogTips, vTopOtherView);
        }
        // getResourceName turns the integer id into its package:id/entry form, so the message
        // shows a readable view name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown so that binding fails straight away, instead of
        // returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
