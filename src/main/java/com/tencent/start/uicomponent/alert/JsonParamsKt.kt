/*
 * Reads typed values from a JSON object by key. Each reader returns the supplied default when the
 * element is null, is not an object, lacks the key, or throws while parsing. The lookup runs
 * inside anko's attempt, whose value is null on exception, and that null falls back to the
 * default.
 */
package com.tencent.start.uicomponent.alert

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.jetbrains.anko.attempt

inline fun JsonElement?.optInt(key: String, def: Int): Int {
    return attempt {
        // A JSON null or non-numeric primitive makes int throw, which ends in def.
        this?.jsonObject?.get(key)?.jsonPrimitive?.int ?: def
    }.value ?: def
}

inline fun JsonElement?.optFloat(key: String, def: Float) : Float {
    return attempt {
        val result = this?.jsonObject?.get(key)?.jsonPrimitive?.content
        // Empty content gives def; non-numeric text makes toFloat throw, which also ends in def.
        if (result.isNullOrEmpty()) {
            def
        } else {
            result.toFloat()
        }
    }.value ?: def
}

fun JsonElement?.optStringList(key: String, defaultValue: List<String>): List<String> {
    // A missing key yields an empty list rather than defaultValue, while one unparseable element
    // discards the whole list in favour of defaultValue.
    return attempt { buildList {
        this@optStringList?.jsonObject?.get(key)?.jsonArray?.forEach {
            add(it.jsonPrimitive.content)
        }
    }}.value ?: defaultValue
}

fun JsonElement?.optIntList(key: String, defaultValue: List<Int>): List<Int> {
    return attempt {
        buildList {
            this@optIntList?.jsonObject?.get(key)?.jsonArray?.forEach {
                add(it.jsonPrimitive.int)
            }
        }
    }.value ?: defaultValue
}

inline fun JsonElement?.optString(key: String, defaultValue: String): String {
    return attempt {
        val result = this?.jsonObject?.get(key)?.jsonPrimitive?.content
        // An empty string is treated like a missing key.
        if (result.isNullOrEmpty()) {
            defaultValue
        } else {
            result
        }
    }.value ?: defaultValue
}
