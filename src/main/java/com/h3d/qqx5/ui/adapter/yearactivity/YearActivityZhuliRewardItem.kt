/*
 * Binds one reward-tier row of a list: a status button, level and value text, and a horizontal
 * strip of gift views. The list framework calls getItemViewBinding to inflate the row and
 * onBindData to fill it, which hands the stored data to setData. setData picks the button's look
 * and click behaviour from the tier's status. Once the strip has been measured, updateGiftView
 * sizes each gift tile from the strip's height. Claim taps go to the listener given to the
 * constructor.
 */
package com.h3d.qqx5.ui.adapter.yearactivity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.h3d.qqx5.bean.mission.CReward
import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.model.video.event.yearactivity.CEventPK2019UserAssistValueRewardsStatus
import com.h3d.qqx5.model.video.event.yearactivity.YearActivityZhuliRewardData
import com.h3d.qqx5.ui.view.common_ui.item.KtDataItem
import com.h3d.qqx5.ui.view.common_ui.item.KtViewHolder
import com.h3d.qqx5.ui.view.yearActivity.ZhuliGiftView
import com.h3d.qqx5.ui.view.yearActivity.ZhuliRewardListener
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51gameapp.utils.LogUtils
import com.h3d.qqx5.utils.TipsManager
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.YearActivityZhuliItemLayoutBinding

class YearActivityZhuliRewardItem(private val context: Context, data: YearActivityZhuliRewardData, callBack: ZhuliRewardListener) :
    KtDataItem<YearActivityZhuliRewardData, KtViewHolder<YearActivityZhuliItemLayoutBinding>>(data) {
    private var mContext: Context? = null
    private var mCallBack: ZhuliRewardListener? = null
    private var iVideo: VideoModel? = null
    /**
     * Width-to-height ratio of a gift tile; updateGiftView multiplies the strip height by it.
     */
    private val ITEM_WH = 0.99f

    init {
        mContext = context
        mCallBack = callBack
        // The video service is looked up once, when the item is constructed.
        iVideo = ServiceLocator.getInstance().getService(VideoModel::class.java)
    }

    override fun getItemViewBinding(): ViewBinding {
        return YearActivityZhuliItemLayoutBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onBindData(holder: KtViewHolder<YearActivityZhuliItemLayoutBinding>, position: Int) {
        // With no data the row is left as it was, with no reset.
        val data = mData ?: return
        setData(holder.viewBinding, position, data)
    }

    fun setData(
        binding: YearActivityZhuliItemLayoutBinding,
        position: Int,
        info: YearActivityZhuliRewardData,
    ) {
        var status = info.status
        // Cleared first so that a binding used earlier for a claimable tier does not keep that
        // click handler after its status changes.
        binding.btnStatus.setOnClickListener(null)
        // status is an Int compared with enum ordinals; any value matching neither ordinal falls
        // to the last branch.
        if (CEventPK2019UserAssistValueRewardsStatus.UAVRS_UnLock.ordinal == status) {
            //可领取
            binding.btnStatus.isEnabled = true
            binding.btnStatus.background =
                ContextCompat.getDrawable(mContext!!, R.drawable.x5_mgcsd2023_btnlq)
            binding.btnStatus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The whole data entry goes to the listener, so the claim handler can read its
                    // level and rewards.
                    mCallBack!!.onRewardClick(info)
                }
            })
        } else if (CEventPK2019UserAssistValueRewardsStatus.UAVRS_Lock.ordinal == status) {
            //不可领取
            binding.btnStatus.isEnabled = true
            binding.btnStatus.background =
                ContextCompat.getDrawable(mContext!!, R.drawable.x5_mgcsd2023_btndailq)
        } else {
            //已领取
            binding.btnStatus.isEnabled = false
            binding.btnStatus.background =
                ContextCompat.getDrawable(mContext!!, R.drawable.x5_mgcsd2023_yilingqu)
            binding.btnStatus.setTextColor(Color.parseColor("#ffffff"))
        }

        // For example, level 3 shows as "Lv3".
        binding.tvLevel.text = "Lv" + info.level
        binding.tvZhulizhi.text = info.zhulizhi.toString()
        if (TextUtils.isEmpty(info.levelText)) {
            info.levelText = ""
        }
        binding.levelText.text = info.levelText
        var gifts = info.giftList
        // Old gift views are removed on every bind; without this, rebinding would add a second set
        // of tiles.
        binding.llList.removeAllViews()
        val size = gifts.size
        LogUtils.log(TAG, "滑动列表礼物 size=" + size)
        // A width of 0 means the strip has not been laid out yet. Tile sizes come from its height,
        // so building is deferred until after layout via post.
        if (binding.llScroll.width > 0) {
            LogUtils.log(TAG, "滑动列表礼物 1")
            updateGiftView(binding, gifts)
        } else {
            binding.llScroll.post(object : Runnable {
                override fun run() {
                    LogUtils.log(TAG, "滑动列表礼物宽高 2")
                    updateGiftView(binding, gifts)
                }
            })
        }
    }

    private fun updateGiftView(
        binding: YearActivityZhuliItemLayoutBinding,
        gifts: List<CReward>
    ) {
        val scrollWidth: Int = binding.llScroll.width
        val gap = DensityUtil.dpToPx(4f)
        val scrollHeight: Int = binding.llScroll.height
        // A strip 200 px high gives tiles 198 px wide and 200 px high.
        var itemWidth = (scrollHeight * ITEM_WH).toInt()

        LogUtils.log(TAG, "滑动列表礼物宽高 $itemWidth*$scrollHeight")
        val size = gifts.size
        for (index in 0 until size) {
            val data = gifts[index]
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(itemWidth, scrollHeight)
            // Only video rewards get an exclusive code, taken from maleData; all others use 0.
            val exclusive: Int = if (data.isVideoReward) getGiftExclusive(data.maleData) else 0
            val giftView = ZhuliGiftView(mContext!!)
            giftView.setData("", DrawableLoader.getInstance(), data, exclusive, itemWidth, scrollHeight)
            // Only gaps between tiles get a margin: with 3 gifts, the first two get a 1.5 dp right
            // margin and the last gets none.
            if (index < size - 1) {
                params.rightMargin = DensityUtil.dpToPx(1.5f)
            }
            binding.llList.addView(giftView, params)
        }
    }

    private fun clearTipsView() {
        TipsManager.getInstance(mContext).clearTips()
        TipsManager.getInstance(mContext).hideTips()
    }

    // ids above 10000 map to 1, non-zero ids below 1000 map to 2, everything else to 0
    private fun getGiftExclusive(id: Int): Int {
        if (id > 10000) {
            return 1
        }
        // Negative ids also pass this test, so -5 maps to 2.
        if (id < 1000 && id != 0) {
            return 2
        }
        return 0
    }
}
