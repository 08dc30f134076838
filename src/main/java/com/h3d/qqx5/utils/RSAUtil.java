/*
 * Declares one static native method that takes ints and a String.
 */
package com.h3d.qqx5.utils;

public class RSAUtil {
	public static native String encrypt(int k,String n,int istest,int zoneareaid);
}
