/*
 * Fragment whose view is a CancelAccountView. showUrl passes the url extra from
 * SingletonUISwitcher to that view. When the user returns to this page with
 * GlobalConfig.FLAG_OPTION_P set, the flag is cleared and Flutter gets a logoutToLogin event.
 */
package app.web;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import cancelaccount.CancelAccountView;
import app.flutter.FlutterChannelHandler;

public class WebFragment extends X5BaseFragment implements WebContracts.UrlCallback {

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        return new CancelAccountView(this);
    }

    @Override
    public void init(View contentView) {

    }

    @Override
    public void showUrl() {
        // If getExtra returns null, String.valueOf yields the text "null", not a null path.
        String path = String.valueOf(SingletonUISwitcher.getInstance().getExtra("url"));
        LogUtils.debug("path==",path);
        ((CancelAccountView) getCurrentView()).updateStatus (true,path);
    }

    //从二级页面返回到此页面时 会回调此方法
    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        LogUtils.debug(TAG,"走这里走这里=");
        if(GlobalConfig.FLAG_OPTION_P){
            LogUtils.debug(TAG,"走这里走这里=11");
            //清空
                GlobalConfig.FLAG_OPTION_P = false;
                // The flag is cleared before the event is sent, so a later return sends
                // logoutToLogin only if the flag has been set again.
                FlutterChannelHandler.getInstance().notifyFlutterEvent("logoutToLogin");


        }
    }
}
