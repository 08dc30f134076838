package app.account;

import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import java.util.List;
import java.util.Map;

/**
 * 角色管理操作的接口
 */
public interface RoleService extends ServiceBase<X5RoleInfo> {
    /**
     * 保存一个全新的角色
     *
     * @param roleInfo 一个账号的角色信息
     */
    void saveRole(X5RoleInfo roleInfo);

    /**
     * Unlike saveRole, this takes a list and returns an int alongside the callback.
     */
    int addRoles(List<X5RoleInfo> roleInfos, Callback<List<X5RoleInfo>> callback);

    /**
     * 查询角色
     *
     * @param openId   openid
     * @param localIds List of IDs
     * @param callback Query callback
     */
    List<X5RoleInfo> queryRoles(String openId, List<String> localIds, Callback<List<X5RoleInfo>> callback);

    int updateRoles(String openId, List<X5RoleInfo> roles, Callback<List<X5RoleInfo>> callback);

    /**
     * 清除所有角色信息
     */
    void clearRoles();

    /**
     * Results map each String key to a list of roles. openId and openids are separate inputs.
     */
    int queryRoleMap(String openId, List<String> openids, Callback<Map<String, List<X5RoleInfo>>>
            callback);

    int updateRoleMap(List<X5RoleInfo> roles, Callback<Map<String, List<X5RoleInfo>>> callback);

    /**
     * 获取当前的角色信息
     *
     * @return 角色信息
     */
    X5RoleInfo getCurrentRole();
}
