/*
 * Keeps game roles for RoleService in a SharedDao map from open id to the roles of that id, plus a
 * single current role under LOCAL_KEY. Every use of the map goes through loadMap:
 * LoadCallback.onLoaded fills a per-call result, and onFinished hands it to the caller's
 * ServiceBase.Callback, so the int and list return values carry no results. Zone matching compares
 * the text form of getZoneId() and skips roles whose isHasRole is false. updateRoles chains
 * several steps: queryRoles loads the stored roles, RoleFilterCallback compares zones,
 * updateRoleMap and queryRoleMap remove stored roles whose zone is not in the update from the
 * loaded lists, and addRoles then merges the new roles.
 */
package account.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.account.RoleService;
import app.account.ServiceBase;

import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoleCache extends SharedDao<X5RoleInfo> implements RoleService {

    public static final String COLLECTIONS_KEY = "key.role.bean.collections";
    public static final String LOCAL_KEY = "key.role.bean.local";

    public RoleCache(Context context) {
        super(context);
    }

    /**
     * Same as findRoleByZoneId; the query paths call this name.
     */
    public static X5RoleInfo findRoleByZone(final String zoneId, final List<X5RoleInfo> roles) {
        return findRoleByZoneId(zoneId, roles);
    }

    /**
     * Returns the first role whose isHasRole is true and whose getZoneId(), converted by
     * String.valueOf, equals id exactly. A null id or a null or empty list gives null, and so does
     * a matching role marked as having no role.
     */
    public static X5RoleInfo findRoleByZoneId(final String id, final List<X5RoleInfo> roles) {
        if (id != null && roles != null && !roles.isEmpty()) {
            int size = roles.size();

            for (int i = 0; i < size; i++) {
                X5RoleInfo role = roles.get(i);
                if (role != null && role.isHasRole() && id.equals(String.valueOf(role.getZoneId()))) {
                    return role;
                }
            }

        }

        return null;
    }

    @Override
    public void saveRole(X5RoleInfo role) {
        // Null clears the current role through clearRoles, which removes only LOCAL_KEY.
        if (role == null) {
            clearRoles();
            return;
        }

        saveObjectSafe(context, LOCAL_KEY, role);
    }

    @Override
    public int addRoles(final List<X5RoleInfo> roles, final ServiceBase.Callback<List<X5RoleInfo>> callback) {
        // A null or empty list neither loads the map nor calls the callback.
        if (roles != null && !roles.isEmpty()) {
            SharedDao.LoadCallback<X5RoleInfo> loadCallback = new SharedDao.LoadCallback<X5RoleInfo>() {
                private final List<X5RoleInfo> results = new ArrayList<>();

                @Override
                public void onLoaded(Map<String, List<X5RoleInfo>> map) {
                    int roleSize = roles.size();
                    for (int index = 0; index < roleSize; ++index) {
                        X5RoleInfo role = roles.get(index);
                        // Roles without isHasRole, or with an empty open id, are skipped and left
                        // out of the results.
                        if (role != null && role.isHasRole()) {
                            String openId = role.getOpenId();
                            if (!TextUtils.isEmpty(openId)) {
                                List<X5RoleInfo> storedRoles = map.get(openId);
                                // The first role seen for a new open id creates that id's list and
                                // stores it in the loaded map.
                                if (storedRoles == null) {
                                    storedRoles = new ArrayList<>();
                                    map.put(openId, storedRoles);
                                }

                                // Replace roles in the same zone, otherwise append.
                                boolean replaced = false;
                                int count = storedRoles.size();

                                // The loop does not stop at the first hit, so every stored role in
                                // the same zone is overwritten. Example: stored zones [1, 2] plus
                                // a new zone-2 role give [1, new]; a zone-5 role gives [1, 2, 5].
                                for (int i = 0; i < count; ++i) {
                                    X5RoleInfo existing = storedRoles.get(i);
                                    if (existing != null && existing.getZoneId() == role.getZoneId()) {
                                        replaced = true;
                                        storedRoles.set(i, role);
                                    }
                                }

                                if (!replaced) {
                                    storedRoles.add(role);
                                }

                                // Replaced and appended roles are both reported.
                                results.add(role);
                            }
                        }
                    }
                }

                @Override
                public void onFinished() {
                    if (callback != null) {
                        callback.onResult(this.results);
                    }
                }
            };

            this.loadMap(loadCallback, false);
        }
        return 0;
    }

    @Override
    public List<X5RoleInfo> queryRoles(final String openId, final List<String> zoneIds, final ServiceBase.Callback<List<X5RoleInfo>> callback) {
        // A null open id skips loading, and the callback is never called.
        if (openId != null) {
            loadMap(new LoadCallback<X5RoleInfo>() {
                private final List<X5RoleInfo> results = new ArrayList<>();

                @Override
                public void onLoaded(Map<String, List<X5RoleInfo>> map) {
                    List<X5RoleInfo> roles = map.get(openId);
                    // An unknown open id leaves results empty, and the callback still receives
                    // that empty list.
                    if (roles != null) {
                        X5RoleInfo role;
                        int count;
                        int index;
                        // With zone ids, only roles found by findRoleByZone are reported, in the
                        // order of zoneIds, and empty ids are skipped. A null or empty zone list
                        // reports every stored role, including those whose isHasRole is false.
                        if (zoneIds != null && zoneIds.size() != 0) {
                            count = zoneIds.size();

                            for (index = 0; index < count; ++index) {
                                String zoneId = zoneIds.get(index);
                                if (zoneId != null && zoneId.length() != 0) {
                                    role = RoleCache.findRoleByZone(zoneId, roles);
                                    if (role != null) {
                                        results.add(role);
                                    }
                                }
                            }
                        } else {
                            results.addAll(roles);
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
        }

        return new ArrayList<>();
    }

    @Override
    public int updateRoles(String openId, final List<X5RoleInfo> roles, final ServiceBase.Callback<List<X5RoleInfo>> callback) {
        if (openId != null) {
            // Only incoming roles whose open id equals openId are kept; the others are dropped.
            final List<X5RoleInfo> matched = new ArrayList<>();
            if (roles != null && roles.size() > 0) {
                final int size = roles.size();

                for (int i = 0; i < size; ++i) {
                    X5RoleInfo role = roles.get(i);
                    if (role != null && !TextUtils.isEmpty(role.getOpenId()) && role.getOpenId().equals(openId)) {
                        matched.add(role);
                    }
                }
            }

            // Null zone ids load every stored role of this open id. RoleFilterCallback compares
            // those roles with the matched list before addRoles runs.
            queryRoles(openId, null, new RoleFilterCallback(this, matched, callback));
        }

        return 0;
    }

    @Override
    public void clearRoles() {
        removeObjectSafe(context, LOCAL_KEY);
    }

    @Override
    public X5RoleInfo getCurrentRole() {
        // A missing entry, or anything other than an X5RoleInfo, reads as null.
        Object object = readObjectSafe(context, LOCAL_KEY);
        return object instanceof X5RoleInfo ? (X5RoleInfo) object : null;
    }

    @Override
    public int queryRoleMap(final String openId, final List<String> zoneIds, final ServiceBase.Callback<Map<String, List<X5RoleInfo>>> callback) {
        // A null open id does nothing, and the callback is not called.
        if (openId != null) {
            LoadCallback<X5RoleInfo> loadCallback = new LoadCallback<X5RoleInfo>() {
                private final Map<String, List<X5RoleInfo>> results = new LinkedHashMap<>();

                @Override
                public void onLoaded(Map<String, List<X5RoleInfo>> map) {
                    List<X5RoleInfo> list = map.get(openId);
                    // An unknown open id leaves results empty; onFinished still reports the empty
                    // map.
                    if (list == null) {
                        return;
                    }

                    // Null zone ids take this open id's whole list out of the loaded map and
                    // report it.
                    if (zoneIds == null) {
                        map.remove(openId);
                        results.put(openId, list);
                        return;
                    }

                    // An empty zone list matches nothing and reports an empty map, unlike null.
                    int count = zoneIds.size();
                    for (int index = 0; index < count; ++index) {
                        String zoneId = zoneIds.get(index);
                        if (!TextUtils.isEmpty(zoneId)) {
                            X5RoleInfo role = RoleCache.findRoleByZone(zoneId, list);
                            // Each match moves from the stored list to the reported list. Example:
                            // stored zones [1, 2, 3] with zoneIds ["2", "3"] leave [1] stored and
                            // report {openId: [2, 3]}.
                            if (role != null && list.remove(role)) {
                                List<X5RoleInfo> matchedRoles = results.get(openId);
                                if (matchedRoles == null) {
                                    matchedRoles = new ArrayList<>();
                                    results.put(openId, matchedRoles);
                                }

                                matchedRoles.add(role);
                            }
                        }
                    }
                }

                @Override
                public void onFinished() {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(this.results);
                }
            };

            loadMap(loadCallback, false);
        }

        return 0;
    }

    @Override
    public int updateRoleMap(final List<X5RoleInfo> roles, final ServiceBase.Callback<Map<String, List<X5RoleInfo>>> callback) {
        if (roles != null && !roles.isEmpty()) {
            // Zone ids are grouped by open id in first-seen order, and a null open id forms its
            // own group. Example: roles A/1, A/2 and B/3 give {A: ["1", "2"], B: ["3"]}.
            LinkedHashMap<String, List<String>> zoneIdsByOpenId = new LinkedHashMap<>();
            int roleSize = roles.size();

            for (int index = 0; index < roleSize; ++index) {
                X5RoleInfo role = roles.get(index);
                if (role != null) {
                    String openId = role.getOpenId();
                    List<String> zoneList = zoneIdsByOpenId.get(openId);
                    if (zoneList == null) {
                        zoneList = new ArrayList<>();
                        zoneIdsByOpenId.put(openId, zoneList);
                    }

                    zoneList.add(String.valueOf(role.getZoneId()));
                }
            }

            // The callback fires once every queried open id reports back.
            final int[] remaining = {zoneIdsByOpenId.size() - (zoneIdsByOpenId.containsKey(null) ? 1 : 0)};
            // The count in remaining sits in a one-element array so this anonymous callback can
            // decrement it, because captured locals must be effectively final. The null group is
            // not counted, since queryRoleMap does nothing for a null open id and never reports
            // back. If every role has a null open id, the count starts at 0 and this callback
            // never reaches the outer one.
            ServiceBase.Callback<Map<String, List<X5RoleInfo>>> mapCallback = new ServiceBase.Callback<Map<String, List<X5RoleInfo>>>() {
                private final Map<String, List<X5RoleInfo>> results = new LinkedHashMap<>();

                @Override
                public void onResult(Map<String, List<X5RoleInfo>> result) {
                    // Each open id is queried once, so merged keys do not collide.
                    results.putAll(result);
                    // Every result is merged, and the last one to arrive calls the outer callback.
                    if (--remaining[0] == 0) {
                        callback.onResult(this.results);
                    }
                }
            };

            for (Map.Entry<String, List<String>> entry : zoneIdsByOpenId.entrySet()) {
                // Each group runs its own loadMap through queryRoleMap, and all groups share
                // mapCallback and its counter.
                queryRoleMap(entry.getKey(), entry.getValue(), mapCallback);
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public String resolveKey() {
        return COLLECTIONS_KEY;
    }
}
