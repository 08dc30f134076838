/*
 * Mutable holder pairing a label string with a value string; the fields are public, so the getters
 * and setters are optional.
 */
package com.h3d.x51gameapp.module.login;

public class LabelValueBean {

    /**
     * Both fields start null until set, and nothing here validates or trims them.
     */
    public String label;
    public String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
