/*
 * Holds a single public text string with accessors; it has the same shape as TextBean but is a
 * distinct type.
 */
package com.h3d.x51gameapp.module.login;

public class TextHolderBean {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
