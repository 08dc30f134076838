/*
 * Fragment and server-list listener whose callbacks all do nothing: lists passed to
 * onServersLoaded are dropped, getNullView returns null, and the theme and lifecycle hooks are
 * empty.
 */
package app.login.ui;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

import java.util.ArrayList;

import app.mvp.FragmentViewHost;
import account.select.RolePickContract;

public class NullRoleSelectCallback extends X5BaseFragment2 implements RolePickContract.ServerListListener {
    /**
     * Shared instance; every call on it is a no-op.
     */
    public static final RolePickContract.ServerListListener EMPTY = new NullRoleSelectCallback();

    @Override
    public void onServersLoaded(ArrayList<X5ServerInfo> recent, ArrayList<X5ServerInfo> friends, ArrayList<X5ServerInfo> servers) {
        // do nothing
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void updateTheme() {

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
}
