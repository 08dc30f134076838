package com.h3d.x51gameapp.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.h3d.x51app.framework.ui.X5BaseActivity
import com.h3d.x51app.framework.ui.X5Fragment

/**
 * Hosts one page that SingletonUISwitcher switches to (a page that is not a root tab) in an
 * activity of its own: MainActivity's switch callback opens it with openPage. The activity takes
 * the page's back tag before it is created, so X5ActivityManager records it under that tag, and
 * adds the page to its root container. Back goes through the page's back listener, then through
 * the switcher, which pops this activity.
 */
open class X5NativeActivity : X5BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val page = pendingPages.remove(intent.getStringExtra(EXTRA_BACK_TAG))
        hostedPage = page
        if (page != null) {
            backTagName = page.backTagName
        }
        // a page is not restored with its activity: the switcher no longer holds it
        super.onCreate(null)
        if (page == null) {
            finish()
            return
        }
        onCreated()
    }

    private var hostedPage: X5Fragment? = null

    override fun onCreateFragment(): X5Fragment? {
        val page = hostedPage ?: return null
        supportFragmentManager.beginTransaction()
            .add(ROOT_CONTAINER_ID, page as Fragment, page.backTagName)
            .commitNowAllowingStateLoss()
        return page
    }

    /** The page's view exists once the activity has started: the page enters then, as a switched page does. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        hostedPage?.onCurrentFragmentEnter()
    }

    private var returned = false

    /** The window was covered (a page over it, whose closing brings it back) and shows again. */
    override fun onRestart() {
        super.onRestart()
        returned = true
    }

    /**
     * The page has slid in with this window: it gets the enter-animation end a switched page gets,
     * or, when the window comes back, the end of its return from the page that was over it.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (returned) hostedPage?.onCurrentFragmentBackFromOtherAnimEnd() else hostedPage?.onFragmentAnimEnd()
        returned = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (vb_callBack?.shouldDismiss(false) == true) {
            return
        }
        onBackPressToLastFlag()
    }

    companion object {
        const val EXTRA_BACK_TAG = "x5_native_page_back_tag"
        private val pendingPages = HashMap<String, X5Fragment>()

        fun openPage(context: Context, fragment: X5Fragment) {
            open(context, fragment, X5NativeActivity::class.java)
        }

        internal fun open(context: Context, fragment: X5Fragment, host: Class<out X5NativeActivity>) {
            pendingPages[fragment.backTagName] = fragment
            val intent = Intent(context, host).putExtra(EXTRA_BACK_TAG, fragment.backTagName)
            context.startActivity(intent)
        }
    }
}
