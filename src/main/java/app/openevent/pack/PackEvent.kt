/*
 * Represents one batch of packed common events as a row of open_pack_event. The row holds the
 * local time, two JSON arrays stored as text, the event count and a failure count. Unlike
 * CommonEvent, it builds its own column list and cursor read rather than extending the parent's.
 * e() leaves _id out so the insert assigns it.
 */
package app.openevent.pack

import android.content.ContentValues
import android.database.Cursor

import com.bytedance.sdk.open.aweme.adapter.openevent.h_2

import org.json.JSONArray
import org.json.JSONObject

class PackEvent : h_2() {
    var eventCount = 0
    var failCount = 0
    var dataJsonString: JSONArray? = null
    var uploadData: JSONArray? = null
    var maxCommonEventId: Long = 0
    override fun g(): String {
        return "open_pack_event"
    }

    override fun toString(): String {
        return "${super.toString()} PackEvent{" +
                "eventCount=" + eventCount +
                ", failCount=" + failCount +
                '}'
    }

    override fun c(): MutableList<String> {
        val rst = mutableListOf<String>()
        rst.add("_id")
        rst.add("integer primary key autoincrement")
        rst.add("local_time_ms")
        rst.add("integer")
        rst.add("data_json_string")
        rst.add("text")
        rst.add("upload_data")
        rst.add("text")
        rst.add("event_count")
        rst.add("integer")
        rst.add("fail_count")
        rst.add("integer")
        return rst
    }

    override fun d(json: JSONObject): JSONObject {
        super.d(json)
        json.put("event_count", eventCount)
        json.put("fail_count", failCount)
        json.put("data_json_string", dataJsonString)
        json.put("upload_data", uploadData)
        return json
    }

    override fun e(values: ContentValues) {
        values.put("local_time_ms", J)
        var packString = ""
        try {
            // A null array becomes the text "null" through Kotlin's nullable toString. A later
            // read cannot parse that text as an array, so the field stays null.
            packString = dataJsonString.toString()
        } catch (ignored: Exception) {
        }
        values.put("data_json_string", packString)
        packString = ""
        try {
            packString = uploadData.toString()
        } catch (ignored: Exception) {
        }
        values.put("upload_data", packString)
        values.put("event_count", eventCount)
        values.put("fail_count", failCount)
    }

    /**
     * Reads the six columns in the order c() declares them and returns 6. Text that is not a valid
     * JSON array leaves the matching field unchanged.
     */
    override fun a(cursor: Cursor): Int {
        L = cursor.getLong(0)
        J = cursor.getLong(1)
        val packString = cursor.getString(2)
        val eventString = cursor.getString(3)
        eventCount = cursor.getInt(4)
        failCount = cursor.getInt(5)

        try {
            dataJsonString = JSONArray(packString)
        } catch (ignored: Exception) {
        }
        try {
            uploadData = JSONArray(eventString)
        } catch (ignored: Exception) {
        }
        return 6
    }

    /**
     * The upload form wraps only uploadData under common_events.
     */
    override fun j(): JSONObject {
        var o = JSONObject()
        o.put("common_events", uploadData)
        return o
    }

}
