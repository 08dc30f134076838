/*
 * Callbacks that each receive the non-null target view of an editing action such as resizing,
 * moving, pressing or releasing.
 */
package com.tencent.start.uicomponent.common;

import android.view.View;

import androidx.annotation.NonNull;

public interface EditActionAware {

    void onResize(@NonNull View editTarget);

    void onMoved(@NonNull View editTarget);

    void onDown(@NonNull View editTarget);

    void onUp(@NonNull View editTarget);

    void onMove(@NonNull View editTarget);

    void onMoving(@NonNull View editTarget);
}
