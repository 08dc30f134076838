/*
 * Small string helpers: hand-built JSON from a string map, setting one URL query parameter, and
 * random alphanumeric strings.
 */
package com.tencent.start.uicomponent.connectivity

import android.net.Uri

object LoginModule {


    fun toJson(map: Map<String, String>?): String {
        map ?: return "{}"
        val sb = StringBuffer()
        sb.append("{")
        map.forEach {
            // A value starting with "{" is embedded raw as a nested object and any other is quoted
            // as is, so a=1 and b={"c":2} give {"a":"1","b":{"c":2}}.
            val value = if (it.value.startsWith("{")) {
                it.value
            } else {
                "\"${it.value}\""
            }
            sb.append("\"${it.key}\":$value,")
        }
        // Replace the trailing comma with the closing brace
        if (map.isEmpty()) {
            sb.append("}")
        } else {
            sb.replace(sb.length - 1, sb.length, "}")
        }
        return sb.toString()
    }

    fun addOrReplaceQueryParam(origin: String, key: String, value: String): String {
        val uri = Uri.parse(origin)
        val originValue = uri.getQueryParameter(key)
        // A missing or empty value is appended through the Uri builder; otherwise every key=value
        // pair after ? or & is rewritten in place, e.g. "x?k=1&j=2" with k=5 becomes "x?k=5&j=2".
        return if (originValue.isNullOrEmpty()) {
            uri.buildUpon().appendQueryParameter(key, value).toString()
        } else {
            origin.replace("(?<=[?&])${Regex.escape(key)}=[^&]*".toRegex(), Regex.escapeReplacement("$key=$value"))
        }
    }

    fun randomString(length: Int): String {
        var sourceStr: MutableList<Char> = mutableListOf()
        // A length of zero or less gives an empty range and so an empty string.
        for (i in 1..length) {
            sourceStr.add("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".random())
        }
        return sourceStr.joinToString(separator = "")
    }
}
