/*
 * Abstract RelativeLayout base for a virtual-key layout. It declares layout and scene switching,
 * mouse mode, vibration, visibility, and an edit cycle that saves to and restores from file
 * streams. Every body is empty or returns a default (false, or -1 for the scene), and no setter
 * stores anything, so subclasses supply all behaviour.
 */
package com.tencent.start.baselayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.start.baselayout.common.EditActionListener;
import com.tencent.start.baselayout.common.ManualSceneNotifyListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 云游戏虚拟按键UI View
 * 代表一种自定义按键的布局文件
 */
public abstract class BaseStartVirtualLayout extends RelativeLayout {
    /**
     * Both default ids are 0, whereas getSceneId returns -1 in the base, so the base never reports
     * DEFAULT_SCENE.
     */
    public static final int DEFAULT_LAYOUT = 0;
    public static final int DEFAULT_SCENE = 0;
    // 两个虚拟按键发送键盘事件的间隔
    public static final int KEY_INTERVAL = 32;

    /**
     * The two modes accepted by changeMouseMode, matching its values 0 and 1.
     */
    public static final int MOUSE_MODE_TOUCH_PAD = 0;
    public static final int MOUSE_MODE_TOUCH_CLICK = 1;

    public BaseStartVirtualLayout(Context context) {
        super(context);
    }

    public BaseStartVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStartVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set edit action listener
     */
    public void setEditActionListener(EditActionListener editActionListener) {

    }

    /**
     * 设置是否需要震动
     */
    public void enableVibrate(boolean vibrate) {

    }

    /**
     * 设置布局类型
     */
    public void changeLayout(int layoutId) {

    }

    /**
     * 获取当前场景id
     */
    public int getSceneId() {
        return -1;
    }

    public void setManualSceneNotifyListener(ManualSceneNotifyListener listener) {

    }

    public void updateChannelMessage(String channelMessage) {

    }

    /**
     * 设置云游戏当前鼠标的点击模式
     * 0 : 普通模式（触控板）
     * 1 : 点击模式
     * @param mode    0|1
     */
    public void changeMouseMode(int mode) {

    }

    public void updateExtra(String extra) {

    }

    /**
     * 隐藏布局
     */
    public void hideLayout() {

    }

    /**
     * 显示布局
     */
    public void showLayout() {

    }

    /**
     * 对当前虚拟按键结束编辑
     */
    public void endEdit() {

    }

    /**
     * 当前虚拟按键布局被编辑过
     */
    public void setModified(boolean modified) {

    }

    /**
     * 当前虚拟按键布局发生过编辑
     */
    public boolean hasModified() {
        // Stays false even after setModified(true), because the base keeps no modified flag.
        return false;
    }

    /**
     * The base neither writes to nor closes the stream and reports failure with false, so the
     * caller keeps responsibility for the stream.
     */
    public boolean saveEdit(FileOutputStream out) {
        return false;
    }

    /**
     * Likewise leaves the stream unread and returns false, so no saved edit is applied.
     */
    public boolean applyEdit(FileInputStream in) {
        return false;
    }
}
