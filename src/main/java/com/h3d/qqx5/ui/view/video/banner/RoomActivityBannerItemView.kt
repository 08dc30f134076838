/*
 * Banner item view that inflates its binding into itself and loads a banner image from a URL, with
 * a fixed placeholder drawable. The URL is kept so refreshIcon can load the same image again.
 */
package com.h3d.qqx5.ui.view.video.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.qqx5.utils.ImageLoader
import com.tencent.tmgp.MGCForAndroid.R
import com.tencent.tmgp.MGCForAndroid.databinding.RoomActivityBannerItemLayoutBinding

class RoomActivityBannerItemView: LinearLayout {

    private lateinit var mContext: Context
    private lateinit var mBind : RoomActivityBannerItemLayoutBinding
    private var mUrl = ""
    private var mOnClickListener: OnClickListener? = null

    /**
     * The XML constructors pass no click callback. Only the third constructor sets a click
     * listener.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context,null)
    }

    constructor(context: Context?, clickCallBack: OnClickListener): super(context) {
        initView(context,clickCallBack)
    }

    private fun initView(context: Context?, clickCallBack: OnClickListener?) {
        // Uses the view's own getContext() when the given context is null.
        mContext = if (context != null) context else getContext()
        // Passing true attaches the inflated layout to this view as its child.
        mBind =  RoomActivityBannerItemLayoutBinding.inflate(LayoutInflater.from(mContext), this, true)

        if (clickCallBack != null) {
            setOnClickListener(clickCallBack)
        }
    }

    fun setUrl(url: String) {
        // Kept for refreshIcon, which loads it again with the same key and placeholder.
        mUrl = url
        val drawLoader = DrawableLoader.getImageManager()
        ImageLoader.loadImage("btn_activity_banner", drawLoader, url, mBind.ivBanner, R.drawable.bt_huodongrukou_huodong)
    }

    fun refreshIcon() {
        val drawLoader = DrawableLoader.getImageManager()
        ImageLoader.loadImage("btn_activity_banner", drawLoader, mUrl, mBind.ivBanner, R.drawable.bt_huodongrukou_huodong)
    }
}
