/*
 * Shows one reward cell: a square icon above a count and a name, all inflated once into this
 * frame. setData is the entry point. A null reward empties the cell. Otherwise it fills in the
 * reward's count and description through the exchange handler, sets the text, sizes the icon from
 * the cell width, and then picks an icon source. X52 rewards load a URL from the description
 * through the image manager, game rewards load their icon URL through ImageLoader, and other
 * rewards use a local or video-model drawable. updateGameRewardInfo runs before setImageIcon
 * because the X52 branch reads descInfo, which it may set.
 */
package com.h3d.qqx5.ui.view.yearActivity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.h3d.qqx5.bean.mission.CReward
import com.h3d.qqx5.bean.mission.RewardInfo
import com.h3d.qqx5.framework.application.ServiceLocator
import com.h3d.qqx5.framework.assetmanager.IImageManager
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.model.video.ExchangeRequestHandler
import com.h3d.qqx5.model.video.VideoModel
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.qqx5.utils.ImageLoader
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.FrameYearActivityItemGiftBinding

class ZhuliGiftView(context: Context) : FrameLayout(context){
    private var mIconWidth: Int = 0
    private var mIconHeight: Int = 0
    /**
     * Created in init with attach set to true, so its root stays a child of this frame until
     * removeAllViews detaches it.
     */
    private val binding: FrameYearActivityItemGiftBinding

    init {
        setBackgroundColor(Color.TRANSPARENT)
        binding = FrameYearActivityItemGiftBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvGiftNum.setTextSize(10f)
        binding.tvGiftName.setTextSize(10f)
    }
    /**
     * TAG is passed on as the source tag to every image loader. Example: with itemW = 180px on a
     * density-3 screen, the 12dp spacing is 36px, so the icon becomes 180 - 72 = 108px square.
     */
    fun setData(TAG: String, imageManager: IImageManager?,  cReward: CReward?, giftExclusive: Int, itemW: Int, itemH: Int) {
        if (cReward == null) {
            removeAllViews()
            return
        }
        // A cell emptied by an earlier null reward gets its views back.
        if (binding.root.parent == null) addView(binding.root)

        var iconSpaceW = DensityUtil.dpToPx(12f)

        // Square icon: item width minus the horizontal padding on both sides
        mIconWidth = itemW - iconSpaceW * 2
        mIconHeight = mIconWidth


        // Runs before the text is set, because countTextOrForever and the description may depend
        // on the countInfo and descInfo it fills in.
        updateGameRewardInfo(cReward)


        binding.tvGiftNum.text = cReward.countTextOrForever
        binding.tvGiftName.text = cReward.targetName

        // The cast relies on the icon's parent in the inflated layout being a LinearLayout.
        val layoutParams = binding.ivGiftIcon.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = mIconWidth
        layoutParams.height = mIconHeight

        setImageIcon(TAG, imageManager, cReward)
    }

    /**
     * Only X52 and game rewards are changed. A pair from getRewardPair, whose lookup includes the
     * count, supplies both count and description. Otherwise queryRewardPair, whose lookup has no
     * count, supplies only the description, and the count text is built from the reward's own
     * count (count 5 gives "5"). If neither lookup finds a pair, the reward is left as it was.
     */
    private fun updateGameRewardInfo(f: CReward) {
        val exchangeRequestHandler = ServiceLocator.getInstance().get(ExchangeRequestHandler::class.java)
        if (f.isX52Reward || f.isGameReward) {
            if (exchangeRequestHandler.getRewardPair(f.channel, f.availableData, f.type, f.count) != null) {
                LogUtils.log("updateGameRewardInfo", "updateGameRewardInfo")
                val pair = exchangeRequestHandler.getRewardPair(f.channel, f.availableData, f.type, f.count)
                f.countInfo = pair.first
                f.setDescInfo(pair.second)
            } else {
                val pair = exchangeRequestHandler.queryRewardPair(f.channel, f.availableData, f.type)
                if (pair != null) {
                    val rewardInfo = RewardInfo()
                    rewardInfo.countText = "" + f.count
                    f.countInfo = rewardInfo
                    f.setDescInfo(pair.second)
                }
            }
        }
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }


    /**
     * The X52 check comes first, so a reward flagged as both X52 and game takes the X52 path.
     */
    private fun setImageIcon(strSource: String, imageManager: IImageManager?, cReward: CReward) {
        if (cReward.isX52Reward) {
            val info = cReward.descInfo
            // A missing description gives an empty URL, which is still handed to setX52Icon.
            val url = info?.url ?: ""

            setX52Icon(url, strSource, imageManager)
            return
        }


        if (cReward.isGameReward) {
            // Without an image manager the icon is set to transparent, which clears any earlier
            // image.
            if (imageManager != null) {
                ImageLoader.displayIcon(binding.ivGiftIcon, cReward.iconUrl, strSource, imageManager, 0)
            } else {
                binding.ivGiftIcon.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return
        }
        var drawable: Drawable?
        if (cReward.iconRes == 0) {
            drawable = ServiceLocator.getInstance().get(VideoModel::class.java).getVideoDrawable(strSource, cReward.availableData, R.drawable.icon_morengift)
        } else {
            drawable = DrawableUtils.loadDrawable(strSource, cReward.iconRes)
        }
        // Either loader may return null. Falling back to transparent clears any previous icon.
        if (drawable == null) {
            drawable = ColorDrawable(Color.TRANSPARENT)
        }
        binding.ivGiftIcon.setImageDrawable(drawable)
    }



    /**
     * The manager may return a drawable at once, which is shown directly, or deliver it later
     * through the listener, which also sets it on the icon.
     */
    private fun setX52Icon(iconUrl: String, strSource: String, imageManager: IImageManager?) {
        if (imageManager == null) {
            binding.ivGiftIcon.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            return
        }
        val drawable = imageManager!!.displayInViewSized(strSource, iconUrl, binding.ivGiftIcon, 0, object : ImageLoadListener {
            override fun OnImageLoaded(imageUri: String, view: View, loadedImage: Drawable) {
                binding.ivGiftIcon.setImageDrawable(loadedImage)
            }
        }, 0, 0)
        if (drawable != null) {
            binding.ivGiftIcon.setImageDrawable(drawable)
        }
    }
}
