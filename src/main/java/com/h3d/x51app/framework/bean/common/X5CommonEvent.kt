/*
 * A serializable event that carries an action, which defaults to THEME_CHANGED, and a loose
 * key-value parameter map. Callers fill the map with putParams and read it back with the typed opt
 * accessors.
 */
package com.h3d.x51app.framework.bean.common

import java.io.Serializable
import java.util.HashMap

class X5CommonEvent() : Serializable {
    var action: X5CommonAction = X5CommonAction.THEME_CHANGED
    private val params: HashMap<String, Any> = HashMap()

    constructor(action: X5CommonAction) : this() {
        this.action = action
    }

    /**
     * A missing key, or a value of the wrong type, gives false, 0 or an empty string instead of
     * throwing.
     */
    fun optBool(key: String): Boolean {
        return if (params[key] == null) {
            false
        } else {
            params[key] == true
        }
    }

    fun optInt(key: String): Int {
        return if (params[key] == null) {
            0
        } else {
            params[key] as? Int ?: 0
        }
    }

    fun optString(key: String): String {
        return if (params[key] == null) {
            ""
        } else {
            params[key] as? String ?: ""
        }
    }

    /**
     * Returns the live map, so callers can chain writes or change it directly.
     */
    fun putParams(key: String, value: Any): HashMap<String, Any> {
        params[key] = value
        return params
    }

}
