/*
 * Stores a saved Parcelable state with a flag, an index and a timestamp; clearState resets every
 * field to its default.
 */
package app.chat;

import android.os.Parcelable;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 聊天状态存储
 */

public class RoomChatRecyclerInfo {

    public Parcelable savedState = null;
    public boolean hasState = false;
    public int index;
    public long timestamp;

    public void clearState() {
        LogUtils.d("RoomChatRecyclerInfo","(onSaveState) chatmsg is empty..");
        savedState = null;
        hasState = false;
        index = 0;
        timestamp = 0;
    }
}
