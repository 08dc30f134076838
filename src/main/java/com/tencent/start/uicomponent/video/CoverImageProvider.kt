package com.tencent.start.uicomponent.video

import android.view.ViewGroup
import android.widget.ImageView

interface CoverImageProvider {

    /**
     * Builds the cover inside parent; setCoverVisible then shows or hides it.
     */
    fun createCover(parent: ViewGroup): ImageView;
    fun setCoverVisible(visible: Boolean);
    fun release()

}
