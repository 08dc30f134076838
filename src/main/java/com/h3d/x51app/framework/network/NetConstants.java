/*
 * Holds the fragment sizes and fragment-count limit for slicing and reassembling messages, plus
 * heartbeat and timeout intervals in milliseconds.
 */
package com.h3d.x51app.framework.network;

/**
 *
 *  Contains various network operation constants
 *
 */

public class NetConstants {
	
	/**
	 * tryAssemble also requires every fragment except the last to be exactly this long.
	 */
	public static final int SMALL_SLICE_SIZE = 1000;                   // 报文分块字节数
	public static final int LARGE_SLICE_SIZE = 3500;                   // 报文分块字节数
	public static final int MAX_SPLICE_COUNT = 2000;                   // 同时解包的最大分包数
	
	public static final int HEARTBEAT_INTERVAL = 5 * 1000;             // 心跳间隔（毫秒）
	/**
	 * Not final, so it can change at run time.
	 */
	public static int heartbeatTimeout = 20 * 1000;                    // 心跳超时（毫秒）
	public static final int READ_TIMEOUT = 60 * 1000;					// 网络读超时
	public static final int CONNECT_TIMEOUT = 15 * 1000;				// 网络连接超时
	public static final int SEND_TIMEOUT = 60 * 1000;                  // 网络发送和接收超时

}
