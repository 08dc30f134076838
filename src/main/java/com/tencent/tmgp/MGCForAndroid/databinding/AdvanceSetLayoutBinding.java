/*
 * Binds a settings layout whose root is an X5HLinearLayout and holds a TitleBar, five check boxes,
 * ten image views and six RelativeLayout containers as final public fields. Both inflate overloads
 * create the tree and delegate to bind. bind looks up each child by id in a fixed order, stops at
 * the first one missing and throws with that id's resource name, so a binding is never partly
 * filled. llSettingNotifyMain is not looked up: it is the root view itself, so it and getRoot()
 * return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AdvanceSetLayoutBinding implements ViewBinding {
    /**
     * Same instance as llSettingNotifyMain; it stays private and is reached through getRoot, whose
     * return type is narrowed to X5HLinearLayout so callers need no cast.
     */
    @NonNull
    private final X5HLinearLayout rootView;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final CheckBox cbChenhao;

    @NonNull
    public final CheckBox cbLiaotianqipao;

    @NonNull
    public final CheckBox cbTouxiangkuang;

    @NonNull
    public final CheckBox cnMingpiandiban;

    @NonNull
    public final ImageView ivChenhaoKuan;

    @NonNull
    public final ImageView ivChenhaoXuanze;

    @NonNull
    public final ImageView ivLiaotianqipaoKuan;

    @NonNull
    public final ImageView ivLiaotianqipaoXuanze;

    @NonNull
    public final ImageView ivMingpiandibanKuan;

    @NonNull
    public final ImageView ivMingpiandibanXuanze;

    @NonNull
    public final ImageView ivTouxiangkuangKuan;

    @NonNull
    public final ImageView ivTouxiangkuangXuanze;

    @NonNull
    public final ImageView ivWeidengKuan;

    @NonNull
    public final ImageView ivWeidengXuanze;

    /**
     * bind does not find this by id; it assigns the root view here, so the field duplicates
     * rootView.
     */
    @NonNull
    public final X5HLinearLayout llSettingNotifyMain;

    @NonNull
    public final RelativeLayout rlChenhao;

    @NonNull
    public final RelativeLayout rlInnerWebTitilebar;

    @NonNull
    public final RelativeLayout rlLiaotianqipao;

    @NonNull
    public final RelativeLayout rlMingpijandiban;

    @NonNull
    public final RelativeLayout rlTouxiangkuang;

    @NonNull
    public final RelativeLayout rlWeideng;

    @NonNull
    public final TitleBar titlebar;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so no field ends up null. The
     * arguments follow field order, and llSettingNotifyMain receives the same view as rootView.
     */
    private AdvanceSetLayoutBinding(@NonNull X5HLinearLayout rootView, @NonNull CheckBox cb,
            @NonNull CheckBox cbChenhao, @NonNull CheckBox cbLiaotianqipao,
            @NonNull CheckBox cbTouxiangkuang, @NonNull CheckBox cnMingpiandiban,
            @NonNull ImageView ivChenhaoKuan, @NonNull ImageView ivChenhaoXuanze,
            @NonNull ImageView ivLiaotianqipaoKuan, @NonNull ImageView ivLiaotianqipaoXuanze,
            @NonNull ImageView ivMingpiandibanKuan, @NonNull ImageView ivMingpiandibanXuanze,
            @NonNull ImageView ivTouxiangkuangKuan, @NonNull ImageView ivTouxiangkuangXuanze,
            @NonNull ImageView ivWeidengKuan, @NonNull ImageView ivWeidengXuanze,
            @NonNull X5HLinearLayout llSettingNotifyMain, @NonNull RelativeLayout rlChenhao,
            @NonNull RelativeLayout rlInnerWebTitilebar, @NonNull RelativeLayout rlLiaotianqipao,
            @NonNull RelativeLayout rlMingpijandiban, @NonNull RelativeLayout rlTouxiangkuang,
            @NonNull RelativeLayout rlWeideng, @NonNull TitleBar titlebar) {
        this.rootView = rootView;
        this.cb = cb;
        this.cbChenhao = cbChenhao;
        this.cbLiaotianqipao = cbLiaotianqipao;
        this.cbTouxiangkuang = cbTouxiangkuang;
        this.cnMingpiandiban = cnMingpiandiban;
        this.ivChenhaoKuan = ivChenhaoKuan;
        this.ivChenhaoXuanze = ivChenhaoXuanze;
        this.ivLiaotianqipaoKuan = ivLiaotianqipaoKuan;
        this.ivLiaotianqipaoXuanze = ivLiaotianqipaoXuanze;
        this.ivMingpiandibanKuan = ivMingpiandibanKuan;
        this.ivMingpiandibanXuanze = ivMingpiandibanXuanze;
        this.ivTouxiangkuangKuan = ivTouxiangkuangKuan;
        this.ivTouxiangkuangXuanze = ivTouxiangkuangXuanze;
        this.ivWeidengKuan = ivWeidengKuan;
        this.ivWeidengXuanze = ivWeidengXuanze;
        this.llSettingNotifyMain = llSettingNotifyMain;
        this.rlChenhao = rlChenhao;
        this.rlInnerWebTitilebar = rlInnerWebTitilebar;
        this.rlLiaotianqipao = rlLiaotianqipao;
        this.rlMingpijandiban = rlMingpijandiban;
        this.rlTouxiangkuang = rlTouxiangkuang;
        this.rlWeideng = rlWeideng;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public X5HLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller gets a detached root and must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters; attaching always
        // happens separately, through addView.
        View root = inflater.inflate(R.layout.advance_set_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null, so
            // callers that attach must pass a parent.
            parent.addView(root);
        }
        // Delegating to bind means every creation path runs the same lookups and null checks.
        return bind(root);
    }

    @NonNull
    public static AdvanceSetLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last assigned value survives a
        // break and reaches the error path.
        int id;
        missingId: {
            // Lookups run in field order, and the first null ends the block. findViewById searches
            // rootView and its descendants. A view with the right id but another type throws
            // ClassCastException at the cast and never reaches the null check.
            id = R.id.cb_;
            CheckBox cb = (CheckBox) rootView.findViewById(id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.cb_chenhao;
            CheckBox cbChenhao = (CheckBox) rootView.findViewById(id);
            if (cbChenhao == null) {
                break missingId;
            }

            id = R.id.cb_liaotianqipao;
            CheckBox cbLiaotianqipao = (CheckBox) rootView.findViewById(id);
            if (cbLiaotianqipao == null) {
                break missingId;
            }

            id = R.id.cb_touxiangkuang;
            CheckBox cbTouxiangkuang = (CheckBox) rootView.findViewById(id);
            if (cbTouxiangkuang == null) {
                break missingId;
            }

            id = R.id.cn_mingpiandiban;
            CheckBox cnMingpiandiban = (CheckBox) rootView.findViewById(id);
            if (cnMingpiandiban == null) {
                break missingId;
            }

            // Worked case: if all five check boxes are found but iv_chenhao_kuan is absent, id
            // equals R.id.iv_chenhao_kuan at the break and the exception names that resource; no
            // later lookup runs.
            id = R.id.iv_chenhao_kuan;
            ImageView ivChenhaoKuan = (ImageView) rootView.findViewById(id);
            if (ivChenhaoKuan == null) {
                break missingId;
            }

            id = R.id.iv_chenhao_xuanze;
            ImageView ivChenhaoXuanze = (ImageView) rootView.findViewById(id);
            if (ivChenhaoXuanze == null) {
                break missingId;
            }

            id = R.id.iv_liaotianqipao_kuan;
            ImageView ivLiaotianqipaoKuan = (ImageView) rootView.findViewById(id);
            if (ivLiaotianqipaoKuan == null) {
                break missingId;
            }

            id = R.id.iv_liaotianqipao_xuanze;
            ImageView ivLiaotianqipaoXuanze = (ImageView) rootView.findViewById(id);
            if (ivLiaotianqipaoXuanze == null) {
                break missingId;
            }

            id = R.id.iv_mingpiandiban_kuan;
            ImageView ivMingpiandibanKuan = (ImageView) rootView.findViewById(id);
            if (ivMingpiandibanKuan == null) {
                break missingId;
            }

            id = R.id.iv_mingpiandiban_xuanze;
            ImageView ivMingpiandibanXuanze = (ImageView) rootView.findViewById(id);
            if (ivMingpiandibanXuanze == null) {
                break missingId;
            }

            id = R.id.iv_touxiangkuang_kuan;
            ImageView ivTouxiangkuangKuan = (ImageView) rootView.findViewById(id);
            if (ivTouxiangkuangKuan == null) {
                break missingId;
            }

            id = R.id.iv_touxiangkuang_xuanze;
            ImageView ivTouxiangkuangXuanze = (ImageView) rootView.findViewById(id);
            if (ivTouxiangkuangXuanze == null) {
                break missingId;
            }

            id = R.id.iv_weideng_kuan;
            ImageView ivWeidengKuan = (ImageView) rootView.findViewById(id);
            if (ivWeidengKuan == null) {
                break missingId;
            }

            id = R.id.iv_weideng_xuanze;
            ImageView ivWeidengXuanze = (ImageView) rootView.findViewById(id);
            if (ivWeidengXuanze == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself fills this field. The cast runs here,
            // so a root of another type throws ClassCastException at this point, before the
            // RelativeLayout and TitleBar lookups.
            X5HLinearLayout llSettingNotifyMain = (X5HLinearLayout) rootView;

            id = R.id.rl_chenhao;
            RelativeLayout rlChenhao = (RelativeLayout) rootView.findViewById(id);
            if (rlChenhao == null) {
                break missingId;
            }

            id = R.id.rl_inner_web_titilebar;
            RelativeLayout rlInnerWebTitilebar = (RelativeLayout) rootView.findViewById(id);
            if (rlInnerWebTitilebar == null) {
                break missingId;
            }

            id = R.id.rl_liaotianqipao;
            RelativeLayout rlLiaotianqipao = (RelativeLayout) rootView.findViewById(id);
            if (rlLiaotianqipao == null) {
                break missingId;
            }

            id = R.id.rl_mingpijandiban;
            RelativeLayout rlMingpijandiban = (RelativeLayout) rootView.findViewById(id);
            if (rlMingpijandiban == null) {
                break missingId;
            }

            id = R.id.rl_touxiangkuang;
            RelativeLayout rlTouxiangkuang = (RelativeLayout) rootView.findViewById(id);
            if (rlTouxiangkuang == null) {
                break missingId;
            }

            id = R.id.rl_weideng;
            RelativeLayout rlWeideng = (RelativeLayout) rootView.findViewById(id);
            if (rlWeideng == null) {
                break missingId;
            }

            // Last lookup; once it passes, every child is present and control reaches the return
            // instead of the error path.
            id = R.id.titlebar;
            TitleBar titlebar = (TitleBar) rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is an
            // X5HLinearLayout.
            return new AdvanceSetLayoutBinding((X5HLinearLayout) rootView, cb, cbChenhao,
                    cbLiaotianqipao, cbTouxiangkuang, cnMingpiandiban, ivChenhaoKuan,
                    ivChenhaoXuanze, ivLiaotianqipaoKuan, ivLiaotianqipaoXuanze,
                    ivMingpiandibanKuan, ivMingpiandibanXuanze, ivTouxiangkuangKuan,
                    ivTouxiangkuangXuanze, ivWeidengKuan, ivWeidengXuanze, llSettingNotifyMain,
                    rlChenhao, rlInnerWebTitilebar, rlLiaotianqipao, rlMingpijandiban,
                    rlTouxiangkuang, rlWeideng, titlebar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals that the layout lacks a child this binding needs; bind
        // never returns a binding with a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
