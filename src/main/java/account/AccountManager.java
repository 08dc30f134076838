/*
 * Holds one process-wide set of cache-backed account, role and bbs services, all built from the
 * same Context. init creates the instance once, and getInstance returns null until init has run.
 */
package account;

import android.content.Context;

import app.account.AccountService;
import app.account.BbsService;
import app.account.RoleService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccountManager {

    public static AccountManager manager;
    /**
     * A single-thread executor shared by every user of the class, so submitted tasks run one at a
     * time in submission order.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final AccountService accountService;
    public final RoleService roleService;
    public final BbsService bbsService;


    public static void init(Context context) {
        // The outer check skips locking once the instance exists, so a later init with another
        // Context is ignored.
        if (manager == null) {
            synchronized (AccountManager.class) {
                if (manager == null) {
                    manager = new AccountManager(context);
                }
            }
        }
    }

    public static AccountManager getInstance() {
        return manager;
    }

    public AccountManager(Context context) {
        this.context = context;
        accountService = new account.cache.AccountCache(context);
        roleService = new account.cache.RoleCache(context);
        bbsService = new account.cache.BbsCache(context);
    }

    public BbsService getLoginService() {
        return bbsService;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public RoleService getRoleService() {
        return roleService;
    }
}
