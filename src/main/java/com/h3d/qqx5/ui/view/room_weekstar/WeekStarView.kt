/*
 * Shows a week-star ranking panel as a shaded overlay that slides up over its parent. Construction
 * inflates the layout, adds the view to the parent and creates a WeekStarLogic that gets this view
 * as its WeekStarCallback. Showing the view, or clicking the day, week or total tab, asks the
 * logic for that rank type's default data. Results come back through setTabsByGroups,
 * setDefaultRankData, setRankDataByGroup and setLoadDataFailed, which rebuild the shared dataItems
 * list and push it into the JyAdapter. mCurrentRankType and mCurrentSubType record what is on
 * screen, and the three main tabs stay unclickable from a request's start until one of these
 * callbacks, or an early return, re-enables them.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.h3d.qqx5.framework.ui.BaseShadeView
import com.h3d.qqx5.model.video.weekstar.WeekStarStatus
import com.h3d.qqx5.model.video.rank.event.GroupInfo
import com.h3d.qqx5.model.video.rank.event.WeekStarData
import com.h3d.qqx5.ui.view.CommonDialog
import com.h3d.qqx5.utils.AlertDialogUtil
import com.h3d.qqx5.utils.DateUtils
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomWeekStarViewBinding

import unnamed.JyAdapter
import unnamed.JyDataItem

/**
 * 周星榜展示View
 */
