/*
 * Hosts the test-tool screen by building an X5TestToolView and registering itself as that view's
 * permission callback, so the view calls back into this fragment. Both permission requests only
 * show a global toast. The service request starts X5DeviceOccupancyFloatingWindow, as a foreground
 * service on Android O and later.
 */
package com.h3d.x51gameapp.presenter.test_tool

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import app.mvp.FragmentViewHost

import com.h3d.x51app.framework.ui.X5BaseFragment
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51gameapp.ui.view.device_occupancy.X5DeviceOccupancyFloatingWindow
import com.h3d.x51gameapp.ui.view.test_tool.X5TestToolView

import contract.TestToolContract

/**
 * 测试工具界面
 */
class X5TestToolFragment : X5BaseFragment(), TestToolContract.FragmentLifecycleCallback,X5TestToolDeviceOccPerCallback {

    private lateinit var rootView: X5TestToolView

    /**
     * rootView is lateinit and assigned only here, so reading it before this runs throws.
     */
    override fun onFragmentCreate(savedInstanceState: Bundle?) : FragmentViewHost {
        rootView = X5TestToolView(this)
        rootView.setPermissionCallback(this)
        return rootView
    }

    override fun init(v: View?) {
    }

    // 实现X5TestToolDeviceOccPerCallback接口
    override fun requestOverlayPermission() {
        X5ToastUtil.showGlobalToast("请授予悬浮窗权限")
    }

    override fun requestStoragePermission() {
        X5ToastUtil.showGlobalToast("存储权限不足")
    }

   override fun startFloatingWindowService() {
        // 打开悬浮窗服务
        val intent = Intent(requireContext(), X5DeviceOccupancyFloatingWindow::class.java)
        // From API 26, startForegroundService is used, and the started service must then call
        // startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().startForegroundService(intent)
        } else {
            requireContext().startService(intent)
        }
    }

}
