/*
 * Plain holder for account and role names and ids, with a computed display label.
 */
package account;

/**
 * 角色信息
 */
public class RoleInfo {

  public String accountName;

  public String accountId;

  public String roleName;

  public String roleId;

  public String displayName;

  public String getAccountName() {
    return accountName;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getRoleName() {
    return roleName;
  }

  public String getRoleId() {
    return roleId;
  }

  /**
   * Recomputes and overwrites displayName on every call, so a value from setDisplayName is
   * replaced on the next call. Example: roleName "A" and roleId "1001" give "[A]1001"; a null or
   * empty roleId gives the fixed unbound placeholder.
   */
  public String getDisplayName(){
    if(getRoleId()==null
        || getRoleId().equals("")){
      displayName = "尚未绑定角色";
    }else{
      displayName = "["+getRoleName()+"]"+getRoleId();
    }
    return displayName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
}
