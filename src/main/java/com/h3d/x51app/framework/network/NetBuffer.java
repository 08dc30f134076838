/*
 * Encodes and decodes little-endian binary messages held in one growable ByteBuffer. Writers call
 * ensureCapacity before each put, which doubles the backing buffer as needed, while readers
 * consume from the current position. Byte arrays, strings and nested buffers are written with a
 * 4-byte int length prefix, and strings are gb18030 bytes followed by a zero byte. A buffer is
 * filled by writes, flipped, then read in the same order.
 */
package com.h3d.x51app.framework.network;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Used to encode/decode server<->client
 * 
 */
public class NetBuffer {

	/**
	 * Used both to encode in writeString and to decode in readString.
	 */
	public static final String CHARSET = "gb18030";
	
	/**
	 * ensureCapacity replaces this object, so a reference taken from getBuffer before a write that
	 * grows the buffer no longer sees later writes.
	 */
	public ByteBuffer buffer;
	
    public NetBuffer(int initialCaptity) {
        buffer = ByteBuffer.allocate(initialCaptity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }
    
    /**
     * Create new packet with payload
     */
    public NetBuffer(byte[] payload) {
        buffer = ByteBuffer.allocate(payload.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Position ends at the payload length, so flip must be called before reading.
        buffer.put(payload);
    }
    
    /* read */
    public boolean readBoolean() {
        return buffer.get() != 0;
    }
    
    public byte readByte() {
        return buffer.get();
    }
    
    /**
     * Reads an int length prefix, then exactly that many bytes, matching the layout writeBytes
     * produces.
     */
    public byte[] readBytes() {
        int len = readLength();
        byte[] temp = new byte[len];
        buffer.get(temp);
        return temp;
    }
    
    /**
     * Reads the smaller of max and the bytes left, with no length prefix: with 10 bytes remaining,
     * max 4 gives 4 bytes and max 20 gives 10.
     */
    public byte[] readBytesUpTo(int max) {
        int len = max;
        if (buffer.remaining() <= max) {
            len = buffer.remaining();
        }
        byte[] temp = new byte[len];
        buffer.get(temp);
        return temp;
    }
    
    public double readDouble() {
        return buffer.getDouble();
    }
    
    public float readFloat() {
        return buffer.getFloat();
    }
    
    public int readInt() {
        return buffer.getInt();
    }
    
    /**
     * The prefix is checked against the bytes actually left before any array is allocated, so a
     * negative or oversized length throws BufferUnderflowException instead of allocating.
     */
    private int readLength() {
        int len = readInt();
        if (len < 0 || len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        return len;
    }
    
    public long readLong() {
        return buffer.getLong();
    }
    
    public NetBuffer readBuffer() {
        int len = readLength();
        
        // Capacity starts at 64 and doubles to fit, so a 100-byte payload gets a 128-byte buffer;
        // it is flipped so the caller can read it at once.
        NetBuffer temp = new NetBuffer(64);
        temp.ensureCapacity(len);
        
        byte[] tempBytes = new byte[len];
        buffer.get(tempBytes);
        temp.buffer.put(tempBytes);
        temp.flip();
        return temp;
    }
    
    public short readShort() {
        return buffer.getShort();
    }
    
    public String readString() throws UnsupportedEncodingException { 
	    int len = readLength();
	
	    byte[] stringBytes = new byte[len];
	    buffer.get(stringBytes, 0, len);

        String s = new String(stringBytes, CHARSET);
        // The trailing byte written by writeString is consumed without checking its value.
        buffer.get(); //skip trailing zero;
	
	    return s;
    }
    
    /* write */
    public void writeBoolean(boolean d) {
        ensureCapacity(buffer.position() + 1);
        buffer.put((byte) (d ? 1 : 0));
    }
    
    public void writeByte(byte d) {
        ensureCapacity(buffer.position() + 1);
        buffer.put(d);
    }
    
    public void writeBytes(byte[] d) {
        int len = d.length;
        writeInt(len);
        ensureCapacity((buffer.position() + len));
        buffer.put(d);
    }
    
    /**
     * Writes without a length prefix and leaves the position at pos plus the array length, so
     * later writes continue from there.
     */
    public void writeBytesAt(byte[] d, int pos) {
        int len = d.length;
        ensureCapacity((pos + len));
        ((Buffer) buffer).position(pos);
        buffer.put(d);
    }
    
    public void writeDouble(double d) {
        ensureCapacity(buffer.position() + 8);
        buffer.putDouble(d);
    }
    
    public void writeFloat(float d) {
        ensureCapacity(buffer.position() + 4);
        buffer.putFloat(d);
    }
    
    public void writeInt(int d) {
        ensureCapacity(buffer.position() + 4);
        buffer.putInt(d);
    }
    
    public void writeLong(long d) {
        ensureCapacity(buffer.position() + 8);
        buffer.putLong(d);
    }
    
    /**
     * Flipping the argument makes its limit equal to the bytes written into it, so it must still
     * be in write mode; it is left flipped afterwards.
     */
    public void writeBuffer(NetBuffer buffer) {
    	buffer.flip();
        int len = buffer.buffer.limit();
        writeInt(len);
        ensureCapacity((this.buffer.position() + len));
        this.buffer.put(buffer.buffer.array(), 0, len);
    }
    
    public void writeRawBytes(byte[] d) {
        ensureCapacity(buffer.position() + d.length);
        buffer.put(d);
    }
    
    /**
     * Doubles until large enough: capacity 64 and a need of 200 gives 128, then 256.
     */
    public void ensureCapacity(int capacity) {
        int capacity_now = buffer.capacity();
        if (capacity_now < capacity) {
            do {
                capacity_now = (capacity_now * 2);
            } while (capacity_now < capacity);
            
            ByteBuffer temp = ByteBuffer.allocate(capacity_now);
            temp.order(ByteOrder.LITTLE_ENDIAN);
            // Only bytes before position are copied and the new buffer's position stays at that
            // count, so writing continues where it stopped; grow only while writing, before flip.
            temp.put(buffer.array(), 0, buffer.position());
            this.buffer = temp;
        }
    }
    
    public void writeShort(short d) {
        ensureCapacity(buffer.position() + 2);
        buffer.putShort(d);
    }
    
    /**
     * The prefix counts only the encoded bytes, not the terminator, so "ab" takes 4 + 2 + 1 = 7
     * bytes.
     */
    public void writeString(String str) throws UnsupportedEncodingException {
        byte[] stringBytes = str.getBytes(CHARSET);
        writeInt(stringBytes.length);
        //ensure terminating zero;
        ensureCapacity(buffer.position() + stringBytes.length + 1);
        buffer.put(stringBytes);
        buffer.put((byte) 0);
    }
    
    public ByteBuffer getBuffer() {
        return buffer;
    }
    
    public int getCapacity() {
        return buffer.capacity();
    }
    
    public int remaining() {
        return buffer.remaining();
    }
    
    public void flip() {
    	((Buffer) this.buffer).flip();
    }

    public void put(byte d) {
        writeByte(d);
    }
}
