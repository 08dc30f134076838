/*
 * Reads the picture path and a status-bar flag from SingletonUISwitcher extras when the fragment
 * is created. It then builds X5ImageShareCommonFragmentView with itself as the presenter, and the
 * view reads the path back through getCurrentPath.
 */
package com.h3d.x51gameapp.presenter.share_picture

import android.os.Bundle
import android.view.View
import app.backstack.SingletonUISwitcher
import app.mvp.FragmentViewHost
import com.h3d.x51app.framework.ui.X5BaseFragment
import statusbar.FragmentVisibility

/**
 *
 * 分享图片的公共模块包装类
 * */
class X5ImageShareCommonFragment : X5BaseFragment(), X5ImageShareCommonContract.Presenter {
    companion object {
        const val PICTURE_PATH = "picturePath"
        const val STATUSBAR_DARK = "STATUSBAR_DARK"
    }

    var statusBarDark: Boolean = false

    /**
     * Null when the PICTURE_PATH extra is absent, in which case the view decodes no bitmap and
     * shows no picture or share channels.
     */
    var mPath: String? = ""

    private var mView: X5ImageShareCommonContract.ImageShareView? = null

    /**
     * 初始化解析arguments
     * */
    private fun initArguments() {
        // A missing STATUSBAR_DARK extra leaves statusBarDark false through the elvis fallback.
        mPath = SingletonUISwitcher.getInstance().getExtra(PICTURE_PATH) as String?
        statusBarDark = SingletonUISwitcher.getInstance().getExtra(STATUSBAR_DARK) as Boolean? ?: false
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?): FragmentViewHost? {
        // Runs first so that both fields hold the extras before this fragment is handed to the
        // view as its presenter.
        initArguments()
        return X5ImageShareCommonFragmentView(this).apply { mView = this }
    }

    override fun init(view: View?) {
        // The visibility call is skipped while the fragment has no activity.
        if (getActivity() != null) {
            FragmentVisibility.setVisible(getActivity(), false)
        }
    }

    override fun getCurrentPath(): String? {
        return mPath
    }

    override fun isStatusBarDark(): Boolean {
        return statusBarDark
    }
}
