/*
 * A content view whose ContentView methods all have empty bodies, so calls on it change nothing;
 * LogUploadPage.getNullView hands out the shared INSTANCE.
 */
package app.logupload;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import app.mvp.FragmentViewHost;
import logupload.LogUploadContract;

public class NullLogUploadPage extends X5BaseFragment2 implements LogUploadContract.ContentView {

    public static NullLogUploadPage INSTANCE = new NullLogUploadPage();

    @Override
    public void showServerUrl(String server) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onUploadComplete() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns null rather than itself, so there is no further fallback view beyond this one.
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void showProgress(int current, int max) {

    }

    @Override
    public void updateTheme() {

    }}
