/*
 * Declares the contract between an account-and-role picking presenter and its view host. The
 * presenter selects, shows, switches and removes account/role pairs and answers binding checks by
 * open id and zone. The listener receives loaded roles.
 */
package account.select;

import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import java.util.List;
import java.util.Map;

public interface AccountPickContract {
    interface AccountPickPresenter {
        void selectAccountRole(X5AccountInfo accountInfo, X5RoleInfo roleInfo, boolean isExchange);

        void showAccountRole(X5AccountInfo accountInfo, X5RoleInfo roleInfo, boolean isExchange);

        void showAccountList(List<X5AccountInfo> infos, List<X5RoleInfo> rolesList);

        void clearAccounts();

        void switchAccountRole(X5AccountInfo accountInfo, X5RoleInfo roleInfo, boolean isExchange);

        void removeAccount(X5AccountInfo accountInfo);

        boolean hasAccount();

        boolean isAccountBound(String openId);

        boolean isRoleBound(String openId, int zoneId);
    }

    interface AccountRolesListener extends FragmentViewHost {
        /**
         * Roles arrive grouped per account, each key mapping to that account's role list.
         */
        void onAccountRolesLoaded(Map<X5AccountInfo, List<X5RoleInfo>> map);
    }
}
