/*
 * Runs when a category arrow's rotation starts: it flips the open state of the category on the
 * holder's bound item, then notifies the adapter listener, passing the category label to
 * onCardIdChanged for the X52 and mobile game ids, or the category itself to onSectionToggle for
 * any other id. Nothing happens at end or repeat.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.view.animation.Animation;

import com.h3d.x51gameapp.module.social.bean.X5GameId;

/**
 * 动画播放监听器
 */
public class GroupAnimationListener implements Animation.AnimationListener {

    public final GroupToggleListener toggleListener;

    /**
     * 由指定的展开/收缩监听器构造动画监听器
     */
    public GroupAnimationListener(GroupToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        //翻转状态
        toggleListener.holder.item.category.toggle();

        //派发事件
        if (toggleListener.holder.listener != null) {
            if (toggleListener.holder.listener.getGameid() == X5GameId.X52_GAME_ID.getValue()
                    || toggleListener.holder.listener.getGameid() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                toggleListener.holder.listener.onCardIdChanged(toggleListener.category.label);
            } else {
                toggleListener.holder.listener.onSectionToggle(toggleListener.category);
            }

        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
