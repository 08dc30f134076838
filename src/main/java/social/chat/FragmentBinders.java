/*
 * Groups two empty interfaces that narrow the view-host and presenter contracts.
 */
package social.chat;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface FragmentBinders {

    interface ViewBinding2 extends FragmentViewHost {

    }

    interface ViewCallback extends BasePresenter {

    }
}
