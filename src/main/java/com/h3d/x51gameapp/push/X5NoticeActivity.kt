/*
 * Handles notification-open intents both on first creation and on re-delivery to an existing
 * instance, passing each non-null intent to XGPushManager.getCustomContentFromIntent.
 */
package com.h3d.x51gameapp.push

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.android.tpush.XGPushManager

class X5NoticeActivity :AppCompatActivity(){
    private val TAG : String = "X5NoticeActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleNoticeIntent(intent)
    }

    /**
     * Covers intents re-delivered to a running instance, which do not pass through onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNoticeIntent(intent)
    }

    private fun handleNoticeIntent(intent: Intent?){
        intent?.data?.let {
            it.toString()
        }
        if (intent != null) {
            XGPushManager.getCustomContentFromIntent(this,intent)
        }
    }
}
