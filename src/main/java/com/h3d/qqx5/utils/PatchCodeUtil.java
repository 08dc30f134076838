/*
 * Declares one static native method that returns a String.
 */
package com.h3d.qqx5.utils;

public class PatchCodeUtil {
	public static native String getPatchCode();
}
