/*
 * Receives editing events on views: resize, drag start and stop, and selection; only the selection
 * event may pass a null view.
 */
package com.tencent.start.baselayout.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EditActionListener {
    void onResizeView(@NonNull View view);

    void onStartDragView(@NonNull View view);

    void onStopDragView(@NonNull View view);

    void onSelectView(@Nullable View view);
}
