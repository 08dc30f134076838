/*
 * Callback that hands its implementer the index that was selected.
 */
package com.h3d.x51gameapp.ui.view.social;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
