/*
 * Pairs the loaded upload tasks with the keys dropped during loading.
 */
package com.tencent.tddiag.proguard

import com.tencent.tddiag.upload.UploadTask

data class LoadTasksResult(val tasks: List<UploadTask>, val droppedKeys: List<String>)
