/*
 * Shows a saved screenshot above two grids of share channels. onCreateView inflates the layout and
 * binds the views, and it routes both the close icon and the title-bar back button to
 * onBackPressToLastFlag. init then styles the title bar and calls showPicture. showPicture gets
 * the path from the presenter, decodes the image to fit the screen width minus 34dp, and hands
 * that one bitmap to two five-column ShareChannelAdapter grids.
 */
package com.h3d.x51gameapp.presenter.share_picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.FragmentViewHost
import app.webview.ShareChannelAdapter
import com.h3d.x51app.framework.ui.X5BaseFragment2
import com.h3d.x51app.framework.ui.base_view.X5TitleBar
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51app.framework.utils.DeviceInfo2
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeRoundImageView
import com.h3d.x51gameapp.utils.BitmapFileUtil
import com.tencent.qqxwandroid.R
import model.ShareInfo

/**
 * 图片分享view
 */
class X5ImageShareCommonFragmentView(private var presenter: X5ImageShareCommonContract.Presenter?) : X5BaseFragment2(),
    X5ImageShareCommonContract.ImageShareView {

    private var adapter: ShareChannelAdapter? = null
    private var adapterTwo: ShareChannelAdapter? = null

    private lateinit var recyclerViewOne: RecyclerView
    private lateinit var recyclerViewTwo: RecyclerView

    /**
     * Passed as the type argument to both share adapters.
     */
    private val SCREEN_SHOT_TYPE = 2

    private lateinit var svView: ScrollView
    private lateinit var ivPrintScreen: X5HomeRoundImageView
    private lateinit var llBottom: LinearLayout
    private lateinit var ivClose: ImageView
    private lateinit var titleBar: X5TitleBar
    private lateinit var rlShareParent: RelativeLayout

    /**
     * 计算加载大图的采样率
     */
    private fun calculateInSampleSize(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Int {
        var reqWidth = targetWidth
        var reqHeight = targetHeight
        var inSampleSize = 1
        //计算出实际宽高和目标宽高的比率
        if (originalWidth > reqWidth || originalHeight > reqHeight) {
            // Example: a 4000x8000 image aimed at 1000x2000 has halves of 2000x4000. Size 1 passes
            // the loop test, so it doubles to 2. At 2, 2000/2 is not above 1000, so 2 is returned
            // and decoding yields 2000x4000. If neither dimension exceeds the target, the size
            // stays 1.
            val halfWidth = originalWidth / 2
            val halfHeight = originalHeight / 2
            //在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSampleSize的最大值
            while (halfWidth / inSampleSize > reqWidth && halfHeight / inSampleSize > reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * If no bitmap can be decoded, this returns before the grids, the adapters and the saved path
     * are set up.
     */
    private fun showPicture() {
        //图片可用宽度
        val pSx = DeviceInfo2.getScreenWidth(mContext) - DensityUtil.dpToPx(32f) - DensityUtil.dpToPx(2f)
        val bitmap = getScaledBitmapFromPath(presenter?.getCurrentPath(), pSx)
            ?: return
        // Integer division drops the remainder, so the grid width 5 * pinB can fall short of the
        // screen. For example, 1081px gives 216 per column and 1080 in total.
        val pinB = DensityUtil.screenWidth / 5

        // Both calls reset the scroll view to the top before the new picture is shown.
        svView.scrollTo(0, 0)
        svView.smoothScrollTo(0, 0)

        //设置图层的宽高
        ivPrintScreen.setLayoutParams(LinearLayout.LayoutParams(pSx, bitmap.height))
        // The image view gets the full available width and the bitmap's height, which the decoder
        // already matched to that width, so the aspect ratio holds. The bitmap and the 8dp corner
        // radius are set in a posted runnable, after the new layout params.
        ivPrintScreen.post {
            ivPrintScreen.setImageBitmap(bitmap)
            ivPrintScreen.requestLayout()
            //圆角
            ivPrintScreen.setCornerRadius(DensityUtil.dpToPx(8f).toFloat())
        }
        //设置展示分享渠道的bar的宽高
        val layoutManager = GridLayoutManager(mContext, 5)
        recyclerViewOne.layoutManager = layoutManager
        val relativeParams: ViewGroup.LayoutParams = recyclerViewOne.layoutParams
        relativeParams.width = 5 * pinB
        val cardWidth = relativeParams.width
        relativeParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        recyclerViewOne.layoutParams = relativeParams

        val layoutManagerTwo = GridLayoutManager(mContext, 5)
        recyclerViewTwo.layoutManager = layoutManagerTwo
        val relativeParamTwo: ViewGroup.LayoutParams = recyclerViewTwo.layoutParams
        // The second grid reuses the first grid's width, so the columns of both grids line up.
        relativeParamTwo.width = cardWidth
        relativeParamTwo.height = LinearLayout.LayoutParams.WRAP_CONTENT
        recyclerViewTwo.layoutParams = relativeParamTwo

        //展示可点击的分享渠道数据源
        val listOne: MutableList<ShareInfo> = ArrayList()
        val listTwo: MutableList<ShareInfo> = ArrayList()
        listOne.add(ShareInfo(mContext.getString(R.string.x5_share_wx)))
        listOne.add(ShareInfo(mContext.getString(R.string.x5_share_wx_circle)))
        listOne.add(ShareInfo(mContext.getString(R.string.x5_share_qq)))
        listOne.add(ShareInfo(mContext.getString(R.string.x5_share_douyin)))
        listOne.add(ShareInfo(mContext.getString(R.string.x5_share_qq_zone)))
        // Inserting at index 0 into the empty list places x5_share_shequ as its only entry.
        listTwo.add(0, ShareInfo(mContext.getString(R.string.x5_share_shequ)))
        //保存截图路径
        BitmapFileUtil.setLastSavedPath(presenter?.getCurrentPath())
        adapter = ShareChannelAdapter(mContext, listOne, bitmap, SCREEN_SHOT_TYPE)
        adapterTwo = ShareChannelAdapter(mContext, listTwo, bitmap, SCREEN_SHOT_TYPE)
        recyclerViewOne.adapter = adapter
        recyclerViewTwo.adapter = adapterTwo
    }

    override fun getNullView(): FragmentViewHost? {
        return null
    }

    /*
     * 加载大图（获得缩放的bitmap对象）
     */
    fun getScaledBitmapFromPath(imagePath: String?, availableWidth: Int): Bitmap? {
        // A null or empty path returns null without touching the file system.
        if (imagePath != null && imagePath.isNotEmpty()) {
            try {
                val options = BitmapFactory.Options()
                // This first pass reads only the dimensions into options and allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imagePath, options) //加载图片的边界数据
                val originalWidth = options.outWidth
                // BitmapFactory leaves a non-positive size when the file can't be decoded, so both
                // checks end with null.
                if (originalWidth <= 0) return null
                val originalHeight = options.outHeight
                if (originalHeight <= 0) return null

                //计算实际高度
                val targetWidth = availableWidth.toFloat()
                // Keeps the aspect ratio. For example, a 2000x4000 source at width 978 has ratio
                // 0.5, giving a height of 1956.
                val targetHeight = (targetWidth / (originalWidth / originalHeight.toFloat())).toInt()
                //通过目标宽高和原始宽高缩放比例
                options.inSampleSize = calculateInSampleSize(originalWidth, originalHeight, availableWidth, targetHeight)
                options.inJustDecodeBounds = false //将options.inJustDecodeBounds设置为false以将参数用于解码
                // ARGB_8888 uses 4 bytes per pixel, which the sample size from
                // calculateInSampleSize keeps in check.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val tempBitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null
                //缩放bitmap
                val bitmap = Bitmap.createScaledBitmap(
                    tempBitmap,
                    availableWidth,
                    targetHeight, true
                )
                // createScaledBitmap can return the source itself when the size already matches,
                // so the source is recycled only when a new bitmap was made.
                if (tempBitmap != bitmap) { //如果尺寸不一样
                    tempBitmap.recycle() //回收bitmap
                }
                return bitmap
            } catch (e: Exception) {
                // Any exception while decoding or scaling is printed, and the method returns null.
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Depends on onCreateView having already bound the lateinit views. The title bar, the status
     * bar and the share parent all take the same background color before the picture is loaded.
     */
    override fun init() {
        val backDrawable = mContext?.getDrawable(R.drawable.x5_tongyong_fanhuibai)
        titleBar?.apply {
            setBackground(R.color.x5_rolecard_share_bg)
            setBackBgDrawable(backDrawable)
            ivClose.setImageResource(R.drawable.x5_more_share_btn_close)
            hideBottomLine()
            setBottomLineColor(mContext.getColor(R.color.x5_rolecard_share_bg))
            rlShareParent?.setBackgroundColor(mContext.getColor(R.color.x5_rolecard_share_bg))
            setStatusBarColor(mContext.getColor(R.color.x5_rolecard_share_bg))
            setTitleBarColor(R.color.x5_rolecard_share_bg)

        }
        showPicture()
    }

    override fun initViewDrawableValues() {
    }

    override fun onCreateView(inflater: LayoutInflater, viewPagerView: ViewGroup?): ViewGroup {

        val view: View = inflater.inflate(R.layout.x5_image_share_common_fragement, viewPagerView, false)
        this.svView = view.findViewById(R.id.sv_view)
        this.ivPrintScreen = view.findViewById(R.id.iv_print_screen)
        this.llBottom = view.findViewById(R.id.ll_bottom)
        this.ivClose = view.findViewById(R.id.iv_close)
        this.titleBar = view.findViewById(R.id.rl_titlebar_main)
        this.rlShareParent = view.findViewById(R.id.rl_share_parent)
        // The close icon and the title-bar back button both leave through onBackPressToLastFlag.
        ivClose.setOnClickListener {
            activity.onBackPressToLastFlag()
        }
        titleBar.setOnBackClickListenerAndShowBtn {
            activity.onBackPressToLastFlag()
        }
        recyclerViewOne = view.findViewById(R.id.recycler_view)
        recyclerViewTwo = view.findViewById(R.id.recycler_view_two)
        return view as ViewGroup
    }

    override fun onViewWillDestroy() {
    }

    override fun updateTheme() {
    }
}
