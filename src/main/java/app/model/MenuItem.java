/*
 * Holds data for one menu entry: icon, title, link, name, description, a timestamp and an enabled
 * flag. Callers may use the public fields or the accessors; each setter only assigns its field, so
 * both routes end in the same state.
 */
package app.model;

public class MenuItem {

    public String icon;
    public String title;
    public String url;

    /**
     * A new item starts disabled until setEnabled(true) or a direct field write changes it.
     */
    public boolean enabled = false;//是否可以使用
    /**
     * Stored as a raw long; nothing here fixes its unit or origin.
     */
    public long timestamp;

    public String name;
    public String description;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }


    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }


}
