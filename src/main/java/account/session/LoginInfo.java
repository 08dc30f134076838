/*
 * Holds the logged-in account, role and BBS info and derives login state from them. Guest state is
 * stored as a BBS uid of -1, written by setGuest and read back by isGuest.
 */
package account.session;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

public class LoginInfo {
    private X5AccountInfo accountInfo;

    private X5RoleInfo roleInfo = null;

    private X5BBSInfo bbsInfo;

    public X5AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public X5BBSInfo getBbsInfo() {
        return bbsInfo;
    }

    public X5RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public boolean isBbsLoggedIn() {
        return isAutoLogin() && bbsInfo != null && bbsInfo.getUid() > 0;
    }

    public boolean hasRole() {
        return roleInfo != null && roleInfo.isHasRole();
    }

    public boolean isAutoLogin() {
        return false;
    }

    public boolean isGuest() {
        // Requires no role and a uid of exactly -1; a uid of 0 or above is never guest.
        return !hasRole() && !isBbsLoggedIn() && bbsInfo != null && bbsInfo.getUid() == -1;
    }

    public void setAccountInfo(X5AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setBbsInfo(X5BBSInfo bbsInfo) {
        this.bbsInfo = bbsInfo;
    }

    public void setRoleInfo(X5RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void setGuest(boolean isGuest){
        // Guest mode creates bbsInfo when missing and clears the role, so hasRole turns false.
        // Leaving guest mode resets uid to 0, which counts neither as guest (-1) nor as logged in
        // (above 0).
        if (isGuest){
            //游客登录
            if (bbsInfo == null) bbsInfo = new X5BBSInfo();
            bbsInfo.setUid(-1);
            roleInfo = null;
        }else {
            //非游客
            if (bbsInfo != null){
                bbsInfo.setUid(0);
            }
        }
    }

    @Override
    public String toString() {
        return "X5LoginInfo{" +
                "accountInfo=" + accountInfo +
                ", serverInfo=" + roleInfo +
                ", bbsInfo=" + bbsInfo +
                '}';
    }
}
