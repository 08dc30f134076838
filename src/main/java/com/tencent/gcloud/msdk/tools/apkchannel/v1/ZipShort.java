/*
 * Holds an unsigned 16-bit value that is read from or written as two little-endian bytes, with
 * equality and hashing by value.
 */
package com.tencent.gcloud.msdk.tools.apkchannel.v1;

public final class ZipShort implements Cloneable {
    private int value;

    public ZipShort(int value) {
        this.value = value;
    }

    public ZipShort(byte[] bytes) {
        this(bytes, 0);
    }

    /**
     * Low byte first, with masks dropping sign extension: bytes {0x34,0x12} give 0x1234, and
     * {0xFF,0xFF} give 65535 rather than -1.
     */
    public ZipShort(byte[] bytes, int offset) {
        this.value = bytes[offset + 1] << 8 & 65280;
        this.value += bytes[offset] & 255;
    }

    /**
     * Only the low 16 bits are written, so a value above 65535 set through the int constructor
     * loses its upper bits.
     */
    public byte[] getBytes() {
        byte[] result = new byte[2];
        result[0] = (byte) (this.value & 255);
        result[1] = (byte) ((this.value & 65280) >> 8 & 255);
        return result;
    }

    public int getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (o != null && o instanceof ZipShort) {
            return this.value == ((ZipShort) o).getValue();
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.value;
    }
}
