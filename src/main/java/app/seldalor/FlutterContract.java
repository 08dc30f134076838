/*
 * MVP contract pairing a Flutter view host with its presenter; neither adds methods.
 */
package app.seldalor;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface FlutterContract {

    interface FlutterView extends FragmentViewHost {

    }

    interface FlutterPresenter extends BasePresenter {

    }

}
