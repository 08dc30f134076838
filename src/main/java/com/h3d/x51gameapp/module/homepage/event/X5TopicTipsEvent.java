/*
 * Carries whether the bubble tip should be shown together with the X5BubbleTips data to display;
 * the wrapper Boolean allows null, which is distinct from false.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51gameapp.module.homepage.X5BubbleTips;

/**
 * 专区气泡冒泡事件.
 */
public class X5TopicTipsEvent
{
    public Boolean isShowBubbleTips;
    public X5BubbleTips x5BubbleTips;

    public Boolean getShowBubbleTips()
    {
        return isShowBubbleTips;
    }

    public X5BubbleTips getX5BubbleTips()
    {
        return x5BubbleTips;
    }

    public void setShowBubbleTips(Boolean showBubbleTips)
    {
        isShowBubbleTips = showBubbleTips;
    }

    public void setX5BubbleTips(X5BubbleTips x5BubbleTips)
    {
        this.x5BubbleTips = x5BubbleTips;
    }
}
