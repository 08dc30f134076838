/*
 * Picture-preview contract: the presenter, a FragmentViewHost, shows items starting from an index
 * and refreshes its theme, and the view receives the items chosen for sending.
 */
package social.ui;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;

import java.util.ArrayList;

public interface ChatPictureContract {

    interface ChatPicturePresenter extends FragmentViewHost{
        public void showPictureAt(ArrayList<CozeSelectableItem> items, int index);
        public void refreshTheme();
    }

    interface ChatPictureView extends BasePresenter {
        public void showPictures(ArrayList<CozeSelectableItem> items);
    }
}
