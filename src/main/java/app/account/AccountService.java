package app.account;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;

import java.util.List;

/**
 * Add and update return an int and also take a callback. queryAccounts both returns a list and
 * takes a callback.
 */
public interface AccountService extends ServiceBase<X5AccountInfo> {
    int DEFAULT_PAGE_SIZE = 20;

    /**
     * 添加一个新的账号记录
     *
     * @param account  Account object
     * @param callback Query callback
     */
    int addAccount(X5AccountInfo account, Callback<X5AccountInfo> callback);

    /**
     * 查询账号
     *
     * @param localIds List of IDs
     * @param callback Query callback
     */
    List<X5AccountInfo> queryAccounts(List<String> localIds, Callback<List<X5AccountInfo>> callback);

    /**
     * 更新账号
     *
     * @param accounts List of the account
     * @param callback Query callback
     */
    int updateAccounts(List<X5AccountInfo> accounts, Callback<List<X5AccountInfo>> callback);

    /**
     * Clears all accounts.
     */
    void clearAccounts();

    /**
     * Sets the current account.
     *
     * @param account Account object
     */
    void setCurrentAccount(X5AccountInfo account);

    /**
     * Gets the current account.
     */
    X5AccountInfo getCurrentAccount();
}
