/*
 * Persists pending log upload tasks as JSON strings in a private SharedPreferences file, keyed by
 * each task's taskKey. Whichever of loadTasks, saveTask or removeTask runs first opens the prefs
 * handle, and all three use the same file name. loadTasks deletes invalid, exhausted and surplus
 * entries, using calculatePriority to choose which ones to keep. generateTaskKey must run before a
 * task is first saved, because entries are stored under taskKey.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil

internal object UploadTaskStore {
    /**
     * This is set lazily from the first Context that is passed in, and reading it before then
     * throws.
     */
    lateinit var prefs: SharedPreferences

    private const val MAX_STORE_TASK_COUNT = 5
    private const val MAX_TASK_RETRY_COUNT = 3

    /**
     * Calc the priority of given task, larger value, less priority
     */
    fun calculatePriority(task: UploadTask, pendingLabels: Set<String>): Int {
        // Type 1 ranks first (0) and type 3 comes next (1 if its label is pending, else 2). Every
        // other type ranks last (100), so the comparator's subtraction stays small.
        return when (task.uploadType) {
            1 -> 0
            3 -> {
                if (pendingLabels.contains(task.label)) {
                    1
                } else {
                    2
                }
            }
            else -> {
                100
            }
        }
    }

    /**
     * Load tasks from SharedPreferences
     *
     * 1. Ignore invalid task
     * 2. Cancel tasks that reach retry limit
     * 3. Sort tasks by priority and discard extra tasks
     */
    fun loadTasks(ctx: Context, pendingLabels: Set<String>): LoadTasksResult {
        if (!::prefs.isInitialized) {
            prefs = ctx.getSharedPreferences("tddiag_upload_task", Context.MODE_PRIVATE)
        }
        val shouldRemove = ArrayList<String>()
        val res = ArrayList<UploadTask>()
        val all = prefs.all
        if (all != null) {
            for ((key, value) in all) {
                if (value !is String) {
                    continue
                }
                try {
                    val task = RequestUtil.fromJson(value, UploadTask::class.java)
                    // A task whose stored taskKey differs from its preference key, or which lacks
                    // client info, is deleted.
                    if (task.taskKey != key || task.clientInfo == null) {
                        LogUtil.i("tddiag.upMgr", "invalid task $key")
                        shouldRemove.add(key)
                        continue
                    }
                    if (task.retryCount >= MAX_TASK_RETRY_COUNT) {
                        LogUtil.i("tddiag.upMgr", "task $key reach retry limit")
                        shouldRemove.add(key)
                        continue
                    }
                    res.add(task)
                } catch (e: JsonSyntaxException) {
                    // Unparseable entries are only logged and not removed, so they stay stored and
                    // are skipped again on every load.
                    LogUtil.e("tddiag.upMgr", "load task error", e)
                }
            }
        }
        var size = res.size
        // For example, with seven valid tasks the sort puts the five lowest values first, and the
        // last two are deleted from prefs.
        if (size > MAX_STORE_TASK_COUNT) {
            // Keep only the tasks with the highest priority
            res.sortWith { t1: UploadTask, t2: UploadTask ->
                calculatePriority(t1, pendingLabels) -
                        calculatePriority(t2, pendingLabels)
            }
            size = MAX_STORE_TASK_COUNT
            for (task in res.subList(size, res.size)) {
                shouldRemove.add(task.taskKey!!)
            }
            res.subList(size, res.size).clear()
        }
        if (shouldRemove.isNotEmpty()) {
            val editor = prefs.edit()
            for (k in shouldRemove) {
                editor.remove(k)
            }
            editor.apply()
        }
        return LoadTasksResult(res, shouldRemove)
    }

    fun isUploadAllowed(task: UploadTask, pendingLabels: Set<String>): Boolean {
        val type = task.uploadType
        // Type 1 is blocked, and so is type 3 when its label is pending. A type 3 task with a
        // label that is not pending may upload.
        return !(type == 1 ||
                (type == 3 && pendingLabels.contains(task.label)))
    }

    fun generateTaskKey(task: UploadTask) {
        // Throws if a key already exists, so each task object is keyed once. Type 1 keys use
        // taskId, while other types use the label and the current time.
        if (!task.taskKey.isNullOrEmpty()) {
            throw IllegalStateException("UploadTask should not reuse")
        }
        task.taskKey =
            if (task.uploadType == 1) "pull_" + task.taskId else "auto_" + task.label + '_' + System.currentTimeMillis()
    }

    fun saveTask(task: UploadTask, ctx: Context, commit: Boolean = false) {
        if (!::prefs.isInitialized) {
            prefs = ctx.getSharedPreferences("tddiag_upload_task", Context.MODE_PRIVATE)
        }
        val editor = prefs.edit()
            .putString(task.taskKey, RequestUtil.toJson(task))
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun removeTask(task: UploadTask, ctx: Context) {
        if (!::prefs.isInitialized) {
            prefs = ctx.getSharedPreferences("tddiag_upload_task", Context.MODE_PRIVATE)
        }
        prefs.edit().remove(task.taskKey).apply()
    }

    /**
     * Only codes 1 and 4 are retried, and only while retryCount is below 3, the same limit at
     * which loadTasks discards tasks.
     */
    fun shouldRetry(task: UploadTask, @UploadLogFailReasonType code: Int): Boolean {
        return (code == 1 || code == 4)
                && task.retryCount < MAX_TASK_RETRY_COUNT &&
                !task.disableAsyncRetry
    }
}
