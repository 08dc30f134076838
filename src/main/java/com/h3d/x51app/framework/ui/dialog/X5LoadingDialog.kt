/*
 * A non-cancelable full-screen dialog that shows an SVGA loading animation inflated from the
 * lock-UI layout. The constructor inflates the view, finds the animation and its containers, sets
 * the content and sizes the window, so callers only need show, dismiss or showTransView. The key
 * listener consumes back presses, and onStart adds the full-screen window flag each time the
 * dialog starts.
 */
package com.h3d.x51app.framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.h3d.x51app.framework.R
import com.h3d.x51app.framework.utils.DensityUtil
import com.opensource.svgaplayer.SVGAImageView

class X5LoadingDialog(context: Context) : Dialog(context, R.style.x5_frmwk_translate_dialog) {

    private val mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val lockUiView: View

    var frameLayout: FrameLayout? = null
    var rl_all_loading: LinearLayout? = null

    var svga: SVGAImageView? = null

    init {
        lockUiView = mLayoutInflater.inflate(R.layout.x5_frmwk_lockui_layout, null, false)
        svga = lockUiView.findViewById(R.id.svga)

        createLockView()
        setContentView(lockUiView)
        updateWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun createLockView() {
        hideView()
        frameLayout = lockUiView.findViewById<FrameLayout>(R.id.fl_progress_parent)

        rl_all_loading = lockUiView.findViewById<LinearLayout>(R.id.rl_all_loading)
        setViewGravity(Gravity.CENTER)

        // Returning true for KEYCODE_BACK consumes the key, so back presses do not close the
        // loading dialog; all other keys pass through.
        setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    fun hideView() {
        dismiss()
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setIAnimationViewType(type: Boolean) {
        // Both branches restart the animation; only the gravity differs, bottom-centre for true
        // and centre for false.
        if (type) {
            setViewGravity(Gravity.BOTTOM or Gravity.CENTER)
            setLottieAnimationView()
        } else {
            setViewGravity(Gravity.CENTER)
            setLottieAnimationView()
        }
    }

    fun setLottieAnimationView() {
        svga?.setVisibility(View.VISIBLE);
        svga?.startAnimation()
    }

    fun setViewGravity(gravity: Int) {
        if (rl_all_loading != null) rl_all_loading!!.gravity = gravity
    }

    fun setViewMargin(bottomMargin: Int) {
        if (frameLayout != null) {
            val layoutParams = frameLayout!!.layoutParams as LinearLayout.LayoutParams
            // The margin arrives in dp and is converted with DensityUtil.dpToPx before the layout
            // params are written back.
            layoutParams.bottomMargin = DensityUtil.dpToPx(bottomMargin.toFloat())
            frameLayout!!.layoutParams = layoutParams
        }
    }

    /**
     * 初始化在非显示状态，显示透明层
     */
    fun showTransView() {
        // Makes the root visible but removes the progress container, so only the transparent layer
        // remains.
        lockUiView.visibility = View.VISIBLE
        lockUiView.findViewById<View>(R.id.fl_progress_parent).visibility = View.GONE
    }

    fun updateWindow() {
        val window = this.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)

            // The attribute object is edited in place to match the screen size reported by
            // DensityUtil, with full opacity and full dim; the padding above is also cleared.
            val attributes = window.attributes
            attributes.width = DensityUtil.screenWidth
            attributes.height = DensityUtil.screenHeight
            attributes.alpha = 1f
            attributes.dimAmount = 1f
        }
    }
}
