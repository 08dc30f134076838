/*
 * Holds an unsigned 32-bit value and converts it to and from four little-endian bytes; equality
 * and hashing follow the value.
 */
package com.tencent.gcloud.msdk.tools.apkchannel.v1;

public final class ZipLong implements Cloneable {
    private long value;

    public ZipLong(long value) {
        this.value = value;
    }

    public ZipLong(byte[] bytes) {
        this(bytes, 0);
    }

    /**
     * Reads offset to offset+3, least significant byte first, and the masks undo byte sign
     * extension: bytes {1,2,3,4} give 0x04030201, and a top byte of 0x80 gives 2147483648 rather
     * than a negative number.
     */
    public ZipLong(byte[] bytes, int offset) {
        this.value = bytes[offset + 3] << 24 & 4278190080L;
        this.value += bytes[offset + 2] << 16 & 16711680;
        this.value += bytes[offset + 1] << 8 & 65280;
        this.value += bytes[offset] & 255;
    }

    /**
     * Writes the low 32 bits back least significant first, the reverse of the byte constructor.
     */
    public byte[] getBytes() {
        byte[] result = new byte[4];
        result[0] = (byte) (this.value & 255);
        result[1] = (byte) ((this.value & 65280) >> 8 & 255);
        result[2] = (byte) ((this.value & 16711680) >> 16 & 255);
        result[3] = (byte) ((this.value & 4278190080L) >> 24 & 255);
        return result;
    }

    public long getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (o != null && o instanceof ZipLong) {
            return this.value == ((ZipLong) o).getValue();
        } else {
            return false;
        }
    }

    /**
     * Values above Integer.MAX_VALUE wrap to negative hashes, which equal values still share.
     */
    public int hashCode() {
        return (int) this.value;
    }
}
