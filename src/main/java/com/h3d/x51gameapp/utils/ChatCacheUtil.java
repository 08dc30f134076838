/*
 * Keeps a per-user list of URL-to-local-file pairs for chat images, stored as JSON through
 * X5SharedPreferencesUtils under the current chat bean's getTim_user_id. One shared instance is
 * reached through getInstance. upsertCacheEntry reads the list via loadCacheEntries, replaces or
 * appends by URL, and writes the whole list back. clearCache overwrites the stored value with an
 * empty string.
 */
package com.h3d.x51gameapp.utils;

import app.log.Logger2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;

import app.chat2.CozeChatPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatCacheUtil {
    // 单例模式
    public static volatile ChatCacheUtil instance;

    public static ChatCacheUtil getInstance() {
        if (instance == null) {
            synchronized (ChatCacheUtil.class) {
                if (instance == null) {
                    instance = new ChatCacheUtil();
                }
            }
        }
        return instance;
    }


    // 线程安全的缓存更新方法
    public void upsertCacheEntry(CacheEntry newEntry) {
        // The instance is locked because this is a read-modify-write of the whole stored list, and
        // two download threads saving at once could each drop the other's entry. Any exception
        // while reading, matching or saving is caught and logged, and nothing is written.
        synchronized (this) {
            try {
                // 读取现有缓存
                List<CacheEntry> currentList = loadCacheEntries();
                
                // 更新或添加
                boolean itemExists = false;
                List<CacheEntry> updatedList = new ArrayList<>(currentList);
                for (int i = 0; i < updatedList.size(); i++) {
                    // Entries are keyed by URL: a match replaces the old entry in place, so this
                    // method never adds a second entry for a URL.
                    if (updatedList.get(i).url.equals(newEntry.url)) {
                        updatedList.set(i, newEntry);
                        itemExists = true;
                        break;
                    }
                }
                if (!itemExists) {
                    updatedList.add(newEntry);
                }
                
                // 持久化存储
                X5CommunityPrivateChatCommonBean privateChatInfo = ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCommunityChatBean();
                // With no chat bean or an empty getTim_user_id there is no key to store under, so
                // the update is dropped silently.
                if(privateChatInfo != null && !TextUtils.isEmpty(privateChatInfo.getTim_user_id())){
                    X5SharedPreferencesUtils.saveActivityScopedValue(new Gson().toJson(updatedList), privateChatInfo.getTim_user_id());
                }
            } catch (Exception e) {
                // 异常处理
                Logger2.error("添加缓存失败", e.toString());
            }
        }
    }

    public void clearCache() {
        try {
            // 清空缓存数据
            X5SharedPreferencesUtils.saveActivityScopedValue("", ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCommunityChatBean().getTim_user_id());
        } catch (Exception e) {
            // 异常处理
        }
    }

    // 数据模型
    public static class CacheEntry {
        public String url;
        public String path;

        public CacheEntry(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    public List<CacheEntry> loadCacheEntries() {
        return X5SharedPreferencesUtils.getCachedLoginResList(ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCommunityChatBean().getTim_user_id());
    }

}
