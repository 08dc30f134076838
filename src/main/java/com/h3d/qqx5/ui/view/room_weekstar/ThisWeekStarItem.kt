/*
 * Binds one row of the current week-star ranking from a WeekStarAnchorRank. The adapter position
 * picks the rank badge, and the row shows the anchor's nick, score and head image. The head URL
 * comes from VideoModel by anchorId, and tapping the head passes that id to
 * weekRoomCallBack.openAnchorCard. Nothing is bound while mData is null.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.h3d.qqx5.bean.rankingdisplay.WeekStarAnchorRank
import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.ui.view.common_ui.item.JyViewHolder
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomThisWeekSatrItemBinding

import unnamed.JyDataItem

class ThisWeekStarItem(
    data: WeekStarAnchorRank,
    private val context: Context,
    private val weekRoomCallBack:WeekRoomCallBack
) :
    JyDataItem<WeekStarAnchorRank, JyViewHolder<RoomThisWeekSatrItemBinding>>(data) {

    override fun getItemViewBinding(): ViewBinding = RoomThisWeekSatrItemBinding.inflate(LayoutInflater.from(context))

    private var iVideo = ServiceLocator.getInstance().get(VideoModel::class.java)

    override fun onBindData(holder: JyViewHolder<RoomThisWeekSatrItemBinding>, position: Int) {
        mData?.let { data ->
            when (position) {
                // Positions 0 to 2 show medal images, and every other position shows a number.
                // Each branch sets both views' visibility, so a reused holder bound in another
                // branch does not keep the wrong one shown.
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
                    // Position is zero-based, so position 3 shows "4".
                    holder.viewBinding.tvRankingNumber.text = (position + 1).toString()
                }
            }
            holder.viewBinding.tvNick.text = data.anchorNick
            holder.viewBinding.tvIntegral.text = "周星积分: ${data.score}"

            // Without a VideoModel, the URL passed here is null.
            holder.viewBinding.ivHeadView.loadImage(
                "WeekStarItemImage", DrawableLoader.defaultDrawable(), iVideo?.getHeadUrl(data.anchorId),false)
            // The listener is replaced on each bind, so it always opens the card for the row's
            // current data.
            holder.viewBinding.ivHeadView.setOnClickListener {
                weekRoomCallBack.openAnchorCard(data.anchorId)
            }
        }
    }

}
