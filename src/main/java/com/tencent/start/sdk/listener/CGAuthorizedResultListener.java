package com.tencent.start.sdk.listener;

import androidx.annotation.NonNull;

/**
 * 鉴权回调接口
 */
public interface CGAuthorizedResultListener {

    /**
     * 鉴权成功
     */
    void onSuccess(@NonNull String gameId, @NonNull String gameToken, int gameType, int lastPlayGameId, int firstLoginZone, @NonNull String paramId);

    /**
     * 鉴权错误
     */
    void onError(int subErrorCode, int bizCode, int detailId, @NonNull String message);

}
