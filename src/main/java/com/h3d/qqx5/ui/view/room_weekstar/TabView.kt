/*
 * A custom LinearLayout tab for the week-star screen that inflates its layout into itself. It
 * switches the background and name colour between a selected look and a normal look. Callers first
 * set both background resources, and both colours if a name is shown, then call setIsSelected.
 * Resource id 0 counts as unset, and setIsSelected logs an error and changes nothing while a
 * needed pair is unset.
 */
package com.h3d.qqx5.ui.view.room_weekstar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.tmgp.MGCForAndroid.databinding.TabViewLayoutBinding

/**
 * description: 周星界面tab view
 */
class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var _binding: TabViewLayoutBinding? = null
    private val binging: TabViewLayoutBinding
        get() = _binding!!

    //选中背景
    private var imgSelectedBg = 0

    //默认背景
    private var imgNormalBg = 0

    //字体选中颜色
    private var colorSelected = 0

    //字体默认颜色
    private var colorNormal = 0

    private val TAG = "TabView"

    init {
        initView()
    }

    private fun initView() {
        // Inflating against this with attachToRoot false gives the root LinearLayout params, and
        // addView then attaches it once.
        _binding = TabViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binging.root)
    }

    //给tab命名
    fun setTabName(name: String) {
        // Making the name visible also makes setIsSelected require both text colours.
        binging.tvTabName.visibility = View.VISIBLE
        binging.tvTabName.text = name
    }

    //设置Tab选中背景图
    fun setTabSelectedBg(img: Int) {
        imgSelectedBg = img
    }

    //设置未选中Tab背景图
    fun setTabNormalBg(img: Int) {
        this.imgNormalBg = img
    }

    //设置Tab选中文字颜色
    fun setTabSelectedColor(color: Int) {
        colorSelected = color
    }

    //设置未选中Tab文字颜色
    fun setTabNormalColor(color: Int) {
        this.colorNormal = color
    }

    //动态设置布局高度
    fun resetHeight(height: Int) {
        // layoutParams is read without a null check, so this and resetWidth work only after the
        // tab has been added to a parent. Reassigning the params makes the new size take effect.
        val params = layoutParams
        params.height = height
        layoutParams = params
    }

    //动态设置布局宽度
    fun resetWidth(width: Int) {
        val params: ViewGroup.LayoutParams = layoutParams
        params.width = width
        layoutParams = params
    }

    //设置是否被选中
    fun setIsSelected(isSelected: Boolean) {
        // Backgrounds are checked before colours, so with both missing only the background message
        // is logged.
        if (imgSelectedBg == 0 || imgNormalBg == 0) {
            LogUtils.e(TAG, "请先设置选中及默认图片资源")
            return
        }
        if (binging.tvTabName.visibility == View.VISIBLE && (colorSelected == 0 || colorNormal == 0)) {
            LogUtils.e(TAG, "请先设置选中及默认颜色资源")
            return
        }
        if (isSelected) {
            // A hidden name keeps its colour; only the background changes.
            if (binging.tvTabName.visibility == View.VISIBLE) {
                binging.tvTabName.setTextColor(context.resources.getColor(colorSelected))
            }
            binging.llTabBg.background = DrawableUtils.loadDrawable("llTabBg",imgSelectedBg)
        } else {
            if (binging.tvTabName.visibility == View.VISIBLE) {
                binging.tvTabName.setTextColor(context.resources.getColor(colorNormal))
            }
            binging.llTabBg.background = DrawableUtils.loadDrawable("llTabBg",imgNormalBg)
        }
    }
}
