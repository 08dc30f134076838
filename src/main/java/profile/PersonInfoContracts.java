/*
 * Empty contracts that pair a BasePresenter side with a FragmentViewHost side for the personal
 * info page.
 */
package profile;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface PersonInfoContracts {
    interface PersonInfoViewContract extends BasePresenter {
    }

    interface PersonInfoPresenterContract extends FragmentViewHost {
    }
}
