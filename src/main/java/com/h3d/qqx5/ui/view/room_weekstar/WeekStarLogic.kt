/*
 * Fetches week star rank pages from WeekStarRankModule and reports tabs, rows and load failures to
 * the WeekStarCallback passed in. getWeekStarDataDefault clears the paging state and asks for the
 * first page. It puts an extra group with id 0 in front of the returned groups, then pushes the
 * tabs and data to the callback. getWeekStarDataByGroup pages one group. It uses beginIndex and
 * mRankData, which the request callbacks update when a response arrives, so the next call
 * continues from where the last page ended. The constructor registers this object as the module's
 * listener, so match status updates go straight to the callback.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context
import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.qqx5.framework.callcenter.RequestCallback
import com.h3d.qqx5.model.common.MobileErrorCode
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.model.video.weekstar.WeekStarRankListener
import com.h3d.qqx5.model.video.weekstar.WeekStarRankModule
import com.h3d.qqx5.model.video.weekstar.WeekStarStatus
import com.h3d.qqx5.model.video.rank.event.AnchorRankEvent
import com.h3d.qqx5.model.video.rank.event.GroupInfo
import com.h3d.qqx5.model.video.rank.event.WeekStarData
import com.h3d.x51gameapp.utils.LogUtils

class WeekStarLogic (private val context: Context, val weekStarCall: WeekStarCallback): WeekStarRankListener {

    private val TAG = "WeekStarLogic"
    val totalRank = "VideoWeekStarRank"
    val weekRank = "VideoWeekStarWeekRank"
    val dayRank = "VideoWeekStarDayRank"

    /**
     * Codes for setLoadDataFailed. LOADFAIL means a later page failed, LOADMOREFAIL means the last
     * page was short so there is nothing more to load, and NODATA means a first or tab-change load
     * gave nothing.
     */
    val LOADFAIL = 0

    val LOADMOREFAIL = 1
    val NODATA = 2

    /**
     * Page size. Each request asks for the range from beginIndex to beginIndex + 20, for example
     * 0..20 and then 20..40.
     */
    private val MAX_SINGLE_PAGE_LOADING_COUNT = 20

    private var beginIndex: Int = 0 // 加载的拉新位置
    var currentSubType: Int = 0 // 当前显示的榜单类型

    private var mIRoomWeekStarRankModule: WeekStarRankModule? = null

    private var video: VideoModel? = null

    /**
     * Read once at construction from VideoModel's login user info. It stays 0 when there is no
     * module or no user.
     */
    private var loginUser: Long = 0

    private var mRankData : ArrayList<AnchorRankEvent>? = null


    init {
        mIRoomWeekStarRankModule = ServiceLocator.getInstance().getModule(WeekStarRankModule::class.java)

        video = ServiceLocator.getInstance().getModule(VideoModel::class.java)
        if (loginUser == 0.toLong()) {
            loginUser = 0
            if (video != null) {
                val employer = video!!.getLoginUserInfo()
                if (employer != null) {
                    loginUser = employer.getUserId()
                }
            }
        }

        mRankData = ArrayList<AnchorRankEvent>()

        // Without this registration, updateRoomStarMatchStatus is never called.
        mIRoomWeekStarRankModule?.setListener(this)
    }

    fun getWeekStarDataDefault(rankType: String?, subType: Int, controlHash: Long, isFromClick: Boolean) {
        reset()

        val call = object : RequestCallback<WeekStarData>(context, false) {
            override fun onRequestSucc( response: WeekStarData?) {
                val status = response?.m_result
                // Result codes 0 and 5 both count as success. Any other code, or a null response,
                // reports NODATA.
                if ((status != null && status == 0
                        || status != null && status == 5)) {
                    // Records how many rows arrived so a later group request starts right after
                    // them.
                    beginIndex = response!!.m_rankList.size

                    mRankData?.addAll(response.m_rankList)
                    LogUtils.log(TAG, "getWeekStarDataDefault:  onRequestSucc:  " + response.m_rankList.size)

                    val groupInfo = GroupInfo()
                    groupInfo.m_groupId = 0
                    groupInfo.m_groupName = "总榜"
                    // Changes the response's own group list, so setDefaultRankData later sees the
                    // same list with the extra group first.
                    response.m_groups.add(0, groupInfo)

                    val groups = response.m_groups
                    weekStarCall.setTabsByGroups(groups)

                    // An empty list reports NODATA, but the tabs and the default data are still
                    // sent.
                    if (response.m_rankList.size == 0) {
                        weekStarCall.setLoadDataFailed(NODATA, subType)
                    }

                    weekStarCall.setDefaultRankData(response)
                } else {
                    weekStarCall.setLoadDataFailed(NODATA, subType)
                }
            }

            override fun onRequestFaild(mobileErrorCode: MobileErrorCode) {
                super.onRequestFaild(mobileErrorCode)
                LogUtils.log(TAG, "getWeekStarDataDefault:  onRequestFailed:  " + mobileErrorCode)
                weekStarCall.setLoadDataFailed(NODATA, subType)
            }
        }

        // A null rank type falls back to the day rank.
        var rType = rankType
        if (rType == null) {
            rType = dayRank
        }
        mIRoomWeekStarRankModule?.requestWeekStarRank(rType, subType, loginUser, 0, MAX_SINGLE_PAGE_LOADING_COUNT, call,
                controlHash, isFromClick)
    }

    fun getWeekStarDataByGroup(rankType: String?, subType: Int, isChangeTab: Boolean,
                               controlHash: Long, isFromClick: Boolean) {
        // A tab change restarts paging at 0 and drops the rows kept for the previous tab.
        if (isChangeTab) {
            beginIndex = 0
            currentSubType = subType
            mRankData?.clear()
        }

        // Worked out from beginIndex at call time. A second call made before the first response
        // arrives asks for the same range.
        val endIndex = beginIndex + MAX_SINGLE_PAGE_LOADING_COUNT

        val call = object : RequestCallback<WeekStarData>(context, false) {
            override fun onRequestSucc( response: WeekStarData?) {
                val status = response?.m_result
                val datas = response?.m_rankList

                if ((status != null && status == 0)
                        || (status != null && status == 5)) {
                    // An empty page counts as NODATA only on a tab change. An empty page while
                    // paging falls through to the short-page check below and reports LOADMOREFAIL.
                    if (datas != null && datas.size == 0 && isChangeTab) {
                        weekStarCall.setLoadDataFailed(NODATA, subType)
                    } else {
                        // 本次请求成功
                        if (datas != null) {

                            if (datas.size > 0) {
                                mRankData?.addAll(response!!.m_rankList)
                                // beginIndex follows the number of rows kept, for example 20 + 20
                                // gives 40.
                                beginIndex = mRankData?.size ?: 0

                                weekStarCall.setRankDataByGroup(subType, response!!)
                            }

                            // A page shorter than 20, such as 12 rows, is shown first and then
                            // marked as the end of the list.
                            if (datas.size < MAX_SINGLE_PAGE_LOADING_COUNT) {
                                weekStarCall.setLoadDataFailed(LOADMOREFAIL, subType)
                            }

                        }

                    }
                } else {
                    // A bad result code on a tab change is NODATA. While paging it is LOADFAIL, so
                    // rows already shown stay on screen.
                    if (isChangeTab) {
                        weekStarCall.setLoadDataFailed(NODATA, subType)
                    } else {
                        // 加载的数据发生错误
                        weekStarCall.setLoadDataFailed(LOADFAIL, subType)
                    }

                }
            }

            override fun onRequestFaild(mobileErrorCode: MobileErrorCode) {
                super.onRequestFaild(mobileErrorCode)
                LogUtils.log(TAG, "getWeekStarDataDefault:  onRequestFailed:  " + mobileErrorCode)
                if (isChangeTab) {
                    weekStarCall.setLoadDataFailed(NODATA, subType)
                } else {
                    weekStarCall.setLoadDataFailed(LOADFAIL, subType)
                }
            }
        }

        var rType = rankType
        if (rType == null) {
            rType = dayRank
        }
        mIRoomWeekStarRankModule?.requestWeekStarRank(rType, subType, loginUser, beginIndex, endIndex, call,
                controlHash, isFromClick)
    }

    /**
     * Sets currentSubType back to 0 and clears paging. getWeekStarDataDefault calls this before
     * every request.
     */
    fun reset() {
        beginIndex = 0
        currentSubType = 0
        mRankData?.clear()
    }

    override fun updateRoomStarMatchStatus(status: WeekStarStatus?) {
        weekStarCall.notifyWeekStarStatus(status)
    }
}
