/*
 * Supplies a do-nothing account-roles listener. EMPTY is one shared instance whose role callback
 * and lifecycle hooks all have empty bodies, and getNullView returns null. Code that needs an
 * AccountRolesListener can hold EMPTY and call it without null checks.
 */
package app.login.ui;

import account.select.AccountPickContract;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import java.util.List;
import java.util.Map;

public class NullRoleSelectView extends X5BaseFragment2 implements AccountPickContract.AccountRolesListener {
    public static final AccountPickContract.AccountRolesListener EMPTY = new NullRoleSelectView();

    public NullRoleSelectView() {
    }

    @Override
    public void onAccountRolesLoaded(Map<X5AccountInfo, List<X5RoleInfo>> accountInfoList) {
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void initViewDrawableValues() {

    }

}
