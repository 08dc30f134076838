/*
 * Wraps one V2TIMMessage together with a text string and a selected flag, all public mutable
 * fields with getters and setters; nothing here keeps the text in step with the message.
 */
package com.h3d.x51gameapp.ui.view.social;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageItem {
    public String    text;
    public V2TIMMessage message;
    public boolean   selected;

    public String getText() {
        return text;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
