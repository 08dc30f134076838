/*
 * Holds a coze type with a title and subtitle, exposed both as public fields and through getters
 * and setters that read and write them directly.
 */
package com.h3d.x51gameapp.module.social.event;

public class CozeConfig {

    /**
     * All three fields start null, so readers must handle a config whose setters were never
     * called.
     */
    public X51AppCozeType cozeType;
    public String title;
    public String subtitle;

    public X51AppCozeType getCozeType() {
        return cozeType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCozeType(X51AppCozeType cozeType) {
        this.cozeType = cozeType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
