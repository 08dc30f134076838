/*
 * Reports whether the runtime is 64-bit by calling VMRuntime.getRuntime().is64Bit() through
 * reflection, and caches the answer so the lookup runs at most once per process.
 */
package com.tencent.start.uicomponent.connectivity

object Logger2 {

    @Volatile
    private var cachedIs64Bit: Boolean? = null

    private val LOCK = ByteArray(0)

    private fun detect64Bit(): Boolean {
        return try {
            val vmCls = Class.forName("dalvik.system.VMRuntime")
            val getRt = vmCls.getDeclaredMethod("getRuntime")
            val rt = getRt?.invoke(null)
            if (rt != null) {
                val is64 = vmCls.getDeclaredMethod("is64Bit")
                val v = is64?.invoke(rt)
                v as? Boolean ?: false
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    fun is64Bit(): Boolean {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the
        // recheck inside stops concurrent first calls from detecting twice.
        cachedIs64Bit?.let { return it }

        synchronized(LOCK) {
            if (cachedIs64Bit == null) {
                cachedIs64Bit = detect64Bit()
            }
            return cachedIs64Bit!!
        }
    }

}
