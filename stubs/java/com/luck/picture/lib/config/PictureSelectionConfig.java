// Stand-in for the picture-selector library (absent): the settings of the running selection.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnInvokeProjectMethodListener;
import com.luck.picture.lib.listener.OnProjectCallbackListener;

import java.util.List;

public class PictureSelectionConfig {
    public interface OnResultCallbackListener {
        void onResult(List<LocalMedia> result);
    }

    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    /** Receives the picked media instead of an activity result, when set. */
    public static OnResultCallbackListener listener;

    /** 1 picks one, 2 picks several. */
    public int selectionMode = 2;
    public int minSelectNum;
    public boolean returnEmpty;
    public OnInvokeProjectMethodListener onInvokeProjectMethodListener;
    public OnProjectCallbackListener onProjectCallbackListener;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
