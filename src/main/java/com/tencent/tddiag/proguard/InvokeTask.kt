/*
 * Runnable wrapper for a lambda; DiagCore posts listener callbacks through it.
 */
package com.tencent.tddiag.proguard

internal class InvokeTask(val task: () -> Unit) : Runnable {

    override fun run() {
        task()
    }
}
