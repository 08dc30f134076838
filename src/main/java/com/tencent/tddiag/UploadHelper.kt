/*
 * Deprecated chained wrapper that forwards every setter to one UploadParam built from the label,
 * and passes that object to TDDiag.upload when run is called.
 */
package com.tencent.tddiag

import com.tencent.tddiag.protocol.UploadListener
import java.io.File

@Deprecated(message = "Use TDDiag.upload(UploadParam) instead")
class UploadHelper(label: String) {
  private val param = UploadParam(label)

  @Deprecated("Use UploadParam.setExtraFiles(fileList) instead")
  fun setExtraFiles(fileList: List<File>) = apply { param.setExtraFiles(fileList) }

  @Deprecated("Use UploadParam.setExtraInfo(summary, extraInfo) instead")
  fun setExtraInfo(summary: String, extraInfo: String) = apply {
    param.setExtraInfo(summary, extraInfo)
  }

  /**
   * Throws IllegalStateException, through UploadParam, once setExtraFiles or setExtraPaths has
   * already stored a non-null list.
   */
  @Deprecated("Use UploadParam.setExtraPaths(pathList) instead")
  fun setExtraPaths(pathList: List<String>) = apply { param.setExtraPaths(pathList) }

  /**
   * Always passes true for disableAsyncRetry, which UploadParam.setListener leaves to the caller.
   */
  @Deprecated("Use UploadParam.setListener(listener, true) instead")
  fun setListener(listener: UploadListener) = apply { param.setListener(listener, true) }

  @Deprecated("Use UploadParam.setSaveSync(true) instead")
  fun setSaveSync() = apply { param.setSaveSync(true) }

  @Deprecated("Use UploadParam.setSizeLimit(sizeLimit) instead")
  fun setSizeLimit(sizeLimit: Long) = apply { param.setSizeLimit(sizeLimit) }

  @Deprecated("Use UploadParam.setTimestamp(startTimestamp, endTimestamp) instead")
  fun setTimestamp(startTimestamp: Long, endTimestamp: Long) = apply {
    param.setTimestamp(startTimestamp, endTimestamp)
  }

  @Deprecated("Use TDDiag.upload(param) instead")
  fun run() { TDDiag.upload(param) }
}
