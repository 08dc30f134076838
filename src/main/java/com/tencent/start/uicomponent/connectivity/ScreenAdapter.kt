/*
 * Rescales an activity's display density so that a fixed design width in dp spans the chosen
 * screen side, and can restore the original density. init must run first: it stores the DeviceInfo
 * used for screen sizes and captures the base density and scaled density once per instance. Every
 * later adapt and reset reads those base values. applyDensity writes the new density into the
 * activity's display metrics, the application's display metrics and Bitmap's default density. It
 * then records densityScale as base over target.
 */
package com.tencent.start.uicomponent.connectivity

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.tencent.start.common.utils.StartLog
import kotlin.math.abs

/**
 * Adapter Impl class for screen adapter
 */
internal class ScreenAdapter {
    companion object {
        const val ORIENTATION_PORTRAIT = 1
        const val ORIENTATION_LANDSCAPE = 2
    }

    /**
     * Ratio of the base density to the last applied density; it is 1 until adapt runs and again
     * after resetDensity.
     */
    private var densityScale = 1f

    private lateinit var deviceMatrix: DeviceInfo

    // 基准density
    private var baseDensity: Float = 0.toFloat()

    // 基准scaledDensity
    private var baseScaledDensity: Float = 0f

    // statusBar height
    private var statusBarHeight: Int = 0

    /**
     * orientation selects which physical side serves as the design width: ORIENTATION_LANDSCAPE
     * maps the long side and anything else the short side, whichever way the activity is currently
     * rotated.
     */
    private fun applyDensity(activity: Activity, orientation: Int, designSize: Int) {

        val designedWidth = designSize

        // Returns without changes when height over width is at most 1.1. That covers near-square
        // screens and any current reading where width exceeds height, e.g. 2340x1080 gives 0.46.
        if (abs(deviceMatrix.screenHeight/deviceMatrix.screenWidth.toDouble()) <= 1.1) {
            StartLog.i("DeviceAdapter", "setAppOrientation screenHeight is ${deviceMatrix.screenHeight}, screenWidth is " +
                    "${deviceMatrix.screenWidth}," +
                    " screenPortraitHeight is ${deviceMatrix.portraitHeight}," +
                    " screenPortraitWidth is ${deviceMatrix.portraitWidth}," +
                    "screenLandscapeWidth is  ${deviceMatrix.landscapeWidth}, " +
                    "screenLandscapeHeight is ${deviceMatrix.landscapeHeight}"
                )

            return
        }
        var screenWidth: Int
        //正竖屏
        // If we are in portrait mode.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = if (orientation == ORIENTATION_LANDSCAPE) {
                deviceMatrix.portraitHeight
            } else {
                deviceMatrix.portraitWidth
            }
        //横屏
        } else if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = if (orientation == ORIENTATION_LANDSCAPE) {
                deviceMatrix.landscapeWidth
            } else {
                deviceMatrix.landscapeHeight
            }
        } else {
            // An undefined orientation leaves the metrics untouched.
            return
        }



        // With a 1080 px side and designSize 360, density becomes 3.0 and densityDpi 480. Scaled
        // density keeps the user's font scale by carrying the base scaled-to-density ratio, so
        // base values 2.75 and 3.025 give 3.3.
        val targetDensity = screenWidth * 1.0f / designedWidth
        val targetScaledDensity = baseScaledDensity / baseDensity * targetDensity
        // 160 dpi is the 1 to 1 mapping between dp and pixel
        val targetDensityDpi = (160 * targetDensity).toInt()

        val displayMetrics = activity.resources.displayMetrics
        displayMetrics.density = targetDensity
        displayMetrics.scaledDensity = targetScaledDensity
        displayMetrics.densityDpi = targetDensityDpi

        // With base density 2.75 and target 3.0, this is about 0.917.
        densityScale = baseDensity / targetDensity

        setBitmapDefaultDensity(targetDensityDpi)

        // The application context's metrics are updated too, so resources resolved through it use
        // the same density as the activity.
        activity.applicationContext.resources.displayMetrics.density = targetDensity
        activity.applicationContext.resources.displayMetrics.scaledDensity = targetScaledDensity
        activity.applicationContext.resources.displayMetrics.densityDpi = targetDensityDpi

        StartLog.i("DeviceAdapter", "dpi is $targetDensity, " +
                "targetDensityDpi is $targetDensityDpi, " +
                "targetScaledDensity is $targetScaledDensity")
    }

    fun getDensityScale(): Float {
        return densityScale
    }

    /**
     * A baseDensity of 0 marks that base values were never captured. Repeated init calls therefore
     * keep the first values and register the callback only once.
     */
    fun init(application: Application, deviceMatrix: DeviceInfo) {
        this.deviceMatrix = deviceMatrix
        this.statusBarHeight = getStatusBarHeight(application)

        if (baseDensity == 0f) {
            baseDensity = application.resources.displayMetrics.density
            baseScaledDensity = application.resources.displayMetrics.scaledDensity
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onLowMemory() {

                }

                // Refreshes the base scaled density after a font scale change, so the next adapt
                // applies the new user font size.
                override fun onConfigurationChanged(newConfig: Configuration?) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        baseScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }
            })
        }
    }

    fun adaptWidth(activity: Activity, designSize: Int) {
        applyDensity(activity, ORIENTATION_LANDSCAPE, designSize)
    }

    fun adapt(activity: Activity, orientation: Int, designSize: Int) {
        applyDensity(activity, orientation, designSize)
    }

    /**
     * Writes the captured base values back to the activity and application metrics; before init
     * these values are 0.
     */
    fun resetDensity(activity: Activity) {
        val displayMetrics = activity.resources.displayMetrics

        val targetDensity = baseDensity
        val targetScaledDensity = baseScaledDensity
        // 160 dpi is the 1 to 1 mapping between dp and pixel
        val targetDensityDpi = (160 * targetDensity).toInt()

        displayMetrics.density = targetDensity
        displayMetrics.scaledDensity = targetScaledDensity
        displayMetrics.densityDpi = targetDensityDpi
        activity.applicationContext.resources.displayMetrics.density = targetDensity
        activity.applicationContext.resources.displayMetrics.scaledDensity = targetScaledDensity
        activity.applicationContext.resources.displayMetrics.densityDpi = targetDensityDpi
        densityScale = 1f
        setBitmapDefaultDensity(targetDensityDpi)
    }

    private fun getStatusBarHeight(context: Context) : Int {
        // Looks up the framework's status_bar_height dimension; an id of 0 means it does not
        // exist, giving a height of 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    private fun setBitmapDefaultDensity(density: Int) {
        try {
            // Bitmap's default density is a private static field, reached by reflection so that
            // bitmaps created without an explicit density use the new dpi. Each caught failure is
            // swallowed and leaves the field unchanged.
            val clazz = Class.forName("android.graphics.Bitmap")
            val field = clazz.getDeclaredField("sDefaultDensity")
            field.isAccessible = true
            field.set(null, density)
            field.isAccessible = false
        } catch (e: ClassNotFoundException) {

        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
