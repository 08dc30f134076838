/*
 * Renders video on a TextureView and supplies the cover image over it, acting as the view's own
 * SurfaceTextureListener. When the texture becomes available it is passed to the listener, and a
 * play request made before that is replayed. When the texture is destroyed, the listener receives
 * nulls. After release, events still arrive but reach no listener.
 */
package com.tencent.start.uicomponent.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R

class TextureVideoRenderer @JvmOverloads constructor(
    private val context: Context,
    private var listener: VideoSurfaceCallback?,
    private var logTag: String? = ""
) : CoverImageProvider, TextureView.SurfaceTextureListener {

    private var textureView: TextureView? = null
    /**
     * Set by the owner when the player could not start because no texture existed yet.
     */
    private var pendingPlay = false

    override fun createCover(parent: ViewGroup): ImageView {
        val view = View.inflate(context, R.layout.layout_start_video_view, parent)
        textureView = view.findViewById(R.id.video_view)
        val coverView = view.findViewById<ImageView>(R.id.video_first_frame)
        textureView?.isFocusable = false
        textureView?.isFocusableInTouchMode = false
        // The renderer listens to the TextureView itself, so the texture callbacks below drive
        // playback.
        textureView?.surfaceTextureListener = this
        return coverView
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
        StartLog.i(logTag, "onSurfaceTextureAvailable")
        listener?.onSurfaceAvailable(surfaceTexture, null)
        // A pending play is replayed with playLoop false, then the flag is cleared so it runs
        // once.
        if (pendingPlay) {
            listener?.onPlayStateChanged(false)
        }
        setPlayPending(false)
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
        // do nothing...
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
        StartLog.i(logTag, "onSurfaceTextureDestroyed")
        listener?.onSurfaceAvailable(null, null)
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {
        // do nothing...
    }

    override fun setPlayPending(pending: Boolean) {
        pendingPlay = pending
    }

    /**
     * Only the listener is dropped; the TextureView keeps this object as its listener, but its
     * callbacks then have no one to notify.
     */
    override fun release() {
        listener = null
    }
}
