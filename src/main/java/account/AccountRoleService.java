/*
 * Declares account and role operations: loaders and filters that deliver results through
 * ServiceBase.Callback, plus synchronous accessors and mutators for the current account, the
 * current role and the saved selection.
 */
package account;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import java.util.List;
import java.util.Map;

/**
 * 账号和角色业务接口类
 */

public interface AccountRoleService {

    void loadAccounts(app.account.ServiceBase.Callback<List<X5AccountInfo>> callback);

    void verifyAccount(X5AccountInfo current, app.account.ServiceBase.Callback<X5AccountInfo> callback);

    void loadRoles(String accountId,
                   app.account.ServiceBase.Callback<List<X5RoleInfo>> roleCallback);

    /**
     * Takes a role list (named accounts) along with the account, and answers through roleCallback
     * rather than a return value.
     */
    void loadRolesForAccount(X5AccountInfo account, List<X5RoleInfo> accounts,
                             app.account.ServiceBase.Callback<List<X5RoleInfo>> roleCallback);

    void clearSelection();

    void removeAccount(X5AccountInfo accountInfo);

    X5AccountInfo getCurrentAccount();

    void loadCurrentAccount(app.account.ServiceBase.Callback<X5AccountInfo> callback);

    X5RoleInfo getCurrentRole();

    void removeRole(X5RoleInfo roleInfo);

    void deleteRole(X5RoleInfo roleInfo);

    void saveAccount(X5AccountInfo accountInfo);

    void saveSelection(X5AccountInfo account, X5RoleInfo role, boolean bound);

    void filterAccounts(List<X5AccountInfo> list, app.account.ServiceBase.Callback<List<X5AccountInfo>> callback);

    /**
     * Grouped results arrive through the callback as a map keyed by String, each value a role
     * list.
     */
    void groupRolesByServer(List<X5RoleInfo> roles, app.account.ServiceBase.Callback<Map<String, List<X5RoleInfo>>> callback);

}
