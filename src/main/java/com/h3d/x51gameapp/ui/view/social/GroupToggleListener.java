package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.h3d.x51gameapp.ui.view.social.SocialContactItem.SocialContactCategory;
import com.tencent.qqxwandroid.R;

/**
 * 展开/收缩观察者
 */
public class GroupToggleListener implements View.OnClickListener {

    /**
     * 类别Holder，当前类目，当前坐标
     */
    public final ContactItemHolder.GroupHolder holder;
    public final SocialContactCategory category;
    public final int position;
    public final Context context;

    /**
     * 构造展开/收缩监听器
     */
    public GroupToggleListener(ContactItemHolder.GroupHolder holder, SocialContactCategory category, int position, Context context) {
        this.holder = holder;
        this.category = category;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (holder.item != null && holder.item.category != null) {
            // The category at the captured position is read again. If its uiType differs, the data
            // has shifted since bind and the click is ignored. A position no longer within items
            // is ignored as well.
            if (position < 0 || position >= holder.items.size()) {
                return;
            }
            SocialContactCategory fromItem = holder.items.get(position).category;
            if (category.uiType != fromItem.uiType) {
                return;
            }

            //构造动画
            RotateAnimation animation = (RotateAnimation)
                    AnimationUtils.loadAnimation(context, category.enabled ? R.anim.x5_rotate_animation_close : R.anim.x5_rotate_animation);
            animation.setAnimationListener(new GroupAnimationListener(this));

            //播放动画
            ContactItemHolder.GroupHolder.switchIcon(holder).clearAnimation();
            ContactItemHolder.GroupHolder.switchIcon(holder).setAnimation(animation);
        }
    }
}
