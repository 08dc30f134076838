/*
 * Maps one named event and its optional params string onto the common_event table. Each step first
 * runs the parent's version and then appends event and params: the column list, the JSON dump, the
 * content values and the cursor read. j() builds the per-event upload object, which includes the
 * parent's J as event_time.
 */
package app.openevent.pack

import android.content.ContentValues
import android.database.Cursor

import com.bytedance.sdk.open.aweme.adapter.openevent.h_2

import org.json.JSONObject

class CommonEvent(var eventName: String,
                  var params: String?): h_2() {

    override fun c(): MutableList<String> {
        var columType = ""
        var rst = super.c()
        rst.add("event")
        columType = "varchar"
        rst.add(columType)
        rst.add("params")
        columType = "varchar"
        rst.add(columType)
        return rst
    }

    override fun d(json: JSONObject) : JSONObject {
        super.d(json)
        json.put("event",eventName)
        json.put("params", params)
        return json
    }

    override fun e(cv: ContentValues) {
        super.e(cv)
        cv.put("event", eventName)
        cv.put("params", params)
    }
    override fun g(): String {
        return "common_event"
    }

    override fun j(): JSONObject {
        return JSONObject().apply {
            put("event_name", eventName)
            put("event_params", params)
            put("event_time", J)
        }
    }

    /**
     * Reads event and params from columns 4 and 5 after the parent's read, and returns 6, one past
     * the last column read here.
     */
    override fun a(cursor: Cursor): Int {
        super.a(cursor)
        eventName = cursor.getString(4)
        params = cursor.getString(5)
        return 6
    }
}
