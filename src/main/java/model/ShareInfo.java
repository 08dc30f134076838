/*
 * Plain data object for one share entry, holding name, URL, description, icon, tag, label, action
 * and sort order, all freely settable. ShareChannelAdapter picks both the icon and the click
 * action from the label alone.
 */
package model;

public class ShareInfo {
    //名称
    public String name;
    //链接地址
    public String url;
    //描述说明
    public String desc;
    // icon地址
    public String icon;
    // 标签
    public String tag;

    public String label;
    public String action;
    //排序
    public int order;


    /** A share channel of the share panels: only its label (the channel's name) is set. */
    public ShareInfo(String label) {
        // Passes label as both name and label; every other field is null and order is 0.
        this(label, null, null, null, null, label, null, 0);
    }

    /**
     * The value argument is stored in action; no argument is checked, so nulls are kept as given.
     */
    public ShareInfo(String name, String url, String desc, String icon, String tag,String label,String value,int order) {
        this.name = name;
        this.url = url;
        this.desc = desc;
        this.icon = icon;
        this.tag = tag;
        this.label = label;
        this.action = value;
        this.order = order;
    }

    /**
     * ShareChannelAdapter matches on this value, so it must equal one of the channel string
     * resources to get an icon and an action.
     */
    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public int getOrder() {
        return order;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }
}
