/*
 * Adapts a two-argument function to Comparator, returning its result unchanged.
 */
package com.tencent.tddiag.proguard

internal class ComparatorAdapter(private val comparison: (Any?, Any?) -> Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return comparison(o1, o2)
    }
}
