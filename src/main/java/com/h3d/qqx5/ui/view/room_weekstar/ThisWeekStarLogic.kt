/*
 * Requests this week's star gift ranking from WeekStarRankModule and hands the reply to
 * ThisWeekStarCall. A null reply calls setLoadError, and any other reply calls setThisWeekData. A
 * failed request only runs the base callback's failure handling, so ThisWeekStarCall is not told.
 * If the module lookup returned null, no request is sent at all.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context

import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.qqx5.framework.callcenter.RequestCallback
import com.h3d.qqx5.model.common.MobileErrorCode
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.model.video.weekstar.WeekStarRankModule
import com.h3d.qqx5.model.video.rankdisplay.event.ThisWeekStatData

class ThisWeekStarLogic(
    private val context: Context,
    private val thisWeekStarCall: ThisWeekStarCall
) {
    private val TAG = "ThisWeekStarLogic"
    private var mIRoomWeekStarRankModule: WeekStarRankModule? =
        ServiceLocator.getInstance().get(WeekStarRankModule::class.java)
    private var iVideo = ServiceLocator.getInstance().get(VideoModel::class.java)

    // 请求本次周星排行
    fun getThisWeekStarRankData(controlHash: Long, isFromClick: Boolean) {
        mIRoomWeekStarRankModule?.requestStarGiftRank("VideoStarGiftRank", object : RequestCallback<ThisWeekStatData?>(context, false) {
            public override fun onRequestSucc(resData: ThisWeekStatData?) {
                onReceiveStarGiftsRank(resData)
            }

            public override fun onRequestFaild(mobileErrorCode: MobileErrorCode) {
                super.onRequestFaild(mobileErrorCode)
            }
        }, controlHash, isFromClick)
    }


    /**
     * Also usable directly to push a reply through the same null check without a request.
     */
    fun onReceiveStarGiftsRank(mThisWeekStatData: ThisWeekStatData?) {
        if (mThisWeekStatData == null) {
            thisWeekStarCall.setLoadError()
        } else {
            thisWeekStarCall.setThisWeekData(mThisWeekStatData)
        }
    }

    /**
     * Falls back to an empty name when VideoModel is missing or returns null for the id.
     */
    fun getGiftName(tGiftId: Int): String {
        if (null != iVideo) {
            val name = iVideo!!.getGiftName(tGiftId)
            return if (null != name) name else "".trim { it <= ' ' }
        }
        return ""
    }
}
