/*
 * Holds one scanned access point's MAC address and signal strength.
 */
package com.tencent.msdk.lbs;

public class WifiInfo {
	public String mac;
	public int rssi;

	public String toString() {
		String info;
		info = "mac = " + mac + ", rssi = " + rssi;

		return info;
	}
}