class WeekStarView(
    private val uiName: String?,
    context: Context?,
    private val parentView: ViewGroup?,
    private val viewIndex: Int
) : BaseShadeView(context), View.OnClickListener, WeekStarCallback {

    private val TAG = "WeekStarView--View"
    private var _binding: RoomWeekStarViewBinding? = null
    /**
     * Throws if read while _binding is null, so every binding access relies on initView having
     * assigned it during init.
     */
    private val binding get() = _binding!!


    //Logic层对象
    private var mWeekStarLogic: WeekStarLogic? = null

    /**
     * Rank type whose data is loaded or loading. hideView sets it to null, and since no String
     * equals null, the next getInitRankData call always issues a request.
     */
    private var mCurrentRankType: String? = null

    //当前子分组
    private var mCurrentSubType = 0

    //这一个界面的分组的标签View
    var tabViews = mutableListOf<TabView>()

    /**
     * Passed to the list's load-more setup in both initRvRank and showView, so the two calls use
     * the same value.
     */
    private val mPageSize = 20

    //动态加载的Adapter
    private var adapter: JyAdapter? = null

    /**
     * Items behind the list. setDefaultRankData replaces them, setRankDataByGroup appends a page
     * (or starts over after resetInit clears them), and each time the whole list is handed to the
     * adapter after clearing it.
     */
    private val dataItems = mutableListOf<JyDataItem<*, *>>()

    /**
     * Latest default data. showRuleDialog reads its rule text and falls back to empty content
     * while this is still null.
     */
    private var mWeekStarData: WeekStarData? = null

    //主播信息界面回调房间处理
    private var weekStarForRoomCall: WeekRoomCallBack? = null

    //本周明星排行榜界面
    private var thisWeekStarView: ThisWeekStarRankView? = null


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field above
     * already has its value when initView runs; a field declared below this block would not.
     */
    init {
        initView(viewIndex)
    }

    fun setWeekStarRoomCall(roomCall: WeekRoomCallBack) {
        this.weekStarForRoomCall = roomCall
    }

    /**
     * 初始化View
     */
    private fun initView(viewIndex: Int) {

        if (mRootView == null) {
            // Inflated with attachToRoot false and then added explicitly, so the root is added to
            // this view exactly once.
            _binding = RoomWeekStarViewBinding.inflate(LayoutInflater.from(context), this, false)
            mRootView = binding.root as ViewGroup
        }
        addView(mRootView)

        attachToParent(viewIndex)

        changeShadeBGColor(context.resources.getColor(R.color.fifty_percent_trans_black));
        // The property reads call getViewShowAnimator and getViewHideAnimator. Both target
        // binding.rlWeekStarBg, so this must come after the inflation above.
        setViewShowAnimator(viewShowAnimator)
        setViewHideAnimator(viewHideAnimator)

        // The logic keeps this view as its callback. The load-more lambdas read mWeekStarLogic
        // only when they fire, so it just has to exist before the list scrolls.
        mWeekStarLogic = WeekStarLogic(context, this)

        initTabView()
        initListener()
        initRvRank()
    }

    /**
     * 初始化排行榜列表Recyclerview
     */
    private fun initRvRank() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = JyAdapter(context)
        // Reaching the scroll threshold requests the next page of the subgroup currently shown,
        // with isChangeTab false so it counts as paging.
        binding.rvRank.run {
            setLayoutManager(layoutManager)
            setAdapter(this@WeekStarView.adapter)
            //设置滑动加载更多
            enableLoadMore(
                {
                    //滚动阈值到达执行
                    //请求加载数据
                    getRankDataByGroup(mCurrentSubType, false)

                },
                mPageSize
            )
        }

    }

    /**
     *  展示View内容
     */
    override fun showView() {
        super.showView()
        // Only the day tab is marked selected, because hideView's resetRankTab has already
        // deselected all three and every show starts at the day rank.
        binding.tabDayRank.setIsSelected(true)
        //开始请求前设置请求到达底部执行接口
        binding.rvRank.enableLoadMore(
            {
                //滚动阈值到达执行
                //请求加载数据
                getRankDataByGroup(mCurrentSubType, false)

            },
            mPageSize
        )
        LogUtils.debug(TAG, "====showView====")
        // The tabs stay disabled until setTabRankIsClickable runs, either from a data or failure
        // callback or from the early return in getInitRankData.
        binding.tabDayRank.isClickable = false
        binding.tabWeekRank.isClickable = false
        binding.tabTotalRank.isClickable = false
        // With no logic object the rank type becomes an empty string, and that still goes through
        // getInitRankData's comparison.
        val rankType = mWeekStarLogic?.getDayRank() ?: ""
        getInitRankData(rankType)

    }

    /**
     * 获取默认数据
     */
    private fun getInitRankData(rankType: String) {
        // Asking again for the rank type already shown loads nothing, so the tabs disabled by the
        // caller must be re-enabled here, and the subgroup shown stays in mCurrentSubType.
        if (rankType == mCurrentRankType) {
            setTabRankIsClickable()
            LogUtils.debug(TAG, "++++++ getInitRankData return+++++")
            return
        }
        mCurrentSubType = 0
        mCurrentRankType = rankType
        // Requests subgroup 0 of the new rank type and tags the request with the list's hashCode.
        mWeekStarLogic?.getWeekStarDataDefault(rankType, 0, binding.rvRank.hashCode(), false)
    }

    /**
     * 根据组获取组内数据（加载更多）
     */
    private fun getRankDataByGroup(subType: Int, isChangeTab: Boolean) {
        // The same hashCode used by the default request, widened to Long, so both kinds of request
        // carry the same tag for this list.
        val cookedId: Long = binding.rvRank.hashCode().toLong()
        // mCurrentRankType is passed as is and may be null before the first show or after
        // hideView.
        mWeekStarLogic?.getWeekStarDataByGroup(
            mCurrentRankType,
            subType,
            isChangeTab,
            cookedId, false
        )


    }

    /**
     * 初始化点击监听器
     */
    private fun initListener() {
        binding.run {
            tabDayRank.setOnClickListener(this@WeekStarView)
            tabWeekRank.setOnClickListener(this@WeekStarView)
            tabTotalRank.setOnClickListener(this@WeekStarView)
            ivWeekStarRule.setOnClickListener(this@WeekStarView)
            ivThisWeekStar.setOnClickListener(this@WeekStarView)
        }

    }

    private fun initTabView() {
        binding.run {
            tabDayRank.apply {
                setTabSelectedBg(R.drawable.btn_zxsyh_yqribpre)
                setTabNormalBg(R.drawable.btn_zxsyh_yqrib)
                setIsSelected(true)
            }

            tabWeekRank.apply {
                setTabSelectedBg(R.drawable.btn_zxsyh_yqzhoubpre)
                setTabNormalBg(R.drawable.btn_zxsyh_yqzhoub)
                setIsSelected(false)
            }

            tabTotalRank.apply {
                setTabSelectedBg(R.drawable.btn_zxsyh_yqzongbpre)
                setTabNormalBg(R.drawable.btn_zxsyh_yqzongb)
                setIsSelected(false)
            }
        }

    }

    /**
     * 添加到父View中
     */
    private fun attachToParent(viewIndex: Int) {
        if (parentView != null) {
            // -1 is MATCH_PARENT, so the panel fills the parent in both directions.
            parentView.addView(this, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * 展示规则弹窗
     */
    private fun showRuleDialog() {
        val content = mWeekStarData?.rule ?: ""
        // Turns each two-character backslash-n sequence in the rule text into a real line break.
        // For example, the text a\nb becomes two lines.
        val formattedContent = content.replace("\\n", "\n") // 替换转义字符\n为换行符

        val confirmDialogBuilder =
            object : CommonDialog.ConfirmDialogBuilder(null, formattedContent) {
                override fun getTitle(): String {
                    return "活动规则"
                }

                override fun okName(): String {
                    return "确定"
                }

            }
        confirmDialogBuilder.setMsgContentCenterHorizontal(false)
        AlertDialogUtil.getInstance().showDialog(
            confirmDialogBuilder, AlertDialogUtil.AlertDialogType.Normal
        )

    }


    /**
     * View的展示动画
     */
    override fun getViewShowAnimator(): Animator {
        // Slides the panel up from one screen height below into place.
        val animator1 = ObjectAnimator.ofFloat(
            binding.rlWeekStarBg, "translationY", DensityUtil.screenHeight.toFloat(), 0f
        )
        // The shade fades from clear to half opacity.
        val animator3 = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0f, 0.5f)

        val animatorSet = AnimatorSet()
        animatorSet.setDuration(360)
        // Each separate play() call starts with no ordering against the other, so both animators
        // run together over the set's 360 ms.
        animatorSet.play(animator1)
        animatorSet.play(animator3)
        return animatorSet
    }

    /**
     * View的隐藏动画
     */
    override fun getViewHideAnimator(): Animator {
        // Mirror of the show animation: the panel slides down off screen while the shade fades
        // from half opacity to clear, again together over 360 ms.
        val animator1 = ObjectAnimator.ofFloat(
            binding.rlWeekStarBg, "translationY", 0f, DensityUtil.screenHeight.toFloat()
        )
        val animator3 = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0.5f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.setDuration(360)
        animatorSet.play(animator1)
        animatorSet.play(animator3)
        return animatorSet
    }


    override fun onClick(v: View?) {
        // Views are told apart by id, and any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.tabDayRank -> {
                dayRankClick()
            }

            R.id.tabWeekRank -> {
                weekRankClick()
            }

            R.id.tabTotalRank -> {
                totalRanClick()
            }

            R.id.ivWeekStarRule -> {
                showRuleDialog()
            }

            R.id.ivThisWeekStar -> {
                showThisWeekStarRankView()
            }

            else -> {}
        }
    }

    /**
     * 展示本周明星排行榜界面
     */
    private fun showThisWeekStarRankView() {
        // The rank view is created once and reused. Every click refetches its data before showing
        // it.
        if (thisWeekStarView == null) {
            thisWeekStarView =
                ThisWeekStarRankView(
                    mContext,
                    this,
                    object : ThisWeekStarRankView.RankCallback {
                        override fun openAnchorCard(anchorId: Long) {
                            weekStarForRoomCall?.openAnchorCard(anchorId)
                        }
                    })
        }
        thisWeekStarView!!.getThisWeekStarData()
        thisWeekStarView!!.showView()
    }

    /**
     * 日榜点击处理
     */
    private fun dayRankClick() {
        // resetRankTab ends any pending load and disables the tabs before the new request.
        // Clicking the tab already loaded re-enables them through getInitRankData's early return.
        resetRankTab()
        binding.tabDayRank.setIsSelected(true)
        val rankType = mWeekStarLogic?.getDayRank() ?: ""
        getInitRankData(rankType)

    }

    /**
     * 周榜点击处理
     */
    private fun weekRankClick() {
        resetRankTab()
        binding.tabWeekRank.setIsSelected(true)
        val rankType = mWeekStarLogic?.getWeekRank() ?: ""
        getInitRankData(rankType)
    }

    /**
     * 总榜点击处理
     */
    private fun totalRanClick() {
        resetRankTab()
        binding.tabTotalRank.setIsSelected(true)
        val rankType = mWeekStarLogic?.getTotalRank() ?: ""
        getInitRankData(rankType)
    }

    /**
     * 重置选项卡状态，当前未加载完毕的状态，就是加载异常了
     */
    fun resetRankTab() {
        LogUtils.debug(TAG, "====resetRankTab====")
        // A load still marked in progress is ended as failed, so a late page cannot be mixed into
        // the list of another tab.
        if (binding.rvRank.isLoading) {
            binding.rvRank.loadFinished(false)
        }
        binding.tabDayRank.setIsSelected(false)
        binding.tabWeekRank.setIsSelected(false)
        binding.tabTotalRank.setIsSelected(false)

        binding.tabDayRank.isClickable = false
        binding.tabWeekRank.isClickable = false
        binding.tabTotalRank.isClickable = false
    }

    override fun setTabsByGroups(groups: ArrayList<GroupInfo>) {
        // Old tabs are removed from both the list and the layout first, so repeated calls with the
        // same groups do not duplicate tabs.
        if (tabViews.size > 0) {
            tabViews!!.clear()
            binding.llWeekStarRanking!!.removeAllViews()
        }
        for (group in groups) {
            createTabView(group)
        }
    }

    //创建tabView
    private fun createTabView(group: GroupInfo) {
        val context = context
        val tabView: TabView = TabView(context)

        tabView.setTabName(group.m_group_name)
        tabView.setTabNormalColor(R.color.room_week_star_text)
        tabView.setTabSelectedColor(R.color.white)
        tabView.setTabSelectedBg(R.drawable.btn_zxsyh_yeqian1pre)
        tabView.setTabNormalBg(R.drawable.btn_zxsyh_yeqian1)
        // Only the group with groupType 0 starts highlighted, matching the subgroup 0 that
        // getInitRankData requests.
        tabView.setIsSelected(group.groupType == 0)
        //设置点击
        tabView.setOnClickListener { v: View? ->
            //设置加载状态为false
            if (binding.rvRank.isLoading) {
                binding.rvRank.loadFinished(false)
            }
            if (mCurrentSubType != group.groupType) {
                getRankDataByGroup(group.groupType, true)
            }
        }
        tabViews!!.add(tabView)

        // Each group tab is 58.08 dp by 28.32 dp, converted to pixels, with a 4.8 dp left margin
        // to space the tabs in the row.
        val with = DensityUtil.dpToPx(58.08f)
        val height = DensityUtil.dpToPx(28.32f)
        val layoutParams = LinearLayout.LayoutParams(with, height)
        layoutParams.setMargins(DensityUtil.dpToPx(4.8f), 0, 0, 0)
        tabView.setLayoutParams(layoutParams)

        binding.llWeekStarRanking!!.addView(tabView)

    }

    private fun resetTabViewSelected() {
        if (tabViews!!.size > 0) {
            for (tabView in tabViews!!) {
                tabView.setIsSelected(false)
            }
        }

    }


    override fun setDefaultRankData(weekStarData: WeekStarData) {
        setTabRankIsClickable()
        mWeekStarData = weekStarData
        binding.tvActivityTime.text = "活动时间：" + DateUtils.formatTime(
            "yyyy.MM.dd",
            weekStarData.startTime * 1000L
        ) + "-" + DateUtils.formatTime("yyyy.MM.dd", weekStarData.endTime * 1000L)
        // A null or empty rank list leaves the current items and the list's visibility as they
        // were, and only the load state below is settled.
        if (weekStarData.rankList != null && weekStarData.rankList.size > 0) {
            // Switches back from the no-data text that setLoadDataFailed may have shown.
            if (binding.rvRank.visibility == View.GONE) {
                binding.rvRank.visibility = View.VISIBLE
                binding.tvNoneRankData.visibility = View.GONE
            }
            dataItems.clear()
            for (weekStarRank in weekStarData.rankList) {
                dataItems.add(WeekStarItem(weekStarRank, context, object : WeekRoomCallBack {
                    override fun notifyWeekStarStatus(status: WeekStarStatus?) {

                    }

                    override fun openAnchorCard(anchorId: Long) {
                        weekStarForRoomCall?.openAnchorCard(anchorId)
                    }

                    override fun enterOtherRoom(roomId: Int) {
                        weekStarForRoomCall?.enterOtherRoom(roomId)
                    }


                }))
            }
            adapter?.clearItems()
            adapter?.addItems(dataItems, true)

        }
        if (binding.rvRank.isLoading) {
            binding.rvRank.loadFinished(true)
        }

    }

    private fun setTabRankIsClickable() {
        LogUtils.debug(TAG, "====setTabRankIsClickable====")
        binding.tabDayRank.isClickable = true
        binding.tabWeekRank.isClickable = true
        binding.tabTotalRank.isClickable = true

    }

    override fun setRankDataByGroup(subType: Int, weekStarData: WeekStarData) {
        // A different subType means a group switch: resetInit highlights tabViews[subType] and
        // empties dataItems, so this page replaces the list. For example, page data for subType 2
        // while 0 is shown leaves only the new rows. The same subType means load-more, and the
        // rows are appended.
        if (mCurrentSubType != subType) {
            mCurrentSubType = subType
            resetInit(subType)
        }
        for (weekStarRank in weekStarData.rankList) {
            dataItems.add(WeekStarItem(weekStarRank, context, object : WeekRoomCallBack {
                override fun notifyWeekStarStatus(status: WeekStarStatus?) {

                }

                override fun openAnchorCard(anchorId: Long) {
                    weekStarForRoomCall?.openAnchorCard(anchorId)
                }

                override fun enterOtherRoom(roomId: Int) {
                    weekStarForRoomCall?.enterOtherRoom(roomId)
                }


            }))

        }

        adapter?.clearItems()
        adapter?.addItems(dataItems, true)
        if (binding.rvRank.isLoading) {
            binding.rvRank.loadFinished(true)
        }
    }

    //切换分组的重置初始化
    private fun resetInit(subType: Int) {
        resetTabViewSelected()
        if (tabViews.size > 0) {
            // The subType is used as an index into tabViews, whose order is the order of groups
            // given to setTabsByGroups.
            tabViews.get(subType)!!.setIsSelected(true)
        }

        dataItems.clear()
        //滚动到顶部
        binding.rvRank.scrollToPosition(0)


    }

    override fun setLoadDataFailed(failedType: Int, subType: Int) {
        setTabRankIsClickable()
        // A load-more failure only ends the paging as failed. Any other failure puts the highlight
        // back on tabViews[subType] and records that subType as current. For example, a failed
        // switch that reports subType 0 restores tab 0.
        if (failedType == mWeekStarLogic?.getLOADMOREFAIL()) {
            binding.rvRank.loadFinished(false)
        } else {
            resetTabViewSelected()
            if (tabViews!!.size > 0) {
                mCurrentSubType = subType
                tabViews!!.get(subType).setIsSelected(true)
            }
        }

        // Only the NODATA type swaps the list for the no-data text, and every other failure keeps
        // the list visible.
        if (failedType == mWeekStarLogic?.getNODATA()) {
            binding.tvNoneRankData.visibility = View.VISIBLE
            binding.rvRank.visibility = View.GONE

        } else {
            binding.tvNoneRankData.visibility = View.GONE
            binding.rvRank.visibility = View.VISIBLE
        }
        if (binding.rvRank.isLoading) {
            binding.rvRank.loadFinished(false)
        }
    }

    /**
     * Forwards the status to the room callback. The call is skipped when no room callback has been
     * set.
     */
    override fun notifyWeekStarStatus(status: WeekStarStatus?) {
        weekStarForRoomCall?.notifyWeekStarStatus(status)
    }


    /**
     * detach from the parentView.
     */
    private fun detachFromParent() {
        LogUtils.info(TAG, "(detachFromParent) ")

        if (parentView != null) {
            // indexOfChild returns -1 when this view is not a child, so removal happens only while
            // it is attached.
            val childIndex = parentView.indexOfChild(this)
            if (childIndex != -1) {
                parentView.removeView(this)
            }
        }
    }


    /**
     * destroy view.
     */
    fun destroyView() {
        // Tearing down consists only of detaching from the parent.
        detachFromParent()
    }

    /**
     * 隐藏View
     */
    override fun hideView() {
        super.hideView()
        // While the show animation is still running, the view returns here and keeps its rank
        // state and items.
        if (mIsExecutingShowAnimator) {
            return
        }
        resetRankTab()
        // Clearing the rank type forces the next showView to request fresh data instead of taking
        // the early return.
        mCurrentRankType = null
        // Highlights the first group tab (when tabs exist), empties dataItems and scrolls back to
        // the top, ready for the next show.
        resetInit(0)
        adapter?.clearItems()

    }

}
