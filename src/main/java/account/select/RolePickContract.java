/*
 * Declares the contract between a role-picking presenter, which answers open id, current-role and
 * zone checks, and a view host that receives three server lists once loaded.
 */
package account.select;

import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

import java.util.ArrayList;
import java.util.List;

public interface RolePickContract {
    interface RolePickPresenter {
        String getOpenId();

        void verifyRoles(List<X5RoleInfo> roles);

        boolean isCurrentRole(int loginType);

        boolean containsZone(int zoneId);
    }

    interface ServerListListener extends FragmentViewHost {
        void onServersLoaded(ArrayList<X5ServerInfo> tuijina, ArrayList<X5ServerInfo> dianxing, ArrayList<X5ServerInfo> liantong);
    }
}
