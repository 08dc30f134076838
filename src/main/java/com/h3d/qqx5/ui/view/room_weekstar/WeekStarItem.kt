/*
 * Binds one anchor from an AnchorRankEvent to a rank row in a RecyclerView. The constructor keeps
 * the context and callback and looks up VideoModel through ServiceLocator, which later supplies
 * the portrait URL. onBindData uses the row position to choose between a medal image and a rank
 * number, then fills the nick, score, portrait, tier icon and sub-level. Clicks are passed to
 * WeekRoomCallBack: tapping a live anchor's row enters that anchor's room, and tapping the avatar
 * opens the anchor card.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.h3d.qqx5.framework.animation.FrameAnimator
import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.model.video.rank.event.AnchorRankEvent
import com.h3d.qqx5.model.video.swig.VideoAnchorStatus
import com.h3d.qqx5.ui.view.common_ui.item.JyViewHolder
import com.h3d.qqx5.utils.ImageLoader
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomWeekSatrItemBinding

import unnamed.JyDataItem

/**
 * @className WeekStarItem
 */
class WeekStarItem(data: AnchorRankEvent, context: Context, weekRoomCallBack: WeekRoomCallBack) :
    JyDataItem<AnchorRankEvent, JyViewHolder<RoomWeekSatrItemBinding>>(data) {
    private val context: Context
    private var iVideo: VideoModel?

    //房间回调。
    private val weekRoomCallBack: WeekRoomCallBack

    init {
        this.context = context
        // If the lookup returns null, imgUrl in onBindData becomes null as well.
        iVideo = ServiceLocator.getInstance().get(VideoModel::class.java)
        this.weekRoomCallBack = weekRoomCallBack
    }

    override fun getItemViewBinding(): ViewBinding {
        return RoomWeekSatrItemBinding.inflate(LayoutInflater.from(context))
    }

    override fun onBindData(holder: JyViewHolder<RoomWeekSatrItemBinding>, position: Int) {
        val data = mData
        if (null != data) {
            // Positions 0–2 show the medal images for first, second and third place; any other
            // position shows a number one higher than the position, so position 3 shows "4". Each
            // branch sets both views' visibility because holders are recycled.
            when (position) {
                0 -> {
                    holder.viewBinding.ivRankingNumber.visibility = View.VISIBLE
                    holder.viewBinding.tvRankingNumber.visibility = View.GONE
                    holder.viewBinding.ivRankingNumber.setImageResource(R.drawable.icon_zxsyh_pm1)
                }

                1 -> {
                    holder.viewBinding.ivRankingNumber.visibility = View.VISIBLE
                    holder.viewBinding.tvRankingNumber.visibility = View.GONE
                    holder.viewBinding.ivRankingNumber.setImageResource(R.drawable.icon_zxsyh_pm2)
                }

                2 -> {
                    holder.viewBinding.ivRankingNumber.visibility = View.VISIBLE
                    holder.viewBinding.tvRankingNumber.visibility = View.GONE
                    holder.viewBinding.ivRankingNumber.setImageResource(R.drawable.icon_zxsyh_pm3)
                }

                else -> {
                    holder.viewBinding.ivRankingNumber.visibility = View.GONE
                    holder.viewBinding.tvRankingNumber.visibility = View.VISIBLE
                    holder.viewBinding.tvRankingNumber.text = (position + 1).toString()
                }
            }
            holder.viewBinding.tvNick.text = data.anchorNick
            // The score is shown with the points suffix appended.
            holder.viewBinding.tvIntegral.text = data.score.toString() + "积分"
            val imgUrl = iVideo?.getPortraitUrl(data.anchorId)
            holder.viewBinding.ivHeadView.loadImage("WeekStarItemImage", DrawableLoader.getInstance(), imgUrl, false)
            holder.viewBinding.ivDuanWei.setBackgroundResource(
                ImageLoader.getTierIconResId(
                    data.tierLevel, 0, true
                )
            )
            holder.viewBinding.tvAnchorSubLevel.text = data.subLevel.toString()
            // The raw anchorStatus value is converted to the VideoAnchorStatus enum before
            // checking for live.
            val anchorStatus = VideoAnchorStatus.swigToEnum(data.anchorStatus)
            if (anchorStatus === VideoAnchorStatus.VAS_Live) {
                //点击去房间观看,需要跳转房间。
                holder.viewBinding.rlRankItem.setOnClickListener {
                    weekRoomCallBack.enterOtherRoom(data.roomId)
                }
                holder.viewBinding.rlRankingIsplayingIconContainor.visibility = View.VISIBLE
                FrameAnimator.getInstance().play(
                    holder.viewBinding.ivRankingIsplayingIcon,
                    R.drawable.zhibozhongbs,
                    false
                )
            } else {
                // Recycled holders can keep the click listener from a live anchor, so it is
                // cleared here; otherwise an offline row would still open a room.
                holder.viewBinding.rlRankItem.setOnClickListener(null)
                holder.viewBinding.rlRankingIsplayingIconContainor.visibility = View.GONE
            }

            //点击头像显示用户详情。
            holder.viewBinding.ivHeadView.setOnClickListener {
                weekRoomCallBack.openAnchorCard(data.anchorId)
            }
        }
    }
}
