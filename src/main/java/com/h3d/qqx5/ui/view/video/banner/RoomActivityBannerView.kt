/*
 * A banner of up to five item views in a ViewPager, with a row of indicator dots below it and
 * automatic advance every three seconds. setData builds one item view per entry and tells the
 * adapter the data changed. After 150 ms it moves the pager to a middle position, redraws the dots
 * and starts or stops the loop. The adapter reports a large fixed count and maps each position to
 * a view by modulo, so swiping seems endless. The page listener keeps the selected dot current and
 * pauses the loop while the user drags, and onPause and onDestroy cancel the posted callbacks.
 */
package com.h3d.qqx5.ui.view.video.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.h3d.x51app.framework.utils.HandlerUtil
import com.h3d.qqx5.model.video.event.BannerItemInfo
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomActivtyBannerLayoutBinding

class RoomActivityBannerView : LinearLayout {
    internal lateinit var mBind: RoomActivtyBannerLayoutBinding
    private lateinit var mContext: Context
    private var mPagerAdapter: PagerAdapter? = null
    /**
     * Number of pager views, which is twice mViewSize when there are exactly two items.
     */
    private var mPageCount = 0
    /**
     * Number of distinct items, from 0 to 5; it sets the dot count and the modulo used by the page
     * listener.
     */
    internal var mViewSize = 0
    private var mViewWidth = 0
    private val mViewList: MutableList<RoomActivityBannerItemView> = ArrayList<RoomActivityBannerItemView>()
    /**
     * Only the latest setup is kept, so onDestroy can cancel it before it runs.
     */
    private var mPendingSetup: Runnable? = null

    //默认的页数
    private var defaultPos = 0
    private val mLoopDelay = 3000L
    internal var mIsCanLoop = false
    internal var mIsLooping = false
    internal var mCurrentIndex = 0
    /**
     * Count the adapter reports when there is more than one page; every position is reduced modulo
     * mPageCount to a real view.
     */
    internal val mMaxPageCount = 500


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化界面
     */
    private fun initView(ctx: Context?) {
        var ctx = ctx
        if (ctx == null) ctx = context
        mContext = ctx
        // Attaching to this layout makes the inflated banner its child.
        mBind = RoomActivtyBannerLayoutBinding.inflate(LayoutInflater.from(ctx), this, true)

        mBind.vpBanner.overScrollMode = View.OVER_SCROLL_NEVER
        mBind.vpBanner.addOnPageChangeListener(mChangeListener)
        // It stays hidden until refreshPageInc finds at least two items.
        mBind.pageIndicator.visibility = View.INVISIBLE
        initAdapter()
        mBind.vpBanner.adapter = mPagerAdapter
    }

    //循环：开始循环时的延迟
    internal fun startLoop() {
        // Removing first leaves at most one pending loop tick, however often this is called.
        stopLoop()
        mIsLooping = true
        HandlerUtil.getInstance().postDelayed(mLoopDelay, mLoopRunnable)
    }

    //循环：结束循环
    internal fun stopLoop() {
        mIsLooping = false
        HandlerUtil.getInstance().removeCallbacks(mLoopRunnable)
    }

