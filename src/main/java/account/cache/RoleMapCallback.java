/*
 * Third stage of RoleCache.updateRoles: once updateRoleMap reports, it ignores the map it receives
 * and calls addRoles with the matched roles and the caller's callback held by its
 * RoleFilterCallback.
 */
package account.cache;

import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import app.account.ServiceBase;

import java.util.List;
import java.util.Map;

public class RoleMapCallback implements ServiceBase.Callback<Map<String, List<X5RoleInfo>>> {
    public final RoleFilterCallback filterCallback;

    public RoleMapCallback(RoleFilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    public void onResult(Map<String, List<X5RoleInfo>> result) {
        RoleFilterCallback parent = this.filterCallback;
        parent.roleCache.addRoles(parent.matched, parent.callback);
    }
}
