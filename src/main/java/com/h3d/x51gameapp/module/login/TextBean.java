/*
 * Mutable holder for one string, exposed both as a public field and through a getter and setter.
 */
package com.h3d.x51gameapp.module.login;

public class TextBean {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
