/*
 * Turns stored events into upload batches and sends them. One synchronized run of isValidKey first
 * notes the highest _id of each event table. It then keeps turning common_event rows into
 * PackEvent rows in open_pack_event, deleting the packed rows in the same transaction. If the
 * network is up, it loads up to a configured number of pack rows and hands each one not already in
 * flight to a PackUploadTask. The task posts the batch, and its UploadCallback clears the
 * in-flight mark and passes the outcome to the store. The DelayStrategy overrides take their
 * delays from the engine's configuration.
 */
package app.openevent.pack

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build

import com.bytedance.sdk.open.aweme.adapter.openevent.b
import com.bytedance.sdk.open.aweme.adapter.openevent.j_2
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse
import com.bytedance.sdk.open.aweme.utils.NetUtils
import com.bytedance.sdk.open.aweme.utils.d_2
import com.bytedance.sdk.open.aweme.utils.i_2

import java.util.concurrent.ConcurrentHashMap

import network.NetClient
import requestbody.JsonRequestBody

import org.json.JSONArray
import org.json.JSONObject

class EventPackSender(val engine : b, val workerName : String) : DelayStrategy() {

    /**
     * Outcome hooks for one pack upload; failures carry the HTTP or server status code, or -1 when
     * there is none.
     */
    interface SendCallback {
        fun onSuccess()
        fun onFailure(errorCode: Int, message: String)
    }

    /**
     * Starting value from the engine; getBaseDelay uses it only while it lies inside the
     * configured bounds.
     */
    var baseTime = engine.d().a()
    /**
     * Row ids of packs whose upload is in progress. An id is added before its task is queued and
     * removed by either callback, so a later run does not queue the same pack twice.
     */
    val sendingIds = ConcurrentHashMap<Long, Int>()
    /**
     * Records row ids of packs whose upload succeeded.
     */
    val sentIds = ConcurrentHashMap<Long, Int>()

