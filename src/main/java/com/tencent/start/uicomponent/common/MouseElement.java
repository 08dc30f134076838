package com.tencent.start.uicomponent.common;

/**
 * 鼠标UI组件接口
 */
public interface MouseElement {

    /**
     * 设置事件监听器
     *
     * @param listener 鼠标事件监听器
     */
    void setEventListener(MouseEventListener listener);

}
