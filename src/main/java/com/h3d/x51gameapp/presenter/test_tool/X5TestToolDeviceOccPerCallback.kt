/*
 * Permission prompts and a floating-window service start, requested by a test-tool view from its
 * host.
 */
package com.h3d.x51gameapp.presenter.test_tool

interface X5TestToolDeviceOccPerCallback {
    fun requestOverlayPermission()
    fun requestStoragePermission()
    fun startFloatingWindowService()
}
