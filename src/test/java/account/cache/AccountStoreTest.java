/*
 * Exercises the account and role stores through AccountManager on Robolectric's application
 * context. Each test starts from a newly initialised manager and queues writes and queries on its
 * background executor. drain is called before any result is read, and query answers arrive through
 * callbacks captured into AtomicReferences. The cases cover a restart, the twenty-account limit,
 * per-zone roles, removing roles with nothing stored, and the cipher.
 */
package account.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountManager;

/** The stored accounts and roles (x5_account_switch preferences) the account page lists. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Clearing the static instance before init makes the manager start as it would in a new
        // process, while the preferences written earlier in the same test remain.
        AccountManager.manager = null;
        AccountManager.init(context);
    }

    @Test
    public void signedInAccountSurvivesRestart() throws Exception {
        AccountManager.getInstance().getAccountService().setCurrentAccount(account("open-1", 1L));
        AccountManager.getInstance().getAccountService().addAccount(account("open-1", 1L), null);
        // The writes are only queued; drain waits for them before freshProcess rebuilds the
        // manager and reads the store back.
        drain();

        freshProcess();
        assertEquals("open-1", AccountManager.getInstance().getAccountService().getCurrentAccount().getOpenId());
        assertEquals(Arrays.asList("open-1"), openIds(storedAccounts()));
    }

    @Test
    public void accountListKeepsTwentyDroppingTheOldestLogin() throws Exception {
        // Login times run from 100 down to 80, so open-20 has the oldest time and is the one
        // dropped once twenty are kept.
        for (int i = 0; i < 21; i++) {
            AccountManager.getInstance().getAccountService().addAccount(account("open-" + i, 100L - i), null);
        }
        drain();
        List<String> ids = openIds(storedAccounts());
        assertEquals(20, ids.size());
        assertFalse(ids.contains("open-20"));
        assertTrue(ids.contains("open-0"));
    }

    @Test
    public void rolesAreKeptPerZoneAndOnlyWhenTheyExist() throws Exception {
        X5RoleInfo first = role("open-1", 7, "Old");
        X5RoleInfo renamed = role("open-1", 7, "New");
        X5RoleInfo none = role("open-1", 8, "Nobody");
        // Zone 8 has no role and must not be stored, and zone 7 appears twice, so the later name
        // should replace the earlier one.
        none.setHasRole(false);
        AccountManager.getInstance().getRoleService().addRoles(Arrays.asList(first, renamed, none), null);
        drain();

        AtomicReference<List<X5RoleInfo>> roles = new AtomicReference<>();
        AccountManager.getInstance().getRoleService().queryRoles("open-1", null, roles::set);
        drain();
        assertEquals(1, roles.get().size());
        // Exactly one role remains: zone 7, under its newer name.
        assertEquals("New", roles.get().get(0).getRoleName());
    }

    @Test
    public void removingRolesOfAnAccountWithNoStoredRolesStillAnswers() throws Exception {
        AtomicReference<Map<String, List<X5RoleInfo>>> answer = new AtomicReference<>();
        // No roles were ever stored for open-2, yet the callback must still be called with a map.
        AccountManager.getInstance().getRoleService().updateRoleMap(Arrays.asList(role("open-2", 3, "Gone")), answer::set);
        drain();
        assertNotNull(answer.get());
    }

    @Test
    public void sameTextEncryptsDifferentlyEachTimeAndDecrypts() {
        String first = SharedDao.encrypt("seed", "same text");
        // Two encryptions of the same text with the same seed must differ, so each call's output
        // varies, yet the first still decrypts back to the text.
        assertNotEquals(first, SharedDao.encrypt("seed", "same text"));
        assertEquals("same text", SharedDao.decrypt("seed", first));
    }

    private static X5AccountInfo account(String openId, long lastLogin) {
        X5AccountInfo account = new X5AccountInfo("QQ", openId, "token", "name", "1", "pic");
        account.setOpenId(openId);
        account.setLastLoginTime(lastLogin);
        return account;
    }

    private static X5RoleInfo role(String openId, int zone, String name) {
        X5RoleInfo role = new X5RoleInfo();
        role.setOpenId(openId);
        role.setZoneId(zone);
        role.setRoleName(name);
        role.setHasRole(true);
        return role;
    }

    private List<X5AccountInfo> storedAccounts() throws Exception {
        AtomicReference<List<X5AccountInfo>> result = new AtomicReference<>();
        AccountManager.getInstance().getAccountService().queryAccounts(null, result::set);
        drain();
        return result.get();
    }

    private static List<String> openIds(List<X5AccountInfo> accounts) {
        List<String> ids = new ArrayList<>();
        for (X5AccountInfo account : accounts) {
            ids.add(account.getOpenId());
        }
        return ids;
    }

    /** The stores work on one background thread; this waits until it has done what was asked. */
    private static void drain() throws Exception {
        // With one worker thread, get on this empty task returns only after every task queued
        // before it has run.
        AccountManager.executor.submit(() -> { }).get();
    }
}