    /**
     * Returns true when at least one pack row was found, even if every one was already in flight.
     * Returns false when the network is down or no pack rows exist. The maxIds snapshot taken
     * first is passed to every table query of the packing loop.
     */
    @Synchronized
    override fun isValidKey(from: String): Boolean {
        d_2.h("SendWorker", "run from $from")
        val dbStore = engine.O.value
        // size is both the row budget of one packing pass across all tables and the per-table
        // argument to dbStore.b.
        val size = engine.a().j
        // highest stored _id of every event table, read once before packing
        val maxIds = HashMap<String, Long>()
        var database: SQLiteDatabase? = null
        try {
            database = dbStore.a().readableDatabase
            for (event in dbStore.c) {
                var cursor: Cursor? = null
                try {
                    // One MAX(_id) per table; a table whose query fails is logged and gets no
                    // entry, so its later queries pass null instead of an id.
                    cursor = database.rawQuery("SELECT  MAX(_id) FROM " + event.g(), null)
                    if (cursor.moveToNext()) {
                        maxIds[event.g()] = cursor.getLong(0)
                    }
                } catch (t: Throwable) {
                    d_2.d("OpenEventDBStore", "queryEventByPriority failed", t)
                } finally {
                    cursor?.close()
                }
            }
        } catch (t: Throwable) {
            d_2.d("OpenEventDBStore", "packData failed", t)
        } finally {
            dbStore.d(database)
        }
        // keep packing common events until nothing more gets packed
        while (true) {
            val queryResults = HashMap<String, j_2.c_2>(dbStore.c.size)
            var readableDb: SQLiteDatabase? = null
            try {
                readableDb = dbStore.a().readableDatabase
                var index = 0
                var remaining = size
                // The budget is shared across tables. With size 100, if the first table returns 40
                // rows, the next is queried with 60 remaining. Querying stops once remaining
                // reaches 0 or every table has been visited.
                while (remaining > 0 && index < dbStore.c.size) {
                    val event = dbStore.c[index]
                    val maxId = maxIds[event.g()]
                    // A missing or negative snapshot id is passed as null.
                    val result = if (maxId != null && maxId >= 0L) {
                        dbStore.b(readableDb, event, size, remaining, maxId)
                    } else {
                        dbStore.b(readableDb, event, size, remaining, null)
                    }
                    queryResults[event.g()] = result
                    remaining -= result.a.size
                    index++
                }
            } catch (t: Throwable) {
                d_2.d("OpenEventDBStore", "packData failed", t)
            } finally {
                dbStore.d(readableDb)
            }
            // Rows from any table make the pass eligible, but only the common_event result is
            // packed below.
            val isPackOk = queryResults.values.any {
                it.a.isNotEmpty()
            }
            var packed = false
            if (isPackOk) {
                val pack = PackEvent()
                val commonEventResult = queryResults["common_event"]
                if (commonEventResult != null && commonEventResult.a.isNotEmpty()) {
                    pack.apply {
                        val commonEvent = commonEventResult.a
                        J = System.currentTimeMillis()
                        K = dbStore.d
                        eventCount = commonEvent.size
                        maxCommonEventId = commonEventResult.b
                        dataJsonString = JSONArray()
                        uploadData = JSONArray()
                        commonEvent.forEach { event ->
                            dataJsonString?.put(event.a)
                            uploadData?.put(event.b)
                        }
                        //保存PackEvent并删除CommonEvent
                        var db: SQLiteDatabase? = null
                        // The insert and the delete share one transaction, so the pack row and the
                        // deletion either both commit or neither does.
                        try {
                            db = dbStore.a().writableDatabase
                            db.beginTransaction()
                            val contentValues = ContentValues()
                            e(contentValues)
                            L = db.insert(g(), null, contentValues)
                            // A negative row id means the insert failed. Throwing skips the delete
                            // and the commit, and the finally block then ends the transaction
                            // uncommitted.
                            if (L < 0) {
                                d_2.d("OpenEventDBStore", "insertPackEvent fail")
                                throw SQLiteException("insertPackEvent fail")
                            }
                            // delete pack common event
                            val deleteSQL = "DELETE FROM common_event WHERE _id<=$maxCommonEventId"
                            db.execSQL(deleteSQL)
                            d_2.c("OpenEventDBStore", "deleteEventSQL maxCommonEventId=$maxCommonEventId count=$eventCount")
                            db.setTransactionSuccessful()
                            db.endTransaction()
                            // Set only after the commit, so a failed save ends the packing loop.
                            packed = true
                            EventReporter.report("to_pack", this)
                        } catch (t: Throwable) {
                            d_2.d("OpenEventDBStore", "savePackAndDeleteEvent failed", t)
                        } finally {
                            if (db != null && db.inTransaction()) {
                                db.endTransaction()
                            }
                            dbStore.d(null)
                        }
                    }
                }
            }
            if (!packed) {
                break
            }
        }
        // Packing above runs even offline; only sending needs a network.
        val isNetOk =  NetUtils.b(engine.Q)
        if (!isNetOk) {
            d_2.h("SendWorker", "sendPackEvent network not available")
            return false
        }
        // At most limit pack rows are loaded per run, using the query string built by the store.
        val limit = engine.a().i
        val packEvents = ArrayList<PackEvent>()
        var packDb: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            packDb = dbStore.a().readableDatabase
            cursor = packDb.rawQuery(dbStore.c("open_pack_event", limit), null)
            while (cursor.moveToNext()) {
                val packEvent = PackEvent()
                packEvent.a(cursor)
                packEvents.add(packEvent)
            }
        } catch (t: Throwable) {
            d_2.d("OpenEventDBStore", "queryPackEventList failed", t)
        } finally {
            cursor?.close()
            dbStore.d(packDb)
        }
        if (packEvents.isEmpty()) {
            return false
        }
        // A pack still in flight from an earlier run is skipped; UploadCallback removes its id
        // again when the upload ends.
        for (packEvent in packEvents) {
            if (!sendingIds.containsKey(packEvent.L)) {
                sendingIds[packEvent.L] = 0
                i_2.g(PackUploadTask(this, packEvent, from, dbStore))
            }
        }
        return true
    }

    override fun getBaseDelay(): Long {
        val baseTime = baseTime
        val highFrequentTime = engine.a().g
        val lowFrequentTime = engine.a().f
        // the base time is only used while it lies inside the configured bounds
        if (highFrequentTime > baseTime || lowFrequentTime < baseTime) {
            return engine.a().e
        }
        return baseTime
    }

    override fun getDelayTable(): LongArray {
        // A single-entry table, so every step uses engine.a().h.
        return longArrayOf(engine.a().h)
    }

    override fun getTag(): String {
        return workerName
    }

    override fun isExhausted(): Boolean = !engine.R.a

    class PackUploadTask(
        val sender :EventPackSender,
        val packEvent: PackEvent,
        val from: String,
        val dbStore: j_2) : Runnable {
        /**
         * Empty or missing upload data is reported as a failure with code -1, without any request.
         */
        override fun run() {
            val uploadCallback = UploadCallback(this)
            val uploadEvents = packEvent.uploadData
            if (uploadEvents == null || uploadEvents.length() == 0) {
                uploadCallback.onFailure(-1, "uploadEvents is empty")
                return
            }
            var hostResponse: OpenHostResponse? = null
            try {
                // The body carries the user id, device model, OS version, app id, an empty
                // app_name and the pack's upload array.
                var jsonObject = JSONObject()
                jsonObject.put("user_unique_id", sender.engine.R.f.value)
                jsonObject.put("device_model", Build.MODEL)
                jsonObject.put("os_version", Build.VERSION.RELEASE)
                jsonObject.put("app_id", sender.engine.R.a())
                jsonObject.put("app_name", "")
                jsonObject.put("events", packEvent.uploadData)
                var url =  "https://open.douyin.com/api/douyin/v1/client_event/upload_event/"
                hostResponse = NetClient.getInstance(sender.engine.Q).execute(
                    OpenHostRequest.Builder(url)
                        .post(JsonRequestBody(jsonObject))
                        .addHostCommonParams(true)
                        .build()
                )
            } catch (e: Exception) {
                // a failed request is handled below as a missing response
            }
            // A thrown request, a null response and a non-success HTTP result all go to onFailure.
            // The response code is passed, or -1 and an empty message when there is no response.
            if (hostResponse == null || !hostResponse.isSuccessful()) {
                d_2.d("SendWorker", "sendPackEvent fail", hostResponse?.throwable)
                uploadCallback.onFailure(hostResponse?.code ?: -1,
                    hostResponse?.message ?: "")
                return
            }
            var body = hostResponse.body
            var jsonBody = body?.jsonBody()
            val statusCode: Int? = jsonBody?.optInt("status_code", -1)
            val statusMessage: String? = jsonBody?.optString("status_message")
            // HTTP success is not enough: the JSON body must carry status_code 0. A missing body
            // or field yields -1, and any other value, such as 5, is passed through as the failure
            // code.
            if (statusCode == null || statusCode != 0) {
                d_2.d("SendWorker", "sendPackEvent fail. statusCode=${statusCode} statusMsg=${statusMessage}")
                uploadCallback.onFailure(statusCode ?: -1, statusMessage ?: "")
                return
            }
            uploadCallback.onSuccess()
        }

        /**
         * Both callbacks clear the pack's in-flight mark first, so a later run may queue the pack
         * again if it is still stored. They then pass the outcome flag to dbStore.e and report it.
         */
        class UploadCallback(val task : PackUploadTask) : SendCallback {
            override fun onFailure(code: Int, message: String) {
                task.sender.sendingIds.remove(task.packEvent.L)
                d_2.h("SendWorker", "sendPackEvent=${task.packEvent.L} fail. packEvent=${task.packEvent.toString()}")
                task.dbStore.e(task.packEvent, false)
                EventReporter.report("send_fail", task.packEvent)
            }

            override fun onSuccess() {
                task.sender.sendingIds.remove(task.packEvent.L)
                task.sender.sentIds[task.packEvent.L] = 0
                d_2.h("SendWorker", "sendPackEvent=${task.packEvent.L}  success. packEvent=${task.packEvent.toString()}")
                task.dbStore.e(task.packEvent, true)
                EventReporter.report("send_success", task.packEvent)
            }
        }
    }
}