    fun setData(list: ArrayList<BannerItemInfo>?, clickListener: BannerClickListener) {
        var list2: MutableList<BannerItemInfo> = ArrayList(list ?: ArrayList())
        // Caps the list at five items, which matches the five dot slots in refreshPageImpl's gap
        // formula.
        if (list2.size > 5) list2 = list2.subList(0, 5)
        mViewSize = list2.size
        mPageCount = mViewSize
        // 只有两个的时候需要多加入两个页面
        if (mViewSize == 2) {
            // Two items become four views (A, B, A, B), so neighbouring pages are distinct View
            // objects. mViewSize stays 2, and position p shows view p % 4 and dot p % 2, which
            // agree because 4 is a multiple of 2.
            list2.addAll(list2)
            mPageCount = list2.size
        }
        mViewList.clear()
        var pos = 0
        for (item in list2) {
            val cPos = pos
            // cPos is captured per item, so the doubled copies report positions 2 and 3.
            val listener = OnClickListener { v: View? -> clickListener.onItemClick(cPos, item) }
            val view = RoomActivityBannerItemView(mContext, listener)
            view.setUrl(item.m_icon_url)
            mViewList.add(view)
            pos++
        }
        if (null != mPagerAdapter) {
            mPagerAdapter?.notifyDataSetChanged()
        }
        // Runs after 150 ms: jump to the middle position, rebind the pages, redraw the dots, then
        // loop only with two or more items.
        val setup = Runnable {
            mBind.vpBanner.currentItem = getDefaultPos()
            mPagerAdapter?.notifyDataSetChanged()
            refreshPageInc()
            if (mViewSize <= 1) {
                mIsCanLoop = false
                stopLoop()
            } else {
                mIsCanLoop = true
                startLoop()
            }
        }
        mPendingSetup = setup
        HandlerUtil.getInstance().postDelayed(150, setup)
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        mPagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                // With zero or one page the real count is returned, so a single item can't be
                // swiped. Otherwise 500 positions allow long swipes in both directions from the
                // middle.
                return if (mPageCount <= 1) mPageCount else mMaxPageCount
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun getPageTitle(position: Int): CharSequence {
                return ""
            }

            // Only views of an earlier data set are removed here. A view of the current set may
            // already serve another position with the same modulo; instantiateItem detaches a
            // reused view from its old parent before adding it again.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                if (mViewList.none { it === `object` }) {
                    container.removeView(`object` as View)
                }
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // mPageCount is nonzero here, because a count of zero creates no items. For
                // example, with three items, position 249 maps to view 0.
                val index = position % mPageCount
                LogUtils.debug("LiveFragment", "(instantiateItem) position:$index")
                val parent = mViewList[index].parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(mViewList[index])
                }
                container.addView(mViewList[index])
                mViewList[index].refreshIcon()
                return mViewList[index]
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data
                // replaces the views that were showing.
                return POSITION_NONE
            }
        }
    }

    /**
     * Returns the largest multiple of mViewSize not above 250, so the banner opens on the first
     * item. With three items, 250 - 250 % 3 gives 249, and 249 % 3 = 0.
     */
    internal fun getDefaultPos(): Int {
        if (mViewSize <= 1) return 1
        val c = mMaxPageCount / 2
        return c - c % mViewSize
    }

    //刷新下面的指示器圆点
    internal fun refreshPageInc() {
        if (mViewSize <= 1) {
            mBind.pageIndicator.visibility = View.INVISIBLE
            return
        }
        mBind.pageIndicator.visibility = View.VISIBLE
        // Before layout the width is 0, so the dots are drawn in a post to the root, after its
        // width is known.
        if (mViewWidth == 0) {
            mBind.root.post {
                mViewWidth = mBind.root.width
                refreshPageImpl()
            }
        } else {
            refreshPageImpl()
        }
    }

    //刷新下面的指示器圆点
    private fun refreshPageImpl() {
        val iconSize = DensityUtil.dpToPx(7f)
        val cannen = DensityUtil.dpToPx(6f)
        // Splits the width left after the two 6 dp margins and five 7 dp dots into four gaps. At
        // 3x density and 1000 px wide this is (1000 - 36 - 105) / 4 = 214 px, so the row is
        // shorter when there are fewer than five items.
        val gap = (mViewWidth - cannen * 2 - iconSize * 5) / 4
        // Every refresh rebuilds the whole row of dots.
        mBind.pageIndicator.removeAllViews()
        var pos = 0
        while (pos < mViewSize) {
            val icon1 = View(mContext)
            icon1.layoutParams = LayoutParams(iconSize, iconSize)
            if (mCurrentIndex == pos) {
                icon1.background = ContextCompat.getDrawable(mContext, R.drawable.room_activity_banner_indicator_item_selected_bg)
            } else {
                icon1.background = ContextCompat.getDrawable(mContext, R.drawable.room_activity_banner_indicator_item_bg)
            }
            mBind.pageIndicator.addView(icon1)
            if (pos < mViewSize - 1) {
                val gap1 = View(mContext)
                mBind.pageIndicator.addView(gap1, LayoutParams(gap, iconSize))
            }
            pos++
        }
        postInvalidate()
    }


    /**
     * 页面变换的监听
     */
    private var mChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            LogUtils.debug("LiveFragment", "VideoRoomNewAllListFragment---onPageScrolled_position:" + position % mViewSize)
            //position:代表当前停留的位置，positionOffset：代表左边的页面离右边的页面偏移的百分比
        }

        override fun onPageSelected(position: Int) {
            // Taking the modulo by mViewSize rather than mPageCount maps the doubled copies back
            // to dot 0 or 1.
            var posTag = position % mViewSize
            LogUtils.debug("LiveFragment", "VideoRoomNewAllListFragment---onPageSelected_position:$posTag")
            mCurrentIndex = posTag
            refreshPageInc()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Loop control applies only when there is more than one item.
            if (!mIsCanLoop) return
            // Going idle restarts the three-second wait, and a drag cancels it so the banner
            // doesn't advance under the user's finger.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startLoop()
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stopLoop()
            }
        }

    }

    private val mLoopRunnable = Runnable {
        if (mIsLooping) {
            val current = mBind.vpBanner.currentItem
            // At the last position, 499, the pager jumps back to the middle position instead of
            // moving past the end.
            var next = if (current < mMaxPageCount - 1) current + 1 else getDefaultPos()
            mBind.vpBanner.setCurrentItem(next, true)
            // Schedules the next tick, because startLoop sets mIsLooping again.
            startLoop()
        } else {
            stopLoop()
        }
    }

    fun onPause() {
        stopLoop()
    }

    fun onDestroy() {
        // Cancels a setup that hasn't run yet, so it can't restart the loop after destroy.
        mPendingSetup?.let { HandlerUtil.getInstance().removeCallbacks(it) }
        mPendingSetup = null
        stopLoop()
    }


}
