package com.h3d.x51gameapp.ui.view.social;

/**
 * Process-wide static switches; all start false.
 */
public class SocialFlags {
	public static boolean flagA = false;
	public static boolean flagB = false;
	public static boolean flagC = false;
	public static boolean flagD = false;
}
