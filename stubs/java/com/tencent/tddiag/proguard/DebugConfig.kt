// Stand-in for the diagnostics SDK (its core is absent): whether the app is debuggable. Null until
// TDDiag.initialize reads it; only an exact false makes the SDK swallow its own errors.
package com.tencent.tddiag.proguard

internal object DebugConfig {
    var isDebug: Boolean? = null
}
