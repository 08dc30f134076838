/*
 * Holds the emoticon configuration for several chat types as a process-wide singleton and serves
 * image names, resource URLs, downloaded file paths and recent-expression history from it.
 * Configuration arrives through setExpressionData. loadConfigFromCdn then asks the Flutter side
 * for the CDN base URL and, on reply, clears the appended lists and rebuilds tabs, display names,
 * image-name maps, big-face items, alias maps and hash prefixes from that data. Lookups such as
 * buildResourceUrl, getImgPathByKey and resolveType read the per-type fields those loaders fill:
 * X52, X5 mobile and community types each have their own branch, and every other type falls back
 * to the X51 fields. Downloaded files are cached by name under an expression folder in the app's
 * external files directory, and recent expressions are kept per type as JSON in shared
 * preferences, mirrored in in-memory lists.
 */
package app.social.chat;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.social.bean.FaceItem;
import com.h3d.x51gameapp.module.social.chat_detail.bean.ExpressionData;
import com.h3d.x51gameapp.module.social.chat_detail.bean.ExpressionTab;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import app.flutter.FlutterChannelHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FaceConfigManager {

    /**
     * Log tag used by every log call in this class.
     */
    public final String tag = "X5SocialFaceConfigManager";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    public static volatile FaceConfigManager instance;

    /**
     * Face packs: loadX51Tabs appends X51 tabs of type 1 and the family big faces here, and
     * buildAliasMaps and buildHashPrefixes iterate this list.
     */
    public List<FaceItem> faces = new ArrayList<>();
    /**
     * Community tabs of type 1, appended by loadX5AppTabs in tabOrder sequence.
     */
    public List<ExpressionTab> extraTabs = new ArrayList<>();
    /**
     * The CDN URL followed by the emoticon resource path; it stays null until a Flutter reply to
     * the CDN request arrives, and every URL built by buildResourceUrl starts with it.
     */
    public String resourceBaseUrl;

    /**
     * Filled by buildAliasMaps with the keys facePrefix plus 1 through 9 for each face;
     * resolveAlias reads it and returns its input when no entry exists.
     */
    public Map<String, String> faceAliases = new HashMap<>();
    public Map<String, String> faceAliasesReverse = new HashMap<>();
    /**
     * Filled by buildHashPrefixes with "#" plus each face prefix; the two lists are only appended
     * to.
     */
    public List<String> hashPrefixes = new ArrayList<>();
    public List<String> hashPrefixPatterns = new ArrayList<>();

    /**
     * Type-0 tabs per chat type, in the order the loaders accepted them; getTabsByType returns
     * these lists directly.
     */
    public List<ExpressionTab> x51Tabs = new ArrayList<>();
    public List<ExpressionTab> x52Tabs = new ArrayList<>();
    public List<ExpressionTab> x5MTabs = new ArrayList<>();
    public List<ExpressionTab> x5AppTabs = new ArrayList<>();

    /**
     * Chat-type key ("x51", "x52", "x5App", "x5M") to its configuration; the loaders read it, so
     * setExpressionData must run before the CDN reply triggers them.
     */
    public HashMap<String, ExpressionData> expressionDataMap = new HashMap<>();

    /**
     * Image file names in the display order given by each accepted tab's order list; when a type
     * has several type-0 tabs, their names are concatenated.
     */
    public List<String> x51Names = new ArrayList<>();
    public List<String> x52Names = new ArrayList<>();
    public List<String> x5MNames = new ArrayList<>();
    public List<String> x5AppNames = new ArrayList<>();

    /**
     * Resource folder names taken from the last accepted tab of each kind; buildResourceUrl puts
     * them between resourceBaseUrl and the image name.
     */
    public String x51ResourceDir = "";
    public String x51BigFaceDir = "";
    public String x52ResourceDir = "";
    public String x5MResourceDir = "";
    public String x5AppResourceDir = "";
    public String x5AppBigFaceDir = "";

    /**
     * Key to image file name per type. The plain maps are replaced by assignment with the last
     * type-0 tab's map; the two pack maps gather the image maps of every type-1 tab through
     * putAll.
     */
    public HashMap<String, String> x51ImgNames = new HashMap<>();
    public HashMap<String, String> x52ImgNames = new HashMap<>();
    public HashMap<String, String> x5MImgNames = new HashMap<>();
    public HashMap<String, String> x5AppImgNames = new HashMap<>();
    public HashMap<String, String> x51PackImgNames = new HashMap<>();
    public HashMap<String, String> x5AppPackImgNames = new HashMap<>();

    /**
     * Animation flag of the last accepted type-0 tab per chat type; isAnimated reads these.
     */
    public boolean x51Animated = false;
    public boolean x52Animated = false;
    public boolean x5MAnimated = false;
    public boolean x5AppAnimated = false;

    /**
     * Raw CDN root returned by Flutter; ensureCdnUrl uses an empty value to decide whether to
     * request it again.
     */
    public String cdnUrl;
    public List<String> pendingKeys = new ArrayList<>();

    /**
     * The context passed on the first call is kept for the life of the singleton, and context
     * arguments on later calls are ignored.
     */
    public static FaceConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FaceConfigManager.class) {
                if (instance == null) {
                    instance = new FaceConfigManager(context);
                }
            }
        }
        return instance;
    }

    public Context context;
    /**
     * Stores the context for preference access, Glide loads and the external files directory; no
     * configuration is loaded here.
     */
    public FaceConfigManager(Context context) {
        LogUtils.d(tag,"(ChatConfigManager) ");
        this.context = context;
    }

    // 定义一个接口，回调下载结果
    public interface DownloadCallback {
        /**
         * Receives the absolute path of the stored file; on a cache hit in getLocalPath it runs on
         * the caller's thread, and after a download it is posted to the main thread.
         */
        void onLoaded(String localPath);

        /**
         * Called synchronously when the same URL is already downloading, and on the main thread
         * when the download or the local copy fails.
         */
        void onFailed();
    }

    /**
     * In-memory mirrors of the stored recent lists, one per history key; getRecentExpressions and
     * saveRecentExpression replace them with the stored list whenever that stored value is
     * non-empty.
     */
    public List<X5SocialMsgExpressionChildInfo> defaultRecent = new ArrayList<>();
    public List<X5SocialMsgExpressionChildInfo> privateRecent = new ArrayList<>();
    public List<X5SocialMsgExpressionChildInfo> communityRecent = new ArrayList<>();
    public List<X5SocialMsgExpressionChildInfo> mobileRecent = new ArrayList<>();
    /**
     * Download URL to 1 while a download is in flight and 0 once it finishes or fails.
     */
    public Map<String, Integer> loadingState = new HashMap<>();
    /**
     * Image name to absolute local file path, filled only after a successful download and copy.
     */
    public Map<String, String> localPathMap = new HashMap<>();

    /**
     * X52, X5 mobile and community types have their own flag, and every other type, including the
     * X51 variants and X51ACT_None, uses the X51 flag.
     */
    public boolean isAnimated(X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            return x52Animated;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            return x5MAnimated;
        } else if (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            return x5AppAnimated;
        } else {
            return x51Animated;
        }
    }

    public List<String> getHashPrefixes() {
        return hashPrefixes;
    }

    public List<String> getHashPrefixPatterns() {
        return hashPrefixPatterns;
    }

    /**
     * Reloads the type's stored JSON history into its in-memory list and returns at most the first
     * 28 entries. If nothing is stored, the current in-memory list is returned unchanged. The
     * capped result is a subList view, so removing from it also removes from the backing list.
     */
    public List<X5SocialMsgExpressionChildInfo> getRecentExpressions(X51AppCozeType type) {
        Gson gson = new Gson();
        if (type == X51AppCozeType.X52ACT_Private) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX52);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {
                }.getType();
                // The stored list replaces the in-memory one entirely; a JSON string of "null"
                // would leave the field null, which the size check below allows for.
                privateRecent = gson.fromJson(expressions, token);
            }
            if (privateRecent != null && privateRecent.size() > 28) {
                return privateRecent.subList(0, 28);
            }
            return privateRecent;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX5M);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {
                }.getType();
                mobileRecent = gson.fromJson(expressions, token);
            }
            if (mobileRecent != null && mobileRecent.size() > 28) {
                return mobileRecent.subList(0, 28);
            }
            return mobileRecent;
        } else if  ( type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX5App);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {
                }.getType();
                communityRecent = gson.fromJson(expressions, token);
            }
            if (communityRecent != null && communityRecent.size() > 28) {
                return communityRecent.subList(0, 28);
            }
            return communityRecent;
        } else {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX51);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {
                }.getType();
                defaultRecent = gson.fromJson(expressions, token);
            }
            if (defaultRecent != null && defaultRecent.size() > 28) {
                return defaultRecent.subList(0, 28);
            }
            return defaultRecent;
        }
    }

    /**
     * Looks up faceAliases and returns the mapped value, or the input itself when there is no
     * entry.
     */
    public String resolveAlias(String face) {
        return faceAliases.get(face) != null ? faceAliases.get(face) : face;
    }

    public int getFaceCount () {
        return faces == null ? 0 : faces.size();
    }

    /**
     * Joins base URL, folder and name. For example, with type X52ACT_Private and name "a.png" the
     * result is resourceBaseUrl + x52ResourceDir + "/a.png". For the remaining types, a name found
     * among the X51 pack images (only for the X51ACT chat types listed in isBigFace) goes to
     * x51BigFaceDir, and anything else goes to x51ResourceDir.
     */
    public String buildResourceUrl(String name, X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            return resourceBaseUrl + x52ResourceDir + "/" + name;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            return resourceBaseUrl + x5MResourceDir + "/" + name;
        } else if  (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            return resourceBaseUrl + x5AppResourceDir + "/" + name;
        } else {
            if (isBigFace(name, type)) {
                return resourceBaseUrl + x51BigFaceDir + "/" + name;
            } else {
                return resourceBaseUrl + x51ResourceDir + "/" + name;
            }
        }
    }

    /**
     * resolveType checks the plain image maps only, and a name it cannot place becomes
     * X51ACT_None, which buildResourceUrl sends to the X51 resource folder.
     */
    public String buildResourceUrlFor(String name) {
        X51AppCozeType type = resolveType(name);
        return buildResourceUrl(name, type);
    }

    /**
     * On a cache hit, the path is both returned and passed to the callback synchronously. On a
     * miss, this returns "" and the path arrives later through the callback, on the main thread.
     * The type only affects the download URL, not the cache key.
     */
    public String getLocalPath(String name, X51AppCozeType type, DownloadCallback callback) {
        // The lookup is by name alone, so a name downloaded for one chat type is returned for any
        // other type as well.
        if (localPathMap != null &&  localPathMap.size() > 0) {
            String path = localPathMap.get(name);
            if (path != null) {
                if (callback != null) callback.onLoaded(path);
                return path;
            }
        }
        downloadExpression(name, type, callback);
        return "";
    }

    /**
     * Maps an image key to its file name for the type. For community and the X51 fallback, the
     * plain map is searched first and then the pack map, so a key present in both resolves to the
     * plain entry. An empty string means the key is not found in any of them.
     */
    public String getImgPathByKey(String key, X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            if (x52ImgNames != null  && x52ImgNames.size() > 0) {
                String path = x52ImgNames.get(key);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
            return "";
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            if (x5MImgNames != null  && x5MImgNames.size() > 0) {
                String path = x5MImgNames.get(key);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
            return "";
        } else if (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            if (x5AppImgNames != null  && x5AppImgNames.size() > 0) {
                String path = x5AppImgNames.get(key);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
            if (x5AppPackImgNames != null && x5AppPackImgNames.size() > 0) {
                String packPath = x5AppPackImgNames.get(key);
                if (!TextUtils.isEmpty(packPath)) {
                    return packPath;
                }
            }
            return "";
        } else {
            if (x51ImgNames != null && x51ImgNames.size() > 0) {
                String path = x51ImgNames.get(key);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
            if (x51PackImgNames != null && x51PackImgNames.size() > 0) {
                String packPath = x51PackImgNames.get(key);
                if (!TextUtils.isEmpty(packPath)) {
                    return packPath;
                }
            }
            return "";
        }
    }

    public String getResourceName(X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            return x52ResourceDir;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            return x5MResourceDir;
        } else if  (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            return x5AppResourceDir;
        } else {
            return x51ResourceDir;
        }
    }

    /**
     * Reverse of getImgPathByKey by linear scan over the map's keys, in the same plain-then-pack
     * order; if several keys share the value, the result depends on HashMap iteration order. It
     * returns an empty string when nothing matches.
     */
    public String getKeyByValue(String value, X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            if (x52ImgNames != null  && x52ImgNames.size() > 0) {
                for (String key : x52ImgNames.keySet()) {
                    if (value.equals(x52ImgNames.get(key))) {
                        return key;
                    }
                }
            }
            return "";
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            if (x5MImgNames != null  && x5MImgNames.size() > 0) {
                for (String key : x5MImgNames.keySet()) {
                    if (value.equals(x5MImgNames.get(key))) {
                        return key;
                    }
                }
            }
            return "";
        } else if  (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            if (x5AppImgNames != null  && x5AppImgNames.size() > 0) {
                for (String key : x5AppImgNames.keySet()) {
                    if (value.equals(x5AppImgNames.get(key))) {
                        return key;
                    }
                }
            }
            if (x5AppPackImgNames != null && x5AppPackImgNames.size() > 0) {
                for (String packKey : x5AppPackImgNames.keySet()) {
                    if (value.equals(x5AppPackImgNames.get(packKey))) {
                        return packKey;
                    }
                }
            }
            return "";
        } else {
            if (x51ImgNames != null && x51ImgNames.size() > 0) {
                for (String key : x51ImgNames.keySet()) {
                    if (value.equals(x51ImgNames.get(key))) {
                        return key;
                    }
                }
            }
            if (x51PackImgNames != null && x51PackImgNames.size() > 0) {
                for (String packKey : x51PackImgNames.keySet()) {
                    if (value.equals(x51PackImgNames.get(packKey))) {
                        return packKey;
                    }
                }
            }
            return "";
        }
    }

    public String getX51BigFaceDir() {
        return x51BigFaceDir;
    }

    /**
     * Looks up faceAliasesReverse and returns the input unchanged when there is no entry.
     */
    public String resolveReverseAlias(String rawName) {
        return faceAliasesReverse.get(rawName) != null ? faceAliasesReverse.get(rawName) : rawName;
    }

    /**
     * Sends the empty argument map to the Flutter method "invoke_request_cdn_config_url" and
     * rebuilds all face data only in the success callback. Error and notImplemented replies leave
     * the previous data and URL in place.
     */
    public void loadConfigFromCdn() {
        Map p = new HashMap();
        FlutterChannelHandler.getInstance().callFlutter("invoke_request_cdn_config_url", p, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                if (o != null) {
                    // A null reply keeps the previous base URL but still rebuilds the face data
                    // below.
                    cdnUrl = (String)o;
                    resourceBaseUrl = cdnUrl + "/res/app/emoticon/resource/";
                    LogUtils.d(tag, "cdnUrl:" + resourceBaseUrl);
                }
                // Clearing must come first because the loaders append to the lists. loadX51Tabs
                // must precede buildAliasMaps and buildHashPrefixes, since those two iterate the
                // faces list that it fills.
                clearFaceData();
                loadX51Tabs();
                buildAliasMaps();
                buildHashPrefixes();
                loadX52Tabs();
                loadX5AppTabs();
                loadX5MTabs();
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
            }

            @Override
            public void notImplemented() {

            }
        });
    }

    /**
     * Adds "#" plus the prefix twice to hashPrefixes, and the prefix followed by "XX" and by "X"
     * to hashPrefixPatterns, for each face item. For example, a prefix "ab" yields "#ab" twice,
     * then "#abXX" and "#abX". The lists are never cleared here, so each call appends again.
     */
    public final void buildHashPrefixes() {
        if (faces != null && faces.size() > 0) {
            for (FaceItem faceItem : faces) {
                String a = "#" + faceItem.facePrefix + "XX";
                String b = "#" + faceItem.facePrefix + "X";
                String c = "#" + faceItem.facePrefix;
                String d = "#" + faceItem.facePrefix;
                hashPrefixes.add(c);
                hashPrefixes.add(d);
                hashPrefixPatterns.add(a);
                hashPrefixPatterns.add(b);
            }
        }
    }

    /**
     * True only when the name is a value in the type's pack map: the X51 pack map for the six
     * listed X51ACT types and the community pack map for community chat. Every other type returns
     * false.
     */
    public boolean isBigFace(String name, X51AppCozeType type) {
        if (type == X51AppCozeType.X51ACT_Private ||
                type == X51AppCozeType.X51ACT_AnonymousPrivate ||
                type == X51AppCozeType.X51ACT_GameHall ||
                type == X51AppCozeType.X51ACT_Guild ||
                type == X51AppCozeType.X51ACT_SmallGroup ||
                type == X51AppCozeType.X51ACT_GlobalHall) {
            if (x51PackImgNames != null && x51PackImgNames.size() > 0) {
                for (String packKey : x51PackImgNames.keySet()) {
                    if (name.equals(x51PackImgNames.get(packKey))) {
                        return true;
                    }
                }
            }
        } else if (type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (x5AppPackImgNames != null && x5AppPackImgNames.size() > 0) {
                for (String packKey : x5AppPackImgNames.keySet()) {
                    if (name.equals(x5AppPackImgNames.get(packKey))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the argument starts with the facePrefix of any face item as stored (no "#" is
     * added), and false when there are no faces.
     */
    public boolean hasFacePrefix(String prefixWithHash) {
        if (faces == null || faces.size() <= 0) return false;
        for (FaceItem item : faces) {
            if (prefixWithHash.startsWith(item.facePrefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The map is held by reference, not copied, so later changes by the caller are visible to the
     * loaders and to getExpressionData.
     */
    public void setExpressionData(HashMap<String, ExpressionData> data) {
        expressionDataMap = data;
    }

    /**
     * For each face item, writes the keys facePrefix plus the digits 1 through 9 into both alias
     * maps. Existing entries for the same key are overwritten.
     */
    public final void buildAliasMaps() {
        for (FaceItem item : faces) {
            for (int i = 1; i < 10; i++) {
                String short_alias = item.facePrefix + i;
                String full_alias = item.facePrefix + i;
                faceAliases.put(short_alias, full_alias);
                faceAliasesReverse.put(full_alias, short_alias);
            }
        }
    }

    /**
     * Moves the given expression to the front of the type's stored history. It reloads the stored
     * list, removes the last entry with the same expreId, inserts the new entry at index 0 and
     * writes the whole list back. For example, stored [A, B, C] plus B becomes [B, A, C]. The
     * stored list is not capped; the 28 limit applies only when reading.
     */
    public void saveRecentExpression(X5SocialMsgExpressionChildInfo info, X51AppCozeType type) {
        Gson gson = new Gson();
        if (type == X51AppCozeType.X52ACT_Private) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX52);
            // With nothing stored, the current in-memory list is used as the starting point.
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {}.getType();
                privateRecent = gson.fromJson(expressions, token);
            }
            // The loop does not break, so index ends at the last match; only that one entry is
            // removed.
            int index = -1;
            for (int i = 0; i < privateRecent.size(); i++) {
                if (privateRecent.get(i).expreId.equals(info.expreId)) {
                    index = i;
                }
            }
            if (index != -1) {
                privateRecent.remove(index);
            }
            privateRecent.add(0, info);
            String json = gson.toJson(privateRecent);
            X5SharedPreferencesUtils.saveKeyValue(context, json, PrefKeys.historyExpressionX52);
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX5M);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {}.getType();
                mobileRecent = gson.fromJson(expressions, token);
            }
            int index = -1;
            for (int i = 0; i < mobileRecent.size(); i++) {
                if (mobileRecent.get(i).expreId.equals(info.expreId)) {
                    index = i;
                }
            }
            if (index != -1) {
                mobileRecent.remove(index);
            }
            mobileRecent.add(0, info);
            String json = gson.toJson(mobileRecent);
            X5SharedPreferencesUtils.saveKeyValue(context, json, PrefKeys.historyExpressionX5M);
        } else if (type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX5App);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {}.getType();
                communityRecent = gson.fromJson(expressions, token);
            }
            int index = -1;
            for (int i = 0; i < communityRecent.size(); i++) {
                if (communityRecent.get(i).expreId.equals(info.expreId)) {
                    index = i;
                }
            }
            if (index != -1) {
                communityRecent.remove(index);
            }
            communityRecent.add(0, info);
            String json = gson.toJson(communityRecent);
            X5SharedPreferencesUtils.saveKeyValue(context, json, PrefKeys.historyExpressionX5App);
        } else {
            String expressions = X5SharedPreferencesUtils.getSavedValueByKey(context, PrefKeys.historyExpressionX51);
            if (!TextUtils.isEmpty(expressions)) {
                Type token = new TypeToken<List<X5SocialMsgExpressionChildInfo>>() {}.getType();
                defaultRecent = gson.fromJson(expressions, token);
            }
            int index = -1;
            for (int i = 0; i < defaultRecent.size(); i++) {
                if (defaultRecent.get(i).expreId.equals(info.expreId)) {
                    index = i;
                }
            }
            if (index != -1) {
                defaultRecent.remove(index);
            }
            defaultRecent.add(0, info);
            String json = gson.toJson(defaultRecent);
            X5SharedPreferencesUtils.saveKeyValue(context, json, PrefKeys.historyExpressionX51);
        }
    }

    /**
     * Builds X51 data from the "x51" configuration. Tabs are visited in HashMap key order. Type-0
     * tabs with both an order list and an image map overwrite the folder, animation flag and image
     * map, and append their ordered names. Type-1 tabs become FaceItem entries, set the big-face
     * folder and merge their images into the pack map. Afterwards, the family big faces are
     * appended.
     */
    public void loadX51Tabs() {
        ExpressionData x51Data = expressionDataMap.get("x51");

        if (x51Data != null) {
            HashMap<String, ExpressionTab> x51Tabs = x51Data.getAllTab();
            if (x51Tabs != null && x51Tabs.size() > 0) {
                for (String tabId : x51Tabs.keySet()) {
                    ExpressionTab tab = x51Tabs.get(tabId);
                    if (tab != null && tab.getType() == 0) {
                        // A type-0 tab without an order list or image map is skipped entirely,
                        // leaving the previous tab's folder and map in place.
                        if (tab.getOrder() == null || tab.getImgNameMap() == null) {
                            continue;
                        }
                        x51ResourceDir = tab.getResourceName();
                        x51Animated = tab.getAnimation();
                        x51ImgNames = tab.getImgNameMap();
                        this.x51Tabs.add(tab);
                        for (String key : tab.getOrder()) {
                            if (x51ImgNames != null && x51ImgNames.size() > 0) {
                                // Keys in the order list that are missing from the map add null to
                                // x51Names.
                                x51Names.add(x51ImgNames.get(key));
                            }
                        }
                    } else if (tab != null && tab.getType() == 1) {
                        FaceItem faceItem = new FaceItem();
                        faceItem.facePrefix = tab.getFace_prefix();
                        faceItem.faceNum = tab.getFace_num();
                        faceItem.name = tab.getName();
                        faceItem.itemId = tab.getItem_id();
                        faceItem.resourceName = tab.getResourceName();
                        faceItem.cover = tab.getCover();
                        faceItem.animation = tab.getAnimation();
                        x51BigFaceDir = tab.getResourceName();
                        faces.add(faceItem);
                        x51PackImgNames.putAll(tab.getImgNameMap());
                    }
                }
            }
        }
        // Family faces are appended with a fixed resource folder name and animation off, whether
        // or not "x51" data exists.
        List<FaceItem> bigFaceList = FamilyFaceConfigLoader.getInstance(context).getFaces();
        if (bigFaceList != null && bigFaceList.size() > 0) {
            for (FaceItem bigFace : bigFaceList) {
                bigFace.resourceName = "x51bigface";
                bigFace.animation = false;
                faces.add(bigFace);
            }
        }
    }

    /**
     * Same type-0 handling as loadX51Tabs, for the "x52" configuration; type-1 tabs are skipped,
     * so X52 has no pack images or face items.
     */
    public void loadX52Tabs() {
        ExpressionData x52Data = expressionDataMap.get("x52");

        if (x52Data != null) {
            HashMap<String, ExpressionTab> x52Tabs = x52Data.getAllTab();
            if (x52Tabs != null && x52Tabs.size() > 0) {
                for (String tabId : x52Tabs.keySet()) {
                    ExpressionTab tab = x52Tabs.get(tabId);
                    if (tab != null  && tab.getType() == 0) {
                        if (tab.getOrder() == null || tab.getImgNameMap() == null) {
                            continue;
                        }
                        x52ResourceDir = tab.getResourceName();
                        x52Animated = tab.getAnimation();
                        x52ImgNames = tab.getImgNameMap();
                        this.x52Tabs.add(tab);
                        for (String key : tab.getOrder()) {
                            if (x52ImgNames != null  && x52ImgNames.size() > 0) {
                                x52Names.add(x52ImgNames.get(key));
                            }
                        }
                    } else if (tab != null && tab.getType() == 1) {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Walks the community tabs in the configured tabOrder list rather than map order, so extraTabs
     * and the name list follow that order. Tab ids missing from the map are skipped, and nothing
     * loads when tabOrder is null or empty.
     */
    public void loadX5AppTabs() {
        ExpressionData x5AppData = expressionDataMap.get("x5App");
        if (x5AppData != null) {
            List<String> tabOrder = x5AppData.getTabOrder();
            HashMap<String, ExpressionTab> x5AppTabs = x5AppData.getAllTab();
            if (tabOrder != null && tabOrder.size() > 0) {
                for (String tabId : tabOrder) {
                    if (x5AppTabs != null && x5AppTabs.size() > 0) {
                        ExpressionTab tab = x5AppTabs.get(tabId);
                        if (tab != null && tab.getType() == 0) {
                            if (tab.getOrder() == null || tab.getImgNameMap() == null) {
                                continue;
                            }
                            x5AppResourceDir = tab.getResourceName();
                            x5AppAnimated = tab.getAnimation();
                            x5AppImgNames = tab.getImgNameMap();
                            this.x5AppTabs.add(tab);
                            for (String key : tab.getOrder()) {
                                if (x5AppImgNames != null && x5AppImgNames.size() > 0) {
                                    x5AppNames.add(x5AppImgNames.get(key));
                                }
                            }
                        } else if (tab != null && tab.getType() == 1) {
                            // Type-1 community tabs supply the big-face folder, merge their images
                            // into the pack map and are listed as extra tabs.
                            x5AppBigFaceDir = tab.getResourceName();
                            x5AppPackImgNames.putAll(tab.getImgNameMap());
                            extraTabs.add(tab);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same type-0 handling as loadX52Tabs, for the "x5M" configuration; type-1 tabs are ignored.
     */
    public void loadX5MTabs() {
        ExpressionData x5MData = expressionDataMap.get("x5M");

        if (x5MData != null) {
            HashMap<String, ExpressionTab> x5MTabs = x5MData.getAllTab();
            if (x5MTabs != null && x5MTabs.size() > 0) {
                for (String tabId : x5MTabs.keySet()) {
                    ExpressionTab tab = x5MTabs.get(tabId);
                    if (tab != null && tab.getType() == 0) {
                        if (tab.getOrder() == null || tab.getImgNameMap() == null) {
                            continue;
                        }
                        x5MResourceDir = tab.getResourceName();
                        x5MAnimated = tab.getAnimation();
                        x5MImgNames = tab.getImgNameMap();
                        this.x5MTabs.add(tab);
                        for (String key : tab.getOrder()) {
                            if (x5MImgNames != null && x5MImgNames.size() > 0) {
                                x5MNames.add(x5MImgNames.get(key));
                            }
                        }
                    } else if (tab != null && tab.getType() == 1) {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Requests the CDN URL only while none is known, and only sets the URL fields on reply; unlike
     * loadConfigFromCdn, it does not rebuild face data. The reply is asynchronous, so URLs built
     * before it arrives still use the old base.
     */
    public void ensureCdnUrl() {
        if (TextUtils.isEmpty(cdnUrl)) {
            Map p = new HashMap();
            FlutterChannelHandler.getInstance().callFlutter("invoke_request_cdn_config_url", p, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    if (o != null) {
                        cdnUrl = (String) o;
                        resourceBaseUrl = cdnUrl + "/res/app/emoticon/resource/";
                        LogUtils.d(tag, "cdnUrl:" + resourceBaseUrl);
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                }

                @Override
                public void notImplemented() {

                }
            });
        }
    }

    /**
     * Drops every recent entry whose expreId does not appear in the given list and saves the
     * result under the type's history key. Because getRecentExpressions returns a view capped at
     * 28 entries, removals through its iterator also shrink the in-memory list. When more than 28
     * entries are stored, only the first 28 are checked and written back. An empty history leaves
     * preferences untouched.
     */
    public void filterRecentExpressions(List<X5SocialMsgExpressionChildInfo> list, X51AppCozeType type) {
        List<X5SocialMsgExpressionChildInfo> recentExpressions = getInstance(context).getRecentExpressions(type);
        if (recentExpressions != null && recentExpressions.size() > 0) {
            Iterator<X5SocialMsgExpressionChildInfo> iterator = recentExpressions.iterator();
            while (iterator.hasNext()) {
                X5SocialMsgExpressionChildInfo item = iterator.next();
                boolean isExist = false;
                for (X5SocialMsgExpressionChildInfo info : list) {
                    if (item.expreId.equals(info.expreId)) {
                        isExist = true;
                        break; // 找到匹配的就跳出循环
                    }
                }
                // 如果未找到匹配的（所有都不相等），则移除
                if (!isExist) {
                    iterator.remove(); // 此方法是安全的
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(recentExpressions);

            // Picks the same preference key that getRecentExpressions uses for this type, with the
            // X51 key for every other type.
            String key = type == X51AppCozeType.X52ACT_Private ? PrefKeys.historyExpressionX52 : type == X51AppCozeType.X5MOBILE_Private ? PrefKeys.historyExpressionX5M : type == X51AppCozeType.X51COMMUNITY_PrivateChat ? PrefKeys.historyExpressionX5App : PrefKeys.historyExpressionX51;
            X5SharedPreferencesUtils.saveKeyValue(context, json, key);
        }
    }

    /**
     * Empties the lists and pack maps that the loaders append to, so a rebuild does not duplicate
     * entries. The plain image maps, folders and animation flags are not reset here; the loaders
     * overwrite them by assignment.
     */
    public void clearFaceData() {
        if (x51Names.size() > 0) {
            x51Names.clear();
        }

        if (x52Names.size() > 0) {
            x52Names.clear();
        }
        if (x5MNames.size() > 0) {
            x5MNames.clear();
        }
        if (x5AppNames.size() > 0) {
            x5AppNames.clear();
        }

        if (x51PackImgNames.size() > 0) {
            x51PackImgNames.clear();
        }
        if (x5AppPackImgNames.size() > 0) {
            x5AppPackImgNames.clear();
        }

        if (extraTabs.size() > 0) {
            extraTabs.clear();
        }
        if (x51Tabs.size() > 0) {
            x51Tabs.clear();
        }
        if (x52Tabs.size() > 0) {
            x52Tabs.clear();
        }
        if (x5MTabs.size() > 0) {
            x5MTabs.clear();
        }
        if (x5AppTabs.size() > 0) {
            x5AppTabs.clear();
        }
        if (faces.size() > 0) {
            faces.clear();
        }
    }

    /**
     * These clear only the in-memory lists; the next getRecentExpressions call reloads from
     * preferences whenever a stored value exists.
     */
    public void clearDefaultRecent() {
        if (defaultRecent != null && !defaultRecent.isEmpty()) {
            defaultRecent.clear();
        }
    }

    public void clearPrivateRecent() {
        if (privateRecent != null && !privateRecent.isEmpty()) {
            privateRecent.clear();
        }
    }

    public void clearMobileRecent() {
        if (mobileRecent != null && !mobileRecent.isEmpty()) {
            mobileRecent.clear();
        }
    }

    /**
     * Downloads the image through Glide as a file and copies it to the expression folder in
     * external storage under its name. On success, it records the path in localPathMap and reports
     * it on the main thread. The in-flight flag in loadingState blocks a second request for the
     * same URL until the first finishes.
     */
    public void downloadExpression(String name, X51AppCozeType type, DownloadCallback callback) {
        final String url = buildResourceUrl(name, type);
        // A request for a URL already in flight is reported as failed at once, on the caller's
        // thread, instead of waiting for the running download.
        if (loadingState.get(url) != null && loadingState.get(url) == 1) {
            if (callback != null) callback.onFailed();
            return;
        }
        // Marked before the request is submitted, so any call arriving while Glide works sees the
        // URL as busy.
        loadingState.put(url, 1);

        // Same location the success handler writes to, basePath plus "/" plus name; it is used for
        // the path reported back and cached.
        final File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "expression", name);
        com.bumptech.glide.Glide.with(context)
                .asFile()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        LogUtils.log(tag, "下载失败");
                        if (callback != null) {
                            HandlerUtil.getInstance().runOnUiThread(callback::onFailed);
                        }
                        // Clearing the flag lets a later request retry the URL.
                        loadingState.put(url, 0);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isLastResource) {
                        String basePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator +  "expression" ;
                        File dir = new File(basePath);
                        // The folder is created on first use, before the copy opens the output
                        // file.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        String path = basePath + "/" + name;
                        try {
                            FileInputStream fis = new FileInputStream(resource);
                            FileOutputStream fos = new FileOutputStream(path);
                            // Copies Glide's cached file in 1024-byte chunks; a read result of 0
                            // or -1 ends the loop.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = fis.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                            fis.close();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A copy that fails is reported as a failed download and not cached.
                            if (callback != null) {
                                HandlerUtil.getInstance().runOnUiThread(callback::onFailed);
                            }
                            loadingState.put(url, 0);
                            return false;
                        }
                        localPathMap.put(name, file.getAbsolutePath());
                        LogUtils.log(tag, "图片下载并保存成功: " + file.getAbsolutePath());
                        if (callback != null) {
                            HandlerUtil.getInstance().runOnUiThread(() -> callback.onLoaded(file.getAbsolutePath()));
                        }
                        // Reset last, after the callback is handed on, so the URL can be downloaded
                        // again.
                        loadingState.put(url, 0);
                        return false;
                    }
                })
                .submit();
    }

    public List<FaceItem> getFaces() {
        return faces;
    }

    public List<ExpressionTab> getExtraTabs() {
        return extraTabs;
    }

    public String getResourceBaseUrl() {
        return resourceBaseUrl;
    }

    /**
     * Finds which chat type's plain image map contains the name as a value, checking X52, X5
     * mobile, community and then X51, so the first match wins when names repeat. Pack maps are not
     * consulted. An empty name or no match gives X51ACT_None.
     */
    public X51AppCozeType resolveType(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (x52ImgNames != null && x52ImgNames.size() > 0) {
                for (String packImg : x52ImgNames.values()) {
                    if (name.equals(packImg)) {
                        return X51AppCozeType.X52ACT_Private;
                    }
                }
            }

            if (x5MImgNames != null && x5MImgNames.size() > 0) {
                for (String packImg : x5MImgNames.values()) {
                    if (name.equals(packImg)) {
                        return X51AppCozeType.X5MOBILE_Private;
                    }
                }
            }

            if (x5AppImgNames != null && x5AppImgNames.size() > 0) {
                for (String packImg : x5AppImgNames.values()) {
                    if (name.equals(packImg)) {
                        return X51AppCozeType.X51COMMUNITY_PrivateChat;
                    }
                }
            }

            if (x51ImgNames != null && x51ImgNames.size() > 0) {
                for (String packImg : x51ImgNames.values()) {
                    if (name.equals(packImg)) {
                        return X51AppCozeType.X51ACT_Private;
                    }
                }
            }
        }
        return X51AppCozeType.X51ACT_None;
    }

    /**
     * Returns the live list, not a copy; it is cleared and refilled by the next CDN reload.
     */
    public List<ExpressionTab> getTabsByType(X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            return x52Tabs;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            return x5MTabs;
        } else if  (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            return x5AppTabs;
        } else {
            return x51Tabs;
        }
    }

    public List<String> getNamesByType(X51AppCozeType type) {
        if (type == X51AppCozeType.X52ACT_Private) {
            return x52Names;
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            return x5MNames;
        } else if  (type == X51AppCozeType.X51COMMUNITY_PrivateChat){
            return x5AppNames;
        } else {
            return x51Names;
        }
    }
    /**
     * Returns null for a chat type with no configuration, or when no data was ever set for that
     * key.
     */
    public ExpressionData getExpressionData(String chatType) {
        return expressionDataMap.get(chatType);
    }

    public HashMap<String, ExpressionData> getExpressionDataMap() {
        return expressionDataMap;
    }

}
