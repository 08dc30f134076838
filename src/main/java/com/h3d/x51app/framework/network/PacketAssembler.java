/*
 * Collects the chunks of one multi-part message for a class ID. appendData copies each chunk into
 * a NetBuffer and counts down the expected chunks. isComplete reports when none remain, and only
 * then does buildPacket return a packet from PacketFactory.
 */
package com.h3d.x51app.framework.network;

import android.os.SystemClock;

public class PacketAssembler {

    public final int TIMEOUT_MS = 60_000;
    public int classId;
    public int remainingBytes;
    public int remainingCount;
    public long lastActiveTime;
    public NetBuffer buffer = new NetBuffer(NetConstants.SMALL_SLICE_SIZE);

    public PacketAssembler(int classId, int count) {
        this.classId = classId;
        this.remainingCount = count;
    }

    public BasePacket buildPacket() {
        if (isComplete()) {
            // The flipped buffer is not handed to the packet; the assembled bytes stay in
            // getBuffer() for the caller, and an incomplete assembly returns null.
            buffer.flip();
            return PacketFactory.create(classId);
        }
        return null;
    }

    public boolean isComplete() {
        return remainingCount == 0 && remainingBytes == 0;
    }

    public NetBuffer getBuffer() {
        return this.buffer;
    }

    /**
     * lastActiveTime starts at 0, so before the first appendData this measures time since boot.
     */
    public boolean isTimedOut() {
        return now() - lastActiveTime > TIMEOUT_MS;
    }

    public void appendData(int chunkSize, byte[] data) {
        // Each chunk lands at byte offset chunkSize * 1000, e.g. 3 gives 3000, so arrival order
        // does not change where bytes end up.
        this.buffer.writeBytesAt(data, chunkSize * 1000);
        lastActiveTime = now();
        remainingCount--;
    }

    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
