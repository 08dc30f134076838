/*
 * Hosts the WeChat QR-code scan login screen as a non-root fragment, with X5WeChatScanLoginView as
 * its view host; once that view exists, init asks the login module held by ModuleManager to
 * refresh the QR code UI.
 */
package com.h3d.x51gameapp.presenter.login

import android.os.Bundle
import android.view.View
import app.mvp.FragmentViewHost
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.ui.X5BaseFragment
import com.h3d.x51gameapp.module.login.IX5WeChatScanLoginModule
import com.h3d.x51gameapp.ui.view.login.X5WeChatScanLoginView

class X5WeChatScanLoginFragment : X5BaseFragment() {

    override fun onFragmentCreate(savedInstanceState: Bundle?): FragmentViewHost {
        return X5WeChatScanLoginView()
    }

    override fun init(view: View?) {

        // If ModuleManager returns no module for this interface, the ?. call skips the refresh.
        ModuleManager.getInstance().getModule(IX5WeChatScanLoginModule::class.java)?.updateQRCodeUI()

    }

    override fun isRootFragment(): Boolean {
        return false
    }

}
