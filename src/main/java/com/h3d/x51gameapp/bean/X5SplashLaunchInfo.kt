/*
 * Holds one nullable launch logo string and prints it in toString.
 */
package com.h3d.x51gameapp.bean

class X5SplashLaunchInfo {
    var launch_logo: String? = null

    override fun toString(): String {
        return "X5SplashLaunchInfo(launch_logo=$launch_logo)"
    }
}
