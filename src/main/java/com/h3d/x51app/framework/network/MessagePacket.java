package com.h3d.x51app.framework.network;

/**
 *
 *  Raw socket message: 8-byte header and body
 *
 */
public class MessagePacket {
	public final int headerCapacity = 8;
	public final int bodyCapacity = 128;

	
	public PacketBuffer headerBuf = new PacketBuffer(headerCapacity);
	public PacketBuffer bodyBuf = new PacketBuffer(bodyCapacity);
	public int bodyLength = 0;

	public MessagePacket() {
	}

	public PacketBuffer getHeader() {
		return headerBuf;
	}

	public PacketBuffer getBody() {
		return bodyBuf;
	}

	public void prepareBody() {//准备身体
		headerBuf.flip2();
		bodyLength = headerBuf.readInt();
		// message tag is discarded
		bodyBuf.ensureCapacity(bodyLength);
	}
	
	public void prepareWrite() {//准备写入
		bodyLength = bodyBuf.getBuffer().position();
		headerBuf.writeInt(bodyLength);
		headerBuf.writeInt(0);
		headerBuf.flip2();
		bodyBuf.flip2();
	}
}//class MessagePacket
