/*
 * Splits the log-upload screen into two roles. A Presenter handles patch update, log upload by
 * period, going back and release. A ContentView is driven with loading, error, progress,
 * completion and server-address updates.
 */
package logupload;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.presenter.log.X5LogUploadEnum;

public interface LogUploadContract {

    interface Presenter extends BasePresenter {


        /**
         * @description 进入补丁更新
         */
        void openPatchUpdate();

        /**
         * @description 上传日志
         */
        public void uploadLog(X5LogUploadEnum type);

        /**
         * @description 返回
         */
        void goBack();

        void release();
    }

    interface ContentView extends FragmentViewHost {
        void showLoading();

        void showError();

        void onUploadComplete();

        void showProgress(int page, int total);

        void showServerUrl( String msg);
    }

}
