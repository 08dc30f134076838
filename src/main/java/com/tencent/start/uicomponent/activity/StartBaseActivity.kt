/*
 * Base activity that fetches DialogManager from Koin, records the application context on creation
 * and ties the dialog manager to the activity lifecycle.
 */
package com.tencent.start.uicomponent.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.start.uicomponent.StartUiEnv
import com.tencent.start.uicomponent.dialog.DialogManager
import org.koin.android.ext.android.getKoin

open class StartBaseActivity : AppCompatActivity() {
    /**
     * Resolved during construction, before onCreate, so Koin must already be started.
     */
    val startDialogComponent: DialogManager =
        getKoin().rootScope.get(clazz = DialogManager::class, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartUiEnv.appContext = applicationContext
        startDialogComponent.logInit()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still valid.
        startDialogComponent.release()
        super.onDestroy()
    }
}
