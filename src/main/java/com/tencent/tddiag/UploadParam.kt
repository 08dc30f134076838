/*
 * Gathers the options for one upload request through chained setters and turns them into an
 * UploadTask with uploadType 3 when toUploadTask is called. Unset options keep their defaults:
 * zero timestamps, no size cap (Long.MAX_VALUE) and every flag false.
 */
package com.tencent.tddiag

import com.tencent.tddiag.protocol.ExtQueryInfo
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.upload.UploadTask
import java.io.File

class UploadParam(private val label: String) {
  private var disableAsyncRetry: Boolean = false
  private var endTimestamp: Long = 0L
  private var extraInfo: String? = null
  private var extraPathList: List<String>? = null
  private var includeCache: Boolean = false
  private var listener: UploadListener? = null
  private var queryInfoList: MutableList<ExtQueryInfo>? = null
  private var saveSync: Boolean = false
  private var startTimestamp: Long = 0L
  private var summary: String? = null
  private var sizeLimit = Long.MAX_VALUE

  /**
   * Creates the list on the first call; repeated keys are kept in call order.
   */
  fun appendExtQueryInfo(queryKey: String, source: String) = apply {
    (queryInfoList ?: ArrayList<ExtQueryInfo>().also { queryInfoList = it })
        .add(ExtQueryInfo(queryKey, source))
  }

  internal fun isSaveSync(): Boolean = saveSync

  /**
   * Files and paths share one slot. Once a non-null list is stored, either setter throws
   * IllegalStateException, while a null argument leaves the slot open. Files are stored as
   * absolute path strings.
   */
  fun setExtraFiles(fileList: List<File>?) = apply {
    if (extraPathList != null) {
      throw IllegalStateException("setExtraPaths or setExtraFiles already called")
    }
    extraPathList = fileList?.map { it.absolutePath }
  }

  fun setExtraInfo(summary: String?, extraInfo: String?) = apply {
    this.summary = summary
    this.extraInfo = extraInfo
  }

  fun setExtraPaths(pathList: List<String>?) = apply {
    if (extraPathList != null) {
      throw IllegalStateException("setExtraPaths or setExtraFiles already called")
    }
    // The caller's list is kept by reference, so changes made to it before toUploadTask reach the
    // task.
    extraPathList = pathList
  }

  fun setIncludeCache(includeCache: Boolean = true) = apply {
    this.includeCache = includeCache
  }

  fun setListener(listener: UploadListener?, disableAsyncRetry: Boolean) = apply {
    this.listener = listener
    this.disableAsyncRetry = disableAsyncRetry
  }

  fun setSaveSync(saveSync: Boolean = true) = apply {
    this.saveSync = saveSync
  }

  fun setSizeLimit(sizeLimit: Long) = apply {
    this.sizeLimit = sizeLimit
  }

  fun setTimestamp(startTimestamp: Long, endTimestamp: Long) = apply {
    this.startTimestamp = startTimestamp
    this.endTimestamp = endTimestamp
  }

  internal fun toUploadTask(): UploadTask {
    return UploadTask().also {
      it.uploadType = 3
      it.label = label
      it.startTimestamp = startTimestamp
      it.endTimestamp = endTimestamp
      it.extraPathList = extraPathList
      it.summary = summary
      it.extraInfo = extraInfo
      it.setListener(listener)
      it.setDisableAsyncRetry(disableAsyncRetry)
      it.sizeLimit = sizeLimit
      it.includeCache = includeCache
      // Copied so that appendExtQueryInfo calls made after this point leave the task's list
      // unchanged.
      it.queryInfoList = queryInfoList?.let { list -> ArrayList(list) }
    }
  }
}
