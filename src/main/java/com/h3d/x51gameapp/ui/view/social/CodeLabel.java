/*
 * Holds an integer code paired with a display label; both fields are public and can also be read
 * and replaced through plain getters and setters.
 */
package com.h3d.x51gameapp.ui.view.social;

public class CodeLabel {

    public int     code;

    public String  label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
