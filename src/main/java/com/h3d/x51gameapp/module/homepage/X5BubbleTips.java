/*
 * Data item for a bubble popup tip: the topics it belongs to, first- and second-level entry ids, a
 * fixed time window as text, an icon link, a frequency string, display seconds and the tip text.
 * Public fields are mirrored by getters and setters, and toString renders them for logging.
 */
package com.h3d.x51gameapp.module.homepage;

import java.util.List;

/**
 *  响应的数据项，冒泡弹窗
 */
public class X5BubbleTips {
    /**
     * topics stays null until it is assigned; nothing in this class creates a list.
     */
    public List<X5Topics> topics; // 参与的话题的数组
    public int first_channel_id; ///一级入口id
    public int second_channel_id; //二级入口 id
    /**
     * Both times stay as strings in yyyy-MM-dd HH:mm:ss form; this class neither parses nor checks
     * them, so a malformed value passes through unchanged.
     */
    public String start_time; //冒泡弹窗提示语的固定起始时间，格式为yyyy-MM-dd HH:mm:ss
    public String end_time;//冒泡弹窗提示语的固定结束时间，格式为yyyy-MM-dd HH:mm:ss
    public String icon_url; //提示冒泡的 icon 的 URL 地址
    public String frequency; //冒泡弹窗提示语的弹窗频率
    public int show_duration;//冒泡弹窗提示语的显示时长，秒数 3 表示 3 秒
    public String tip_text;////冒泡弹窗提示语的显示内容


    public String getEnd_time() {
        return end_time;
    }

    public int getFirst_channel_id() {
        return first_channel_id;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getSecond_channel_id() {
        return second_channel_id;
    }

    public int getShow_duration() {
        return show_duration;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTip_text() {
        return tip_text;
    }

    public List<X5Topics> getTopics() {
        return topics;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFirst_channel_id(int first_channel_id) {
        this.first_channel_id = first_channel_id;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setSecond_channel_id(int second_channel_id) {
        this.second_channel_id = second_channel_id;
    }

    public void setShow_duration(int show_duration) {
        this.show_duration = show_duration;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }

    /**
     * setTopics stores the given list reference, so later changes to that list show through this
     * object.
     */
    public void setTopics(List<X5Topics> topics) {
        this.topics = topics;
    }

    /**
     * toString leaves out show_duration and tip_text, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "X5BubbleTips{" +
                "topics=" + topics +
                ", first_channel_id=" + first_channel_id +
                ", second_channel_id=" + second_channel_id +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", frequency='" + frequency + '\'' +
                '}';
    }
}
