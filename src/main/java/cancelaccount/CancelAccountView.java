/*
 * Shows the account-cancellation screen: a title bar with a back button and a clickable row that
 * asks the presenter for the cancellation address, but only for users who are not visitors.
 * updateStatus then either opens that address in the shared web view fragment or shows a dialog
 * saying the feature is not open yet and goes back. The presenter comes in through the constructor
 * and is cleared when the view is destroyed.
 */
package cancelaccount;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import app.web.WebContracts;
import x6.CommonWebViewFragment;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

/**
 * 账号注销界面
 *
 */
public class CancelAccountView extends X5BaseFragment2 implements WebContracts.StatusCallback, X5TitleBar.OnBackClickListener ,View.OnClickListener{

    /**
     * Supplies the cancellation address on request. It is set only by the constructor and set to
     * null in onViewWillDestroy.
     */
    public WebContracts.UrlCallback presenter;
    /**
     * Injected rather than looked up in onCreateView. init dereferences it, so injection has to
     * finish before init runs.
     */
    @InjectedField
    private X5TitleBar tbCancel;

    /**
     * Holds the row with id tvCancelToUrl. onClick matches the same id to start the request.
     */
    public RelativeLayout cancelRoot;
    public CancelAccountView(WebContracts.UrlCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateStatus(boolean status, String msg) {
        // When status is true, msg is treated as the URL. It is logged and stored under
        // COMMON_WEBVIEW_URL_KEY with a null title, and then the switcher moves to
        // CommonWebViewFragment.
        if (status) {
            LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            LogUtils.d(TAG, "打印注销网址=" + msg);
            GlobalConfig.FLAG_OPTION_P = true;
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", msg);
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", null);
            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
        } else {
            // Otherwise a normal dialog, with both trailing flags true, reports that cancellation
            // is not open yet. Its button label is 确定, and producing that label also backs out to
            // the last flagged screen.
            X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, "对不起，账号注销功能暂未开启") {
                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public String cancelName() {
                    getActivity().onBackPressToLastFlag();
                    return "确定";
                }

            }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
        }
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.x5_cancel, container, false);
        cancelRoot = (RelativeLayout) view.findViewById(R.id.tvCancelToUrl);
        cancelRoot.setOnClickListener(this);
        return (ViewGroup) view;
    }

    @Override
    public void initViewDrawableValues() {

    }


    @Override
    public void updateTheme() {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    /**
     * Opens url in an outside app through ACTION_VIEW. resolveActivity skips the start when
     * nothing can handle the address, and any exception thrown along the way is only logged.
     */
    public final void openUrlExternal(String title, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.getApplicationContext().startActivity(intent);
            }

        } catch (Exception e) {
            LogUtils.log(TAG, "" + e.getMessage());
        }

    }

    @Override
    public void init() {
        // Registers this fragment as the back handler and shows the button, so a tap on it reaches
        // onBackclick.
        tbCancel.setOnBackClickListenerAndShowBtn(this);
        tbCancel.setTitle(getActivity().getResources().getString(R.string.x5_set_cancel));

    }

    /**
     * Must run before onViewWillDestroy, because that method sets to null the presenter this call
     * dereferences.
     */
    public final void requestCancel() {
        presenter.showUrl();
    }

    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancelToUrl) {

            // A tap from a visitor login gets no response; only other users reach requestCancel.
            boolean isVisitor = ModuleManager.getInstance().getModule(LoginPresenter.class).isVisitor();
            if (isVisitor) {
                return;
            }
            requestCancel();
        }
    }

    @Override
    public void onViewWillDestroy() {
        presenter = null;
    }
}
