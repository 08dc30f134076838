/*
 * Resolves a host name to its IP addresses in two ways and returns them separated by ";".
 * getAddrByName asks the platform resolver and appends ";" after each address, so two addresses a
 * and b give "a;b;". getIpByName asks the Resolver singleton, rejects unusable answers through
 * isIPSetNotFit and reports a statistics event for them, then splits an accepted set into an
 * array.
 */
package com.tencent.msdk.sdkwrapper.httpdns;

import android.text.TextUtils;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sdkwrapper.DataStatistics.DataStatistics;
import com.tencent.special.httpdns.Resolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class HttpDnsBridge {
	public static String getAddrByName(final String domainName) {
		StringBuilder sb = new StringBuilder();
		try {
			InetAddress[] ipAddrs = InetAddress.getAllByName(domainName);
			if (ipAddrs == null || ipAddrs.length == 0) {
				return sb.toString();
			}

			for (InetAddress ip : ipAddrs) {
				sb.append(ip.getHostAddress());
				sb.append(";");
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static String[] getIpByName(final String domainName) {
		if (TextUtils.isEmpty(domainName)) {
			MLog.e("Error:domainName is empty!");
			// Failure returns a one-element array holding an empty string rather than an empty
			// array, so callers can always read index 0.
			return new String[] { "" };
		}
		MLog.w("domainName is ：" + domainName);
		long time = System.currentTimeMillis();
		Resolver solver = Resolver.getInstance();
		String ipSet = solver.getAddrByName(domainName);
		MLog.w("ipSet is ：" + ipSet);
		if (isIPSetNotFit(ipSet)) {
			MLog.w("Warning:ip set is empty.");
			DataStatistics.getInstance().ReportStatEvent(true,
					"WGhttpdns_ip", null);
			return new String[] { "" };
		}
		// The elapsed time covers the Resolver lookup and the isIPSetNotFit check; rejected sets
		// have already returned, so only accepted sets are timed.
		time = System.currentTimeMillis() - time;
		MLog.d("time:" + time + " Ip set is : " + ipSet);
		if (time > 1000) {// 耗时超过1秒的，记录下来
			Map<String, String> map = new HashMap<>();
			map.put("ip", ipSet);
			map.put("time", time + "");
			DataStatistics.getInstance().ReportStatEvent(true,
					"WGhttpdns_time", map);
		}
		return ipSet.split(";");
	}

	public static boolean isIPSetNotFit(final String ipSet) {
		if (TextUtils.isEmpty(ipSet)) {
			return true;
		}
		String[] temp = ipSet.split(";");
		if (temp.length != 2) {
			return true;
		}
		boolean flag = true;
		// A two-part set is still rejected when both parts are "0", as in "0;0".
		for (String str : temp) {
			if (!str.equals("0")) {
				flag = false;
				break;
			}
		}
		MLog.w("isIPSetNotFit :" + flag);
		return flag;
	}
}
