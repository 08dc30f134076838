/*
 * Callback contract for red-point counts: one failure method and one success method carrying the
 * total unread count plus the comment, like, follow and official counts.
 */
package com.h3d.x51gameapp.ui.view.social

interface RepointGetSuccessCallBack {
    /**
     * 获取红点数量失败回调
     */
    fun getTotalRedPointCountFailure()

    /**
     * 获取红点数量成功回调
     */
    fun getTotalRedPointCountSuccess(
        totalUnReadCount: Int,
        commentCount: Int,
        like: Int,
        follow: Int,
        official: Int
    )
}
