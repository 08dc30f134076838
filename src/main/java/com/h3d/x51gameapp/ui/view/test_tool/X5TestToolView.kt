/*
 * Shows the test-tool screen: onCreateView inflates the binding, and init fills a RecyclerView
 * with six TestToolItem rows, the first carrying account name, update tag, device name, Android
 * version and region code. The view registers on EventBus in init and unregisters in
 * onViewWillDestroy; a device-occupancy close event resets the adapter's device-occupancy row.
 * Calls must come in order: onCreateView sets bing and setPermissionCallback sets
 * permissionCallback, and init reads both lateinit fields, so it throws if either is missing.
 */
package com.h3d.x51gameapp.ui.view.test_tool

import account.cache.AccountCache
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backstack.SingletonUISwitcher
import app.mvp.FragmentViewHost
import com.h3d.x51app.framework.ui.X5BaseFragment2
import com.h3d.x51app.framework.utils.DeviceInfo2
import com.h3d.x51gameapp.databinding.X5TestToolBinding
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo
import com.h3d.x51gameapp.module.social.event.X5DeviceOccupancyCloseEvent
import com.h3d.x51gameapp.presenter.test_tool.TestToolItem
import com.h3d.x51gameapp.presenter.test_tool.TestToolRecyclerAdapter
import com.h3d.x51gameapp.presenter.test_tool.X5TestToolDeviceOccPerCallback
import com.h3d.x51gameapp.utils.LogUtils
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils
import com.tencent.qqxwandroid.R
import contract.TestToolContract
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 测试工具视图类
 */
class X5TestToolView(private var mPresenter: TestToolContract.FragmentLifecycleCallback?) : X5BaseFragment2(), TestToolContract.View {

    /**
     * Assigned only in onCreateView; it stays unset if the inflater was null, and init then fails
     * on first access.
     */
    private lateinit var bing: X5TestToolBinding
    private var x5AccountInfo: X5AccountInfo? = null
    private lateinit var lv_back: RelativeLayout
    private lateinit var rv_test_tool: RecyclerView
    private lateinit var rv_bg: RelativeLayout
    private var adapter:TestToolRecyclerAdapter? = null
    /**
     * Held weakly so the adapter does not keep the callback alive; it must be set through
     * setPermissionCallback before init reads it.
     */
    private lateinit var permissionCallback: WeakReference<X5TestToolDeviceOccPerCallback>

    override fun init() {
        // EventBus rejects registering a subscriber that is already registered, so the check keeps
        // a repeated init from throwing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        lv_back = bing.x5tTitle.findViewById(R.id.lv_back)
        rv_test_tool = bing.rvTestTool
        // 获取当前用户信息
        x5AccountInfo = AccountCache(mContext).currentAccount
        // 初始化测试数据
        val testToolItem = TestToolItem(
            1,
            x5AccountInfo?.userName, // 输出账号名字
            X5SharedPreferencesUtils.getSavedUpdateTag(mContext),
            DeviceInfo2.getDeviceName(),// 输出设备名字
            "Android${Build.VERSION.RELEASE} API${Build.VERSION.SDK_INT}", // 输出当前安卓版本
            X5SharedPreferencesUtils.getSavedRegionCode(mContext)
        )
        lv_back.visibility = View.VISIBLE
        // The back arrow is hidden by default in the title layout; here it is shown and pops the
        // current screen through the shared UI switcher.
        lv_back.setOnClickListener { SingletonUISwitcher.getInstance().switchBack() }
        // 绑定适配器和Item数据
        val list = listOf(testToolItem,
            TestToolItem(2),
            TestToolItem(3),
            TestToolItem(4),
            TestToolItem(5),
            TestToolItem(6))
        // Only the weak reference is passed, so permission results reach the callback only while
        // its owner is still alive.
        rv_test_tool.adapter = TestToolRecyclerAdapter(mContext, list, permissionCallback)
        rv_test_tool.layoutManager = LinearLayoutManager(rv_test_tool.context)
        // The typed adapter is kept so deviceOccCheckPermission and the event handler can reach
        // it; it stays null until init has run.
        if (rv_test_tool.adapter is TestToolRecyclerAdapter){
            adapter = rv_test_tool.adapter as TestToolRecyclerAdapter
        }
    }

    /**
     * 检测权限
     */
    fun deviceOccCheckPermission(){
        // Does nothing if init has not yet created the adapter.
        adapter?.let { it.checkAllPermissions() }
    }

    override fun getNullView(): FragmentViewHost = X5TestToolNullView.mNullView

    override fun onViewWillDestroy() {
        LogUtils.i("[X5TestToolView]","on X5TestToolView Destroy")
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        // Releases the presenter so the destroyed view no longer holds a reference to it.
        mPresenter = null
    }

    /**
     * 接收到了设备占用悬浮窗关闭的事件
     * 恢复一下UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatingWindowClosed(event: X5DeviceOccupancyCloseEvent){
        // Runs on the main thread because of ThreadMode.MAIN, so the adapter can touch views;
        // false restores the device-occupancy row once the floating window closes.
        adapter?.updateDeviceOccHolderUi(false)
    }

    /**
     * Returns null and logs when no inflater is given; otherwise it stores the binding and returns
     * its root.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?): ViewGroup? =
        inflater?.let {
            X5TestToolBinding.inflate(it).let {
                bing = it
                bing.root
            }
        } ?: run {
            LogUtils.e("[X5TestToolView]","inflater isNull")
            null
        }

    override fun initViewDrawableValues() {}

    /**
     * 给deviceOcc adapter设置检查完权限后的回调对象
     */
    fun setPermissionCallback(callback: X5TestToolDeviceOccPerCallback){
            permissionCallback = WeakReference(callback)
    }

    override fun updateTheme() {
        // Checking the lateinit field first keeps a theme change from throwing when the background
        // view has not been assigned.
        if (::rv_bg.isInitialized) {
            rv_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg))
        }
    }
}
