/*
 * Renders video on a SurfaceView and supplies the cover image placed over it. createCover inflates
 * the layout into the parent and registers a holder callback. That callback reports the holder to
 * the listener when the surface is created and reports null when it is destroyed. A play request
 * that arrived before the surface existed is replayed through onPlayStateChanged on creation.
 */
package com.tencent.start.uicomponent.video

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R

class SurfaceVideoRenderer @JvmOverloads constructor(
    private val context: Context,
    private var listener: VideoSurfaceCallback?,
    private var logTag: String? = ""
) : CoverImageProvider {

    private var surfaceView: SurfaceView? = null
    private var surfaceCallback: SurfaceHolder.Callback? = null
    /**
     * Set by the owner when the player could not start because no surface existed yet.
     */
    private var pendingPlay = false

    override fun createCover(parent: ViewGroup): ImageView {
        val view = View.inflate(context, R.layout.layout_start_video_view_s, parent)
        surfaceView = view.findViewById(R.id.video_view)
        val coverView = view.findViewById<ImageView>(R.id.video_first_frame)
        surfaceView?.isFocusable = false
        surfaceView?.isFocusableInTouchMode = false
        // Each time a surface is created, any pending play is replayed with playLoop false and the
        // flag is then cleared, so one request is replayed at most once.
        surfaceCallback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder?) {
                StartLog.i(logTag, "surfaceCreated")
                listener?.onSurfaceAvailable(null, holder)
                if (pendingPlay) {
                    listener?.onPlayStateChanged(false)
                }
                setPlayPending(false)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder?,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Passing nulls tells the listener the surface is gone.
            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                StartLog.i(logTag, "surfaceDestroyed")
                listener?.onSurfaceAvailable(null, null)
            }
        }
        surfaceView?.holder?.addCallback(surfaceCallback)
        return coverView
    }

    override fun setPlayPending(pending: Boolean) {
        pendingPlay = pending
    }

    /**
     * Unregisters the holder callback and drops the listener, so later surface events reach
     * nobody.
     */
    override fun release() {
        surfaceView?.holder?.removeCallback(surfaceCallback)
        listener = null
    }
}
