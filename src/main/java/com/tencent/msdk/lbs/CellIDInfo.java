/*
 * Plain holder for one cell tower reading, with a one-line text form for logging.
 */
package com.tencent.msdk.lbs;

public class CellIDInfo {
	public int cellId;
	public int mobileCountryCode;
	public int mobileNetworkCode;
	public int locationAreaCode;
	public int rssi;
	public String radioType;

	public String toString() {
		String info;
		info = "Cid = " + cellId + ", mcc = " + mobileCountryCode + ", mnc ="
				+ mobileNetworkCode + ", lac = " + locationAreaCode
				+ ", radioType = " + radioType + ", rssi = " + rssi;

		return info;
	}
}
