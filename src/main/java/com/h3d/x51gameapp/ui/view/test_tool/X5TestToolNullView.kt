/*
 * Provides an empty test-tool view whose lifecycle and theme hooks do nothing, shared through one
 * lazily created instance.
 */
package com.h3d.x51gameapp.ui.view.test_tool

import app.mvp.FragmentViewHost
import com.h3d.x51app.framework.ui.X5BaseFragment2
import contract.TestToolContract

class X5TestToolNullView private constructor() : X5BaseFragment2(), TestToolContract.View {

    override fun getNullView(): FragmentViewHost? = null

    override fun init() {}

    override fun onViewWillDestroy() {}

    override fun initViewDrawableValues() {}

    override fun updateTheme() {}

    companion object {
        /**
         * Built on first access and reused after that; the private constructor makes this the only
         * instance, and X5TestToolView.getNullView returns it.
         */
        val mNullView: X5TestToolNullView by lazy { X5TestToolNullView() }
    }
}
