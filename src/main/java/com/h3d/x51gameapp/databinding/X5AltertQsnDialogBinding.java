/*
 * Gives typed access to the root LinearLayout and twenty-nine child views of the
 * x5_altert_qsn_dialog layout. It follows the same flow as X5AltertDialogBinding. The inflate
 * overloads create the tree and hand its root to bind, or a caller passes an existing view to bind
 * directly. Most field names match that class. Those missing here are llAlertNoTitleMsg and
 * tvAlertNoTitleMsg. Added ones include ivAvatar, tvName, tvAccountType, llQsn, tvQsn and
 * tvLoginHint. bind creates an instance only when every child is found, so all public fields of a
 * returned binding are non-null and point into the tree returned by getRoot.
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

/**
 * 有账号信息的弹框
 */

public final class X5AltertQsnDialogBinding implements ViewBinding {

    /**
     * Private and returned only through getRoot. It holds bind's argument, cast to LinearLayout.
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

    /**
     * ivAvatar and ivLine are typed as ImageView. bind assigns the looked-up view to that type, so
     * a layout view of another class with this id throws a ClassCastException in bind.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivUpappTitleBg;

    /**
     * This field is typed as a FrameLayout despite its ll prefix. Calls on it are limited to
     * FrameLayout and ViewGroup methods, and a layout view of another class fails when bind
     * assigns it.
     */
    @NonNull
    public final FrameLayout llAlertBottomButton;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final LinearLayout llQsn;

    @NonNull
    public final RelativeLayout rlAccoutInfo;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlContentMain;

    @NonNull
    public final RelativeLayout rlWenzitishikuang;

    @NonNull
    public final ScrollView svAlertMsg;

    @NonNull
    public final X5TextView tvAccountType;

    @NonNull
    public final X5HtmlTextView tvAlertMsg;

    @NonNull
    public final X5TextView tvAlertMsgTitle;

    /**
     * This field is a LinearLayout container, not a text view, even though its name starts with
     * tv.
     */
    @NonNull
    public final LinearLayout tvAlertNoMsgLinear;

    @NonNull
    public final X5TextView tvDialogTips;

    @NonNull
    public final X5TextView tvLoginHint;

    @NonNull
    public final X5TextView tvName;

    @NonNull
    public final X5TextView tvQsn;

    /**
     * vBootomHint, vTopOtherView and vector9 are plain View fields. Any view class with the
     * matching id is accepted, and bind checks only that each one exists.
     */
    @NonNull
    public final View vBootomHint;

    @NonNull
    public final View vTopOtherView;

    @NonNull
    public final View vector9;

    /**
     * Private, so every instance comes from bind after all twenty-nine lookups have succeeded.
     * Thirteen parameters are X5TextView, so a reordering mistake between this list and bind's
     * call would compile and silently put views in the wrong fields. The two orders must be
     * changed together.
     */
    private X5AltertQsnDialogBinding(@NonNull LinearLayout rootView,
            @NonNull X5TextView btAlertCancel, @NonNull X5TextView btAlertLink,
            @NonNull X5TextView btAlertMiddle, @NonNull X5TextView btAlertOk,
            @NonNull X5TextView btnClose, @NonNull FrameLayout flOtherView,
            @NonNull FrameLayout flSelfContent, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivLine, @NonNull ImageView ivUpappTitleBg,
            @NonNull FrameLayout llAlertBottomButton, @NonNull LinearLayout llCenter,
            @NonNull LinearLayout llQsn, @NonNull RelativeLayout rlAccoutInfo,
            @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlContentMain,
            @NonNull RelativeLayout rlWenzitishikuang, @NonNull ScrollView svAlertMsg,
            @NonNull X5TextView tvAccountType, @NonNull X5HtmlTextView tvAlertMsg,
            @NonNull X5TextView tvAlertMsgTitle, @NonNull LinearLayout tvAlertNoMsgLinear,
            @NonNull X5TextView tvDialogTips, @NonNull X5TextView tvLoginHint,
            @NonNull X5TextView tvName, @NonNull X5TextView tvQsn, @NonNull View vBootomHint,
            @NonNull View vTopOtherView, @NonNull View vector9) {
        this.rootView = rootView;
        this.btAlertCancel = btAlertCancel;
        this.btAlertLink = btAlertLink;
        this.btAlertMiddle = btAlertMiddle;
        this.btAlertOk = btAlertOk;
        this.btnClose = btnClose;
        this.flOtherView = flOtherView;
        this.flSelfContent = flSelfContent;
        this.ivAvatar = ivAvatar;
        this.ivLine = ivLine;
        this.ivUpappTitleBg = ivUpappTitleBg;
        this.llAlertBottomButton = llAlertBottomButton;
        this.llCenter = llCenter;
        this.llQsn = llQsn;
        this.rlAccoutInfo = rlAccoutInfo;
        this.rlClose = rlClose;
        this.rlContentMain = rlContentMain;
        this.rlWenzitishikuang = rlWenzitishikuang;
        this.svAlertMsg = svAlertMsg;
        this.tvAccountType = tvAccountType;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertMsgTitle = tvAlertMsgTitle;
        this.tvAlertNoMsgLinear = tvAlertNoMsgLinear;
        this.tvDialogTips = tvDialogTips;
        this.tvLoginHint = tvLoginHint;
        this.tvName = tvName;
        this.tvQsn = tvQsn;
        this.vBootomHint = vBootomHint;
        this.vTopOtherView = vTopOtherView;
        this.vector9 = vector9;
    }

