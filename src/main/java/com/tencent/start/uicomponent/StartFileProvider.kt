package com.tencent.start.uicomponent

import androidx.core.content.FileProvider

/**
 * A separate subclass lets this module declare its own provider entry without clashing with
 * another FileProvider in the merged manifest.
 */
class StartFileProvider : FileProvider()
