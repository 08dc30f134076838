package app.loading;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface LoadingContract {

    public interface LoadingPresenter extends FragmentViewHost {

    }

    public interface LoadingCompleteListener extends BasePresenter {
        void onLoadingComplete();
    }
}
