/*
 * Pairs an album presenter that adds no methods with a view that applies the theme, shows album
 * detail and refreshes on return.
 */
package social.ui;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;

public interface AlbumContract {
    interface AlbumPresenter extends BasePresenter{

    }

    interface AlbumView extends FragmentViewHost{
        void applyTheme();

        void showQuestionInfo(EventDetailMsg res);

        void refreshOnReturn();
    }
}
