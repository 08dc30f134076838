/*
 * Holds the fields of one login request and writes them into a NetBuffer in a fixed order: three
 * ints, 128 ticket bytes, four version ints, the session id, 512 payload bytes, the client id and
 * 128 signature bytes.
 */
package com.h3d.x51app.framework.network;

public class LoginRequest {

	public LoginRequest() {
	}
	
	/**
	 * Server serialized
	 */

	public int logicVersion = 0;
	public int account = 0;
	public int flags = 0;
	public byte[] ticket = new byte[128];
	public class LoginInfo {
		public int major = 0;
		public int minor = 0;
		public int build = 0;
		public int platform = 0;
	}
	public LoginInfo info = new LoginInfo();
	
	public int sessionId = 0;
	public byte[] payload = new byte[512];
	public int clientId;
	public byte[] signature = new byte[128];
	
	/**
	 * Every array slot is written whether filled or not, so the number of writes never varies; a
	 * shorter replacement array would throw ArrayIndexOutOfBoundsException.
	 */
	public void writeTo(NetBuffer buffer) {
		buffer.writeInt(logicVersion);
		buffer.writeInt(account);
		buffer.writeInt(flags);
		{
			for (int i = 0; i < 128; ++i)
			{
				buffer.writeByte(ticket[i]);
			}
		}
		buffer.writeInt(info.major);
		buffer.writeInt(info.minor);
		buffer.writeInt(info.build);
		buffer.writeInt(info.platform);

		buffer.writeInt(sessionId);
		{
			for (int i=0; i<512; ++i)
			{
				buffer.writeByte(payload[i]);
			}
		}
		buffer.writeInt(clientId);
		{
			for (int i=0; i<128; ++i)
			{
				buffer.writeByte(signature[i]);
			}
		}
	}
}
