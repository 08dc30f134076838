/*
 * Fragment page that lets the user upload app logs for today, yesterday or the past week, and
 * shows the upload outcome. It switches between three panels as the presenter calls showLoading,
 * showProgress, showError or onUploadComplete: log_upload (choose a range), log_uploading
 * (progress) and log_uploaded (result). Clicks are routed back to the presenter through onClick.
 * uploadEnabled remembers the last outcome, so the result button either leaves the page or resets
 * it for a retry. When server switching is allowed, twenty taps on the title reveal a test-helper
 * button.
 */
package app.logupload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.presenter.log.X5LogUploadEnum;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.patch.PatchConfigListener;
import app.patch.UpdateConfigLoader;
import logupload.LogUploadContract;

public class LogUploadPage extends X5BaseFragment2 implements LogUploadContract.ContentView,
        X5TitleBar.OnBackClickListener {

    @InjectedField
    private View log_change_server_btn;
    @InjectedField
    private TextView log_change_server_text;

    @InjectedField
    private TextView log_done_txt;
    @OptionalField
    private View log_week;
    @InjectedField
    private X5TitleBar log_title;
    @OptionalField
    private View log_today;
    @OptionalField
    private View log_last;
    @OptionalField
    private TextView log_done;
    @InjectedField
    private ProgressBar log_progressbar;
    @InjectedField
    private View log_upload;
    @InjectedField
    private View log_uploaded;
    @InjectedField
    private View log_uploading;

    @OptionalField
    private View patch_update_local_verify;

    public final LogUploadContract.Presenter presenter;

    /**
     * True initially and after a success, false after showError; the log_done click reads it to
     * choose between goBack and a retry reset.
     */
    public boolean uploadEnabled = true;
    /**
     * Unlocks the test helper only when it reaches exactly 20; later taps keep counting without
     * effect.
     */
    public int titleTapCount = 0;
    /**
     * When false, init neither listens to title taps nor shows the right-hand title text, so the
     * tap unlock cannot happen.
     */
    public boolean serverSwitchEnabled;

    public LogUploadPage(LogUploadContract.Presenter presenter, boolean serverSwitchEnabled) {
        this.serverSwitchEnabled = serverSwitchEnabled;
        this.presenter = presenter;
    }

    @Override
    public void showServerUrl(String server) {
        log_change_server_text.setText("测试小助手");
    }

    /**
     * Shows the progress panel with the bar reset to zero before any showProgress update arrives.
     */
    @Override
    public void showLoading() {
        log_upload.setVisibility(View.GONE);
        log_uploading.setVisibility(View.VISIBLE);
        log_uploaded.setVisibility(View.GONE);
        log_progressbar.setProgress(0);
    }

    @Override
    public void showError() {
        uploadEnabled = false;
        log_upload.setVisibility(View.GONE);
        log_uploading.setVisibility(View.GONE);
        log_uploaded.setVisibility(View.VISIBLE);
        log_done.setText("重新上传");
        log_done_txt.setText("日志上传失败，请重试");
    }

    @Override
    public void onUploadComplete() {
        uploadEnabled = true;
        log_upload.setVisibility(View.GONE);
        log_uploading.setVisibility(View.GONE);
        log_uploaded.setVisibility(View.VISIBLE);
        log_done.setText("完\t\t\t成");
        log_done_txt.setText("日志上传成功");
    }

    /**
     * Returns the shared NullLogUploadPage, whose methods all do nothing.
     */
    @Override
    public FragmentViewHost getNullView() {
        return NullLogUploadPage.INSTANCE;
    }

    @Override
    public void init() {
        log_title.setOnBackClickListenerAndShowBtn(this);
        log_title.setTitleBold(mContext);

        // Title clicks reach onClick only through this listener, and that is what feeds the 20-tap
        // counter.
        if (serverSwitchEnabled) {
            log_title.setOnClickListener(this);
        } else {
            log_title.hideTextOnRightView();
        }

        // The patch verify entry keeps its layout visibility until the config load reports back;
        // after that it is shown only on success.
        UpdateConfigLoader.initConfig(mContext, new PatchConfigListener() {
            @Override
            public void onConfigResult(boolean success) {
                getPatchVerifyView(LogUploadPage.this).setVisibility(
                        success ? View.VISIBLE : View.GONE);
            }
        });

        // The helper button starts visible here only if the unlock already happened, for example
        // in an earlier visit to this page.
        if (serverSwitchEnabled && GlobalConfig.TEST_HELPER_ENABLED) {
            log_change_server_btn.setVisibility(View.VISIBLE);
        }
        // The listener is set even while the button is hidden, so the button works as soon as the
        // title taps reveal it.
        log_change_server_btn.setOnClickListener(this);
    }

    /**
     * Static accessor that the anonymous config listener uses to reach the private view through
     * the page reference.
     */
    private static View getPatchVerifyView(LogUploadPage page) {
        return page.patch_update_local_verify;
    }

    @Override
    public void initViewDrawableValues() {
    }

    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; the view id then selects one action.
        super.onClick(v);
        int idRes = v.getId();
        if (R.id.log_today == idRes) {
            presenter.uploadLog(X5LogUploadEnum.TODAY);
        } else if (R.id.log_last == idRes) {
            presenter.uploadLog(X5LogUploadEnum.YESTERDAY);
        } else if (R.id.log_week == idRes) {
            presenter.uploadLog(X5LogUploadEnum.WEEK);
        } else if (R.id.patch_update_local_verify == idRes) {
            presenter.openPatchUpdate();
        } else if (R.id.log_done == idRes) {
            // uploadEnabled is true after onUploadComplete and false after showError, so the
            // same button either exits or resets for another try.
            if (uploadEnabled) {
                presenter.goBack();
            } else {
                // Retry path: calls presenter.release and shows the choice panel again, so the
                // user can pick a range and start a new upload.
                presenter.release();
                log_upload.setVisibility(View.VISIBLE);
                log_uploading.setVisibility(View.GONE);
                log_uploaded.setVisibility(View.GONE);
            }
        } else if (R.id.log_change_server_btn == idRes) {
            FlutterChannelHandler.getInstance().openUrl("x5_test_helper");
        } else if (R.id.log_title == idRes) {
            // tapping the title 20 times unlocks the test helper entry
            ++titleTapCount;
            if (titleTapCount == 20) {
                log_change_server_btn.setVisibility(View.VISIBLE);
                GlobalConfig.TEST_HELPER_ENABLED = true;
            }
        }
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater li, ViewGroup parentView) {
        // Inflates without attaching; parentView only supplies the layout parameters.
        return (ViewGroup) li.inflate(R.layout.x5_log_upload, parentView, false);
    }

    @Override
    public void showProgress(int current, int max) {
        log_upload.setVisibility(View.GONE);
        log_uploading.setVisibility(View.VISIBLE);
        log_uploaded.setVisibility(View.GONE);
        // Scales current/max into the bar's range and clamps the result to [0, getMax()]. For
        // example, with getMax() 100, current 3 and max 4 the value is 300/4 = 75. Multiplying
        // before dividing keeps integer truncation from dropping small fractions to zero.
        int logpercent = (Math.max(0, log_progressbar.getMax() * current / max));
        log_progressbar
                .setProgress(Math.min(log_progressbar.getMax(), logpercent));
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void onViewWillDestroy() {
    }
}
