package app.image;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;

/**
 * A screen (by name) whose images ImageManagerImpl may recycle, with its recycle policy and
 * whether it is showing.
 */
public class UiRecycleInfo {
    public String uiName;
    public IX5ImageManager.UIRecycleType recycleType;
    public boolean active;

    public UiRecycleInfo(String uiName, IX5ImageManager.UIRecycleType recycleType, boolean active) {
        this.uiName = uiName;
        this.recycleType = recycleType;
        this.active = active;
    }
}
