/*
 * A fragment for editing the user's own nickname. init() sets up the single-line editor and the
 * title bar, whose right-hand text button calls submitNickname(). submitNickname() measures the
 * editor text with StringUtil.gb18030LengthChecked and either shows a toast or passes the text to
 * submitCallback.requestModifyNick. The contract side calls showNickName() to fill the editor and
 * setNickSaved() to report the outcome. The title bar is destroyed in onViewWillDestroy().
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.annotation.view.InjectedField;
import app.mvp.FragmentViewHost;
import app.social.flame.NickNameContract;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.ui.view.control.X5CanDeleteAbleEdit;
import com.h3d.x51gameapp.utils.StringUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

/**
 * Acts both as the listener the nickname contract calls back into and as the title bar's
 * back-click handler.
 */
public class NicknameEditView extends X5BaseFragment2 implements NickNameContract.NicknameEditListener, X5TitleBar.OnBackClickListener {

    /**
     * The editor is the only source of the submitted name and the only target of showNickName().
     */
    @InjectedField
    private X5CanDeleteAbleEdit m_can_delete_able_edit;

    /**
     * This is compared against StringUtil.gb18030LengthChecked. The hint and toast promise 6
     * characters against a limit of 12, which is two units per character.
     */
    public static final int MAX_NAME_BYTES = 12;

    @InjectedField
    private X5TitleBar xsmmtb_title_bar;

    @InjectedField
    private X5HRelativeLayout ll_edit_layout_parent;

    public NickNameContract.NicknameSubmitCallback submitCallback;

    public ViewGroup rootView;

    /**
     * submitNickname() calls this callback without a null check, so it must be non-null.
     */
    public NicknameEditView(NickNameContract.NicknameSubmitCallback nicknameSubmitCallback) {
        submitCallback = nicknameSubmitCallback;
    }

    @Override
    public FragmentViewHost getNullView() {
        // Every instance returns the same shared empty view object.
        return EmptyChatOperationDetailView.INSTANCE;
    }

    @Override
    public void init() {
        // refreshTheme() runs last so that it styles views already configured by the two setup
        // steps.
        setupEditor();
        setupTitleBar();
        refreshTheme();
    }

    @Override
    public void initViewDrawableValues() {

    }

    public final void releaseTitleBar() {
        xsmmtb_title_bar.destroyView();
    }

    public final void setupEditor() {
        m_can_delete_able_edit.setSingleLineMode();
        m_can_delete_able_edit.setEditContentHintTip("请输入文字，上限为6个字");
        m_can_delete_able_edit.setOnEnterkeySpecialDeal(true);
    }

    @Override
    public void onBackclick() {
        LogUtils.b(TAG, "(onBackclick) ");
        // Back navigation is delegated to the hosting activity rather than handled here.
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parentView) {
        super.onCreateView(inflater, parentView);
        // The layout is inflated without attaching it to the parent, and the base class receives
        // it as the return value. It is also kept in rootView because refreshTheme() needs it.
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_social_name_edit_layout, parentView, false);
        return rootView;
    }

    @Override
    public void onViewWillDestroy() {
        // Lets the title bar release its resources before the fragment's view goes away.
        releaseTitleBar();
    }

    public final void setupTitleBar() {
        xsmmtb_title_bar.setOnBackClickListenerAndShowBtn(this);
        xsmmtb_title_bar.setTextOnRight("完成");
        xsmmtb_title_bar.showTextOnRightView();

        // Tapping the right-hand text button is the only path to submitNickname() in this class.
        xsmmtb_title_bar.setOnRightTxtBtnListener(new X5TitleBar.OnRightTxtBtnListener() {
            @Override
            public void onRightTxtBtnClick() {
                submitNickname();
            }
        });
    }

    /**
     * 用户修改自己的昵称
     */
    public final void submitNickname() {
        LogUtils.d(TAG, "(onRightTxtBtnClick) ");
        // 编辑完成，提交修改
        String newName = m_can_delete_able_edit.getEditContent();
        // The limit check uses > MAX_NAME_BYTES, so a name measuring exactly 12 passes. For
        // example, 6 two-unit characters give 12 and are sent, while 7 give 14, trigger the toast
        // and send nothing.
        int nameLength = StringUtil.gb18030LengthChecked(newName);
        if (nameLength > MAX_NAME_BYTES) {
            X5ToastUtil.showToast(mContext, "最多可输入6字");
            return;
        }
        // 发起请求
        submitCallback.requestModifyNick(newName);
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void refreshTheme() {
        // 设置背景
        if (ll_edit_layout_parent != null && ll_edit_layout_parent.getContext() != null) {
            // This view is injected, so it is null-checked. rootView below is not, so
            // refreshTheme() relies on onCreateView() having run first.
            ll_edit_layout_parent.setBackgroundColor(ll_edit_layout_parent.getContext().getColor(R.color.x5_bg));
        }

        rootView.setBackgroundColor(mContext.getColor(R.color.x5_bg));

        if (m_can_delete_able_edit != null) {
            m_can_delete_able_edit.applyDefaultBackground();
        }
    }

    @Override
    public void showNickName(String name) {
        // Fills the editor with the current name supplied through the contract.
        setEditText(name);
    }

    public void setEditText(String text) {
        m_can_delete_able_edit.setEditContent(text);
        // The cursor is placed after the loaded name so that typing continues from its end.
        m_can_delete_able_edit.moveCursorToEnd();
    }

    public int editCount = 0;

    @Override
    public void setNickSaved(boolean nickSaved) {
        LogUtils.d(TAG, "(onModifyNickComple) success:" + nickSaved);
        // Only success produces a toast; a false result is logged and otherwise ignored.
        if (nickSaved) {
            X5ToastUtil.showToast(mContext, "修改成功");
        }
    }
}
