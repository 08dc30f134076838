/*
 * Contract a page implements so that navigation code can manage it. It covers the page's tag and
 * back tag, its enter and exit animation types, values passed in from the previous page, and
 * callbacks for going forward, coming back, entering, exiting and animation end. getValues is
 * generic, so the caller chooses the returned type without a check, and a mismatch fails at the
 * caller's assignment. setMessage takes named callbacks, each typed as X5MsgTransmit.
 */
package com.h3d.x51app.framework.ui;

import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;

import java.util.HashMap;

/**
 * 统一管理fragment交互的规则
 */
public interface X5Fragment {

    // 获取当前fragment的tag
    String getTag();

    // 返回标识
    public String getBackTagName();

    public X5ExitAnimationType getExitAnimationType();

    public X5EnterAnimationType getEnterAnimationType();

    // 跳转页面传值
    public <T> T getValues();

    // 传值重设值
    public void resetValueWhenEnter();

    // 从当前页面跳转到其他页面
    public void onCurrentFragmentGoForwardToOther();

    // 从其他页面返回到当前页面
    public void onCurrentFragmentBackFromOther();

    // 当前pager显示
    public void onCurrentFragmentEnter();

    // 当前pager隐藏
    public void onCurrentFragmentExit();

    // 从其他页面返回的动画结束
    public void onCurrentFragmentBackFromOtherAnimEnd();

    // 当前页面可见
    public void onVisibleUI();

    // 离开当前页面
    public void onLeaveUI();

    // 状态栏是否为深色
    public boolean isStatusBarDark();

    // 设置页面值
    public void setValues(Object values);

    // 设置标识
    public void setBackTagName(String tagName);

    public void setFromTAG(String tag);

    /**
     * Keys are names and values are X5MsgTransmit callbacks, so any nested listener that extends
     * X5MsgTransmit can be passed here.
     */
    public void setMessage(HashMap<String, X5MsgTransmit> messageHashMap);

    public void logFragmenDisplaySpeed(String fragmentName);

    // 是否需要前后Fragment切换的动画效果
    public boolean needTransitionAnim();

    // pager的刷新
    public void onRefresh();

    // pager的页面所在的activity
    public IX5BaseActivity getMyActivity();

    // pager的单例模式
    public boolean isSingleInstance();

    // Flutter的Entry页面
    public boolean isSeldaLor();

    // 是否正在执行动画
    public boolean isAnimating();

    public void onFragmentAnimEnd();

    public boolean isRootFragment();
}
