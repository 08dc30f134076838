package com.tencent.start.uicomponent

import androidx.core.content.FileProvider
import com.tencent.start.uicomponent.koin.KoinHolder
import com.tencent.start.uicomponent.koin.module
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

/**
 * A separate subclass lets this module declare its own provider entry without clashing with
 * another FileProvider in the merged manifest. Providers are created before the application's
 * onCreate, so this is where the component's own Koin container (KoinHolder) is set up.
 */
class StartFileProvider : FileProvider() {
    override fun onCreate(): Boolean {
        KoinHolder.koinApplication = koinApplication {
            androidContext(context!!.applicationContext)
            modules(module)
        }
        return super.onCreate()
    }
}
