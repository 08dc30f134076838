package com.tencent.tddiag.proguard

/**
 * Escapes every "$" in the value's string form with a backslash.
 */
object DollarEscaper : (Any?) -> String{
    override fun invoke(value: Any?): String {
        // A null value becomes the text "null".
        return value.toString().replace("\$", "\\\$")
    }
}
