/*
 * Callback contract for the start, stop, pause and resume lifecycle events.
 */
package com.tencent.start.uicomponent.alert

interface LifecycleListener {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
}