    /**
     * Returns the same LinearLayout that bind cast, with the narrower type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams. A caller that
     * adds getRoot to a container later has to provide them.
     */
    @NonNull
    public static X5AltertQsnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or parent.addView throws a
     * NullPointerException once the layout is already inflated.
     */
    @NonNull
    public static X5AltertQsnDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build the root's LayoutParams. attachToRoot stays false because
        // with true LayoutInflater returns the parent, while bind must receive the layout's own
        // root.
        View root = inflater.inflate(R.layout.x5_altert_qsn_dialog, parent, false);
        // Adding the view to parent before bind leaves the result unchanged, since the lookups
        // search only under root.
        if (attachToParent) {
            parent.addView(root);
        }
        // This instance is built from a fresh tree, so each inflate call returns a new binding
        // over new views rather than one shared with an earlier call.
        return bind(root);
    }

    @NonNull
    public static X5AltertQsnDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, so the return is skipped and control falls to
        // the throw. Because id is set before each lookup, it still names the view that was not
        // found.
        missingId: {
            // Lookups run in the order written, and the first null one stops the rest. For
            // example, if iv_avatar and tv_name are both absent, only iv_avatar appears in the
            // exception, and tv_name is never looked up.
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

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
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

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.ll_qsn;
            LinearLayout llQsn = ViewBindings.findChildViewById(rootView, id);
            if (llQsn == null) {
                break missingId;
            }

            id = R.id.rl_accout_info;
            RelativeLayout rlAccoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlAccoutInfo == null) {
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

            id = R.id.tv_account_type;
            X5TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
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

            id = R.id.tv_dialog_tips;
            X5TextView tvDialogTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTips == null) {
                break missingId;
            }

            id = R.id.tv_login_hint;
            X5TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            X5TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_qsn;
            X5TextView tvQsn = ViewBindings.findChildViewById(rootView, id);
            if (tvQsn == null) {
                break missingId;
            }

            id = R.id.v_bootom_hint;
            View vBootomHint = ViewBindings.findChildViewById(rootView, id);
            if (vBootomHint == null) {
                break missingId;
            }

            id = R.id.v_top_otherView;
            View vTopOtherView = ViewBindings.findChildViewById(rootView, id);
            if (vTopOtherView == null) {
                break missingId;
            }

            id = R.id.vector_9;
            View vector9 = ViewBindings.findChildViewById(rootView, id);
            if (vector9 == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root that is not a
            // LinearLayout throws a ClassCastException here rather than the missing-view message.
            return new X5AltertQsnDialogBinding((LinearLayout) rootView, btAlertCancel, btAlertLink,
                    btAlertMiddle, btAlertOk, btnClose, flOtherView, flSelfContent, ivAvatar,
                    ivLine, ivUpappTitleBg, llAlertBottomButton, llCenter, llQsn, rlAccoutInfo,
                    rlClose, rlContentMain, rlWenzitishikuang, svAlertMsg, tvAccountType,
                    tvAlertMsg, tvAlertMsgTitle, tvAlertNoMsgLinear, tvDialogTips, tvLoginHint,
                    tvName, tvQsn, vBootomHint, vTopOtherView, vector9);
        }
        // Converts the failing id into its package:id/entry resource name, so the message names
        // the view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails straight away with a NullPointerException that names the missing view. No
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
