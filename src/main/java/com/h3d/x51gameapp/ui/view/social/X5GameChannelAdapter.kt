/*
 * Binds each game-server entry to a list row and marks one row as selected. At bind time, the row
 * whose layout position equals currentSelectPosition shows the selection background and the second
 * icon view with 9dp rounded corners. Every other row hides both of those and shows the first icon
 * view with 6dp corners. Because the position is read only inside convert, changing
 * currentSelectPosition affects only rows that are bound afterwards.
 */
package com.h3d.x51gameapp.ui.view.social

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils
import app.social.chat.AvatarImageLoader
import com.tencent.qqxwandroid.R

/**
 * 游戏服列表 adapter
 */
class X5GameChannelAdapter(layoutResId: Int, data: MutableList<X5GameInfoBean>?) :
    BaseQuickAdapter<X5GameInfoBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

    //当前默认选中的
    var currentSelectPosition = 0

    public override fun convert(helper: BaseViewHolder, item: X5GameInfoBean?) {
        val imageWeight = DensityUtil.getRealDisplayMetrics(mContext).widthPixels - DensityUtil.dpToPx(267f)
        val singleWeight = DensityUtil.getRealDisplayMetrics(mContext).widthPixels - DensityUtil.dpToPx(267f)
        val imgSingle = helper.getView<ImageView>(R.id.item_contact_xw_game_icon)
        val imgMultiple =
            helper.getView<ImageView>(R.id.item_contact_xw_game_icon_1)
        val selectBg = helper.getView<ImageView>(R.id.iv_game_select_bg)
        // The item may be null, in which case null goes through ensureUrl and the loader falls
        // back to the default avatar drawable.
        val iconUrl = X5EnsureUrlUtils.ensureUrl(item?.icon)

        val cornerRadius = 6f
        val cornerRadius1 = 9f
        //根据选中的position 显示不同的底图
        if (helper.layoutPosition == currentSelectPosition) {
            //选中状态
            selectBg?.visibility = View.VISIBLE
            imgMultiple.visibility = View.VISIBLE
            imgSingle.visibility = View.GONE

            AvatarImageLoader.loadAvatar(
                "X5GameChannelAdapter",
                R.drawable.x5_icon_morentouxiang,
                imgMultiple,
                iconUrl,
                DensityUtil.dpToPx(cornerRadius1), 0
            )
        } else {
            // Rows are recycled, so each branch sets all three visibilities; otherwise a row that
            // was selected before would keep its background and its larger icon.
            selectBg?.visibility = View.GONE
            imgMultiple.visibility = View.GONE
            imgSingle.visibility = View.VISIBLE
            AvatarImageLoader.loadAvatar(
                "X5GameChannelAdapter",
                R.drawable.x5_icon_morentouxiang,
                imgSingle,
                iconUrl,
                DensityUtil.dpToPx(cornerRadius), 0
            )
        }


    }
}
