/*
 * Shows this week's star ranking as a shaded overlay with one tab per gift and a list of that
 * gift's anchors. Construction inflates the layout, attaches the view full size to parentView,
 * sets up the animators and list, and then creates ThisWeekStarLogic with this view as its
 * callback. getThisWeekStarData asks that logic for data, and results come back through the
 * overridden setThisWeekData and setLoadError. setThisWeekData builds the tabs, selects the first
 * one and fills the list; tapping a tab swaps the list. hideView clears the data and tabs unless
 * the show animation is still running.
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
import androidx.recyclerview.widget.RecyclerView

import com.h3d.qqx5.bean.rankingdisplay.WeekStarAnchorRank
import com.h3d.qqx5.framework.ui.BaseShadeView
import com.h3d.qqx5.model.video.rankdisplay.event.ThisWeekStatData
import com.h3d.qqx5.model.video.weekstar.WeekStarStatus
import com.h3d.qqx5.utils.AlertDialogUtil
import com.h3d.x51app.framework.utils.DensityUtil
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomThisWeekStarRankViewBinding

import unnamed.JyAdapter
import unnamed.JyDataItem

/**
 * @className : ThisWeekStarRankView
 * @description : 本周之星的排行榜。
 */
class ThisWeekStarRankView(
    context: Context, private val parentView: ViewGroup?,
    private val rankCall: RankCallback
) :
    BaseShadeView(context),
    ThisWeekStarCall {
    private var _binding: RoomThisWeekStarRankViewBinding? = null // View Binding 实例

    /**
     * Non-null accessor that throws until initView has set _binding, so it must not be read before
     * the layout is inflated.
     */
    private val binding get() = _binding!!

    //数据适配器。
    private var adapter: JyAdapter? = null

    //总的统计数据。
    private var mThisWeekStatData: ThisWeekStatData? = null

    //数据Item。
    private val dataItems: MutableList<JyDataItem<*, *>> = ArrayList()

    private var thisWeekStarLogic: ThisWeekStarLogic? = null //本周之星的逻辑类。

    //tab数组。
    private var tabViews: MutableList<TabView> = mutableListOf()
    fun getThisWeekStarData() {
        // The request id is the list view's hash code widened to Long, and false is passed as the
        // second flag.
        val iSerialId = binding.rvThisWeekStarRank.hashCode().toLong()
        thisWeekStarLogic?.getThisWeekStarRankData(iSerialId, false)
    }

    private fun initView() {
        // mRootView comes from BaseShadeView, and the layout is inflated only when no root exists
        // yet; inflating with attach false leaves adding the root to the addView call below.
        if (mRootView == null) {
            _binding = RoomThisWeekStarRankViewBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                this,
                false
            )
            mRootView = binding.root
        }
        addView(mRootView)
        attachToParent() //附加到容器上。
        changeShadeBGColor(context.resources.getColor(R.color.fifty_percent_trans_black))
        // viewShowAnimator and viewHideAnimator resolve to the overridden getters, so each call
        // builds a new AnimatorSet.
        setViewShowAnimator(viewShowAnimator)
        setViewHideAnimator(viewHideAnimator)
        initRvRank()
        //初始化下周预告按钮点击事件
        binding.ivNextWeekForetell.setOnClickListener {
            showNextWeekForetell()
        }
    }

    //显示下周的预告。
    private fun showNextWeekForetell() {
        AlertDialogUtil.getInstance().enqueue(
            NextWeekGiftDialog(
                context,
                mThisWeekStatData?.nextWeekGifts,
                mThisWeekStatData?.currentWeek ?: 0
            )
        )
    }

    //附加到容器上。
    private fun attachToParent() {
        // -1 is MATCH_PARENT in both dimensions, so the overlay covers the whole parent; when
        // parentView is null nothing is attached.
        parentView?.addView(this, ViewGroup.LayoutParams(-1, -1))
    }

    //初始化Rank列表。
    private fun initRvRank() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = JyAdapter(context)
        binding.rvThisWeekStarRank.layoutManager = manager
        binding.rvThisWeekStarRank.adapter = adapter
    }

    override fun setThisWeekData(thisWeekStatData: ThisWeekStatData) {
        mThisWeekStatData = thisWeekStatData
        val giftRanks = thisWeekStatData.gifts
        if (null != giftRanks && giftRanks.isNotEmpty()) {
            for (giftRank in giftRanks) {
                if (null != giftRank) {
                    // A null gift name gives an empty tab label, and null gift entries are
                    // skipped, so tabs follow the non-null gifts in order.
                    createTabView(thisWeekStarLogic?.getGiftName(giftRank.giftId), giftRank.giftId)
                }
            }
            if (tabViews.isNotEmpty()) {
                val first = tabViews[0]
                first.setIsSelected(true)
            }
            // The list follows gifts[0], not the first tab: if gifts[0] is null, -1 is passed,
            // changeGiftList returns at once and the list stays as it was.
            val topGift = giftRanks[0]
            changeGiftList(topGift?.giftId ?: -1)
        }
    }

    override fun setLoadError() {
        binding.tvNoneRankData.visibility = View.VISIBLE
        binding.rvThisWeekStarRank.visibility = View.GONE
    }

    private fun createTabView(giftName: String?, giftId: Int) {
        val tabView = TabView(context)
        tabView.setTabName(giftName ?: "")
        tabView.setTabNormalColor((R.color.room_week_star_text))
        tabView.setTabSelectedColor(R.color.white)
        tabView.setTabSelectedBg(R.drawable.btn_zxsyh_yeqian2pre)
        tabView.setTabNormalBg(R.drawable.btn_zxsyh_yeqian2)
        tabView.setIsSelected(false)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The tab size is fixed in dp and converted to pixels, so it scales with screen density.
        params.width = DensityUtil.dpToPx(67.68f)
        params.height = DensityUtil.dpToPx(28.32f)
        tabView.layoutParams = params
        tabView.setOnClickListener {
            // Deselecting every tab before selecting this one keeps exactly one tab highlighted.
            resetTabViewSelected()
            tabView.setIsSelected(true)
            changeGiftList(giftId)
        }
        binding.llTabLayout.addView(tabView)
        tabViews.add(tabView)
    }

    //切换显示的礼物榜单。
    private fun changeGiftList(giftId: Int) {
        // -1 marks a missing first gift from setThisWeekData.
        if (giftId == -1) return
        if (null != mThisWeekStatData) {
            for (giftRank in mThisWeekStatData!!.gifts) {
                // Every gift with a matching id reloads the list, so if an id appears twice the
                // last match is what stays shown.
                if (giftId == giftRank.giftId) {
                    updateAdaterData(giftRank.anchors)
                }
            }
        }
    }

    //更新列表中的数据。
    private fun updateAdaterData(anchors: ArrayList<WeekStarAnchorRank>?) {
        // A null list and an empty list both show the no-data text, but only a non-null list
        // replaces the adapter items; with null the old rows stay in the hidden list.
        if (anchors == null || anchors.size == 0) {
            binding.tvNoneRankData.visibility = View.VISIBLE
            binding.rvThisWeekStarRank.visibility = View.GONE
        } else {
            binding.tvNoneRankData.visibility = View.GONE
            binding.rvThisWeekStarRank.visibility = View.VISIBLE
        }
        if (anchors != null) {
            dataItems.clear()
            for (rank in anchors) {
                // Each anchor becomes a ThisWeekStarItem, and only anchor card opening is
                // forwarded to rankCall.
                val star = ThisWeekStarItem(
                    rank, context, object : WeekRoomCallBack {
                        override fun openAnchorCard(anchorId: Long) {
                            rankCall.openAnchorCard(anchorId)
                        }

                        override fun enterOtherRoom(roomId: Int) {

                        }

                        override fun notifyWeekStarStatus(weekStarStatus: WeekStarStatus?) {

                        }

                    }
                )
                dataItems.add(star)
            }
            //刷新数据列表。
            adapter?.clearItems()
            adapter?.addItems(dataItems, true)
        }
    }

    //重置所有的Tab选项。
    private fun resetTabViewSelected() {
        if (tabViews.isNotEmpty()) {
            for (tabView in tabViews) {
                tabView.setIsSelected(false)
            }
        }
    }

    //获取显示动画。
    override fun getViewShowAnimator(): Animator {
        // The background fades from 0 to 0.5 alpha, matching the 50% black shade, while the panel
        // slides up from one screen height below to 0; both start together and run for 360 ms.
        val mAnimAlpha = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0f, 0.5f)
        val mAnimTransY = ObjectAnimator.ofFloat(
            binding.llThisWeekStarBg,
            "translationY", DensityUtil.screenHeight, 0f
        )
        val set = AnimatorSet()
        set.setDuration(360)
        set.play(mAnimTransY)
        set.play(mAnimAlpha)
        return set
    }

    //获取隐藏动画。
    override fun getViewHideAnimator(): Animator {
        // This reverses the show animation: the shade fades to 0 and the panel slides down by one
        // screen height, again over 360 ms.
        val mAnimAlpha = ObjectAnimator.ofFloat(v_base_view_background, "alpha", 0.5f, 0f)
        val mAnimTransY = ObjectAnimator.ofFloat(
            binding.llThisWeekStarBg,
            "translationY", 0f, DensityUtil.screenHeight
        )
        val set = AnimatorSet()
        set.setDuration(360)
        set.play(mAnimTransY)
        set.play(mAnimAlpha)
        return set
    }

    override fun hideView() {
        super.hideView()
        //还在执行动画过程中。
        if (mIsExecutingShowAnimator) return
        // Dropping the tabs and data lets the next setThisWeekData build a fresh tab row instead
        // of adding to the old one.
        mThisWeekStatData = null
        dataItems.clear()
        tabViews.clear()
        binding.llTabLayout.removeAllViews()
    }

    interface RankCallback {
        fun openAnchorCard(anchorId: Long)
    }

    /**
     * This block is declared last, so it runs after every property initializer; tabViews and
     * dataItems already exist when initView runs.
     */
    init {
        initView()
        thisWeekStarLogic = ThisWeekStarLogic(context, this)
    }
}
