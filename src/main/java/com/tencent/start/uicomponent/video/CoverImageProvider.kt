package com.tencent.start.uicomponent.video

import android.view.ViewGroup
import android.widget.ImageView

interface CoverImageProvider {

    /**
     * Builds the cover inside parent; setPlayPending marks a play to start once the surface exists.
     */
    fun createCover(parent: ViewGroup): ImageView;
    fun setPlayPending(pending: Boolean);
    fun release()

}
