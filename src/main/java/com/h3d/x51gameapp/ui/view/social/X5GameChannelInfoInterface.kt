/*
 * Callback that receives the parsed logged-in game accounts, or null when the request fails.
 */
package com.h3d.x51gameapp.ui.view.social

import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo

interface X5GameChannelInfoInterface {
    fun getChannelGameInfoSuccess(x5GameAccountInfo: ArrayList<X5GameAccountInfo>?)
}
