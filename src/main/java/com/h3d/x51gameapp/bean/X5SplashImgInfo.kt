/*
 * Pairs a splash image's local path with its launch info; both start null.
 */
package com.h3d.x51gameapp.bean

class X5SplashImgInfo {
    var localPath: String? = null
    var launch: X5SplashLaunchInfo? = null
}
