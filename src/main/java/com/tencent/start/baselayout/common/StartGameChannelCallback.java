/*
 * Callback through which game rich-message requests reach the app: text input with a keyboard
 * position, opening a web page with parameters, changing a menu's visibility, and updating the
 * hotkey map.
 */
package com.tencent.start.baselayout.common;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments arrive already typed, for example hotkeys as a SparseIntArray.
 */
public interface StartGameChannelCallback {
    /**
     * 当游戏富消息返回获取到的软键盘服务
     * @param multilineNewLine 是否可以输入多行
     * @param replaceText      外部页面可输入为空的联想词
     */
    void onGameRequestInput(boolean show, float x, float y, boolean multilineNewLine, @NonNull String replaceText);

    /**
     * 当游戏富消息返回获取到的访问页面服务
     * @param newProccess 强制使用新进程打开
     */
    void onGameRequestVisitWebsite(@NonNull String url, @NonNull HashMap<String, String> param,  boolean newProccess);

    /**
     * 当游戏富消息返回获取到的改变功能框显示状态服务
     */
    void onGameRequestChangeScene(int menu, int show, @NonNull String fun);

    /**
     * 当游戏富消息返回获取到的热键区服务
     */
    void onGameUpdateHotkeyMap(@NonNull SparseIntArray appHotkeyMap);
}
