/*
 * Reports play-state changes, with playLoop defaulting to false, and delivers the surface as a
 * nullable SurfaceTexture or SurfaceHolder.
 */
package com.tencent.start.uicomponent.video

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder

interface VideoSurfaceCallback {

    fun onPlayStateChanged(playLoop: Boolean = false);

    fun onSurfaceAvailable(surfaceTexture: SurfaceTexture?, surfaceHolder: SurfaceHolder?);

}
