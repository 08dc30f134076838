/*
 * Three callbacks: one receives a list of string-keyed maps as the selection, and two signal hide
 * and close.
 */
package com.luck.picture.lib.listener;

import java.util.List;
import java.util.Map;

public interface OnProjectCallbackListener {
    /**
     * flutter回调该编辑页面的数据
     */
    void onSelectedListener(List<Map<String,Object>> selectedList);

    void onHideFlutterListener();

    void onCloseListener();
}
