/*
 * Keeps, per conversation, a JSON list of picture-upload statuses in SpUtils under keyPrefix plus
 * the conversation id. parseList and toJson convert between that string and the list, and
 * readCache and cacheKey find it. cacheMessages merges incoming statuses by signature and keeps
 * the 50 newest. updateStatus replaces or appends one status, and removePicture drops entries by
 * signature. Lists are written back newest-first by send time, and an empty list is stored as "".
 */
package app.social.chat;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPictureUploadStatus;
import com.h3d.x51gameapp.utils.ChatCacheUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunityPictureCache {
    // 图片缓存key前缀
    public static String keyPrefix = "preCacheCommunityMessages_";

    // 删除指定会话的缓存
    public static void clearCache(Context context, String conversationId) {
        // A null context or empty id does nothing. Otherwise it also calls
        // ChatCacheUtil.clearCache on the shared instance, with no conversation id.
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        SpUtils.remove(context, cacheKey(conversationId));
        ChatCacheUtil.getInstance().clearCache();
    }

    // 移除指定缓存
    public static void removePicture(Context context, String conversationId, String imgMsgSign) {
        // readCache returns "" for a null context or empty id, so those calls stop here without
        // writing.
        String existing = readCache(context, conversationId);
        if (TextUtils.isEmpty(existing))
            return;
        List<X5CommunityPictureUploadStatus> parsed = parseList( existing);
        if (parsed == null || parsed.isEmpty())
            return;
        Iterator<X5CommunityPictureUploadStatus> iterator = parsed.iterator();
        while (iterator.hasNext()) {
            X5CommunityPictureUploadStatus item = iterator.next();

            // Every entry with that signature is removed; entries with a null signature are kept,
            // and a null imgMsgSign matches nothing.
            if (item.getImgMsgSign() != null && item.getImgMsgSign().equals(imgMsgSign)) {
                iterator.remove();
            }
        }
        String key = cacheKey(conversationId);
        // An emptied list is stored as "" rather than removing the key; readCache then sees it as
        // empty.
        if (!parsed.isEmpty()) {
            SpUtils.putString(context, key, toJson(parsed));
        } else {
            SpUtils.putString(context, key, "");
        }
    }

    // 缓存图片消息key
    public static String cacheKey(String conversationId) {
        return keyPrefix + conversationId;
    }

    // 读取图片消息缓存
    public static String readCache(Context context, String conversationId) {
        if (context != null && !TextUtils.isEmpty(conversationId)) {
            return SpUtils.getString2(context, cacheKey(conversationId));
        }
        return "";
    }

    /**
     * Never returns null from its own branches: missing input or nothing stored gives a new empty
     * list, and bad JSON gives the empty list from parseList.
     */
    public static List<X5CommunityPictureUploadStatus> loadStatuses(Context context,
                                                                    String conversationId) {
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return new ArrayList<X5CommunityPictureUploadStatus>();
        }
        String existing = SpUtils.getString2(context, cacheKey(conversationId));
        if (!TextUtils.isEmpty(existing)) {
            return parseList(existing);
        }
        return new ArrayList<X5CommunityPictureUploadStatus>();
    }

    public static String toJson(List<X5CommunityPictureUploadStatus> statuses) {
        // Returns "" for a null or empty list; callers treat "" as nothing cached.
        if (statuses == null || statuses.isEmpty()) {
            return "";
        }
        try {
            return new Gson().toJson(statuses);
        } catch (Exception e) {
            LogUtils.error("X5CommunityPictureCacheManager", "社区图片缓存GSON解析异常");
            return "";
        }
    }

    public static List<X5CommunityPictureUploadStatus> parseList(String json) {
        // An empty string or JSON that Gson cannot parse gives a new empty list.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json,
                        new TypeToken<List<X5CommunityPictureUploadStatus>>() {
                        }.getType());
            } catch (Exception e) {
                LogUtils.error("X5CommunityPictureCacheManager", "社区图片GSON缓存解析异常");
            }
        }
        return new ArrayList<X5CommunityPictureUploadStatus>();
    }

    // 图片缓存， 最多50张
    private static final int PICTURE_CACHE_COUNT = 50;

    // 缓存 一个单位的所有图片消息
    public static void cacheMessages(Context context,
                                     List<X5CommunityPictureUploadStatus> msgStatus) {

        if ((msgStatus == null) || msgStatus.isEmpty()) {
            return;
        }
        // 先把所有消息按会话名称分类，每个会话名称对应一个list
        HashMap<String, List<X5CommunityPictureUploadStatus>> map = new HashMap<String, List<X5CommunityPictureUploadStatus>>();
        // Groups incoming statuses by conversation id, keeping their incoming order within each
        // group.
        for (int i = 0; i < msgStatus.size(); i++) {
            String convertionId = msgStatus.get(i).getConversationId();
            if (!map.containsKey(convertionId)) {
                // 不存在 新建list
                List<X5CommunityPictureUploadStatus> statuslist = new ArrayList<X5CommunityPictureUploadStatus>();
                statuslist.add(msgStatus.get(i));
                map.put(convertionId, statuslist);
            } else { // 存在，直接添加
                List<X5CommunityPictureUploadStatus> statuslist = map
                        .get(convertionId);
                statuslist.add(msgStatus.get(i));
            }
        }

        // 已经区分好，只需要做merge即可
        Set<Map.Entry<String, List<X5CommunityPictureUploadStatus>>> dataSet = map
                .entrySet();
        // 遍历key，每个对应一个list，即读出内容，直接对比取合集即可，多余的去掉，再存入

        for (Map.Entry<String, List<X5CommunityPictureUploadStatus>> entry : dataSet) {
            String keyName = entry.getKey();
            List<X5CommunityPictureUploadStatus> newStatuses = entry.getValue();
            String keying = cacheKey(keyName);
            String existingJson = readCache(context, keyName);
            List<X5CommunityPictureUploadStatus> mergedStaties = new ArrayList<X5CommunityPictureUploadStatus>();
            // With nothing stored, the new group is written as it is, not sorted and not capped at
            // 50.
            if (TextUtils.isEmpty(existingJson)) {
                SpUtils.putString(context, keying, toJson(newStatuses));
            } else {
                List<X5CommunityPictureUploadStatus> oldStatuses = parseList(existingJson);
                // If the stored string parses to an empty list, this conversation is left
                // unchanged and its new statuses are not written.
                if ((oldStatuses != null) && !oldStatuses.isEmpty()) {
                    Set<String> messageIds = new HashSet<String>();
                    for (X5CommunityPictureUploadStatus status : newStatuses) {
                        messageIds.add(status.getImgMsgSign());
                        mergedStaties.add(status);
                    }
                    // New statuses win on a matching signature; old entries are kept only when
                    // their signature is not among the new ones.
                    for (X5CommunityPictureUploadStatus status : oldStatuses) {
                        if (!messageIds.contains(status.getImgMsgSign())) {
                            mergedStaties.add(status);
                        }
                    }
                    // 排序
                    Collections.sort(mergedStaties,
                            new Comparator<X5CommunityPictureUploadStatus>() {
                                @Override
                                public int compare(X5CommunityPictureUploadStatus status1,
                                                   X5CommunityPictureUploadStatus status2) {
                                    return Long.compare(status2.getSendTime(), status1.getSendTime());
                                }
                            });
                    // Example: 40 stored and 20 new with no shared signature give 60 entries;
                    // after sorting newest-first, the 50 newest are kept. With 30 stored and 25
                    // new sharing 5 signatures, 25 + 25 = 50 remain and nothing is trimmed.
                    if (mergedStaties.size() > PICTURE_CACHE_COUNT) {
                        mergedStaties = mergedStaties.subList(0, PICTURE_CACHE_COUNT);
                    }
                    String output = toJson(mergedStaties);
                    if (!TextUtils.isEmpty(output)) {
                        SpUtils.putString(context, keying, output);
                    }
                }
            }

        }

    }

    // 更新单条图片上传状态，不存在则添加
    public static void updateStatus(Context context, X5CommunityPictureUploadStatus status) {
        // Stores a single status. With nothing stored it writes a one-item list. A stored string
        // that parses to nothing returns without saving.
        if (status == null) {
            return;
        }
        String uploadPicture = readCache(context, status.getConversationId());
        String key2savePic = cacheKey(status.getConversationId());
        if (TextUtils.isEmpty(uploadPicture)) {
            List<X5CommunityPictureUploadStatus> statuses = new ArrayList<X5CommunityPictureUploadStatus>();
            statuses.add(status);
            SpUtils.putString(context, key2savePic, toJson(statuses));
            return;
        }
        List<X5CommunityPictureUploadStatus> saved = parseList(uploadPicture);
        if ((saved == null) || saved.isEmpty()) {
            return;
        }
        boolean found = false;
        for (X5CommunityPictureUploadStatus item : saved) {
            // Every stored entry with the same signature gets the new values, so duplicates stay
            // in step; the signature itself is left unchanged.
            if (item.getImgMsgSign() != null && item.getImgMsgSign().equals(status.getImgMsgSign())) {
                item.setUploadProgress(status.getUploadProgress());
                item.setPictureH(status.getPictureH());
                item.setPictureW(status.getPictureW());
                item.setLocalPictureUploadStatus(status.getLocalPictureUploadStatus());
                item.setConversationId(status.getConversationId());
                item.setReSend(status.isReSend());
                item.setUploadUrl(status.getUploadUrl());
                item.setSendTime(status.getSendTime());
                found = true;
            }
        }
        if (!found) {
            saved.add(status);
        }
        // After replacing or appending, the list is re-sorted newest-first by send time; unlike
        // cacheMessages, no 50-item cap is applied here.
        Collections.sort(saved, new Comparator<X5CommunityPictureUploadStatus>() {
            @Override
            public int compare(X5CommunityPictureUploadStatus o1, X5CommunityPictureUploadStatus o2) {
                return Long.compare(o2.getSendTime(), o1.getSendTime());
            }
        });
        SpUtils.putString(context, key2savePic, toJson(saved));
    }
}
