/*
 * A FrameLayout that, when hasVideoPlayer is true, attaches a headless fragment to the host
 * Activity on window attach and relays that fragment's lifecycle to a private listener. The
 * listener updates videoShow and calls overridable hooks, so subclasses react to pause, resume and
 * destroy without their own lifecycle wiring. On window detach the listener is cleared and the
 * reference dropped, but the fragment stays in the manager and is found again by TAG on the next
 * attach. The view and the fragment each keep a lazy id-to-view cache.
 */
package com.tencent.start.uicomponent.video

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class StartVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val TAG = "StartVideoView"
    }

    interface PlaybackListener {
        fun onStop2()
        fun onSaveState(outState: Bundle?)
        fun onPause2()
        fun onResume2()
        fun onStart2()
        fun onDestroy2()
    }

    // Headless fragment that forwards the host activity's lifecycle to the listener.
    class VideoFragment : android.app.Fragment() {

        /**
         * Set by attachFragment and nulled by clearListener, so lifecycle events between a detach
         * and the next attach reach nobody.
         */
        var listener: PlaybackListener? = null

        private var viewCache: HashMap<Int, View?>? = null

        /**
         * A null result is stored but counts as a miss, so missing ids are looked up again on
         * every call; without a root view it returns null and caches nothing.
         */
        fun findCachedView(id: Int): View? {
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var v: View? = viewCache!![id]
            if (v == null) {
                val root = view ?: return null
                v = root.findViewById(id)
                viewCache!![id] = v
            }
            return v
        }

        fun clearListener() {
            listener = null
        }

        fun clearViewCache() {
            viewCache?.run {
                clear()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            listener?.onDestroy2()
        }

        /**
         * Cached views belong to the hierarchy being destroyed, so keeping them would return stale
         * views after the view is recreated.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            clearViewCache()
        }

        override fun onPause() {
            super.onPause()
            listener?.onPause2()
        }

        override fun onResume() {
            super.onResume()
            listener?.onResume2()
        }

        override fun onStart() {
            super.onStart()
            listener?.onStart2()
        }

        override fun onStop() {
            super.onStop()
            listener?.onStop2()
        }

    }



    private var videoFragment: VideoFragment? = null
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Entries are never checked against the current children, so callers that replace children
     * must call clearViewCache first.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    open fun clearViewCache() {
        viewCache?.run {
            clear()
        }
    }

    /**
     * When the context is not an Activity, no fragment is attached and none of the lifecycle hooks
     * ever fire.
     */
    private fun getActivity(): Activity? {
        return context as? Activity
    }

    var videoShow = true

    var logTag: String = ""

    init {
        logTag = "StartVideoView[${context.javaClass.simpleName}] "
    }

    private val playbackListener = object : PlaybackListener {
        override fun onStop2() {

        }

        override fun onSaveState(outState: Bundle?) {

        }

        // videoShow is updated before each hook runs, so subclasses read the new state inside it.
        override fun onPause2() {
            videoShow = false
            onVisibilityChanged(true)
        }

        override fun onResume2() {
            videoShow = true
            onVideoShown()
        }

        override fun onStart2() {

        }

        override fun onDestroy2() {
            videoShow = false
            onVideoHidden()
        }

    }

    open fun onVideoHidden() {
    }

    open fun onVideoShown() {
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Read only here, so hasVideoPlayer must be set before the view is attached to take
        // effect.
        if (hasVideoPlayer) {
            getActivity()?.run {
                attachFragment(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (hasVideoPlayer) {
            getActivity()?.run {
                detachFragment(this)
            }
        }
    }

    open fun startPlay(gid: String?, forceReplace: Boolean = false) {

    }

    /**
     * Every instance in one activity shares the fragment under TAG, so each attach overwrites its
     * listener and only the last attached view gets callbacks.
     */
    private fun attachFragment(activity: Activity) {

        var fragment = videoFragment
        if (fragment == null) {
            val fm = activity.fragmentManager
            var existed = fm.findFragmentByTag(TAG)
            if (existed is VideoFragment) {
                fragment = existed
                videoFragment = existed
            }

            if (fragment == null) {

                fragment = VideoFragment()
                videoFragment = fragment
                // The add is asynchronous, so a lookup by TAG right after it may not find the
                // fragment yet.
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()

            }

        }

        fragment.run {
            listener = playbackListener
        }

    }

    /**
     * Leaves the fragment in the manager; since it is shared, clearing its listener also silences
     * any other view using it.
     */
    private fun detachFragment(activity: Activity) {
        videoFragment?.run {
            clearListener()
        }
        videoFragment = null
    }


    var hasVideoPlayer: Boolean = false

}
