/*
 * Keeps one X5BBSInfo under LOCAL_KEY through SharedDao's safe read, save and remove helpers for
 * BbsService. Saving null clears the entry, and reading anything other than an X5BBSInfo gives
 * null.
 */
package account.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.account.BbsService;

import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;

public class BbsCache extends SharedDao<X5BBSInfo> implements BbsService {
    public static final String LOCAL_KEY = "key.bbs.bean.local";

    public BbsCache(Context context) {
        super(context);
    }

    @Override
    public void saveBbsInfo(X5BBSInfo bbs) {
        if (bbs == null) {
            removeObjectSafe(context, LOCAL_KEY);
            return;
        }

        saveObjectSafe(context, LOCAL_KEY, bbs);
    }

    @Override
    public X5BBSInfo getBbsInfo() {
        Object object = readObjectSafe(context, LOCAL_KEY);
        return object instanceof X5BBSInfo ? (X5BBSInfo) object : null;
    }

    @Override
    public void clearBbsInfo() {
        removeObjectSafe(context, LOCAL_KEY);
    }

    @NonNull
    @Override
    public String resolveKey() {
        // The same key serves both the stored object and resolveKey, unlike the account and role
        // caches, which return a separate collections key.
        return LOCAL_KEY;
    }
}
