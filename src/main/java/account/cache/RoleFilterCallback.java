/*
 * Second stage of RoleCache.updateRoles. It receives every stored role of one open id and compares
 * their zones with the incoming roles kept in matched. Stored roles whose zone has no match go to
 * updateRoleMap, which removes them from the loaded lists, and RoleMapCallback then runs addRoles.
 * When there are no such roles, or no stored roles at all, addRoles runs at once.
 */
package account.cache;

import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import app.account.ServiceBase;

import java.util.ArrayList;
import java.util.List;

public class RoleFilterCallback implements ServiceBase.Callback<List<X5RoleInfo>> {
    public final RoleCache roleCache;
    /**
     * Raw list of the incoming X5RoleInfo roles; each element is cast when zones are compared.
     */
    public final List matched;
    public final ServiceBase.Callback callback;

    public RoleFilterCallback(RoleCache roleCache, List list, ServiceBase.Callback callback) {
        this.roleCache = roleCache;
        this.matched = list;
        this.callback = callback;
    }

    @Override
    public void onResult(List<X5RoleInfo> result) {
        if (result != null && result.size() > 0) {
            // Stored roles whose zone is not among the matched roles.
            List unmatched = new ArrayList();

            for (int i = 0; i < result.size(); ++i) {
                X5RoleInfo role = result.get(i);
                if (role != null) {
                    boolean found = false;

                    for (int j = 0; j < this.matched.size(); ++j) {
                        if (((X5RoleInfo) this.matched.get(j)).getZoneId() == role.getZoneId()) {
                            found = true;
                            break;
                        }
                    }

                    // A stored role whose zone appears in matched stays out of unmatched, because
                    // addRoles replaces it by zone.
                    if (!found) {
                        unmatched.add(role);
                    }
                }
            }

            if (unmatched.size() > 0) {
                roleCache.updateRoleMap(unmatched, new RoleMapCallback(this));
            } else {
                roleCache.addRoles(this.matched, this.callback);
            }
        } else {
            // addRoles ignores an empty matched list, so in that case the caller's callback is
            // never called.
            roleCache.addRoles(this.matched, this.callback);
        }

    }
}
