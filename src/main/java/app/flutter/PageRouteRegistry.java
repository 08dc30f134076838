/*
 * Singleton holding lists of page-name fragments that routing checks names against. register adds
 * a name unless it is already present, and initDefaults fills the photo-view, popup and publish
 * lists. Each is* query returns true when the given name contains any stored entry as a substring,
 * and false for an empty list.
 */
package app.flutter;

import java.util.ArrayList;
import java.util.List;

public class PageRouteRegistry {

    public List<String> registeredNames = new ArrayList<>();
    public List<String> photoViewPages = new ArrayList<>();
    public List<String> popupPages = new ArrayList<>();
    public List<String> publishPages = new ArrayList<>();

    /**
     * The nested holder class defers creating the instance until getInstance first runs, and class
     * initialisation makes that creation happen once.
     */
    public static class Holder {
        public static final PageRouteRegistry INSTANCE = new PageRouteRegistry();
    }

    public static PageRouteRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public void register(String pageName) {
        if(!registeredNames.contains(pageName)) {
            registeredNames.add(pageName);
        }
    }

    public boolean isPopupPage(String pageName) {
        for (String name : popupPages) {
            if(pageName.contains(name)) {
                return true;
            }
        }

        return false;
    }

    public boolean isRegisteredPage(String pageName) {
        for (String name : registeredNames) {
            if(pageName.contains(name)) {
                return true;
            }
        }

        return false;
    }

    public boolean isPublishPage(String pageName) {
        for (String name : publishPages) {
            if(pageName.contains(name)) {
                return true;
            }
        }

        return false;
    }

    public boolean isPhotoViewPage(String pageName) {
        for (String name : photoViewPages) {
            if(pageName.contains(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Not guarded against repeat calls; a second call duplicates entries, which leaves the answers
     * of the substring queries unchanged.
     */
    public void initDefaults() {
        photoViewPages.add("forum_photo_view_cell");

        popupPages.add("x5_publish_page");
        popupPages.add("x5_comment_publish_page");
        popupPages.add("x5_half_popup_window");

        publishPages.add("x5_publish_picture_page");
        publishPages.add("x5_publish_trends_page");
        publishPages.add("x5_publish_video_page");
    }


}
