/*
 * Pairs a header buffer with a body buffer for one socket frame: prepareBody reads the body length
 * from a filled header before the body is read, and prepareWrite builds the header from the
 * written body and flips both buffers for sending.
 */
package com.h3d.x51app.framework.network;

/**
 *
 *  Raw socket message: 8-byte header and body
 *
 */
public class MessagePacket {
	public final int headerCapacity = 8;
	public final int bodyCapacity = 128;

	
	public NetBuffer headerBuf = new NetBuffer(headerCapacity);
	public NetBuffer bodyBuf = new NetBuffer(bodyCapacity);
	public int bodyLength = 0;

	public MessagePacket() {
	}

	public NetBuffer getHeader() {
		return headerBuf;
	}

	public NetBuffer getBody() {
		return bodyBuf;
	}

	public void prepareBody() {//准备身体
		headerBuf.flip();
		// After the flip, the first header int is the body length; the second int is left unread.
		bodyLength = headerBuf.readInt();
		// message tag is discarded
		bodyBuf.ensureCapacity(bodyLength);
	}
	
	public void prepareWrite() {//准备写入
		// The body's write position is taken as its length, so this must run after all body writes
		// and before anything flips the body.
		bodyLength = bodyBuf.getBuffer().position();
		headerBuf.writeInt(bodyLength);
		headerBuf.writeInt(0);
		headerBuf.flip();
		bodyBuf.flip();
	}
}//class MessagePacket
