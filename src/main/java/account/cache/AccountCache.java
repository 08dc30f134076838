/*
 * Caches game accounts for AccountService on top of SharedDao. Accounts live in a map from open id
 * to a list of X5AccountInfo, which each map method obtains through loadMap. LoadCallback.onLoaded
 * reads or changes that map and, where there is one, fills a per-call result, and onFinished
 * passes the result to the caller's ServiceBase.Callback. The int and list return values therefore
 * carry no results. The current account is a separate object under LOCAL_KEY, read, saved and
 * removed directly by the *Safe helpers without loading the map.
 */
package account.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.account.AccountService;
import app.account.ServiceBase;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountCache extends SharedDao<X5AccountInfo> implements AccountService {
    /**
     * Key of the map from open id to account lists; resolveKey returns it.
     */
    public static final String COLLECTIONS_KEY = "key.account.bean.collections";
    /**
     * Key of the single current account, kept apart from the map.
     */
    public static final String LOCAL_KEY = "key.account.bean.local";

    public AccountCache(Context context) {
        super(context);
    }

    @Override
    public int addAccount(final X5AccountInfo account, final ServiceBase.Callback<X5AccountInfo> callback) {
        // A null account returns at once, and the callback is never called.
        if (account == null) {
            return 0;
        } else {
            loadMap(new LoadCallback<X5AccountInfo>() {
                @Override
                public void onLoaded(Map<String, List<X5AccountInfo>> map) {
                    // Each open id maps to a one-element list, so adding an id that is already
                    // stored replaces its earlier list rather than extending it.
                    List<X5AccountInfo> list = new ArrayList<>();
                    list.add(account);
                    map.put(account.getOpenId(), list);
                    // The limit is 20 open ids: the 21st distinct id triggers exactly one removal,
                    // which brings the map back to 20.
                    if (map.size() <= 20) {
                        return;
                    }

                    // Over the limit: drop the entry with the oldest login time.
                    X5AccountInfo culled = null;
                    for (Map.Entry<String, List<X5AccountInfo>> entry : map.entrySet()) {
                        List<X5AccountInfo> currentList = entry.getValue();
                        // Only the first account of each non-empty list is compared. The strict
                        // less-than keeps the entry met first in iteration order on a tie. The
                        // account just added takes part too, so it is the one removed when its
                        // login time is the smallest.
                        if (currentList != null && !currentList.isEmpty() && (culled == null || currentList.get(0).getLastLoginTime() < culled.getLastLoginTime())) {
                            culled = currentList.get(0);
                        }
                    }

                    if (culled != null) {
                        map.remove(culled.getOpenId());
                    }
                }

                @Override
                public void onFinished() {
                    // The callback receives the account passed in, whether or not it survived the
                    // limit.
                    if (callback != null) {
                        callback.onResult(account);
                    }

                }
            }, false);
            return 0;
        }
    }

    @Override
    public X5AccountInfo getCurrentAccount() {
        // A missing entry, or anything other than an X5AccountInfo, reads as null.
        Object object = readObjectSafe(context, LOCAL_KEY);
        return object instanceof X5AccountInfo ? (X5AccountInfo) object : null;
    }

    @Override
    public int updateAccounts(final List<X5AccountInfo> accounts, final ServiceBase.Callback<List<X5AccountInfo>> callback) {
        // A null or empty list skips loading, so the callback is never called; 0 is returned
        // either way.
        if (accounts != null && !accounts.isEmpty()) {
            loadMap(new LoadCallback<X5AccountInfo>() {
                private final List<X5AccountInfo> results = new ArrayList<>();

                @Override
                public void onLoaded(Map<String, List<X5AccountInfo>> map) {
                    int count = accounts.size();

                    for (int index = 0; index < count; ++index) {
                        X5AccountInfo account = accounts.get(index);
                        // Null entries, and open ids with no stored list or an empty one, are left
                        // out of the results handed to onFinished.
                        if (account != null) {
                            List<X5AccountInfo> accountList = map.remove(account.getOpenId());
                            if (accountList != null && accountList.size() > 0) {
                                accountList.add(account);
                                results.add(account);
                            }
                        }
                    }

                }

                @Override
                public void onFinished() {
                    if (callback != null) {
                        callback.onResult(results);
                    }

                }
            }, false);
        }

        return 0;
    }

    @Override
    public void clearAccounts() {
        // Only the entry under LOCAL_KEY is removed here; the account map is not loaded.
        removeObjectSafe(context, LOCAL_KEY);
    }

    @Override
    public void setCurrentAccount(X5AccountInfo account) {
        // Null clears the stored entry instead of saving a null value.
        if (account == null) {
            removeObjectSafe(context, LOCAL_KEY);
            return;
        }

        saveObjectSafe(context, LOCAL_KEY, account);
    }

    @Override
    public List<X5AccountInfo> queryAccounts(final List<String> openIds, final ServiceBase.Callback<List<X5AccountInfo>> callback) {
        loadMap(new LoadCallback<X5AccountInfo>() {
            private final List<X5AccountInfo> results = new ArrayList<>();

            @Override
            public void onLoaded(Map<String, List<X5AccountInfo>> map) {
                // Without requested ids, every stored open id is used.
                List<String> openIdList = new ArrayList<>(openIds == null ? map.keySet() : openIds);

                // Ids are read in list order, and only the first account of each stored list is
                // reported. Ids with no entry or an empty list are skipped, and a duplicated id
                // reports its account twice.
                int count = openIdList.size();

                for (int index = 0; index < count; ++index) {
                    List<X5AccountInfo> accounts = map.get(openIdList.get(index));
                    if (accounts != null && !accounts.isEmpty()) {
                        results.add(accounts.get(0));
                    }
                }

            }

            @Override
            public void onFinished() {
                if (callback == null) {
                    return;
                }

                callback.onResult(results);
            }
        }, true);
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public String resolveKey() {
        return COLLECTIONS_KEY;
    }
}
