/*
 * Holds one RecyclerView row's data along with the hooks an adapter calls to create and bind that
 * row's view holder. A subclass must implement onBindData and override whichever view-creation
 * hook it relies on. refreshItem and removeItem act only after setAdapter has linked a KtAdapter.
 */
package com.h3d.qqx5.ui.view.common_ui.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter 具体各个Item(一个去创建它需要的ViewHolder，也是这个ViewHolder与之绑定)
 * 这些东西会被传入Adapter内部一个Item 集合
 */
abstract class KtDataItem<DATA, VH : RecyclerView.ViewHolder> {
    val TAG : String = "JyDataItem"

    /**
     * Stays null until setAdapter is called, and while it is null refreshItem and removeItem do
     * nothing.
     */
    var jyAdapter: KtAdapter? = null

    var mData : DATA? = null

    fun setAdapter(adapter : KtAdapter){
        this.jyAdapter = adapter
    }

    /***
     * 构造器
     * @param dataTemp 对应bean数据
     */
    constructor(dataTemp:DATA? = null) {
        mData = dataTemp
    }

    open fun getItemViewBinding():ViewBinding?{
        return null
    }
    open fun onCreateViewHolder(parent: ViewGroup) : VH ?{
        return null
    }

    //从新绑定刷新具体Item 数据 ，不用整个adapter
    fun refreshItem(){
        if (jyAdapter!=null){
            // Passes the item itself rather than a position.
            jyAdapter!!.refreshItem(this)
        }
    }

    fun removeItem(){
        if (jyAdapter!=null){
            jyAdapter!!.removeItem(this)
        }
    }
    /**
     * 抽象方法 执行数据的绑定
     */
    abstract fun onBindData(holder: VH, position: Int)


    open fun getSpanSize() :Int{
        return 0
    }

    open fun getItemLayoutRes(): Int{ //child need to override
        return -1
    }

    open fun getItemView(parent: ViewGroup):View?{ //child need to override
        return null
    }



    open fun onViewAttachedToWindow(holder: VH) {

    }

    open fun onViewDetachedFromWindow(holder: VH) {

    }
}
