/*
 * Runnable wrapper for a lambda, used for DiagCore's delayed main-thread post.
 */
package com.tencent.tddiag.proguard

internal class DelayedInvokeTask(val task: () -> Unit) : Runnable {

    override fun run() {
        task()
    }
}
