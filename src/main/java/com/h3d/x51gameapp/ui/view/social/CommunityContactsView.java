/*
 * Shows a two-page contacts screen, follow and fans, where a radio group picks the page instead of
 * swiping. The constructor inflates the layout and looks up the child views. It then builds one
 * FollowFansView per page, keyed by the ordinal of its contact-type enum, and gives both pages to
 * a tab pager adapter with swiping turned off. Checking a radio button moves the pager and asks
 * that page to load if it is empty. Empty-state, bottom-padding and theme calls are forwarded to
 * both pages, so the two stay in step.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.social.chat.CozeChatManager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.TabPagerAdapter;
import com.h3d.x51gameapp.module.social.bean.X5CommunityContactTypeEnum;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityContactsView extends FrameLayout implements RadioGroup.OnCheckedChangeListener, X5HViewPager.OnPageChangeListener, X5SocialChatViewBottomPadding {
    public final RadioGroup followFansRadioGroup;
    public final RadioButton followRadio;
    public final RadioButton fansRadio;
    public ImageView topGrayImage;
    public RelativeLayout topParentLayout;
    public X5TouchRecordLinearLayout contactGroupLayout;
    public FollowFansView followPage;
    public FollowFansView fansPage;
    
    /**
     * Last values passed to setEmptyState, kept here as well as being pushed into both pages.
     */
    public boolean showEmpty = false;
    public String emptyText = "";
    public final X5HViewPager viewPager;
    public final ImageView topLineImage;
    
    
    public final CozeChatManager service;
    
    public CommunityContactsView(@NonNull Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.x5_container_bg));
        service = ModuleManager.getInstance().getModule(CozeChatManager.class);
        LayoutInflater.from(context).inflate(R.layout.x5_community_contacts, this, true);
        followFansRadioGroup = findViewById(R.id.follow_fans_radio_group);
        followRadio = (RadioButton) findViewById(R.id.radio_follow);
        fansRadio = findViewById(R.id.radio_fans);
        topGrayImage = findViewById(R.id.iv_top_gray);
        topParentLayout = findViewById(R.id.rl_community_top_parent);
        contactGroupLayout = findViewById(R.id.community_contact_group);
        
        followFansRadioGroup.setOnCheckedChangeListener(this);
        viewPager = findViewById(R.id.community_contact_viewpager);
        topLineImage = findViewById(R.id.x5_social_contact_top_line);
        
        contactGroupLayout.setDealRefreshSlideConflict(true);
        //联系人界面
        followPage = new FollowFansView(context, X5CommunityContactTypeEnum.CONTACT_FOLLOW.ordinal());
        fansPage = new FollowFansView(context, X5CommunityContactTypeEnum.CONTACT_FANS.ordinal());
        // Page order must match the id mapping in onCheckedChanged: index 0 is follow and index 1
        // is fans, and the titles array follows the same order.
        List<View> pages = new ArrayList<>(2);
        String[] titles = new String[]{"关注", "粉丝"};
        pages.add(followPage);
        pages.add(fansPage);
        viewPager.setAdapter(new TabPagerAdapter(pages, titles));
        viewPager.setSmoothScroll(false);
        // With swiping off, the pager moves only through setCurrentItem in onCheckedChanged, so
        // the radio group alone decides the current page.
        viewPager.setCanScroll(false);
        // A limit of 2 covers both pages, so neither is dropped as offscreen while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
    }
    
    /**
     * Sends the same flag and text to both pages, so the follow and fans lists never show
     * different empty states.
     */
    public void setEmptyState(boolean showEmpty, String text) {
        this.showEmpty = showEmpty;
        this.emptyText = text;
        followPage.setMode(showEmpty, text);
        fansPage.setMode(showEmpty, text);
    }
    
    @Override
    public void applyBottomPadding(int bottomPadding) {
        if (followPage != null) {
            followPage.applyBottomPadding(bottomPadding);
        }
        if (fansPage != null) {
            fansPage.applyBottomPadding(bottomPadding);
        }
    }
    
    /**
     * Reads every colour and drawable again from the current context so the view follows a theme
     * change; each call builds fresh drawables and does not reuse the old ones.
     */
    public void applyTheme() {
        Context context = getContext();
        if (context != null) {
            setBackgroundColor(context.getColor(R.color.x5_container_bg));
            
            topLineImage.setBackgroundColor(context.getColor(R.color.x5_bg));
            if (followPage != null) {
                followPage.applyTheme();
            }
            if (fansPage != null) {
                fansPage.applyTheme();
            }
            if (topGrayImage != null) {
                topGrayImage.setBackgroundColor(context.getColor(R.color.x5_bg));
            }
            topParentLayout.setBackgroundColor(context.getColor(R.color.x5_bg));
            viewPager.setBackgroundColor(context.getColor(R.color.x5_bg));
            
            // Checked and selected both map to the selected background. The empty state set goes
            // last because a StateListDrawable uses the first entry that matches, and an empty set
            // matches every state.
            StateListDrawable sd = new StateListDrawable();
            Drawable pressedDrawable = ContextCompat.getDrawable(context, R.drawable.x5_community_contact_select_bg);
            Drawable normalDrawable = ContextCompat.getDrawable(context, R.drawable.x5_community_contact_noselect_bg);
            sd.addState(new int[]{android.R.attr.state_checked}, pressedDrawable);
            sd.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            sd.addState(new int[0], normalDrawable);
            followRadio.setBackground(sd);
            
            Drawable radioGroupDrawbale = ContextCompat.getDrawable(context, R.drawable.x5_community_contact_bg);
            followFansRadioGroup.setBackground(radioGroupDrawbale);
            
            // One selector sets the text colour of both buttons, so each button's text changes
            // with its own checked state.
            ColorStateList colorStateList = getResources().getColorStateList(R.color.x5_follow_fans_text_selector, context.getTheme());
            followRadio.setTextColor(colorStateList);
            fansRadio.setTextColor(colorStateList);
            
            
            // The fans button has its own selected drawable but uses the same unselected drawable
            // as the follow button.
            StateListDrawable fsd = new StateListDrawable();
            Drawable fpressedDrawable = ContextCompat.getDrawable(context, R.drawable.x5_community_contact_fans_select_bg);
            Drawable fnormalDrawable = ContextCompat.getDrawable(context, R.drawable.x5_community_contact_noselect_bg);
            fsd.addState(new int[]{android.R.attr.state_checked}, fpressedDrawable);
            fsd.addState(new int[]{android.R.attr.state_selected}, fpressedDrawable);
            fsd.addState(new int[0], fnormalDrawable);
            fansRadio.setBackground(fsd);
        }
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the follow button falls through to the fans page, including -1, which
        // RadioGroup reports when the check is cleared.
        if (checkedId == R.id.radio_follow) {
            viewPager.setCurrentItem(0);
            // Loading waits until the user picks a page rather than happening at construction.
            followPage.loadIfEmpty();
        } else {
            viewPager.setCurrentItem(1);
            fansPage.loadIfEmpty();
        }
    }
    
    /**
     * The pager callbacks have empty bodies; page changes are driven by the radio group, not by
     * pager events.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
    
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
}
