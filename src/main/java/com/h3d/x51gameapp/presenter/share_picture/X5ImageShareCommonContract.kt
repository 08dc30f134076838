/*
 * Pairs a screenshot-share presenter, which supplies the image path and status-bar darkness, with
 * its fragment view host.
 */
package com.h3d.x51gameapp.presenter.share_picture

import app.mvp.BasePresenter
import app.mvp.FragmentViewHost

/**
 * 一个分享截图的通用模块
 */
interface X5ImageShareCommonContract {
    interface Presenter : BasePresenter {
        fun getCurrentPath(): String?
        fun isStatusBarDark(): Boolean
    }

    interface ImageShareView : FragmentViewHost {
    }
}
