/*
 * Chat settings screen with a title bar and one switch for the social system notice preference.
 * The init method shows the stored flag on the switch, and onViewClick toggles the switch and
 * saves the flag. The saved flag is always the opposite of the switch's selected state.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import social.chat.FragmentBinders;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.tencent.qqxwandroid.R;

public class SocialMessageSetFragment extends X5BaseFragment2 implements FragmentBinders.ViewBinding2, X5TitleBar.OnBackClickListener {
    @InjectedField
    X5TitleBar titleBar;
    @ClickableField
    ImageView ivMsgSwitch;
    
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivMsgSwitch) {
            boolean socialNoticeSystem = ivMsgSwitch.isSelected();
            ivMsgSwitch.setSelected(!socialNoticeSystem);
            // The value saved is the one from before the toggle, which keeps the saved flag
            // inverted: a selected switch (flag false) becomes unselected and true is saved.
            SpUtils.putBoolean(getActivity().getApplicationContext(), PrefKeys.socialNoticeSystem, socialNoticeSystem);
        }
    }
    
    @Override
    public void onBackclick() {
        // Hands the back action to the host activity's navigation.
        getActivity().onBackPressToLastFlag();
    }
    
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parent) {
        super.onCreateView(inflater, parent);
        // attachToRoot is false, so the parent supplies only layout params and is not given the
        // view.
        return (ViewGroup) inflater.inflate(R.layout.x5_social_message_set, parent, false);
    }
    
    @Override
    public void init() {
        titleBar.setOnBackClickListenerAndShowBtn(this);
        titleBar.setTitle("聊天设置");
        
        // mContext comes from the base class; the switch is shown selected when the saved flag is
        // false.
        boolean socialNoticeSystem = SpUtils.getBoolean2(mContext, PrefKeys.socialNoticeSystem);
        ivMsgSwitch.setSelected(!socialNoticeSystem);
    }
    
    @Override
    public void initViewDrawableValues() {
    
    }
    
    
    @Override
    public void onViewWillDestroy() {
    
    }
    
    @Override
    public FragmentViewHost getNullView() {
        // No placeholder host is supplied for this fragment.
        return null;
    }
    
    @Override
    public void updateTheme() {
    }
}
