/*
 * Request packet for a page of short videos, carrying a source kind, a source id, a start index
 * and a count as @FieldIndex-tagged ints 1 to 4, identified by message number 41606.
 */
package com.h3d.qqx5.model.smallvideolist.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventLoadShortVideoList extends BasePacket {
    @FieldIndex(1) public int source;
    @FieldIndex(2) public int sourceId;
    @FieldIndex(3) public int index;
    @FieldIndex(4) public int count;

    /**
     * Explicit codes 0 to 2 for the list kind. The packet's source field is a plain int, so a
     * constant must be converted with swigValue() before it is stored there.
     */
    public enum LoadShortVideoSource {
        LSVS_Main(0),
        LSVS_Topic(1),
        LSVS_ThumbUp(2),;

        private final int swigValue;

        LoadShortVideoSource(int v) {
            this.swigValue = v;
        }

        public final int swigValue() {
            return this.swigValue;
        }
    }

    @Override
    public String toString() {
        // The labels use m_-prefixed names that differ from the Java field names, so logs will not
        // match the field names exactly.
        return "CEventLoadShortVideoList{" +
                "m_source=" + source +
                ", m_source_id=" + sourceId +
                ", m_index=" + index +
                ", m_cnt=" + count +
                '}';
    }

    /**
     * Message type number; receivers dispatch on it, so no other BasePacket may return the same
     * value.
     */
    @Override
    public int CLSID() {
        return 41606;
    }
}
