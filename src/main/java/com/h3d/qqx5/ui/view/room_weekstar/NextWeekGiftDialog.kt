/*
 * Builds a confirmation dialog that previews next week's star gifts. It shows a title with the
 * week's date range and one icon-and-name tile per gift id. getSelfContentView inflates the
 * binding first, then fills the title and button and calls createGiftView, which appends the tiles
 * to llNextWeekGifts. Icons and names are looked up by id in the VideoModel from ServiceLocator;
 * if that lookup is null, tiles get no icon and no name.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.qqx5.ui.view.CommonDialog
import com.h3d.qqx5.utils.DateUtils
import com.h3d.x51app.framework.utils.DensityUtil
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.NextWeekGiftDialogBinding

class NextWeekGiftDialog(
    private val context: Context,
    private val nextStarGifts: ArrayList<Int>?,
    private val time: Int
) :
    CommonDialog.ConfirmDialogBuilder(null) {
    /**
     * Set only in getSelfContentView; the binding getter below throws if read before that call.
     */
    private var _binding: NextWeekGiftDialogBinding? = null
    private val binding: NextWeekGiftDialogBinding
        get() = _binding !!

    private val ONE_WEEK_SECONDS = 3600 * 24 * 7
    private val ONE_DAY_SECONDS = 3600 * 24
    /**
     * May be null, so every use goes through a safe call.
     */
    private var iVideo = ServiceLocator.getInstance().get(VideoModel::class.java)
    private var beginTimeInterval = 0L
    private var endTimeInterval = 0L

    override fun clickOKButton() {
        super.clickOKButton()
    }

    /**
     * The visible title is written into tvTitle instead.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun getSelfContentView(): View {
        _binding = NextWeekGiftDialogBinding.inflate(LayoutInflater.from(context))
        // time is a week index counted from epoch second 0. The range runs from 3 days before week
        // time starts to 4 days before week time+1 starts, six days apart. For time 1: begin is
        // 604800 - 259200 = 345600 s, end is 1209600 - 345600 = 864000 s.
        beginTimeInterval = ((time * ONE_WEEK_SECONDS) - (3 * ONE_DAY_SECONDS)).toLong()
        endTimeInterval = ((time + 1) * ONE_WEEK_SECONDS - (4 * ONE_DAY_SECONDS)).toLong()
        // Seconds are scaled to milliseconds for formatDate, and only month and day are shown.
        val beginTime = DateUtils.formatDate("MM.dd", beginTimeInterval * 1000)
        val endTime = DateUtils.formatDate("MM.dd", endTimeInterval * 1000)
        binding.tvTitle.text = "下周周星预告 (${beginTime}-${endTime})"
        DrawableLoader.setViewBackground(
            binding.btnOk, DrawableLoader.createStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click)
        )
        // Must follow the inflate above because createGiftView writes into binding.
        createGiftView()
        return binding.root
    }

    /**
     * A null or empty list adds nothing. Each call appends tiles without clearing earlier ones, so
     * a second call duplicates them.
     */
    fun createGiftView() {
        nextStarGifts?.let {
            for (giftId in it) {
                val rlView = RelativeLayout(context)
                // The MATCH_PARENT sizes are replaced right away by a fixed 70dp by 110dp tile.
                val rlParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                rlParams.width = DensityUtil.dpToPx(70f)
                rlParams.height = DensityUtil.dpToPx(110f)
                rlView.layoutParams = rlParams

                val imView = ImageView(context)
                val ivParams = RelativeLayout.LayoutParams(DensityUtil.dpToPx(40f), DensityUtil.dpToPx(40f))
                ivParams.topMargin = DensityUtil.dpToPx(13f)
                ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                imView.layoutParams = ivParams
                imView.setImageDrawable(iVideo?.getGiftDrawable("imageView", giftId, R.drawable.icon_morengift))
                rlView.addView(imView)

                val textView = TextView(context)
                textView.gravity = Gravity.CENTER
                textView.textSize = 10.56f
                textView.setTextColor(context.resources.getColor(R.color.black))
                textView.text = iVideo?.getGiftName(giftId)
                val textParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(40f))
                // The 40dp-tall label sits 10dp above the tile's bottom, under the 40dp icon
                // placed 13dp from the top.
                textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                textParams.bottomMargin = DensityUtil.dpToPx(10f)
                textView.layoutParams = textParams
                rlView.addView(textView)

                binding.llNextWeekGifts.addView(rlView)
            }
        }
    }

    override fun okName(): String {
        return "确定"
    }
}
