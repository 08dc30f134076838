/*
 * Plain data holder for one event's display details: ten public fields with matching getter and
 * setter pairs, and no FieldIndex tags, unlike the packet classes beside it. The accessors only
 * read or assign, so the public fields and the methods show the same state, and nothing is checked
 * or derived.
 */
package com.h3d.x51gameapp.module.social.event;

public class EventDetailBean {
    public int count;
    public String desc;
    public int eventType;
    public String iconUrl;
    /**
     * Kept as a String; nothing here parses or validates it, so any text, or null, is stored as
     * given.
     */
    public String startTime;
    public int level;
    public String link;
    public String tip;
    public int score;
    public String eventName;

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getCount() {
        return this.count;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getScore() {
        return this.score;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getTip() {
        return this.tip;
    }

    public String getLink() {
        return this.link;
    }

    public int getLevel() {
        return this.level;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getEventType() {
        return this.eventType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
