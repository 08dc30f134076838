/*
 * Pairs an invite presenter that adds no methods with a view that shows a list of invite items.
 */
package social.ui;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;

public interface InviteContract {
    interface InvitePresenter extends BasePresenter{}

    interface InviteView extends FragmentViewHost{
        void showInvite(EventItemListMsg invites);
    }
}
