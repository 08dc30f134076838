/*
 * Requests user info for openId through the activity's sdkService; UserInfoListener gets the
 * result together with this task and the Anko async context.
 */
package com.tencent.start.uicomponent.activity

import org.jetbrains.anko.AnkoAsyncContext

/**
 * Requests the user info for [openId]
 */
internal class FetchUserTask(
    val activity: StartZennoRioActivity,
    val openId: String
) : (AnkoAsyncContext<StartZennoRioActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<StartZennoRioActivity>) {
        fetchUser(context)
    }
    private fun fetchUser(context: AnkoAsyncContext<StartZennoRioActivity>) {
        activity.sdkService.getUserInfo(openId, UserInfoListener(this, context))
    }
}
