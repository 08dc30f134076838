package com.tencent.start.baselayout.common;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 定制布局中可编辑的控件
 */
public interface EditableElement {
    /**
     * 返回控件id
     */
    String getEditId();

    /**
     * 是否发生过编辑
     */
    boolean hasModified();

    /**
     * 返回当前控件尺寸
     */
    float getSize();

    /**
     * 返回控件的最小允许尺寸
     */
    float getMinSize();

    /**
     * 返回控件的最大允许尺寸
     */
    float getMaxSize();

    /**
     * 调整控件大小
     */
    void resize(float factor);

    /**
     * 选中或取消选中控件
     */
    void select(boolean select);

    /**
     * 开始编辑
     */
    void beginEdit();

    /**
     * 保存编辑后的控件属性
     */
    boolean saveEdit(XmlSerializer xmlSer);

    /**
     * 应用保存过的编辑结果
     */
    boolean applyEdit(XmlPullParser xmlPar);

    /**
     * 结束编辑
     */
    void endEdit();
}
