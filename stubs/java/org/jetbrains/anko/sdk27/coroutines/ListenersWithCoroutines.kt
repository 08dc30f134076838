// Stand-in for Anko's sdk27 coroutine listeners (org.jetbrains.anko.sdk27.coroutines), which no
// registry here serves: onClick only, its handler run on the UI thread as a click arrives.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View?.onClick(handler: (v: View?) -> Unit) {
    this?.setOnClickListener { v -> handler(v) }
}
